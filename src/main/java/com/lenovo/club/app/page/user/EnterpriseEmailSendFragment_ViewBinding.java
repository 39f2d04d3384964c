/*
 * Generated ButterKnife binding that fills the send-email button field of
 * EnterpriseEmailSendFragment and clears it on unbind.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class EnterpriseEmailSendFragment_ViewBinding implements Unbinder {
  private EnterpriseEmailSendFragment target;

  @UiThread
  public EnterpriseEmailSendFragment_ViewBinding(EnterpriseEmailSendFragment target, View source) {
    this.target = target;

    target.mBtnSendEmail = Utils.findRequiredViewAsType(source, R.id.btn_send_email, "field 'mBtnSendEmail'", Button.class);
  }

  @Override
  public void unbind() {
    EnterpriseEmailSendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSendEmail = null;
  }
}
