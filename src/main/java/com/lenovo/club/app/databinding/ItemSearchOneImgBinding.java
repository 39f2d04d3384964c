/*
 * Wraps the item_search_one_img layout, whose root is a single ImageView that also serves as the
 * imgOne field.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class ItemSearchOneImgBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Holds the same ImageView object as rootView rather than a separate child.
   */
  @NonNull
  public final ImageView imgOne;

  private ItemSearchOneImgBinding(@NonNull ImageView rootView, @NonNull ImageView imgOne) {
    this.rootView = rootView;
    this.imgOne = imgOne;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchOneImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchOneImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the root itself. parent may be null unless attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_search_one_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchOneImgBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException naming rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here. The constructor then
    // receives this one object twice.
    ImageView imgOne = (ImageView) rootView;

    return new ItemSearchOneImgBinding((ImageView) rootView, imgOne);
  }
}
