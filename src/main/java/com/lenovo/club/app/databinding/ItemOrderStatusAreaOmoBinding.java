/*
 * Gives typed access to the eight required views of the order status area omo layout: two image
 * and text view pairs numbered 0 and 1, three more text views and one plain View. The inflate
 * overloads inflate the layout and give its root to bind, which also accepts an externally
 * inflated tree. bind resolves the ids in order and throws naming the first missing one, so a
 * returned holder always has all eight views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemOrderStatusAreaOmoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBtn0;

  @NonNull
  public final ImageView ivBtn1;

  @NonNull
  public final TextView tvBtn0;

  @NonNull
  public final TextView tvBtn1;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTimePeriod;

  /**
   * Held as a plain View; only View members are usable without a cast.
   */
  @NonNull
  public final View vBottomLine;

  private ItemOrderStatusAreaOmoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBtn0, @NonNull ImageView ivBtn1, @NonNull TextView tvBtn0,
      @NonNull TextView tvBtn1, @NonNull TextView tvMainTitle, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTimePeriod, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.ivBtn0 = ivBtn0;
    this.ivBtn1 = ivBtn1;
    this.tvBtn0 = tvBtn0;
    this.tvBtn1 = tvBtn1;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTimePeriod = tvTimePeriod;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument form with a null parent and no attach.
   */
  @NonNull
  public static ItemOrderStatusAreaOmoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderStatusAreaOmoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attachToRoot is false; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_order_status_area_omo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderStatusAreaOmoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup sets id first. If only tv_main_title were missing, the four button lookups pass
    // and the message names tv_main_title.
    missingId: {
      id = R.id.iv_btn_0;
      ImageView ivBtn0 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn0 == null) {
        break missingId;
      }

      id = R.id.iv_btn_1;
      ImageView ivBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn1 == null) {
        break missingId;
      }

      id = R.id.tv_btn_0;
      TextView tvBtn0 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn0 == null) {
        break missingId;
      }

      id = R.id.tv_btn_1;
      TextView tvBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn1 == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_period;
      TextView tvTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePeriod == null) {
        break missingId;
      }

      // The v_bottom_line id is searched only under this rootView, so other layouts using the same
      // id name do not interfere.
      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded; rootView must be a ConstraintLayout.
      return new ItemOrderStatusAreaOmoBinding((ConstraintLayout) rootView, ivBtn0, ivBtn1, tvBtn0,
          tvBtn1, tvMainTitle, tvSubTitle, tvTimePeriod, vBottomLine);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
