/*
 * Holds typed references to the views of R.layout.fragment_goods_detail, whose root is a
 * SwipeRefreshLayout containing a RecyclerView, back, menu and share controls with their
 * containers, a tab layout, a message count text and three custom views. inflate builds the tree
 * and passes it to bind, which checks each required child by id and either returns a complete
 * object or throws, naming the first missing id. The root is stored twice, in the private rootView
 * and the public swipeRefreshLayout field.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.goods.module.view.GoodsBuyView;
import com.lenovo.club.app.page.goods.widget.LeAiEntryView;
import com.lenovo.club.app.page.goods.widget.LeAiExplainingView;
import com.lenovo.club.app.widget.CommonTabLayout;

public final class FragmentGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final GoodsBuyView gbvView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlBgTitle;

  @NonNull
  public final RelativeLayout rlCenterMenu;

  @NonNull
  public final RelativeLayout rlMenu;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RecyclerView rvContainer;

  /**
   * Not looked up by id: bind fills it by casting the root, so it always equals rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CommonTabLayout tabTitle;

  @NonNull
  public final TextView tvDetailMessageCount;

  @NonNull
  public final LeAiEntryView vLeAiEntry;

  @NonNull
  public final LeAiExplainingView vLeAiExplaining;

  /**
   * Private, so only bind creates instances, and only after every lookup succeeded.
   */
  private FragmentGoodsDetailBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull GoodsBuyView gbvView, @NonNull ImageView ivBack, @NonNull ImageView ivMenu,
      @NonNull ImageView ivShare, @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlBgTitle,
      @NonNull RelativeLayout rlCenterMenu, @NonNull RelativeLayout rlMenu,
      @NonNull RelativeLayout rlShare, @NonNull RecyclerView rvContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull CommonTabLayout tabTitle,
      @NonNull TextView tvDetailMessageCount, @NonNull LeAiEntryView vLeAiEntry,
      @NonNull LeAiExplainingView vLeAiExplaining) {
    this.rootView = rootView;
    this.gbvView = gbvView;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.ivShare = ivShare;
    this.rlBack = rlBack;
    this.rlBgTitle = rlBgTitle;
    this.rlCenterMenu = rlCenterMenu;
    this.rlMenu = rlMenu;
    this.rlShare = rlShare;
    this.rvContainer = rvContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabTitle = tabTitle;
    this.tvDetailMessageCount = tvDetailMessageCount;
    this.vLeAiEntry = vLeAiEntry;
    this.vLeAiExplaining = vLeAiExplaining;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Returns the SwipeRefreshLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static FragmentGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must place getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params that fit the
    // parent, while attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_goods_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out here and skips the return; id then still holds the id of the
    // first missing view in this fixed order.
    missingId: {
      id = R.id.gbv_view;
      // findChildViewById searches only below the root, and the result is cast to the declared
      // type on assignment, so a view with this id but another class throws ClassCastException
      // rather than breaking out.
      GoodsBuyView gbvView = ViewBindings.findChildViewById(rootView, id);
      if (gbvView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_bg_title;
      RelativeLayout rlBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlBgTitle == null) {
        break missingId;
      }

      id = R.id.rl_center_menu;
      RelativeLayout rlCenterMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlCenterMenu == null) {
        break missingId;
      }

      id = R.id.rl_menu;
      RelativeLayout rlMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlMenu == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rv_container;
      RecyclerView rvContainer = ViewBindings.findChildViewById(rootView, id);
      if (rvContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById never matches the root
      // view itself. A root of any other type throws ClassCastException here, and id is not
      // updated, since nothing can be missing at this step.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tab_title;
      CommonTabLayout tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.tv_detail_message_count;
      TextView tvDetailMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailMessageCount == null) {
        break missingId;
      }

      id = R.id.v_le_ai_entry;
      LeAiEntryView vLeAiEntry = ViewBindings.findChildViewById(rootView, id);
      if (vLeAiEntry == null) {
        break missingId;
      }

      id = R.id.v_le_ai_explaining;
      LeAiExplainingView vLeAiExplaining = ViewBindings.findChildViewById(rootView, id);
      if (vLeAiExplaining == null) {
        break missingId;
      }

      // This cast repeats the one made for swipeRefreshLayout, so both fields end up holding the
      // same object.
      return new FragmentGoodsDetailBinding((SwipeRefreshLayout) rootView, gbvView, ivBack, ivMenu,
          ivShare, rlBack, rlBgTitle, rlCenterMenu, rlMenu, rlShare, rvContainer,
          swipeRefreshLayout, tabTitle, tvDetailMessageCount, vLeAiEntry, vLeAiExplaining);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means no caller ever receives a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
