/*
 * Gives typed access to a photo-upload layout under a ConstraintLayout root: three ImageViews, an
 * inner ConstraintLayout and two TextViews. Either inflate overload creates the tree from the
 * layout resource and passes its root to bind. bind looks up the six children in a fixed order and
 * returns a binding only if every one is found; otherwise it throws with the resource name of the
 * first absent id. Fields are final and set only by the private constructor, so a binding's
 * references never change after bind returns.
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

public final class ItemAiStudentUploadPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPhotoAdd;

  @NonNull
  public final ImageView ivPhotoClose;

  /**
   * A nested ConstraintLayout child, distinct from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llLayout;

  @NonNull
  public final TextView tvInsInfo;

  @NonNull
  public final TextView tvKey;

  /**
   * Only bind reaches this constructor, and only after all six lookups have returned non-null
   * views.
   */
  private ItemAiStudentUploadPicBinding(@NonNull ConstraintLayout rootView,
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
   * Inflates with no parent, so the root's layout attributes from XML produce no layout params
   * until a container adds the view.
   */
  @NonNull
  public static ItemAiStudentUploadPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiStudentUploadPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params. Attaching happens in the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_student_upload_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiStudentUploadPicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming exactly the child that
    // was not found. Later children are never searched.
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

      // The lookup's result is assigned to a ConstraintLayout, so a child with this id of a
      // different class causes a ClassCastException rather than a missing-view error.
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

      // bind checks only that these ids exist under the given root and that the root is a
      // ConstraintLayout. It does not check which layout resource the view came from.
      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ItemAiStudentUploadPicBinding((ConstraintLayout) rootView, ivPhoto, ivPhotoAdd,
          ivPhotoClose, llLayout, tvInsInfo, tvKey);
    }
    // Example: if iv_photo, iv_photo_add and iv_photo_close are found but ll_layout is not, id is
    // R.id.ll_layout at this point, and the exception names it even if tv_ins_info and tv_key are
    // also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
