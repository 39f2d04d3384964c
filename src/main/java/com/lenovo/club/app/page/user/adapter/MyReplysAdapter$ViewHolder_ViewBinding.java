/*
 * Connects a MyReplysAdapter.ViewHolder to the title, content and time views of one reply row.
 * unbind releases them, and may run only once.
 */
package com.lenovo.club.app.page.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class MyReplysAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyReplysAdapter.ViewHolder target;

  public MyReplysAdapter$ViewHolder_ViewBinding(MyReplysAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing view, or one that is not a TextView, makes the lookup throw with the quoted field
    // name in its message.
    target.tv_post_title = Utils.findRequiredViewAsType(source, R.id.tv_post_title, "field 'tv_post_title'", TextView.class);
    target.tv_reply_content = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tv_reply_content'", TextView.class);
    target.tv_reply_time = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tv_reply_time'", TextView.class);
  }

  @Override
  public void unbind() {
    MyReplysAdapter.ViewHolder target = this.target;
    // Nulling target first makes a second unbind throw here rather than clear fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_post_title = null;
    target.tv_reply_content = null;
    target.tv_reply_time = null;
  }
}
