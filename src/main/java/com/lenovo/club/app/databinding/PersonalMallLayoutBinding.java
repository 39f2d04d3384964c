/*
 * Binds personal_mall_layout, a CardView root holding an AdapterViewFlipper, a divider-like View
 * with id order_line, a LinearLayout container, a RecyclerView and a TextView. inflate creates the
 * tree from the resource and passes its root to bind. bind looks up the five ids in order and
 * stops at the first missing one with a NullPointerException naming it. Only a complete set of
 * lookups produces a binding, so every public field is non-null.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class PersonalMallLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * An AdapterViewFlipper shows one adapter item at a time, so it displays nothing until callers
   * give it an adapter.
   */
  @NonNull
  public final AdapterViewFlipper orderDelivers;

  /**
   * A plain View, so any widget class carrying id order_line satisfies the lookup.
   */
  @NonNull
  public final View orderLine;

  /**
   * PersonalDeviceLayoutBinding binds the same id; each binding finds it only within its own
   * inflated tree.
   */
  @NonNull
  public final LinearLayout personalMallContainer;

  @NonNull
  public final RecyclerView personalMallLayout;

  @NonNull
  public final TextView personalMallMoreName;

  private PersonalMallLayoutBinding(@NonNull CardView rootView,
      @NonNull AdapterViewFlipper orderDelivers, @NonNull View orderLine,
      @NonNull LinearLayout personalMallContainer, @NonNull RecyclerView personalMallLayout,
      @NonNull TextView personalMallMoreName) {
    this.rootView = rootView;
    this.orderDelivers = orderDelivers;
    this.orderLine = orderLine;
    this.personalMallContainer = personalMallContainer;
    this.personalMallLayout = personalMallLayout;
    this.personalMallMoreName = personalMallMoreName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalMallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalMallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; it must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.personal_mall_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalMallLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // If personal_mall_layout is absent, order_delivers, order_line and personal_mall_container
    // have already been found. id stays R.id.personal_mall_layout, personal_mall_more_name is
    // never searched, and the message names personal_mall_layout.
    missingId: {
      id = R.id.order_delivers;
      AdapterViewFlipper orderDelivers = ViewBindings.findChildViewById(rootView, id);
      if (orderDelivers == null) {
        break missingId;
      }

      id = R.id.order_line;
      View orderLine = ViewBindings.findChildViewById(rootView, id);
      if (orderLine == null) {
        break missingId;
      }

      id = R.id.personal_mall_container;
      LinearLayout personalMallContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalMallContainer == null) {
        break missingId;
      }

      id = R.id.personal_mall_layout;
      RecyclerView personalMallLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalMallLayout == null) {
        break missingId;
      }

      id = R.id.personal_mall_more_name;
      TextView personalMallMoreName = ViewBindings.findChildViewById(rootView, id);
      if (personalMallMoreName == null) {
        break missingId;
      }

      // The CardView cast runs only after all five lookups pass, so a missing child is reported
      // before a wrong root type.
      return new PersonalMallLayoutBinding((CardView) rootView, orderDelivers, orderLine,
          personalMallContainer, personalMallLayout, personalMallMoreName);
    }
    // getResourceName gives the full name of the failing id for the message and throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
