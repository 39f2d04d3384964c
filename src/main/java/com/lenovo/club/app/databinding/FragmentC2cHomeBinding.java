/*
 * Binds the views of the fragment_c2c_home layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * Bind looks up the empty layout, the RecyclerView and the SwipeRefreshLayout by id, and only
 * after all three are found does it build the holder through the private constructor. A missing
 * view stops construction with a NullPointerException naming its id, so a returned binding has
 * every field set.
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

public final class FragmentC2cHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout c2cEmptylayout;

  @NonNull
  public final RecyclerView c2cRcv;

  @NonNull
  public final SwipeRefreshLayout c2cSrl;

  private FragmentC2cHomeBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentC2cHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentC2cHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params taken
    // from the parent, while attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_c2c_home, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentC2cHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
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

      return new FragmentC2cHomeBinding((RelativeLayout) rootView, c2cEmptylayout, c2cRcv,
          c2cSrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
