package com.halilibo.bettervideoplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the video player view, which no reachable registry serves: it renders no video,
 * shows the source it was given and tells its callback that it is preparing, then prepared.
 */
public class BetterVideoPlayer extends TextView {
    private BetterVideoCallback callback;

    public BetterVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(BetterVideoCallback callback) {
        this.callback = callback;
    }

    public void setSource(Uri source) {
        setText(source.toString());
        // Prepared fires at once; the library waits for asynchronous preparation.
        callback.onPreparing(this);
        callback.onPrepared(this);
    }
}
