/*
 * Binds the view_dialog_checkout_goods_cto_item layout, a LinearLayout root with an inner
 * LinearLayout and two TextViews, to typed fields. The inflate overloads build the tree and hand
 * the root to bind. bind finds the three children in order and creates the binding only if all
 * exist; otherwise it throws naming the first absent id.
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

public final class ViewDialogCheckoutGoodsCtoItemBinding implements ViewBinding {
  /**
   * Must be a LinearLayout because bind casts the root view to that type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ViewDialogCheckoutGoodsCtoItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLine, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llLine = llLine;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogCheckoutGoodsCtoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogCheckoutGoodsCtoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root; the manual addView
    // afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_dialog_checkout_goods_cto_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogCheckoutGoodsCtoItemBinding bind(@NonNull View rootView) {
    int id;
    // A break exits with id still set to the failing lookup; e.g. if ll_line and tv_desc exist but
    // tv_name does not, the message names tv_name.
    missingId: {
      id = R.id.ll_line;
      LinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, so no field of the new instance is null.
      return new ViewDialogCheckoutGoodsCtoItemBinding((LinearLayout) rootView, llLine, tvDesc,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
