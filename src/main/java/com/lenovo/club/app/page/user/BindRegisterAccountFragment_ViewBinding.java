/*
 * Finds the mobile, verification-code and password inputs, the get-code text and the bind button
 * in an inflated view, stores them in the fragment's fields, and sends clicks on the get-code text
 * and the bind button to the fragment's one onClick. The constructor must run before the fragment
 * uses those fields. unbind clears the fields and listeners and works only once.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class BindRegisterAccountFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private BindRegisterAccountFragment target;

  /**
   * Same view as mTvGetVerifycode, kept here so unbind can remove the click listener installed on
   * it.
   */
  private View view7f091107;

  private View view7f090175;

  public BindRegisterAccountFragment_ViewBinding(final BindRegisterAccountFragment target,
      View source) {
    this.target = target;

    target.mEtUserMobile = Utils.findRequiredViewAsType(source, R.id.et_user_mobile, "field 'mEtUserMobile'", AppCompatEditText.class);
    target.mEtVerifycode = Utils.findRequiredViewAsType(source, R.id.et_vercode, "field 'mEtVerifycode'", AppCompatEditText.class);
    target.mTvGetVerifycode = Utils.findRequiredViewAsType(source, R.id.tv_get_verifycode, "field 'mTvGetVerifycode'", TextView.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", AppCompatEditText.class);
    target.mBtnBind = Utils.findRequiredViewAsType(source, R.id.btn_bind, "field 'mBtnBind'", Button.class);
    // The get-code view is looked up again as a plain View only to attach the click handler; each
    // lookup throws if the id is missing from source.
    view7f091107 = Utils.findRequiredView(source, R.id.tv_get_verifycode, "method 'onClick'");
    // The debouncing listener drops taps that arrive before the previous one has been handled, so
    // a quick double tap calls onClick once.
    view7f091107.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view7f090175 = Utils.findRequiredView(source, R.id.btn_bind, "method 'onClick'");
    view7f090175.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindRegisterAccountFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUserMobile = null;
    target.mEtVerifycode = null;
    target.mTvGetVerifycode = null;
    target.mEtPassword = null;
    target.mBtnBind = null;

    // Removing the listeners stops the views from holding the anonymous classes, which capture the
    // fragment.
    view7f091107.setOnClickListener(null);
    view7f091107 = null;
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
  }
}
