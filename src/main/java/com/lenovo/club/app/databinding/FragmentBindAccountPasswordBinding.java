/*
 * Binds the account-password binding layout, whose root is a ScrollView, to four typed fields: a
 * button, a password input, a round image view and a linear layout. Both inflate overloads funnel
 * into bind, which checks the four ids in order and throws with the resource name of the first one
 * missing. An instance exists only after every lookup has succeeded.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.RoundImageView;

public final class FragmentBindAccountPasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final RoundImageView ivUserPhoto;

  @NonNull
  public final LinearLayout llUsername;

  private FragmentBindAccountPasswordBinding(@NonNull ScrollView rootView, @NonNull Button btnBind,
      @NonNull AppCompatEditText etPassword, @NonNull RoundImageView ivUserPhoto,
      @NonNull LinearLayout llUsername) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.etPassword = etPassword;
    this.ivUserPhoto = ivUserPhoto;
    this.llUsername = llUsername;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindAccountPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and added to the parent by hand, so the returned binding's
   * root is the layout itself, never the parent; attaching with a null parent throws.
   */
  @NonNull
  public static FragmentBindAccountPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bind_account_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindAccountPasswordBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips straight to the error path with id still holding that lookup's
    // id; for example, a missing iv_user_photo is reported even when ll_username is also absent,
    // because it is checked first.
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

      id = R.id.iv_user_photo;
      RoundImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.ll_username;
      LinearLayout llUsername = ViewBindings.findChildViewById(rootView, id);
      if (llUsername == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all four lookups pass and throws if the root is some
      // other class.
      return new FragmentBindAccountPasswordBinding((ScrollView) rootView, btnBind, etPassword,
          ivUserPhoto, llUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
