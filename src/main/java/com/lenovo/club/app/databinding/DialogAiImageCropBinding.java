/*
 * Wraps the dialog_ai_image_crop layout so callers get its FrameLayout root and ten typed child
 * views as final fields, without doing their own lookups. Both inflate overloads build the view
 * tree and pass it to bind. bind looks the children up in a fixed order and calls the private
 * constructor only once all of them are found. A missing child ends in a NullPointerException that
 * names its resource.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.ai.widget.AiImageCropView;

public final class DialogAiImageCropBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cropCancel;

  @NonNull
  public final ImageView cropConfirm;

  @NonNull
  public final FrameLayout cropLayer;

  @NonNull
  public final ImageView cropRotationLeft;

  /**
   * If the layout declares crop_view as another class, assigning the lookup result to this type in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final AiImageCropView cropView;

  @NonNull
  public final ImageView previewClose;

  @NonNull
  public final TextView previewConfirm;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final FrameLayout previewLayer;

  @NonNull
  public final ImageView previewStartCrop;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every view
   * has passed its null check.
   */
  private DialogAiImageCropBinding(@NonNull FrameLayout rootView, @NonNull TextView cropCancel,
      @NonNull ImageView cropConfirm, @NonNull FrameLayout cropLayer,
      @NonNull ImageView cropRotationLeft, @NonNull AiImageCropView cropView,
      @NonNull ImageView previewClose, @NonNull TextView previewConfirm,
      @NonNull ImageView previewImage, @NonNull FrameLayout previewLayer,
      @NonNull ImageView previewStartCrop) {
    this.rootView = rootView;
    this.cropCancel = cropCancel;
    this.cropConfirm = cropConfirm;
    this.cropLayer = cropLayer;
    this.cropRotationLeft = cropRotationLeft;
    this.cropView = cropView;
    this.previewClose = previewClose;
    this.previewConfirm = previewConfirm;
    this.previewImage = previewImage;
    this.previewLayer = previewLayer;
    this.previewStartCrop = previewStartCrop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiImageCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, and the parent only supplies layout params; the
    // addView below does any attaching, so the returned view is always the layout's own root and
    // never the parent.
    View root = inflater.inflate(R.layout.dialog_ai_image_crop, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiImageCropBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return; for example, if crop_view is absent, the first four lookups
    // succeed and the fifth breaks with id holding R.id.crop_view, so the exception names that
    // resource.
    missingId: {
      id = R.id.crop_cancel;
      TextView cropCancel = ViewBindings.findChildViewById(rootView, id);
      if (cropCancel == null) {
        break missingId;
      }

      id = R.id.crop_confirm;
      ImageView cropConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cropConfirm == null) {
        break missingId;
      }

      id = R.id.crop_layer;
      FrameLayout cropLayer = ViewBindings.findChildViewById(rootView, id);
      if (cropLayer == null) {
        break missingId;
      }

      id = R.id.crop_rotation_left;
      ImageView cropRotationLeft = ViewBindings.findChildViewById(rootView, id);
      if (cropRotationLeft == null) {
        break missingId;
      }

      id = R.id.crop_view;
      AiImageCropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.preview_close;
      ImageView previewClose = ViewBindings.findChildViewById(rootView, id);
      if (previewClose == null) {
        break missingId;
      }

      id = R.id.preview_confirm;
      TextView previewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (previewConfirm == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.preview_layer;
      FrameLayout previewLayer = ViewBindings.findChildViewById(rootView, id);
      if (previewLayer == null) {
        break missingId;
      }

      id = R.id.preview_start_crop;
      ImageView previewStartCrop = ViewBindings.findChildViewById(rootView, id);
      if (previewStartCrop == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a root of another type throws a ClassCastException here,
      // even though every child was found.
      return new DialogAiImageCropBinding((FrameLayout) rootView, cropCancel, cropConfirm,
          cropLayer, cropRotationLeft, cropView, previewClose, previewConfirm, previewImage,
          previewLayer, previewStartCrop);
    }
    // Reached only through a break; turns the id left over from the failed lookup into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
