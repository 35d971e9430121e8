package com.oh.ambedkarjayantivideostatus20181.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.widget.TextView;

import com.oh.ambedkarjayantivideostatus20181.R;

/**
 * Shows the saved item that ListActivity chose.
 */
public class SarPagerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sar_pager);
        TextView tv_sar = findViewById(R.id.tv_sar);
        // Reads ListActivity's static list and index, so both must be set before this opens. The
        // text is rendered as HTML.
        tv_sar.setText(Html.fromHtml(ListActivity.al_sar.get(ListActivity.posofsar).getStr_sar()));
    }
}
