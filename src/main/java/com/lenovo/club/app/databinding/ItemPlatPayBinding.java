/*
 * Binds the item_plat_pay layout: a RelativeLayout root holding a CheckBox, a divider, an
 * ImageView and two TextViews. inflate builds the tree and delegates to bind. bind checks the five
 * children in the order of its steps and throws on the first one that is missing. The object is
 * created only after all lookups pass, so callers never see a partly filled binding.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemPlatPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbPayCheck;

  /**
   * Typed as plain View, so the view with this id can be of any class without failing the lookup.
   * The other fields are cast to their declared types when they are assigned, so a view of another
   * class there throws ClassCastException.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivPayIcon;

  @NonNull
  public final TextView tvAdPromotion;

  @NonNull
  public final TextView tvPayName;

  private ItemPlatPayBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbPayCheck,
      @NonNull View divider, @NonNull ImageView ivPayIcon, @NonNull TextView tvAdPromotion,
      @NonNull TextView tvPayName) {
    this.rootView = rootView;
    this.cbPayCheck = cbPayCheck;
    this.divider = divider;
    this.ivPayIcon = ivPayIcon;
    this.tvAdPromotion = tvAdPromotion;
    this.tvPayName = tvPayName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate, optional step. attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.item_plat_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatPayBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // With five sequential lookups, id holds the first one that returns null. For example, if
    // cb_pay_check exists but divider does not, the loop breaks with id set to divider, and the
    // later ids are never checked.
    missingId: {
      id = R.id.cb_pay_check;
      CheckBox cbPayCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbPayCheck == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_pay_icon;
      ImageView ivPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayIcon == null) {
        break missingId;
      }

      id = R.id.tv_ad_promotion;
      TextView tvAdPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvAdPromotion == null) {
        break missingId;
      }

      id = R.id.tv_pay_name;
      TextView tvPayName = ViewBindings.findChildViewById(rootView, id);
      if (tvPayName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemPlatPayBinding((RelativeLayout) rootView, cbPayCheck, divider, ivPayIcon,
          tvAdPromotion, tvPayName);
    }
    // The numeric id is resolved to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
