/*
 * Binds the title and time fields of SysMsgAdapter.ViewHolder to their views through ButterKnife,
 * failing if either view is missing or has the wrong type, and clears both fields on unbind.
 */
package com.lenovo.club.app.page.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TweetTextView;

public class SysMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SysMsgAdapter.ViewHolder target;

    public SysMsgAdapter$ViewHolder_ViewBinding(SysMsgAdapter.ViewHolder target, View source) {
        this.target = target;
        target.sysMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_sys_message_title, "field 'sysMessageTitle'", TweetTextView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'mTimeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        SysMsgAdapter.ViewHolder target = this.target;
        if (target == null) {
            // A second unbind call throws, because the first one already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.sysMessageTitle = null;
            target.mTimeTv = null;
        }
    }
}
