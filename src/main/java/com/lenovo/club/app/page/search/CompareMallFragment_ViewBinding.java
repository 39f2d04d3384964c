/*
 * Binds the fragment's recycler view and error layout by id from the given root view.
 * findRequiredViewAsType fails when a view is missing or has the wrong type. unbind nulls both
 * fields and drops the fragment reference.
 */
package com.lenovo.club.app.page.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.HRecyclerView;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public class CompareMallFragment_ViewBinding implements Unbinder {
  private CompareMallFragment target;

  public CompareMallFragment_ViewBinding(CompareMallFragment target, View source) {
    this.target = target;

    target.mHRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mHRecyclerView'", HRecyclerView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    CompareMallFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHRecyclerView = null;
    target.mErrorLayout = null;
  }
}
