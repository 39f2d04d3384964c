package com.lenovo.club.app.page.forum.view;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;

/**
 * Binds ForumPopWinsow's title bar, forum view, error layout and parent frame by id, and throws
 * with the field name if a view is missing or has the wrong type. unbind nulls them and can run
 * only once, because the target reference is cleared first and a second call throws.
 */
public class ForumPopWinsow_ViewBinding implements Unbinder {
  private ForumPopWinsow target;

  public ForumPopWinsow_ViewBinding(ForumPopWinsow target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.mForumView = Utils.findRequiredViewAsType(source, R.id.forumView, "field 'mForumView'", ForumView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
    target.mFlParent = Utils.findRequiredViewAsType(source, R.id.flParent, "field 'mFlParent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ForumPopWinsow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mForumView = null;
    target.mErrorLayout = null;
    target.mFlParent = null;
  }
}
