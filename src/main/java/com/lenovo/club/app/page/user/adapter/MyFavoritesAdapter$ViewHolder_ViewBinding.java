/*
 * ButterKnife binder that fills the five text fields of MyFavoritesAdapter.ViewHolder from a row
 * view and nulls them on unbind. Each lookup is required, so a row layout missing one of these ids
 * fails at bind time rather than leaving a null field.
 */
package com.lenovo.club.app.page.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class MyFavoritesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyFavoritesAdapter.ViewHolder target;

  public MyFavoritesAdapter$ViewHolder_ViewBinding(MyFavoritesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.postTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'postTitle'", TextView.class);
    target.postForum = Utils.findRequiredViewAsType(source, R.id.tv_post_forum, "field 'postForum'", TextView.class);
    target.postTime = Utils.findRequiredViewAsType(source, R.id.tv_post_time, "field 'postTime'", TextView.class);
    target.replyCount = Utils.findRequiredViewAsType(source, R.id.tv_reply_count, "field 'replyCount'", TextView.class);
    target.readCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'readCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFavoritesAdapter.ViewHolder target = this.target;
    // A second unbind throws; the target reference is cleared before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postTitle = null;
    target.postForum = null;
    target.postTime = null;
    target.replyCount = null;
    target.readCount = null;
  }
}
