/*
 * Binds the view_settlement_address_list layout to typed fields. inflate builds the view tree,
 * then bind looks up each required child by id and passes them all to the private constructor. The
 * fields are final and set only there, so a binding either holds all three views or is never
 * created. Callers inflate, optionally attach to a parent, and reach the tree through getRoot.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewSettlementAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dailogDeleteTv;

  @NonNull
  public final TextView dialogTips;

  @NonNull
  public final RecyclerView rvAddressList;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
   */
  private ViewSettlementAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dailogDeleteTv, @NonNull TextView dialogTips,
      @NonNull RecyclerView rvAddressList) {
    this.rootView = rootView;
    this.dailogDeleteTv = dailogDeleteTv;
    this.dialogTips = dialogTips;
    this.rvAddressList = rvAddressList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettlementAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettlementAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params. Attaching is done by hand below so that
    // bind always runs on the layout's own root. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.view_settlement_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettlementAddressListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It is set before each lookup so that, after a break, it names
    // the first missing view in lookup order.
    int id;
    missingId: {
      id = R.id.dailog_delete_tv;
      TextView dailogDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (dailogDeleteTv == null) {
        break missingId;
      }

      id = R.id.dialog_tips;
      TextView dialogTips = ViewBindings.findChildViewById(rootView, id);
      if (dialogTips == null) {
        break missingId;
      }

      id = R.id.rv_address_list;
      RecyclerView rvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ViewSettlementAddressListBinding((LinearLayout) rootView, dailogDeleteTv,
          dialogTips, rvAddressList);
    }
    // Turns the id into its resource name, such as "<package>:id/dialog_tips", for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
