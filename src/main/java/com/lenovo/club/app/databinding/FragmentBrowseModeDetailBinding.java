/*
 * Wraps the fragment_browse_mode_detail layout, whose root is a ConstraintLayout, in an object
 * exposing eleven child views as public final fields: a banner, two buttons, a guideline, an exit
 * image, a title area, an image list, three text views and a bottom area view. Both inflate
 * overloads build the view tree and hand it to bind. bind searches for each child by id in a fixed
 * order and constructs the holder only if none is missing. The fields are set once and never
 * reassigned, so one binding stays tied to one inflated tree.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.CustomRoundAngleImageView;
import com.lenovo.club.app.widget.indicator.banner.BannerView;

public final class FragmentBrowseModeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView banner;

  @NonNull
  public final Button btnAddToCart;

  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final Guideline glVertical;

  @NonNull
  public final CustomRoundAngleImageView ivExit;

  @NonNull
  public final LinearLayout llDetailTitleArea;

  @NonNull
  public final RecyclerView rvDetailImg;

  @NonNull
  public final TextView tvDetailDesc;

  @NonNull
  public final TextView tvDetailPrice;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final View vBottomArea;

  private FragmentBrowseModeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView banner, @NonNull Button btnAddToCart, @NonNull Button btnBuyNow,
      @NonNull Guideline glVertical, @NonNull CustomRoundAngleImageView ivExit,
      @NonNull LinearLayout llDetailTitleArea, @NonNull RecyclerView rvDetailImg,
      @NonNull TextView tvDetailDesc, @NonNull TextView tvDetailPrice,
      @NonNull TextView tvDetailTitle, @NonNull View vBottomArea) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnAddToCart = btnAddToCart;
    this.btnBuyNow = btnBuyNow;
    this.glVertical = glVertical;
    this.ivExit = ivExit;
    this.llDetailTitleArea = llDetailTitleArea;
    this.rvDetailImg = rvDetailImg;
    this.tvDetailDesc = tvDetailDesc;
    this.tvDetailPrice = tvDetailPrice;
    this.tvDetailTitle = tvDetailTitle;
    this.vBottomArea = vBottomArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseModeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, giving a detached root with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowseModeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_browse_mode_detail, parent, false);
    // When the flag is true the parent must not be null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseModeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label marks a block that either returns a finished binding or is left by break with id
    // naming the view that failed. Because checks run in declaration order, only the first missing
    // view is reported: if banner and both buttons exist but gl_vertical does not, the message
    // names gl_vertical even if later views are also absent.
    missingId: {
      id = R.id.banner;
      BannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_add_to_cart;
      Button btnAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btn_buy_now;
      Button btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      // The guideline is checked like any other child, so a layout without it fails binding.
      id = R.id.gl_vertical;
      Guideline glVertical = ViewBindings.findChildViewById(rootView, id);
      if (glVertical == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      CustomRoundAngleImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.ll_detail_title_area;
      LinearLayout llDetailTitleArea = ViewBindings.findChildViewById(rootView, id);
      if (llDetailTitleArea == null) {
        break missingId;
      }

      id = R.id.rv_detail_img;
      RecyclerView rvDetailImg = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailImg == null) {
        break missingId;
      }

      id = R.id.tv_detail_desc;
      TextView tvDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDesc == null) {
        break missingId;
      }

      id = R.id.tv_detail_price;
      TextView tvDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailPrice == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom_area;
      View vBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (vBottomArea == null) {
        break missingId;
      }

      // Runs only after all eleven views are found; a root that is not a ConstraintLayout makes
      // the cast throw ClassCastException.
      return new FragmentBrowseModeDetailBinding((ConstraintLayout) rootView, banner, btnAddToCart,
          btnBuyNow, glVertical, ivExit, llDetailTitleArea, rvDetailImg, tvDetailDesc,
          tvDetailPrice, tvDetailTitle, vBottomArea);
    }
    // getResourceName yields the full package:id/entry form, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
