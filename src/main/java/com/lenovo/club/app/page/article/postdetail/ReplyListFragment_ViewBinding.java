/*
 * Binds ReplyListFragment's list view and error layout from the inflated view by id, throwing if
 * either is missing or of the wrong type, and unbind sets both fields back to null.
 */
package com.lenovo.club.app.page.article.postdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.postdetail.helper.FlipPagerListView;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public class ReplyListFragment_ViewBinding implements Unbinder {
  private ReplyListFragment target;

  public ReplyListFragment_ViewBinding(ReplyListFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", FlipPagerListView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    ReplyListFragment target = this.target;
    // Clearing the target before the fields means a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mErrorLayout = null;
  }
}
