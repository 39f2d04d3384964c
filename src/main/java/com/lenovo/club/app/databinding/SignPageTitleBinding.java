/*
 * Binds the sign_page_title tree: a RelativeLayout root with two image views, a nested
 * RelativeLayout and two text views. inflate creates the tree and hands it to bind, which resolves
 * all five children in order and constructs the binding only when each one is present. The field
 * references are final and stay tied to the views found during bind.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class SignPageTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgSignBack;

  /**
   * A RelativeLayout nested under the root; bind requires it to be a descendant, so the root
   * itself does not satisfy this id.
   */
  @NonNull
  public final RelativeLayout rlSignHeadBg;

  @NonNull
  public final TextView tvHeadRule;

  @NonNull
  public final TextView tvSignTitle;

  private SignPageTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgSignBack, @NonNull RelativeLayout rlSignHeadBg,
      @NonNull TextView tvHeadRule, @NonNull TextView tvSignTitle) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgSignBack = imgSignBack;
    this.rlSignHeadBg = rlSignHeadBg;
    this.tvHeadRule = tvHeadRule;
    this.tvSignTitle = tvSignTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignPageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignPageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only; attachment, if requested, happens below
    // through addView.
    View root = inflater.inflate(R.layout.sign_page_title, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignPageTitleBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id set to the lookup that returned null and skips the constructor.
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_sign_back;
      ImageView imgSignBack = ViewBindings.findChildViewById(rootView, id);
      if (imgSignBack == null) {
        break missingId;
      }

      id = R.id.rl_sign_head_bg;
      RelativeLayout rlSignHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (rlSignHeadBg == null) {
        break missingId;
      }

      id = R.id.tv_head_rule;
      TextView tvHeadRule = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadRule == null) {
        break missingId;
      }

      // Last lookup; reaching it means the four before it all succeeded.
      id = R.id.tv_sign_title;
      TextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      return new SignPageTitleBinding((RelativeLayout) rootView, imgBg, imgSignBack, rlSignHeadBg,
          tvHeadRule, tvSignTitle);
    }
    // For example, if img_sign_back is missing, img_bg passes, id stays at R.id.img_sign_back, and
    // the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
