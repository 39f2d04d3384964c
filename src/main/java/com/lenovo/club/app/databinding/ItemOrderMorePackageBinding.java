/*
 * Gives typed access to the eight required views of the order more package item layout: two image
 * views and six text views. The inflate overloads create the tree and pass its root to bind, which
 * also accepts a tree inflated elsewhere. bind resolves each id in turn. It either builds the
 * holder from all eight views or throws naming the first id it could not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemOrderMorePackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconMorePage;

  @NonNull
  public final ImageView imgPackage;

  @NonNull
  public final TextView tvLogisticContent;

  @NonNull
  public final TextView tvLogisticName;

  @NonNull
  public final TextView tvLogisticSpeed;

  @NonNull
  public final TextView tvLogisticValue;

  @NonNull
  public final TextView tvPackageState;

  @NonNull
  public final TextView tvPackageTitle;

  /**
   * Only bind calls this, passing the views in this parameter order. With six TextView parameters
   * in a row, a swapped pair compiles silently.
   */
  private ItemOrderMorePackageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconMorePage, @NonNull ImageView imgPackage,
      @NonNull TextView tvLogisticContent, @NonNull TextView tvLogisticName,
      @NonNull TextView tvLogisticSpeed, @NonNull TextView tvLogisticValue,
      @NonNull TextView tvPackageState, @NonNull TextView tvPackageTitle) {
    this.rootView = rootView;
    this.iconMorePage = iconMorePage;
    this.imgPackage = imgPackage;
    this.tvLogisticContent = tvLogisticContent;
    this.tvLogisticName = tvLogisticName;
    this.tvLogisticSpeed = tvLogisticSpeed;
    this.tvLogisticValue = tvLogisticValue;
    this.tvPackageState = tvPackageState;
    this.tvPackageTitle = tvPackageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, leaving the root standalone.
   */
  @NonNull
  public static ItemOrderMorePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ItemOrderMorePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root; passing parent still lets the
    // inflater build layout params from it.
    View root = inflater.inflate(R.layout.item_order_more_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderMorePackageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The first null lookup exits the block with id still on that view. For example, if
    // tv_logistic_name is missing, the two image lookups and tv_logistic_content pass and the
    // message names tv_logistic_name.
    missingId: {
      id = R.id.icon_more_page;
      ImageView iconMorePage = ViewBindings.findChildViewById(rootView, id);
      if (iconMorePage == null) {
        break missingId;
      }

      id = R.id.img_package;
      ImageView imgPackage = ViewBindings.findChildViewById(rootView, id);
      if (imgPackage == null) {
        break missingId;
      }

      id = R.id.tv_logistic_content;
      TextView tvLogisticContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticContent == null) {
        break missingId;
      }

      id = R.id.tv_logistic_name;
      TextView tvLogisticName = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticName == null) {
        break missingId;
      }

      id = R.id.tv_logistic_speed;
      TextView tvLogisticSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticSpeed == null) {
        break missingId;
      }

      id = R.id.tv_logistic_value;
      TextView tvLogisticValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticValue == null) {
        break missingId;
      }

      id = R.id.tv_package_state;
      TextView tvPackageState = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageState == null) {
        break missingId;
      }

      id = R.id.tv_package_title;
      TextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageTitle == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root of this layout for the cast to succeed.
      return new ItemOrderMorePackageBinding((LinearLayout) rootView, iconMorePage, imgPackage,
          tvLogisticContent, tvLogisticName, tvLogisticSpeed, tvLogisticValue, tvPackageState,
          tvPackageTitle);
    }
    // The failing id is turned into its resource name, so the message identifies the view by name,
    // not number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
