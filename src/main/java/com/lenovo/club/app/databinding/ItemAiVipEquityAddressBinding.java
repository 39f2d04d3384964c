/*
 * Gives typed access to the item_ai_vip_equity_address layout: a ConstraintLayout root, two
 * ImageViews and four TextViews, all required. Either inflate overload builds the tree and passes
 * it to bind. bind looks each child up in a fixed order and returns the binding only when all six
 * are present, otherwise it throws.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;

public final class ItemAiVipEquityAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddressEdit;

  @NonNull
  public final ImageView ivAddressItem;

  @NonNull
  public final TextView tvAddressDesc;

  @NonNull
  public final TextView tvDefaultTag;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvPersonPhone;

  /**
   * Only bind calls this, after all six lookups returned non-null values, so every public field is
   * set once and never null.
   */
  private ItemAiVipEquityAddressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAddressEdit, @NonNull ImageView ivAddressItem, @NonNull TextView tvAddressDesc, @NonNull TextView tvDefaultTag, @NonNull TextView tvPersonName, @NonNull TextView tvPersonPhone) {
    this.rootView = rootView;
    this.ivAddressEdit = ivAddressEdit;
    this.ivAddressItem = ivAddressItem;
    this.tvAddressDesc = tvAddressDesc;
    this.tvDefaultTag = tvDefaultTag;
    this.tvPersonName = tvPersonName;
    this.tvPersonPhone = tvPersonPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiVipEquityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the root is added with parent.addView only when attachToParent is
   * true, and a null parent in that case throws NullPointerException.
   */
  @NonNull
  public static ItemAiVipEquityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_vip_equity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiVipEquityAddressBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being tried, so breaking out leaves the first missing one; with
    // iv_address_edit present and iv_address_item absent, the message ends with a name of the form
    // package:id/iv_address_item.
    missingId: {
      id = R.id.iv_address_edit;
      ImageView ivAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressEdit == null) {
        break missingId;
      }

      id = R.id.iv_address_item;
      ImageView ivAddressItem = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressItem == null) {
        break missingId;
      }

      id = R.id.tv_address_desc;
      TextView tvAddressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDesc == null) {
        break missingId;
      }

      id = R.id.tv_default_tag;
      TextView tvDefaultTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultTag == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_person_phone;
      TextView tvPersonPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonPhone == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new ItemAiVipEquityAddressBinding((ConstraintLayout) rootView, ivAddressEdit, ivAddressItem, tvAddressDesc, tvDefaultTag, tvPersonName, tvPersonPhone);
    }
    // getResourceName converts the int id into its full resource name, so the error names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
