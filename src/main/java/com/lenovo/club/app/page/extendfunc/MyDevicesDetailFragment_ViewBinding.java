/*
 * Copies four views from an inflated fragment layout into the fragment's fields and clears them
 * again. The constructor looks up each view by id, checks it is present and casts it to the
 * field's type. unbind then drops every reference, so the fragment no longer holds views after its
 * layout is gone.
 */
package com.lenovo.club.app.page.extendfunc;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class MyDevicesDetailFragment_ViewBinding implements Unbinder {
  private MyDevicesDetailFragment target;

  public MyDevicesDetailFragment_ViewBinding(MyDevicesDetailFragment target, View source) {
    this.target = target;

    target.mImgAppLog = Utils.findRequiredViewAsType(source, R.id.img_app_log, "field 'mImgAppLog'", ImageView.class);
    target.mTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);
    target.mImgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'mImgGoods'", ImageView.class);
    target.mTvControlDevice = Utils.findRequiredViewAsType(source, R.id.tv_control_device, "field 'mTvControlDevice'", TextView.class);
  }

  @Override
  public void unbind() {
    MyDevicesDetailFragment target = this.target;
    // Because target is nulled on the first call, a second unbind fails at once instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgAppLog = null;
    target.mTvGoodsTitle = null;
    target.mImgGoods = null;
    target.mTvControlDevice = null;
  }
}
