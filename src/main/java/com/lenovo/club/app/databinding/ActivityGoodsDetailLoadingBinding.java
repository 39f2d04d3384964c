/*
 * Binds the goods-detail loading layout, so callers get its root and its back-button image as
 * typed fields instead of looking them up. Both inflate overloads lead into bind. bind finds each
 * required child, and only then calls the private constructor, so an instance never holds a null
 * view.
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

public final class ActivityGoodsDetailLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Private, so bind is the only way to build an instance, and every view passed here has already
   * been found.
   */
  private ActivityGoodsDetailLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters.
    // Attaching is then done below. With attachToParent true, parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_goods_detail_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The container is the root view itself, not a looked-up child, so llContainer and getRoot
      // return the same object. A root that is not a LinearLayout fails this cast with
      // ClassCastException.
      LinearLayout llContainer = (LinearLayout) rootView;

      return new ActivityGoodsDetailLoadingBinding((LinearLayout) rootView, ivBack, llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
