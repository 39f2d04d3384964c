/*
 * ButterKnife binding for the fragment: after the parent binding runs, it looks up the
 * swipe-refresh layout by id and stores it in the fragment's field. unbind clears that field, then
 * the parent's fields; a second unbind throws because the target was already cleared.
 */
package com.lenovo.club.app.page.article.postdetail;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class BaseDetailReplyListFragment_ViewBinding extends ReplyListFragment_ViewBinding {
  private BaseDetailReplyListFragment target;

  public BaseDetailReplyListFragment_ViewBinding(BaseDetailReplyListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseDetailReplyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;

    super.unbind();
  }
}
