/*
 * Binds the scroll view and the expandable friends grid to a ScrollViewFragment, requiring both
 * ids to exist. reset nulls both fields, which lets late callbacks in the fragment detect that the
 * view is gone.
 */
package com.lenovo.club.app.page.user;

import android.view.View;

import butterknife.ButterKnife;

import com.lenovo.club.app.R;

public class ScrollViewFragment$$ViewInjector<T extends ScrollViewFragment> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollview, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.gview_friends, "field 'friendsGridView'");
    target.friendsGridView = finder.castView(view, R.id.gview_friends, "field 'friendsGridView'");
  }

  @Override public void reset(T target) {
    target.mScrollView = null;
    target.friendsGridView = null;
  }
}
