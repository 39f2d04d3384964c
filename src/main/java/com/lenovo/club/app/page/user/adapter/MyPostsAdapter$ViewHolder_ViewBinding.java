/*
 * Connects a MyPostsAdapter.ViewHolder to the five text views of one post row, and releases them
 * again in unbind, which is allowed only once.
 */
package com.lenovo.club.app.page.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class MyPostsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyPostsAdapter.ViewHolder target;

  public MyPostsAdapter$ViewHolder_ViewBinding(MyPostsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not a TextView, and the
    // message names the field.
    target.postTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'postTitle'", TextView.class);
    target.postForum = Utils.findRequiredViewAsType(source, R.id.tv_post_forum, "field 'postForum'", TextView.class);
    target.postTime = Utils.findRequiredViewAsType(source, R.id.tv_post_time, "field 'postTime'", TextView.class);
    target.replyCount = Utils.findRequiredViewAsType(source, R.id.tv_reply_count, "field 'replyCount'", TextView.class);
    target.readCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'readCount'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPostsAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind fails at this check instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postTitle = null;
    target.postForum = null;
    target.postTime = null;
    target.replyCount = null;
    target.readCount = null;
  }
}
