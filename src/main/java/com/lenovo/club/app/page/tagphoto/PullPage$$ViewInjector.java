/*
 * Binds the PullPage layout's pzv and irc views to its mPullZoomView and mIrc fields, and reset
 * clears both.
 */
package com.lenovo.club.app.page.tagphoto;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.pullzoom.PullZoomView;

public class PullPage$$ViewInjector<T extends PullPage> implements ButterKnife.Injector<T> {
  public PullPage$$ViewInjector() {
    Class<Hack> hackClass = Hack.class;
  }

  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with an error naming the field when the id is absent from the layout,
    // so both views are required.
    target.mPullZoomView = ((PullZoomView)finder.castView((View)finder.findRequiredView(source, R.id.pzv, "field 'mPullZoomView'"), R.id.pzv, "field 'mPullZoomView'"));
    target.mIrc = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.irc, "field 'mIrc'"), R.id.irc, "field 'mIrc'"));
  }

  @Override
  public void reset(T target) {
    target.mPullZoomView = null;
    target.mIrc = null;
  }
}
