/*
 * Connects a MyMessagesAdapter.ViewHolder to the views of one inflated message row, and later
 * disconnects it. The constructor fills each holder field from the row, and unbind releases them
 * again; unbind may run only once per binding.
 */
package com.lenovo.club.app.page.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.user.PopupRelativeLayout;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.TweetTextView;

public class MyMessagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyMessagesAdapter.ViewHolder target;

  public MyMessagesAdapter$ViewHolder_ViewBinding(MyMessagesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the field's type. A missing
    // view makes the call throw, with the quoted field description in its message.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_contact_avatar, "field 'avatar'", AvatarView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.contactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'contactName'", TweetTextView.class);
    target.msgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'msgContent'", TweetTextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'mTimeTv'", TextView.class);
    target.mMsgContentRootRl = Utils.findRequiredViewAsType(source, R.id.rl_chat_msg_content, "field 'mMsgContentRootRl'", PopupRelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyMessagesAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are nulled, so any second unbind hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.tvNew = null;
    target.contactName = null;
    target.msgContent = null;
    target.mTimeTv = null;
    target.mMsgContentRootRl = null;
  }
}
