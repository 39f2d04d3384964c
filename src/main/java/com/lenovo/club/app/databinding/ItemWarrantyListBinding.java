/*
 * Wraps the item_warranty_list layout, whose root is a CardView, in a ViewBinding that holds
 * fourteen child views as public final fields. Callers either inflate the layout through one of
 * the two inflate methods or pass an already inflated root to bind. Both paths end in bind, which
 * looks up every child by id and only then calls the private constructor. A binding therefore
 * exists only when all fourteen views were found, so its fields need no null checks. If any view
 * is absent, bind throws a NullPointerException naming the first id it could not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.CustomLinearLayout;

public final class ItemWarrantyListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; its CardView type
   * comes from the cast in bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivWarrantyDevicePic;

  @NonNull
  public final ImageView ivWarrantyFlag;

  /**
   * Typed as CustomLinearLayout; findChildViewById returns a generic type, so if rl_device_sn
   * holds a view of another class, the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CustomLinearLayout rlDeviceSn;

  @NonNull
  public final RelativeLayout rlHaveGotten;

  @NonNull
  public final RelativeLayout rlHaveWorked;

  @NonNull
  public final RelativeLayout rlWarrantyInfo;

  @NonNull
  public final TextView tvCheckWarrantyDetail;

  @NonNull
  public final TextView tvNotYetGetBtn;

  @NonNull
  public final TextView tvWarrantyCopySn;

  @NonNull
  public final TextView tvWarrantyDateSn;

  @NonNull
  public final TextView tvWarrantyDeviceSn;

  @NonNull
  public final TextView tvWarrantyDeviceSnTitle;

  @NonNull
  public final TextView tvWarrantyOrderNum;

  @NonNull
  public final TextView tvWarrantyTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemWarrantyListBinding(@NonNull CardView rootView,
      @NonNull ImageView ivWarrantyDevicePic, @NonNull ImageView ivWarrantyFlag,
      @NonNull CustomLinearLayout rlDeviceSn, @NonNull RelativeLayout rlHaveGotten,
      @NonNull RelativeLayout rlHaveWorked, @NonNull RelativeLayout rlWarrantyInfo,
      @NonNull TextView tvCheckWarrantyDetail, @NonNull TextView tvNotYetGetBtn,
      @NonNull TextView tvWarrantyCopySn, @NonNull TextView tvWarrantyDateSn,
      @NonNull TextView tvWarrantyDeviceSn, @NonNull TextView tvWarrantyDeviceSnTitle,
      @NonNull TextView tvWarrantyOrderNum, @NonNull TextView tvWarrantyTitle) {
    this.rootView = rootView;
    this.ivWarrantyDevicePic = ivWarrantyDevicePic;
    this.ivWarrantyFlag = ivWarrantyFlag;
    this.rlDeviceSn = rlDeviceSn;
    this.rlHaveGotten = rlHaveGotten;
    this.rlHaveWorked = rlHaveWorked;
    this.rlWarrantyInfo = rlWarrantyInfo;
    this.tvCheckWarrantyDetail = tvCheckWarrantyDetail;
    this.tvNotYetGetBtn = tvNotYetGetBtn;
    this.tvWarrantyCopySn = tvWarrantyCopySn;
    this.tvWarrantyDateSn = tvWarrantyDateSn;
    this.tvWarrantyDeviceSn = tvWarrantyDeviceSn;
    this.tvWarrantyDeviceSnTitle = tvWarrantyDeviceSnTitle;
    this.tvWarrantyOrderNum = tvWarrantyOrderNum;
    this.tvWarrantyTitle = tvWarrantyTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarrantyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no parent layout params; a
    // caller that adds the root to a container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarrantyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build parent-typed layout params
    // from the root's attributes without attaching it; any attaching is done explicitly below.
    View root = inflater.inflate(R.layout.item_warranty_list, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a failed lookup leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemWarrantyListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that came back
    // null, which the message after the block reports.
    int id;
    // The labeled block sends every failed lookup to the one shared error path. Lookups run in
    // field order, so if both iv_warranty_device_pic and tv_warranty_title are missing,
    // iv_warranty_device_pic is the one reported.
    missingId: {
      id = R.id.iv_warranty_device_pic;
      ImageView ivWarrantyDevicePic = ViewBindings.findChildViewById(rootView, id);
      if (ivWarrantyDevicePic == null) {
        break missingId;
      }

      id = R.id.iv_warranty_flag;
      ImageView ivWarrantyFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivWarrantyFlag == null) {
        break missingId;
      }

      id = R.id.rl_device_sn;
      CustomLinearLayout rlDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceSn == null) {
        break missingId;
      }

      id = R.id.rl_have_gotten;
      RelativeLayout rlHaveGotten = ViewBindings.findChildViewById(rootView, id);
      if (rlHaveGotten == null) {
        break missingId;
      }

      id = R.id.rl_have_worked;
      RelativeLayout rlHaveWorked = ViewBindings.findChildViewById(rootView, id);
      if (rlHaveWorked == null) {
        break missingId;
      }

      id = R.id.rl_warranty_info;
      RelativeLayout rlWarrantyInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlWarrantyInfo == null) {
        break missingId;
      }

      id = R.id.tv_check_warranty_detail;
      TextView tvCheckWarrantyDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckWarrantyDetail == null) {
        break missingId;
      }

      id = R.id.tv_not_yet_get_btn;
      TextView tvNotYetGetBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvNotYetGetBtn == null) {
        break missingId;
      }

      id = R.id.tv_warranty_copy_sn;
      TextView tvWarrantyCopySn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyCopySn == null) {
        break missingId;
      }

      id = R.id.tv_warranty_date_sn;
      TextView tvWarrantyDateSn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyDateSn == null) {
        break missingId;
      }

      id = R.id.tv_warranty_device_sn;
      TextView tvWarrantyDeviceSn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyDeviceSn == null) {
        break missingId;
      }

      id = R.id.tv_warranty_device_sn_title;
      TextView tvWarrantyDeviceSnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyDeviceSnTitle == null) {
        break missingId;
      }

      id = R.id.tv_warranty_order_num;
      TextView tvWarrantyOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_warranty_title;
      TextView tvWarrantyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarrantyTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires rootView itself to be
      // a CardView and throws ClassCastException otherwise.
      return new ItemWarrantyListBinding((CardView) rootView, ivWarrantyDevicePic, ivWarrantyFlag,
          rlDeviceSn, rlHaveGotten, rlHaveWorked, rlWarrantyInfo, tvCheckWarrantyDetail,
          tvNotYetGetBtn, tvWarrantyCopySn, tvWarrantyDateSn, tvWarrantyDeviceSn,
          tvWarrantyDeviceSnTitle, tvWarrantyOrderNum, tvWarrantyTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/name
    // form, for example ending in id/tv_warranty_title, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
