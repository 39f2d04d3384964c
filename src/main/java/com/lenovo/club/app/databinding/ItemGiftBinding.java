/*
 * Binds the gift item layout, a LinearLayout root holding one ImageView and one count TextView, to
 * typed fields. Both inflate overloads lead into bind, which is also the entry point for a root
 * that was inflated elsewhere.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGiftImg;

  @NonNull
  public final TextView tvGiftNum;

  private ItemGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGiftImg,
      @NonNull TextView tvGiftNum) {
    this.rootView = rootView;
    this.ivGiftImg = ivGiftImg;
    this.tvGiftNum = tvGiftNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the item root, which bind needs. The parent
    // only supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    // Requires a non-null parent, because addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookup runs iv_gift_img, then tv_gift_num. If both are absent, only iv_gift_img is reported.
    missingId: {
      id = R.id.iv_gift_img;
      ImageView ivGiftImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftImg == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind fails with a ClassCastException for any other
      // root type, even after both children were found.
      return new ItemGiftBinding((LinearLayout) rootView, ivGiftImg, tvGiftNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
