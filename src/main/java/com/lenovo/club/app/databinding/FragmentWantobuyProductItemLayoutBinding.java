/*
 * Binds the fragment_wantobuy_product_item_layout layout, rooted in a RelativeLayout, to four
 * fields: a rounded image, a name, a price and a trailing image. The inflate methods produce the
 * root and pass it to bind, which looks up the four children in order. It builds the binding only
 * when all four are found, and otherwise throws naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentWantobuyProductItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView wantobuyProductImg;

  @NonNull
  public final TextView wantobuyProductName;

  @NonNull
  public final ImageView wantobuyProductNextImg;

  @NonNull
  public final TextView wantobuyProductPrice;

  /**
   * Private; bind supplies only non-null views, so callers can use every field without null
   * checks.
   */
  private FragmentWantobuyProductItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView wantobuyProductImg, @NonNull TextView wantobuyProductName,
      @NonNull ImageView wantobuyProductNextImg, @NonNull TextView wantobuyProductPrice) {
    this.rootView = rootView;
    this.wantobuyProductImg = wantobuyProductImg;
    this.wantobuyProductName = wantobuyProductName;
    this.wantobuyProductNextImg = wantobuyProductNextImg;
    this.wantobuyProductPrice = wantobuyProductPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWantobuyProductItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWantobuyProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the layout's own root; when parent is non-null, it is used only
    // for the root's layout params.
    View root = inflater.inflate(R.layout.fragment_wantobuy_product_item_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWantobuyProductItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    // id is updated before each lookup, so after a break it holds the failing id.
    missingId: {
      id = R.id.wantobuy_product_img;
      RoundedImageView wantobuyProductImg = ViewBindings.findChildViewById(rootView, id);
      if (wantobuyProductImg == null) {
        break missingId;
      }

      id = R.id.wantobuy_product_name;
      TextView wantobuyProductName = ViewBindings.findChildViewById(rootView, id);
      if (wantobuyProductName == null) {
        break missingId;
      }

      id = R.id.wantobuy_product_next_img;
      ImageView wantobuyProductNextImg = ViewBindings.findChildViewById(rootView, id);
      if (wantobuyProductNextImg == null) {
        break missingId;
      }

      id = R.id.wantobuy_product_price;
      TextView wantobuyProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (wantobuyProductPrice == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; other roots cause a ClassCastException.
      return new FragmentWantobuyProductItemLayoutBinding((RelativeLayout) rootView,
          wantobuyProductImg, wantobuyProductName, wantobuyProductNextImg, wantobuyProductPrice);
    }
    // For example, a layout without wantobuy_product_price passes the first three lookups and
    // reports package:id/wantobuy_product_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
