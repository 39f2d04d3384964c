/*
 * Wraps the item_search_activity_n layout, whose root is itself a RecyclerView, so no child lookup
 * is needed.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class ItemSearchActivityNBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Refers to the same RecyclerView object as rootView, so getRoot and this field reach one view.
   */
  @NonNull
  public final RecyclerView rvLayoutModule;

  private ItemSearchActivityNBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvLayoutModule) {
    this.rootView = rootView;
    this.rvLayoutModule = rvLayoutModule;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchActivityNBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchActivityNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_activity_n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchActivityNBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException naming rootView before any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout root of any type other than RecyclerView throws ClassCastException here. Both
    // constructor arguments are then this one object.
    RecyclerView rvLayoutModule = (RecyclerView) rootView;

    return new ItemSearchActivityNBinding((RecyclerView) rootView, rvLayoutModule);
  }
}
