/*
 * Binds the dialog_sign_task layout, a LinearLayout root holding three image views and three text
 * views, to public final fields. The two inflate overloads build the view tree and pass it to
 * bind, which can also be called directly on a tree inflated elsewhere. Either way, bind finds all
 * six children before the private constructor runs, so the holder is built with every view or not
 * at all.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogSignTaskBinding implements ViewBinding {
  /**
   * Private root reference. getRoot returns it as a LinearLayout, narrowing the ViewBinding return
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgDialog;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgGoCoupon;

  @NonNull
  public final TextView signTaskDialogMsg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCouponTitle;

  private DialogSignTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgDialog,
      @NonNull ImageView imgBack, @NonNull ImageView imgGoCoupon,
      @NonNull TextView signTaskDialogMsg, @NonNull TextView tvContent,
      @NonNull TextView tvCouponTitle) {
    this.rootView = rootView;
    this.bgDialog = bgDialog;
    this.imgBack = imgBack;
    this.imgGoCoupon = imgGoCoupon;
    this.signTaskDialogMsg = signTaskDialogMsg;
    this.tvContent = tvContent;
    this.tvCouponTitle = tvCouponTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached. With a null parent, the root gets no parent-derived layout
    // parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Instead the root is added by addView below
    // and is bound either way; a null parent with true fails at addView.
    View root = inflater.inflate(R.layout.dialog_sign_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in field order. The first missing view breaks out with id still set to its
    // ID, and the views found so far are discarded.
    missingId: {
      id = R.id.bg_dialog;
      ImageView bgDialog = ViewBindings.findChildViewById(rootView, id);
      if (bgDialog == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_go_coupon;
      ImageView imgGoCoupon = ViewBindings.findChildViewById(rootView, id);
      if (imgGoCoupon == null) {
        break missingId;
      }

      id = R.id.sign_task_dialog_msg;
      TextView signTaskDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (signTaskDialogMsg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root must be a LinearLayout or the cast
      // throws.
      return new DialogSignTaskBinding((LinearLayout) rootView, bgDialog, imgBack, imgGoCoupon,
          signTaskDialogMsg, tvContent, tvCouponTitle);
    }
    // Runs only after a break. getResourceName resolves the ID recorded in id, for example the
    // img_go_coupon entry if that view is absent, and the NullPointerException carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
