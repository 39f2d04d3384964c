/*
 * Connects each field of a DevicesAdapter.ViewHolder to its child view in an inflated row, and
 * releases those references on unbind. The constructor looks up all seven views by id with
 * Utils.findRequiredViewAsType, which throws if a view is absent or of another class. unbind
 * clears the same seven fields and may run only once.
 */
package com.lenovo.club.app.page.extendfunc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class DevicesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null so that a second call can be detected.
   */
  private DevicesAdapter.ViewHolder target;

  public DevicesAdapter$ViewHolder_ViewBinding(DevicesAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field description only words the exception raised when the id is missing or the
    // view's class does not match.
    target.mIvDevice = Utils.findRequiredViewAsType(source, R.id.iv_device, "field 'mIvDevice'", ImageView.class);
    target.mIvYanbaoStatus = Utils.findRequiredViewAsType(source, R.id.iv_yanbao_status, "field 'mIvYanbaoStatus'", ImageView.class);
    target.mRlDevice = Utils.findRequiredViewAsType(source, R.id.rl_device, "field 'mRlDevice'", RelativeLayout.class);
    target.mTvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mTvDeviceName'", TextView.class);
    target.mTvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'mTvDeviceId'", TextView.class);
    target.mTvYanbaoDeadline = Utils.findRequiredViewAsType(source, R.id.tv_yanbao_deadline, "field 'mTvYanbaoDeadline'", TextView.class);
    target.tv_deadline_desc = Utils.findRequiredViewAsType(source, R.id.tv_deadline_desc, "field 'tv_deadline_desc'", TextView.class);
  }

  @Override
  public void unbind() {
    DevicesAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDevice = null;
    target.mIvYanbaoStatus = null;
    target.mRlDevice = null;
    target.mTvDeviceName = null;
    target.mTvDeviceId = null;
    target.mTvYanbaoDeadline = null;
    target.tv_deadline_desc = null;
  }
}
