/*
 * Holds typed references to the views of a layout whose LinearLayout root contains a RecyclerView,
 * an ImageView and a TextView. The inflate overloads inflate that layout and pass its root to
 * bind. bind looks up each child by ID in a fixed order, then either builds the holder or throws
 * an error naming the first ID it could not find. The fields are final and set once, so a holder
 * stays tied to the one view tree it was bound to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogShopcartServiceItemTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView shopcartDialogServiceItemRv;

  @NonNull
  public final ImageView shopcartDialogServiceItemTag;

  @NonNull
  public final TextView shopcartDialogServiceItemTv;

  private DialogShopcartServiceItemTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView shopcartDialogServiceItemRv,
      @NonNull ImageView shopcartDialogServiceItemTag,
      @NonNull TextView shopcartDialogServiceItemTv) {
    this.rootView = rootView;
    this.shopcartDialogServiceItemRv = shopcartDialogServiceItemRv;
    this.shopcartDialogServiceItemTag = shopcartDialogServiceItemTag;
    this.shopcartDialogServiceItemTv = shopcartDialogServiceItemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopcartServiceItemTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopcartServiceItemTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens separately below. So parent may be null when attachToParent is false, but must not
    // be null when it is true.
    View root = inflater.inflate(R.layout.dialog_shopcart_service_item_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopcartServiceItemTitleLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so a break leaves the block with id still set to the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.shopcart_dialog_service_item_rv;
      RecyclerView shopcartDialogServiceItemRv = ViewBindings.findChildViewById(rootView, id);
      if (shopcartDialogServiceItemRv == null) {
        break missingId;
      }

      id = R.id.shopcart_dialog_service_item_tag;
      ImageView shopcartDialogServiceItemTag = ViewBindings.findChildViewById(rootView, id);
      if (shopcartDialogServiceItemTag == null) {
        break missingId;
      }

      id = R.id.shopcart_dialog_service_item_tv;
      TextView shopcartDialogServiceItemTv = ViewBindings.findChildViewById(rootView, id);
      if (shopcartDialogServiceItemTv == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new DialogShopcartServiceItemTitleLayoutBinding((LinearLayout) rootView,
          shopcartDialogServiceItemRv, shopcartDialogServiceItemTag, shopcartDialogServiceItemTv);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
