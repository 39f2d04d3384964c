/*
 * Wraps the fragment_c2c_usercenter layout in a holder of typed view references, using the same
 * three ids and view types as the c2c home binding in this document. The one-argument inflate
 * defers to the three-argument one, which inflates and then calls bind. Bind resolves each id in a
 * fixed order and returns only once all three views are found. The fields are final and set once
 * in the private constructor, so the holder does not change after bind returns.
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

public final class FragmentC2cUsercenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyLayout c2cEmptylayout;

  @NonNull
  public final RecyclerView c2cRcv;

  @NonNull
  public final SwipeRefreshLayout c2cSrl;

  private FragmentC2cUsercenterBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentC2cUsercenterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentC2cUsercenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_c2c_usercenter, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, so callers that attach must pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentC2cUsercenterBinding bind(@NonNull View rootView) {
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
      // If the layout had c2c_emptylayout but not c2c_rcv, the break here leaves id equal to
      // R.id.c2c_rcv, and the exception below names that resource.
      if (c2cRcv == null) {
        break missingId;
      }

      id = R.id.c2c_srl;
      SwipeRefreshLayout c2cSrl = ViewBindings.findChildViewById(rootView, id);
      if (c2cSrl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentC2cUsercenterBinding((RelativeLayout) rootView, c2cEmptylayout, c2cRcv,
          c2cSrl);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
