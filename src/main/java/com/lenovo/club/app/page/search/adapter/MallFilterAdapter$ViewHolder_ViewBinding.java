/*
 * Binds a MallFilterAdapter.ViewHolder's name text view and option tag group from its row view in
 * the constructor, and unbind sets both fields back to null. Utils.findRequiredViewAsType throws
 * when the id is missing or the view has another type, and the quoted field text goes into that
 * error.
 */
package com.lenovo.club.app.page.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TagGroup;

public class MallFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallFilterAdapter.ViewHolder target;

  public MallFilterAdapter$ViewHolder_ViewBinding(MallFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvMallFilterName = Utils.findRequiredViewAsType(source, R.id.tv_mall_filter_name, "field 'mTvMallFilterName'", TextView.class);
    target.mTgOption = Utils.findRequiredViewAsType(source, R.id.tg_option, "field 'mTgOption'", TagGroup.class);
  }

  @Override
  public void unbind() {
    MallFilterAdapter.ViewHolder target = this.target;
    // Unbinding works once. The target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMallFilterName = null;
    target.mTgOption = null;
  }
}
