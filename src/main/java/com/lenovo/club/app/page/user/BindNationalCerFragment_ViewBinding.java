/*
 * Finds each of the six annotated views by id in the inflated view and assigns it to the matching
 * fragment field, failing when a view is missing or has the wrong type. unbind nulls those fields
 * and the stored target, so a second unbind throws IllegalStateException.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class BindNationalCerFragment_ViewBinding implements Unbinder {
  private BindNationalCerFragment target;

  public BindNationalCerFragment_ViewBinding(BindNationalCerFragment target, View source) {
    this.target = target;

    // The quoted field description is used in the error raised when the id is absent or the view
    // has another type.
    target.mIvUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'mIvUserPhoto'", ImageView.class);
    target.mEtUserMobile = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUserMobile'", EditText.class);
    target.mEtVerifycode = Utils.findRequiredViewAsType(source, R.id.et_vercode, "field 'mEtVerifycode'", EditText.class);
    target.mTvGetVerifycode = Utils.findRequiredViewAsType(source, R.id.tv_get_verifycode, "field 'mTvGetVerifycode'", TextView.class);
    target.mBtnUserBind = Utils.findRequiredViewAsType(source, R.id.btn_bind, "field 'mBtnUserBind'", Button.class);
    target.mCbxAgree = Utils.findRequiredViewAsType(source, R.id.cbx_agree_declaration, "field 'mCbxAgree'", CheckBox.class);
  }

  @Override
  public void unbind() {
    BindNationalCerFragment target = this.target;
    // Because the target is cleared right after this check, any repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvUserPhoto = null;
    target.mEtUserMobile = null;
    target.mEtVerifycode = null;
    target.mTvGetVerifycode = null;
    target.mBtnUserBind = null;
    target.mCbxAgree = null;
  }
}
