/*
 * Holds the two required children of the fragment_search_modify_mall layout, whose root is a
 * RelativeLayout. Inflation goes through bind, which checks layout_hot_history and then sv_search
 * and throws a NullPointerException naming the first one missing. An instance exists only when
 * both were found.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.search.MallHotKeysLayout;
import com.lenovo.club.app.widget.ScrollHideSoftInputScrollView;

public final class FragmentSearchModifyMallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MallHotKeysLayout layoutHotHistory;

  @NonNull
  public final ScrollHideSoftInputScrollView svSearch;

  private FragmentSearchModifyMallBinding(@NonNull RelativeLayout rootView,
      @NonNull MallHotKeysLayout layoutHotHistory,
      @NonNull ScrollHideSoftInputScrollView svSearch) {
    this.rootView = rootView;
    this.layoutHotHistory = layoutHotHistory;
    this.svSearch = svSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchModifyMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchModifyMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout parameters; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_modify_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchModifyMallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Either lookup can break out with id holding its resource id; with both found, the return
    // leaves the block and the throw below is skipped.
    missingId: {
      id = R.id.layout_hot_history;
      MallHotKeysLayout layoutHotHistory = ViewBindings.findChildViewById(rootView, R.id.layout_hot_history);
      if (layoutHotHistory == null) {
        break missingId;
      }

      // Checked only once layout_hot_history was found, so a layout missing both views reports
      // layout_hot_history.
      id = R.id.sv_search;
      ScrollHideSoftInputScrollView svSearch = ViewBindings.findChildViewById(rootView, R.id.sv_search);
      if (svSearch == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after both lookups, so a root of another
      // class throws ClassCastException only when every child is present.
      return new FragmentSearchModifyMallBinding((RelativeLayout) rootView, layoutHotHistory,
          svSearch);
    }
    // Turns the failing id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
