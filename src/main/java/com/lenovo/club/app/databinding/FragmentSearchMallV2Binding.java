/*
 * Wraps the views of the fragment_search_mall_v2 layout, whose root is a DrawerLayout, in typed
 * final fields. Callers either inflate the layout through one of the inflate overloads or pass an
 * already inflated root to bind. Both paths end in bind, which finds every required child by id
 * and fails fast if one is absent. The private constructor is reached only from bind, so each
 * public field of an instance is non-null.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.search.MallHotKeysLayout;
import com.lenovo.club.app.widget.HorizontalListView;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentSearchMallV2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, which getRoot returns; it is typed DrawerLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView: bind fills it from the cast root, not from a child lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ListView fastSuggest;

  @NonNull
  public final HorizontalListView hlGoods;

  @NonNull
  public final ImageView imgSearchContrast;

  @NonNull
  public final ImageView ivAiEntry;

  @NonNull
  public final MallHotKeysLayout layoutHotHistory;

  @NonNull
  public final FrameLayout leftDrawer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearchContrast;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final TitleBar tbTitleBar;

  @NonNull
  public final TextView tvMallFilter;

  @NonNull
  public final TextView tvMallNewestSort;

  @NonNull
  public final TextView tvMallPrizeSort;

  @NonNull
  public final TextView tvMallSalesSort;

  @NonNull
  public final TextView tvSearchMessageCount;

  @NonNull
  public final LinearLayout viewHeardSort;

  private FragmentSearchMallV2Binding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull EmptyLayout errorLayout,
      @NonNull ListView fastSuggest, @NonNull HorizontalListView hlGoods,
      @NonNull ImageView imgSearchContrast, @NonNull ImageView ivAiEntry,
      @NonNull MallHotKeysLayout layoutHotHistory, @NonNull FrameLayout leftDrawer,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSearchContrast,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull TitleBar tbTitleBar,
      @NonNull TextView tvMallFilter, @NonNull TextView tvMallNewestSort,
      @NonNull TextView tvMallPrizeSort, @NonNull TextView tvMallSalesSort,
      @NonNull TextView tvSearchMessageCount, @NonNull LinearLayout viewHeardSort) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.errorLayout = errorLayout;
    this.fastSuggest = fastSuggest;
    this.hlGoods = hlGoods;
    this.imgSearchContrast = imgSearchContrast;
    this.ivAiEntry = ivAiEntry;
    this.layoutHotHistory = layoutHotHistory;
    this.leftDrawer = leftDrawer;
    this.recyclerView = recyclerView;
    this.rlSearchContrast = rlSearchContrast;
    this.swiperefreshlayout = swiperefreshlayout;
    this.tbTitleBar = tbTitleBar;
    this.tvMallFilter = tvMallFilter;
    this.tvMallNewestSort = tvMallNewestSort;
    this.tvMallPrizeSort = tvMallPrizeSort;
    this.tvMallSalesSort = tvMallSalesSort;
    this.tvSearchMessageCount = tvSearchMessageCount;
    this.viewHeardSort = viewHeardSort;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static FragmentSearchMallV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMallV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; passing parent still lets it build layout
    // parameters suited to that parent, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_search_mall_v2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child raises its exception with the view already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMallV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Labeled block: each failed lookup breaks out of it with id still set to that view's resource
    // id, skipping the return and falling through to the exception below.
    missingId: {
      // The root is used as drawerLayout directly; a root of another class makes this cast throw
      // ClassCastException before any id is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // id is set before each lookup so that a break reports exactly this view. For example, if
      // error_layout is found but fast_suggest is not, id holds R.id.fast_suggest when control
      // leaves the block, and the views after it are never searched.
      id = R.id.error_layout;
      // A null result means no view with this id exists below the root; the target type comes from
      // a generic cast at the assignment, so a view of the wrong class fails with
      // ClassCastException rather than by this null check.
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, R.id.error_layout);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.fast_suggest;
      ListView fastSuggest = ViewBindings.findChildViewById(rootView, R.id.fast_suggest);
      if (fastSuggest == null) {
        break missingId;
      }

      id = R.id.hl_goods;
      HorizontalListView hlGoods = ViewBindings.findChildViewById(rootView, R.id.hl_goods);
      if (hlGoods == null) {
        break missingId;
      }

      id = R.id.img_search_contrast;
      ImageView imgSearchContrast = ViewBindings.findChildViewById(rootView, R.id.img_search_contrast);
      if (imgSearchContrast == null) {
        break missingId;
      }

      id = R.id.iv_ai_entry;
      ImageView ivAiEntry = ViewBindings.findChildViewById(rootView, R.id.iv_ai_entry);
      if (ivAiEntry == null) {
        break missingId;
      }

      id = R.id.layout_hot_history;
      MallHotKeysLayout layoutHotHistory = ViewBindings.findChildViewById(rootView, R.id.layout_hot_history);
      if (layoutHotHistory == null) {
        break missingId;
      }

      id = R.id.left_drawer;
      FrameLayout leftDrawer = ViewBindings.findChildViewById(rootView, R.id.left_drawer);
      if (leftDrawer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_search_contrast;
      RelativeLayout rlSearchContrast = ViewBindings.findChildViewById(rootView, R.id.rl_search_contrast);
      if (rlSearchContrast == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, R.id.swiperefreshlayout);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.tb_titleBar;
      TitleBar tbTitleBar = ViewBindings.findChildViewById(rootView, R.id.tb_titleBar);
      if (tbTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_mall_filter;
      TextView tvMallFilter = ViewBindings.findChildViewById(rootView, R.id.tv_mall_filter);
      if (tvMallFilter == null) {
        break missingId;
      }

      id = R.id.tv_mall_newest_sort;
      TextView tvMallNewestSort = ViewBindings.findChildViewById(rootView, R.id.tv_mall_newest_sort);
      if (tvMallNewestSort == null) {
        break missingId;
      }

      id = R.id.tv_mall_prize_sort;
      TextView tvMallPrizeSort = ViewBindings.findChildViewById(rootView, R.id.tv_mall_prize_sort);
      if (tvMallPrizeSort == null) {
        break missingId;
      }

      id = R.id.tv_mall_sales_sort;
      TextView tvMallSalesSort = ViewBindings.findChildViewById(rootView, R.id.tv_mall_sales_sort);
      if (tvMallSalesSort == null) {
        break missingId;
      }

      id = R.id.tv_search_message_count;
      TextView tvSearchMessageCount = ViewBindings.findChildViewById(rootView, R.id.tv_search_message_count);
      if (tvSearchMessageCount == null) {
        break missingId;
      }

      // Last of seventeen lookups; reaching the return below means every one of them succeeded.
      id = R.id.view_heard_sort;
      LinearLayout viewHeardSort = ViewBindings.findChildViewById(rootView, R.id.view_heard_sort);
      if (viewHeardSort == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as drawerLayout, so both
      // fields refer to the same view.
      return new FragmentSearchMallV2Binding((DrawerLayout) rootView, drawerLayout, errorLayout,
          fastSuggest, hlGoods, imgSearchContrast, ivAiEntry, layoutHotHistory, leftDrawer,
          recyclerView, rlSearchContrast, swiperefreshlayout, tbTitleBar, tvMallFilter,
          tvMallNewestSort, tvMallPrizeSort, tvMallSalesSort, tvSearchMessageCount, viewHeardSort);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:id/entry name, so a missing tv_mall_filter gives a message ending in
    // :id/tv_mall_filter.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, which callers catching other exception types
    // will not intercept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
