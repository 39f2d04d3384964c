/*
 * Binds the registration fragment's inputs to their layout views: mobile, verification code,
 * password, enterprise name, account and tax number, plus the apply button, the agreement checkbox
 * and the legal, privacy and login text views. The constructor looks up all twelve views in source
 * and stores them into the target's fields. unbind clears those same fields and drops the target,
 * so it can succeed only once per binding.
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

public class RegisterEnterpriseAccountFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private RegisterEnterpriseAccountFragment target;

  public RegisterEnterpriseAccountFragment_ViewBinding(RegisterEnterpriseAccountFragment target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in source and to be of the given class; the quoted
    // field name appears in the error raised when it is not.
    target.mEtUserMobile = Utils.findRequiredViewAsType(source, R.id.et_user_mobile, "field 'mEtUserMobile'", EditText.class);
    target.mEtVerifycode = Utils.findRequiredViewAsType(source, R.id.et_vercode, "field 'mEtVerifycode'", EditText.class);
    target.mTvGetVerifycode = Utils.findRequiredViewAsType(source, R.id.tv_get_verifycode, "field 'mTvGetVerifycode'", TextView.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtEnterpriseName = Utils.findRequiredViewAsType(source, R.id.et_enterprise_name, "field 'mEtEnterpriseName'", EditText.class);
    target.mEtEnterpriseAccount = Utils.findRequiredViewAsType(source, R.id.et_enterprise_account, "field 'mEtEnterpriseAccount'", EditText.class);
    target.mEtEnterpriseTaxNumber = Utils.findRequiredViewAsType(source, R.id.et_enterprise_tax_number, "field 'mEtEnterpriseTaxNumber'", EditText.class);
    target.mBtnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'mBtnApply'", Button.class);
    target.mCbxAgreeDeclaration = Utils.findRequiredViewAsType(source, R.id.cbx_agree_declaration, "field 'mCbxAgreeDeclaration'", CheckBox.class);
    target.mTvUseLegal = Utils.findRequiredViewAsType(source, R.id.tv_use_legal, "field 'mTvUseLegal'", TextView.class);
    target.mTvPrivacyProtocol = Utils.findRequiredViewAsType(source, R.id.tv_privacy_protocol, "field 'mTvPrivacyProtocol'", TextView.class);
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mTvLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterEnterpriseAccountFragment target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the fragment no longer holds references to these views.
    target.mEtUserMobile = null;
    target.mEtVerifycode = null;
    target.mTvGetVerifycode = null;
    target.mEtPassword = null;
    target.mEtEnterpriseName = null;
    target.mEtEnterpriseAccount = null;
    target.mEtEnterpriseTaxNumber = null;
    target.mBtnApply = null;
    target.mCbxAgreeDeclaration = null;
    target.mTvUseLegal = null;
    target.mTvPrivacyProtocol = null;
    target.mTvLogin = null;
  }
}
