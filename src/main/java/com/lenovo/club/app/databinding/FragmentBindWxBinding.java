/*
 * Holds typed, final references to the eight views of the fragment_bind_wx layout, so callers use
 * its button, checkbox, two edit texts, round image and text views without their own lookups.
 * Callers either inflate the layout with one of the two inflate methods or pass an already
 * inflated view to bind. Both routes end in bind, which resolves each child by id and builds the
 * holder only when all eight are found. getRoot returns the ScrollView that holds them.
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

public final class FragmentBindWxBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final CheckBox cbxAgreeDeclaration;

  @NonNull
  public final AppCompatEditText etUsername;

  @NonNull
  public final AppCompatEditText etVercode;

  @NonNull
  public final RoundImageView ivUserPhoto;

  @NonNull
  public final TextView tvGetVerifycode;

  @NonNull
  public final TextView tvUseTips;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private FragmentBindWxBinding(@NonNull ScrollView rootView, @NonNull Button btnBind,
      @NonNull CheckBox cbxAgreeDeclaration, @NonNull AppCompatEditText etUsername,
      @NonNull AppCompatEditText etVercode, @NonNull RoundImageView ivUserPhoto,
      @NonNull TextView tvGetVerifycode, @NonNull TextView tvUseTips, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.cbxAgreeDeclaration = cbxAgreeDeclaration;
    this.etUsername = etUsername;
    this.etVercode = etVercode;
    this.ivUserPhoto = ivUserPhoto;
    this.tvGetVerifycode = tvGetVerifycode;
    this.tvUseTips = tvUseTips;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindWxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so the inflater can size layout params from
    // it while attaching is decided below; attaching here instead would make inflate return the
    // parent, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_bind_wx, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindWxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break carries the failing id out. For
    // example, if btn_bind and cbx_agree_declaration resolve but et_username does not, id ends as
    // R.id.et_username and the last five views are never searched.
    missingId: {
      id = R.id.btn_bind;
      Button btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.cbx_agree_declaration;
      CheckBox cbxAgreeDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (cbxAgreeDeclaration == null) {
        break missingId;
      }

      id = R.id.et_username;
      AppCompatEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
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

      // Reached only when all eight lookups succeeded; the cast requires the layout root to be a
      // ScrollView and throws ClassCastException otherwise.
      return new FragmentBindWxBinding((ScrollView) rootView, btnBind, cbxAgreeDeclaration,
          etUsername, etVercode, ivUserPhoto, tvGetVerifycode, tvUseTips, vLine);
    }
    // Turns the numeric id into its full package:id/entry resource name so the exception message
    // names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
