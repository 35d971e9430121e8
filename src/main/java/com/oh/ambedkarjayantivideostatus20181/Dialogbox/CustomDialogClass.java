package com.oh.ambedkarjayantivideostatus20181.Dialogbox;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.oh.ambedkarjayantivideostatus20181.R;

/**
 * Shown after a download: Close answers 0, Share answers 1.
 */
public class CustomDialogClass extends Dialog implements View.OnClickListener {

    public interface OnDialogClickListener {
        void onDialogImageRunClick(int positon);
    }

    private OnDialogClickListener listener;

    public CustomDialogClass(Activity activity, OnDialogClickListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_saved);
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any view other than Share, including Close, answers 0. The answer is sent before the
        // dialog is dismissed.
        listener.onDialogImageRunClick(view.getId() == R.id.btn_share ? 1 : 0);
        dismiss();
    }
}
