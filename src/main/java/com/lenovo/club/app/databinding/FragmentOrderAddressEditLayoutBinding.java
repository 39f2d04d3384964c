/*
 * Holds typed references to the seventeen child views of the order address edit layout, whose root
 * is a RelativeLayout. A caller gets an instance either from one of the two inflate overloads,
 * which inflate the layout and then call bind, or from bind directly with an already inflated
 * root. bind looks up each required child by id in a fixed order and passes them all to the
 * private constructor, or throws if any is absent. Every field is final and set once, so a binding
 * never changes after bind returns it.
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

public final class FragmentOrderAddressEditLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type from
   * View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is never null on a constructed instance, because bind
   * refuses to build one while any lookup returned null.
   */
  @NonNull
  public final ImageView editOrderAddressAreaArrow;

  @NonNull
  public final RelativeLayout editOrderAddressAreaLayout;

  @NonNull
  public final TextView editOrderAddressAreaTag;

  @NonNull
  public final TextView editOrderAddressAreaText;

  @NonNull
  public final TextView editOrderAddressConfirm;

  @NonNull
  public final RelativeLayout editOrderAddressDetailLayout;

  @NonNull
  public final ImageView editOrderAddressDetailRemove;

  @NonNull
  public final TextView editOrderAddressDetailTag;

  /**
   * The three EditText fields are the only editable views here; the other text fields are
   * TextViews.
   */
  @NonNull
  public final EditText editOrderAddressDetailText;

  @NonNull
  public final RelativeLayout editOrderAddressNameLayout;

  @NonNull
  public final ImageView editOrderAddressNameRemove;

  @NonNull
  public final TextView editOrderAddressNameTag;

  @NonNull
  public final EditText editOrderAddressNameText;

  @NonNull
  public final RelativeLayout editOrderAddressPhoneLayout;

  @NonNull
  public final ImageView editOrderAddressPhoneRemove;

  @NonNull
  public final TextView editOrderAddressPhoneTag;

  @NonNull
  public final EditText editOrderAddressPhoneText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor only stores references and does no lookups of its own.
   */
  private FragmentOrderAddressEditLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView editOrderAddressAreaArrow,
      @NonNull RelativeLayout editOrderAddressAreaLayout, @NonNull TextView editOrderAddressAreaTag,
      @NonNull TextView editOrderAddressAreaText, @NonNull TextView editOrderAddressConfirm,
      @NonNull RelativeLayout editOrderAddressDetailLayout,
      @NonNull ImageView editOrderAddressDetailRemove, @NonNull TextView editOrderAddressDetailTag,
      @NonNull EditText editOrderAddressDetailText,
      @NonNull RelativeLayout editOrderAddressNameLayout,
      @NonNull ImageView editOrderAddressNameRemove, @NonNull TextView editOrderAddressNameTag,
      @NonNull EditText editOrderAddressNameText,
      @NonNull RelativeLayout editOrderAddressPhoneLayout,
      @NonNull ImageView editOrderAddressPhoneRemove, @NonNull TextView editOrderAddressPhoneTag,
      @NonNull EditText editOrderAddressPhoneText) {
    this.rootView = rootView;
    this.editOrderAddressAreaArrow = editOrderAddressAreaArrow;
    this.editOrderAddressAreaLayout = editOrderAddressAreaLayout;
    this.editOrderAddressAreaTag = editOrderAddressAreaTag;
    this.editOrderAddressAreaText = editOrderAddressAreaText;
    this.editOrderAddressConfirm = editOrderAddressConfirm;
    this.editOrderAddressDetailLayout = editOrderAddressDetailLayout;
    this.editOrderAddressDetailRemove = editOrderAddressDetailRemove;
    this.editOrderAddressDetailTag = editOrderAddressDetailTag;
    this.editOrderAddressDetailText = editOrderAddressDetailText;
    this.editOrderAddressNameLayout = editOrderAddressNameLayout;
    this.editOrderAddressNameRemove = editOrderAddressNameRemove;
    this.editOrderAddressNameTag = editOrderAddressNameTag;
    this.editOrderAddressNameText = editOrderAddressNameText;
    this.editOrderAddressPhoneLayout = editOrderAddressPhoneLayout;
    this.editOrderAddressPhoneRemove = editOrderAddressPhoneRemove;
    this.editOrderAddressPhoneTag = editOrderAddressPhoneTag;
    this.editOrderAddressPhoneText = editOrderAddressPhoneText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderAddressEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params derived from a parent and is never
    // attached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderAddressEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the inflater can build
    // layout params for the root, and this call returns the layout's own root rather than the
    // parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_order_address_edit_layout, parent, false);
    if (attachToParent) {
      // Attachment happens separately, after inflation; when attachToParent is true the parent
      // must be non-null, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderAddressEditLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id of the
    // lookup that failed, which the code after the block reports.
    int id;
    // Each step sets id first and then breaks out on a null result. Because the checks run in this
    // fixed order, only the first missing view is reported when several are absent.
    missingId: {
      id = R.id.edit_order_address_area_arrow;
      // findChildViewById returns null when no descendant of rootView has this id. The result is
      // cast to the declared type on assignment, so a view with the right id but a different class
      // throws ClassCastException instead of breaking out.
      ImageView editOrderAddressAreaArrow = ViewBindings.findChildViewById(rootView, id);
      if (editOrderAddressAreaArrow == null) {
        break missingId;
      }

      id = R.id.edit_order_address_area_layout;
      RelativeLayout editOrderAddressAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (editOrderAddressAreaLayout == null) {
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

      id = R.id.edit_order_address_confirm;
      TextView editOrderAddressConfirm = ViewBindings.findChildViewById(rootView, id);
      if (editOrderAddressConfirm == null) {
        break missingId;
      }

      id = R.id.edit_order_address_detail_layout;
      RelativeLayout editOrderAddressDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (editOrderAddressDetailLayout == null) {
        break missingId;
      }

      id = R.id.edit_order_address_detail_remove;
      ImageView editOrderAddressDetailRemove = ViewBindings.findChildViewById(rootView, id);
      if (editOrderAddressDetailRemove == null) {
        break missingId;
      }

      id = R.id.edit_order_address_detail_tag;
      TextView editOrderAddressDetailTag = ViewBindings.findChildViewById(rootView, id);
      if (editOrderAddressDetailTag == null) {
        break missingId;
      }

      id = R.id.edit_order_address_detail_text;
      EditText editOrderAddressDetailText = ViewBindings.findChildViewById(rootView, id);
      if (editOrderAddressDetailText == null) {
        break missingId;
      }

      id = R.id.edit_order_address_name_layout;
      RelativeLayout editOrderAddressNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (editOrderAddressNameLayout == null) {
        break missingId;
      }

      id = R.id.edit_order_address_name_remove;
      ImageView editOrderAddressNameRemove = ViewBindings.findChildViewById(rootView, id);
      if (editOrderAddressNameRemove == null) {
        break missingId;
      }

      id = R.id.edit_order_address_name_tag;
      TextView editOrderAddressNameTag = ViewBindings.findChildViewById(rootView, id);
      if (editOrderAddressNameTag == null) {
        break missingId;
      }

      id = R.id.edit_order_address_name_text;
      EditText editOrderAddressNameText = ViewBindings.findChildViewById(rootView, id);
      if (editOrderAddressNameText == null) {
        break missingId;
      }

      id = R.id.edit_order_address_phone_layout;
      RelativeLayout editOrderAddressPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (editOrderAddressPhoneLayout == null) {
        break missingId;
      }

      id = R.id.edit_order_address_phone_remove;
      ImageView editOrderAddressPhoneRemove = ViewBindings.findChildViewById(rootView, id);
      if (editOrderAddressPhoneRemove == null) {
        break missingId;
      }

      id = R.id.edit_order_address_phone_tag;
      TextView editOrderAddressPhoneTag = ViewBindings.findChildViewById(rootView, id);
      if (editOrderAddressPhoneTag == null) {
        break missingId;
      }

      id = R.id.edit_order_address_phone_text;
      EditText editOrderAddressPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (editOrderAddressPhoneText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The root is cast to RelativeLayout, so
      // binding a root of any other class throws ClassCastException.
      return new FragmentOrderAddressEditLayoutBinding((RelativeLayout) rootView,
          editOrderAddressAreaArrow, editOrderAddressAreaLayout, editOrderAddressAreaTag,
          editOrderAddressAreaText, editOrderAddressConfirm, editOrderAddressDetailLayout,
          editOrderAddressDetailRemove, editOrderAddressDetailTag, editOrderAddressDetailText,
          editOrderAddressNameLayout, editOrderAddressNameRemove, editOrderAddressNameTag,
          editOrderAddressNameText, editOrderAddressPhoneLayout, editOrderAddressPhoneRemove,
          editOrderAddressPhoneTag, editOrderAddressPhoneText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so a layout lacking edit_order_address_phone_text yields a message
    // naming that entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
