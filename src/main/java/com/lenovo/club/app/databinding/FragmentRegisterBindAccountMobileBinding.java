/*
 * Holds typed references to the seven required views of the fragment_register_bind_account_mobile
 * layout under a ScrollView root: a Button, three AppCompatEditText fields, a RoundImageView, a
 * TextView and a plain View. An instance comes from inflate, which creates the tree and calls
 * bind, or from bind on a root inflated elsewhere. bind resolves every id before building the
 * holder, so a layout that lacks any of them fails at once with an exception naming the view,
 * instead of producing a holder with a null field.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.RoundImageView;

public final class FragmentRegisterBindAccountMobileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnBind;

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
  public final View vLine;

  /**
   * Takes the views bind has found; private so no instance can hold a null field.
   */
  private FragmentRegisterBindAccountMobileBinding(@NonNull ScrollView rootView,
      @NonNull Button btnBind, @NonNull AppCompatEditText etPassword,
      @NonNull AppCompatEditText etUserMobile, @NonNull AppCompatEditText etVercode,
      @NonNull RoundImageView ivUserPhoto, @NonNull TextView tvGetVerifycode, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.etPassword = etPassword;
    this.etUserMobile = etUserMobile;
    this.etVercode = etVercode;
    this.ivUserPhoto = ivUserPhoto;
    this.tvGetVerifycode = tvGetVerifycode;
    this.vLine = vLine;
  }

  /**
   * Returns the root typed as ScrollView, the type bind cast it to.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBindAccountMobileBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBindAccountMobileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater's return value as the new root rather than parent, so
    // bind gets the view it expects; the root is attached by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_register_bind_account_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBindAccountMobileBinding bind(@NonNull View rootView) {
    // id keeps the view id being looked up, so a missing view can be named in the exception.
    int id;
    // The seven lookups run in field order. If et_password is missing, the check after it breaks
    // out while id is R.id.et_password, and the later ids are never looked up.
    missingId: {
      id = R.id.btn_bind;
      Button btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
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

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new FragmentRegisterBindAccountMobileBinding((ScrollView) rootView, btnBind,
          etPassword, etUserMobile, etVercode, ivUserPhoto, tvGetVerifycode, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
