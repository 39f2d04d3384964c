/*
 * Binds a MallFilterAdapter.ViewPriceHolder's name text, min and max price EditTexts and option
 * tag group from the row view when it is constructed. unbind sets all four fields back to null. A
 * missing id or a view of the wrong type makes Utils.findRequiredViewAsType throw, naming the
 * quoted field.
 */
package com.lenovo.club.app.page.search.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TagGroup;

public class MallFilterAdapter$ViewPriceHolder_ViewBinding implements Unbinder {
  private MallFilterAdapter.ViewPriceHolder target;

  public MallFilterAdapter$ViewPriceHolder_ViewBinding(MallFilterAdapter.ViewPriceHolder target,
      View source) {
    this.target = target;

    target.mTvMallFilterName = Utils.findRequiredViewAsType(source, R.id.tv_mall_filter_name, "field 'mTvMallFilterName'", TextView.class);
    target.mETMinPrice = Utils.findRequiredViewAsType(source, R.id.et_filter_min, "field 'mETMinPrice'", EditText.class);
    target.mETMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_filter_max, "field 'mETMaxPrice'", EditText.class);
    target.mTgOption = Utils.findRequiredViewAsType(source, R.id.tg_option, "field 'mTgOption'", TagGroup.class);
  }

  @Override
  public void unbind() {
    MallFilterAdapter.ViewPriceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields makes any repeated unbind throw instead of
    // silently doing nothing.
    this.target = null;

    target.mTvMallFilterName = null;
    target.mETMinPrice = null;
    target.mETMaxPrice = null;
    target.mTgOption = null;
  }
}
