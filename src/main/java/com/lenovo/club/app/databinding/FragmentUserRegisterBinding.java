/*
 * Holds typed, non-null references to the views of the fragment_user_register layout: a register
 * Button, four EditText fields and an ImageView, under a ScrollView root. inflate creates the tree
 * and passes it to bind, which resolves all six children by id in a fixed order and only then
 * calls the private constructor, so no instance is ever built with a missing view.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentUserRegisterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etRePassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final EditText etVerifycode;

  @NonNull
  public final ImageView ivLocalVerifyCode;

  /**
   * Stores the views without checks; null safety comes entirely from bind, the only caller.
   */
  private FragmentUserRegisterBinding(@NonNull ScrollView rootView, @NonNull Button btnRegister,
      @NonNull EditText etPassword, @NonNull EditText etRePassword, @NonNull EditText etUsername,
      @NonNull EditText etVerifycode, @NonNull ImageView ivLocalVerifyCode) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etPassword = etPassword;
    this.etRePassword = etRePassword;
    this.etUsername = etUsername;
    this.etVerifycode = etVerifycode;
    this.ivLocalVerifyCode = ivLocalVerifyCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the root here; attaching is done by the addView below
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_user_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search so that, after a break, it holds the id of the first
    // view not found; with btn_register, et_password and et_re_password present but et_username
    // absent, id is R.id.et_username.
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      // R.id constants are shared across the app, so this is the same et_password id the login and
      // email register bindings look up; each search stays scoped to this rootView.
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_re_password;
      EditText etRePassword = ViewBindings.findChildViewById(rootView, id);
      if (etRePassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.et_verifycode;
      EditText etVerifycode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifycode == null) {
        break missingId;
      }

      id = R.id.iv_localVerifyCode;
      ImageView ivLocalVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalVerifyCode == null) {
        break missingId;
      }

      return new FragmentUserRegisterBinding((ScrollView) rootView, btnRegister, etPassword,
          etRePassword, etUsername, etVerifycode, ivLocalVerifyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
