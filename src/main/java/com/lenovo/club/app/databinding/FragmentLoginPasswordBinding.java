/*
 * Wraps the fragment_login_password layout, a ScrollView root with nineteen required children, in
 * a holder of typed final fields. Both inflate overloads build the tree and pass its root to bind.
 * bind looks the children up one by one and either returns the holder or throws
 * NullPointerException naming the first one missing. The holder keeps no state beyond these view
 * references and has no behaviour of its own.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentLoginPasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbxAgreeDeclaration;

  /**
   * Typed as AppCompatEditText, so the view with id et_password must be that class or a subclass;
   * otherwise bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etUsername;

  @NonNull
  public final FrameLayout flThird;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivNationalCer;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivSina;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final LinearLayout llUsername;

  @NonNull
  public final TextView tvLoginFindPwd;

  @NonNull
  public final TextView tvLoginMore;

  @NonNull
  public final TextView tvPrivacyProtocol;

  @NonNull
  public final TextView tvUseLegal;

  @NonNull
  public final TextView tvUseTips;

  @NonNull
  public final TextView tvUsername;

  /**
   * Declared as plain View, so any view type under v_line satisfies the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View vLine;

  /**
   * Argument order must match the call at the end of bind; several neighbours share a type
   * (ImageView, TextView), so a swap among them would still compile.
   */
  private FragmentLoginPasswordBinding(@NonNull ScrollView rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbxAgreeDeclaration, @NonNull AppCompatEditText etPassword,
      @NonNull AppCompatEditText etUsername, @NonNull FrameLayout flThird, @NonNull ImageView ivLogo,
      @NonNull ImageView ivNationalCer, @NonNull ImageView ivQq, @NonNull ImageView ivSina,
      @NonNull ImageView ivWechat, @NonNull LinearLayout llThird,
      @NonNull LinearLayout llUsername, @NonNull TextView tvLoginFindPwd,
      @NonNull TextView tvLoginMore, @NonNull TextView tvPrivacyProtocol,
      @NonNull TextView tvUseLegal, @NonNull TextView tvUseTips, @NonNull TextView tvUsername,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbxAgreeDeclaration = cbxAgreeDeclaration;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.flThird = flThird;
    this.ivLogo = ivLogo;
    this.ivNationalCer = ivNationalCer;
    this.ivQq = ivQq;
    this.ivSina = ivSina;
    this.ivWechat = ivWechat;
    this.llThird = llThird;
    this.llUsername = llUsername;
    this.tvLoginFindPwd = tvLoginFindPwd;
    this.tvLoginMore = tvLoginMore;
    this.tvPrivacyProtocol = tvPrivacyProtocol;
    this.tvUseLegal = tvUseLegal;
    this.tvUseTips = tvUseTips;
    this.tvUsername = tvUsername;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView every time; the binding never replaces its root.
    return rootView;
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached, and its layout_ attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return parent
    // instead of the inflated root that bind expects; the parent still lets the root's
    // LayoutParams be built. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Nineteen lookups run in order, each overwriting id before it searches, so a break leaves id
    // naming the child that failed. With both tv_use_legal and v_line absent, the tv_use_legal
    // check breaks first and the message names only it.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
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

      id = R.id.et_username;
      AppCompatEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.fl_third;
      FrameLayout flThird = ViewBindings.findChildViewById(rootView, id);
      if (flThird == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_national_cer;
      ImageView ivNationalCer = ViewBindings.findChildViewById(rootView, id);
      if (ivNationalCer == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = ViewBindings.findChildViewById(rootView, id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_sina;
      ImageView ivSina = ViewBindings.findChildViewById(rootView, id);
      if (ivSina == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_third;
      LinearLayout llThird = ViewBindings.findChildViewById(rootView, id);
      if (llThird == null) {
        break missingId;
      }

      id = R.id.ll_username;
      LinearLayout llUsername = ViewBindings.findChildViewById(rootView, id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.tv_login_findPwd;
      TextView tvLoginFindPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginFindPwd == null) {
        break missingId;
      }

      id = R.id.tv_login_more;
      TextView tvLoginMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginMore == null) {
        break missingId;
      }

      id = R.id.tv_privacy_protocol;
      TextView tvPrivacyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyProtocol == null) {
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

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Casting to ScrollView assumes rootView is the layout root; a different view type throws
      // ClassCastException even though every child was found.
      return new FragmentLoginPasswordBinding((ScrollView) rootView, btnLogin, cbxAgreeDeclaration,
          etPassword, etUsername, flThird, ivLogo, ivNationalCer, ivQq, ivSina, ivWechat, llThird,
          llUsername, tvLoginFindPwd, tvLoginMore, tvPrivacyProtocol, tvUseLegal, tvUseTips,
          tvUsername, vLine);
    }
    // Only reached by a break; getResourceName renders the id as package:id/name, so a failed
    // et_password lookup gives a message ending in :id/et_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
