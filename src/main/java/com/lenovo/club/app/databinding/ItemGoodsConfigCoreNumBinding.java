/*
 * Binds the goods config core num layout, a ConstraintLayout root, to the EditText currentNum, the
 * TextViews minLeft and plusRight, and a title TextView. Only lookup happens here; no listeners or
 * input handling are attached, so reading and changing currentNum is left to the caller. Both
 * inflate overloads end in bind.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemGoodsConfigCoreNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText currentNum;

  @NonNull
  public final TextView ivItemTitle;

  @NonNull
  public final TextView minLeft;

  @NonNull
  public final TextView plusRight;

  private ItemGoodsConfigCoreNumBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText currentNum, @NonNull TextView ivItemTitle, @NonNull TextView minLeft,
      @NonNull TextView plusRight) {
    this.rootView = rootView;
    this.currentNum = currentNum;
    this.ivItemTitle = ivItemTitle;
    this.minLeft = minLeft;
    this.plusRight = plusRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsConfigCoreNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsConfigCoreNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching hands bind the item root. A non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_goods_config_core_num, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsConfigCoreNumBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups go current_num, iv_item_title, min_left, plus_right. If min_left and plus_right are
    // both absent, min_left is reported, because id still holds it at the break.
    missingId: {
      id = R.id.current_num;
      // The assignment casts the found view to EditText. A view with this id of another class
      // therefore ends in ClassCastException, not the missing-view error.
      EditText currentNum = ViewBindings.findChildViewById(rootView, id);
      if (currentNum == null) {
        break missingId;
      }

      id = R.id.iv_item_title;
      TextView ivItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTitle == null) {
        break missingId;
      }

      id = R.id.min_left;
      TextView minLeft = ViewBindings.findChildViewById(rootView, id);
      if (minLeft == null) {
        break missingId;
      }

      id = R.id.plus_right;
      TextView plusRight = ViewBindings.findChildViewById(rootView, id);
      if (plusRight == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ItemGoodsConfigCoreNumBinding((ConstraintLayout) rootView, currentNum, ivItemTitle,
          minLeft, plusRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
