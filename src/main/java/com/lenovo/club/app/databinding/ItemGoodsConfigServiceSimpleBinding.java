/*
 * Binds the item_goods_config_service_simple layout, whose root is a ConstraintLayout with a
 * GoodsConfigTagViewGroup and three TextViews. inflate creates the view tree, optionally adds it
 * to a parent, and then defers to bind. bind finds the four children by id in a fixed order. It
 * returns an instance whose fields are all non-null, or it throws with the first missing id's
 * resource name.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.goods.widget.GoodsConfigTagViewGroup;

public final class ItemGoodsConfigServiceSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoodsConfigTagViewGroup gvTagGroup;

  @NonNull
  public final TextView ivItemSecondSubContent1;

  @NonNull
  public final TextView ivItemSecondSubContent2;

  @NonNull
  public final TextView ivItemSecondTitle;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private ItemGoodsConfigServiceSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoodsConfigTagViewGroup gvTagGroup, @NonNull TextView ivItemSecondSubContent1,
      @NonNull TextView ivItemSecondSubContent2, @NonNull TextView ivItemSecondTitle) {
    this.rootView = rootView;
    this.gvTagGroup = gvTagGroup;
    this.ivItemSecondSubContent1 = ivItemSecondSubContent1;
    this.ivItemSecondSubContent2 = ivItemSecondSubContent2;
    this.ivItemSecondTitle = ivItemSecondTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsConfigServiceSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are ignored and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsConfigServiceSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. Attaching here would return the
    // parent instead.
    View root = inflater.inflate(R.layout.item_goods_config_service_simple, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsConfigServiceSimpleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    // The gv_tag_group lookup runs first, so it is the one reported when every child is absent.
    missingId: {
      id = R.id.gv_tag_group;
      GoodsConfigTagViewGroup gvTagGroup = ViewBindings.findChildViewById(rootView, id);
      if (gvTagGroup == null) {
        break missingId;
      }

      id = R.id.iv_item_second_sub_content_1;
      TextView ivItemSecondSubContent1 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSecondSubContent1 == null) {
        break missingId;
      }

      id = R.id.iv_item_second_sub_content_2;
      TextView ivItemSecondSubContent2 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSecondSubContent2 == null) {
        break missingId;
      }

      id = R.id.iv_item_second_title;
      TextView ivItemSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSecondTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemGoodsConfigServiceSimpleBinding((ConstraintLayout) rootView, gvTagGroup,
          ivItemSecondSubContent1, ivItemSecondSubContent2, ivItemSecondTitle);
    }
    // For example, with the gv_tag_group and iv_item_second_sub_content_1 ids present but
    // iv_item_second_sub_content_2 missing, this names iv_item_second_sub_content_2, and
    // iv_item_second_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
