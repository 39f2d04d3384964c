/*
 * Looks up eight views of the fragment's layout by resource id in the source view and assigns them
 * to the fragment's fields, then clears those fields in unbind. The constructor must run before
 * the fragment reads any of these fields, and each binding can be unbound only once.
 */
package com.lenovo.club.app.page.shopcart;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class ShopRecommListFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fragment; set to null on the first unbind, which marks the
   * binding as cleared.
   */
  private ShopRecommListFragment target;

  @UiThread
  public ShopRecommListFragment_ViewBinding(ShopRecommListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class; the quoted field name is used in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.img_main_goods = Utils.findRequiredViewAsType(source, R.id.img_main_goods, "field 'img_main_goods'", ImageView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.img_error = Utils.findRequiredViewAsType(source, R.id.img_error, "field 'img_error'", ImageView.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    target.tv_main_goods_title = Utils.findRequiredViewAsType(source, R.id.tv_main_goods_title, "field 'tv_main_goods_title'", TextView.class);
    target.tv_main_goods_type = Utils.findRequiredViewAsType(source, R.id.tv_main_goods_type, "field 'tv_main_goods_type'", TextView.class);
    target.rec_header = Utils.findRequiredViewAsType(source, R.id.rec_header, "field 'rec_header'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopRecommListFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.img_main_goods = null;
    target.img_back = null;
    target.img_error = null;
    target.tv_error = null;
    target.tv_main_goods_title = null;
    target.tv_main_goods_type = null;
    target.rec_header = null;
  }
}
