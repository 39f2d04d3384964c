/*
 * Binds the item_message_logistics_no_img layout to typed references to its views. It has no image
 * view and no number field, and its root is a RelativeLayout. inflate builds the tree and passes
 * the root to bind. bind finds four required children by id and hands them to the private
 * constructor. The first child that is missing ends bind with a NullPointerException that names
 * its id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.user.PopupRelativeLayout;

public final class ItemMessageLogisticsNoImgBinding implements ViewBinding {
  /**
   * The RelativeLayout root; rlMessageLogistics is a separate child inside it, found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PopupRelativeLayout rlMessageLogistics;

  @NonNull
  public final TextView tvLogisticSubtitle;

  @NonNull
  public final TextView tvLogisticTime;

  @NonNull
  public final TextView tvLogisticTitle;

  private ItemMessageLogisticsNoImgBinding(@NonNull RelativeLayout rootView,
      @NonNull PopupRelativeLayout rlMessageLogistics, @NonNull TextView tvLogisticSubtitle,
      @NonNull TextView tvLogisticTime, @NonNull TextView tvLogisticTitle) {
    this.rootView = rootView;
    this.rlMessageLogistics = rlMessageLogistics;
    this.tvLogisticSubtitle = tvLogisticSubtitle;
    this.tvLogisticTime = tvLogisticTime;
    this.tvLogisticTitle = tvLogisticTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageLogisticsNoImgBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and the view is not attached, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageLogisticsNoImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root for bind, rather than the parent.
    // The parent, when given, only sets the layout parameters.
    View root = inflater.inflate(R.layout.item_message_logistics_no_img, parent, false);
    // attachToParent true with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageLogisticsNoImgBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    // Ids are tried in the order rl_message_logistics, tv_logistic_subtitle, tv_logistic_time,
    // tv_logistic_title. A failure skips the remaining lookups.
    missingId: {
      id = R.id.rl_message_logistics;
      PopupRelativeLayout rlMessageLogistics = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageLogistics == null) {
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

      // Reached only if all four lookups succeed. A root of any other type than RelativeLayout
      // throws a ClassCastException.
      return new ItemMessageLogisticsNoImgBinding((RelativeLayout) rootView, rlMessageLogistics,
          tvLogisticSubtitle, tvLogisticTime, tvLogisticTitle);
    }
    // Example: if only tv_logistic_title is missing, id holds R.id.tv_logistic_title, and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
