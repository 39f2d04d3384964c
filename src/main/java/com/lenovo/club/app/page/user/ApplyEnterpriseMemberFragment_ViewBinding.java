/*
 * Binding class that ButterKnife uses for ApplyEnterpriseMemberFragment. The constructor finds the
 * seven bound views in the inflated layout and assigns them to the fragment's fields, and unbind
 * sets them all back to null.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public class ApplyEnterpriseMemberFragment_ViewBinding implements Unbinder {
  private ApplyEnterpriseMemberFragment target;

  public ApplyEnterpriseMemberFragment_ViewBinding(ApplyEnterpriseMemberFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted field name appears in the error message.
    target.mTvWranning = Utils.findRequiredViewAsType(source, R.id.tv_wranning, "field 'mTvWranning'", TextView.class);
    target.mEtEnterpriseName = Utils.findRequiredViewAsType(source, R.id.et_enterprise_name, "field 'mEtEnterpriseName'", EditText.class);
    target.mEtEnterpriseAccount = Utils.findRequiredViewAsType(source, R.id.et_enterprise_account, "field 'mEtEnterpriseAccount'", EditText.class);
    target.mEtEnterpriseTaxNumber = Utils.findRequiredViewAsType(source, R.id.et_enterprise_tax_number, "field 'mEtEnterpriseTaxNumber'", EditText.class);
    target.mBtnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'mBtnApply'", Button.class);
    target.mBtnSendEmail = Utils.findRequiredViewAsType(source, R.id.btn_send_email, "field 'mBtnSendEmail'", Button.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    ApplyEnterpriseMemberFragment target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWranning = null;
    target.mEtEnterpriseName = null;
    target.mEtEnterpriseAccount = null;
    target.mEtEnterpriseTaxNumber = null;
    target.mBtnApply = null;
    target.mBtnSendEmail = null;
    target.mErrorLayout = null;
  }
}
