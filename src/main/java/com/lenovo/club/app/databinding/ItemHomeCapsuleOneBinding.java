/*
 * Wraps the item_home_capsule_one layout, whose only bound view is its DotImageView root, so
 * binding needs no child lookups. inflate builds the tree and passes it to bind, which cannot fail
 * for a missing id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.home.DotImageView;

/**
 * 一个胶囊页
 */
public final class ItemHomeCapsuleOneBinding implements ViewBinding {
  @NonNull
  private final DotImageView rootView;

  @NonNull
  public final DotImageView imgCapsuleOne;

  private ItemHomeCapsuleOneBinding(@NonNull DotImageView rootView,
      @NonNull DotImageView imgCapsuleOne) {
    this.rootView = rootView;
    this.imgCapsuleOne = imgCapsuleOne;
  }

  @Override
  @NonNull
  public DotImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCapsuleOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCapsuleOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_home_capsule_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCapsuleOneBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root serves as imgCapsuleOne, so that field and getRoot return the same view. A root of
    // any other type throws ClassCastException here.
    DotImageView imgCapsuleOne = (DotImageView) rootView;

    return new ItemHomeCapsuleOneBinding((DotImageView) rootView, imgCapsuleOne);
  }
}
