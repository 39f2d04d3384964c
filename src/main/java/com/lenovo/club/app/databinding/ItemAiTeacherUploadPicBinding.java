/*
 * Gives typed access to a photo-upload layout rooted in a ConstraintLayout, holding three
 * ImageViews, a nested ConstraintLayout and two TextViews. inflate creates the views from the
 * layout resource and always delegates to bind. bind finds all six children by id in a fixed
 * order. It returns a binding only when every lookup succeeds, and otherwise it throws with the
 * resource name of the first id not found. Each field is final and set once by the private
 * constructor.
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

public final class ItemAiTeacherUploadPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPhotoAdd;

  @NonNull
  public final ImageView ivPhotoClose;

  /**
   * A child ConstraintLayout inside the root, separate from the root view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llLayout;

  @NonNull
  public final TextView tvInsInfo;

  @NonNull
  public final TextView tvKey;

  /**
   * Private, so instances come only from bind, after all six children have been found.
   */
  private ItemAiTeacherUploadPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivPhotoAdd, @NonNull ImageView ivPhotoClose,
      @NonNull ConstraintLayout llLayout, @NonNull TextView tvInsInfo, @NonNull TextView tvKey) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivPhotoAdd = ivPhotoAdd;
    this.ivPhotoClose = ivPhotoClose;
    this.llLayout = llLayout;
    this.tvInsInfo = tvInsInfo;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes from XML are not applied as layout params,
   * and the view stays detached.
   */
  @NonNull
  public static ItemAiTeacherUploadPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiTeacherUploadPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater never attaches. The addView below does so only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_ai_teacher_upload_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiTeacherUploadPicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so when the block breaks, it identifies the child that was
    // missing, and the remaining children are skipped.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo_add;
      ImageView ivPhotoAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoAdd == null) {
        break missingId;
      }

      id = R.id.iv_photo_close;
      ImageView ivPhotoClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoClose == null) {
        break missingId;
      }

      // The found view is assigned to a ConstraintLayout, so a child with this id of another class
      // throws ClassCastException instead of being reported as missing.
      id = R.id.ll_layout;
      ConstraintLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.tv_ins_info;
      TextView tvInsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInsInfo == null) {
        break missingId;
      }

      // Matching is by id under the given root only; bind does not check which layout resource
      // produced the view.
      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemAiTeacherUploadPicBinding((ConstraintLayout) rootView, ivPhoto, ivPhotoAdd,
          ivPhotoClose, llLayout, tvInsInfo, tvKey);
    }
    // Example: if iv_photo and iv_photo_add are found but iv_photo_close is not, id is
    // R.id.iv_photo_close here, and the message names it even if later children are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
