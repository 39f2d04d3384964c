/*
 * Long-click listener that copies the TextView's current text to the clipboard through TDevice and
 * returns true, consuming the long press.
 */
package com.lenovo.club.app.common;

import android.view.View;
import android.widget.TextView;

import com.lenovo.club.app.util.TDevice;

class CopyTextOnLongClickListener implements View.OnLongClickListener {
    final BaseActivity activity;
    final TextView textView;

    CopyTextOnLongClickListener(BaseActivity baseactivity, TextView textview) {
        activity = baseactivity;
        textView = textview;
    }

    @Override
    public boolean onLongClick(View view) {
        TDevice.copyTextToBoard(textView.getText().toString());
        return true;
    }
}
