/*
 * Binds the fragment_warranty_rules layout, a RelativeLayout root holding an EmptyLayout and a
 * TextView, to typed fields. inflate expands the layout detached and passes the root to bind. bind
 * looks up both children by ID in order and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentWarrantyRulesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final TextView tvWarrantyRules;

  private FragmentWarrantyRulesBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull TextView tvWarrantyRules) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.tvWarrantyRules = tvWarrantyRules;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarrantyRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarrantyRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_warranty_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarrantyRulesBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // id is assigned before each search, so after a break it holds the ID that was not found.
    missingId: {
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.tv_warranty_rules;
      TextView tvWarrantyRules = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyRules == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new FragmentWarrantyRulesBinding((RelativeLayout) rootView, errorLayout,
          tvWarrantyRules);
    }
    // The message carries the resource name rather than the raw integer, so it points at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
