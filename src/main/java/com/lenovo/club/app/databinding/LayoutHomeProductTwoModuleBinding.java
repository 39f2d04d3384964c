/*
 * Binds the two-product home module layout, a LinearLayout root, to nine typed views. These are a
 * title, a "more" row with its text, and for each of two products an image, a name text and a
 * price text. inflate builds R.layout.layout_home_product_two_module and hands the root to bind.
 * bind can also be applied to an existing tree. bind searches the nine ids one after another and
 * builds the binding only after every search succeeds. The first absent id ends the search and is
 * reported in a NullPointerException.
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

public final class LayoutHomeProductTwoModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeTwoProductFirstIv;

  @NonNull
  public final TextView homeTwoProductFirstName;

  @NonNull
  public final TextView homeTwoProductFirstPriceTv;

  @NonNull
  public final LinearLayout homeTwoProductMoreLayout;

  @NonNull
  public final TextView homeTwoProductMoreTv;

  @NonNull
  public final ImageView homeTwoProductSecondIv;

  @NonNull
  public final TextView homeTwoProductSecondNameTv;

  @NonNull
  public final TextView homeTwoProductSecondPriceTv;

  @NonNull
  public final TextView homeTwoProductTitle;

  /**
   * Private, so every instance goes through bind, which checks each of the nine views before
   * calling this.
   */
  private LayoutHomeProductTwoModuleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView homeTwoProductFirstIv, @NonNull TextView homeTwoProductFirstName,
      @NonNull TextView homeTwoProductFirstPriceTv,
      @NonNull LinearLayout homeTwoProductMoreLayout, @NonNull TextView homeTwoProductMoreTv,
      @NonNull ImageView homeTwoProductSecondIv, @NonNull TextView homeTwoProductSecondNameTv,
      @NonNull TextView homeTwoProductSecondPriceTv, @NonNull TextView homeTwoProductTitle) {
    this.rootView = rootView;
    this.homeTwoProductFirstIv = homeTwoProductFirstIv;
    this.homeTwoProductFirstName = homeTwoProductFirstName;
    this.homeTwoProductFirstPriceTv = homeTwoProductFirstPriceTv;
    this.homeTwoProductMoreLayout = homeTwoProductMoreLayout;
    this.homeTwoProductMoreTv = homeTwoProductMoreTv;
    this.homeTwoProductSecondIv = homeTwoProductSecondIv;
    this.homeTwoProductSecondNameTv = homeTwoProductSecondNameTv;
    this.homeTwoProductSecondPriceTv = homeTwoProductSecondPriceTv;
    this.homeTwoProductTitle = homeTwoProductTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeProductTwoModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeProductTwoModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, while the false flag keeps the inflater from
    // attaching.
    View root = inflater.inflate(R.layout.layout_home_product_two_module, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeProductTwoModuleBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error below.
    int id;
    // The nine searches run in the order written, from the first product image to the title. For
    // example, if only home_two_product_title is missing, the eight earlier searches succeed and
    // the ninth breaks, so the message names the title. A view that has the right id but another
    // class fails in the search with ClassCastException instead.
    missingId: {
      id = R.id.home_two_product_first_iv;
      ImageView homeTwoProductFirstIv = ViewBindings.findChildViewById(rootView, id);
      if (homeTwoProductFirstIv == null) {
        break missingId;
      }

      id = R.id.home_two_product_first_name;
      TextView homeTwoProductFirstName = ViewBindings.findChildViewById(rootView, id);
      if (homeTwoProductFirstName == null) {
        break missingId;
      }

      id = R.id.home_two_product_first_price_tv;
      TextView homeTwoProductFirstPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTwoProductFirstPriceTv == null) {
        break missingId;
      }

      id = R.id.home_two_product_more_layout;
      LinearLayout homeTwoProductMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTwoProductMoreLayout == null) {
        break missingId;
      }

      id = R.id.home_two_product_more_tv;
      TextView homeTwoProductMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTwoProductMoreTv == null) {
        break missingId;
      }

      id = R.id.home_two_product_second_iv;
      ImageView homeTwoProductSecondIv = ViewBindings.findChildViewById(rootView, id);
      if (homeTwoProductSecondIv == null) {
        break missingId;
      }

      id = R.id.home_two_product_second_name_tv;
      TextView homeTwoProductSecondNameTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTwoProductSecondNameTv == null) {
        break missingId;
      }

      id = R.id.home_two_product_second_price_tv;
      TextView homeTwoProductSecondPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTwoProductSecondPriceTv == null) {
        break missingId;
      }

      id = R.id.home_two_product_title;
      TextView homeTwoProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTwoProductTitle == null) {
        break missingId;
      }

      // Reached only when all nine views were found. Casting the root to LinearLayout here means a
      // root of another type fails after the searches.
      return new LayoutHomeProductTwoModuleBinding((LinearLayout) rootView, homeTwoProductFirstIv,
          homeTwoProductFirstName, homeTwoProductFirstPriceTv, homeTwoProductMoreLayout,
          homeTwoProductMoreTv, homeTwoProductSecondIv, homeTwoProductSecondNameTv,
          homeTwoProductSecondPriceTv, homeTwoProductTitle);
    }
    // Reached only through a break; id still holds the failed search, and getResourceName turns it
    // into the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
