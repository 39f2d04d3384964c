/*
 * Binds the item_recommend_plate layout, whose root is a RelativeLayout, to five named children: a
 * content layout, an AnyCornerImageView and three TextViews. inflate builds the tree and defers to
 * bind, which looks each child up by id in declaration order. bind either returns a fully
 * populated instance or throws, naming the first id it could not find.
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
import com.lenovo.club.app.widget.AnyCornerImageView;

public final class ItemRecommendPlateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemContentLayout;

  @NonNull
  public final AnyCornerImageView ivItemPlatePic;

  @NonNull
  public final TextView tvItemFocus;

  @NonNull
  public final TextView tvItemForumDesc;

  @NonNull
  public final TextView tvItemForumName;

  /**
   * Only bind calls this, after checking that each of the five children exists.
   */
  private ItemRecommendPlateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemContentLayout, @NonNull AnyCornerImageView ivItemPlatePic,
      @NonNull TextView tvItemFocus, @NonNull TextView tvItemForumDesc,
      @NonNull TextView tvItemForumName) {
    this.rootView = rootView;
    this.itemContentLayout = itemContentLayout;
    this.ivItemPlatePic = ivItemPlatePic;
    this.tvItemFocus = tvItemFocus;
    this.tvItemForumDesc = tvItemForumDesc;
    this.tvItemForumName = tvItemForumName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendPlateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is not attached and root layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. It is added explicitly below only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_recommend_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendPlateBinding bind(@NonNull View rootView) {
    // Records each id before it is tried, so the throw after the block can report exactly which
    // lookup failed.
    int id;
    missingId: {
      // Lookup order matters only for the error: if several children are missing, the first one in
      // this sequence is named.
      id = R.id.item_content_layout;
      RelativeLayout itemContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContentLayout == null) {
        break missingId;
      }

      id = R.id.iv_item_plate_pic;
      AnyCornerImageView ivItemPlatePic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPlatePic == null) {
        break missingId;
      }

      id = R.id.tv_item_focus;
      TextView tvItemFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFocus == null) {
        break missingId;
      }

      id = R.id.tv_item_forum_desc;
      TextView tvItemForumDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemForumDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_forum_name;
      TextView tvItemForumName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemForumName == null) {
        break missingId;
      }

      // Casting to RelativeLayout assumes the layout's root is one; any other root type throws
      // ClassCastException here.
      return new ItemRecommendPlateBinding((RelativeLayout) rootView, itemContentLayout,
          ivItemPlatePic, tvItemFocus, tvItemForumDesc, tvItemForumName);
    }
    // getResourceName gives the full resource name of the failed id, for example one ending in
    // id/tv_item_focus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
