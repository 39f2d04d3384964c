/*
 * Binds item_config_tag, a ConstraintLayout holding a LinearLayout panel, a GoodsTagTextView and
 * two TextViews, to typed fields. Either inflate overload passes the root to bind, which resolves
 * the four children in a fixed order: panel, tag text, sub text, tip text. The first one not found
 * stops the lookup, and its resource name goes into a NullPointerException. A layout missing
 * several of them therefore reports only the earliest in that order.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.goods.widget.GoodsTagTextView;

public final class ItemConfigTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMainTextPanel;

  @NonNull
  public final GoodsTagTextView tvTagText;

  @NonNull
  public final TextView tvTagTextSub;

  @NonNull
  public final TextView tvTagTipText;

  private ItemConfigTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMainTextPanel, @NonNull GoodsTagTextView tvTagText,
      @NonNull TextView tvTagTextSub, @NonNull TextView tvTagTipText) {
    this.rootView = rootView;
    this.llMainTextPanel = llMainTextPanel;
    this.tvTagText = tvTagText;
    this.tvTagTextSub = tvTagTextSub;
    this.tvTagTipText = tvTagTipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfigTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfigTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_config_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfigTagBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.ll_main_text_panel;
      LinearLayout llMainTextPanel = ViewBindings.findChildViewById(rootView, id);
      if (llMainTextPanel == null) {
        break missingId;
      }

      id = R.id.tv_tag_text;
      // findChildViewById is generic, so the check against GoodsTagTextView happens at this
      // assignment. A view of another type under this ID throws ClassCastException.
      GoodsTagTextView tvTagText = ViewBindings.findChildViewById(rootView, id);
      if (tvTagText == null) {
        break missingId;
      }

      id = R.id.tv_tag_text_sub;
      TextView tvTagTextSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTextSub == null) {
        break missingId;
      }

      id = R.id.tv_tag_tip_text;
      TextView tvTagTipText = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTipText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast assumes a ConstraintLayout.
      return new ItemConfigTagBinding((ConstraintLayout) rootView, llMainTextPanel, tvTagText,
          tvTagTextSub, tvTagTipText);
    }
    // For example, if the panel and the tip text are both absent, id still holds the panel's ID
    // because the lookup stopped there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
