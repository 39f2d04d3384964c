/*
 * Binds the four view fields of a conversation message ViewHolder to views looked up by id in a
 * row's source view, and clears them again on unbind. The constructor must run first. It stores
 * the holder so unbind can null every field. Unbind works once: it clears the stored target, so a
 * second call throws IllegalStateException.
 */
package com.lenovo.club.app.page.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.TweetTextView;

public class ConversationMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConversationMsgAdapter.ViewHolder target;

  public ConversationMsgAdapter$ViewHolder_ViewBinding(ConversationMsgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is a required lookup cast to the field's type, and the quoted field name is what
    // the error reports when the id is missing or the view has another type.
    target.userFace = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'userFace'", AvatarView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content'", TweetTextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.iv_img_content, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConversationMsgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userFace = null;
    target.time = null;
    target.content = null;
    target.img = null;
  }
}
