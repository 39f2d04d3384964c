/*
 * Wraps the my_club_list layout, a RelativeLayout with five required views: a LoadingBar, an
 * EmptyLayout, a nested RelativeLayout, a TextView and a plain View. inflate builds the layout and
 * passes it to bind. bind looks up each view by id in a fixed order and builds the binding only
 * when all five are found. Otherwise it throws, naming the first id it could not find.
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
import com.lenovo.club.app.widget.LoadingBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class MyClubListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final EmptyLayout shopCartErrorLayout;

  @NonNull
  public final RelativeLayout shopcartLoading;

  @NonNull
  public final TextView txtCleanData;

  /**
   * Typed as plain View, so any view type with id view_division satisfies the lookup.
   */
  @NonNull
  public final View viewDivision;

  private MyClubListBinding(@NonNull RelativeLayout rootView, @NonNull LoadingBar loadingBar,
      @NonNull EmptyLayout shopCartErrorLayout, @NonNull RelativeLayout shopcartLoading,
      @NonNull TextView txtCleanData, @NonNull View viewDivision) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.shopCartErrorLayout = shopCartErrorLayout;
    this.shopcartLoading = shopcartLoading;
    this.txtCleanData = txtCleanData;
    this.viewDivision = viewDivision;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyClubListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyClubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching happens
    // below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.my_club_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyClubListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    // Order matters for the message: loadingBar, shop_cart_error_layout, shopcart_loading,
    // txt_clean_data, view_division. For example, if both txt_clean_data and view_division are
    // missing, id still holds txt_clean_data at the break, so only that name is reported.
    missingId: {
      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.shop_cart_error_layout;
      EmptyLayout shopCartErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopCartErrorLayout == null) {
        break missingId;
      }

      id = R.id.shopcart_loading;
      // Typed lookup: a view with this id but another class would fail at the assignment with a
      // ClassCastException, not with the missing-view message.
      RelativeLayout shopcartLoading = ViewBindings.findChildViewById(rootView, id);
      if (shopcartLoading == null) {
        break missingId;
      }

      id = R.id.txt_clean_data;
      TextView txtCleanData = ViewBindings.findChildViewById(rootView, id);
      if (txtCleanData == null) {
        break missingId;
      }

      id = R.id.view_division;
      View viewDivision = ViewBindings.findChildViewById(rootView, id);
      if (viewDivision == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // root of the wrong type fails here.
      return new MyClubListBinding((RelativeLayout) rootView, loadingBar, shopCartErrorLayout,
          shopcartLoading, txtCleanData, viewDivision);
    }
    // getResourceName turns the int id kept at the break into its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
