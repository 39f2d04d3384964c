/*
 * Wraps the inflated header_detail_for_app layout, whose root is a LinearLayout, and exposes each
 * required child view as a final field so callers avoid repeated lookups. The inflate overloads
 * inflate the layout and hand its root to bind. bind looks up every child by id in a fixed order
 * and builds the instance only when all of them are found. Two children are held as their own
 * bindings, so binding this header also binds in_header_detail and view_wonderful, and it fails if
 * their required children are absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.MyGridView;
import com.lenovo.club.app.widget.TweetTextView;

public final class HeaderDetailForAppBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to LinearLayout, so a layout with
   * any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flGoodsView;

  @NonNull
  public final FrameLayout flVote;

  @NonNull
  public final MyGridView hlvImgListview;

  /**
   * Holds a nested binding rather than a view; reach the included view itself through its getRoot.
   */
  @NonNull
  public final ItemListCellDetailBinding inHeaderDetail;

  @NonNull
  public final ImageView ivGoodsSrc;

  @NonNull
  public final TweetTextView tvDetailDesc;

  @NonNull
  public final TextView tvGoodsDesc;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvPay;

  /**
   * Nested binding for the view_wonderful child; its own list view is reached as
   * viewWonderful.nlvListview.
   */
  @NonNull
  public final HeaderDetailedWonderfulReplyBinding viewWonderful;

  /**
   * Private, so every instance comes from bind, which passes only views it has already found.
   */
  private HeaderDetailForAppBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flGoodsView, @NonNull FrameLayout flVote,
      @NonNull MyGridView hlvImgListview, @NonNull ItemListCellDetailBinding inHeaderDetail,
      @NonNull ImageView ivGoodsSrc, @NonNull TweetTextView tvDetailDesc,
      @NonNull TextView tvGoodsDesc, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsTitle, @NonNull TextView tvPay,
      @NonNull HeaderDetailedWonderfulReplyBinding viewWonderful) {
    this.rootView = rootView;
    this.flGoodsView = flGoodsView;
    this.flVote = flVote;
    this.hlvImgListview = hlvImgListview;
    this.inHeaderDetail = inHeaderDetail;
    this.ivGoodsSrc = ivGoodsSrc;
    this.tvDetailDesc = tvDetailDesc;
    this.tvGoodsDesc = tvGoodsDesc;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvPay = tvPay;
    this.viewWonderful = viewWonderful;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDetailForAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDetailForAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies layout
    // params while addView below does the attaching; parent must therefore be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.header_detail_for_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDetailForAppBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // holding the first missing view, which the code after the block reports.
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

      id = R.id.hlv_img_listview;
      MyGridView hlvImgListview = ViewBindings.findChildViewById(rootView, id);
      if (hlvImgListview == null) {
        break missingId;
      }

      id = R.id.in_header_detail;
      // Found as a plain View and bound separately, so a missing included layout is reported as
      // in_header_detail, while a missing child inside it fails inside the nested bind.
      View inHeaderDetail = ViewBindings.findChildViewById(rootView, id);
      if (inHeaderDetail == null) {
        break missingId;
      }
      ItemListCellDetailBinding binding_inHeaderDetail = ItemListCellDetailBinding.bind(inHeaderDetail);

      id = R.id.ivGoodsSrc;
      ImageView ivGoodsSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsSrc == null) {
        break missingId;
      }

      id = R.id.tv_detail_desc;
      TweetTextView tvDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDesc == null) {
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

      id = R.id.view_wonderful;
      View viewWonderful = ViewBindings.findChildViewById(rootView, id);
      if (viewWonderful == null) {
        break missingId;
      }
      // HeaderDetailedWonderfulReplyBinding.bind throws with nlv_listview's name if that list is
      // missing inside view_wonderful, before this header's binding is created.
      HeaderDetailedWonderfulReplyBinding binding_viewWonderful = HeaderDetailedWonderfulReplyBinding.bind(viewWonderful);

      return new HeaderDetailForAppBinding((LinearLayout) rootView, flGoodsView, flVote,
          hlvImgListview, binding_inHeaderDetail, ivGoodsSrc, tvDetailDesc, tvGoodsDesc,
          tvGoodsPrice, tvGoodsTitle, tvPay, binding_viewWonderful);
    }
    // Reached only after a break; for example, if fl_goods_view and fl_vote exist but
    // hlv_img_listview does not, id still holds R.id.hlv_img_listview and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
