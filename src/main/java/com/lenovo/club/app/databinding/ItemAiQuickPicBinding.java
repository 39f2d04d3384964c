/*
 * Holds typed references to the item_ai_quick_pic layout: its ConstraintLayout root and five
 * required children, one of which is a Lottie animation view. Both inflate overloads build the
 * view tree and pass it to bind. Callers holding an already inflated view call bind directly. bind
 * looks up every child by id and either returns a binding whose fields are all non-null or throws
 * for the first child it cannot find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.lenovo.club.app.R;

public final class ItemAiQuickPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivRemovePic;

  @NonNull
  public final ImageView ivRetryUpload;

  /**
   * The binding only stores this LottieAnimationView; nothing here starts, stops or loads an
   * animation, so callers do that.
   */
  @NonNull
  public final LottieAnimationView laLoading;

  @NonNull
  public final View vUploadPreBg;

  /**
   * Private so that every instance comes from bind, and only after all five children were found
   * non-null.
   */
  private ItemAiQuickPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPreview, @NonNull ImageView ivRemovePic, @NonNull ImageView ivRetryUpload, @NonNull LottieAnimationView laLoading, @NonNull View vUploadPreBg) {
    this.rootView = rootView;
    this.ivPreview = ivPreview;
    this.ivRemovePic = ivRemovePic;
    this.ivRetryUpload = ivRetryUpload;
    this.laLoading = laLoading;
    this.vUploadPreBg = vUploadPreBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiQuickPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated with attachToParent false, so the parent only supplies
   * LayoutParams, and it is added by hand afterwards; passing true with a null parent makes
   * parent.addView throw NullPointerException.
   */
  @NonNull
  public static ItemAiQuickPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_quick_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiQuickPicBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, and a null result breaks out of this labeled
    // block with id still set to that view; for example, if only iv_retry_upload is absent, the
    // two ImageViews before it resolve and the message ends with a name of the form
    // package:id/iv_retry_upload.
    missingId: {
      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_remove_pic;
      ImageView ivRemovePic = ViewBindings.findChildViewById(rootView, id);
      if (ivRemovePic == null) {
        break missingId;
      }

      id = R.id.iv_retry_upload;
      ImageView ivRetryUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivRetryUpload == null) {
        break missingId;
      }

      id = R.id.la_loading;
      LottieAnimationView laLoading = ViewBindings.findChildViewById(rootView, id);
      if (laLoading == null) {
        break missingId;
      }

      id = R.id.v_upload_pre_bg;
      View vUploadPreBg = ViewBindings.findChildViewById(rootView, id);
      if (vUploadPreBg == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a view of any other type passed to
      // bind throws ClassCastException here.
      return new ItemAiQuickPicBinding((ConstraintLayout) rootView, ivPreview, ivRemovePic, ivRetryUpload, laLoading, vUploadPreBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
