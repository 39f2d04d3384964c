/*
 * Wraps the refund dialog layout in one object whose final fields point at its close image, a
 * radio group with four radio buttons, the title and tips containers, and three text views. An
 * instance comes only from inflate or bind. Inflate builds the view tree from the layout resource
 * and hands its root to bind, which finds every required child by id and then calls the private
 * constructor. The views are never looked up again, so each field keeps the view that was found at
 * bind time.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogRefundBinding implements ViewBinding {
  /**
   * The top-level view of the layout. Bind casts the view it is given to RelativeLayout, so a root
   * of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDialogRefundClose;

  @NonNull
  public final RadioButton radioBt1;

  @NonNull
  public final RadioButton radioBt2;

  @NonNull
  public final RadioButton radioBt3;

  @NonNull
  public final RadioButton radioBt4;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout rlDialogTitle;

  @NonNull
  public final RelativeLayout rlTips;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRefundContext;

  @NonNull
  public final TextView tvRefundTitle;

  /**
   * The constructor is private, so every instance passes through bind, which has already checked
   * that none of these views is null. The constructor itself only stores references.
   */
  private DialogRefundBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDialogRefundClose, @NonNull RadioButton radioBt1,
      @NonNull RadioButton radioBt2, @NonNull RadioButton radioBt3, @NonNull RadioButton radioBt4,
      @NonNull RadioGroup radioGroup, @NonNull RelativeLayout rlDialogTitle,
      @NonNull RelativeLayout rlTips, @NonNull TextView tvOk, @NonNull TextView tvRefundContext,
      @NonNull TextView tvRefundTitle) {
    this.rootView = rootView;
    this.imgDialogRefundClose = imgDialogRefundClose;
    this.radioBt1 = radioBt1;
    this.radioBt2 = radioBt2;
    this.radioBt3 = radioBt3;
    this.radioBt4 = radioBt4;
    this.radioGroup = radioGroup;
    this.rlDialogTitle = rlDialogTitle;
    this.rlTips = rlTips;
    this.tvOk = tvOk;
    this.tvRefundContext = tvRefundContext;
    this.tvRefundTitle = tvRefundTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params for, so the
    // layout_* attributes on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params that match it. Attaching stays
    // false here so that the returned view is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.dialog_refund, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eleven required children in field order and stops at the first one that is missing.
   * For example, if radio_bt3 is absent, id still holds R.id.radio_bt3 at the break, radio_bt4 and
   * the ids after it are never searched, and the error names radio_bt3. Each lookup is generic, so
   * a view with the right id but a different class throws ClassCastException at its assignment.
   */
  @NonNull
  public static DialogRefundBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_dialog_refund_close;
      ImageView imgDialogRefundClose = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogRefundClose == null) {
        break missingId;
      }

      id = R.id.radio_bt1;
      RadioButton radioBt1 = ViewBindings.findChildViewById(rootView, id);
      if (radioBt1 == null) {
        break missingId;
      }

      id = R.id.radio_bt2;
      RadioButton radioBt2 = ViewBindings.findChildViewById(rootView, id);
      if (radioBt2 == null) {
        break missingId;
      }

      id = R.id.radio_bt3;
      RadioButton radioBt3 = ViewBindings.findChildViewById(rootView, id);
      if (radioBt3 == null) {
        break missingId;
      }

      id = R.id.radio_bt4;
      RadioButton radioBt4 = ViewBindings.findChildViewById(rootView, id);
      if (radioBt4 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rl_dialog_title;
      RelativeLayout rlDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlDialogTitle == null) {
        break missingId;
      }

      id = R.id.rl_tips;
      RelativeLayout rlTips = ViewBindings.findChildViewById(rootView, id);
      if (rlTips == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_refund_context;
      TextView tvRefundContext = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundContext == null) {
        break missingId;
      }

      id = R.id.tv_refund_title;
      TextView tvRefundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTitle == null) {
        break missingId;
      }

      return new DialogRefundBinding((RelativeLayout) rootView, imgDialogRefundClose, radioBt1,
          radioBt2, radioBt3, radioBt4, radioGroup, rlDialogTitle, rlTips, tvOk, tvRefundContext,
          tvRefundTitle);
    }
    // Turns the numeric id into its full resource name, so the error points at the layout entry
    // and not at a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
