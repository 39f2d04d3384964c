/*
 * Gives typed access to the seven child views of the item_student_upload_img layout: four
 * ImageViews and three TextViews under a ConstraintLayout root. The inflate overloads create the
 * tree and pass its root to bind, and bind can also wrap a root that was inflated elsewhere. bind
 * fills every field only after all seven lookups succeed. On the first failure it raises a
 * NullPointerException naming that resource, so no half-filled binding is ever returned.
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

public final class ItemStudentUploadImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgTip;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivRemovePic;

  @NonNull
  public final ImageView ivUploadInfoTipThumb;

  @NonNull
  public final TextView tvInsInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadTip;

  private ItemStudentUploadImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBgTip, @NonNull ImageView ivPlus, @NonNull ImageView ivRemovePic,
      @NonNull ImageView ivUploadInfoTipThumb, @NonNull TextView tvInsInfo,
      @NonNull TextView tvTitle, @NonNull TextView tvUploadTip) {
    this.rootView = rootView;
    this.ivBgTip = ivBgTip;
    this.ivPlus = ivPlus;
    this.ivRemovePic = ivRemovePic;
    this.ivUploadInfoTipThumb = ivUploadInfoTipThumb;
    this.tvInsInfo = tvInsInfo;
    this.tvTitle = tvTitle;
    this.tvUploadTip = tvUploadTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentUploadImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentUploadImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching gives the root layout params that suit parent;
    // addView then attaches it only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_student_upload_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentUploadImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so on a break id names the view that failed. For
    // example, if iv_plus is absent, the iv_bg_tip lookup succeeds, id then holds R.id.iv_plus
    // when the break runs, and the message below names that resource.
    missingId: {
      id = R.id.iv_bg_tip;
      ImageView ivBgTip = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTip == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.iv_remove_pic;
      ImageView ivRemovePic = ViewBindings.findChildViewById(rootView, id);
      if (ivRemovePic == null) {
        break missingId;
      }

      id = R.id.iv_upload_info_tip_thumb;
      ImageView ivUploadInfoTipThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadInfoTipThumb == null) {
        break missingId;
      }

      id = R.id.tv_ins_info;
      TextView tvInsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInsInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_tip;
      TextView tvUploadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. The arguments
      // must follow the constructor's parameter order, since three TextView parameters would
      // accept each other's views without a compile error.
      return new ItemStudentUploadImgBinding((ConstraintLayout) rootView, ivBgTip, ivPlus,
          ivRemovePic, ivUploadInfoTipThumb, tvInsInfo, tvTitle, tvUploadTip);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text;
    // this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
