/*
 * Wraps the fragment_login_face layout, whose root is a ScrollView, in typed references to five
 * children. inflate builds the tree and hands the root to bind. bind verifies each child and
 * returns an immutable holder, or throws NullPointerException naming the first child not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.RoundImageView;

public final class FragmentLoginFaceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final RoundImageView ivUserPhoto;

  @NonNull
  public final TextView tvChangeAccount;

  @NonNull
  public final TextView tvLoginMore;

  @NonNull
  public final TextView tvUsername;

  /**
   * Reached only from bind, so every field is set once to a verified non-null view.
   */
  private FragmentLoginFaceBinding(@NonNull ScrollView rootView, @NonNull Button btnLogin,
      @NonNull RoundImageView ivUserPhoto, @NonNull TextView tvChangeAccount,
      @NonNull TextView tvLoginMore, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ivUserPhoto = ivUserPhoto;
    this.tvChangeAccount = tvChangeAccount;
    this.tvLoginMore = tvLoginMore;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false: letting the inflater attach would make it return parent
    // rather than the inflated root, and bind needs the root. The parent is still passed so layout
    // parameters for the root are generated.
    View root = inflater.inflate(R.layout.fragment_login_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginFaceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The first null result breaks out with id left at that child's id, skipping the rest; e.g. a
    // missing iv_user_photo stops before tv_change_account is looked up.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.iv_user_photo;
      RoundImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.tv_change_account;
      TextView tvChangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAccount == null) {
        break missingId;
      }

      id = R.id.tv_login_more;
      TextView tvLoginMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginMore == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new FragmentLoginFaceBinding((ScrollView) rootView, btnLogin, ivUserPhoto,
          tvChangeAccount, tvLoginMore, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
