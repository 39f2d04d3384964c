/*
 * Binds dialog_live_intercept_login_two to a Button, an ImageView, a LinearLayout and two
 * TextViews under a ConstraintLayout root. inflate builds the tree from the layout resource and
 * passes its root to bind. bind finds all five children by id before the private constructor
 * stores them, so a binding only exists once every child has been found. The first absent child
 * ends binding with a NullPointerException naming its id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogLiveInterceptLoginTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llBenefits;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DialogLiveInterceptLoginTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLogin, @NonNull ImageView ivAvatar, @NonNull LinearLayout llBenefits,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ivAvatar = ivAvatar;
    this.llBenefits = llBenefits;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed more narrowly than ViewBinding
   * requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root gets no LayoutParams from a parent at this
   * point.
   */
  @NonNull
  public static DialogLiveInterceptLoginTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveInterceptLoginTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. Doing so would make the inflater return the parent, and
    // bind would then search the parent instead of the layout root. Attaching is handled just
    // below.
    View root = inflater.inflate(R.layout.dialog_live_intercept_login_two, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btn_login, iv_avatar, ll_benefits, tv_subtitle and tv_title in that order. For
   * example, if a layout lacks both tv_subtitle and tv_title, the fourth check breaks out first
   * and the message names tv_subtitle, while tv_title is never looked up.
   */
  @NonNull
  public static DialogLiveInterceptLoginTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_benefits;
      LinearLayout llBenefits = ViewBindings.findChildViewById(rootView, id);
      if (llBenefits == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new DialogLiveInterceptLoginTwoBinding((ConstraintLayout) rootView, btnLogin, ivAvatar,
          llBenefits, tvSubtitle, tvTitle);
    }
    // Converts the int id left by the break into its resource name, so the exception text
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
