/*
 * Binds the dialog_single_photo layout, a ConstraintLayout holding two image views and a text
 * view, to typed fields. The inflate methods build the tree and pass it to bind. bind requires
 * iv_cancel, iv_pop_ad and tv_above_img, and throws on the first one it cannot find.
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

public final class DialogSinglePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivPopAd;

  @NonNull
  public final TextView tvAboveImg;

  private DialogSinglePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancel, @NonNull ImageView ivPopAd, @NonNull TextView tvAboveImg) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivPopAd = ivPopAd;
    this.tvAboveImg = tvAboveImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSinglePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to generate layout params from, so the root's
    // layout_* attributes are not applied until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSinglePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_single_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSinglePhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_pop_ad is absent, the block is left with id set to it, and tv_above_img is never
    // searched.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_pop_ad;
      ImageView ivPopAd = ViewBindings.findChildViewById(rootView, id);
      if (ivPopAd == null) {
        break missingId;
      }

      id = R.id.tv_above_img;
      TextView tvAboveImg = ViewBindings.findChildViewById(rootView, id);
      if (tvAboveImg == null) {
        break missingId;
      }

      // Built only when all three views were found. A root that is not a ConstraintLayout throws
      // ClassCastException.
      return new DialogSinglePhotoBinding((ConstraintLayout) rootView, ivCancel, ivPopAd,
          tvAboveImg);
    }
    // The name comes from the root's Resources, so the message shows the resource entry instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
