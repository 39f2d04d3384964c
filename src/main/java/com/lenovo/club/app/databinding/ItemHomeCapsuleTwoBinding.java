/*
 * Holds typed references to the two DotImageView children of the item_home_capsule_two layout and
 * to its LinearLayout root. Both inflate overloads end in bind. bind resolves the fields once and
 * throws naming the first absent id.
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
 * 两个胶囊页
 */
public final class ItemHomeCapsuleTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DotImageView imgCapusuleOne;

  @NonNull
  public final DotImageView imgCapusuleTwo;

  @NonNull
  public final LinearLayout linearLayout;

  private ItemHomeCapsuleTwoBinding(@NonNull LinearLayout rootView,
      @NonNull DotImageView imgCapusuleOne, @NonNull DotImageView imgCapusuleTwo,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.imgCapusuleOne = imgCapusuleOne;
    this.imgCapusuleTwo = imgCapusuleTwo;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCapsuleTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCapsuleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand, so a true attachToParent with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.item_home_capsule_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCapsuleTwoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup exits the labelled block with id still set to that view's id, and the
    // code after the block turns it into a resource name for the exception. If img_capusule_one is
    // missing, img_capusule_two is never looked up.
    missingId: {
      id = R.id.img_capusule_one;
      DotImageView imgCapusuleOne = ViewBindings.findChildViewById(rootView, id);
      if (imgCapusuleOne == null) {
        break missingId;
      }

      id = R.id.img_capusule_two;
      DotImageView imgCapusuleTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgCapusuleTwo == null) {
        break missingId;
      }

      // This is the root itself, not a child, so it equals getRoot.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new ItemHomeCapsuleTwoBinding((LinearLayout) rootView, imgCapusuleOne, imgCapusuleTwo,
          linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
