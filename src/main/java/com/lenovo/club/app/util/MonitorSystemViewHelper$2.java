/*
 * Long-click listener that copies every entry in the helper's mData to the clipboard, each
 * followed by a blank line, then empties both the list and the shown text.
 */
package com.lenovo.club.app.util;

import android.view.View;

class MonitorSystemViewHelper$2 implements View.OnLongClickListener {
    final com.lenovo.club.app.util.MonitorSystemViewHelper this$0;

    MonitorSystemViewHelper$2(com.lenovo.club.app.util.MonitorSystemViewHelper this$0) {
        this.this$0 = this$0;
    }

    @Override
    public boolean onLongClick(View v) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String s : this.this$0.mData) {
            stringBuilder
                    .append(s)
                    .append("\n")
                    .append("\n")
            ;
        }
        TDevice.copyTextToBoard(stringBuilder.toString());
        this.this$0.mData.clear();
        this.this$0.mContentTextView.setText("");
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
