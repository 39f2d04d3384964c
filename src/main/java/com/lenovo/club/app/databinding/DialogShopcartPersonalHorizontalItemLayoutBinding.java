/*
 * Holds typed references to the horizontal personal-column item layout: a RelativeLayout root with
 * a tag View and a TextView. Both inflate methods end in bind, and an already inflated root can
 * also be passed to bind directly. bind finds each child by id and is the only place an instance
 * is built. A layout lacking either child makes bind throw rather than return a partly filled
 * object.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogShopcartPersonalHorizontalItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View itemPersonalColumnTag;

  @NonNull
  public final TextView itemPersonalColumnTv;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null.
   */
  private DialogShopcartPersonalHorizontalItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View itemPersonalColumnTag, @NonNull TextView itemPersonalColumnTv) {
    this.rootView = rootView;
    this.itemPersonalColumnTag = itemPersonalColumnTag;
    this.itemPersonalColumnTv = itemPersonalColumnTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShopcartPersonalHorizontalItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShopcartPersonalHorizontalItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout parameters, while false leaves
    // attaching to the next lines. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_shopcart_personal_horizontal_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShopcartPersonalHorizontalItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_personal_column_tag;
      View itemPersonalColumnTag = ViewBindings.findChildViewById(rootView, id);
      // The first null lookup ends the block, so only that id is reported even if the later view
      // is also missing.
      if (itemPersonalColumnTag == null) {
        break missingId;
      }

      id = R.id.item_personal_column_tv;
      TextView itemPersonalColumnTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPersonalColumnTv == null) {
        break missingId;
      }

      return new DialogShopcartPersonalHorizontalItemLayoutBinding((RelativeLayout) rootView,
          itemPersonalColumnTag, itemPersonalColumnTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
