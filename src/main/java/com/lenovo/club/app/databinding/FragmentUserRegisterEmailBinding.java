/*
 * Holds typed, non-null references to the views of the fragment_user_register_email layout: a
 * register Button, three EditText fields, an ImageView and a TextView, under a ScrollView root.
 * inflate creates the tree and hands it to bind; bind resolves all six children by id, stops at
 * the first missing one, and only then calls the private constructor, so callers can use every
 * field without null checks.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentUserRegisterEmailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsernameEmail;

  @NonNull
  public final EditText etVerifycode;

  @NonNull
  public final ImageView ivLocalVerifyCode;

  @NonNull
  public final TextView textView;

  private FragmentUserRegisterEmailBinding(@NonNull ScrollView rootView,
      @NonNull Button btnRegister, @NonNull EditText etPassword,
      @NonNull EditText etUsernameEmail, @NonNull EditText etVerifycode,
      @NonNull ImageView ivLocalVerifyCode, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etPassword = etPassword;
    this.etUsernameEmail = etUsernameEmail;
    this.etVerifycode = etVerifycode;
    this.ivLocalVerifyCode = ivLocalVerifyCode;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserRegisterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserRegisterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root LayoutParams for parent yet returns the
    // layout root itself, which is what bind needs; addView then attaches it only on request, so a
    // null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_user_register_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserRegisterEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving the block by break means a lookup failed, and id still holds that view's id; if
    // everything up to et_verifycode is found but iv_localVerifyCode is not, id is
    // R.id.iv_localVerifyCode and textView is never searched.
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username_email;
      EditText etUsernameEmail = ViewBindings.findChildViewById(rootView, id);
      if (etUsernameEmail == null) {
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

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a non-ScrollView root fails with ClassCastException
      // rather than the missing-view message.
      return new FragmentUserRegisterEmailBinding((ScrollView) rootView, btnRegister, etPassword,
          etUsernameEmail, etVerifycode, ivLocalVerifyCode, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
