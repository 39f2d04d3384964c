/*
 * Binds the item_ai_fix_pay_inner layout, exposing two image views and two text views. inflate
 * builds the tree and delegates to bind. bind looks up iv_check, iv_pay_img, iv_pay_name and
 * iv_pay_other_info in that order and throws at the first one absent, naming its id. Only a
 * complete set reaches the private constructor, so every field of a returned instance is non-null.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * Immutable, and created only through bind.
 */
public final class ItemAiFixPayInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivPayImg;

  @NonNull
  public final TextView ivPayName;

  @NonNull
  public final TextView ivPayOtherInfo;

  private ItemAiFixPayInnerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivPayImg, @NonNull TextView ivPayName, @NonNull TextView ivPayOtherInfo) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivPayImg = ivPayImg;
    this.ivPayName = ivPayName;
    this.ivPayOtherInfo = ivPayOtherInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiFixPayInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiFixPayInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the call returns the item root that bind
    // needs, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_ai_fix_pay_inner, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since the constructor call casts it.
   */
  @NonNull
  public static ItemAiFixPayInnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_pay_img;
      ImageView ivPayImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPayImg == null) {
        break missingId;
      }

      id = R.id.iv_pay_name;
      // The expected type comes from the variable, so a view with this id that is not a TextView
      // fails with a ClassCastException instead of the missing-view error.
      TextView ivPayName = ViewBindings.findChildViewById(rootView, id);
      if (ivPayName == null) {
        break missingId;
      }

      id = R.id.iv_pay_other_info;
      TextView ivPayOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPayOtherInfo == null) {
        break missingId;
      }

      return new ItemAiFixPayInnerBinding((ConstraintLayout) rootView, ivCheck, ivPayImg,
          ivPayName, ivPayOtherInfo);
    }
    // Reached only through a break, with id naming the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
