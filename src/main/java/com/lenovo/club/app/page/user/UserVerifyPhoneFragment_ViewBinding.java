/*
 * The constructor finds each view under source, stores it in the fragment's field, and gives three
 * of the views click listeners that forward to the fragment's onClick. It keeps those three views
 * so unbind can remove their listeners. unbind nulls every field the constructor set and clears
 * the listeners; a second call throws IllegalStateException. The required lookups throw if a view
 * is missing or has the wrong type, so the layout must contain every one of these ids.
 */
package com.lenovo.club.app.page.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

/**
 * Wires the fragment's @BindView fields and its @OnClick handler to views under source. One binding
 * serves one target, and unbind may run only once.
 */
public class UserVerifyPhoneFragment_ViewBinding implements Unbinder {
  private UserVerifyPhoneFragment target;

  private View viewTvGetVerifycode;

  private View viewBtnFinish;

  private View viewTvChangeMobile;

  public UserVerifyPhoneFragment_ViewBinding(final UserVerifyPhoneFragment target, View source) {
    this.target = target;

    View view;
    target.mEtUserMobile = Utils.findRequiredViewAsType(source, R.id.et_user_mobile, "field 'mEtUserMobile'", AppCompatEditText.class);
    target.mEtVerifycode = Utils.findRequiredViewAsType(source, R.id.et_verifycode, "field 'mEtVerifycode'", AppCompatEditText.class);
    // tv_get_verifycode is both stored in a field here and given a click listener below; both
    // lookups return the same view.
    target.mTvGetVerifycode = Utils.findRequiredViewAsType(source, R.id.tv_get_verifycode, "field 'mTvGetVerifycode'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", AppCompatTextView.class);
    target.mTvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips1, "field 'mTvTips1'", TextView.class);
    target.mTvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'mTvTips2'", TextView.class);
    target.mTvChangeMobile = Utils.findRequiredViewAsType(source, R.id.tv_change_mobile, "field 'mTvChangeMobile'", TextView.class);
    target.mBtnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'mBtnFinish'", Button.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLayout'", EmptyLayout.class);
    target.mLlVerifyMobile = Utils.findRequiredView(source, R.id.ll_verify_mobile, "field 'mLlVerifyMobile'");
    target.mRlMobile = Utils.findRequiredView(source, R.id.rl_mobile, "field 'mRlMobile'");
    // The description names the method, so the error for a missing view says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_get_verifycode, "method 'onClick'");
    viewTvGetVerifycode = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views call the same onClick on the fragment, which tells them apart by the
        // view passed in.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
    viewBtnFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_mobile, "method 'onClick'");
    viewTvChangeMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserVerifyPhoneFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding no longer references the fragment.
    this.target = null;

    target.mEtUserMobile = null;
    target.mEtVerifycode = null;
    target.mTvGetVerifycode = null;
    target.mTvMobile = null;
    target.mTvTips1 = null;
    target.mTvTips2 = null;
    target.mTvChangeMobile = null;
    target.mBtnFinish = null;
    target.mErrorLayout = null;
    target.mLlVerifyMobile = null;
    target.mRlMobile = null;

    // Removing the listeners releases the anonymous listeners, which hold the fragment as target.
    viewTvGetVerifycode.setOnClickListener(null);
    viewTvGetVerifycode = null;
    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
    viewTvChangeMobile.setOnClickListener(null);
    viewTvChangeMobile = null;
  }
}
