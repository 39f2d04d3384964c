/*
 * Wraps a view tree from item_message_notice_small_pic: a LinearLayout root holding a rounded
 * small picture and three text views. inflate builds the tree and defers to bind, which resolves
 * each child by id and fails on the first absent one. The results are stored in final public
 * fields.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.CustomRoundAngleImageView;

public final class ItemMessageNoticeSmallPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the rounded image view class, so bind fails with ClassCastException rather than
   * returning null if iv_small_pic resolves to a different view type.
   */
  @NonNull
  public final CustomRoundAngleImageView ivSmallPic;

  @NonNull
  public final TextView tvNoticeSubtitle;

  @NonNull
  public final TextView tvNoticeTime;

  @NonNull
  public final TextView tvNoticeTitle;

  private ItemMessageNoticeSmallPicBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRoundAngleImageView ivSmallPic, @NonNull TextView tvNoticeSubtitle,
      @NonNull TextView tvNoticeTime, @NonNull TextView tvNoticeTitle) {
    this.rootView = rootView;
    this.ivSmallPic = ivSmallPic;
    this.tvNoticeSubtitle = tvNoticeSubtitle;
    this.tvNoticeTime = tvNoticeTime;
    this.tvNoticeTitle = tvNoticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageNoticeSmallPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place getRoot in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageNoticeSmallPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_notice_small_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageNoticeSmallPicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four required ids are checked in turn. The shared id variable is overwritten before each
    // lookup so the failure path below knows which one was missing.
    missingId: {
      id = R.id.iv_small_pic;
      CustomRoundAngleImageView ivSmallPic = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallPic == null) {
        break missingId;
      }

      id = R.id.tv_notice_subtitle;
      TextView tvNoticeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_notice_time;
      TextView tvNoticeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTime == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      // Only reached when all four lookups returned non-null views.
      return new ItemMessageNoticeSmallPicBinding((LinearLayout) rootView, ivSmallPic,
          tvNoticeSubtitle, tvNoticeTime, tvNoticeTitle);
    }
    // Example: a layout without tv_notice_subtitle breaks on the second lookup, and the exception
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
