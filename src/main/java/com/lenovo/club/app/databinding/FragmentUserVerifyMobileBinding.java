/*
 * Binds the fragment_user_verify_mobile layout to typed final fields, so callers can reach its
 * sixteen child views without repeated lookups. Both inflate methods end in bind, and bind also
 * accepts a root that was inflated elsewhere. bind looks up each child by resource id in a fixed
 * order and builds the object only when every lookup succeeds, so an instance never holds a null
 * view. The root must be a ScrollView, and getRoot returns that root.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentUserVerifyMobileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final AppCompatEditText etUsernameMobile;

  @NonNull
  public final AppCompatEditText etVercode;

  @NonNull
  public final ImageView ivMobile;

  @NonNull
  public final ImageView ivVercode;

  @NonNull
  public final LinearLayout llVerifyMobile;

  @NonNull
  public final RelativeLayout rlMobile;

  @NonNull
  public final RelativeLayout rlMobileView;

  @NonNull
  public final TextView tvChangeMobile;

  @NonNull
  public final TextView tvGetVerifycode;

  @NonNull
  public final AppCompatTextView tvMobile;

  @NonNull
  public final AppCompatTextView tvTips1;

  @NonNull
  public final AppCompatTextView tvTips2;

  @NonNull
  public final AppCompatTextView tvVerify;

  @NonNull
  public final View vLine;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores them.
   */
  private FragmentUserVerifyMobileBinding(@NonNull ScrollView rootView, @NonNull Button btnFinish,
      @NonNull EmptyLayout errorLayout, @NonNull AppCompatEditText etUsernameMobile,
      @NonNull AppCompatEditText etVercode, @NonNull ImageView ivMobile, @NonNull ImageView ivVercode,
      @NonNull LinearLayout llVerifyMobile, @NonNull RelativeLayout rlMobile,
      @NonNull RelativeLayout rlMobileView, @NonNull TextView tvChangeMobile,
      @NonNull TextView tvGetVerifycode, @NonNull AppCompatTextView tvMobile,
      @NonNull AppCompatTextView tvTips1, @NonNull AppCompatTextView tvTips2,
      @NonNull AppCompatTextView tvVerify, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.errorLayout = errorLayout;
    this.etUsernameMobile = etUsernameMobile;
    this.etVercode = etVercode;
    this.ivMobile = ivMobile;
    this.ivVercode = ivVercode;
    this.llVerifyMobile = llVerifyMobile;
    this.rlMobile = rlMobile;
    this.rlMobileView = rlMobileView;
    this.tvChangeMobile = tvChangeMobile;
    this.tvGetVerifycode = tvGetVerifycode;
    this.tvMobile = tvMobile;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvVerify = tvVerify;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserVerifyMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and gets no layout params from
    // a container; the caller must add it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserVerifyMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false stops it from
    // attaching. With true, inflate would return the parent instead of the layout's root, which
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_user_verify_mobile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserVerifyMobileBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    // id is declared outside the block so that after a break it still holds the id of the lookup
    // that failed.
    missingId: {
      id = R.id.btn_finish;
      // findChildViewById searches below rootView and returns null when no view has this id. Its
      // generic result is cast to the declared type, so a view of another class with this id fails
      // here with a ClassCastException.
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.et_username_mobile;
      AppCompatEditText etUsernameMobile = ViewBindings.findChildViewById(rootView, id);
      if (etUsernameMobile == null) {
        break missingId;
      }

      id = R.id.et_vercode;
      AppCompatEditText etVercode = ViewBindings.findChildViewById(rootView, id);
      if (etVercode == null) {
        break missingId;
      }

      id = R.id.iv_mobile;
      ImageView ivMobile = ViewBindings.findChildViewById(rootView, id);
      if (ivMobile == null) {
        break missingId;
      }

      id = R.id.iv_vercode;
      ImageView ivVercode = ViewBindings.findChildViewById(rootView, id);
      if (ivVercode == null) {
        break missingId;
      }

      id = R.id.ll_verify_mobile;
      LinearLayout llVerifyMobile = ViewBindings.findChildViewById(rootView, id);
      if (llVerifyMobile == null) {
        break missingId;
      }

      id = R.id.rl_mobile;
      RelativeLayout rlMobile = ViewBindings.findChildViewById(rootView, id);
      if (rlMobile == null) {
        break missingId;
      }

      id = R.id.rl_mobile_view;
      RelativeLayout rlMobileView = ViewBindings.findChildViewById(rootView, id);
      if (rlMobileView == null) {
        break missingId;
      }

      id = R.id.tv_change_mobile;
      TextView tvChangeMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMobile == null) {
        break missingId;
      }

      id = R.id.tv_get_verifycode;
      TextView tvGetVerifycode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifycode == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      AppCompatTextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_tips_1;
      AppCompatTextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips_2;
      AppCompatTextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      AppCompatTextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root fails here with a
      // ClassCastException, not with the missing-view error.
      return new FragmentUserVerifyMobileBinding((ScrollView) rootView, btnFinish, errorLayout,
          etUsernameMobile, etVercode, ivMobile, ivVercode, llVerifyMobile, rlMobile, rlMobileView,
          tvChangeMobile, tvGetVerifycode, tvMobile, tvTips1, tvTips2, tvVerify, vLine);
    }
    // Reached only through a break. For example, if btn_finish is found but error_layout is not,
    // id still equals R.id.error_layout. getResourceName turns it into a name of the form
    // package:id/error_layout, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
