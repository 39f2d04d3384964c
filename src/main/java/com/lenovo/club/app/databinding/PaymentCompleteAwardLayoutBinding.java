/*
 * Binds R.layout.payment_complete_award_layout, a LinearLayout root, to an arrow image and two
 * text views. Callers go through either inflate overload or call bind on an existing root. bind
 * looks up the three ids in order and constructs the binding only when all are present. A missing
 * id produces a NullPointerException naming it.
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

public final class PaymentCompleteAwardLayoutBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the exact view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView awardArrowImg;

  @NonNull
  public final TextView awardNameTv;

  @NonNull
  public final TextView awardTipsTv;

  private PaymentCompleteAwardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView awardArrowImg, @NonNull TextView awardNameTv,
      @NonNull TextView awardTipsTv) {
    this.rootView = rootView;
    this.awardArrowImg = awardArrowImg;
    this.awardNameTv = awardNameTv;
    this.awardTipsTv = awardTipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentCompleteAwardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentCompleteAwardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the layout root rather than parent,
    // which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.payment_complete_award_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentCompleteAwardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup its id is written to id, so a break leaves id on the view that was not
    // found. If award_arrow_img is present and award_name_tv is absent, the reported id is
    // award_name_tv and award_tips_tv is never checked.
    missingId: {
      id = R.id.award_arrow_img;
      ImageView awardArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (awardArrowImg == null) {
        break missingId;
      }

      id = R.id.award_name_tv;
      TextView awardNameTv = ViewBindings.findChildViewById(rootView, id);
      if (awardNameTv == null) {
        break missingId;
      }

      id = R.id.award_tips_tv;
      TextView awardTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (awardTipsTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view is not a LinearLayout.
      return new PaymentCompleteAwardLayoutBinding((LinearLayout) rootView, awardArrowImg,
          awardNameTv, awardTipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
