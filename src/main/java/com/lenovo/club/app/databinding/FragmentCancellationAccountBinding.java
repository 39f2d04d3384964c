/*
 * Holds typed references to the fourteen named views of the fragment_cancellation_account layout,
 * plus its RelativeLayout root. Callers get an instance from inflate, which inflates the layout,
 * optionally attaches it to a parent and passes the root to bind, or they call bind directly on an
 * existing root. Bind checks every id in field order and builds the binding only when all fourteen
 * are present. Because the constructor is private, bind is the only path to an instance, so every
 * public field on a returned binding refers to a real view inside this root.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentCancellationAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etVercode;

  @NonNull
  public final FrameLayout flInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final LinearLayout llVerifyCode;

  /**
   * rlChange is a RelativeLayout inside the hierarchy, separate from the root, which is also a
   * RelativeLayout but is kept in rootView.
   */
  @NonNull
  public final RelativeLayout rlChange;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvGetVerifycode;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  /**
   * Parameter order here must match the argument order in bind's call, since several parameters
   * share a type and a swap would still compile.
   */
  private FragmentCancellationAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNext, @NonNull AppCompatEditText etPassword,
      @NonNull AppCompatEditText etVercode, @NonNull FrameLayout flInput,
      @NonNull ImageView ivClear, @NonNull ImageView ivLogo, @NonNull LinearLayout llPassword,
      @NonNull LinearLayout llVerifyCode, @NonNull RelativeLayout rlChange,
      @NonNull TextView tvChange, @NonNull TextView tvGetVerifycode, @NonNull TextView tvMobile,
      @NonNull TextView tvTitle, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etPassword = etPassword;
    this.etVercode = etVercode;
    this.flInput = flInput;
    this.ivClear = ivClear;
    this.ivLogo = ivLogo;
    this.llPassword = llPassword;
    this.llVerifyCode = llVerifyCode;
    this.rlChange = rlChange;
    this.tvChange = tvChange;
    this.tvGetVerifycode = tvGetVerifycode;
    this.tvMobile = tvMobile;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancellationAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancellationAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; attaching is
    // handled by the next step.
    View root = inflater.inflate(R.layout.fragment_cancellation_account, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancellationAccountBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_next;
      // findChildViewById is generic, so its result is cast to the variable's type; a view of
      // another class under this id throws ClassCastException instead of counting as missing.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_password;
      // Both text inputs are AppCompatEditText, so the layout must declare that class or a
      // subclass of it for these ids.
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_vercode;
      AppCompatEditText etVercode = ViewBindings.findChildViewById(rootView, id);
      if (etVercode == null) {
        break missingId;
      }

      id = R.id.fl_input;
      FrameLayout flInput = ViewBindings.findChildViewById(rootView, id);
      if (flInput == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_verifyCode;
      LinearLayout llVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyCode == null) {
        break missingId;
      }

      id = R.id.rl_change;
      RelativeLayout rlChange = ViewBindings.findChildViewById(rootView, id);
      if (rlChange == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_get_verifycode;
      TextView tvGetVerifycode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifycode == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only after all fourteen checks pass; the root must be a RelativeLayout, or the
      // cast throws.
      return new FragmentCancellationAccountBinding((RelativeLayout) rootView, btnNext, etPassword,
          etVercode, flInput, ivClear, ivLogo, llPassword, llVerifyCode, rlChange, tvChange,
          tvGetVerifycode, tvMobile, tvTitle, tvUsername);
    }
    // For example, if every view but tv_username exists, thirteen lookups succeed, the last one
    // breaks out, and id still holds R.id.tv_username, which is resolved to its name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
