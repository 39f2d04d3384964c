/*
 * Gives typed access to item_live_dress_item through inflate or bind. Since the whole layout is
 * one image view, bind casts the root rather than searching its children.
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

/**
 * The layout is a lone ImageView (iv_item_img), bound both as the root and as ivItemImg.
 */
public final class ItemLiveDressItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivItemImg;

  private ItemLiveDressItemBinding(@NonNull ImageView rootView, @NonNull ImageView ivItemImg) {
    this.rootView = rootView;
    this.ivItemImg = ivItemImg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveDressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveDressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_dress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveDressItemBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, before the
    // cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the inflated root is anything other than an ImageView.
    ImageView ivItemImg = (ImageView) rootView;
    // getRoot() and ivItemImg return the same object, so a change made through either shows on the
    // one view.
    return new ItemLiveDressItemBinding(ivItemImg, ivItemImg);
  }
}
