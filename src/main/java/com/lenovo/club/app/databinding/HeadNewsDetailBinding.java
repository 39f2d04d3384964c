/*
 * Binds the head_news_detail layout to typed fields, so callers get each required view and two
 * nested bindings without doing their own lookups. Both inflate overloads inflate the layout and
 * pass its root to bind. bind resolves every ID under that root in a fixed order and only then
 * calls the private constructor, so an instance never exists with a missing view. The first absent
 * view stops the lookups and becomes a NullPointerException that names it. All fields are final
 * and set once, so the views a binding holds never change.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.PraiseUsersView;

public final class HeadNewsDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it was given to
   * LinearLayout, so a layout whose top element is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flGoodsView;

  @NonNull
  public final FrameLayout flVote;

  /**
   * Holds the binding of an included layout rather than a view. bind builds it from the view found
   * under in_header_detail, so its own fields are looked up inside that subtree only.
   */
  @NonNull
  public final ItemListCellDetailBinding inHeaderDetail;

  @NonNull
  public final ImageView ivGoodsSrc;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final PraiseUsersView pvPhoto;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvRewardNum;

  @NonNull
  public final LinearLayout viewPraiseReward;

  @NonNull
  public final RelativeLayout viewPraiseRewardChart;

  @NonNull
  public final FrameLayout viewPraiseRewardLine;

  /**
   * Like inHeaderDetail, this is a nested binding built from the view found under view_wonderful.
   * bind looks that view up after all the praise and reward views.
   */
  @NonNull
  public final HeaderDetailedWonderfulReplyBinding viewWonderful;

  @NonNull
  public final WebView webview;

  /**
   * Private so that bind is the only way to create an instance. By the time it runs, every
   * argument has already been checked for null, which is what the NonNull marks on the public
   * fields rely on.
   */
  private HeadNewsDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flGoodsView,
      @NonNull FrameLayout flVote, @NonNull ItemListCellDetailBinding inHeaderDetail,
      @NonNull ImageView ivGoodsSrc, @NonNull ImageView ivPraise, @NonNull ImageView ivReward,
      @NonNull PraiseUsersView pvPhoto, @NonNull TextView tvGoodsDesc,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsTitle, @NonNull TextView tvPay,
      @NonNull TextView tvPraise, @NonNull TextView tvReward, @NonNull TextView tvRewardNum,
      @NonNull LinearLayout viewPraiseReward, @NonNull RelativeLayout viewPraiseRewardChart,
      @NonNull FrameLayout viewPraiseRewardLine, @NonNull HeaderDetailedWonderfulReplyBinding viewWonderful,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.flGoodsView = flGoodsView;
    this.flVote = flVote;
    this.inHeaderDetail = inHeaderDetail;
    this.ivGoodsSrc = ivGoodsSrc;
    this.ivPraise = ivPraise;
    this.ivReward = ivReward;
    this.pvPhoto = pvPhoto;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvPay = tvPay;
    this.tvPraise = tvPraise;
    this.tvReward = tvReward;
    this.tvRewardNum = tvRewardNum;
    this.viewPraiseReward = viewPraiseReward;
    this.viewPraiseRewardChart = viewPraiseRewardChart;
    this.viewPraiseRewardLine = viewPraiseRewardLine;
    this.viewWonderful = viewWonderful;
    this.webview = webview;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout; it is the same object bind received and
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes get no parent-built params and the
   * root is not attached. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static HeadNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * called on it directly. With attachToParent false, a null parent is allowed.
   */
  @NonNull
  public static HeadNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent. A given
    // parent is used only to build layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.head_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the 19 required IDs, two of them included layouts, in the order listed. For example,
   * if fl_goods_view is found but fl_vote is not, id still holds R.id.fl_vote at the break and the
   * exception names fl_vote.
   */
  @NonNull
  public static HeadNewsDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the lookup that failed and no
    // later ID is tried.
    missingId: {
      id = R.id.fl_goods_view;
      FrameLayout flGoodsView = ViewBindings.findChildViewById(rootView, id);
      if (flGoodsView == null) {
        break missingId;
      }

      id = R.id.fl_vote;
      FrameLayout flVote = ViewBindings.findChildViewById(rootView, id);
      if (flVote == null) {
        break missingId;
      }

      id = R.id.in_header_detail;
      View inHeaderDetail = ViewBindings.findChildViewById(rootView, id);
      if (inHeaderDetail == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included view is found, before the later IDs are
      // checked. It receives that included view, not rootView.
      ItemListCellDetailBinding binding_inHeaderDetail = ItemListCellDetailBinding.bind(inHeaderDetail);

      id = R.id.ivGoodsSrc;
      ImageView ivGoodsSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsSrc == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      ImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.pv_photo;
      PraiseUsersView pvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (pvPhoto == null) {
        break missingId;
      }

      id = R.id.tvGoodsDesc;
      TextView tvGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDesc == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsTitle;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_praise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_num;
      TextView tvRewardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardNum == null) {
        break missingId;
      }

      id = R.id.view_praise_reward;
      LinearLayout viewPraiseReward = ViewBindings.findChildViewById(rootView, id);
      if (viewPraiseReward == null) {
        break missingId;
      }

      id = R.id.view_praise_reward_chart;
      RelativeLayout viewPraiseRewardChart = ViewBindings.findChildViewById(rootView, id);
      if (viewPraiseRewardChart == null) {
        break missingId;
      }

      id = R.id.view_praise_reward_line;
      FrameLayout viewPraiseRewardLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPraiseRewardLine == null) {
        break missingId;
      }

      id = R.id.view_wonderful;
      View viewWonderful = ViewBindings.findChildViewById(rootView, id);
      if (viewWonderful == null) {
        break missingId;
      }
      HeaderDetailedWonderfulReplyBinding binding_viewWonderful = HeaderDetailedWonderfulReplyBinding.bind(viewWonderful);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded. The argument order must match the
      // constructor's parameters: several neighbours share a type, so a swap such as tvPraise and
      // tvReward would still compile.
      return new HeadNewsDetailBinding((LinearLayout) rootView, flGoodsView, flVote,
          binding_inHeaderDetail, ivGoodsSrc, ivPraise, ivReward, pvPhoto, tvGoodsDesc,
          tvGoodsPrice, tvGoodsTitle, tvPay, tvPraise, tvReward, tvRewardNum, viewPraiseReward,
          viewPraiseRewardChart, viewPraiseRewardLine, binding_viewWonderful, webview);
    }
    // getResourceName returns the qualified name in package:type/entry form, so the message shows
    // the ID's name rather than its integer. It is called only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
