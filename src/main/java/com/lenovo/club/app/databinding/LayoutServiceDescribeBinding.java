/*
 * Binds the views of the service-describe layout to typed fields so callers avoid repeated
 * findViewById calls. Both inflate overloads funnel into bind, which looks up the list container
 * and the title by id. It either returns a fully populated binding or throws, naming the first
 * view it could not find. Instances are immutable and hold only references into the inflated view
 * tree.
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

public final class LayoutServiceDescribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout serviceDescribeOutList;

  @NonNull
  public final TextView serviceDescribeOutTitle;

  /**
   * Private so instances come only from bind, which guarantees that every field is non-null.
   */
  private LayoutServiceDescribeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout serviceDescribeOutList, @NonNull TextView serviceDescribeOutTitle) {
    this.rootView = rootView;
    this.serviceDescribeOutList = serviceDescribeOutList;
    this.serviceDescribeOutTitle = serviceDescribeOutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServiceDescribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServiceDescribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout parameters, while the
    // explicit addView below does the attaching only when asked; a null parent with attachToParent
    // true would fail at addView.
    View root = inflater.inflate(R.layout.layout_service_describe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServiceDescribeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block. That skips the return and falls through to the
    // throw, with id still holding the id whose lookup returned null.
    missingId: {
      id = R.id.service_describe_out_list;
      LinearLayout serviceDescribeOutList = ViewBindings.findChildViewById(rootView, id);
      if (serviceDescribeOutList == null) {
        break missingId;
      }

      id = R.id.service_describe_out_title;
      TextView serviceDescribeOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceDescribeOutTitle == null) {
        break missingId;
      }

      return new LayoutServiceDescribeBinding((LinearLayout) rootView, serviceDescribeOutList,
          serviceDescribeOutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
