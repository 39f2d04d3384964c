/*
 * Binds the personal content item layout, a LinearLayout root holding a RelativeLayout container,
 * two image views and a text view, to typed final fields. Both inflate overloads end in bind,
 * which finds the four children in order and either constructs the binding or throws a
 * NullPointerException naming the first missing ID.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogShopcartPersonalContentItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemPersonalContentContainer;

  @NonNull
  public final ImageView itemPersonalContentImg;

  @NonNull
  public final ImageView itemPersonalContentTag;

  @NonNull
  public final TextView itemPersonalContentTv;

  private DialogShopcartPersonalContentItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemPersonalContentContainer,
      @NonNull ImageView itemPersonalContentImg, @NonNull ImageView itemPersonalContentTag,
      @NonNull TextView itemPersonalContentTv) {
    this.rootView = rootView;
    this.itemPersonalContentContainer = itemPersonalContentContainer;
    this.itemPersonalContentImg = itemPersonalContentImg;
    this.itemPersonalContentTag = itemPersonalContentTag;
    this.itemPersonalContentTv = itemPersonalContentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent drops the root's layout_* attributes, since there is no container
   * to build layout params from.
   */
  @NonNull
  public static DialogShopcartPersonalContentItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopcartPersonalContentItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate hands back this item's root for bind; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_shopcart_personal_content_item_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopcartPersonalContentItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_personal_content_container;
      // findChildViewById searches only below rootView, so this container must be a descendant,
      // not the root; a view with the ID but another class throws ClassCastException on
      // assignment.
      RelativeLayout itemPersonalContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonalContentContainer == null) {
        break missingId;
      }

      id = R.id.item_personal_content_img;
      ImageView itemPersonalContentImg = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonalContentImg == null) {
        break missingId;
      }

      id = R.id.item_personal_content_tag;
      ImageView itemPersonalContentTag = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonalContentTag == null) {
        break missingId;
      }

      id = R.id.item_personal_content_tv;
      TextView itemPersonalContentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonalContentTv == null) {
        break missingId;
      }

      // Reached once all four lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new DialogShopcartPersonalContentItemLayoutBinding((LinearLayout) rootView,
          itemPersonalContentContainer, itemPersonalContentImg, itemPersonalContentTag,
          itemPersonalContentTv);
    }
    // Only a break reaches here; e.g. if the container and image exist but
    // item_personal_content_tag does not, that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
