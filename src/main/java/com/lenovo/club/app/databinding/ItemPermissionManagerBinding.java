/*
 * Binds the item_permission_manager layout: a LinearLayout root holding a custom ToggleButton and
 * four TextViews, each exposed as a final field. The inflate overloads create the tree and pass it
 * to bind. bind resolves the five children in a fixed order (switch, desc, detail desc, settings,
 * title) and throws as soon as one is absent. An instance is built only after every lookup
 * succeeds, and its fields never change afterwards.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.togglebutton.ToggleButton;

public final class ItemPermissionManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton btnSwitch;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDetailDesc;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvTitle;

  private ItemPermissionManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton btnSwitch, @NonNull TextView tvDesc, @NonNull TextView tvDetailDesc,
      @NonNull TextView tvSettings, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.tvDesc = tvDesc;
    this.tvDetailDesc = tvDetailDesc;
    this.tvSettings = tvSettings;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same result as calling the three-argument overload with a null parent and attachToParent
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching is done separately
    // below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_permission_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionManagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The lookup order decides what is reported. For example, if both tv_desc and tv_title are
    // absent, id still holds tv_desc when the block is left, so only tv_desc is named.
    missingId: {
      id = R.id.btn_switch;
      ToggleButton btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_detail_desc;
      TextView tvDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailDesc == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException.
      return new ItemPermissionManagerBinding((LinearLayout) rootView, btnSwitch, tvDesc,
          tvDetailDesc, tvSettings, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
