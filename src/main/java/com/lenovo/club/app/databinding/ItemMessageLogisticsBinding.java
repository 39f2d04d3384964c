/*
 * Binds the item_message_logistics layout to typed references to its views. Its root is a
 * LinearLayout, and its image is a CustomRoundAngleImageView. inflate builds the tree and forwards
 * the root to bind. bind finds six required children by id, casts the root and fills the private
 * constructor. A child that is not found stops bind with a NullPointerException naming its id, so
 * a returned binding has every public field set.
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
import com.lenovo.club.app.page.user.PopupRelativeLayout;
import com.lenovo.club.app.util.CustomRoundAngleImageView;

public final class ItemMessageLogisticsBinding implements ViewBinding {
  /**
   * Kept as LinearLayout, the type the root is cast to in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first view looked up; when it is absent, bind reports it before checking anything else.
   */
  @NonNull
  public final CustomRoundAngleImageView imgLogistic;

  @NonNull
  public final PopupRelativeLayout rlMessageLogistics;

  /**
   * This layout has tv_logistic_number; the no-image logistics binding does not.
   */
  @NonNull
  public final TextView tvLogisticNumber;

  @NonNull
  public final TextView tvLogisticSubtitle;

  @NonNull
  public final TextView tvLogisticTime;

  @NonNull
  public final TextView tvLogisticTitle;

  private ItemMessageLogisticsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomRoundAngleImageView imgLogistic,
      @NonNull PopupRelativeLayout rlMessageLogistics, @NonNull TextView tvLogisticNumber,
      @NonNull TextView tvLogisticSubtitle, @NonNull TextView tvLogisticTime,
      @NonNull TextView tvLogisticTitle) {
    this.rootView = rootView;
    this.imgLogistic = imgLogistic;
    this.rlMessageLogistics = rlMessageLogistics;
    this.tvLogisticNumber = tvLogisticNumber;
    this.tvLogisticSubtitle = tvLogisticSubtitle;
    this.tvLogisticTime = tvLogisticTime;
    this.tvLogisticTitle = tvLogisticTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false because attaching through it would return the parent, not the
    // root that bind needs. The parent, if any, still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_message_logistics, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageLogisticsBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    // The six lookups run in field order. When several views are missing, the message names only
    // the first.
    missingId: {
      id = R.id.img_logistic;
      CustomRoundAngleImageView imgLogistic = ViewBindings.findChildViewById(rootView, id);
      if (imgLogistic == null) {
        break missingId;
      }

      id = R.id.rl_message_logistics;
      PopupRelativeLayout rlMessageLogistics = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageLogistics == null) {
        break missingId;
      }

      id = R.id.tv_logistic_number;
      TextView tvLogisticNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticNumber == null) {
        break missingId;
      }

      id = R.id.tv_logistic_subtitle;
      TextView tvLogisticSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_logistic_time;
      TextView tvLogisticTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticTime == null) {
        break missingId;
      }

      id = R.id.tv_logistic_title;
      TextView tvLogisticTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticTitle == null) {
        break missingId;
      }

      // All six children exist at this point. A root that is not a LinearLayout throws a
      // ClassCastException.
      return new ItemMessageLogisticsBinding((LinearLayout) rootView, imgLogistic, rlMessageLogistics, tvLogisticNumber, tvLogisticSubtitle, tvLogisticTime, tvLogisticTitle);
    }
    // Example: if the first four lookups succeed and tv_logistic_time fails, id holds
    // R.id.tv_logistic_time, and its package:type/entry name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
