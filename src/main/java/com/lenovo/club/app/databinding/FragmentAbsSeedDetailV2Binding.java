/*
 * Binds the fragment_abs_seed_detail_v2 layout: a RelativeLayout root with a swipe-refresh
 * container, a RecyclerView, an error view, a bottom bar with purchase areas, and goods-amount,
 * comment and praise texts. inflate creates the tree and delegates to bind, which fetches nine
 * children by ID in a fixed order and throws on the first one missing. Every field is final and
 * set only through that path, so a returned binding holds non-null references tied to the one view
 * tree it was bound from.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentAbsSeedDetailV2Binding implements ViewBinding {
  private final RelativeLayout rootView;

  public final EmptyLayout errorLayout;

  public final RecyclerView parentRv;

  public final RelativeLayout rlBottomLayout;

  public final RelativeLayout rlPurchaseAmount;

  public final RelativeLayout rlPurchaseRightNow;

  public final SwipeRefreshLayout seedSwiperefreshlayout;

  public final TextView tvGoodsAmount;

  public final TextView tvSeedComment;

  public final TextView tvSeedPraise;

  private FragmentAbsSeedDetailV2Binding(RelativeLayout rootView, EmptyLayout errorLayout,
      RecyclerView parentRv, RelativeLayout rlBottomLayout, RelativeLayout rlPurchaseAmount,
      RelativeLayout rlPurchaseRightNow, SwipeRefreshLayout seedSwiperefreshlayout,
      TextView tvGoodsAmount, TextView tvSeedComment, TextView tvSeedPraise) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.parentRv = parentRv;
    this.rlBottomLayout = rlBottomLayout;
    this.rlPurchaseAmount = rlPurchaseAmount;
    this.rlPurchaseRightNow = rlPurchaseRightNow;
    this.seedSwiperefreshlayout = seedSwiperefreshlayout;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvSeedComment = tvSeedComment;
    this.tvSeedPraise = tvSeedPraise;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentAbsSeedDetailV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView after inflating rather than through the inflater's own flag, so
   * a null parent is allowed only when attachToParent is false.
   */
  public static FragmentAbsSeedDetailV2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_abs_seed_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAbsSeedDetailV2Binding bind(View rootView) {
    // ID of the first required child view that could not be found.
    int id;

    // Lookups run in the order of the constructor parameters, and when several IDs are absent only
    // the earliest is reported. For example, with rl_purchase_amount and tv_seed_praise both
    // missing, the message names rl_purchase_amount.
    missingId: {
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, R.id.error_layout);
      if (errorLayout == null) {
        id = R.id.error_layout;
        break missingId;
      }

      RecyclerView parentRv = ViewBindings.findChildViewById(rootView, R.id.parent_rv);
      if (parentRv == null) {
        id = R.id.parent_rv;
        break missingId;
      }

      RelativeLayout rlBottomLayout = ViewBindings.findChildViewById(rootView,
          R.id.rl_bottom_layout);
      if (rlBottomLayout == null) {
        id = R.id.rl_bottom_layout;
        break missingId;
      }

      RelativeLayout rlPurchaseAmount = ViewBindings.findChildViewById(rootView,
          R.id.rl_purchase_amount);
      if (rlPurchaseAmount == null) {
        id = R.id.rl_purchase_amount;
        break missingId;
      }

      RelativeLayout rlPurchaseRightNow = ViewBindings.findChildViewById(rootView,
          R.id.rl_purchase_right_now);
      if (rlPurchaseRightNow == null) {
        id = R.id.rl_purchase_right_now;
        break missingId;
      }

      // The SwipeRefreshLayout is fetched by its own ID, and the lookup searches all descendants,
      // so it does not depend on where parentRv is nested.
      SwipeRefreshLayout seedSwiperefreshlayout = ViewBindings.findChildViewById(rootView,
          R.id.seed_swiperefreshlayout);
      if (seedSwiperefreshlayout == null) {
        id = R.id.seed_swiperefreshlayout;
        break missingId;
      }

      TextView tvGoodsAmount = ViewBindings.findChildViewById(rootView, R.id.tv_goods_amount);
      if (tvGoodsAmount == null) {
        id = R.id.tv_goods_amount;
        break missingId;
      }

      TextView tvSeedComment = ViewBindings.findChildViewById(rootView, R.id.tv_seed_comment);
      if (tvSeedComment == null) {
        id = R.id.tv_seed_comment;
        break missingId;
      }

      TextView tvSeedPraise = ViewBindings.findChildViewById(rootView, R.id.tv_seed_praise);
      if (tvSeedPraise == null) {
        id = R.id.tv_seed_praise;
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root itself is cast rather than looked
      // up, so a layout whose root is not a RelativeLayout fails here with a ClassCastException.
      return new FragmentAbsSeedDetailV2Binding((RelativeLayout) rootView, errorLayout, parentRv,
          rlBottomLayout, rlPurchaseAmount, rlPurchaseRightNow, seedSwiperefreshlayout,
          tvGoodsAmount, tvSeedComment, tvSeedPraise);
    }

    // Every break in the labeled block assigns id first, so the name lookup always gets the ID of
    // the view that failed; the NullPointerException carries that resource name.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
