/*
 * Long-click handler for the overlay monitor: it copies the helper's entries, newest first and
 * separated by blank lines, to the clipboard, then clears both the list and the on-screen text.
 */
package com.lenovo.club.app.util;

import android.view.View;

class MonitorSystemViewCopyListener implements View.OnLongClickListener {
    final MonitorSystemViewHelper helper;

    MonitorSystemViewCopyListener(MonitorSystemViewHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onLongClick(View v) {
        StringBuilder buffer = new StringBuilder();
        for (String s : helper.mData) {
            buffer.append(s).append("\n\n");
        }
        TDevice.copyTextToBoard(buffer.toString());
        helper.mData.clear();
        helper.mContentTextView.setText("");
        return true;
    }
}
