package com.lenovo.club.app.page.user;

import android.view.View;

import butterknife.a_2;

import com.lenovo.club.app.R;

/**
 * Looks up the scroll view and the grid by id. reset clears both fields again.
 */
public class ScrollViewFragment$$ViewInjector<T extends ScrollViewFragment> implements a_2.c<T> {
  @Override 
  public void inject(final a_2.b finder, final T target, Object source) {
    View view;
    view = finder.a(source, R.id.scrollview, "field 'mScrollView'");
    target.mScrollView = finder.a(view, R.id.scrollview, "field 'mScrollView'");
    view = finder.a(source, R.id.gview_friends, "field 'friendsGridView'");
    target.friendsGridView = finder.a(view, R.id.gview_friends, "field 'friendsGridView'");
  }

  @Override public void reset(T target) {
    target.mScrollView = null;
    target.friendsGridView = null;
  }
}
