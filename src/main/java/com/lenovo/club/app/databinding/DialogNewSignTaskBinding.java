/*
 * Binds dialog_new_sign_task to an ImageView, a RecyclerView and a TextView under a LinearLayout
 * root. inflate builds the tree and delegates to bind, which finds the three ids in order and only
 * then creates the binding. A missing id ends binding with a NullPointerException naming it.
 * getRoot returns the LinearLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogNewSignTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCloseDialog;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView, so whatever it displays is
   * configured elsewhere.
   */
  @NonNull
  public final RecyclerView recycleTask;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogNewSignTaskBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCloseDialog, @NonNull RecyclerView recycleTask,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.imgCloseDialog = imgCloseDialog;
    this.recycleTask = recycleTask;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewSignTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewSignTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root rather than the parent.
    // The parent only contributes LayoutParams.
    View root = inflater.inflate(R.layout.dialog_new_sign_task, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks img_close_dialog, then recycle_task, then tv_dialog_title. If recycle_task is missing,
   * for example, id holds R.id.recycle_task when the block is left, and tv_dialog_title is never
   * looked up.
   */
  @NonNull
  public static DialogNewSignTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_close_dialog;
      ImageView imgCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDialog == null) {
        break missingId;
      }

      id = R.id.recycle_task;
      RecyclerView recycleTask = ViewBindings.findChildViewById(rootView, id);
      if (recycleTask == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, not a ConstraintLayout; any other type throws
      // ClassCastException at this cast.
      return new DialogNewSignTaskBinding((LinearLayout) rootView, imgCloseDialog, recycleTask,
          tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
