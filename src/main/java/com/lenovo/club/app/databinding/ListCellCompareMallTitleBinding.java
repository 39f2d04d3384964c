/*
 * Binds a list title cell: a head RelativeLayout, a shadow image, a moving LinearLayout and a
 * title text view, all inside a LinearLayout root. inflate builds the views from the layout
 * resource and passes the root to bind. bind looks up the four children in a fixed order and
 * constructs the binding only if all four exist; otherwise it throws, naming the first id not
 * found.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ListCellCompareMallTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout idHeadView;

  @NonNull
  public final ImageView idIvShadow;

  @NonNull
  public final LinearLayout idMoveLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked for null.
   */
  private ListCellCompareMallTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout idHeadView, @NonNull ImageView idIvShadow,
      @NonNull LinearLayout idMoveLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.idHeadView = idHeadView;
    this.idIvShadow = idIvShadow;
    this.idMoveLayout = idMoveLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellCompareMallTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellCompareMallTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root parent-derived LayoutParams
    // while keeping the returned View as the cell itself.
    View root = inflater.inflate(R.layout.list_cell_compare_mall_title, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellCompareMallTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Any break leaves this block and skips construction, reaching the throw with id naming the
    // failed lookup.
    missingId: {
      // Lookups run in this order: id_head_view, id_iv_shadow, id_move_layout, tv_title. For
      // example, if id_head_view and id_iv_shadow resolve but id_move_layout does not, the
      // exception names id_move_layout and tv_title is never looked up.
      id = R.id.id_head_view;
      RelativeLayout idHeadView = ViewBindings.findChildViewById(rootView, id);
      if (idHeadView == null) {
        break missingId;
      }

      id = R.id.id_iv_shadow;
      ImageView idIvShadow = ViewBindings.findChildViewById(rootView, id);
      if (idIvShadow == null) {
        break missingId;
      }

      id = R.id.id_move_layout;
      LinearLayout idMoveLayout = ViewBindings.findChildViewById(rootView, id);
      if (idMoveLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found. A root of another type
      // throws ClassCastException here rather than a missing-view error.
      return new ListCellCompareMallTitleBinding((LinearLayout) rootView, idHeadView, idIvShadow,
          idMoveLayout, tvTitle);
    }
    // The full resource name replaces the bare integer in the error text, so the layout entry to
    // fix is easy to identify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
