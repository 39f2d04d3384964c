/*
 * Binds one row with a ConstraintLayout root to eight required children: a background View, an
 * ImageView and six TextViews. The inflate overloads build the tree and pass it to bind. bind
 * searches for each child by id in declaration order, then either constructs the binding with all
 * eight or throws a NullPointerException naming the first id it could not find. The fields are
 * final and public, so callers read and update the views directly, and the binding never
 * re-queries the tree after construction.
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

public final class ItemAiLogisticsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout so callers can use that class's API
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final TextView tvAcceptStation;

  @NonNull
  public final TextView tvAcceptTime;

  @NonNull
  public final TextView tvAnchor;

  @NonNull
  public final TextView tvBottomLine;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopLine;

  /**
   * Private; the only caller is bind, after all eight lookups have returned non-null views.
   */
  private ItemAiLogisticsBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull ImageView imgDot, @NonNull TextView tvAcceptStation, @NonNull TextView tvAcceptTime,
      @NonNull TextView tvAnchor, @NonNull TextView tvBottomLine, @NonNull TextView tvTitle,
      @NonNull TextView tvTopLine) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.imgDot = imgDot;
    this.tvAcceptStation = tvAcceptStation;
    this.tvAcceptTime = tvAcceptTime;
    this.tvAnchor = tvAnchor;
    this.tvBottomLine = tvBottomLine;
    this.tvTitle = tvTitle;
    this.tvTopLine = tvTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes from the XML are dropped and the caller
    // must add the row to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns this row's root rather than the
    // parent it might be added to.
    View root = inflater.inflate(R.layout.item_ai_logistics, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiLogisticsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // Example: if bg_view through tvAcceptTime are found but tvAnchor is missing, id holds
    // R.id.tvAnchor at the break, the message names it, and tvBottomLine, tvTitle and tvTopLine
    // are never looked up.
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.imgDot;
      ImageView imgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.tvAcceptStation;
      TextView tvAcceptStation = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptStation == null) {
        break missingId;
      }

      id = R.id.tvAcceptTime;
      TextView tvAcceptTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptTime == null) {
        break missingId;
      }

      id = R.id.tvAnchor;
      TextView tvAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchor == null) {
        break missingId;
      }

      id = R.id.tvBottomLine;
      TextView tvBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopLine;
      TextView tvTopLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound tree's root is not a ConstraintLayout.
      return new ItemAiLogisticsBinding((ConstraintLayout) rootView, bgView, imgDot,
          tvAcceptStation, tvAcceptTime, tvAnchor, tvBottomLine, tvTitle, tvTopLine);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
