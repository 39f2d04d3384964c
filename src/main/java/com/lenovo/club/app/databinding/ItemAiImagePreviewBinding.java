/*
 * Binds R.layout.item_ai_image_preview, exposing the same five child IDs and types as
 * ItemAiImageFolderBinding but resolved against this layout's own tree. inflate creates the views
 * and passes the root to bind. bind finds the children in a fixed order and constructs the
 * instance only when none is missing.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;

/**
 * Instances hold only final references, so binding a different view requires a new call to bind.
 */
public final class ItemAiImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvGoodsPic;

  @NonNull
  public final ImageView ivFolderCover;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvFolderCount;

  @NonNull
  public final TextView tvFolderName;

  private ItemAiImagePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvGoodsPic, @NonNull ImageView ivFolderCover, @NonNull ImageView ivPreview, @NonNull TextView tvFolderCount, @NonNull TextView tvFolderName) {
    this.rootView = rootView;
    this.cvGoodsPic = cvGoodsPic;
    this.ivFolderCover = ivFolderCover;
    this.ivPreview = ivPreview;
    this.tvFolderCount = tvFolderCount;
    this.tvFolderName = tvFolderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, LayoutInflater builds no layout params for the root, so the layout_
   * attributes on it do not take effect until the caller adds it with params.
   */
  @NonNull
  public static ItemAiImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id at its own ID and breaks out, skipping the constructor.
    missingId: {
      id = R.id.cv_goods_pic;
      CardView cvGoodsPic = ViewBindings.findChildViewById(rootView, id);
      if (cvGoodsPic == null) {
        break missingId;
      }

      id = R.id.iv_folder_cover;
      ImageView ivFolderCover = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderCover == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tv_folder_count;
      TextView tvFolderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderCount == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      // The argument order matches the private constructor's parameter list, so adding a view
      // means editing both in step.
      return new ItemAiImagePreviewBinding((ConstraintLayout) rootView, cvGoodsPic, ivFolderCover, ivPreview, tvFolderCount, tvFolderName);
    }
    // getResourceName gives the full name with package and type, so a missing iv_preview produces
    // a message ending in id/iv_preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
