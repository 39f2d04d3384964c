/*
 * Gives typed access to the nine child views of the item_ai_plus_info_upload_pic layout: an input
 * field, two images, a LinearLayout and five text views. Either inflate overload inflates the
 * layout unattached, adds it to the parent only on request, and passes the root to bind. bind
 * checks each of the nine IDs in declaration order and builds the binding only when all are
 * present. Otherwise it throws with the first missing ID's resource name. The root must be a
 * ConstraintLayout for the final cast to succeed.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;

public final class ItemAiPlusInfoUploadPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final ImageView ivPlusAction;

  @NonNull
  public final ImageView ivUploadInfoTipThumb;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvInsInfo;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvKeyRedDot;

  @NonNull
  public final TextView tvUploadPic;

  @NonNull
  public final TextView tvVerifyCode;

  /**
   * Private so only bind, after finding all nine views, can create an instance.
   */
  private ItemAiPlusInfoUploadPicBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etValue, @NonNull ImageView ivPlusAction, @NonNull ImageView ivUploadInfoTipThumb, @NonNull LinearLayout llLayout, @NonNull TextView tvInsInfo, @NonNull TextView tvKey, @NonNull TextView tvKeyRedDot, @NonNull TextView tvUploadPic, @NonNull TextView tvVerifyCode) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.ivPlusAction = ivPlusAction;
    this.ivUploadInfoTipThumb = ivUploadInfoTipThumb;
    this.llLayout = llLayout;
    this.tvInsInfo = tvInsInfo;
    this.tvKey = tvKey;
    this.tvKeyRedDot = tvKeyRedDot;
    this.tvUploadPic = tvUploadPic;
    this.tvVerifyCode = tvVerifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiPlusInfoUploadPicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters from a container and no attach; the caller adds getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiPlusInfoUploadPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root is returned rather than the parent; attaching happens
    // below.
    View root = inflater.inflate(R.layout.item_ai_plus_info_upload_pic, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiPlusInfoUploadPicBinding bind(@NonNull View rootView) {
    int id;
    // Example: with tv_key_red_dot absent, the six lookups before it succeed and the block exits
    // with id on tv_key_red_dot. tv_upload_pic and tv_verify_code are never checked.
    missingId: {
      id = R.id.et_value;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.iv_plus_action;
      ImageView ivPlusAction = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusAction == null) {
        break missingId;
      }

      id = R.id.iv_upload_info_tip_thumb;
      ImageView ivUploadInfoTipThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadInfoTipThumb == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.tv_ins_info;
      TextView tvInsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInsInfo == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_key_red_dot;
      TextView tvKeyRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyRedDot == null) {
        break missingId;
      }

      id = R.id.tv_upload_pic;
      TextView tvUploadPic = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPic == null) {
        break missingId;
      }

      id = R.id.tv_verify_code;
      TextView tvVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      // The cast needs the bound root to be a ConstraintLayout; another type fails with
      // ClassCastException.
      return new ItemAiPlusInfoUploadPicBinding((ConstraintLayout) rootView, etValue, ivPlusAction, ivUploadInfoTipThumb, llLayout, tvInsInfo, tvKey, tvKeyRedDot, tvUploadPic, tvVerifyCode);
    }
    // The resource name, not the number, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
