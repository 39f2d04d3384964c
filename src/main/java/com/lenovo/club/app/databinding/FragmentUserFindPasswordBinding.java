/*
 * Binds a ScrollView root that holds one Button and one EditText. The inflate overloads build the
 * layout and delegate to bind, which finds both children by id before constructing. The same two
 * ids are also bound by FragmentUserFindPasswordStepOneBinding, but each bind searches only under
 * the root it is given.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentUserFindPasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnFindpwdNext;

  @NonNull
  public final EditText etFindpwdAccount;

  /**
   * Only bind calls this, after both children are found.
   */
  private FragmentUserFindPasswordBinding(@NonNull ScrollView rootView,
      @NonNull Button btnFindpwdNext, @NonNull EditText etFindpwdAccount) {
    this.rootView = rootView;
    this.btnFindpwdNext = btnFindpwdNext;
    this.etFindpwdAccount = etFindpwdAccount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater. parent must be
    // non-null when it is true.
    View root = inflater.inflate(R.layout.fragment_user_find_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserFindPasswordBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The button is checked before the text field, so if both are missing the message names
      // btn_findpwd_next.
      id = R.id.btn_findpwd_next;
      Button btnFindpwdNext = ViewBindings.findChildViewById(rootView, id);
      if (btnFindpwdNext == null) {
        break missingId;
      }

      id = R.id.et_findpwd_account;
      EditText etFindpwdAccount = ViewBindings.findChildViewById(rootView, id);
      if (etFindpwdAccount == null) {
        break missingId;
      }

      // The root cast runs after both lookups; a root that is not a ScrollView throws
      // ClassCastException here.
      return new FragmentUserFindPasswordBinding((ScrollView) rootView, btnFindpwdNext,
          etFindpwdAccount);
    }
    // id still holds the lookup that failed, which getResourceName turns into the name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
