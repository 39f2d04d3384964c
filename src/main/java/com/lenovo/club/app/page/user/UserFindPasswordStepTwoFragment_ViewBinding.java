/*
 * Binds the views of a find-password step-two fragment into its fields and sends clicks on three
 * of them to the fragment's onClick. unbind undoes all of it. The constructor looks up each
 * required view in the source view and keeps its own reference to each clickable view, so unbind
 * can remove that view's listener. unbind may run only once; a second call throws.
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

public class UserFindPasswordStepTwoFragment_ViewBinding implements Unbinder {
  private UserFindPasswordStepTwoFragment target;

  /**
   * Holds the view so unbind can clear its listener; the fragment's mTvGetVerifyCode field for the
   * same view is nulled separately.
   */
  private View viewTvGetVerifycode;

  private View viewBtnFindpwdConfirm;

  private View viewIvClear;

  public UserFindPasswordStepTwoFragment_ViewBinding(final UserFindPasswordStepTwoFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mTvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verifycode, "field 'mTvGetVerifyCode'", TextView.class);
    target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    target.mEtFindPwdCapt = Utils.findRequiredViewAsType(source, R.id.et_findpwd_capt, "field 'mEtFindPwdCapt'", EditText.class);
    target.mTvCodeErrorInfo = Utils.findRequiredViewAsType(source, R.id.tv_code_error_info, "field 'mTvCodeErrorInfo'", TextView.class);
    target.mEtFindPwdNewPassword = Utils.findRequiredViewAsType(source, R.id.et_findpwd_new_password, "field 'mEtFindPwdNewPassword'", EditText.class);
    target.mTvPasswordErrorInfo = Utils.findRequiredViewAsType(source, R.id.tv_password_error_info, "field 'mTvPasswordErrorInfo'", TextView.class);
    target.mTvPasswordErrorRule = Utils.findRequiredViewAsType(source, R.id.tv_password_rule, "field 'mTvPasswordErrorRule'", TextView.class);
    target.mBtnFindPwdConfirm = Utils.findRequiredViewAsType(source, R.id.btn_findpwd_confirm, "field 'mBtnFindPwdConfirm'", Button.class);
    // Looks up the same id as a plain View to attach the listener, so tv_get_verifycode,
    // btn_findpwd_confirm and iv_clear are each both a fragment field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_get_verifycode, "method 'onClick'");
    viewTvGetVerifycode = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_findpwd_confirm, "method 'onClick'");
    viewBtnFindpwdConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onClick'");
    viewIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserFindPasswordStepTwoFragment target = this.target;
    // The target is cleared before the fields are nulled, so a repeated call sees null here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAccount = null;
    target.mTvGetVerifyCode = null;
    target.mIvClear = null;
    target.mEtFindPwdCapt = null;
    target.mTvCodeErrorInfo = null;
    target.mEtFindPwdNewPassword = null;
    target.mTvPasswordErrorInfo = null;
    target.mTvPasswordErrorRule = null;
    target.mBtnFindPwdConfirm = null;

    // The anonymous listeners capture target, so they are removed here; otherwise the views would
    // keep the fragment reachable.
    viewTvGetVerifycode.setOnClickListener(null);
    viewTvGetVerifycode = null;
    viewBtnFindpwdConfirm.setOnClickListener(null);
    viewBtnFindpwdConfirm = null;
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
  }
}
