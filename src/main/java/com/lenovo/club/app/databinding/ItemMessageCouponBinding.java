/*
 * Binds the item_message_coupon layout, whose root is a LinearLayout, to typed references to its
 * views. inflate builds the tree and calls bind with the root. bind looks up five required
 * children by id and passes them to the private constructor. A child that cannot be found ends
 * bind with a NullPointerException that names its id, so no binding is returned with an unset
 * field.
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
import com.lenovo.club.app.page.user.PopupRelativeLayout;

public final class ItemMessageCouponBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root view to that class; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNotice;

  /**
   * A PopupRelativeLayout inside the LinearLayout root, found by id like the other children.
   */
  @NonNull
  public final PopupRelativeLayout rlMessageNotice;

  @NonNull
  public final TextView tvNoticeSubtitle;

  @NonNull
  public final TextView tvNoticeTime;

  @NonNull
  public final TextView tvNoticeTitle;

  private ItemMessageCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNotice,
      @NonNull PopupRelativeLayout rlMessageNotice, @NonNull TextView tvNoticeSubtitle,
      @NonNull TextView tvNoticeTime, @NonNull TextView tvNoticeTitle) {
    this.rootView = rootView;
    this.imgNotice = imgNotice;
    this.rlMessageNotice = rlMessageNotice;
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
  public static ItemMessageCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the returned root has no parent and no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that inflate returns the inflated root instead of the parent. A
    // non-null parent still shapes the layout parameters before addView attaches the root.
    View root = inflater.inflate(R.layout.item_message_coupon, parent, false);
    // A null parent combined with attachToParent true fails when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCouponBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    // Lookups go img_notice, rl_message_notice, tv_notice_subtitle, tv_notice_time,
    // tv_notice_title. Only the earliest missing one is reported.
    missingId: {
      id = R.id.img_notice;
      ImageView imgNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgNotice == null) {
        break missingId;
      }

      id = R.id.rl_message_notice;
      PopupRelativeLayout rlMessageNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageNotice == null) {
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

      // Reached after all five lookups pass. A root that is not a LinearLayout raises a
      // ClassCastException.
      return new ItemMessageCouponBinding((LinearLayout) rootView, imgNotice, rlMessageNotice,
          tvNoticeSubtitle, tvNoticeTime, tvNoticeTitle);
    }
    // Example: if img_notice is found but rl_message_notice is not, id holds
    // R.id.rl_message_notice, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
