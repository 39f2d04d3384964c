/*
 * Wires a RegisterNormalAccountFragment to its inflated layout. The constructor looks up ten
 * required views by id and assigns them to the fragment's fields. It also attaches debounced click
 * listeners to three of those views, and each listener forwards to the fragment's single onClick.
 * The three clickable views are also kept here so unbind can detach their listeners. unbind works
 * once per instance; it clears the fragment fields and the listeners so the fragment no longer
 * references the view tree.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;

public class RegisterNormalAccountFragment_ViewBinding implements Unbinder {
  private RegisterNormalAccountFragment target;

  /**
   * Held only so unbind can remove its listener; the same view is also stored in
   * target.mTvGetVerifycode.
   */
  private View tvGetVerifycodeView;

  private View btnRegisterView;

  private View tvLoginView;

  public RegisterNormalAccountFragment_ViewBinding(final RegisterNormalAccountFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted string names the field in that error message.
    target.mEtUserMobile = Utils.findRequiredViewAsType(source, R.id.et_user_mobile, "field 'mEtUserMobile'", AppCompatEditText.class);
    target.mEtVerifycode = Utils.findRequiredViewAsType(source, R.id.et_vercode, "field 'mEtVerifycode'", AppCompatEditText.class);
    target.mTvGetVerifycode = Utils.findRequiredViewAsType(source, R.id.tv_get_verifycode, "field 'mTvGetVerifycode'", TextView.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", AppCompatEditText.class);
    target.mCbxAgreeDeclaration = Utils.findRequiredViewAsType(source, R.id.cbx_agree_declaration, "field 'mCbxAgreeDeclaration'", CheckBox.class);
    target.mTvUseLegal = Utils.findRequiredViewAsType(source, R.id.tv_use_legal, "field 'mTvUseLegal'", TextView.class);
    target.mTvPrivacyProtocol = Utils.findRequiredViewAsType(source, R.id.tv_privacy_protocol, "field 'mTvPrivacyProtocol'", TextView.class);
    target.mBtnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    target.mTvPasswordRule = Utils.findRequiredViewAsType(source, R.id.tv_password_rule, "field 'mTvPasswordRule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verifycode, "method 'onClick'");
    tvGetVerifycodeView = view;
    // ButterKnife's debouncing listener drops taps that arrive before the next frame after an
    // accepted one, so a rapid double tap yields a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterNormalAccountFragment target = this.target;
    // A second call fails here, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUserMobile = null;
    target.mEtVerifycode = null;
    target.mTvGetVerifycode = null;
    target.mEtPassword = null;
    target.mCbxAgreeDeclaration = null;
    target.mTvUseLegal = null;
    target.mTvPrivacyProtocol = null;
    target.mBtnRegister = null;
    target.mTvLogin = null;
    target.mTvPasswordRule = null;

    // Listeners are cleared before the references are dropped because each anonymous listener
    // captures the fragment.
    tvGetVerifycodeView.setOnClickListener(null);
    tvGetVerifycodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
