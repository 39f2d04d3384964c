/*
 * Looks up five views by id under a root view and stores them in the fields of a
 * SigninBonusDialog. unbind later sets those fields to null so the dialog no longer holds the
 * views.
 */
package com.lenovo.club.app.page.article.signin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class SigninBonusDialog_ViewBinding implements Unbinder {
  private SigninBonusDialog target;

  public SigninBonusDialog_ViewBinding(SigninBonusDialog target) {
    // The search root is the dialog's window decor view, so the dialog must already have a window
    // that contains these views.
    this(target, target.getWindow().getDecorView());
  }

  public SigninBonusDialog_ViewBinding(SigninBonusDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found or the view is not of the requested type. The
    // quoted field name is used in that error message.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.sign_task_dialog_msg, "field 'mTvMsg'", TextView.class);
    target.mImgGoCoupon = Utils.findRequiredViewAsType(source, R.id.img_go_coupon, "field 'mImgGoCoupon'", ImageView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.mCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'mCouponTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SigninBonusDialog target = this.target;
    // A second call to unbind throws instead of clearing twice, because target is set to null
    // before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvMsg = null;
    target.mImgGoCoupon = null;
    target.img_back = null;
    target.mCouponTitle = null;
  }
}
