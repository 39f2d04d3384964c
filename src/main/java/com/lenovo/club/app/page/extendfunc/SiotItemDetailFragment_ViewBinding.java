/*
 * Copies six views from the inflated product-page layout into the fragment's fields and clears
 * them again. The constructor looks up each view by id, checks it is present and casts it. unbind
 * nulls every field so the fragment no longer holds views after its layout is destroyed.
 */
package com.lenovo.club.app.page.extendfunc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class SiotItemDetailFragment_ViewBinding implements Unbinder {
  private SiotItemDetailFragment target;

  public SiotItemDetailFragment_ViewBinding(SiotItemDetailFragment target, View source) {
    this.target = target;

    target.mImgAppLog = Utils.findRequiredViewAsType(source, R.id.img_app_log, "field 'mImgAppLog'", ImageView.class);
    target.mTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);
    target.mImgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'mImgGoods'", ImageView.class);
    target.mTvAddDevice = Utils.findRequiredViewAsType(source, R.id.tv_add_device, "field 'mTvAddDevice'", TextView.class);
    target.mTvGoBuy = Utils.findRequiredViewAsType(source, R.id.tv_go_buy, "field 'mTvGoBuy'", TextView.class);
    target.mTvGoodsContent = Utils.findRequiredViewAsType(source, R.id.tv_goods_content, "field 'mTvGoodsContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SiotItemDetailFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAppLog = null;
    target.mTvGoodsTitle = null;
    target.mImgGoods = null;
    target.mTvAddDevice = null;
    target.mTvGoBuy = null;
    target.mTvGoodsContent = null;
  }
}
