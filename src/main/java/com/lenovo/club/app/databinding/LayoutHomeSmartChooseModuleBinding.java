/*
 * Binds the smart-choose home module layout, a LinearLayout root, to six typed views. These are a
 * title area (a RelativeLayout with primary title, subtitle and "more" texts), a RoundedImageView,
 * and a RecyclerView of goods. inflate builds R.layout.layout_home_smart_choose_module and hands
 * the root to bind, which can also be called on an existing tree. bind searches the six ids in a
 * fixed order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException that names the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutHomeSmartChooseModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivSmartChooseAd;

  @NonNull
  public final RelativeLayout rlSmartChooseTitleLayout;

  @NonNull
  public final RecyclerView rvSmartChooseGoods;

  @NonNull
  public final TextView tvSmartChooseMore;

  @NonNull
  public final TextView tvSmartChooseSubTitle;

  @NonNull
  public final TextView tvSmartchoosePrimaryTitle;

  /**
   * Private; instances come only from bind, after every view has been found.
   */
  private LayoutHomeSmartChooseModuleBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivSmartChooseAd,
      @NonNull RelativeLayout rlSmartChooseTitleLayout, @NonNull RecyclerView rvSmartChooseGoods,
      @NonNull TextView tvSmartChooseMore, @NonNull TextView tvSmartChooseSubTitle,
      @NonNull TextView tvSmartchoosePrimaryTitle) {
    this.rootView = rootView;
    this.ivSmartChooseAd = ivSmartChooseAd;
    this.rlSmartChooseTitleLayout = rlSmartChooseTitleLayout;
    this.rvSmartChooseGoods = rvSmartChooseGoods;
    this.tvSmartChooseMore = tvSmartChooseMore;
    this.tvSmartChooseSubTitle = tvSmartChooseSubTitle;
    this.tvSmartchoosePrimaryTitle = tvSmartchoosePrimaryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeSmartChooseModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSmartChooseModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only, and attaching happens below.
    View root = inflater.inflate(R.layout.layout_home_smart_choose_module, parent, false);
    // Attaching requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSmartChooseModuleBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error below.
    int id;
    // Searches run from the ad image to the primary title in the order written. For example, if
    // both rv_smart_choose_goods and tv_smart_choose_more are absent, the goods list is reported,
    // because it is the third search and the fourth never runs.
    missingId: {
      id = R.id.iv_smart_choose_ad;
      RoundedImageView ivSmartChooseAd = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartChooseAd == null) {
        break missingId;
      }

      id = R.id.rl_smart_choose_title_layout;
      RelativeLayout rlSmartChooseTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlSmartChooseTitleLayout == null) {
        break missingId;
      }

      id = R.id.rv_smart_choose_goods;
      // Only the view is bound here; nothing in this class sets an adapter or layout manager, so
      // the caller must attach both before the RecyclerView shows items.
      RecyclerView rvSmartChooseGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvSmartChooseGoods == null) {
        break missingId;
      }

      id = R.id.tv_smart_choose_more;
      TextView tvSmartChooseMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartChooseMore == null) {
        break missingId;
      }

      id = R.id.tv_smart_choose_sub_title;
      TextView tvSmartChooseSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartChooseSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_smartchoose_primary_title;
      TextView tvSmartchoosePrimaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartchoosePrimaryTitle == null) {
        break missingId;
      }

      // Reached only once all six searches found a view. Casting the root to LinearLayout here
      // means a root of another type fails after the searches, with ClassCastException.
      return new LayoutHomeSmartChooseModuleBinding((LinearLayout) rootView, ivSmartChooseAd,
          rlSmartChooseTitleLayout, rvSmartChooseGoods, tvSmartChooseMore, tvSmartChooseSubTitle,
          tvSmartchoosePrimaryTitle);
    }
    // Reached only through a break, with id still holding the failed search; getResourceName turns
    // it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
