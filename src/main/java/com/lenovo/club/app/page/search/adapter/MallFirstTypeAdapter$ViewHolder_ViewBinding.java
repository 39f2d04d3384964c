/*
 * Binds a MallFirstTypeAdapter.ViewHolder's category name text view and nested MyListView from the
 * row view in the constructor, and unbind sets both fields back to null. A missing or wrongly
 * typed view makes Utils.findRequiredViewAsType throw, naming the quoted field.
 */
package com.lenovo.club.app.page.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.MyListView;

public class MallFirstTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallFirstTypeAdapter.ViewHolder target;

  public MallFirstTypeAdapter$ViewHolder_ViewBinding(MallFirstTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvMallFirstType = Utils.findRequiredViewAsType(source, R.id.tv_mall_first_type, "field 'mTvMallFirstType'", TextView.class);
    target.mLsMallSecondType = Utils.findRequiredViewAsType(source, R.id.ls_mall_second_type, "field 'mLsMallSecondType'", MyListView.class);
  }

  @Override
  public void unbind() {
    MallFirstTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a second unbind throws.
    this.target = null;

    target.mTvMallFirstType = null;
    target.mLsMallSecondType = null;
  }
}
