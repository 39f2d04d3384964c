/*
 * Binds the views of the layout_additional_view layout: a ConstraintLayout root, a thumbnail
 * image, an IconFontTextView and three TextViews. The inflate overloads create the tree and hand
 * its root to bind, which can also wrap a root inflated elsewhere. Unlike the other children, the
 * clRoot field is not looked up by id: it is the root itself. So rootView and clRoot are two names
 * for the same object.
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
import com.lenovo.club.app.page.shopcart.view.IconFontTextView;

public final class LayoutAdditionalViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns both from the one root view;
   * changing one changes the other.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivPicThumb;

  @NonNull
  public final TextView tvAdditionalAmount;

  @NonNull
  public final IconFontTextView tvAdditionalName;

  @NonNull
  public final TextView tvChooseAgain;

  @NonNull
  public final TextView tvInvalidTxt;

  private LayoutAdditionalViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivPicThumb,
      @NonNull TextView tvAdditionalAmount, @NonNull IconFontTextView tvAdditionalName,
      @NonNull TextView tvChooseAgain, @NonNull TextView tvInvalidTxt) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivPicThumb = ivPicThumb;
    this.tvAdditionalAmount = tvAdditionalAmount;
    this.tvAdditionalName = tvAdditionalName;
    this.tvChooseAgain = tvChooseAgain;
    this.tvInvalidTxt = tvInvalidTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdditionalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdditionalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_additional_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdditionalViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once rather than producing the missing-view message; no id check is
      // made for it.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_pic_thumb;
      ImageView ivPicThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivPicThumb == null) {
        break missingId;
      }

      id = R.id.tv_additional_amount;
      TextView tvAdditionalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalAmount == null) {
        break missingId;
      }

      id = R.id.tv_additional_name;
      // The lookup's return type is inferred from this variable, so the view with this id must be
      // an IconFontTextView; a view of another class throws ClassCastException on assignment
      // instead of being reported as missing.
      IconFontTextView tvAdditionalName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalName == null) {
        break missingId;
      }

      id = R.id.tv_choose_again;
      TextView tvChooseAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAgain == null) {
        break missingId;
      }

      id = R.id.tv_invalid_txt;
      TextView tvInvalidTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidTxt == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clRoot, which is why both fields
      // point to one object.
      return new LayoutAdditionalViewBinding((ConstraintLayout) rootView, clRoot, ivPicThumb,
          tvAdditionalAmount, tvAdditionalName, tvChooseAgain, tvInvalidTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
