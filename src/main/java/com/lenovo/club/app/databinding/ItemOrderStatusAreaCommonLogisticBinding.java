/*
 * Gives typed access to the twelve required views of the order status area common logistic layout,
 * whose root is a ConstraintLayout. The inflate overloads inflate the layout and pass the root to
 * bind, which also works on a tree inflated elsewhere. bind looks up every id in a fixed order,
 * including a Group and a Guideline, which are views in the tree like the rest. It builds the
 * holder only if none is missing; otherwise it throws naming the first absent id.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mallweb.view.RoundRectAdvancedWebView;

public final class ItemOrderStatusAreaCommonLogisticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group glBottomLine;

  @NonNull
  public final Guideline glTextStart;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvLogisticDesc;

  @NonNull
  public final TextView tvLogisticExtra;

  @NonNull
  public final TextView tvLogisticTitle;

  @NonNull
  public final TextView tvLogisticTitlePlaceholder;

  /**
   * Held as a plain View, so only View members are available without a cast; the same holds for
   * vBottomPadding.
   */
  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vBottomPadding;

  /**
   * Typed as RoundRectAdvancedWebView; the layout must declare that class for this id or bind
   * fails on assignment.
   */
  @NonNull
  public final RoundRectAdvancedWebView wbLogisticMap;

  /**
   * Twelve positional parameters in bind's lookup order. Several share a type, so reordering them
   * compiles but misbinds views.
   */
  private ItemOrderStatusAreaCommonLogisticBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group glBottomLine, @NonNull Guideline glTextStart, @NonNull ImageView ivIndicator,
      @NonNull ImageView ivTypeIcon, @NonNull TextView tvIndicator,
      @NonNull TextView tvLogisticDesc, @NonNull TextView tvLogisticExtra,
      @NonNull TextView tvLogisticTitle, @NonNull TextView tvLogisticTitlePlaceholder,
      @NonNull View vBottomLine, @NonNull View vBottomPadding,
      @NonNull RoundRectAdvancedWebView wbLogisticMap) {
    this.rootView = rootView;
    this.glBottomLine = glBottomLine;
    this.glTextStart = glTextStart;
    this.ivIndicator = ivIndicator;
    this.ivTypeIcon = ivTypeIcon;
    this.tvIndicator = tvIndicator;
    this.tvLogisticDesc = tvLogisticDesc;
    this.tvLogisticExtra = tvLogisticExtra;
    this.tvLogisticTitle = tvLogisticTitle;
    this.tvLogisticTitlePlaceholder = tvLogisticTitlePlaceholder;
    this.vBottomLine = vBottomLine;
    this.vBottomPadding = vBottomPadding;
    this.wbLogisticMap = wbLogisticMap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach.
   */
  @NonNull
  public static ItemOrderStatusAreaCommonLogisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; passing parent with false only supplies layout
   * params.
   */
  @NonNull
  public static ItemOrderStatusAreaCommonLogisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind expects, instead of
    // parent.
    View root = inflater.inflate(R.layout.item_order_status_area_common_logistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderStatusAreaCommonLogisticBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // id is set before each lookup, so leaving the block keeps the failed id. If only
    // wb_logistic_map, the final lookup, is absent, the eleven before it succeed and the message
    // names wb_logistic_map.
    missingId: {
      id = R.id.gl_bottom_line;
      // Each assignment also casts the found view to the declared type. A view of another class
      // under this id throws ClassCastException rather than yielding null.
      Group glBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (glBottomLine == null) {
        break missingId;
      }

      id = R.id.gl_text_start;
      Guideline glTextStart = ViewBindings.findChildViewById(rootView, id);
      if (glTextStart == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.iv_type_icon;
      ImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_logistic_desc;
      TextView tvLogisticDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticDesc == null) {
        break missingId;
      }

      id = R.id.tv_logistic_extra;
      TextView tvLogisticExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticExtra == null) {
        break missingId;
      }

      id = R.id.tv_logistic_title;
      TextView tvLogisticTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticTitle == null) {
        break missingId;
      }

      id = R.id.tv_logistic_title_placeholder;
      TextView tvLogisticTitlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticTitlePlaceholder == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.v_bottom_padding;
      View vBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (vBottomPadding == null) {
        break missingId;
      }

      id = R.id.wb_logistic_map;
      RoundRectAdvancedWebView wbLogisticMap = ViewBindings.findChildViewById(rootView, id);
      if (wbLogisticMap == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; this line is reached only when all twelve views
      // were found.
      return new ItemOrderStatusAreaCommonLogisticBinding((ConstraintLayout) rootView, glBottomLine,
          glTextStart, ivIndicator, ivTypeIcon, tvIndicator, tvLogisticDesc, tvLogisticExtra,
          tvLogisticTitle, tvLogisticTitlePlaceholder, vBottomLine, vBottomPadding, wbLogisticMap);
    }
    // The numeric id becomes its full resource name so the error states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
