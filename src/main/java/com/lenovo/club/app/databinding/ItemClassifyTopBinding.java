/*
 * Binds item_classify_top, a layout made of a single AnyCornerImageView. bind checks the root for
 * null, casts it, and exposes the same view object both as the root and as classifyAdviseImg.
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

public final class ItemClassifyTopBinding implements ViewBinding {
  @NonNull
  private final AnyCornerImageView rootView;

  /**
   * Refers to the same instance as rootView, because bind assigns the cast root here instead of
   * looking up a child.
   */
  @NonNull
  public final AnyCornerImageView classifyAdviseImg;

  private ItemClassifyTopBinding(@NonNull AnyCornerImageView rootView,
      @NonNull AnyCornerImageView classifyAdviseImg) {
    this.rootView = rootView;
    this.classifyAdviseImg = classifyAdviseImg;
  }

  @Override
  @NonNull
  public AnyCornerImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassifyTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassifyTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_classify_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassifyTopBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null would pass through both casts.
    // It would then yield a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AnyCornerImageView classifyAdviseImg = (AnyCornerImageView) rootView;
    return new ItemClassifyTopBinding((AnyCornerImageView) rootView, classifyAdviseImg);
  }
}
