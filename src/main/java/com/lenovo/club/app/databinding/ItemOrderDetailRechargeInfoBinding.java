/*
 * Gives typed access to the eleven required views of the order detail recharge info layout: three
 * container layouts and eight text views. Either inflate overload inflates the layout and hands
 * the root to bind, which can also wrap a tree inflated elsewhere. bind checks the ids one by one
 * in a fixed order and throws at the first one absent, with its resource name in the message. It
 * constructs the holder only when all eleven are found, so no field is ever null.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemOrderDetailRechargeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chargeExpirationLayout;

  @NonNull
  public final TextView chargeFirstCopy;

  @NonNull
  public final TextView chargeFirstKey;

  @NonNull
  public final TextView chargeFirstValue;

  @NonNull
  public final RelativeLayout chargeNumberLayout;

  @NonNull
  public final TextView chargeSecondCopy;

  @NonNull
  public final TextView chargeSecondKey;

  @NonNull
  public final LinearLayout chargeSecondLayout;

  @NonNull
  public final TextView chargeThirdKey;

  @NonNull
  public final TextView chargeThirdValue;

  @NonNull
  public final TextView chargeTitle;

  /**
   * Arguments are positional and eight share the TextView type, so the order here must match the
   * call in bind. A swapped pair would still compile but bind the wrong text views.
   */
  private ItemOrderDetailRechargeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chargeExpirationLayout, @NonNull TextView chargeFirstCopy,
      @NonNull TextView chargeFirstKey, @NonNull TextView chargeFirstValue,
      @NonNull RelativeLayout chargeNumberLayout, @NonNull TextView chargeSecondCopy,
      @NonNull TextView chargeSecondKey, @NonNull LinearLayout chargeSecondLayout,
      @NonNull TextView chargeThirdKey, @NonNull TextView chargeThirdValue,
      @NonNull TextView chargeTitle) {
    this.rootView = rootView;
    this.chargeExpirationLayout = chargeExpirationLayout;
    this.chargeFirstCopy = chargeFirstCopy;
    this.chargeFirstKey = chargeFirstKey;
    this.chargeFirstValue = chargeFirstValue;
    this.chargeNumberLayout = chargeNumberLayout;
    this.chargeSecondCopy = chargeSecondCopy;
    this.chargeSecondKey = chargeSecondKey;
    this.chargeSecondLayout = chargeSecondLayout;
    this.chargeThirdKey = chargeThirdKey;
    this.chargeThirdValue = chargeThirdValue;
    this.chargeTitle = chargeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent: the root is neither attached nor given layout
   * params from a container.
   */
  @NonNull
  public static ItemOrderDetailRechargeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true; otherwise parent may be null.
   */
  @NonNull
  public static ItemOrderDetailRechargeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflating with attachToRoot false keeps the return value the layout root rather than
    // parent, so bind searches the right tree. The add to parent is then done separately.
    View root = inflater.inflate(R.layout.item_order_detail_recharge_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailRechargeInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every step sets id before its lookup, so a break leaves id naming the view that failed. If
    // charge_title, the last lookup, were absent, all ten earlier ones would succeed first and the
    // exception would name charge_title.
    missingId: {
      id = R.id.charge_expiration_layout;
      LinearLayout chargeExpirationLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargeExpirationLayout == null) {
        break missingId;
      }

      id = R.id.charge_first_copy;
      TextView chargeFirstCopy = ViewBindings.findChildViewById(rootView, id);
      if (chargeFirstCopy == null) {
        break missingId;
      }

      id = R.id.charge_first_key;
      TextView chargeFirstKey = ViewBindings.findChildViewById(rootView, id);
      if (chargeFirstKey == null) {
        break missingId;
      }

      id = R.id.charge_first_value;
      TextView chargeFirstValue = ViewBindings.findChildViewById(rootView, id);
      if (chargeFirstValue == null) {
        break missingId;
      }

      id = R.id.charge_number_layout;
      RelativeLayout chargeNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargeNumberLayout == null) {
        break missingId;
      }

      id = R.id.charge_second_copy;
      TextView chargeSecondCopy = ViewBindings.findChildViewById(rootView, id);
      if (chargeSecondCopy == null) {
        break missingId;
      }

      id = R.id.charge_second_key;
      TextView chargeSecondKey = ViewBindings.findChildViewById(rootView, id);
      if (chargeSecondKey == null) {
        break missingId;
      }

      id = R.id.charge_second_layout;
      LinearLayout chargeSecondLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargeSecondLayout == null) {
        break missingId;
      }

      id = R.id.charge_third_key;
      TextView chargeThirdKey = ViewBindings.findChildViewById(rootView, id);
      if (chargeThirdKey == null) {
        break missingId;
      }

      id = R.id.charge_third_value;
      TextView chargeThirdValue = ViewBindings.findChildViewById(rootView, id);
      if (chargeThirdValue == null) {
        break missingId;
      }

      id = R.id.charge_title;
      TextView chargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargeTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemOrderDetailRechargeInfoBinding((LinearLayout) rootView,
          chargeExpirationLayout, chargeFirstCopy, chargeFirstKey, chargeFirstValue,
          chargeNumberLayout, chargeSecondCopy, chargeSecondKey, chargeSecondLayout, chargeThirdKey,
          chargeThirdValue, chargeTitle);
    }
    // Resources.getResourceName expands the numeric id into its full package, type and entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
