/*
 * Binds the item_sign_task layout, exposing a RoundImageView, an ImageView and four TextViews
 * under a ConstraintLayout root. inflate creates the tree from the layout, optionally attaches it
 * to parent, and passes the root to bind. bind resolves each child by id in declaration order and
 * constructs the holder only after all six are found. Otherwise it throws a NullPointerException
 * with the missing view's resource name.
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
import com.lenovo.club.app.widget.RoundImageView;

public final class ItemSignTaskBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's RoundImageView, so the view at img_task must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  public final RoundImageView imgTask;

  public final ImageView ivTaskDetail;

  public final TextView tvDoTask;

  public final TextView tvTaskDetail;

  public final TextView tvTaskSubtitle;

  public final TextView tvTaskTitle;

  private ItemSignTaskBinding(ConstraintLayout rootView, RoundImageView imgTask,
      ImageView ivTaskDetail, TextView tvDoTask, TextView tvTaskDetail, TextView tvTaskSubtitle,
      TextView tvTaskTitle) {
    this.rootView = rootView;
    this.imgTask = imgTask;
    this.ivTaskDetail = ivTaskDetail;
    this.tvDoTask = tvDoTask;
    this.tvTaskDetail = tvTaskDetail;
    this.tvTaskSubtitle = tvTaskSubtitle;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the root detached, so the attach step below can run
    // on its own.
    View root = inflater.inflate(R.layout.item_sign_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignTaskBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    // id is updated before every lookup, so after a break it identifies exactly the view that was
    // not found; e.g. a missing tv_do_task after img_task and iv_task_detail were found reports
    // tv_do_task.
    missingId: {
      id = R.id.img_task;
      RoundImageView imgTask = ViewBindings.findChildViewById(rootView, id);
      if (imgTask == null) {
        break missingId;
      }

      id = R.id.iv_task_detail;
      ImageView ivTaskDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskDetail == null) {
        break missingId;
      }

      id = R.id.tv_do_task;
      TextView tvDoTask = ViewBindings.findChildViewById(rootView, id);
      if (tvDoTask == null) {
        break missingId;
      }

      id = R.id.tv_task_detail;
      TextView tvTaskDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDetail == null) {
        break missingId;
      }

      id = R.id.tv_task_subtitle;
      TextView tvTaskSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // Only reached with all six children resolved; the root is cast to ConstraintLayout and
      // throws if it is another type.
      return new ItemSignTaskBinding((ConstraintLayout) rootView, imgTask, ivTaskDetail, tvDoTask,
          tvTaskDetail, tvTaskSubtitle, tvTaskTitle);
    }
    // Builds a readable package:type/entry name from the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
