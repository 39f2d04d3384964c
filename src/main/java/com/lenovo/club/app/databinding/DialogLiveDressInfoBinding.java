/*
 * Binds the dialog_live_dress_info layout to typed references. inflate builds the view tree from
 * that layout resource and passes its root to bind. bind finds nine required child views by id
 * under a ConstraintLayout root, and the private constructor stores them in final fields. Callers
 * then reach each child through these fields with no further lookups. If any child is absent,
 * binding stops with a NullPointerException that names the id.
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

public final class DialogLiveDressInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to ConstraintLayout, so the
   * layout's top element has to be a ConstraintLayout or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRStar0;

  @NonNull
  public final ImageView ivRStar1;

  /**
   * This is a ConstraintLayout nested somewhere below the root, not rootView itself, because
   * findChildViewById searches only the root's descendants.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * vLine and vLine0 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine0;

  private DialogLiveDressInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivRStar0, @NonNull ImageView ivRStar1,
      @NonNull ConstraintLayout llContent, @NonNull TextView tvBtn, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull View vLine, @NonNull View vLine0) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRStar0 = ivRStar0;
    this.ivRStar1 = ivRStar1;
    this.llContent = llContent;
    this.tvBtn = tvBtn;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vLine0 = vLine0;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers can use
   * ConstraintLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so there is no parent to build LayoutParams for the
   * root, and layout_* attributes on the root element are not applied yet.
   */
  @NonNull
  public static DialogLiveDressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveDressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when the caller asked to attach. The parent is used only to
    // build the root's LayoutParams, and attaching is done by hand below. With true, the inflater
    // would return the parent instead of the layout root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.dialog_live_dress_info, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nine ids in a fixed order and stops at the first one that is absent. For example,
   * if iv_close is found but iv_r_star0 is not, the second check breaks out of the block and id
   * still holds R.id.iv_r_star0. The seven later lookups are never run.
   */
  @NonNull
  public static DialogLiveDressInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_r_star0;
      ImageView ivRStar0 = ViewBindings.findChildViewById(rootView, id);
      if (ivRStar0 == null) {
        break missingId;
      }

      id = R.id.iv_r_star1;
      ImageView ivRStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRStar1 == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line_0;
      View vLine0 = ViewBindings.findChildViewById(rootView, id);
      if (vLine0 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // nine children were found.
      return new DialogLiveDressInfoBinding((ConstraintLayout) rootView, ivClose, ivRStar0,
          ivRStar1, llContent, tvBtn, tvContent, tvTitle, vLine, vLine0);
    }
    // getResourceName turns the int id into readable package:type/entry text, so the message ends
    // in id/iv_r_star0 for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
