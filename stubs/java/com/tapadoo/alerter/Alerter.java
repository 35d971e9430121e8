package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

/** Stand-in for the alert banner, which no reachable registry serves: a text banner on the screen. */
public class Alerter {
    private final Activity activity;
    private final TextView banner;

    private Alerter(Activity activity) {
        this.activity = activity;
        banner = new TextView(activity);
        banner.setTextColor(Color.WHITE);
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(String title) {
        banner.setText(title);
        return this;
    }

    public Alerter setText(String text) {
        banner.append("\n" + text);
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        banner.setBackgroundResource(colorRes);
        return this;
    }

    /**
     * The banner stays on screen here; the library's Alerter hides itself after a set duration.
     */
    public void show() {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(banner,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
