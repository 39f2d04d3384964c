/*
 * Binds the irc, fab and swiperefreshlayout views of the inflated layout into the page's three
 * fields, failing if any of them is absent. reset clears all three so the page holds no views
 * after its view is destroyed.
 */
package com.lenovo.club.app.page.tagphoto;

import butterknife.ButterKnife;

import com.lenovo.club.app.R;

public class CommonPhotoRvPage$$ViewInjector<T extends CommonPhotoRvPage> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mIrc = finder.castView(finder.findRequiredView(source, R.id.irc, "field 'mIrc'"), R.id.irc, "field 'mIrc'");
    target.mFab = finder.castView(finder.findRequiredView(source, R.id.fab, "field 'mFab'"), R.id.fab, "field 'mFab'");
    target.mSwipeLayout = finder.castView(finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'mSwipeLayout'"), R.id.swiperefreshlayout, "field 'mSwipeLayout'");
  }

  @Override
  public void reset(T t) {
    t.mIrc = null;
    t.mFab = null;
    t.mSwipeLayout = null;
  }
}
