package com.oh.ambedkarjayantivideostatus20181.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.oh.ambedkarjayantivideostatus20181.R;

/**
 * Opens once the exit is confirmed and thanks the user.
 */
public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set; this screen reads no extras and never finishes itself.
        setContentView(R.layout.activity_exit);
    }
}
