/*
 * Binds the item_settlement_dialog_address_layout layout, rooted at a LinearLayout, to four text
 * views and one check box inside it. Callers inflate through either inflate overload or pass an
 * existing tree to bind, and every route reaches bind, which finds each of the five children by id
 * in turn. The binding is built only after all five lookups succeed. The first missing child ends
 * the search with an exception naming its id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemSettlementDialogAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView settlementAddressDetail;

  /**
   * The only CheckBox among the children; bind assigns the lookup result to a CheckBox variable,
   * so a view with this id of another type would throw ClassCastException at that assignment.
   */
  @NonNull
  public final CheckBox settlementAddressItemTag;

  @NonNull
  public final TextView settlementAddressName;

  @NonNull
  public final TextView settlementAddressPhone;

  @NonNull
  public final TextView settlementAddressTag;

  /**
   * Stores references only; bind is the sole caller and has already ruled out null for every
   * argument.
   */
  private ItemSettlementDialogAddressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView settlementAddressDetail, @NonNull CheckBox settlementAddressItemTag,
      @NonNull TextView settlementAddressName, @NonNull TextView settlementAddressPhone,
      @NonNull TextView settlementAddressTag) {
    this.rootView = rootView;
    this.settlementAddressDetail = settlementAddressDetail;
    this.settlementAddressItemTag = settlementAddressItemTag;
    this.settlementAddressName = settlementAddressName;
    this.settlementAddressPhone = settlementAddressPhone;
    this.settlementAddressTag = settlementAddressTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettlementDialogAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is inflated without container layout params and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettlementDialogAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; attaching is left to the check
    // below, which calls addView on parent and so needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_settlement_dialog_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettlementDialogAddressLayoutBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // settlement_address_detail is looked up first and settlement_address_tag last; if, say, the
      // name and phone views are both absent, id stops at R.id.settlement_address_name and that is
      // the one reported.
      id = R.id.settlement_address_detail;
      TextView settlementAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (settlementAddressDetail == null) {
        break missingId;
      }

      id = R.id.settlement_address_item_tag;
      CheckBox settlementAddressItemTag = ViewBindings.findChildViewById(rootView, id);
      if (settlementAddressItemTag == null) {
        break missingId;
      }

      id = R.id.settlement_address_name;
      TextView settlementAddressName = ViewBindings.findChildViewById(rootView, id);
      if (settlementAddressName == null) {
        break missingId;
      }

      id = R.id.settlement_address_phone;
      TextView settlementAddressPhone = ViewBindings.findChildViewById(rootView, id);
      if (settlementAddressPhone == null) {
        break missingId;
      }

      id = R.id.settlement_address_tag;
      TextView settlementAddressTag = ViewBindings.findChildViewById(rootView, id);
      if (settlementAddressTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemSettlementDialogAddressLayoutBinding((LinearLayout) rootView,
          settlementAddressDetail, settlementAddressItemTag, settlementAddressName,
          settlementAddressPhone, settlementAddressTag);
    }
    // id is the one assigned just before the failed lookup, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
