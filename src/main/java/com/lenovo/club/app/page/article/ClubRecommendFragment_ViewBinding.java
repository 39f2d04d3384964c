/*
 * Fills the fragment's five view fields from the inflated source view by resource id, failing when
 * a required view is missing or of another type, and sets them back to null on unbind.
 */
package com.lenovo.club.app.page.article;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TitleBar;

public class ClubRecommendFragment_ViewBinding implements Unbinder {
  private ClubRecommendFragment target;

  public ClubRecommendFragment_ViewBinding(ClubRecommendFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mFab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mFab'", FloatingActionButton.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_titleBar, "field 'titleBar'", TitleBar.class);
    target.mSearchTitleBar = Utils.findRequiredViewAsType(source, R.id.hst_searchbar, "field 'mSearchTitleBar'", ClubSearchTitlebar.class);
  }

  @Override
  public void unbind() {
    ClubRecommendFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the fragment is no longer referenced once unbinding
    // starts.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mFab = null;
    target.titleBar = null;
    target.mSearchTitleBar = null;
  }
}
