/*
 * Holds the views of the view_recommend_plates layout: a RelativeLayout root with two plain
 * divider Views, a BetterRecyclerView and a title TextView, each in a final field. inflate
 * produces the tree, adds it to parent when asked, and returns bind's result. bind resolves the
 * four ids in turn and constructs the binding only when none is missing. Otherwise it throws a
 * NullPointerException that names the first absent id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.BetterRecyclerView;

public final class ViewRecommendPlatesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so the lookup only requires some view with divider_bottom to exist,
   * whatever its subclass.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final BetterRecyclerView rvRecommendPlate;

  @NonNull
  public final TextView tvRecommendPlateTitle;

  private ViewRecommendPlatesBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerBottom, @NonNull View dividerTop,
      @NonNull BetterRecyclerView rvRecommendPlate, @NonNull TextView tvRecommendPlateTitle) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.rvRecommendPlate = rvRecommendPlate;
    this.tvRecommendPlateTitle = tvRecommendPlateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecommendPlatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecommendPlatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout root, not parent, and that root is what bind
    // searches. A true attachToParent requires parent to be non-null for addView.
    View root = inflater.inflate(R.layout.view_recommend_plates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecommendPlatesBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id when the block is left early.
    int id;
    missingId: {
      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.rv_recommend_plate;
      // The generic lookup result is assigned to BetterRecyclerView. A view with this id but of
      // another class fails here with ClassCastException rather than producing null.
      BetterRecyclerView rvRecommendPlate = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendPlate == null) {
        break missingId;
      }

      id = R.id.tv_recommend_plate_title;
      TextView tvRecommendPlateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendPlateTitle == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout.
      return new ViewRecommendPlatesBinding((RelativeLayout) rootView, dividerBottom, dividerTop,
          rvRecommendPlate, tvRecommendPlateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
