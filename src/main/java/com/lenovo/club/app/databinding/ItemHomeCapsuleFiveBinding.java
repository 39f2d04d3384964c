/*
 * Binds the item_home_capsule_five layout: five DotImageView children are looked up by id under a
 * LinearLayout root, and the root itself is also exposed as linearLayout. inflate builds the tree
 * and bind resolves all views once. bind either returns a binding with no null fields or throws
 * with the name of the first absent id.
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

public final class ItemHomeCapsuleFiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DotImageView imgCapusuleFive;

  @NonNull
  public final DotImageView imgCapusuleFour;

  @NonNull
  public final DotImageView imgCapusuleOne;

  @NonNull
  public final DotImageView imgCapusuleThree;

  @NonNull
  public final DotImageView imgCapusuleTwo;

  /**
   * Same object as rootView; bind casts the root into both fields rather than searching for it.
   */
  @NonNull
  public final LinearLayout linearLayout;

  private ItemHomeCapsuleFiveBinding(@NonNull LinearLayout rootView,
      @NonNull DotImageView imgCapusuleFive, @NonNull DotImageView imgCapusuleFour,
      @NonNull DotImageView imgCapusuleOne, @NonNull DotImageView imgCapusuleThree,
      @NonNull DotImageView imgCapusuleTwo, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.imgCapusuleFive = imgCapusuleFive;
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
  public static ItemHomeCapsuleFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCapsuleFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, not the parent. Attaching
    // happens below, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_home_capsule_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCapsuleFiveBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so a break leaves it naming the absent view.
    int id;
    missingId: {
      // Checks go in alphabetical id order: five, four, one, three, two. With img_capusule_one and
      // img_capusule_two both absent, five and four are found, the break happens at one, and only
      // one is named.
      id = R.id.img_capusule_five;
      DotImageView imgCapusuleFive = ViewBindings.findChildViewById(rootView, id);
      if (imgCapusuleFive == null) {
        break missingId;
      }

      id = R.id.img_capusule_four;
      DotImageView imgCapusuleFour = ViewBindings.findChildViewById(rootView, id);
      if (imgCapusuleFour == null) {
        break missingId;
      }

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

      // The cast comes after all five lookups, so a root that is not a LinearLayout is detected
      // only once every child id has been found.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new ItemHomeCapsuleFiveBinding((LinearLayout) rootView, imgCapusuleFive,
          imgCapusuleFour, imgCapusuleOne, imgCapusuleThree, imgCapusuleTwo, linearLayout);
    }
    // getResourceName gives the package:type/entry form of the id, such as one ending in
    // id/img_capusule_one in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
