/*
 * Wraps one inflated address-edit layout in an object whose public final fields point straight at
 * its child views, so callers reach them without repeated lookups. Control enters through either
 * inflate overload, which inflates the layout and passes the root to bind, or through bind
 * directly with a view that is already inflated. bind looks up each of the twenty-one required
 * children by id in a fixed order and stops at the first one that is absent, throwing with that
 * id's resource name. Only when every lookup succeeds does it call the private constructor, so no
 * instance holds a null child reference.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LoadingBar;

public final class FragmentAddressEditCustomPageBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as RelativeLayout because bind casts
   * the inflated root to that class before building the instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once, in the constructor, from a lookup that bind has
   * already checked for null, so callers can use these fields without null checks.
   */
  @NonNull
  public final ScrollView container;

  @NonNull
  public final EditText editSettlementAddressDetail;

  @NonNull
  public final EditText editSettlementAddressName;

  @NonNull
  public final EditText editSettlementAddressPhone;

  @NonNull
  public final ConstraintLayout glLocationPad;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivSettlementAddressAreaNext;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final RelativeLayout settlementAddressAreaLayout;

  @NonNull
  public final CheckBox settlementAddressDefaultCheckbox;

  @NonNull
  public final RelativeLayout settlementAddressDefaultLayout;

  @NonNull
  public final TextView settlementAddressSave;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvLocationMainAddress;

  @NonNull
  public final TextView tvLocationSmall;

  @NonNull
  public final TextView tvLocationSubAddress;

  @NonNull
  public final TextView tvNoLocationTip;

  @NonNull
  public final TextView tvSettlementAddressArea;

  @NonNull
  public final TextView tvTopTips;

  @NonNull
  public final TextView tvUseLocation;

  /**
   * Private so that bind is the only way to build an instance; it stores the arguments as given
   * and does no checking of its own, relying on bind's null checks.
   */
  private FragmentAddressEditCustomPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView container, @NonNull EditText editSettlementAddressDetail,
      @NonNull EditText editSettlementAddressName, @NonNull EditText editSettlementAddressPhone,
      @NonNull ConstraintLayout glLocationPad, @NonNull ImageView ivLocation,
      @NonNull ImageView ivSettlementAddressAreaNext, @NonNull LoadingBar loadingBar,
      @NonNull RelativeLayout loadingLayout, @NonNull RelativeLayout settlementAddressAreaLayout,
      @NonNull CheckBox settlementAddressDefaultCheckbox,
      @NonNull RelativeLayout settlementAddressDefaultLayout, @NonNull TextView settlementAddressSave,
      @NonNull TextView textView6, @NonNull TextView tvLocationMainAddress,
      @NonNull TextView tvLocationSmall, @NonNull TextView tvLocationSubAddress,
      @NonNull TextView tvNoLocationTip, @NonNull TextView tvSettlementAddressArea,
      @NonNull TextView tvTopTips, @NonNull TextView tvUseLocation) {
    this.rootView = rootView;
    this.container = container;
    this.editSettlementAddressDetail = editSettlementAddressDetail;
    this.editSettlementAddressName = editSettlementAddressName;
    this.editSettlementAddressPhone = editSettlementAddressPhone;
    this.glLocationPad = glLocationPad;
    this.ivLocation = ivLocation;
    this.ivSettlementAddressAreaNext = ivSettlementAddressAreaNext;
    this.loadingBar = loadingBar;
    this.loadingLayout = loadingLayout;
    this.settlementAddressAreaLayout = settlementAddressAreaLayout;
    this.settlementAddressDefaultCheckbox = settlementAddressDefaultCheckbox;
    this.settlementAddressDefaultLayout = settlementAddressDefaultLayout;
    this.settlementAddressSave = settlementAddressSave;
    this.textView6 = textView6;
    this.tvLocationMainAddress = tvLocationMainAddress;
    this.tvLocationSmall = tvLocationSmall;
    this.tvLocationSubAddress = tvLocationSubAddress;
    this.tvNoLocationTip = tvNoLocationTip;
    this.tvSettlementAddressArea = tvSettlementAddressArea;
    this.tvTopTips = tvTopTips;
    this.tvUseLocation = tvUseLocation;
  }

  /**
   * Returns the same view that was passed to bind, narrowed from View to RelativeLayout so callers
   * can treat it as a layout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller must add getRoot() to one itself.
   */
  @NonNull
  public static FragmentAddressEditCustomPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressEditCustomPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view by hand lets the parent supply
    // layout params while the returned view stays the layout root rather than the parent, which is
    // the view bind must start from.
    View root = inflater.inflate(R.layout.fragment_address_edit_custom_page, parent, false);
    // Passing attachToParent as true with a null parent reaches addView on null and throws, so
    // attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressEditCustomPageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and the error path can name it.
    int id;
    // Every lookup below sets id first and breaks out of this block on a null result, so the first
    // missing view ends the search and a layout lacking several ids reports only the earliest in
    // this order. For example, if container is found but edit_settlement_address_detail is not, id
    // still equals R.id.edit_settlement_address_detail when control leaves the block.
    missingId: {
      id = R.id.container;
      // findChildViewById searches the root's descendants rather than the root itself and returns
      // null when nothing matches; the result is assigned to the declared field type, so a view of
      // another class under this id fails with a cast error here instead of reaching the null
      // check.
      ScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edit_settlement_address_detail;
      EditText editSettlementAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (editSettlementAddressDetail == null) {
        break missingId;
      }

      id = R.id.edit_settlement_address_name;
      EditText editSettlementAddressName = ViewBindings.findChildViewById(rootView, id);
      if (editSettlementAddressName == null) {
        break missingId;
      }

      id = R.id.edit_settlement_address_phone;
      EditText editSettlementAddressPhone = ViewBindings.findChildViewById(rootView, id);
      if (editSettlementAddressPhone == null) {
        break missingId;
      }

      id = R.id.gl_location_pad;
      ConstraintLayout glLocationPad = ViewBindings.findChildViewById(rootView, id);
      if (glLocationPad == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_settlement_address_area_next;
      ImageView ivSettlementAddressAreaNext = ViewBindings.findChildViewById(rootView, id);
      if (ivSettlementAddressAreaNext == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.settlement_address_area_layout;
      RelativeLayout settlementAddressAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (settlementAddressAreaLayout == null) {
        break missingId;
      }

      id = R.id.settlement_address_default_checkbox;
      CheckBox settlementAddressDefaultCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (settlementAddressDefaultCheckbox == null) {
        break missingId;
      }

      id = R.id.settlement_address_default_layout;
      RelativeLayout settlementAddressDefaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (settlementAddressDefaultLayout == null) {
        break missingId;
      }

      id = R.id.settlement_address_save;
      TextView settlementAddressSave = ViewBindings.findChildViewById(rootView, id);
      if (settlementAddressSave == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_location_main_address;
      TextView tvLocationMainAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationMainAddress == null) {
        break missingId;
      }

      id = R.id.tv_location_small;
      TextView tvLocationSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationSmall == null) {
        break missingId;
      }

      id = R.id.tv_location_sub_address;
      TextView tvLocationSubAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationSubAddress == null) {
        break missingId;
      }

      id = R.id.tv_no_location_tip;
      TextView tvNoLocationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLocationTip == null) {
        break missingId;
      }

      id = R.id.tv_settlement_address_area;
      TextView tvSettlementAddressArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSettlementAddressArea == null) {
        break missingId;
      }

      id = R.id.tv_top_tips;
      TextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      id = R.id.tv_use_location;
      TextView tvUseLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvUseLocation == null) {
        break missingId;
      }

      // The cast is not guarded, so a root that is not a RelativeLayout but still contains every
      // id throws ClassCastException here, after all twenty-one lookups have passed.
      return new FragmentAddressEditCustomPageBinding((RelativeLayout) rootView, container,
          editSettlementAddressDetail, editSettlementAddressName, editSettlementAddressPhone,
          glLocationPad, ivLocation, ivSettlementAddressAreaNext, loadingBar, loadingLayout,
          settlementAddressAreaLayout, settlementAddressDefaultCheckbox,
          settlementAddressDefaultLayout, settlementAddressSave, textView6, tvLocationMainAddress,
          tvLocationSmall, tvLocationSubAddress, tvNoLocationTip, tvSettlementAddressArea,
          tvTopTips, tvUseLocation);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so if the last
    // lookup failed the message ends in id/tv_use_location; an id unknown to the resources makes
    // this call throw its own not-found exception instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here leaves bind without returning anything, and since the constructor has not run,
    // no partly filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
