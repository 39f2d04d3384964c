/*
 * Binds the dialog_ai_page_vip_equity_detail layout: an icon with title and description, shipping
 * name/phone and address texts, a success text and a close icon, all under a ConstraintLayout
 * root. Whether a caller inflates the layout or already has a view, the root goes through bind.
 * bind resolves each of the seven IDs in order and constructs the binding only if none is missing.
 * Otherwise it throws a NullPointerException naming the first missing resource, so a returned
 * binding's views are all non-null.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;

public final class DialogAiPageVipEquityDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEquityIcon;

  @NonNull
  public final TextView tvEquityDesc;

  @NonNull
  public final TextView tvEquityTitle;

  @NonNull
  public final TextView tvShippingAddressDetail;

  @NonNull
  public final TextView tvShippingNamePhone;

  @NonNull
  public final TextView tvSuccessDesc;

  @NonNull
  public final ImageView ivTopClose;

  /**
   * Reachable only via bind, which passes views in the same order it looked them up.
   */
  private DialogAiPageVipEquityDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEquityIcon, @NonNull TextView tvEquityDesc, @NonNull TextView tvEquityTitle, @NonNull TextView tvShippingAddressDetail, @NonNull TextView tvShippingNamePhone, @NonNull TextView tvSuccessDesc, @NonNull ImageView ivTopClose) {
    this.rootView = rootView;
    this.ivEquityIcon = ivEquityIcon;
    this.tvEquityDesc = tvEquityDesc;
    this.tvEquityTitle = tvEquityTitle;
    this.tvShippingAddressDetail = tvShippingAddressDetail;
    this.tvShippingNamePhone = tvShippingNamePhone;
    this.tvSuccessDesc = tvSuccessDesc;
    this.ivTopClose = ivTopClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPageVipEquityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the XML root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPageVipEquityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attachToRoot makes inflate return the layout root instead of the parent, giving
    // bind the view it expects.
    View root = inflater.inflate(R.layout.dialog_ai_page_vip_equity_detail, parent, false);
    // True needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPageVipEquityDetailBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches below the root only. Lookups stop at the first null,
    // so iv_top_close, checked last, is reported only when all six earlier IDs were found.
    missingId: {
      id = R.id.iv_equity_icon;
      ImageView ivEquityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEquityIcon == null) {
        break missingId;
      }

      id = R.id.tv_equity_desc;
      TextView tvEquityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEquityDesc == null) {
        break missingId;
      }

      id = R.id.tv_equity_title;
      TextView tvEquityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEquityTitle == null) {
        break missingId;
      }

      id = R.id.tv_shipping_address_detail;
      TextView tvShippingAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_shipping_name_phone;
      TextView tvShippingNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingNamePhone == null) {
        break missingId;
      }

      id = R.id.tv_success_desc;
      TextView tvSuccessDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessDesc == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is some other view type than
      // ConstraintLayout.
      return new DialogAiPageVipEquityDetailBinding((ConstraintLayout) rootView, ivEquityIcon, tvEquityDesc, tvEquityTitle, tvShippingAddressDetail, tvShippingNamePhone, tvSuccessDesc, ivTopClose);
    }
    // id still holds the failed ID here, and getResourceName makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
