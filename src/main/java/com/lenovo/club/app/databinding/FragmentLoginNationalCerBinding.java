/*
 * Wraps the fragment_login_national_cer layout, a ScrollView root with six required children, in a
 * holder of typed final fields. Both inflate overloads build the view tree and pass its root to
 * bind. bind either returns the holder or throws NullPointerException naming the first child it
 * could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentLoginNationalCerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbxAgreeDeclaration;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvLoginMore;

  @NonNull
  public final TextView tvUseTips;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so every instance passes through bind's null checks and no field is ever null.
   */
  private FragmentLoginNationalCerBinding(@NonNull ScrollView rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbxAgreeDeclaration, @NonNull ImageView ivLogo,
      @NonNull TextView tvLoginMore, @NonNull TextView tvUseTips, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbxAgreeDeclaration = cbxAgreeDeclaration;
    this.ivLogo = ivLogo;
    this.tvLoginMore = tvLoginMore;
    this.tvUseTips = tvUseTips;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginNationalCerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the returned root stays detached and its layout_
    // attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginNationalCerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_national_cer, parent, false);
    // Attaching happens here rather than inside inflate so the root, not parent, reaches bind; a
    // true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginNationalCerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id always holds the id of the latest lookup, so breaking out of this block carries the
    // absent child's id to the error message below.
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

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_login_more;
      TextView tvLoginMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginMore == null) {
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

      // Casting to ScrollView assumes bind receives the layout's root; passing another view type
      // throws ClassCastException.
      return new FragmentLoginNationalCerBinding((ScrollView) rootView, btnLogin,
          cbxAgreeDeclaration, ivLogo, tvLoginMore, tvUseTips, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
