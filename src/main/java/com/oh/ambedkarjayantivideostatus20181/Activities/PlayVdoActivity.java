package com.oh.ambedkarjayantivideostatus20181.Activities;

import android.net.Uri;
import android.view.View;

import com.oh.ambedkarjayantivideostatus20181.Model.model;
import com.oh.ambedkarjayantivideostatus20181.R;

/**
 * Plays the video at the String extra "position" of the loaded list, which it shows below the
 * player; the download is ListofVideoActivity's.
 */
public class PlayVdoActivity extends ListofVideoActivity {

    @Override
    public void getvdo() {
        // The extra is a decimal string, not an int extra. A missing or non-numeric value throws,
        // and the index must lie within the loaded list.
        c_pos = Integer.parseInt(getIntent().getStringExtra("position"));
        model item = al_cat_list.get(c_pos);
        bvp.setVisibility(View.VISIBLE);
        bvp.setCallback(this);
        bvp.setSource(Uri.parse(item.getUrl()));
        tv_currentplay.setText(item.getTitle());
        tv_currentplay.setVisibility(View.VISIBLE);
        findViewById(R.id.rl_back).setVisibility(View.VISIBLE);
    }
}
