/*
 * Gives typed access to the thirteen required child views of the service_page_store_view layout,
 * whose root is a LinearLayout. inflate creates the tree and always finishes in bind, which walks
 * the child ids one by one. It either builds a fully populated instance or throws, naming the
 * first absent id. The instance keeps no other state, and one of its children must be a
 * CapsuleIamgeView rather than a plain ImageView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.CapsuleIamgeView;

public final class ServicePageStoreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAddress;

  @NonNull
  public final ImageView imgPhone;

  /**
   * Typed as CapsuleIamgeView, so bind accepts the img_store_banner view only if it is of that
   * class.
   */
  @NonNull
  public final CapsuleIamgeView imgStoreBanner;

  /**
   * rl_have_power and rl_no_power are both required, so the layout must contain both at once. A
   * child that is hidden or gone is still found by the lookup.
   */
  @NonNull
  public final RelativeLayout rlHavePower;

  @NonNull
  public final RelativeLayout rlNoPower;

  @NonNull
  public final RelativeLayout rlStoreTitle;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreDistance;

  @NonNull
  public final TextView tvStoreMore;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreTime;

  @NonNull
  public final TextView tvStoreTitle;

  @NonNull
  public final TextView tvToOpenPower;

  private ServicePageStoreViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAddress,
      @NonNull ImageView imgPhone, @NonNull CapsuleIamgeView imgStoreBanner,
      @NonNull RelativeLayout rlHavePower, @NonNull RelativeLayout rlNoPower,
      @NonNull RelativeLayout rlStoreTitle, @NonNull TextView tvStoreAddress,
      @NonNull TextView tvStoreDistance, @NonNull TextView tvStoreMore,
      @NonNull TextView tvStoreName, @NonNull TextView tvStoreTime, @NonNull TextView tvStoreTitle,
      @NonNull TextView tvToOpenPower) {
    this.rootView = rootView;
    this.imgAddress = imgAddress;
    this.imgPhone = imgPhone;
    this.imgStoreBanner = imgStoreBanner;
    this.rlHavePower = rlHavePower;
    this.rlNoPower = rlNoPower;
    this.rlStoreTitle = rlStoreTitle;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreDistance = tvStoreDistance;
    this.tvStoreMore = tvStoreMore;
    this.tvStoreName = tvStoreName;
    this.tvStoreTime = tvStoreTime;
    this.tvStoreTitle = tvStoreTitle;
    this.tvToOpenPower = tvToOpenPower;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicePageStoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicePageStoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here. Adding the root to it is left to the
    // attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.service_page_store_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicePageStoreViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Thirteen lookups run in this order. If, say, the first six are present and
      // tv_store_address is absent, id holds R.id.tv_store_address at the break and the six
      // lookups after it are skipped.
      id = R.id.img_address;
      ImageView imgAddress = ViewBindings.findChildViewById(rootView, id);
      if (imgAddress == null) {
        break missingId;
      }

      id = R.id.img_phone;
      ImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.img_store_banner;
      // findChildViewById returns the requested type unchecked. If the view with this id is some
      // other class, the assignment throws ClassCastException, not the missing-view exception.
      CapsuleIamgeView imgStoreBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgStoreBanner == null) {
        break missingId;
      }

      id = R.id.rl_have_power;
      RelativeLayout rlHavePower = ViewBindings.findChildViewById(rootView, id);
      if (rlHavePower == null) {
        break missingId;
      }

      id = R.id.rl_no_power;
      RelativeLayout rlNoPower = ViewBindings.findChildViewById(rootView, id);
      if (rlNoPower == null) {
        break missingId;
      }

      id = R.id.rl_store_title;
      RelativeLayout rlStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlStoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_distance;
      TextView tvStoreDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDistance == null) {
        break missingId;
      }

      id = R.id.tv_store_more;
      TextView tvStoreMore = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreMore == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_time;
      TextView tvStoreTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTime == null) {
        break missingId;
      }

      id = R.id.tv_store_title;
      TextView tvStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_open_power;
      TextView tvToOpenPower = ViewBindings.findChildViewById(rootView, id);
      if (tvToOpenPower == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups return a view. The root itself must also be a
      // LinearLayout for the cast to pass.
      return new ServicePageStoreViewBinding((LinearLayout) rootView, imgAddress, imgPhone,
          imgStoreBanner, rlHavePower, rlNoPower, rlStoreTitle, tvStoreAddress, tvStoreDistance,
          tvStoreMore, tvStoreName, tvStoreTime, tvStoreTitle, tvToOpenPower);
    }
    // Resolves the int id to its package:type/entry name, so the exception text names the layout
    // child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
