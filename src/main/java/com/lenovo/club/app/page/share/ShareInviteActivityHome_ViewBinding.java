/*
 * Binds the eight view fields of ShareInviteActivityHome to views found by id in the inflated
 * layout, and sets them back to null on unbind.
 */
package com.lenovo.club.app.page.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class ShareInviteActivityHome_ViewBinding implements Unbinder {
  private ShareInviteActivityHome target;

  /**
   * Each lookup is required: if a view id is missing or of another type, ButterKnife's Utils fails
   * with the quoted field name in its message.
   */
  public ShareInviteActivityHome_ViewBinding(ShareInviteActivityHome target, View source) {
    this.target = target;

    target.mImgBigBg = Utils.findRequiredViewAsType(source, R.id.img_big_bg, "field 'mImgBigBg'", ImageView.class);
    target.mImgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'mImgBg'", ImageView.class);
    target.mImgRedPackageBg = Utils.findRequiredViewAsType(source, R.id.img_red_package_bg, "field 'mImgRedPackageBg'", ImageView.class);
    target.mImgRedPackageAmount = Utils.findRequiredViewAsType(source, R.id.img_red_package_amount, "field 'mImgRedPackageAmount'", ImageView.class);
    target.mImgInviteEnd = Utils.findRequiredViewAsType(source, R.id.img_invite_end, "field 'mImgInviteEnd'", ImageView.class);
    target.mTvRedPackageBtn = Utils.findRequiredViewAsType(source, R.id.tv_red_package_btn, "field 'mTvRedPackageBtn'", TextView.class);
    target.mTvSubview = Utils.findRequiredViewAsType(source, R.id.tv_subview, "field 'mTvSubview'", TextView.class);
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareInviteActivityHome target = this.target;
    // A second unbind throws because the first one cleared target; the fields are then nulled so
    // the fragment stops holding the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBigBg = null;
    target.mImgBg = null;
    target.mImgRedPackageBg = null;
    target.mImgRedPackageAmount = null;
    target.mImgInviteEnd = null;
    target.mTvRedPackageBtn = null;
    target.mTvSubview = null;
    target.mTvRule = null;
  }
}
