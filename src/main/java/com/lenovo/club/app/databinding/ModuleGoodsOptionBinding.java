/*
 * Binds the module_goods_option layout, a RelativeLayout root holding a RecyclerView, two
 * TextViews and an ImageView, to typed public fields. Both inflate overloads end in bind. bind
 * casts the root first and then resolves the four children in order. A returned binding has every
 * field set, and a failed bind throws before any object is built.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ModuleGoodsOptionBinding implements ViewBinding {
  /**
   * Same object as rlOptionView, returned by getRoot with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlOptionView;

  @NonNull
  public final RecyclerView rvSelectOption;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final ImageView tvSelectOptionArrow;

  @NonNull
  public final TextView tvSelectOptionTitle;

  /**
   * Reached only from bind once all four lookups have succeeded.
   */
  private ModuleGoodsOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlOptionView, @NonNull RecyclerView rvSelectOption,
      @NonNull TextView tvSelectCount, @NonNull ImageView tvSelectOptionArrow,
      @NonNull TextView tvSelectOptionTitle) {
    this.rootView = rootView;
    this.rlOptionView = rlOptionView;
    this.rvSelectOption = rvSelectOption;
    this.tvSelectCount = tvSelectCount;
    this.tvSelectOptionArrow = tvSelectOptionArrow;
    this.tvSelectOptionTitle = tvSelectOptionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGoodsOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGoodsOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends layout params even when attachToParent is false; if attachToParent
    // is true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.module_goods_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGoodsOptionBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast comes before every lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when children are missing, and no missing-id message is produced.
      RelativeLayout rlOptionView = (RelativeLayout) rootView;

      id = R.id.rv_select_option;
      RecyclerView rvSelectOption = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectOption == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      // This child is typed as an ImageView in both the field and the lookup, so the view under
      // this id must be an ImageView or a subclass of it.
      id = R.id.tv_select_option_arrow;
      ImageView tvSelectOptionArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectOptionArrow == null) {
        break missingId;
      }

      id = R.id.tv_select_option_title;
      TextView tvSelectOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectOptionTitle == null) {
        break missingId;
      }

      return new ModuleGoodsOptionBinding((RelativeLayout) rootView, rlOptionView, rvSelectOption,
          tvSelectCount, tvSelectOptionArrow, tvSelectOptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
