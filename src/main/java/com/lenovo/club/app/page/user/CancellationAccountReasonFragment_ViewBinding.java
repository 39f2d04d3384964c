/*
 * Binds the reason fragment's views. The constructor looks up each required view in source by id
 * and assigns it to the matching fragment field, failing if a view is missing or has the wrong
 * type. unbind clears those fields again.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class CancellationAccountReasonFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private CancellationAccountReasonFragment target;

  public CancellationAccountReasonFragment_ViewBinding(CancellationAccountReasonFragment target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLLReasonList = Utils.findRequiredViewAsType(source, R.id.ll_reason_list, "field 'mLLReasonList'", LinearLayout.class);
    target.mEtOtherReason = Utils.findRequiredViewAsType(source, R.id.et_other_reason, "field 'mEtOtherReason'", EditText.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mBtnYes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'mBtnYes'", Button.class);
  }

  @Override
  public void unbind() {
    CancellationAccountReasonFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLLReasonList = null;
    target.mEtOtherReason = null;
    target.mTvNum = null;
    target.mBtnYes = null;
  }
}
