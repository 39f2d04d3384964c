/*
 * Connects the fragment's annotated view fields to the inflated layout and clears them again.
 * ButterKnife creates this binding with the fragment and its root view; the constructor looks up
 * each view by id, and unbind sets every bound field back to null. A lookup that finds no view, or
 * a view of the wrong type, fails at once, naming the field in the message.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class CancellationAccountFragment_ViewBinding implements Unbinder {
  private CancellationAccountFragment target;

  public CancellationAccountFragment_ViewBinding(CancellationAccountFragment target, View source) {
    this.target = target;

    // Plain View fields use findRequiredView; typed fields use findRequiredViewAsType, which also
    // casts to the given class.
    target.mLLPassword = Utils.findRequiredView(source, R.id.ll_password, "field 'mLLPassword'");
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUserName'", TextView.class);
    target.mEtPasswword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPasswword'", EditText.class);
    target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    target.mLLVerifyCode = Utils.findRequiredView(source, R.id.ll_verifyCode, "field 'mLLVerifyCode'");
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mEtVerifycode = Utils.findRequiredViewAsType(source, R.id.et_vercode, "field 'mEtVerifycode'", EditText.class);
    target.mTvGetVerifycode = Utils.findRequiredViewAsType(source, R.id.tv_get_verifycode, "field 'mTvGetVerifycode'", TextView.class);
    target.mRlChange = Utils.findRequiredView(source, R.id.rl_change, "field 'mRlChange'");
    target.mTvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'mTvChange'", TextView.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
  }

  /**
   * A second call finds target already null and throws, so unbind must run at most once per
   * binding; the fragment's onDestroyView calls it once.
   */
  @Override
  public void unbind() {
    CancellationAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLPassword = null;
    target.mTvUserName = null;
    target.mEtPasswword = null;
    target.mIvClear = null;
    target.mLLVerifyCode = null;
    target.mTvMobile = null;
    target.mEtVerifycode = null;
    target.mTvGetVerifycode = null;
    target.mRlChange = null;
    target.mTvChange = null;
    target.mBtnNext = null;
  }
}
