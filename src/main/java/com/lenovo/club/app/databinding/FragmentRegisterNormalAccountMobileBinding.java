/*
 * Turns the layout R.layout.fragment_register_normal_account_mobile into a typed object that holds
 * its ScrollView root and fourteen child views as final fields. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each id under the root and calls the private
 * constructor only once all fourteen are found. If any id is absent, bind throws a
 * NullPointerException naming that id rather than returning a partly filled object.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentRegisterNormalAccountMobileBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ScrollView, so the layout's top element must be a
   * ScrollView; otherwise bind throws a ClassCastException after the id checks have passed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox cbxAgreeDeclaration;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etUserMobile;

  @NonNull
  public final AppCompatEditText etVercode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvGetVerifycode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPasswordRule;

  @NonNull
  public final TextView tvPrivacyProtocol;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvUseLegal;

  @NonNull
  public final TextView tvUseTips;

  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, and every argument has already been checked non-null. Six parameters
   * share the TextView type, so their order must match bind's return statement exactly or fields
   * would hold the wrong views.
   */
  private FragmentRegisterNormalAccountMobileBinding(@NonNull ScrollView rootView,
      @NonNull Button btnRegister, @NonNull CheckBox cbxAgreeDeclaration,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etUserMobile,
      @NonNull AppCompatEditText etVercode, @NonNull ImageView ivLogo,
      @NonNull TextView tvGetVerifycode, @NonNull TextView tvLogin, @NonNull TextView tvPasswordRule,
      @NonNull TextView tvPrivacyProtocol, @NonNull TextView tvTag, @NonNull TextView tvUseLegal,
      @NonNull TextView tvUseTips, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.cbxAgreeDeclaration = cbxAgreeDeclaration;
    this.etPassword = etPassword;
    this.etUserMobile = etUserMobile;
    this.etVercode = etVercode;
    this.ivLogo = ivLogo;
    this.tvGetVerifycode = tvGetVerifycode;
    this.tvLogin = tvLogin;
    this.tvPasswordRule = tvPasswordRule;
    this.tvPrivacyProtocol = tvPrivacyProtocol;
    this.tvTag = tvTag;
    this.tvUseLegal = tvUseLegal;
    this.tvUseTips = tvUseTips;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterNormalAccountMobileBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached
    // until the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterNormalAccountMobileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns the
    // ScrollView itself rather than the parent. Attaching then happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register_normal_account_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterNormalAccountMobileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so at a break id holds the first missing view in
    // this order. For example, if btn_register is found but cbx_agree_declaration is not, the
    // second check breaks and cbx_agree_declaration is reported.
    missingId: {
      id = R.id.btn_register;
      // findChildViewById returns null when no view under rootView has the id, and that null is
      // what each check tests.
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cbx_agree_declaration;
      CheckBox cbxAgreeDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (cbxAgreeDeclaration == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_user_mobile;
      AppCompatEditText etUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (etUserMobile == null) {
        break missingId;
      }

      id = R.id.et_vercode;
      AppCompatEditText etVercode = ViewBindings.findChildViewById(rootView, id);
      if (etVercode == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_get_verifycode;
      TextView tvGetVerifycode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifycode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_password_rule;
      TextView tvPasswordRule = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordRule == null) {
        break missingId;
      }

      id = R.id.tv_privacy_protocol;
      TextView tvPrivacyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_use_legal;
      TextView tvUseLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvUseLegal == null) {
        break missingId;
      }

      id = R.id.tv_use_tips;
      TextView tvUseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTips == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views.
      return new FragmentRegisterNormalAccountMobileBinding((ScrollView) rootView, btnRegister,
          cbxAgreeDeclaration, etPassword, etUserMobile, etVercode, ivLogo, tvGetVerifycode,
          tvLogin, tvPasswordRule, tvPrivacyProtocol, tvTag, tvUseLegal, tvUseTips, vLine);
    }
    // Runs only after a break and turns the stored numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
