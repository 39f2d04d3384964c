/*
 * Gives typed access to a layout whose FrameLayout root holds two required FrameLayouts,
 * fl_container and fl_container_error. inflate builds the tree and passes its root to bind. bind
 * looks them up in that order and either returns a binding holding both or throws
 * NullPointerException naming the first id it could not find. What each container holds is left to
 * the caller; nothing is added to them here.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ActivityGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Container found under fl_container; it is empty as far as this class is concerned.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flContainerError;

  private ActivityGoodsDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout flContainerError) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flContainerError = flContainerError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root as the layout's own view rather than the parent; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the first required view that is missing.
    int id;
    missingId: {
      // id is updated before each search, so after a break it still names the failing view.
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // Checked only when fl_container was found; if both are missing, only fl_container is
      // reported.
      id = R.id.fl_container_error;
      FrameLayout flContainerError = ViewBindings.findChildViewById(rootView, id);
      if (flContainerError == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityGoodsDetailBinding((FrameLayout) rootView, flContainer, flContainerError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
