/*
 * Gives typed access to the invite-home layout's image, text and scroll views. inflate creates the
 * layout and passes the new root to bind. bind finds each required view by id, in alphabetical
 * order, and throws on the first one that is absent. Only a complete set of views reaches the
 * private constructor, so every public field of a returned instance is non-null.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentInviteHomeBinding implements ViewBinding {
  /**
   * Private top-level view, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgBigBg;

  @NonNull
  public final ImageView imgInviteEnd;

  @NonNull
  public final ImageView imgRedPackageAmount;

  @NonNull
  public final ImageView imgRedPackageBg;

  @NonNull
  public final TextView tvRedPackageBtn;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSubview;

  @NonNull
  public final NestedScrollView weatherLayout;

  /**
   * Only bind calls this, and only after all nine lookups have succeeded.
   */
  private FragmentInviteHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgBigBg, @NonNull ImageView imgInviteEnd,
      @NonNull ImageView imgRedPackageAmount, @NonNull ImageView imgRedPackageBg,
      @NonNull TextView tvRedPackageBtn, @NonNull TextView tvRule, @NonNull TextView tvSubview,
      @NonNull NestedScrollView weatherLayout) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgBigBg = imgBigBg;
    this.imgInviteEnd = imgInviteEnd;
    this.imgRedPackageAmount = imgRedPackageAmount;
    this.imgRedPackageBg = imgRedPackageBg;
    this.tvRedPackageBtn = tvRedPackageBtn;
    this.tvRule = tvRule;
    this.tvSubview = tvSubview;
    this.weatherLayout = weatherLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the new root, which is what bind must search.
    // Attaching is done manually below, and it requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_invite_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteHomeBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, control breaks to the throw after this block with id still set to the
    // view that was not found. For example, if img_big_bg is missing, img_bg has already been
    // found and the error names img_big_bg.
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_big_bg;
      ImageView imgBigBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBigBg == null) {
        break missingId;
      }

      id = R.id.img_invite_end;
      ImageView imgInviteEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgInviteEnd == null) {
        break missingId;
      }

      id = R.id.img_red_package_amount;
      ImageView imgRedPackageAmount = ViewBindings.findChildViewById(rootView, id);
      if (imgRedPackageAmount == null) {
        break missingId;
      }

      id = R.id.img_red_package_bg;
      ImageView imgRedPackageBg = ViewBindings.findChildViewById(rootView, id);
      if (imgRedPackageBg == null) {
        break missingId;
      }

      id = R.id.tv_red_package_btn;
      TextView tvRedPackageBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPackageBtn == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_subview;
      TextView tvSubview = ViewBindings.findChildViewById(rootView, id);
      if (tvSubview == null) {
        break missingId;
      }

      id = R.id.weather_layout;
      NestedScrollView weatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherLayout == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root element is not a RelativeLayout.
      return new FragmentInviteHomeBinding((RelativeLayout) rootView, imgBg, imgBigBg,
          imgInviteEnd, imgRedPackageAmount, imgRedPackageBg, tvRedPackageBtn, tvRule, tvSubview,
          weatherLayout);
    }
    // Converts the remembered id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
