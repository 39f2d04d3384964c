/*
 * Binds the fragment_coupon_list layout and gives typed access to ten required children under a
 * RelativeLayout root: three RelativeLayouts, a LoadingBar, a ListView, four TextViews and an
 * empty-state section. That section is an included layout, so its field holds a
 * LayoutCouponEmptyBinding built from the found view rather than the view itself. inflate creates
 * the tree and passes its root to bind, which checks every ID in declaration order and throws on
 * the first one absent. A binding is returned only when all ten are present.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LoadingBar;

public final class FragmentCouponListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout commitLayout;

  /**
   * Holds the nested binding for the view found under layout_empty, so the inner views of that
   * section are reached through this object's own fields.
   */
  @NonNull
  public final LayoutCouponEmptyBinding layoutEmpty;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final RelativeLayout rlActionBestCoupon;

  @NonNull
  public final RelativeLayout rlLoading;

  /**
   * Typed as ListView, so it takes a ListAdapter.
   */
  @NonNull
  public final ListView rvCouponList;

  @NonNull
  public final TextView tvBestCouponDiscount;

  @NonNull
  public final TextView tvBestCouponTip;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvUseBestCoupon;

  private FragmentCouponListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commitLayout, @NonNull LayoutCouponEmptyBinding layoutEmpty,
      @NonNull LoadingBar loadingBar, @NonNull RelativeLayout rlActionBestCoupon,
      @NonNull RelativeLayout rlLoading, @NonNull ListView rvCouponList,
      @NonNull TextView tvBestCouponDiscount, @NonNull TextView tvBestCouponTip,
      @NonNull TextView tvConfirm, @NonNull TextView tvUseBestCoupon) {
    this.rootView = rootView;
    this.commitLayout = commitLayout;
    this.layoutEmpty = layoutEmpty;
    this.loadingBar = loadingBar;
    this.rlActionBestCoupon = rlActionBestCoupon;
    this.rlLoading = rlLoading;
    this.rvCouponList = rvCouponList;
    this.tvBestCouponDiscount = tvBestCouponDiscount;
    this.tvBestCouponTip = tvBestCouponTip;
    this.tvConfirm = tvConfirm;
    this.tvUseBestCoupon = tvUseBestCoupon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponListBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.commit_layout;
      RelativeLayout commitLayout = ViewBindings.findChildViewById(rootView, id);
      if (commitLayout == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      // Fetched as a plain View and handed to LayoutCouponEmptyBinding.bind below, so the included
      // section's root is not cast here.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups, so anything it throws surfaces
      // before loadingBar and the later IDs are checked.
      LayoutCouponEmptyBinding binding_layoutEmpty = LayoutCouponEmptyBinding.bind(layoutEmpty);

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.rl_action_best_coupon;
      RelativeLayout rlActionBestCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBestCoupon == null) {
        break missingId;
      }

      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rv_coupon_list;
      ListView rvCouponList = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponList == null) {
        break missingId;
      }

      id = R.id.tv_best_coupon_discount;
      TextView tvBestCouponDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvBestCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tv_best_coupon_tip;
      TextView tvBestCouponTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBestCouponTip == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_use_best_coupon;
      TextView tvUseBestCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvUseBestCoupon == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter list. Several parameters
      // share the types RelativeLayout and TextView, so a swap would still compile but store the
      // wrong views in the fields.
      return new FragmentCouponListBinding((RelativeLayout) rootView, commitLayout,
          binding_layoutEmpty, loadingBar, rlActionBestCoupon, rlLoading, rvCouponList,
          tvBestCouponDiscount, tvBestCouponTip, tvConfirm, tvUseBestCoupon);
    }
    // Builds the message from the first ID that failed. For example, a layout lacking only
    // tv_confirm reports that name after all earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
