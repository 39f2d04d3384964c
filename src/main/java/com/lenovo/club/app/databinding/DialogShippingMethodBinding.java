/*
 * Binds the seventeen child views of the dialog_shipping_method layout to final typed fields: a
 * FrameLayout, two ImageViews, a project TagGroup, nine TextViews and three nested LinearLayouts.
 * inflate builds the tree from the layout resource and always routes it through bind. bind
 * resolves every child in the order of the fields and requires all of them. The first one not
 * found stops the lookups and raises a NullPointerException naming its resource id. A successful
 * bind therefore yields an object whose every public field is non-null.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TagGroup;

public final class DialogShippingMethodBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout dialogViewContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDeliverDesc;

  /**
   * Declared as the project's TagGroup widget. Because the lookup result is checked against this
   * type on assignment, the view with id tg_option must be that class or a subclass.
   */
  @NonNull
  public final TagGroup tgOption;

  @NonNull
  public final TextView titleDeliver;

  @NonNull
  public final TextView titleDeliverDesc;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDayTime;

  @NonNull
  public final TextView tvHourDesc;

  @NonNull
  public final TextView tvHourTime;

  @NonNull
  public final TextView tvShippingSelfAddress;

  @NonNull
  public final TextView tvShippingSelfTime;

  @NonNull
  public final TextView tvShippingTime;

  /**
   * This field and the two below are LinearLayouts inside the root, found by id like the other
   * views. They are not the root itself, which is held separately.
   */
  @NonNull
  public final LinearLayout vHourShipping;

  @NonNull
  public final LinearLayout vHourTime;

  @NonNull
  public final LinearLayout vShippingSelf;

  /**
   * Only bind calls this constructor, after confirming each of the seventeen views exists, so no
   * argument is null.
   */
  private DialogShippingMethodBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout dialogViewContainer, @NonNull ImageView ivClose,
      @NonNull ImageView ivDeliverDesc, @NonNull TagGroup tgOption,
      @NonNull TextView titleDeliver, @NonNull TextView titleDeliverDesc,
      @NonNull TextView tvConfirm, @NonNull TextView tvDayTime, @NonNull TextView tvHourDesc,
      @NonNull TextView tvHourTime, @NonNull TextView tvShippingSelfAddress,
      @NonNull TextView tvShippingSelfTime, @NonNull TextView tvShippingTime,
      @NonNull LinearLayout vHourShipping, @NonNull LinearLayout vHourTime,
      @NonNull LinearLayout vShippingSelf) {
    this.rootView = rootView;
    this.dialogViewContainer = dialogViewContainer;
    this.ivClose = ivClose;
    this.ivDeliverDesc = ivDeliverDesc;
    this.tgOption = tgOption;
    this.titleDeliver = titleDeliver;
    this.titleDeliverDesc = titleDeliverDesc;
    this.tvConfirm = tvConfirm;
    this.tvDayTime = tvDayTime;
    this.tvHourDesc = tvHourDesc;
    this.tvHourTime = tvHourTime;
    this.tvShippingSelfAddress = tvShippingSelfAddress;
    this.tvShippingSelfTime = tvShippingSelfTime;
    this.tvShippingTime = tvShippingTime;
    this.vHourShipping = vHourShipping;
    this.vHourTime = vHourTime;
    this.vShippingSelf = vShippingSelf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShippingMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout_* attributes are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShippingMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so root is always the layout's own root
    // view. Attaching is done by addView, and a true flag with a null parent makes that call throw
    // a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_shipping_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShippingMethodBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a single exit for failures. Each step stores the id before searching,
    // so after any break, id holds the exact view that was not found.
    missingId: {
      id = R.id.dialog_view_container;
      FrameLayout dialogViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogViewContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_deliver_desc;
      ImageView ivDeliverDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliverDesc == null) {
        break missingId;
      }

      // If tg_option exists but is not a TagGroup, this assignment throws a ClassCastException
      // rather than reaching the missing-id path.
      id = R.id.tg_option;
      TagGroup tgOption = ViewBindings.findChildViewById(rootView, id);
      if (tgOption == null) {
        break missingId;
      }

      id = R.id.title_deliver;
      TextView titleDeliver = ViewBindings.findChildViewById(rootView, id);
      if (titleDeliver == null) {
        break missingId;
      }

      id = R.id.title_deliver_desc;
      TextView titleDeliverDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDeliverDesc == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_day_time;
      TextView tvDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTime == null) {
        break missingId;
      }

      id = R.id.tv_hour_desc;
      TextView tvHourDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHourDesc == null) {
        break missingId;
      }

      id = R.id.tv_hour_time;
      TextView tvHourTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHourTime == null) {
        break missingId;
      }

      id = R.id.tv_shipping_self_address;
      TextView tvShippingSelfAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingSelfAddress == null) {
        break missingId;
      }

      id = R.id.tv_shipping_self_time;
      TextView tvShippingSelfTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingSelfTime == null) {
        break missingId;
      }

      id = R.id.tv_shipping_time;
      TextView tvShippingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingTime == null) {
        break missingId;
      }

      id = R.id.v_hour_shipping;
      LinearLayout vHourShipping = ViewBindings.findChildViewById(rootView, id);
      if (vHourShipping == null) {
        break missingId;
      }

      id = R.id.v_hour_time;
      LinearLayout vHourTime = ViewBindings.findChildViewById(rootView, id);
      if (vHourTime == null) {
        break missingId;
      }

      id = R.id.v_shipping_self;
      LinearLayout vShippingSelf = ViewBindings.findChildViewById(rootView, id);
      if (vShippingSelf == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast here is the point where a
      // non-LinearLayout root would fail.
      return new DialogShippingMethodBinding((LinearLayout) rootView, dialogViewContainer, ivClose,
          ivDeliverDesc, tgOption, titleDeliver, titleDeliverDesc, tvConfirm, tvDayTime,
          tvHourDesc, tvHourTime, tvShippingSelfAddress, tvShippingSelfTime, tvShippingTime,
          vHourShipping, vHourTime, vShippingSelf);
    }
    // Builds the message from the resource's full name, for example one ending in
    // ":id/v_shipping_self" when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
