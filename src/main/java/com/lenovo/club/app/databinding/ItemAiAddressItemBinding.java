/*
 * Wraps the item_ai_address_item layout and exposes its seven child views as typed fields: a plain
 * divider View, two images and four text views. inflate builds the tree and passes it to bind.
 * bind looks up every child in declaration order and throws if any is missing, so a binding exists
 * only when all seven are present under a ConstraintLayout root.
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

public final class ItemAiAddressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class declared under bottom_line satisfies the lookup without
   * a cast failure.
   */
  @NonNull
  public final View bottomLine;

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
   * Private, so an instance only comes out of bind once all seven views were found; the fields are
   * stored as given.
   */
  private ItemAiAddressItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView ivAddressEdit, @NonNull ImageView ivAddressItem,
      @NonNull TextView tvAddressDesc, @NonNull TextView tvDefaultTag, @NonNull TextView tvPersonName,
      @NonNull TextView tvPersonPhone) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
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
  public static ItemAiAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without any container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. The real attach happens
    // below so that bind still receives the root itself.
    View root = inflater.inflate(R.layout.item_ai_address_item, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiAddressItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so the break carries the failing id out of the
    // block. If bottom_line and iv_address_edit are found but iv_address_item is not, id holds
    // R.id.iv_address_item and the last four views are never looked up.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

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

      // Casting the root throws ClassCastException if it is not a ConstraintLayout, even after
      // every child was found.
      return new ItemAiAddressItemBinding((ConstraintLayout) rootView, bottomLine, ivAddressEdit,
          ivAddressItem, tvAddressDesc, tvDefaultTag, tvPersonName, tvPersonPhone);
    }
    // getResourceName turns the stored id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
