/*
 * Holds typed references to thirteen child views under a RelativeLayout root, including three
 * EditText inputs, an image and text pair under the order_address_chose ids, a confirm text view
 * and a tips group with its own RelativeLayout, image and close image. The inflate overloads
 * inflate the order address layout and pass its root to bind; callers with an already inflated
 * root call bind directly. bind finds each view by id in a fixed order and builds the binding, or
 * throws a NullPointerException that names the first missing id. All fields are final and non-null
 * once built.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentOrderAddressLayoutBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView editOrderAddressAreaArrow;

  @NonNull
  public final TextView editOrderAddressAreaTag;

  @NonNull
  public final TextView editOrderAddressAreaText;

  @NonNull
  public final EditText editOrderAddressDetail;

  @NonNull
  public final EditText editOrderAddressName;

  @NonNull
  public final EditText editOrderAddressPhone;

  @NonNull
  public final ImageView orderAddressChoseIv;

  @NonNull
  public final TextView orderAddressChoseTv;

  @NonNull
  public final TextView orderAddressConfirm;

  @NonNull
  public final ImageView orderAddressTipsClose;

  @NonNull
  public final RelativeLayout orderAddressTipsLayout;

  @NonNull
  public final ImageView orderAddressTipsTag;

  @NonNull
  public final TextView orderAddressTipsText;

  /**
   * Private, so only bind creates instances, after it has verified every view; the constructor
   * just stores the references.
   */
  private FragmentOrderAddressLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView editOrderAddressAreaArrow, @NonNull TextView editOrderAddressAreaTag,
      @NonNull TextView editOrderAddressAreaText, @NonNull EditText editOrderAddressDetail,
      @NonNull EditText editOrderAddressName, @NonNull EditText editOrderAddressPhone,
      @NonNull ImageView orderAddressChoseIv, @NonNull TextView orderAddressChoseTv,
      @NonNull TextView orderAddressConfirm, @NonNull ImageView orderAddressTipsClose,
      @NonNull RelativeLayout orderAddressTipsLayout, @NonNull ImageView orderAddressTipsTag,
      @NonNull TextView orderAddressTipsText) {
    this.rootView = rootView;
    this.editOrderAddressAreaArrow = editOrderAddressAreaArrow;
    this.editOrderAddressAreaTag = editOrderAddressAreaTag;
    this.editOrderAddressAreaText = editOrderAddressAreaText;
    this.editOrderAddressDetail = editOrderAddressDetail;
    this.editOrderAddressName = editOrderAddressName;
    this.editOrderAddressPhone = editOrderAddressPhone;
    this.orderAddressChoseIv = orderAddressChoseIv;
    this.orderAddressChoseTv = orderAddressChoseTv;
    this.orderAddressConfirm = orderAddressConfirm;
    this.orderAddressTipsClose = orderAddressTipsClose;
    this.orderAddressTipsLayout = orderAddressTipsLayout;
    this.orderAddressTipsTag = orderAddressTipsTag;
    this.orderAddressTipsText = orderAddressTipsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's root rather than the
    // parent; the parent, when given, only supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_order_address_layout, parent, false);
    if (attachToParent) {
      // Attaching manually keeps bind working on the layout root; when attachToParent is true the
      // parent must be non-null, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderAddressLayoutBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that after a break it holds the id whose lookup failed.
    int id;
    // Every lookup below sets id, searches rootView's descendants and breaks out on null. The
    // first missing view in this order decides the exception message.
    missingId: {
      // The three edit_order_address_area ids are also looked up by the edit layout's binding.
      // Each bind searches only its own root, so sharing the same id constants causes no clash
      // between the two layouts.
      id = R.id.edit_order_address_area_arrow;
      ImageView editOrderAddressAreaArrow = ViewBindings.findChildViewById(rootView, id);
      if (editOrderAddressAreaArrow == null) {
        break missingId;
      }

      id = R.id.edit_order_address_area_tag;
      TextView editOrderAddressAreaTag = ViewBindings.findChildViewById(rootView, id);
      if (editOrderAddressAreaTag == null) {
        break missingId;
      }

      id = R.id.edit_order_address_area_text;
      TextView editOrderAddressAreaText = ViewBindings.findChildViewById(rootView, id);
      if (editOrderAddressAreaText == null) {
        break missingId;
      }

      id = R.id.edit_order_address_detail;
      EditText editOrderAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (editOrderAddressDetail == null) {
        break missingId;
      }

      id = R.id.edit_order_address_name;
      EditText editOrderAddressName = ViewBindings.findChildViewById(rootView, id);
      if (editOrderAddressName == null) {
        break missingId;
      }

      id = R.id.edit_order_address_phone;
      EditText editOrderAddressPhone = ViewBindings.findChildViewById(rootView, id);
      if (editOrderAddressPhone == null) {
        break missingId;
      }

      id = R.id.order_address_chose_iv;
      ImageView orderAddressChoseIv = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressChoseIv == null) {
        break missingId;
      }

      id = R.id.order_address_chose_tv;
      TextView orderAddressChoseTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressChoseTv == null) {
        break missingId;
      }

      id = R.id.order_address_confirm;
      TextView orderAddressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressConfirm == null) {
        break missingId;
      }

      id = R.id.order_address_tips_close;
      ImageView orderAddressTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressTipsClose == null) {
        break missingId;
      }

      id = R.id.order_address_tips_layout;
      RelativeLayout orderAddressTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressTipsLayout == null) {
        break missingId;
      }

      id = R.id.order_address_tips_tag;
      ImageView orderAddressTipsTag = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressTipsTag == null) {
        break missingId;
      }

      id = R.id.order_address_tips_text;
      TextView orderAddressTipsText = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressTipsText == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; the root is cast to RelativeLayout, so
      // any other root class throws ClassCastException.
      return new FragmentOrderAddressLayoutBinding((RelativeLayout) rootView,
          editOrderAddressAreaArrow, editOrderAddressAreaTag, editOrderAddressAreaText,
          editOrderAddressDetail, editOrderAddressName, editOrderAddressPhone, orderAddressChoseIv,
          orderAddressChoseTv, orderAddressConfirm, orderAddressTipsClose, orderAddressTipsLayout,
          orderAddressTipsTag, orderAddressTipsText);
    }
    // Only a break reaches here. The id is resolved to its full resource name, so the exception
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
