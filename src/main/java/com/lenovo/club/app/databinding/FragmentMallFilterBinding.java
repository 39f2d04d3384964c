/*
 * Binds the filter panel layout R.layout.fragment_mall_filter to four typed fields. inflate builds
 * the tree and hands it to bind, which finds each view by id below the root and builds an instance
 * only when all four are present. The root must be a RelativeLayout.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.MyListView;

public final class FragmentMallFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once from a view that bind has already found, so it is never null on a built binding.
   */
  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final MyListView lsMallFilter;

  @NonNull
  public final TextView tvFilterReset;

  @NonNull
  public final TextView tvFilterSure;

  private FragmentMallFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout filterLayout, @NonNull MyListView lsMallFilter,
      @NonNull TextView tvFilterReset, @NonNull TextView tvFilterSure) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
    this.lsMallFilter = lsMallFilter;
    this.tvFilterReset = tvFilterReset;
    this.tvFilterSure = tvFilterSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached even when attachToParent is true, and the parent, if any,
    // only supplies layout params. The addView call that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mall_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallFilterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    // A break leaves id at the failing lookup. If filterLayout is present but ls_mall_filter is
    // absent, id is R.id.ls_mall_filter and the two TextView lookups never run.
    missingId: {
      id = R.id.filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.ls_mall_filter;
      MyListView lsMallFilter = ViewBindings.findChildViewById(rootView, id);
      if (lsMallFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter_reset;
      TextView tvFilterReset = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterReset == null) {
        break missingId;
      }

      id = R.id.tv_filter_sure;
      TextView tvFilterSure = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterSure == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentMallFilterBinding((RelativeLayout) rootView, filterLayout, lsMallFilter,
          tvFilterReset, tvFilterSure);
    }
    // Converts id into its resource name, which ends in id/ and the entry name, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
