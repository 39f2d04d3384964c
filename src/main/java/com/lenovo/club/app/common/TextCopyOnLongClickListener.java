/*
 * Long-pressing the given text view copies its current text to the clipboard through TDevice and
 * consumes the event.
 */
package com.lenovo.club.app.common;

import android.view.View;
import android.widget.TextView;

import com.lenovo.club.app.util.TDevice;

class TextCopyOnLongClickListener implements View.OnLongClickListener {
    final BaseActivity activity;
    final TextView textView;

    TextCopyOnLongClickListener(BaseActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public boolean onLongClick(View v) {
        //设置剪切板内容
        TDevice.copyTextToBoard(textView.getText().toString());
        // Returning true marks the long press as handled, so the view does not process it further.
        return true;
    }
}
