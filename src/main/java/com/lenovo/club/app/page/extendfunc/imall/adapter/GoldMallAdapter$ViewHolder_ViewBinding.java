/*
 * Binds the gold-mall row holder's views by resource id and releases them again. The constructor
 * looks up each of the eleven views in the source view through ButterKnife's
 * Utils.findRequiredViewAsType, which fails when a view is absent or of another type, and stores
 * it in the matching holder field. unbind nulls the same fields and drops the holder reference, so
 * it can run only once; a second call throws IllegalStateException.
 */
package com.lenovo.club.app.page.extendfunc.imall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class GoldMallAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoldMallAdapter.ViewHolder target;

  /**
   * The quoted field names only feed the error message raised when a lookup fails.
   */
  public GoldMallAdapter$ViewHolder_ViewBinding(GoldMallAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_activation_day = Utils.findRequiredViewAsType(source, R.id.tv_activation_day, "field 'tv_activation_day'", TextView.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_time_point1 = Utils.findRequiredViewAsType(source, R.id.tv_time_point1, "field 'tv_time_point1'", TextView.class);
    target.tv_min = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tv_min'", TextView.class);
    target.tv_time_point2 = Utils.findRequiredViewAsType(source, R.id.tv_time_point2, "field 'tv_time_point2'", TextView.class);
    target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_3month_exchange = Utils.findRequiredViewAsType(source, R.id.tv_3month_exchange, "field 'tv_3month_exchange'", TextView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_count = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tv_goods_count'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
  }

  @Override
  public void unbind() {
    GoldMallAdapter.ViewHolder target = this.target;
    // target is cleared just below, so a null here means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_activation_day = null;
    target.tv_hour = null;
    target.tv_time_point1 = null;
    target.tv_min = null;
    target.tv_time_point2 = null;
    target.tv_second = null;
    target.iv_icon = null;
    target.tv_3month_exchange = null;
    target.tv_goods_name = null;
    target.tv_goods_count = null;
    target.tv_goods_price = null;
  }
}
