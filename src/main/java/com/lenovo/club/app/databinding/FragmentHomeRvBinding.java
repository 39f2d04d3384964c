/*
 * Binds the home fragment layout: it inflates the layout and looks up, by ID, each child view the
 * fragment uses, keeping them as final fields. The root itself is a FrameLayout and serves as both
 * the root and the homeFrame field. Lookups happen once in bind, so callers reach views through
 * fields instead of repeated searches. Any required view absent from the layout throws at bind
 * time rather than later.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.BottomTipsView;
import com.lenovo.club.app.page.home.HomeSearchTitlebarV2;
import com.lenovo.club.app.page.home.SlidingDoubleTitleTabLayout;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.app.widget.homeview.ParentRecyclerView;

public final class FragmentHomeRvBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomTipsView bottomLayout;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final FrameLayout homeFrame;

  @NonNull
  public final ParentRecyclerView parentRv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final SlidingDoubleTitleTabLayout tablayoutTemp;

  @NonNull
  public final HomeSearchTitlebarV2 toolbar;

  private FragmentHomeRvBinding(@NonNull FrameLayout rootView,
      @NonNull BottomTipsView bottomLayout, @NonNull EmptyLayout errorLayout,
      @NonNull FrameLayout homeFrame, @NonNull ParentRecyclerView parentRv,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull SlidingDoubleTitleTabLayout tablayoutTemp,
      @NonNull HomeSearchTitlebarV2 toolbar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.errorLayout = errorLayout;
    this.homeFrame = homeFrame;
    this.parentRv = parentRv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tablayoutTemp = tablayoutTemp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while leaving attachment to the next step; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_home_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes the ID into id before searching, so a break out of this labeled block
    // leaves id naming the view that was not found.
    missingId: {
      id = R.id.bottom_layout;
      BottomTipsView bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      // No lookup is needed here because homeFrame is the root view itself, so rootView must be a
      // FrameLayout or this cast throws ClassCastException.
      FrameLayout homeFrame = (FrameLayout) rootView;

      id = R.id.parent_rv;
      ParentRecyclerView parentRv = ViewBindings.findChildViewById(rootView, id);
      if (parentRv == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tablayoutTemp;
      SlidingDoubleTitleTabLayout tablayoutTemp = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutTemp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      HomeSearchTitlebarV2 toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view, so all @NonNull fields receive non-null
      // values.
      return new FragmentHomeRvBinding((FrameLayout) rootView, bottomLayout, errorLayout, homeFrame,
          parentRv, swipeRefreshLayout, tablayoutTemp, toolbar);
    }
    // For example, if parent_rv is absent, id still holds R.id.parent_rv and the message ends with
    // that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
