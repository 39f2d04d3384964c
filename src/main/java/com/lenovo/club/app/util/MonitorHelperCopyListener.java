/*
 * Long-click handler that copies every monitor entry held in the clicked view's tag to the
 * clipboard, then empties that list and the given content view.
 */
package com.lenovo.club.app.util;

import android.view.View;
import android.widget.TextView;

import java.util.List;

class MonitorHelperCopyListener implements View.OnLongClickListener {
    final MonitorHelper helper;
    final TextView contentTextView;

    MonitorHelperCopyListener(MonitorHelper helper, TextView contentTextView) {
        this.helper = helper;
        this.contentTextView = contentTextView;
    }

    @Override
    public boolean onLongClick(View v) {
        // The clicked view's tag must be the List<String> of entries; entries are copied raw, not
        // pretty-printed.
        List<String> mData = (List<String>) v.getTag();
        StringBuilder buffer = new StringBuilder();
        for (String s : mData) {
            buffer.append(s).append("\n\n");
        }
        TDevice.copyTextToBoard(buffer.toString());
        mData.clear();
        contentTextView.setText("");
        return true;
    }
}
