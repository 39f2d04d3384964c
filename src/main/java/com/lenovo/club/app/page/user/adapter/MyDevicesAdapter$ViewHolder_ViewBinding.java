/*
 * ButterKnife binder that fills the four view fields of MyDevicesAdapter.ViewHolder from a row
 * view and clears them again on unbind. Each lookup is required, so a row layout missing one of
 * these ids fails at bind time rather than leaving a null field.
 */
package com.lenovo.club.app.page.user.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class MyDevicesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyDevicesAdapter.ViewHolder target;

  public MyDevicesAdapter$ViewHolder_ViewBinding(MyDevicesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_device_img = Utils.findRequiredViewAsType(source, R.id.iv_device_img, "field 'iv_device_img'", ImageView.class);
    target.tv_contact_name = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tv_contact_name'", TextView.class);
    target.tv_device_guarantee = Utils.findRequiredViewAsType(source, R.id.tv_device_guarantee, "field 'tv_device_guarantee'", TextView.class);
    target.tv_msg_content = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tv_msg_content'", TextView.class);
  }

  @Override
  public void unbind() {
    MyDevicesAdapter.ViewHolder target = this.target;
    // Guards against a second unbind; the target is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_device_img = null;
    target.tv_contact_name = null;
    target.tv_device_guarantee = null;
    target.tv_msg_content = null;
  }
}
