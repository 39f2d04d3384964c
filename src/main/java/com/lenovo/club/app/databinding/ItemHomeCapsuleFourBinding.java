/*
 * Holds typed references to the four ImageView children of the item_home_capsule_four layout and
 * to its LinearLayout root. Either inflate overload inflates the layout and hands the new tree to
 * bind, or bind can be called directly on a tree inflated elsewhere. bind resolves every field
 * once, so callers need no later lookups, and it throws as soon as a required id is absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * 四个胶囊页
 */
public final class ItemHomeCapsuleFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCapusuleFour;

  @NonNull
  public final ImageView imgCapusuleOne;

  @NonNull
  public final ImageView imgCapusuleThree;

  @NonNull
  public final ImageView imgCapusuleTwo;

  @NonNull
  public final LinearLayout linearLayout;

  private ItemHomeCapsuleFourBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCapusuleFour, @NonNull ImageView imgCapusuleOne,
      @NonNull ImageView imgCapusuleThree, @NonNull ImageView imgCapusuleTwo,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.imgCapusuleFour = imgCapusuleFour;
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
  public static ItemHomeCapsuleFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCapsuleFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout params, while false keeps
    // the root detached. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_capsule_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCapsuleFourBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so leaving the labelled block early keeps it
    // naming the first missing view, and only that one is reported.
    missingId: {
      id = R.id.img_capusule_four;
      ImageView imgCapusuleFour = ViewBindings.findChildViewById(rootView, id);
      if (imgCapusuleFour == null) {
        break missingId;
      }

      id = R.id.img_capusule_one;
      ImageView imgCapusuleOne = ViewBindings.findChildViewById(rootView, id);
      if (imgCapusuleOne == null) {
        break missingId;
      }

      id = R.id.img_capusule_three;
      ImageView imgCapusuleThree = ViewBindings.findChildViewById(rootView, id);
      if (imgCapusuleThree == null) {
        break missingId;
      }

      id = R.id.img_capusule_two;
      ImageView imgCapusuleTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgCapusuleTwo == null) {
        break missingId;
      }

      // linearLayout is the root itself, not a child, so this field and getRoot return the same
      // object. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new ItemHomeCapsuleFourBinding((LinearLayout) rootView, imgCapusuleFour,
          imgCapusuleOne, imgCapusuleThree, imgCapusuleTwo, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
