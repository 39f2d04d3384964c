/*
 * Connects the six views of a LenovoSayMsgListAdapter.ViewHolder to their ids in one item layout,
 * and clears them again on unbind. The constructor looks each id up in source with
 * Utils.findRequiredViewAsType, which fails if a view is absent or of the wrong class. unbind
 * nulls the target reference and every bound field, and a second unbind throws
 * IllegalStateException.
 */
package com.lenovo.club.app.page.user.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.TweetTextView;

public class LenovoSayMsgListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  private LenovoSayMsgListAdapter.ViewHolder target;

  @UiThread
  public LenovoSayMsgListAdapter$ViewHolder_ViewBinding(LenovoSayMsgListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each quoted field description is used only in the error message when a lookup fails.
    target.mTvPostUserName = Utils.findRequiredViewAsType(source, R.id.tv_post_username, "field 'mTvPostUserName'", TextView.class);
    target.mTvChangeState = Utils.findRequiredViewAsType(source, R.id.tv_change_state, "field 'mTvChangeState'", TweetTextView.class);
    target.mTvChangeTitle = Utils.findRequiredViewAsType(source, R.id.tv_change_title, "field 'mTvChangeTitle'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'mTimeTv'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_contact_avatar, "field 'mAvatar'", AvatarView.class);
    target.mTvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'mTvNew'", TextView.class);
  }

  @Override
  public void unbind() {
    LenovoSayMsgListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPostUserName = null;
    target.mTvChangeState = null;
    target.mTvChangeTitle = null;
    target.mTimeTv = null;
    target.mAvatar = null;
    target.mTvNew = null;
  }
}
