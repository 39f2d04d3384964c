/*
 * Binds the order row holder's six views by resource id, with tvOrderMsg looked up as a
 * TweetTextView, and clears them again in unbind. Each lookup fails if the view is absent or of
 * another type. unbind can run only once and throws IllegalStateException on a second call.
 */
package com.lenovo.club.app.page.extendfunc.imall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TweetTextView;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.ViewHolder target;

  /**
   * The target is kept only so that unbind can null its fields later.
   */
  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderStat = Utils.findRequiredViewAsType(source, R.id.tv_order_stat, "field 'tvOrderStat'", TextView.class);
    target.ivOrderDesc = Utils.findRequiredViewAsType(source, R.id.iv_order_desc, "field 'ivOrderDesc'", ImageView.class);
    target.tvOrderMsg = Utils.findRequiredViewAsType(source, R.id.tv_order_msg, "field 'tvOrderMsg'", TweetTextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderTime = null;
    target.tvOrderStat = null;
    target.ivOrderDesc = null;
    target.tvOrderMsg = null;
    target.tvOrderPrice = null;
    target.tvOrderCount = null;
  }
}
