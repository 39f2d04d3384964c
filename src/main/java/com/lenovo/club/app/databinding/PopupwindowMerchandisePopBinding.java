/*
 * Wraps the popupwindow_merchandise_pop layout, whose root is itself a CurrentExplainLayout, as
 * typed view fields. inflate builds the tree and hands it to bind, which casts the root first,
 * then looks up six children in order and throws an exception naming the first one it cannot find.
 * The root is stored twice, as the private rootView returned by getRoot and as the public ceRoot
 * field, and both are the same object.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.live.merchandise.CurrentExplainLayout;

public final class PopupwindowMerchandisePopBinding implements ViewBinding {
  @NonNull
  private final CurrentExplainLayout rootView;

  @NonNull
  public final CurrentExplainLayout ceRoot;

  @NonNull
  public final ImageView ivBottomArrow;

  @NonNull
  public final ImageView ivIconTopLeft;

  @NonNull
  public final ImageView ivImgMerchandise;

  @NonNull
  public final TextView tvCurrentExplain;

  @NonNull
  public final TextView tvMerchandiseName;

  @NonNull
  public final TextView tvMerchandisePrice;

  private PopupwindowMerchandisePopBinding(@NonNull CurrentExplainLayout rootView,
      @NonNull CurrentExplainLayout ceRoot, @NonNull ImageView ivBottomArrow,
      @NonNull ImageView ivIconTopLeft, @NonNull ImageView ivImgMerchandise,
      @NonNull TextView tvCurrentExplain, @NonNull TextView tvMerchandiseName,
      @NonNull TextView tvMerchandisePrice) {
    this.rootView = rootView;
    this.ceRoot = ceRoot;
    this.ivBottomArrow = ivBottomArrow;
    this.ivIconTopLeft = ivIconTopLeft;
    this.ivImgMerchandise = ivImgMerchandise;
    this.tvCurrentExplain = tvCurrentExplain;
    this.tvMerchandiseName = tvMerchandiseName;
    this.tvMerchandisePrice = tvMerchandisePrice;
  }

  @Override
  @NonNull
  public CurrentExplainLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowMerchandisePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowMerchandisePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated view, not the parent, is returned; the parent only
    // supplies LayoutParams, and attaching happens below.
    View root = inflater.inflate(R.layout.popupwindow_merchandise_pop, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowMerchandisePopBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is taken by a cast, not a lookup, because findChildViewById does not match the
      // root itself; a root of the wrong type fails here with ClassCastException before any child
      // is checked.
      CurrentExplainLayout ceRoot = (CurrentExplainLayout) rootView;

      id = R.id.iv_bottom_arrow;
      ImageView ivBottomArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon_top_left;
      ImageView ivIconTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTopLeft == null) {
        break missingId;
      }

      id = R.id.iv_img_merchandise;
      ImageView ivImgMerchandise = ViewBindings.findChildViewById(rootView, id);
      if (ivImgMerchandise == null) {
        break missingId;
      }

      id = R.id.tv_current_explain;
      TextView tvCurrentExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentExplain == null) {
        break missingId;
      }

      id = R.id.tv_merchandise_name;
      TextView tvMerchandiseName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchandiseName == null) {
        break missingId;
      }

      id = R.id.tv_merchandise_price;
      TextView tvMerchandisePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchandisePrice == null) {
        break missingId;
      }

      // Casts the same root again, so rootView and ceRoot end up as one object.
      return new PopupwindowMerchandisePopBinding((CurrentExplainLayout) rootView, ceRoot,
          ivBottomArrow, ivIconTopLeft, ivImgMerchandise, tvCurrentExplain, tvMerchandiseName,
          tvMerchandisePrice);
    }
    // id still holds the lookup that failed, so the message names that view; for example, if
    // tv_merchandise_name is missing, it is named and tv_merchandise_price is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
