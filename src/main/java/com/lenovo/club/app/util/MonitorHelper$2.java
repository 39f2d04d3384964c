/*
 * Long-press listener that reads a List<String> from the pressed view's tag. It joins the entries,
 * each followed by a blank line, copies them with TDevice, then clears that list and the text
 * view.
 */
package com.lenovo.club.app.util;

import android.view.View;
import android.widget.TextView;

import java.util.List;

class CopyLongClickListener implements View.OnLongClickListener {

    final MonitorHelper monitorHelper;
    final TextView contentTextView;

    CopyLongClickListener(MonitorHelper monitorhelper, TextView contentTextView) {
        super();
        this.monitorHelper = monitorhelper;
        this.contentTextView = contentTextView;
    }

    @Override
    public boolean onLongClick(View v) {
        List<String> list = (List<String>) v.getTag();
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            sb.append(s);
            sb.append("\n\n");
        }
        TDevice.copyTextToBoard(sb.toString());
        // Empties the tagged list itself, so later entries start fresh.
        list.clear();
        contentTextView.setText("");
        return true;

    }
}
