/*
 * Binds shopcart_layout, whose LinearLayout root holds a TitleBar, a LoadingBar, an EmptyLayout, a
 * SwipeRefreshLayout, a RecyclerView, a CheckBox, two RelativeLayouts, a LinearLayout and three
 * text views. Both inflate overloads inflate without letting the inflater attach, optionally add
 * the result to a parent, and delegate to bind. bind resolves the twelve children by id in a fixed
 * order and returns a holder of final references. If any lookup returns null, it throws a
 * NullPointerException naming the first absent id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LoadingBar;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class ShopcartLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final RelativeLayout rlShopcartContent;

  @NonNull
  public final RecyclerView rvShopCartHome;

  @NonNull
  public final EmptyLayout shopCartErrorLayout;

  @NonNull
  public final TextView shopcartActualPaymentTv;

  @NonNull
  public final CheckBox shopcartAllselectCheckbox;

  @NonNull
  public final LinearLayout shopcartBalanceLayout;

  @NonNull
  public final TextView shopcartBalanceTv;

  @NonNull
  public final RelativeLayout shopcartLoading;

  @NonNull
  public final TextView shopcartSavePaymentTv;

  @NonNull
  public final SwipeRefreshLayout shopcartSwiperefreshlayout;

  @NonNull
  public final TitleBar tbTitleBar;

  /**
   * Only bind calls this private constructor, so every field is set from a lookup that returned a
   * non-null view.
   */
  private ShopcartLayoutBinding(@NonNull LinearLayout rootView, @NonNull LoadingBar loadingBar,
      @NonNull RelativeLayout rlShopcartContent, @NonNull RecyclerView rvShopCartHome,
      @NonNull EmptyLayout shopCartErrorLayout, @NonNull TextView shopcartActualPaymentTv,
      @NonNull CheckBox shopcartAllselectCheckbox, @NonNull LinearLayout shopcartBalanceLayout,
      @NonNull TextView shopcartBalanceTv, @NonNull RelativeLayout shopcartLoading,
      @NonNull TextView shopcartSavePaymentTv,
      @NonNull SwipeRefreshLayout shopcartSwiperefreshlayout, @NonNull TitleBar tbTitleBar) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.rlShopcartContent = rlShopcartContent;
    this.rvShopCartHome = rvShopCartHome;
    this.shopCartErrorLayout = shopCartErrorLayout;
    this.shopcartActualPaymentTv = shopcartActualPaymentTv;
    this.shopcartAllselectCheckbox = shopcartAllselectCheckbox;
    this.shopcartBalanceLayout = shopcartBalanceLayout;
    this.shopcartBalanceTv = shopcartBalanceTv;
    this.shopcartLoading = shopcartLoading;
    this.shopcartSavePaymentTv = shopcartSavePaymentTv;
    this.shopcartSwiperefreshlayout = shopcartSwiperefreshlayout;
    this.tbTitleBar = tbTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopcartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root receives no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopcartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated LinearLayout as the return value; passing true would return
    // the parent instead and break the cast in bind.
    View root = inflater.inflate(R.layout.shopcart_layout, parent, false);
    // Callers asking for attachment must supply a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopcartLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, and the first null ends the search. For example, if both
      // shopcart_balance_tv and tb_titleBar are absent, id still holds shopcart_balance_tv at the
      // break, so only that name appears in the message.
      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.rl_shopcart_content;
      RelativeLayout rlShopcartContent = ViewBindings.findChildViewById(rootView, id);
      if (rlShopcartContent == null) {
        break missingId;
      }

      id = R.id.rv_shop_cart_home;
      // The result is assigned to RecyclerView, so a view with this id of another class throws a
      // ClassCastException instead of being reported as missing.
      RecyclerView rvShopCartHome = ViewBindings.findChildViewById(rootView, id);
      if (rvShopCartHome == null) {
        break missingId;
      }

      id = R.id.shop_cart_error_layout;
      // Same rule for EmptyLayout: a wrong view type fails here, not in the missing-id path.
      EmptyLayout shopCartErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopCartErrorLayout == null) {
        break missingId;
      }

      id = R.id.shopcart_actual_payment_tv;
      TextView shopcartActualPaymentTv = ViewBindings.findChildViewById(rootView, id);
      if (shopcartActualPaymentTv == null) {
        break missingId;
      }

      id = R.id.shopcart_allselect_checkbox;
      CheckBox shopcartAllselectCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (shopcartAllselectCheckbox == null) {
        break missingId;
      }

      id = R.id.shopcart_balance_layout;
      LinearLayout shopcartBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopcartBalanceLayout == null) {
        break missingId;
      }

      id = R.id.shopcart_balance_tv;
      TextView shopcartBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (shopcartBalanceTv == null) {
        break missingId;
      }

      id = R.id.shopcart_loading;
      RelativeLayout shopcartLoading = ViewBindings.findChildViewById(rootView, id);
      if (shopcartLoading == null) {
        break missingId;
      }

      id = R.id.shopcart_save_payment_tv;
      TextView shopcartSavePaymentTv = ViewBindings.findChildViewById(rootView, id);
      if (shopcartSavePaymentTv == null) {
        break missingId;
      }

      id = R.id.shopcart_swiperefreshlayout;
      // A view with this id that is not a SwipeRefreshLayout also fails with a ClassCastException
      // at this assignment.
      SwipeRefreshLayout shopcartSwiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (shopcartSwiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.tb_titleBar;
      // Last lookup; a successful result here guarantees that all twelve references passed to the
      // constructor are non-null.
      TitleBar tbTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tbTitleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type fails this cast after all the lookups
      // have succeeded.
      return new ShopcartLayoutBinding((LinearLayout) rootView, loadingBar, rlShopcartContent,
          rvShopCartHome, shopCartErrorLayout, shopcartActualPaymentTv, shopcartAllselectCheckbox,
          shopcartBalanceLayout, shopcartBalanceTv, shopcartLoading, shopcartSavePaymentTv,
          shopcartSwiperefreshlayout, tbTitleBar);
    }
    // Reached only through a break, with id holding the lookup that returned null; getResourceName
    // turns it into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
