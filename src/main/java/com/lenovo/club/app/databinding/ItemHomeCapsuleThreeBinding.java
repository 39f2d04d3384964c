/*
 * Holds typed references to the three DotImageView children of the item_home_capsule_three layout
 * and to its LinearLayout root. The inflate overloads build the tree and delegate to bind. bind
 * resolves all fields once and throws if any required id is absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.home.DotImageView;

/**
 * 三个胶囊页
 */
public final class ItemHomeCapsuleThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DotImageView imgCapusuleOne;

  @NonNull
  public final DotImageView imgCapusuleThree;

  @NonNull
  public final DotImageView imgCapusuleTwo;

  @NonNull
  public final LinearLayout linearLayout;

  private ItemHomeCapsuleThreeBinding(@NonNull LinearLayout rootView,
      @NonNull DotImageView imgCapusuleOne, @NonNull DotImageView imgCapusuleThree,
      @NonNull DotImageView imgCapusuleTwo, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.imgCapusuleOne = imgCapusuleOne;
    this.imgCapusuleThree = imgCapusuleThree;
    this.imgCapusuleTwo = imgCapusuleTwo;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCapsuleThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCapsuleThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the root only takes layout params from parent. The manual
    // addView means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_capsule_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCapsuleThreeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order one, three, two. If both one and three are missing, id still
    // holds img_capusule_one when the block is left, so the message names that id.
    missingId: {
      id = R.id.img_capusule_one;
      DotImageView imgCapusuleOne = ViewBindings.findChildViewById(rootView, id);
      if (imgCapusuleOne == null) {
        break missingId;
      }

      id = R.id.img_capusule_three;
      DotImageView imgCapusuleThree = ViewBindings.findChildViewById(rootView, id);
      if (imgCapusuleThree == null) {
        break missingId;
      }

      id = R.id.img_capusule_two;
      DotImageView imgCapusuleTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgCapusuleTwo == null) {
        break missingId;
      }

      // This is the same object as the root, taken by a cast rather than by a lookup.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new ItemHomeCapsuleThreeBinding((LinearLayout) rootView, imgCapusuleOne,
          imgCapusuleThree, imgCapusuleTwo, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
