/*
 * Binds the fragment_wantobuy_layout layout, rooted in a LinearLayout, to five fields: a loading
 * bar and its RelativeLayout container, a swipe-refresh layout, a list and an empty-state layout.
 * inflate produces the root and hands it to bind, which finds the five children by id in a fixed
 * order. It returns a binding only if all five exist, and otherwise throws with the name of the
 * first one missing.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.BetterRecyclerView;
import com.lenovo.club.app.page.article.VerticalSwipeRefreshLayout;
import com.lenovo.club.app.widget.LoadingBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentWantobuyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final BetterRecyclerView recyclerView;

  @NonNull
  public final VerticalSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final EmptyLayout wantobuyArticleEmptylayout;

  @NonNull
  public final RelativeLayout wantobuyLoading;

  /**
   * Called only by bind after every lookup has succeeded, so no field is ever null.
   */
  private FragmentWantobuyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingBar loadingBar, @NonNull BetterRecyclerView recyclerView,
      @NonNull VerticalSwipeRefreshLayout swipeRefreshLayout,
      @NonNull EmptyLayout wantobuyArticleEmptylayout, @NonNull RelativeLayout wantobuyLoading) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.wantobuyArticleEmptylayout = wantobuyArticleEmptylayout;
    this.wantobuyLoading = wantobuyLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWantobuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWantobuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root; attachment is handled by
    // the check below.
    View root = inflater.inflate(R.layout.fragment_wantobuy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWantobuyLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error while id still names
    // that view.
    missingId: {
      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BetterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The view under this id must be the app's VerticalSwipeRefreshLayout and not a plain
      // SwipeRefreshLayout, or the generic cast throws.
      VerticalSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.wantobuy_article_emptylayout;
      EmptyLayout wantobuyArticleEmptylayout = ViewBindings.findChildViewById(rootView, id);
      if (wantobuyArticleEmptylayout == null) {
        break missingId;
      }

      id = R.id.wantobuy_loading;
      RelativeLayout wantobuyLoading = ViewBindings.findChildViewById(rootView, id);
      if (wantobuyLoading == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast.
      return new FragmentWantobuyLayoutBinding((LinearLayout) rootView, loadingBar, recyclerView,
          swipeRefreshLayout, wantobuyArticleEmptylayout, wantobuyLoading);
    }
    // If, for example, only wantobuy_loading is absent, the first four lookups pass and id ends as
    // R.id.wantobuy_loading. That is the name reported in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
