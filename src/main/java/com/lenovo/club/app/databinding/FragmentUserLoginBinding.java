/*
 * Holds typed, non-null references to the views of the fragment_user_login layout: a login Button,
 * username and password AppCompatEditText fields, a TextView and a LinearLayout, under a
 * ScrollView root. inflate creates the tree and passes it to bind, which finds all five children
 * by id before the private constructor runs; a missing child throws instead of yielding a partly
 * filled object.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentUserLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etUsername;

  @NonNull
  public final TextView tvFindPwd;

  /**
   * Typed as LinearLayout, not TextView, so text setters are not available on it without a cast.
   */
  @NonNull
  public final LinearLayout tvLoginRegister;

  private FragmentUserLoginBinding(@NonNull ScrollView rootView, @NonNull Button btnLogin,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etUsername,
      @NonNull TextView tvFindPwd, @NonNull LinearLayout tvLoginRegister) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.tvFindPwd = tvFindPwd;
    this.tvLoginRegister = tvLoginRegister;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root LayoutParams for that parent
    // but returns the layout's own root; addView below attaches it only when asked, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_user_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to the view just searched; if btn_login and
    // et_password are found but et_username is not, the message names et_username.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      AppCompatEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.tv_findPwd;
      TextView tvFindPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvFindPwd == null) {
        break missingId;
      }

      id = R.id.tv_login_register;
      LinearLayout tvLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRegister == null) {
        break missingId;
      }

      return new FragmentUserLoginBinding((ScrollView) rootView, btnLogin, etPassword, etUsername,
          tvFindPwd, tvLoginRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
