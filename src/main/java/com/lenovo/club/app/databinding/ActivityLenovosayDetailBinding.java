/*
 * Binds the lenovosay detail layout, with a FrameLayout root, to nineteen typed child views. Among
 * them are an app bar, a collapsing toolbar, a swipe-refresh layout, a tab layout with a view
 * pager, and several custom widgets. Both inflate overloads inflate the layout and pass its root
 * to bind. bind resolves every child in declaration order, keeps the id being sought in a local,
 * and throws on the first one not found. The private constructor runs only after all lookups
 * succeed, so every field is non-null once an instance exists.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.lenovosay.MultiImgDisplayLayout;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.CommonTabLayout;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.TweetTextView;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.app.widget.shimmerview.SuperTextView;

public final class ActivityLenovosayDetailBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the inflated root to that class. getRoot returns it
   * with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MultiImgDisplayLayout displayPicLayout;

  /**
   * Like every public field here, set once in the constructor. It is final, so it cannot be
   * reassigned after binding.
   */
  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ImageView ivFocus;

  @NonNull
  public final ImageView ivManageMore;

  @NonNull
  public final AvatarView ivUserFace;

  /**
   * Found under the resource id lenovosay_swipeRefreshLayout. Entry names are matched as written,
   * so renaming the id in the layout requires the matching R.id reference in bind.
   */
  @NonNull
  public final SwipeRefreshLayout lenovosaySwipeRefreshLayout;

  @NonNull
  public final CommonTabLayout lenovosayTablayout;

  @NonNull
  public final ViewPager lenovosayViewpager;

  @NonNull
  public final RelativeLayout rlBottomLayout;

  @NonNull
  public final RelativeLayout rlPurchaseAmount;

  @NonNull
  public final RelativeLayout rlPurchaseRightNow;

  @NonNull
  public final TitleBar tbTitleBar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvGoodsAmount;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TweetTextView tvSayDetailContent;

  @NonNull
  public final SuperTextView tvSayDetailUserName;

  /**
   * Private, with twenty parameters in the same order as the fields. bind is the only caller, so
   * each argument has already been checked for null.
   */
  private ActivityLenovosayDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MultiImgDisplayLayout displayPicLayout,
      @NonNull EmptyLayout errorLayout, @NonNull ImageView ivFocus, @NonNull ImageView ivManageMore,
      @NonNull AvatarView ivUserFace, @NonNull SwipeRefreshLayout lenovosaySwipeRefreshLayout,
      @NonNull CommonTabLayout lenovosayTablayout, @NonNull ViewPager lenovosayViewpager,
      @NonNull RelativeLayout rlBottomLayout, @NonNull RelativeLayout rlPurchaseAmount,
      @NonNull RelativeLayout rlPurchaseRightNow, @NonNull TitleBar tbTitleBar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvComment,
      @NonNull TextView tvGoodsAmount, @NonNull TextView tvPraise,
      @NonNull TweetTextView tvSayDetailContent, @NonNull SuperTextView tvSayDetailUserName) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.displayPicLayout = displayPicLayout;
    this.errorLayout = errorLayout;
    this.ivFocus = ivFocus;
    this.ivManageMore = ivManageMore;
    this.ivUserFace = ivUserFace;
    this.lenovosaySwipeRefreshLayout = lenovosaySwipeRefreshLayout;
    this.lenovosayTablayout = lenovosayTablayout;
    this.lenovosayViewpager = lenovosayViewpager;
    this.rlBottomLayout = rlBottomLayout;
    this.rlPurchaseAmount = rlPurchaseAmount;
    this.rlPurchaseRightNow = rlPurchaseRightNow;
    this.tbTitleBar = tbTitleBar;
    this.toolbarLayout = toolbarLayout;
    this.tvComment = tvComment;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvPraise = tvPraise;
    this.tvSayDetailContent = tvSayDetailContent;
    this.tvSayDetailUserName = tvSayDetailUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLenovosayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLenovosayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps attaching under the control of the flag below. A non-null parent
    // still supplies layout parameters to the inflated root.
    View root = inflater.inflate(R.layout.activity_lenovosay_detail, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLenovosayDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // findChildViewById looks among the views under rootView, not rootView itself. If the root
      // is not a ViewGroup, this first lookup fails and app_bar is reported.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Each step sets id before the lookup, so the value left in id at any break is exactly the
      // view that was not found.
      id = R.id.display_pic_layout;
      MultiImgDisplayLayout displayPicLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayPicLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.iv_focus;
      ImageView ivFocus = ViewBindings.findChildViewById(rootView, id);
      if (ivFocus == null) {
        break missingId;
      }

      id = R.id.iv_manage_more;
      ImageView ivManageMore = ViewBindings.findChildViewById(rootView, id);
      if (ivManageMore == null) {
        break missingId;
      }

      id = R.id.iv_user_face;
      AvatarView ivUserFace = ViewBindings.findChildViewById(rootView, id);
      if (ivUserFace == null) {
        break missingId;
      }

      id = R.id.lenovosay_swipeRefreshLayout;
      // The generic return type is taken from this assignment. A view with this id but of another
      // class throws ClassCastException here instead of reaching the missing-view message.
      SwipeRefreshLayout lenovosaySwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (lenovosaySwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.lenovosay_tablayout;
      CommonTabLayout lenovosayTablayout = ViewBindings.findChildViewById(rootView, id);
      if (lenovosayTablayout == null) {
        break missingId;
      }

      id = R.id.lenovosay_viewpager;
      ViewPager lenovosayViewpager = ViewBindings.findChildViewById(rootView, id);
      if (lenovosayViewpager == null) {
        break missingId;
      }

      id = R.id.rl_bottom_layout;
      RelativeLayout rlBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomLayout == null) {
        break missingId;
      }

      id = R.id.rl_purchase_amount;
      RelativeLayout rlPurchaseAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlPurchaseAmount == null) {
        break missingId;
      }

      id = R.id.rl_purchase_right_now;
      RelativeLayout rlPurchaseRightNow = ViewBindings.findChildViewById(rootView, id);
      if (rlPurchaseRightNow == null) {
        break missingId;
      }

      // Entry names are matched exactly as written, including the capital B in tb_titleBar.
      id = R.id.tb_titleBar;
      TitleBar tbTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tbTitleBar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_goods_amount;
      TextView tvGoodsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsAmount == null) {
        break missingId;
      }

      // Only one missing view is reported per failure. If tv_comment and tv_praise are both
      // absent, tv_comment is named first because it is checked earlier. tv_praise surfaces only
      // after tv_comment exists.
      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_say_detail_content;
      TweetTextView tvSayDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSayDetailContent == null) {
        break missingId;
      }

      id = R.id.tv_say_detail_user_name;
      SuperTextView tvSayDetailUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvSayDetailUserName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all nineteen lookups succeed. A missing child
      // is reported before a wrong root class would throw ClassCastException.
      return new ActivityLenovosayDetailBinding((FrameLayout) rootView, appBar, displayPicLayout,
          errorLayout, ivFocus, ivManageMore, ivUserFace, lenovosaySwipeRefreshLayout,
          lenovosayTablayout, lenovosayViewpager, rlBottomLayout, rlPurchaseAmount,
          rlPurchaseRightNow, tbTitleBar, toolbarLayout, tvComment, tvGoodsAmount, tvPraise,
          tvSayDetailContent, tvSayDetailUserName);
    }
    // For example, if the user-name view is absent, id still holds R.id.tv_say_detail_user_name.
    // The message ends with package:id/tv_say_detail_user_name, the package:type/entry form
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
