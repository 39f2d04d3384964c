/*
 * Binds a goods preview banner layout: a ViewPager2, a text indicator, a loading area and a
 * ScrollGroupViewLayout, all under a RelativeLayout root. inflate passes the inflated root to
 * bind. bind finds the six children in a fixed order and builds the binding only when every one is
 * present; otherwise it throws naming the first id not found.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.goods.module.view.ScrollGroupViewLayout;

public final class BannerGoodsPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ScrollGroupViewLayout sglContent;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvLoadingDetail;

  /**
   * A ViewPager2, unlike the ViewPager held by the user center binding, although both come from
   * the id viewpager; each field's type follows the class used in its own layout.
   */
  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private so that bind is the only source of instances. The parameter order must match the call
   * at the end of bind, where the two LinearLayouts or the two TextViews could be swapped without
   * a compile error.
   */
  private BannerGoodsPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llIndicator, @NonNull LinearLayout llLoading,
      @NonNull ScrollGroupViewLayout sglContent, @NonNull TextView tvIndicator,
      @NonNull TextView tvLoadingDetail, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.llIndicator = llIndicator;
    this.llLoading = llLoading;
    this.sglContent = sglContent;
    this.tvIndicator = tvIndicator;
    this.tvLoadingDetail = tvLoadingDetail;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerGoodsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; when it is false, a given parent still
   * supplies layout parameters for the root.
   */
  @NonNull
  public static BannerGoodsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_goods_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerGoodsPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order ll_indicator, ll_loading, sgl_content, tv_indicator,
    // tv_loading_detail, viewpager; id is updated before each one, so the error names the first
    // one absent.
    missingId: {
      id = R.id.ll_indicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.sgl_content;
      ScrollGroupViewLayout sglContent = ViewBindings.findChildViewById(rootView, id);
      if (sglContent == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_loading_detail;
      TextView tvLoadingDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingDetail == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // Assignment to ViewPager2 casts the found view, so a view with this id of a different class
      // throws ClassCastException rather than taking the break.
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new BannerGoodsPreviewBinding((RelativeLayout) rootView, llIndicator, llLoading,
          sglContent, tvIndicator, tvLoadingDetail, viewpager);
    }
    // getResourceName maps the int id to its package:id/name string, for example one ending in
    // id/tv_loading_detail when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
