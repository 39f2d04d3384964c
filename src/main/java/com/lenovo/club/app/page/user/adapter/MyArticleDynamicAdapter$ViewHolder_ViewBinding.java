/*
 * Binds MyArticleDynamicAdapter.ViewHolder's name, state, title, time, avatar, content and
 * new-marker fields to views in the inflated row. findRequiredViewAsType throws if an id is
 * missing or its view is of another class, such as a state view that is not a TweetTextView.
 * unbind nulls each field and drops the target.
 */
package com.lenovo.club.app.page.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.TweetTextView;

public class MyArticleDynamicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyArticleDynamicAdapter.ViewHolder target;

  public MyArticleDynamicAdapter$ViewHolder_ViewBinding(MyArticleDynamicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvPostUserName = Utils.findRequiredViewAsType(source, R.id.tv_post_username, "field 'mTvPostUserName'", TextView.class);
    target.mTvChangeState = Utils.findRequiredViewAsType(source, R.id.tv_change_state, "field 'mTvChangeState'", TweetTextView.class);
    target.mTvChangeTitle = Utils.findRequiredViewAsType(source, R.id.tv_change_title, "field 'mTvChangeTitle'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'mTimeTv'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_contact_avatar, "field 'mAvatar'", AvatarView.class);
    target.mTvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'mTvDynamic'", TweetTextView.class);
    target.mTvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'mTvNew'", TextView.class);
  }

  @Override
  public void unbind() {
    MyArticleDynamicAdapter.ViewHolder target = this.target;
    // The target is cleared on the first unbind, so any second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPostUserName = null;
    target.mTvChangeState = null;
    target.mTvChangeTitle = null;
    target.mTimeTv = null;
    target.mAvatar = null;
    target.mTvDynamic = null;
    target.mTvNew = null;
  }
}
