/*
 * Gives typed access to the view_order_receipt_header layout, a LinearLayout root with two
 * TextViews, llAiRecommendTitle and tvShaidan, found by id. inflate builds the tree and passes it
 * to bind. bind returns a binding only when both ids resolve, and otherwise throws with the
 * missing view's resource name.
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

public final class ViewOrderReceiptHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView llAiRecommendTitle;

  @NonNull
  public final TextView tvShaidan;

  private ViewOrderReceiptHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView llAiRecommendTitle, @NonNull TextView tvShaidan) {
    this.rootView = rootView;
    this.llAiRecommendTitle = llAiRecommendTitle;
    this.tvShaidan = tvShaidan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderReceiptHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderReceiptHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the root returned here, not parent, is what gets bound. addView
    // attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_order_receipt_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderReceiptHeaderBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id when the block is left early.
    int id;
    missingId: {
      id = R.id.ll_ai_recommend_title;
      TextView llAiRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAiRecommendTitle == null) {
        break missingId;
      }

      id = R.id.tv_shaidan;
      TextView tvShaidan = ViewBindings.findChildViewById(rootView, id);
      if (tvShaidan == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ViewOrderReceiptHeaderBinding((LinearLayout) rootView, llAiRecommendTitle,
          tvShaidan);
    }
    // The resource name, not the raw int, goes into the message, so a missing tv_shaidan is
    // reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
