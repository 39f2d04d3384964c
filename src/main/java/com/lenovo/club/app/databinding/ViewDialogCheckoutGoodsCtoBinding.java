/*
 * Binds the view_dialog_checkout_goods_cto layout, a LinearLayout root holding a LinearLayout
 * container and a title TextView, to two public fields. The inflate overloads create the tree and
 * pass it to bind. bind requires both children and throws naming the first absent one.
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

public final class ViewDialogCheckoutGoodsCtoBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast to LinearLayout; any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainerCto;

  @NonNull
  public final TextView tvTitle;

  private ViewDialogCheckoutGoodsCtoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainerCto, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContainerCto = llContainerCto;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogCheckoutGoodsCtoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogCheckoutGoodsCtoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the layout root, not the parent, comes back; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_dialog_checkout_goods_cto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogCheckoutGoodsCtoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the exception after the block names the first missing view,
    // e.g. tv_title when only ll_container_cto exists.
    int id;
    missingId: {
      id = R.id.ll_container_cto;
      LinearLayout llContainerCto = ViewBindings.findChildViewById(rootView, id);
      if (llContainerCto == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewDialogCheckoutGoodsCtoBinding((LinearLayout) rootView, llContainerCto, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
