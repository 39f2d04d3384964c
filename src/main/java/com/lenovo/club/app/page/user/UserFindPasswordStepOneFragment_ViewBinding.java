/*
 * Binds views for UserFindPasswordStepOneFragment. The constructor assigns four required views
 * into the fragment's fields and sends clicks on the next button to target.onClick through a
 * debouncing listener; unbind clears the fields and removes that listener.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class UserFindPasswordStepOneFragment_ViewBinding implements Unbinder {
  private UserFindPasswordStepOneFragment target;

  private View btnFindPwdNextView;

  /**
   * Each required lookup fails if the id is absent, and the quoted field or method name is used in
   * the failure message.
   */
  public UserFindPasswordStepOneFragment_ViewBinding(final UserFindPasswordStepOneFragment target,
      View source) {
    this.target = target;

    View view;
    target.mEtFindPwdAccount = Utils.findRequiredViewAsType(source, R.id.et_findpwd_account, "field 'mEtFindPwdAccount'", EditText.class);
    target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    target.mTvErrorInfo = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'mTvErrorInfo'", TextView.class);
    target.mBtnFindPwdNext = Utils.findRequiredViewAsType(source, R.id.btn_findpwd_next, "field 'mBtnFindPwdNext'", Button.class);
    // The same button is looked up again for the click binding and kept in btnFindPwdNextView so
    // that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_findpwd_next, "method 'onClick'");
    btnFindPwdNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserFindPasswordStepOneFragment target = this.target;
    // The target is cleared right after the check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtFindPwdAccount = null;
    target.mIvClear = null;
    target.mTvErrorInfo = null;
    target.mBtnFindPwdNext = null;

    btnFindPwdNextView.setOnClickListener(null);
    btnFindPwdNextView = null;
  }
}
