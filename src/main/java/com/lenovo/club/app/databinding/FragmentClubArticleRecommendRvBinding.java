/*
 * Wraps the fragment_club_article_recommend_rv layout, a LinearLayout root containing a
 * RecyclerView and a VerticalSwipeRefreshLayout, in a holder with typed final fields. Inflate
 * creates the layout, optionally attaches it, and hands the root to bind. Bind looks up both ids
 * in order and returns a binding only when both are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.VerticalSwipeRefreshLayout;

public final class FragmentClubArticleRecommendRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VerticalSwipeRefreshLayout swipeRefreshLayout;

  private FragmentClubArticleRecommendRvBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull VerticalSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubArticleRecommendRvBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no parent layout params, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubArticleRecommendRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; the branch below does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_club_article_recommend_rv, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubArticleRecommendRvBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The swipeRefreshLayout id must point to a VerticalSwipeRefreshLayout, or this assignment
      // throws ClassCastException.
      VerticalSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Both views are non-null at this point; the root must be a LinearLayout for the cast to
      // pass.
      return new FragmentClubArticleRecommendRvBinding((LinearLayout) rootView, recyclerView,
          swipeRefreshLayout);
    }
    // If recyclerView were missing, the first check breaks, swipeRefreshLayout is never looked up,
    // and the message names recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
