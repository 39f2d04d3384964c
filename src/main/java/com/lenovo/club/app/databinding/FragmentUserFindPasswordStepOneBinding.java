/*
 * Binds a ScrollView root with a Button, an EditText, a clear ImageView and two TextViews. Both
 * inflate overloads build the layout and delegate to bind. bind looks up the five ids in order and
 * constructs the binding only when all are present, so its fields are never null. It shares
 * btn_findpwd_next and et_findpwd_account with FragmentUserFindPasswordBinding, but looks them up
 * only under its own root.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentUserFindPasswordStepOneBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnFindpwdNext;

  @NonNull
  public final EditText etFindpwdAccount;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvErrorInfo;

  /**
   * Only bind calls this, and only once every lookup has returned a view.
   */
  private FragmentUserFindPasswordStepOneBinding(@NonNull ScrollView rootView,
      @NonNull Button btnFindpwdNext, @NonNull EditText etFindpwdAccount,
      @NonNull ImageView ivClear, @NonNull TextView tvDesc, @NonNull TextView tvErrorInfo) {
    this.rootView = rootView;
    this.btnFindpwdNext = btnFindpwdNext;
    this.etFindpwdAccount = etFindpwdAccount;
    this.ivClear = ivClear;
    this.tvDesc = tvDesc;
    this.tvErrorInfo = tvErrorInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserFindPasswordStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent-based layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserFindPasswordStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. The addView step does, and a true attachToParent needs a
    // non-null parent there.
    View root = inflater.inflate(R.layout.fragment_user_find_password_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserFindPasswordStepOneBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // These lookups run in order. If several views are missing, the exception names the first,
      // here btn_findpwd_next.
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

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      // tvDesc and tvErrorInfo share the TextView type but are told apart only by their ids.
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_error_info;
      TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root that is not a ScrollView
      // throws ClassCastException here.
      return new FragmentUserFindPasswordStepOneBinding((ScrollView) rootView, btnFindpwdNext,
          etFindpwdAccount, ivClear, tvDesc, tvErrorInfo);
    }
    // Example: if only tv_error_info is absent, the first four checks pass, id is
    // R.id.tv_error_info, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
