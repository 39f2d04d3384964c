/*
 * Binds the fragment_multi_tab_search_item layout, a FrameLayout root with one required
 * MallSearchHistoryLayout child, to a typed field. inflate creates the tree and passes its root to
 * bind, which checks the single id and either returns the binding or throws.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.search.MallSearchHistoryLayout;

public final class FragmentMultiTabSearchItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The sole required child; bind fails if no view with id layout is found under the root.
   */
  @NonNull
  public final MallSearchHistoryLayout layout;

  private FragmentMultiTabSearchItemBinding(@NonNull FrameLayout rootView,
      @NonNull MallSearchHistoryLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiTabSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiTabSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes root the layout's own root; with attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_multi_tab_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiTabSearchItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.layout;
      MallSearchHistoryLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; another root type throws ClassCastException here.
      return new FragmentMultiTabSearchItemBinding((FrameLayout) rootView, layout);
    }
    // Only one lookup exists, so id here is R.id.layout whenever this is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
