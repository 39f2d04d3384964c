/*
 * Wraps the views of the dialog_base_simple_close layout in typed final fields. Callers either use
 * one of the inflate overloads, which build the view tree and hand it to bind, or call bind on a
 * tree they already have. bind looks up nine required children by id in a fixed order and passes
 * them to the private constructor. If any lookup comes back null, no binding is created and a
 * NullPointerException names the first missing id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogBaseSimpleCloseBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the passed view to ConstraintLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clTitleArea;

  public final FrameLayout flContent;

  public final FrameLayout flLoading;

  public final ImageView ivDialogClose;

  public final LinearLayout llErrorLayout;

  public final TextView tvDialogSubtitle;

  public final TextView tvDialogTitle;

  public final TextView tvRefresh;

  public final View vDivider;

  /**
   * Stores references without checks. It is private and only reached from bind after every lookup
   * has returned non-null, so all fields are non-null.
   */
  private DialogBaseSimpleCloseBinding(ConstraintLayout rootView,
      ConstraintLayout clTitleArea, FrameLayout flContent, FrameLayout flLoading,
      ImageView ivDialogClose, LinearLayout llErrorLayout, TextView tvDialogSubtitle,
      TextView tvDialogTitle, TextView tvRefresh, View vDivider) {
    this.rootView = rootView;
    this.clTitleArea = clTitleArea;
    this.flContent = flContent;
    this.flLoading = flLoading;
    this.ivDialogClose = ivDialogClose;
    this.llErrorLayout = llErrorLayout;
    this.tvDialogSubtitle = tvDialogSubtitle;
    this.tvDialogTitle = tvDialogTitle;
    this.tvRefresh = tvRefresh;
    this.vDivider = vDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogBaseSimpleCloseBinding inflate(LayoutInflater inflater) {
    // A null parent and false give a detached tree that the caller must add to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static DialogBaseSimpleCloseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attach false, so the call returns the layout's own root rather than the
    // parent, which bind needs. Attaching is done separately below, and with attachToParent true
    // and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_base_simple_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBaseSimpleCloseBinding bind(View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every successful path returns from inside this labeled block, so the code after it runs only
    // after a break. For example, if fl_content is absent, id still holds R.id.fl_content, which
    // is turned into its resource name for the message.
    missingId: {
      id = R.id.cl_title_area;
      ConstraintLayout clTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (clTitleArea == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.ll_error_layout;
      LinearLayout llErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (llErrorLayout == null) {
        break missingId;
      }

      id = R.id.tv_dialog_subtitle;
      TextView tvDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new DialogBaseSimpleCloseBinding((ConstraintLayout) rootView, clTitleArea, flContent,
          flLoading, ivDialogClose, llErrorLayout, tvDialogSubtitle, tvDialogTitle, tvRefresh,
          vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
