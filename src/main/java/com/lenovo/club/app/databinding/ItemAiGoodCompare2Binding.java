/*
 * Binds the item_ai_good_compare2 layout, exposing the same six child names and types as
 * ItemAiGoodCompare1Binding but inflating a different layout resource. Either inflate overload
 * delegates to bind once the view exists. bind checks each id in turn, throws NullPointerException
 * for the first that cannot be found, and otherwise wraps the root and children in one object. Its
 * fields are final and non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class ItemAiGoodCompare2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ImageView ivCombineSameTypeCheck;

  @NonNull
  public final ImageView ivHideSameTypeCheck;

  @NonNull
  public final RecyclerView rvConfigList;

  @NonNull
  public final RecyclerView rvLeftTitle;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private ItemAiGoodCompare2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView content, @NonNull EmptyLayout errorLayout, @NonNull ImageView ivCombineSameTypeCheck, @NonNull ImageView ivHideSameTypeCheck, @NonNull RecyclerView rvConfigList, @NonNull RecyclerView rvLeftTitle) {
    this.rootView = rootView;
    this.content = content;
    this.errorLayout = errorLayout;
    this.ivCombineSameTypeCheck = ivCombineSameTypeCheck;
    this.ivHideSameTypeCheck = ivHideSameTypeCheck;
    this.rvConfigList = rvConfigList;
    this.rvLeftTitle = rvLeftTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiGoodCompare2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiGoodCompare2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view and from returning the parent; the
    // parent only shapes layout params here.
    View root = inflater.inflate(R.layout.item_ai_good_compare2, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiGoodCompare2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      // Because the lookup is generic, a view with this id of some other class throws
      // ClassCastException at this assignment instead of reaching the missing-id message.
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.iv_combine_same_type_check;
      ImageView ivCombineSameTypeCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCombineSameTypeCheck == null) {
        break missingId;
      }

      id = R.id.iv_hide_same_type_check;
      ImageView ivHideSameTypeCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivHideSameTypeCheck == null) {
        break missingId;
      }

      id = R.id.rv_config_list;
      RecyclerView rvConfigList = ViewBindings.findChildViewById(rootView, id);
      if (rvConfigList == null) {
        break missingId;
      }

      id = R.id.rv_left_title;
      RecyclerView rvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvLeftTitle == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout and throws ClassCastException if it is another
      // kind of view.
      return new ItemAiGoodCompare2Binding((ConstraintLayout) rootView, content, errorLayout, ivCombineSameTypeCheck, ivHideSameTypeCheck, rvConfigList, rvLeftTitle);
    }
    // Only reachable via a break, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
