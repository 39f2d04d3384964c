/*
 * Binds the item_service_device layout, whose root is a CardView, to typed references for
 * seventeen views beneath it: ten text views, two image views, four linear layouts and one
 * relative layout. Callers either inflate the layout through one of the two inflate methods or
 * hand an already inflated tree to bind. Both routes end in bind, which looks up each child by id
 * and only then builds the instance through the private constructor. A missing child stops the
 * lookup and raises an exception naming that id, so a returned binding has every field non-null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemServiceDeviceBinding implements ViewBinding {
  /**
   * The top view of the inflated or supplied tree, kept private and exposed only through getRoot;
   * bind casts the incoming root to CardView before it is stored here.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public field below holds the child view that bind found under the root by the matching
   * id; being final, each keeps pointing at the same view object for the binding's whole life, so
   * changes made through it show in the displayed tree.
   */
  @NonNull
  public final TextView highPriceDescTv;

  @NonNull
  public final TextView highPriceTv;

  @NonNull
  public final ImageView imgDevicePic;

  @NonNull
  public final ImageView imgPartner;

  @NonNull
  public final LinearLayout layoutHighPrice;

  @NonNull
  public final LinearLayout layoutWarranty;

  @NonNull
  public final LinearLayout linServiceIcon;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final RelativeLayout rlGoodMend;

  @NonNull
  public final TextView tvDeviceCopy;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSn;

  @NonNull
  public final TextView tvGoDetail;

  @NonNull
  public final TextView tvPartnerName;

  @NonNull
  public final TextView tvPartnerPrice;

  @NonNull
  public final TextView tvToExtendWarranty;

  @NonNull
  public final TextView tvWarrantyTime;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument against null; the constructor itself only stores references and does no checks.
   */
  private ItemServiceDeviceBinding(@NonNull CardView rootView, @NonNull TextView highPriceDescTv,
      @NonNull TextView highPriceTv, @NonNull ImageView imgDevicePic, @NonNull ImageView imgPartner,
      @NonNull LinearLayout layoutHighPrice, @NonNull LinearLayout layoutWarranty,
      @NonNull LinearLayout linServiceIcon, @NonNull LinearLayout llDevice,
      @NonNull RelativeLayout rlGoodMend, @NonNull TextView tvDeviceCopy,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceSn, @NonNull TextView tvGoDetail,
      @NonNull TextView tvPartnerName, @NonNull TextView tvPartnerPrice,
      @NonNull TextView tvToExtendWarranty, @NonNull TextView tvWarrantyTime) {
    this.rootView = rootView;
    this.highPriceDescTv = highPriceDescTv;
    this.highPriceTv = highPriceTv;
    this.imgDevicePic = imgDevicePic;
    this.imgPartner = imgPartner;
    this.layoutHighPrice = layoutHighPrice;
    this.layoutWarranty = layoutWarranty;
    this.linServiceIcon = linServiceIcon;
    this.llDevice = llDevice;
    this.rlGoodMend = rlGoodMend;
    this.tvDeviceCopy = tvDeviceCopy;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSn = tvDeviceSn;
    this.tvGoDetail = tvGoDetail;
    this.tvPartnerName = tvPartnerName;
    this.tvPartnerPrice = tvPartnerPrice;
    this.tvToExtendWarranty = tvToExtendWarranty;
    this.tvWarrantyTime = tvWarrantyTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ItemServiceDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while leaving the view detached; attaching, if asked for, happens on the next line
    // instead.
    View root = inflater.inflate(R.layout.item_service_device, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; the one-argument overload always passes null and false, which skips this step.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach and works the same either way, because it only searches below
    // root.
    return bind(root);
  }

  @NonNull
  public static ItemServiceDeviceBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and id is overwritten before each one, so when several
      // children are missing, the first one in this sequence is the one reported.
      id = R.id.high_price_desc_tv;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none of them has this id.
      TextView highPriceDescTv = ViewBindings.findChildViewById(rootView, id);
      if (highPriceDescTv == null) {
        break missingId;
      }

      id = R.id.high_price_tv;
      TextView highPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (highPriceTv == null) {
        break missingId;
      }

      id = R.id.img_device_pic;
      ImageView imgDevicePic = ViewBindings.findChildViewById(rootView, id);
      if (imgDevicePic == null) {
        break missingId;
      }

      id = R.id.img_partner;
      ImageView imgPartner = ViewBindings.findChildViewById(rootView, id);
      if (imgPartner == null) {
        break missingId;
      }

      id = R.id.layout_high_price;
      LinearLayout layoutHighPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutHighPrice == null) {
        break missingId;
      }

      id = R.id.layout_warranty;
      LinearLayout layoutWarranty = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarranty == null) {
        break missingId;
      }

      id = R.id.lin_service_icon;
      LinearLayout linServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (linServiceIcon == null) {
        break missingId;
      }

      id = R.id.ll_device;
      LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
      if (llDevice == null) {
        break missingId;
      }

      id = R.id.rl_good_mend;
      RelativeLayout rlGoodMend = ViewBindings.findChildViewById(rootView, id);
      if (rlGoodMend == null) {
        break missingId;
      }

      id = R.id.tv_device_copy;
      TextView tvDeviceCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCopy == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_sn;
      TextView tvDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_go_detail;
      TextView tvGoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDetail == null) {
        break missingId;
      }

      id = R.id.tv_partner_name;
      TextView tvPartnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerName == null) {
        break missingId;
      }

      id = R.id.tv_partner_price;
      TextView tvPartnerPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerPrice == null) {
        break missingId;
      }

      id = R.id.tv_to_extend_warranty;
      TextView tvToExtendWarranty = ViewBindings.findChildViewById(rootView, id);
      if (tvToExtendWarranty == null) {
        break missingId;
      }

      id = R.id.tv_warranty_time;
      TextView tvWarrantyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyTime == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast to CardView throws
      // ClassCastException if bind was handed a tree whose root is of another type.
      return new ItemServiceDeviceBinding((CardView) rootView, highPriceDescTv, highPriceTv,
          imgDevicePic, imgPartner, layoutHighPrice, layoutWarranty, linServiceIcon, llDevice,
          rlGoodMend, tvDeviceCopy, tvDeviceName, tvDeviceSn, tvGoDetail, tvPartnerName,
          tvPartnerPrice, tvToExtendWarranty, tvWarrantyTime);
    }
    // Only reachable through a break, so id still holds the id of the lookup that failed; for
    // example, if tv_device_sn is absent, every earlier lookup succeeded, id equals
    // R.id.tv_device_sn, and getResourceName turns it into its full name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries that resource name, so the missing view can be identified from the
    // message alone; nothing is returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
