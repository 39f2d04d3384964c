/*
 * Gives typed access to three views of the fragment_c2c_activities layout, an EmptyLayout, a
 * RecyclerView and a SwipeRefreshLayout, under a RelativeLayout root. inflate builds the layout
 * and calls bind, which looks each view up by id and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentC2cActivitiesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout c2cEmptylayout;

  @NonNull
  public final RecyclerView c2cRcv;

  @NonNull
  public final SwipeRefreshLayout c2cSrl;

  /**
   * Callable only from bind, after all three views are confirmed non-null.
   */
  private FragmentC2cActivitiesBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyLayout c2cEmptylayout, @NonNull RecyclerView c2cRcv,
      @NonNull SwipeRefreshLayout c2cSrl) {
    this.rootView = rootView;
    this.c2cEmptylayout = c2cEmptylayout;
    this.c2cRcv = c2cRcv;
    this.c2cSrl = c2cSrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentC2cActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentC2cActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // later casts.
    View root = inflater.inflate(R.layout.fragment_c2c_activities, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentC2cActivitiesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The block is left by break as soon as a lookup returns null, with id holding that view's id.
    // If c2c_emptylayout exists but c2c_rcv does not, the message names c2c_rcv and c2c_srl is
    // never checked.
    missingId: {
      id = R.id.c2c_emptylayout;
      EmptyLayout c2cEmptylayout = ViewBindings.findChildViewById(rootView, id);
      if (c2cEmptylayout == null) {
        break missingId;
      }

      id = R.id.c2c_rcv;
      RecyclerView c2cRcv = ViewBindings.findChildViewById(rootView, id);
      if (c2cRcv == null) {
        break missingId;
      }

      id = R.id.c2c_srl;
      SwipeRefreshLayout c2cSrl = ViewBindings.findChildViewById(rootView, id);
      if (c2cSrl == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new FragmentC2cActivitiesBinding((RelativeLayout) rootView, c2cEmptylayout, c2cRcv,
          c2cSrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
