/*
 * Wraps the dialog_shopcart_common_layout resource: a LinearLayout root and three TextViews found
 * by id. inflate creates the tree and always passes it to bind. bind either returns a binding with
 * all three views set, or throws a NullPointerException naming the first missing id.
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

public final class DialogShopcartCommonLayoutBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; only a LinearLayout root is accepted.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shopcartCommonDialogLeftTv;

  @NonNull
  public final TextView shopcartCommonDialogMsg;

  @NonNull
  public final TextView shopcartCommonDialogRightTv;

  /**
   * Private; reached only from bind after all three lookups succeed.
   */
  private DialogShopcartCommonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shopcartCommonDialogLeftTv, @NonNull TextView shopcartCommonDialogMsg,
      @NonNull TextView shopcartCommonDialogRightTv) {
    this.rootView = rootView;
    this.shopcartCommonDialogLeftTv = shopcartCommonDialogLeftTv;
    this.shopcartCommonDialogMsg = shopcartCommonDialogMsg;
    this.shopcartCommonDialogRightTv = shopcartCommonDialogRightTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopcartCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: nothing is attached, and root layout_* attributes are not applied
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopcartCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means root is the layout root, not the parent. Attaching
    // is done separately below, and it throws a NullPointerException when parent is null but
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_shopcart_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopcartCommonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id set to that view's resource, so the message names it.
    // Lookups run left, message, right, and the earliest missing one wins.
    missingId: {
      id = R.id.shopcart_common_dialog_left_tv;
      TextView shopcartCommonDialogLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (shopcartCommonDialogLeftTv == null) {
        break missingId;
      }

      id = R.id.shopcart_common_dialog_msg;
      TextView shopcartCommonDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (shopcartCommonDialogMsg == null) {
        break missingId;
      }

      id = R.id.shopcart_common_dialog_right_tv;
      TextView shopcartCommonDialogRightTv = ViewBindings.findChildViewById(rootView, id);
      if (shopcartCommonDialogRightTv == null) {
        break missingId;
      }

      // Reached only when all three children were found.
      return new DialogShopcartCommonLayoutBinding((LinearLayout) rootView,
          shopcartCommonDialogLeftTv, shopcartCommonDialogMsg, shopcartCommonDialogRightTv);
    }
    // getResourceName yields the package:type/entry form for the message. For example, a missing
    // right-hand view gives a name ending in ":id/shopcart_common_dialog_right_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
