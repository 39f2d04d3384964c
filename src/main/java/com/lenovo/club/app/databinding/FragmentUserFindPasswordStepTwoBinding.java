/*
 * Holds typed, non-null references to the views of the fragment_user_find_password_step_two
 * layout: a confirm Button, two AppCompatEditText inputs, an ImageView and seven TextViews under a
 * ScrollView root. Either inflate builds the view tree and hands it to bind, or bind is called on
 * a tree inflated elsewhere. bind resolves all eleven children by id before the private
 * constructor runs, so an instance exists only when every one was found and the root is a
 * ScrollView.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentUserFindPasswordStepTwoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnFindpwdConfirm;

  @NonNull
  public final AppCompatEditText etFindpwdCapt;

  @NonNull
  public final AppCompatEditText etFindpwdNewPassword;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCodeErrorInfo;

  @NonNull
  public final TextView tvGetVerifycode;

  @NonNull
  public final TextView tvPasswordErrorInfo;

  @NonNull
  public final TextView tvPasswordRule;

  @NonNull
  public final TextView tvSetPassword;

  @NonNull
  public final TextView tvVerify;

  /**
   * Private, so bind is the only way to get an instance; it stores the views unchecked and relies
   * on bind having already rejected any null.
   */
  private FragmentUserFindPasswordStepTwoBinding(@NonNull ScrollView rootView,
      @NonNull Button btnFindpwdConfirm, @NonNull AppCompatEditText etFindpwdCapt,
      @NonNull AppCompatEditText etFindpwdNewPassword, @NonNull ImageView ivClear,
      @NonNull TextView tvAccount, @NonNull TextView tvCodeErrorInfo,
      @NonNull TextView tvGetVerifycode, @NonNull TextView tvPasswordErrorInfo,
      @NonNull TextView tvPasswordRule, @NonNull TextView tvSetPassword,
      @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.btnFindpwdConfirm = btnFindpwdConfirm;
    this.etFindpwdCapt = etFindpwdCapt;
    this.etFindpwdNewPassword = etFindpwdNewPassword;
    this.ivClear = ivClear;
    this.tvAccount = tvAccount;
    this.tvCodeErrorInfo = tvCodeErrorInfo;
    this.tvGetVerifycode = tvGetVerifycode;
    this.tvPasswordErrorInfo = tvPasswordErrorInfo;
    this.tvPasswordRule = tvPasswordRule;
    this.tvSetPassword = tvSetPassword;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserFindPasswordStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserFindPasswordStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout_* attributes become LayoutParams suited to it;
    // false keeps the inflater from attaching, so it returns the layout's own root rather than
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_user_find_password_step_two, parent, false);
    // attachToParent true needs a non-null parent; the one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserFindPasswordStepTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so when a lookup returns null the break leaves id naming
    // that view for the message below. Lookups run in the order written and stop at the first
    // miss: if btn_findpwd_confirm is found but et_findpwd_capt is not, id is R.id.et_findpwd_capt
    // and the nine later views are never searched.
    missingId: {
      id = R.id.btn_findpwd_confirm;
      Button btnFindpwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnFindpwdConfirm == null) {
        break missingId;
      }

      id = R.id.et_findpwd_capt;
      AppCompatEditText etFindpwdCapt = ViewBindings.findChildViewById(rootView, id);
      if (etFindpwdCapt == null) {
        break missingId;
      }

      id = R.id.et_findpwd_new_password;
      AppCompatEditText etFindpwdNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etFindpwdNewPassword == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_code_error_info;
      TextView tvCodeErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_get_verifycode;
      TextView tvGetVerifycode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifycode == null) {
        break missingId;
      }

      id = R.id.tv_password_error_info;
      TextView tvPasswordErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_password_rule;
      TextView tvPasswordRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordRule == null) {
        break missingId;
      }

      id = R.id.tv_set_password;
      TextView tvSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPassword == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root of another type raises ClassCastException
      // rather than the missing-view message.
      return new FragmentUserFindPasswordStepTwoBinding((ScrollView) rootView, btnFindpwdConfirm,
          etFindpwdCapt, etFindpwdNewPassword, ivClear, tvAccount, tvCodeErrorInfo, tvGetVerifycode,
          tvPasswordErrorInfo, tvPasswordRule, tvSetPassword, tvVerify);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the exception
    // names the id as written in the layout XML rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
