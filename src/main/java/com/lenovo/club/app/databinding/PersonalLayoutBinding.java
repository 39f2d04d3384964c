/*
 * Binds personal_layout, whose root is a VerticalSwipeRefreshLayout containing an AppBarLayout, a
 * CollapsingToolbarLayout, a RecyclerView, loading views, a bottom switch row and a background
 * view. inflate builds the tree and passes its root to bind. bind looks up nine child ids in order
 * and stops at the first missing one with a NullPointerException naming it. personalContainer is
 * never looked up; it is the root itself, so that field and getRoot() return the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.VerticalSwipeRefreshLayout;
import com.lenovo.club.app.widget.LoadingBar;

public final class PersonalLayoutBinding implements ViewBinding {
  /**
   * Holds the same object as personalContainer; both come from the one rootView passed to bind.
   */
  @NonNull
  private final VerticalSwipeRefreshLayout rootView;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final AppBarLayout personalAppbarlayout;

  @NonNull
  public final TextView personalBottomSwitch;

  @NonNull
  public final ImageView personalBottomSwitchClose;

  @NonNull
  public final LinearLayout personalBottomSwitchLayout;

  @NonNull
  public final CollapsingToolbarLayout personalCollapsingtoolbarlayout;

  /**
   * Refers to the root view rather than a child, so it can be used interchangeably with getRoot().
   */
  @NonNull
  public final VerticalSwipeRefreshLayout personalContainer;

  @NonNull
  public final RecyclerView rvPersonalAiRecommend;

  @NonNull
  public final RelativeLayout shopcartLoading;

  /**
   * Typed as a plain View, so a widget of any class carrying id view_bg satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  private PersonalLayoutBinding(@NonNull VerticalSwipeRefreshLayout rootView,
      @NonNull LoadingBar loadingBar, @NonNull AppBarLayout personalAppbarlayout,
      @NonNull TextView personalBottomSwitch, @NonNull ImageView personalBottomSwitchClose,
      @NonNull LinearLayout personalBottomSwitchLayout,
      @NonNull CollapsingToolbarLayout personalCollapsingtoolbarlayout,
      @NonNull VerticalSwipeRefreshLayout personalContainer,
      @NonNull RecyclerView rvPersonalAiRecommend, @NonNull RelativeLayout shopcartLoading,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.personalAppbarlayout = personalAppbarlayout;
    this.personalBottomSwitch = personalBottomSwitch;
    this.personalBottomSwitchClose = personalBottomSwitchClose;
    this.personalBottomSwitchLayout = personalBottomSwitchLayout;
    this.personalCollapsingtoolbarlayout = personalCollapsingtoolbarlayout;
    this.personalContainer = personalContainer;
    this.rvPersonalAiRecommend = rvPersonalAiRecommend;
    this.shopcartLoading = shopcartLoading;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public VerticalSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, when asked for, happens through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.personal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // If shopcart_loading is missing, every earlier lookup has already succeeded. id holds
    // R.id.shopcart_loading when the break fires, view_bg is never searched, and the message names
    // shopcart_loading.
    missingId: {
      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.personal_appbarlayout;
      AppBarLayout personalAppbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (personalAppbarlayout == null) {
        break missingId;
      }

      id = R.id.personal_bottom_switch;
      TextView personalBottomSwitch = ViewBindings.findChildViewById(rootView, id);
      if (personalBottomSwitch == null) {
        break missingId;
      }

      id = R.id.personal_bottom_switch_close;
      ImageView personalBottomSwitchClose = ViewBindings.findChildViewById(rootView, id);
      if (personalBottomSwitchClose == null) {
        break missingId;
      }

      id = R.id.personal_bottom_switch_layout;
      LinearLayout personalBottomSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalBottomSwitchLayout == null) {
        break missingId;
      }

      id = R.id.personal_collapsingtoolbarlayout;
      CollapsingToolbarLayout personalCollapsingtoolbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (personalCollapsingtoolbarlayout == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast rather than searched for, because
      // findChildViewById looks only beneath the root and would not return it. The cast sits
      // between lookups, so a root of another type throws ClassCastException before the last three
      // ids are checked.
      VerticalSwipeRefreshLayout personalContainer = (VerticalSwipeRefreshLayout) rootView;

      id = R.id.rv_personal_ai_recommend;
      RecyclerView rvPersonalAiRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonalAiRecommend == null) {
        break missingId;
      }

      id = R.id.shopcart_loading;
      RelativeLayout shopcartLoading = ViewBindings.findChildViewById(rootView, id);
      if (shopcartLoading == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as personalContainer, which is why both fields
      // refer to one view.
      return new PersonalLayoutBinding((VerticalSwipeRefreshLayout) rootView, loadingBar,
          personalAppbarlayout, personalBottomSwitch, personalBottomSwitchClose,
          personalBottomSwitchLayout, personalCollapsingtoolbarlayout, personalContainer,
          rvPersonalAiRecommend, shopcartLoading, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
