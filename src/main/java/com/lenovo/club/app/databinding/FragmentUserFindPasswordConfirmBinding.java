/*
 * Binds a ScrollView root with a confirm Button, two EditTexts and a TextView. inflate builds the
 * layout and passes the root to bind. bind requires all four children, in a fixed order, before it
 * calls the private constructor, and throws naming the first missing id otherwise. A caller can
 * also call bind directly on an already inflated root of this layout.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentUserFindPasswordConfirmBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnFindpwdConfirm;

  @NonNull
  public final EditText etFindpwdCapt;

  @NonNull
  public final EditText etFindpwdNewPassword;

  @NonNull
  public final TextView tvFindpwdAccount;

  /**
   * Private and reached only through bind, so every field is non-null once constructed.
   */
  private FragmentUserFindPasswordConfirmBinding(@NonNull ScrollView rootView,
      @NonNull Button btnFindpwdConfirm, @NonNull EditText etFindpwdCapt,
      @NonNull EditText etFindpwdNewPassword, @NonNull TextView tvFindpwdAccount) {
    this.rootView = rootView;
    this.btnFindpwdConfirm = btnFindpwdConfirm;
    this.etFindpwdCapt = etFindpwdCapt;
    this.etFindpwdNewPassword = etFindpwdNewPassword;
    this.tvFindpwdAccount = tvFindpwdAccount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserFindPasswordConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserFindPasswordConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params of the parent's type. Attaching is left to
    // addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_user_find_password_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserFindPasswordConfirmBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Checked in the order button, code field, new-password field, account text. Example: with
      // both EditTexts missing, the break happens at et_findpwd_capt, so that id is reported.
      id = R.id.btn_findpwd_confirm;
      Button btnFindpwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnFindpwdConfirm == null) {
        break missingId;
      }

      id = R.id.et_findpwd_capt;
      EditText etFindpwdCapt = ViewBindings.findChildViewById(rootView, id);
      if (etFindpwdCapt == null) {
        break missingId;
      }

      id = R.id.et_findpwd_new_password;
      EditText etFindpwdNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etFindpwdNewPassword == null) {
        break missingId;
      }

      id = R.id.tv_findpwd_account;
      TextView tvFindpwdAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFindpwdAccount == null) {
        break missingId;
      }

      // The ScrollView cast happens only after the four children are found. Another root type
      // throws ClassCastException rather than the missing-view error.
      return new FragmentUserFindPasswordConfirmBinding((ScrollView) rootView, btnFindpwdConfirm,
          etFindpwdCapt, etFindpwdNewPassword, tvFindpwdAccount);
    }
    // getResourceName maps the id held at the break to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
