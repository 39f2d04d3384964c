/*
 * Binds a checkout fee row laid out in a ConstraintLayout: tvTitle, tvFirstContent,
 * tvSecondContent and the ivIconInfo image. The overload taking a parent and a flag inflates
 * detached, optionally adds the row to parent, and calls bind. bind looks up the four children in
 * a fixed order and builds an object of final fields, or throws a NullPointerException naming the
 * first absent id.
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

public final class ViewCheckoutCarriageFeeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIconInfo;

  @NonNull
  public final TextView tvFirstContent;

  @NonNull
  public final TextView tvSecondContent;

  @NonNull
  public final TextView tvTitle;

  private ViewCheckoutCarriageFeeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIconInfo, @NonNull TextView tvFirstContent,
      @NonNull TextView tvSecondContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIconInfo = ivIconInfo;
    this.tvFirstContent = tvFirstContent;
    this.tvSecondContent = tvSecondContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckoutCarriageFeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckoutCarriageFeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching afterwards keeps the returned view equal to the row root,
    // which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.view_checkout_carriage_fee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckoutCarriageFeeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order here decides which id is reported: if both tv_first_content and tv_title are
      // missing, the message names tv_first_content, because lookups stop at the first null.
      id = R.id.iv_icon_info;
      ImageView ivIconInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivIconInfo == null) {
        break missingId;
      }

      id = R.id.tv_first_content;
      TextView tvFirstContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstContent == null) {
        break missingId;
      }

      id = R.id.tv_second_content;
      TextView tvSecondContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewCheckoutCarriageFeeItemBinding((ConstraintLayout) rootView, ivIconInfo,
          tvFirstContent, tvSecondContent, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows the
    // layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
