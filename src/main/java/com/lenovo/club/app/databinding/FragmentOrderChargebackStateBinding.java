/*
 * Gathers the views of the fragment_order_chargeback_state layout into one object, so a fragment
 * reads them through fields instead of looking up ids itself. Both inflate methods end in bind,
 * and a caller may also pass an already inflated root to bind directly. bind finds fourteen
 * required children by id, one after another, and constructs the binding only when none is
 * missing; a miss ends in an exception naming that id. As a result, every public field of a built
 * instance refers to a live view inside the root held privately and returned by getRoot.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LoadingBar;

public final class FragmentOrderChargebackStateBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final ImageView orderChargebackIcon;

  @NonNull
  public final TextView orderCodeTitle;

  @NonNull
  public final RelativeLayout orderLoading;

  @NonNull
  public final TextView orderMoneyChannel;

  @NonNull
  public final TextView orderMoneyTitle;

  @NonNull
  public final TextView orderStateTitle;

  @NonNull
  public final RelativeLayout relativeError;

  @NonNull
  public final RecyclerView rvTrajectory;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvGoodsOrderCode;

  @NonNull
  public final TextView tvRefundContext;

  @NonNull
  public final TextView tvRefundState;

  /**
   * Private, so the only way to get an instance is through bind after all fourteen lookups have
   * succeeded.
   */
  private FragmentOrderChargebackStateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgError, @NonNull LoadingBar loadingBar,
      @NonNull ImageView orderChargebackIcon, @NonNull TextView orderCodeTitle,
      @NonNull RelativeLayout orderLoading, @NonNull TextView orderMoneyChannel,
      @NonNull TextView orderMoneyTitle, @NonNull TextView orderStateTitle,
      @NonNull RelativeLayout relativeError, @NonNull RecyclerView rvTrajectory,
      @NonNull TextView tvError, @NonNull TextView tvGoodsOrderCode,
      @NonNull TextView tvRefundContext, @NonNull TextView tvRefundState) {
    this.rootView = rootView;
    this.imgError = imgError;
    this.loadingBar = loadingBar;
    this.orderChargebackIcon = orderChargebackIcon;
    this.orderCodeTitle = orderCodeTitle;
    this.orderLoading = orderLoading;
    this.orderMoneyChannel = orderMoneyChannel;
    this.orderMoneyTitle = orderMoneyTitle;
    this.orderStateTitle = orderStateTitle;
    this.relativeError = relativeError;
    this.rvTrajectory = rvTrajectory;
    this.tvError = tvError;
    this.tvGoodsOrderCode = tvGoodsOrderCode;
    this.tvRefundContext = tvRefundContext;
    this.tvRefundState = tvRefundState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderChargebackStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller has to add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderChargebackStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent generate LayoutParams for
    // the root. The method then returns the layout root itself, which bind expects.
    View root = inflater.inflate(R.layout.fragment_order_chargeback_state, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderChargebackStateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported.
    int id;
    // The order of the lookups decides which id is reported. For example, if both img_error and
    // loadingBar are absent, the block is left at the first step with id still R.id.img_error.
    missingId: {
      id = R.id.img_error;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      // The value is cast to the LoadingBar widget class, so a view with this id of any other
      // class throws a ClassCastException rather than returning null.
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.order_chargeback_icon;
      ImageView orderChargebackIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderChargebackIcon == null) {
        break missingId;
      }

      id = R.id.order_code_title;
      TextView orderCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderCodeTitle == null) {
        break missingId;
      }

      id = R.id.order_loading;
      RelativeLayout orderLoading = ViewBindings.findChildViewById(rootView, id);
      if (orderLoading == null) {
        break missingId;
      }

      id = R.id.order_money_channel;
      TextView orderMoneyChannel = ViewBindings.findChildViewById(rootView, id);
      if (orderMoneyChannel == null) {
        break missingId;
      }

      id = R.id.order_money_title;
      TextView orderMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderMoneyTitle == null) {
        break missingId;
      }

      id = R.id.order_state_title;
      TextView orderStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderStateTitle == null) {
        break missingId;
      }

      id = R.id.relative_error;
      RelativeLayout relativeError = ViewBindings.findChildViewById(rootView, id);
      if (relativeError == null) {
        break missingId;
      }

      id = R.id.rv_trajectory;
      // A view with this id must be a RecyclerView or a subclass of it for the cast to succeed.
      RecyclerView rvTrajectory = ViewBindings.findChildViewById(rootView, id);
      if (rvTrajectory == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_goods_order_code;
      TextView tvGoodsOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_refund_context;
      TextView tvRefundContext = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundContext == null) {
        break missingId;
      }

      id = R.id.tv_refund_state;
      TextView tvRefundState = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundState == null) {
        break missingId;
      }

      // Only reached after every one of the fourteen lookups returned a view; the cast requires
      // rootView to be a LinearLayout.
      return new FragmentOrderChargebackStateBinding((LinearLayout) rootView, imgError, loadingBar,
          orderChargebackIcon, orderCodeTitle, orderLoading, orderMoneyChannel, orderMoneyTitle,
          orderStateTitle, relativeError, rvTrajectory, tvError, tvGoodsOrderCode, tvRefundContext,
          tvRefundState);
    }
    // id still holds the value set at the step that failed, so the resource name names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException, since the constructor's parameters are
    // all marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
