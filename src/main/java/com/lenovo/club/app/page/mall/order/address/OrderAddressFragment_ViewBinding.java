/*
 * ButterKnife binding for OrderAddressFragment. The constructor, run by ButterKnife.bind in
 * onCreateView, looks up each of the eleven views by id and assigns it to the matching fragment
 * field. unbind, called from onDestroyView, clears those fields again.
 */
package com.lenovo.club.app.page.mall.order.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class OrderAddressFragment_ViewBinding implements Unbinder {
  private OrderAddressFragment target;

  /**
   * findRequiredViewAsType throws if an id is absent from the layout or has a different view type;
   * the description string names the field in that error.
   */
  public OrderAddressFragment_ViewBinding(OrderAddressFragment target, View source) {
    this.target = target;

    target.mTopTv = Utils.findRequiredViewAsType(source, R.id.order_address_tips_text, "field 'mTopTv'", TextView.class);
    target.mTopCloseImg = Utils.findRequiredViewAsType(source, R.id.order_address_tips_close, "field 'mTopCloseImg'", ImageView.class);
    target.mAddressChoseTv = Utils.findRequiredViewAsType(source, R.id.order_address_chose_tv, "field 'mAddressChoseTv'", TextView.class);
    target.mAddressChoseImg = Utils.findRequiredViewAsType(source, R.id.order_address_chose_iv, "field 'mAddressChoseImg'", ImageView.class);
    target.mAddressNameEt = Utils.findRequiredViewAsType(source, R.id.edit_order_address_name, "field 'mAddressNameEt'", EditText.class);
    target.mAddressPhoneEt = Utils.findRequiredViewAsType(source, R.id.edit_order_address_phone, "field 'mAddressPhoneEt'", EditText.class);
    target.mAddressAreaTv = Utils.findRequiredViewAsType(source, R.id.edit_order_address_area_text, "field 'mAddressAreaTv'", TextView.class);
    target.mAddressAreaImg = Utils.findRequiredViewAsType(source, R.id.edit_order_address_area_arrow, "field 'mAddressAreaImg'", ImageView.class);
    target.mAddressDetailEt = Utils.findRequiredViewAsType(source, R.id.edit_order_address_detail, "field 'mAddressDetailEt'", EditText.class);
    target.mAddressConfirmTv = Utils.findRequiredViewAsType(source, R.id.order_address_confirm, "field 'mAddressConfirmTv'", TextView.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.order_address_tips_layout, "field 'mTopLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderAddressFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the fragment.
    this.target = null;

    target.mTopTv = null;
    target.mTopCloseImg = null;
    target.mAddressChoseTv = null;
    target.mAddressChoseImg = null;
    target.mAddressNameEt = null;
    target.mAddressPhoneEt = null;
    target.mAddressAreaTv = null;
    target.mAddressAreaImg = null;
    target.mAddressDetailEt = null;
    target.mAddressConfirmTv = null;
    target.mTopLayout = null;
  }
}
