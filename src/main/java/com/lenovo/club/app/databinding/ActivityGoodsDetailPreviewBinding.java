/*
 * Binds the goods-detail preview layout, whose root is a ConstraintLayout, to seven typed child
 * views, among them a HackyViewPager. Either inflate overload inflates the layout and hands the
 * root to bind. bind resolves the children one by one in declaration order and records the current
 * id before each lookup. It aborts with a NullPointerException naming the first absent id. Only a
 * fully resolved set of views reaches the private constructor, so every public field is non-null
 * for the life of the instance.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.HackyViewPager;

public final class ActivityGoodsDetailPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPreviewGoodsConfig;

  @NonNull
  public final ImageView ivGoodsDetailPreviewClose;

  @NonNull
  public final TextView tvConfigFirst;

  @NonNull
  public final TextView tvConfigSecond;

  @NonNull
  public final TextView tvIndicatorFromConfig;

  @NonNull
  public final TextView tvIndicatorFromGoods;

  @NonNull
  public final HackyViewPager vpGoodsDetailPreview;

  /**
   * Reachable only from bind, which passes views it has already confirmed exist under the root.
   */
  private ActivityGoodsDetailPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPreviewGoodsConfig,
      @NonNull ImageView ivGoodsDetailPreviewClose, @NonNull TextView tvConfigFirst,
      @NonNull TextView tvConfigSecond, @NonNull TextView tvIndicatorFromConfig,
      @NonNull TextView tvIndicatorFromGoods, @NonNull HackyViewPager vpGoodsDetailPreview) {
    this.rootView = rootView;
    this.clPreviewGoodsConfig = clPreviewGoodsConfig;
    this.ivGoodsDetailPreviewClose = ivGoodsDetailPreviewClose;
    this.tvConfigFirst = tvConfigFirst;
    this.tvConfigSecond = tvConfigSecond;
    this.tvIndicatorFromConfig = tvIndicatorFromConfig;
    this.tvIndicatorFromGoods = tvIndicatorFromGoods;
    this.vpGoodsDetailPreview = vpGoodsDetailPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attachToRoot false, the parent supplies layout parameters without the
    // view being added. Attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_goods_detail_preview, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // findChildViewById searches the views beneath rootView, not rootView itself. If rootView is
      // not a ViewGroup, this first lookup returns null, and bind reports cl_preview_goods_config
      // as missing.
      id = R.id.cl_preview_goods_config;
      ConstraintLayout clPreviewGoodsConfig = ViewBindings.findChildViewById(rootView, id);
      if (clPreviewGoodsConfig == null) {
        break missingId;
      }

      // The assignment before each lookup keeps id pointing at the view currently sought, which is
      // what the message after the block depends on.
      id = R.id.iv_goods_detail_preview_close;
      ImageView ivGoodsDetailPreviewClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsDetailPreviewClose == null) {
        break missingId;
      }

      id = R.id.tv_config_first;
      TextView tvConfigFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigFirst == null) {
        break missingId;
      }

      id = R.id.tv_config_second;
      TextView tvConfigSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigSecond == null) {
        break missingId;
      }

      id = R.id.tv_indicator_from_config;
      TextView tvIndicatorFromConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorFromConfig == null) {
        break missingId;
      }

      id = R.id.tv_indicator_from_goods;
      TextView tvIndicatorFromGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorFromGoods == null) {
        break missingId;
      }

      id = R.id.vp_goods_detail_preview;
      // The lookup's result type comes from this assignment. A view with this id but of another
      // class fails here with ClassCastException, not with the missing-view error.
      HackyViewPager vpGoodsDetailPreview = ViewBindings.findChildViewById(rootView, id);
      if (vpGoodsDetailPreview == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups succeed. A missing child
      // is therefore reported before a wrong root type would throw ClassCastException.
      return new ActivityGoodsDetailPreviewBinding((ConstraintLayout) rootView,
          clPreviewGoodsConfig, ivGoodsDetailPreviewClose, tvConfigFirst, tvConfigSecond,
          tvIndicatorFromConfig, tvIndicatorFromGoods, vpGoodsDetailPreview);
    }
    // For example, if tv_indicator_from_goods is absent, id still holds
    // R.id.tv_indicator_from_goods. The message then ends with package:id/tv_indicator_from_goods,
    // the form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
