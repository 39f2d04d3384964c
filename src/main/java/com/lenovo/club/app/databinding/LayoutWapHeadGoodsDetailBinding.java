/*
 * Holds typed references to fifteen views of a header layout whose root is a LinearLayout, among
 * them a NaviTypeTopTabLayout, a plain View, image and text views, and linear and relative
 * layouts. A caller can call inflate, which builds the tree from the layout resource and passes it
 * to bind, or can call bind directly on an existing tree. bind resolves fourteen child ids in a
 * fixed order and throws a NullPointerException naming the first one missing. Every returned
 * instance therefore holds non-null views only, and its references stay fixed after construction.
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
import com.lenovo.club.app.page.mallweb.view.NaviTypeTopTabLayout;

public final class LayoutWapHeadGoodsDetailBinding implements ViewBinding {
  /**
   * This is the same object as headDetailLayout, because bind casts the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headDetailBackImg;

  @NonNull
  public final ImageView headDetailBackImgBg;

  @NonNull
  public final RelativeLayout headDetailBackLayout;

  @NonNull
  public final LinearLayout headDetailContextLayout;

  @NonNull
  public final LinearLayout headDetailLayout;

  @NonNull
  public final ImageView headDetailMoreImg;

  @NonNull
  public final ImageView headDetailMoreImgBg;

  @NonNull
  public final RelativeLayout headDetailMoreLayout;

  @NonNull
  public final ImageView headDetailShareImg;

  @NonNull
  public final ImageView headDetailShareImgBg;

  @NonNull
  public final RelativeLayout headDetailShareLayout;

  @NonNull
  public final RelativeLayout headDetailTitleContainer;

  /**
   * Declared as NaviTypeTopTabLayout, so if the view under this id is of another class, bind
   * throws ClassCastException at this lookup instead of returning.
   */
  @NonNull
  public final NaviTypeTopTabLayout headDetailTitleLayout;

  /**
   * Declared only as View, so any view class under this id binds without a type failure. Callers
   * must cast it to reach methods beyond View.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDetailMessageCount;

  /**
   * Private and called only from bind. The parameters follow the field order, with the root first.
   */
  private LayoutWapHeadGoodsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headDetailBackImg, @NonNull ImageView headDetailBackImgBg,
      @NonNull RelativeLayout headDetailBackLayout,
      @NonNull LinearLayout headDetailContextLayout, @NonNull LinearLayout headDetailLayout,
      @NonNull ImageView headDetailMoreImg, @NonNull ImageView headDetailMoreImgBg,
      @NonNull RelativeLayout headDetailMoreLayout, @NonNull ImageView headDetailShareImg,
      @NonNull ImageView headDetailShareImgBg, @NonNull RelativeLayout headDetailShareLayout,
      @NonNull RelativeLayout headDetailTitleContainer,
      @NonNull NaviTypeTopTabLayout headDetailTitleLayout, @NonNull View line,
      @NonNull TextView tvDetailMessageCount) {
    this.rootView = rootView;
    this.headDetailBackImg = headDetailBackImg;
    this.headDetailBackImgBg = headDetailBackImgBg;
    this.headDetailBackLayout = headDetailBackLayout;
    this.headDetailContextLayout = headDetailContextLayout;
    this.headDetailLayout = headDetailLayout;
    this.headDetailMoreImg = headDetailMoreImg;
    this.headDetailMoreImgBg = headDetailMoreImgBg;
    this.headDetailMoreLayout = headDetailMoreLayout;
    this.headDetailShareImg = headDetailShareImg;
    this.headDetailShareImgBg = headDetailShareImgBg;
    this.headDetailShareLayout = headDetailShareLayout;
    this.headDetailTitleContainer = headDetailTitleContainer;
    this.headDetailTitleLayout = headDetailTitleLayout;
    this.line = line;
    this.tvDetailMessageCount = tvDetailMessageCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWapHeadGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies none of the root's layout_ attributes. If the root is
    // later added without explicit params, it gets the container's default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWapHeadGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here, and attaching is done by addView below.
    // A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_wap_head_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWapHeadGoodsDetailBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id still in "id".
    int id;
    // Every failed check leaves through the one exit after this block, so the return inside it
    // runs only when all fourteen lookups succeeded.
    missingId: {
      id = R.id.head_detail_back_img;
      ImageView headDetailBackImg = ViewBindings.findChildViewById(rootView, id);
      if (headDetailBackImg == null) {
        break missingId;
      }

      id = R.id.head_detail_back_img_bg;
      ImageView headDetailBackImgBg = ViewBindings.findChildViewById(rootView, id);
      if (headDetailBackImgBg == null) {
        break missingId;
      }

      id = R.id.head_detail_back_layout;
      RelativeLayout headDetailBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (headDetailBackLayout == null) {
        break missingId;
      }

      id = R.id.head_detail_context_layout;
      LinearLayout headDetailContextLayout = ViewBindings.findChildViewById(rootView, id);
      if (headDetailContextLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below the
      // root. A root that is not a LinearLayout throws ClassCastException here, after the first
      // four lookups have passed.
      LinearLayout headDetailLayout = (LinearLayout) rootView;

      id = R.id.head_detail_more_img;
      ImageView headDetailMoreImg = ViewBindings.findChildViewById(rootView, id);
      if (headDetailMoreImg == null) {
        break missingId;
      }

      id = R.id.head_detail_more_img_bg;
      ImageView headDetailMoreImgBg = ViewBindings.findChildViewById(rootView, id);
      if (headDetailMoreImgBg == null) {
        break missingId;
      }

      id = R.id.head_detail_more_layout;
      RelativeLayout headDetailMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (headDetailMoreLayout == null) {
        break missingId;
      }

      id = R.id.head_detail_share_img;
      ImageView headDetailShareImg = ViewBindings.findChildViewById(rootView, id);
      if (headDetailShareImg == null) {
        break missingId;
      }

      id = R.id.head_detail_share_img_bg;
      ImageView headDetailShareImgBg = ViewBindings.findChildViewById(rootView, id);
      if (headDetailShareImgBg == null) {
        break missingId;
      }

      id = R.id.head_detail_share_layout;
      RelativeLayout headDetailShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (headDetailShareLayout == null) {
        break missingId;
      }

      id = R.id.head_detail_title_container;
      RelativeLayout headDetailTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (headDetailTitleContainer == null) {
        break missingId;
      }

      id = R.id.head_detail_title_layout;
      NaviTypeTopTabLayout headDetailTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (headDetailTitleLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_detail_message_count;
      TextView tvDetailMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailMessageCount == null) {
        break missingId;
      }

      // headDetailLayout fills the fifth view slot, right after headDetailContextLayout, which
      // matches the constructor's parameter order.
      return new LayoutWapHeadGoodsDetailBinding((LinearLayout) rootView, headDetailBackImg,
          headDetailBackImgBg, headDetailBackLayout, headDetailContextLayout, headDetailLayout,
          headDetailMoreImg, headDetailMoreImgBg, headDetailMoreLayout, headDetailShareImg,
          headDetailShareImgBg, headDetailShareLayout, headDetailTitleContainer,
          headDetailTitleLayout, line, tvDetailMessageCount);
    }
    // Example: if only tv_detail_message_count is absent, the thirteen earlier lookups succeed and
    // id still holds R.id.tv_detail_message_count, which is turned into its full name in the form
    // package:id/tv_detail_message_count.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception passes out of bind and out of both inflate overloads, so the failure shows at
    // the call that inflates or binds this layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
