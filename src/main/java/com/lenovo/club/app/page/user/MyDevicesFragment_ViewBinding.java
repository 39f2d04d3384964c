/*
 * Wires the two add-device views of MyDevicesFragment from the inflated layout on top of the base
 * list bindings, and clears them again on unbind.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.LenovoBaseListFragment_ViewBinding;

public class MyDevicesFragment_ViewBinding extends LenovoBaseListFragment_ViewBinding {
  private MyDevicesFragment target;

  public MyDevicesFragment_ViewBinding(MyDevicesFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mLlAddDeviceLayout = Utils.findRequiredView(source, R.id.ll_add_device_layout, "field 'mLlAddDeviceLayout'");
    target.mTvAddDevice = Utils.findRequiredViewAsType(source, R.id.tv_add_device, "field 'mTvAddDevice'", TextView.class);
  }

  @Override
  public void unbind() {
    MyDevicesFragment target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlAddDeviceLayout = null;
    target.mTvAddDevice = null;

    super.unbind();
  }
}
