/*
 * Binds the fragment_mall_order_detail layout to typed fields: an error layout, two images, a
 * bottom LinearLayout, a toolbar ConstraintLayout, the order RecyclerView, a title TextView and a
 * plain View. inflate builds the tree and passes its root to bind. bind finds the eight children
 * by id one after another, then either returns a binding holding them with the root or throws on
 * the first id not found. The root must be a ConstraintLayout because bind casts it.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentMallOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOrderDetailFirstBg;

  @NonNull
  public final LinearLayout llOrderDetailBottom;

  /**
   * A ConstraintLayout child found by id, separate from the root ConstraintLayout that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rlToolbarContent;

  @NonNull
  public final RecyclerView rvOrderDetail;

  @NonNull
  public final TextView tvClubTitleTxt;

  /**
   * Typed only as View, so bind accepts a view of any class under view_shadow.
   */
  @NonNull
  public final View viewShadow;

  /**
   * Private; reached only from bind after each of the eight lookups has returned non-null.
   */
  private FragmentMallOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivOrderDetailFirstBg, @NonNull LinearLayout llOrderDetailBottom,
      @NonNull ConstraintLayout rlToolbarContent, @NonNull RecyclerView rvOrderDetail,
      @NonNull TextView tvClubTitleTxt, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.ivBack = ivBack;
    this.ivOrderDetailFirstBg = ivOrderDetailFirstBg;
    this.llOrderDetailBottom = llOrderDetailBottom;
    this.rlToolbarContent = rlToolbarContent;
    this.rvOrderDetail = rvOrderDetail;
    this.tvClubTitleTxt = tvClubTitleTxt;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets inflation use its layout params while attachToRoot false keeps root as
    // the layout's own root. A true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_mall_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallOrderDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The order of the checks below decides which id is reported when several views are absent:
    // the earliest one wins.
    missingId: {
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_order_detail_first_bg;
      ImageView ivOrderDetailFirstBg = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDetailFirstBg == null) {
        break missingId;
      }

      id = R.id.ll_order_detail_bottom;
      LinearLayout llOrderDetailBottom = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetailBottom == null) {
        break missingId;
      }

      id = R.id.rl_toolbar_content;
      ConstraintLayout rlToolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbarContent == null) {
        break missingId;
      }

      id = R.id.rv_order_detail;
      RecyclerView rvOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_club_title_txt;
      TextView tvClubTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvClubTitleTxt == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of another type throws ClassCastException here
      // instead of the NullPointerException used for absent children.
      return new FragmentMallOrderDetailBinding((ConstraintLayout) rootView, errorLayout, ivBack,
          ivOrderDetailFirstBg, llOrderDetailBottom, rlToolbarContent, rvOrderDetail,
          tvClubTitleTxt, viewShadow);
    }
    // Example: error_layout, iv_back and iv_order_detail_first_bg are found but
    // ll_order_detail_bottom is not. id then still equals R.id.ll_order_detail_bottom, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
