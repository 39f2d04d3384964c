/*
 * Gives typed access to the list_cell_network row layout: a LinearLayout root containing a
 * FrameLayout, an ImageView, a RelativeLayout, three TextViews and a plain View. inflate builds
 * the tree from the resource and delegates to bind. bind looks up all seven children, which makes
 * it the longest chain of the row bindings. It either returns a binding with every field set or
 * throws naming the first child it could not find. The root type differs from the other rows, so
 * getRoot returns a LinearLayout here.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ListCellNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flPhone;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvNetworkContent;

  @NonNull
  public final TextView tvNetworkDistance;

  @NonNull
  public final TextView tvNetworkTitle;

  @NonNull
  public final View viewDivider;

  private ListCellNetworkBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flPhone,
      @NonNull ImageView ivPhone, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvNetworkContent, @NonNull TextView tvNetworkDistance,
      @NonNull TextView tvNetworkTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.flPhone = flPhone;
    this.ivPhone = ivPhone;
    this.rlContent = rlContent;
    this.tvNetworkContent = tvNetworkContent;
    this.tvNetworkDistance = tvNetworkDistance;
    this.tvNetworkTitle = tvNetworkTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only shapes layout params. A separate addView attaches
    // when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_cell_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellNetworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Seven lookups, from fl_phone through view_divider. If rl_content is absent, id still holds
    // it at the break, and later views are never checked.
    missingId: {
      id = R.id.fl_phone;
      FrameLayout flPhone = ViewBindings.findChildViewById(rootView, id);
      if (flPhone == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_network_content;
      TextView tvNetworkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkContent == null) {
        break missingId;
      }

      id = R.id.tv_network_distance;
      TextView tvNetworkDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkDistance == null) {
        break missingId;
      }

      id = R.id.tv_network_title;
      TextView tvNetworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // Declared as View, so any view class under view_divider is accepted and only its absence
      // can fail this step.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Unlike the RelativeLayout-rooted rows, this cast needs the layout root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ListCellNetworkBinding((LinearLayout) rootView, flPhone, ivPhone, rlContent,
          tvNetworkContent, tvNetworkDistance, tvNetworkTitle, viewDivider);
    }
    // The numeric id is converted to a readable name of the form package:id/entry, for example one
    // ending in id/fl_phone, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
