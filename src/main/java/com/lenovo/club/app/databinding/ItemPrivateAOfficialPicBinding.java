/*
 * Binds the item_private_a_official_pic layout, whose root is itself an AnyCornerImageView with no
 * child views looked up by id. inflate builds it and calls bind, which only checks for null and
 * casts the root.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AnyCornerImageView;

public final class ItemPrivateAOfficialPicBinding implements ViewBinding {
  @NonNull
  private final AnyCornerImageView rootView;

  private ItemPrivateAOfficialPicBinding(@NonNull AnyCornerImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AnyCornerImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivateAOfficialPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivateAOfficialPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is optional, and it needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_private_a_official_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivateAOfficialPicBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check gives a null argument a named
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AnyCornerImageView throws ClassCastException here.
    return new ItemPrivateAOfficialPicBinding((AnyCornerImageView) rootView);
  }
}
