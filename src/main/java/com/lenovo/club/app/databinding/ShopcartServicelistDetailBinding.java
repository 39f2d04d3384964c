/*
 * Binds the shopcart_servicelist_detail tree, giving typed references to a plain View, a
 * MyListView, a RelativeLayout and two text views under a LinearLayout root. inflate builds the
 * tree and delegates to bind. bind checks the five children in a fixed order and builds the
 * binding only if all of them exist; otherwise it throws, naming the first id it could not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.MyListView;

public final class ShopcartServicelistDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View customview;

  @NonNull
  public final MyListView shopcartDailogItemLv;

  @NonNull
  public final RelativeLayout shopcartServicelistDetailLayout;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  private ShopcartServicelistDetailBinding(@NonNull LinearLayout rootView,
      @NonNull View customview, @NonNull MyListView shopcartDailogItemLv,
      @NonNull RelativeLayout shopcartServicelistDetailLayout, @NonNull TextView textView10,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.customview = customview;
    this.shopcartDailogItemLv = shopcartDailogItemLv;
    this.shopcartServicelistDetailLayout = shopcartServicelistDetailLayout;
    this.textView10 = textView10;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopcartServicelistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopcartServicelistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params, while false stops the
    // inflater from attaching it, so the root is what gets bound.
    View root = inflater.inflate(R.layout.shopcart_servicelist_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopcartServicelistDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every step writes id before it searches, which keeps id accurate for the error built after
      // the block.
      id = R.id.customview;
      View customview = ViewBindings.findChildViewById(rootView, id);
      if (customview == null) {
        break missingId;
      }

      id = R.id.shopcart_dailog_item_lv;
      MyListView shopcartDailogItemLv = ViewBindings.findChildViewById(rootView, id);
      if (shopcartDailogItemLv == null) {
        break missingId;
      }

      id = R.id.shopcart_servicelist_detail_layout;
      RelativeLayout shopcartServicelistDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (shopcartServicelistDetailLayout == null) {
        break missingId;
      }

      // Uses the same textView10 and textView9 ids as the gift item layout; each lookup stays
      // within this rootView's descendants, so the two layouts do not interfere.
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the root must be a LinearLayout or
      // the cast throws.
      return new ShopcartServicelistDetailBinding((LinearLayout) rootView, customview,
          shopcartDailogItemLv, shopcartServicelistDetailLayout, textView10, textView9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
