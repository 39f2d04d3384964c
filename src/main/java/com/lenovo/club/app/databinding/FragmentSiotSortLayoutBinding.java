/*
 * Holds the LinearLayout root of the sort layout and its left and right RecyclerViews. inflate
 * builds the layout and hands the root to bind. bind requires both lists before it calls the
 * private constructor.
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

public final class FragmentSiotSortLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSortLeft;

  @NonNull
  public final RecyclerView rvSortRight;

  private FragmentSiotSortLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSortLeft, @NonNull RecyclerView rvSortRight) {
    this.rootView = rootView;
    this.rvSortLeft = rvSortLeft;
    this.rvSortRight = rvSortRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSiotSortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSiotSortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens in the addView call below rather than inside the inflater. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_siot_sort_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSiotSortLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Left is looked up before right, so if both are missing the exception names rv_sort_left.
      id = R.id.rv_sort_left;
      RecyclerView rvSortLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvSortLeft == null) {
        break missingId;
      }

      id = R.id.rv_sort_right;
      RecyclerView rvSortRight = ViewBindings.findChildViewById(rootView, id);
      if (rvSortRight == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentSiotSortLayoutBinding((LinearLayout) rootView, rvSortLeft, rvSortRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
