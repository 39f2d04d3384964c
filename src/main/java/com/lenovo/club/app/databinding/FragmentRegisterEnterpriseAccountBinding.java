/*
 * Holds typed references to the sixteen required views of the fragment_register_enterprise_account
 * layout under a ScrollView root: a Button, a CheckBox, six AppCompatEditText fields, a
 * RoundImageView, six TextViews and a plain View. inflate builds the view tree from the layout and
 * passes its root to bind, and bind can also be called on a root obtained another way. bind looks
 * up all sixteen ids in a fixed order and creates the holder only after every lookup succeeds. As
 * a result, each public field is non-null for the life of the holder, and callers read the fields
 * directly.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.RoundImageView;

/**
 * Every field is final and set once in the constructor, so the holder always refers to the views
 * of the single root it was bound to.
 */
public final class FragmentRegisterEnterpriseAccountBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final CheckBox cbxAgreeDeclaration;

  @NonNull
  public final AppCompatEditText etEnterpriseAccount;

  @NonNull
  public final AppCompatEditText etEnterpriseName;

  @NonNull
  public final AppCompatEditText etEnterpriseTaxNumber;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etUserMobile;

  @NonNull
  public final AppCompatEditText etVercode;

  @NonNull
  public final RoundImageView ivUserPhoto;

  @NonNull
  public final TextView tvGetVerifycode;

  @NonNull
  public final TextView tvLogin;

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
   * Private: the only caller is bind, which passes views already checked for null. Six arguments
   * share the type AppCompatEditText, so a swapped pair would still compile and would bind the
   * wrong fields.
   */
  private FragmentRegisterEnterpriseAccountBinding(@NonNull ScrollView rootView,
      @NonNull Button btnApply, @NonNull CheckBox cbxAgreeDeclaration,
      @NonNull AppCompatEditText etEnterpriseAccount,
      @NonNull AppCompatEditText etEnterpriseName,
      @NonNull AppCompatEditText etEnterpriseTaxNumber, @NonNull AppCompatEditText etPassword,
      @NonNull AppCompatEditText etUserMobile, @NonNull AppCompatEditText etVercode,
      @NonNull RoundImageView ivUserPhoto, @NonNull TextView tvGetVerifycode,
      @NonNull TextView tvLogin, @NonNull TextView tvPrivacyProtocol, @NonNull TextView tvTag,
      @NonNull TextView tvUseLegal, @NonNull TextView tvUseTips, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.cbxAgreeDeclaration = cbxAgreeDeclaration;
    this.etEnterpriseAccount = etEnterpriseAccount;
    this.etEnterpriseName = etEnterpriseName;
    this.etEnterpriseTaxNumber = etEnterpriseTaxNumber;
    this.etPassword = etPassword;
    this.etUserMobile = etUserMobile;
    this.etVercode = etVercode;
    this.ivUserPhoto = ivUserPhoto;
    this.tvGetVerifycode = tvGetVerifycode;
    this.tvLogin = tvLogin;
    this.tvPrivacyProtocol = tvPrivacyProtocol;
    this.tvTag = tvTag;
    this.tvUseLegal = tvUseLegal;
    this.tvUseTips = tvUseTips;
    this.vLine = vLine;
  }

  /**
   * Covariant override of ViewBinding.getRoot, returning the ScrollView that bind cast the root
   * to.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterEnterpriseAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters from a container are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterEnterpriseAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, because it would then return parent instead of the new
    // root. Attaching happens below when requested, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_register_enterprise_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterEnterpriseAccountBinding bind(@NonNull View rootView) {
    // id keeps the view id being looked up, so a missing view can be named in the exception.
    int id;
    // Each block sets id before its lookup, so a break leaves id on the view that was not found.
    // With sixteen ids in sequence, the first missing one stops the search; for instance, a layout
    // lacking tv_tag fails after twelve successful lookups and names tv_tag.
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.cbx_agree_declaration;
      CheckBox cbxAgreeDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (cbxAgreeDeclaration == null) {
        break missingId;
      }

      id = R.id.et_enterprise_account;
      AppCompatEditText etEnterpriseAccount = ViewBindings.findChildViewById(rootView, id);
      if (etEnterpriseAccount == null) {
        break missingId;
      }

      id = R.id.et_enterprise_name;
      AppCompatEditText etEnterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (etEnterpriseName == null) {
        break missingId;
      }

      id = R.id.et_enterprise_tax_number;
      AppCompatEditText etEnterpriseTaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (etEnterpriseTaxNumber == null) {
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

      id = R.id.iv_user_photo;
      RoundImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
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

      // Reached only when all sixteen lookups returned non-null views; the cast throws
      // ClassCastException if the root is not a ScrollView.
      return new FragmentRegisterEnterpriseAccountBinding((ScrollView) rootView, btnApply,
          cbxAgreeDeclaration, etEnterpriseAccount, etEnterpriseName, etEnterpriseTaxNumber,
          etPassword, etUserMobile, etVercode, ivUserPhoto, tvGetVerifycode, tvLogin,
          tvPrivacyProtocol, tvTag, tvUseLegal, tvUseTips, vLine);
    }
    // getResourceName turns the id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
