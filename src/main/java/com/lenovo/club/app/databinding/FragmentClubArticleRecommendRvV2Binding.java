/*
 * Wraps the inflated fragment_club_article_recommend_rv_v2 layout and holds typed references to
 * five required children: a FloatingActionButton, a ClubSearchTitlebar, a BetterRecyclerView, a
 * VerticalSwipeRefreshLayout and a TitleBar. Callers get an instance only through inflate or bind.
 * inflate builds the view tree and hands its root to bind, which looks each child up by ID and
 * either returns a filled binding or throws. Once built, every public field is final and non-null,
 * so code holding the binding needs no null checks on them.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.BetterRecyclerView;
import com.lenovo.club.app.page.article.ClubSearchTitlebar;
import com.lenovo.club.app.page.article.VerticalSwipeRefreshLayout;
import com.lenovo.club.app.widget.TitleBar;

public final class FragmentClubArticleRecommendRvV2Binding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it so the caller can place it in
   * a hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ClubSearchTitlebar hstSearchbar;

  @NonNull
  public final BetterRecyclerView recyclerView;

  @NonNull
  public final VerticalSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TitleBar tbTitleBar;

  private FragmentClubArticleRecommendRvV2Binding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull ClubSearchTitlebar hstSearchbar,
      @NonNull BetterRecyclerView recyclerView, @NonNull VerticalSwipeRefreshLayout swipeRefreshLayout,
      @NonNull TitleBar tbTitleBar) {
    this.rootView = rootView;
    this.fab = fab;
    this.hstSearchbar = hstSearchbar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tbTitleBar = tbTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubArticleRecommendRvV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubArticleRecommendRvV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params for the root.
    // attachToRoot stays false and attaching is done below by hand, so a true attachToParent needs
    // a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_club_article_recommend_rv_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubArticleRecommendRvV2Binding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first missing view ends the block. If both fab and
    // tb_titleBar were absent, only fab would be named.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.hst_searchbar;
      ClubSearchTitlebar hstSearchbar = ViewBindings.findChildViewById(rootView, id);
      if (hstSearchbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BetterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      VerticalSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tb_titleBar;
      TitleBar tbTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tbTitleBar == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other type fails here with
      // ClassCastException even when all five children were found.
      return new FragmentClubArticleRecommendRvV2Binding((LinearLayout) rootView, fab, hstSearchbar,
          recyclerView, swipeRefreshLayout, tbTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
