/*
 * Binds a list screen made of an empty-state view, a BetterRecyclerView and a SwipeRefreshLayout.
 * inflate creates the layout and passes its root to bind, which looks up the three ids in order.
 * bind throws, naming the first missing id, and otherwise builds an instance whose public fields
 * are all non-null. The root is held privately and returned through getRoot.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.BetterRecyclerView;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentLenovosaylistRecyclerviewBinding implements ViewBinding {
  /**
   * Top-level RelativeLayout, returned by getRoot. The three public fields are its descendants.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  /**
   * Typed as BetterRecyclerView, so a plain RecyclerView under this id fails the cast in bind with
   * ClassCastException rather than returning null.
   */
  @NonNull
  public final BetterRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  private FragmentLenovosaylistRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull BetterRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.recyclerView = recyclerView;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLenovosaylistRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLenovosaylistRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the new root instead of the parent. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_lenovosaylist_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLenovosaylistRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id naming that view. For example, if only
    // swiperefreshlayout is missing, the first two lookups succeed and the message names
    // swiperefreshlayout.
    missingId: {
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BetterRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      // Requires the layout's top-level element to be a RelativeLayout.
      return new FragmentLenovosaylistRecyclerviewBinding((RelativeLayout) rootView, errorLayout,
          recyclerView, swiperefreshlayout);
    }
    // getResourceName gives the id's package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
