/*
 * Binds the goods recommendation layout, a LinearLayout root holding an ad image, a
 * RecommendGoodsBannerView and a title text. The inflate methods create the layout without
 * attaching it during inflation and pass the root to bind. bind resolves the children by id and
 * throws NullPointerException naming the first id it cannot find, so a returned binding never has
 * null fields. llRecommend and the root are the same view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.goods.module.view.RecommendGoodsBannerView;

public final class ModuleGoodsRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoodsAd;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final RecommendGoodsBannerView rgvpRecommend;

  @NonNull
  public final TextView tvTitle;

  private ModuleGoodsRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoodsAd, @NonNull LinearLayout llRecommend,
      @NonNull RecommendGoodsBannerView rgvpRecommend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGoodsAd = ivGoodsAd;
    this.llRecommend = llRecommend;
    this.rgvpRecommend = rgvpRecommend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGoodsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGoodsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; when attachToParent is true, the
    // view is added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.module_goods_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGoodsRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivGoodsAd;
      ImageView ivGoodsAd = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsAd == null) {
        break missingId;
      }

      // llRecommend is the root itself rather than a found child, so the root must be a
      // LinearLayout for this cast to succeed.
      LinearLayout llRecommend = (LinearLayout) rootView;

      id = R.id.rgvp_recommend;
      RecommendGoodsBannerView rgvpRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rgvpRecommend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ModuleGoodsRecommendBinding((LinearLayout) rootView, ivGoodsAd, llRecommend,
          rgvpRecommend, tvTitle);
    }
    // This line is reached only through a break; id still holds the resource of the lookup that
    // failed, and it is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
