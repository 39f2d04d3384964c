/*
 * Collects the five views of the order_dialog_warranty_receive_layout resource, under a
 * LinearLayout root, into one immutable object. The inflate overloads inflate the layout and pass
 * its root to bind. bind, which also works on an already inflated view, finds each child by id
 * before calling the private constructor. Every field is therefore non-null once an instance
 * exists. If any child cannot be found, bind throws a NullPointerException carrying the resource
 * name of the first missing one.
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

public final class OrderDialogWarrantyReceiveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout warrantyDialogBindLayout;

  @NonNull
  public final TextView warrantyDialogBindTv;

  @NonNull
  public final ImageView warrantyDialogCloseBtn;

  @NonNull
  public final TextView warrantyDialogShowDetailBtn;

  @NonNull
  public final TextView warrantyDialogShowDetailTv;

  private OrderDialogWarrantyReceiveLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout warrantyDialogBindLayout, @NonNull TextView warrantyDialogBindTv,
      @NonNull ImageView warrantyDialogCloseBtn, @NonNull TextView warrantyDialogShowDetailBtn,
      @NonNull TextView warrantyDialogShowDetailTv) {
    this.rootView = rootView;
    this.warrantyDialogBindLayout = warrantyDialogBindLayout;
    this.warrantyDialogBindTv = warrantyDialogBindTv;
    this.warrantyDialogCloseBtn = warrantyDialogCloseBtn;
    this.warrantyDialogShowDetailBtn = warrantyDialogShowDetailBtn;
    this.warrantyDialogShowDetailTv = warrantyDialogShowDetailTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDialogWarrantyReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The returned root is detached and has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogWarrantyReceiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, whatever attachToParent says. This way bind works
    // on the layout's root rather than on the parent that a true value would return. Attaching
    // happens through addView, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.order_dialog_warranty_receive_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogWarrantyReceiveLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its id below.
    int id;
    // Each lookup overwrites id before searching, so when a break fires, id holds exactly the view
    // that was not found. For example, with warranty_dialog_bind_layout and
    // warranty_dialog_bind_tv present but warranty_dialog_close_btn absent, the third check breaks
    // and R.id.warranty_dialog_close_btn is reported.
    missingId: {
      id = R.id.warranty_dialog_bind_layout;
      LinearLayout warrantyDialogBindLayout = ViewBindings.findChildViewById(rootView, id);
      if (warrantyDialogBindLayout == null) {
        break missingId;
      }

      id = R.id.warranty_dialog_bind_tv;
      TextView warrantyDialogBindTv = ViewBindings.findChildViewById(rootView, id);
      if (warrantyDialogBindTv == null) {
        break missingId;
      }

      id = R.id.warranty_dialog_close_btn;
      ImageView warrantyDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (warrantyDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.warranty_dialog_show_detail_btn;
      TextView warrantyDialogShowDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (warrantyDialogShowDetailBtn == null) {
        break missingId;
      }

      id = R.id.warranty_dialog_show_detail_tv;
      TextView warrantyDialogShowDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (warrantyDialogShowDetailTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new OrderDialogWarrantyReceiveLayoutBinding((LinearLayout) rootView,
          warrantyDialogBindLayout, warrantyDialogBindTv, warrantyDialogCloseBtn,
          warrantyDialogShowDetailBtn, warrantyDialogShowDetailTv);
    }
    // Only reached by a break out of the block, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
