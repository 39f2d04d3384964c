/*
 * Binds a UserYanBaoFragment's views to its fields and later releases them. The constructor looks
 * up twelve views by resource id inside the given root view. It casts each one to its widget type
 * and stores it in the matching field of the target. unbind then clears those fields. The
 * constructor needs the inflated layout, and each binding can be unbound only once.
 */
package com.lenovo.club.app.page.extendfunc;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.CustomerScrollView;
import com.lenovo.club.app.widget.MyGridView;
import com.lenovo.club.app.widget.MySeekBar;

public class UserYanBaoFragment_ViewBinding implements Unbinder {
  private UserYanBaoFragment target;

  public UserYanBaoFragment_ViewBinding(UserYanBaoFragment target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing from the layout, Butter Knife throws with the
    // quoted field description rather than leaving the field null.
    target.mTvCountDays = Utils.findRequiredViewAsType(source, R.id.tv_count_days, "field 'mTvCountDays'", TextView.class);
    target.mTvDurDays = Utils.findRequiredViewAsType(source, R.id.tv_dur_days, "field 'mTvDurDays'", TextView.class);
    target.mYanbaoSeekProgresss = Utils.findRequiredViewAsType(source, R.id.yanbao_seek_progresss, "field 'mYanbaoSeekProgresss'", MySeekBar.class);
    target.mTv3month = Utils.findRequiredViewAsType(source, R.id.tv_3month, "field 'mTv3month'", TextView.class);
    target.mTv6month = Utils.findRequiredViewAsType(source, R.id.tv_6month, "field 'mTv6month'", TextView.class);
    target.mTv12month = Utils.findRequiredViewAsType(source, R.id.tv_12month, "field 'mTv12month'", TextView.class);
    target.mGvDevices = Utils.findRequiredViewAsType(source, R.id.gv_devices, "field 'mGvDevices'", MyGridView.class);
    target.mTvYanbaoDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_yanbao_desc_title, "field 'mTvYanbaoDescTitle'", TextView.class);
    target.mTvDeviceDesc = Utils.findRequiredViewAsType(source, R.id.tv_device_desc, "field 'mTvDeviceDesc'", TextView.class);
    target.mTvDoExchange = Utils.findRequiredViewAsType(source, R.id.tv_doExchange, "field 'mTvDoExchange'", TextView.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    target.mSvContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'mSvContainer'", CustomerScrollView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and this.target is cleared before the fields are nulled. A second
    // unbind call therefore finds null and throws instead of repeating the work.
    UserYanBaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to its views, so they are not kept alive
    // after the view hierarchy is gone.
    target.mTvCountDays = null;
    target.mTvDurDays = null;
    target.mYanbaoSeekProgresss = null;
    target.mTv3month = null;
    target.mTv6month = null;
    target.mTv12month = null;
    target.mGvDevices = null;
    target.mTvYanbaoDescTitle = null;
    target.mTvDeviceDesc = null;
    target.mTvDoExchange = null;
    target.mRlBottom = null;
    target.mSvContainer = null;
  }
}
