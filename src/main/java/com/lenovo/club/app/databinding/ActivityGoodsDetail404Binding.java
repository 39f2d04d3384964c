/*
 * Gives typed access to a small layout whose LinearLayout root is exposed as llContainer and which
 * must contain a tv_to_home TextView. With only one required child, bind checks that view and
 * throws NullPointerException naming it directly, rather than using a labeled block; inflate
 * builds the tree and delegates to bind.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ActivityGoodsDetail404Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvToHome;

  private ActivityGoodsDetail404Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView tvToHome) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvToHome = tvToHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetail404Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetail404Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws at addView below.
    View root = inflater.inflate(R.layout.activity_goods_detail_404, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetail404Binding bind(@NonNull View rootView) {
    // The root is cast to LinearLayout and passed as both rootView and llContainer; any other root
    // type throws ClassCastException here before any lookup.
    LinearLayout llContainer = (LinearLayout) rootView;

    int id = R.id.tv_to_home;
    // Searches only the root's descendants.
    TextView tvToHome = ViewBindings.findChildViewById(rootView, id);
    if (tvToHome == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // llContainer and rootView refer to the same view object.
    return new ActivityGoodsDetail404Binding((LinearLayout) rootView, llContainer, tvToHome);
  }
}
