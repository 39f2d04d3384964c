/*
 * Binds the registration form's views to the fragment's fields and connects its two clickable
 * views to the fragment's click handler. inject looks up each view by id and casts it into the
 * matching field. reset clears those fields again. The fragment calls these through
 * ButterKnife.inject and ButterKnife.reset.
 */
package com.lenovo.club.app.page.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lenovo.club.app.R;

public class UserRegisterFragment$$ViewInjector<T extends UserRegisterFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws if an id is absent from the inflated layout, so every listed view must
   * exist in the fragment's layout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_username, "field 'mEtUserName'");
    target.mEtUserName = finder.castView(view, R.id.et_username, "field 'mEtUserName'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.et_re_password, "field 'mEtRePassword'");
    target.mEtRePassword = finder.castView(view, R.id.et_re_password, "field 'mEtRePassword'");
    view = finder.findRequiredView(source, R.id.et_verifycode, "field 'mEtVerifyCode'");
    target.mEtVerifyCode = finder.castView(view, R.id.et_verifycode, "field 'mEtVerifyCode'");
    view = finder.findRequiredView(source, R.id.iv_localVerifyCode, "field 'mIvLocalVerifyCode' and method 'onClick'");
    target.mIvLocalVerifyCode = finder.castView(view, R.id.iv_localVerifyCode, "field 'mIvLocalVerifyCode'");
    // The debouncing listener drops rapid repeat taps before they reach onClick, so a double tap
    // does not refresh the captcha twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The register button has no field, so it is only looked up to attach the listener, and reset
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only fields are nulled; the listeners stay on views that are being destroyed. Code that runs
   * later must null-check these fields.
   */
  @Override public void reset(T target) {
    target.mEtUserName = null;
    target.mEtPassword = null;
    target.mEtRePassword = null;
    target.mEtVerifyCode = null;
    target.mIvLocalVerifyCode = null;
  }
}
