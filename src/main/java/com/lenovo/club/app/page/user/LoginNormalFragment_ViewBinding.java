/*
 * Binding class for LoginNormalFragment with the same shape as the one-tap version. The
 * constructor fills eight fields from the given view by id, and unbind nulls each of them.
 * Fragment views come and go while the fragment instance can outlive them.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class LoginNormalFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and the first unbind.
   */
  private LoginNormalFragment target;

  public LoginNormalFragment_ViewBinding(LoginNormalFragment target, View source) {
    this.target = target;

    // ll_username is kept as a plain View because no type is requested; the other seven lookups
    // also check the type and throw if a view is missing or its type does not match.
    target.mllUsername = Utils.findRequiredView(source, R.id.ll_username, "field 'mllUsername'");
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUserName'", EditText.class);
    target.mEtPasswword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPasswword'", EditText.class);
    target.mBtnUserLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnUserLogin'", Button.class);
    target.mCbxAgreeDeclaration = Utils.findRequiredViewAsType(source, R.id.cbx_agree_declaration, "field 'mCbxAgreeDeclaration'", CheckBox.class);
    target.mTvUseLegal = Utils.findRequiredViewAsType(source, R.id.tv_use_legal, "field 'mTvUseLegal'", TextView.class);
    target.mTvPrivacyProtocol = Utils.findRequiredViewAsType(source, R.id.tv_privacy_protocol, "field 'mTvPrivacyProtocol'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginNormalFragment target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the references lets the discarded views be collected while the fragment instance
    // lives on.
    target.mllUsername = null;
    target.mTvUsername = null;
    target.mEtUserName = null;
    target.mEtPasswword = null;
    target.mBtnUserLogin = null;
    target.mCbxAgreeDeclaration = null;
    target.mTvUseLegal = null;
    target.mTvPrivacyProtocol = null;
  }
}
