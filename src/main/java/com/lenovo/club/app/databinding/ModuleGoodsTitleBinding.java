/*
 * Wraps the module_goods_title layout, whose root is an ExpandableTextViewGroup with no child
 * views bound. inflate builds the layout with an optional parent for layout params and passes it
 * to bind. bind checks the root for null and casts it into both fields.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.goods.module.view.ExpandableTextViewGroup;

public final class ModuleGoodsTitleBinding implements ViewBinding {
  @NonNull
  private final ExpandableTextViewGroup rootView;

  /**
   * Same object as rootView, so changes through either field act on one view.
   */
  @NonNull
  public final ExpandableTextViewGroup eptvGoodsTitle;

  private ModuleGoodsTitleBinding(@NonNull ExpandableTextViewGroup rootView,
      @NonNull ExpandableTextViewGroup eptvGoodsTitle) {
    this.rootView = rootView;
    this.eptvGoodsTitle = eptvGoodsTitle;
  }

  @Override
  @NonNull
  public ExpandableTextViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGoodsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGoodsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_goods_title, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGoodsTitleBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A root of any other type fails at the cast
    // below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ExpandableTextViewGroup eptvGoodsTitle = (ExpandableTextViewGroup) rootView;

    return new ModuleGoodsTitleBinding((ExpandableTextViewGroup) rootView, eptvGoodsTitle);
  }
}
