/*
 * Binds the layout resource layout_common_main_product_invalid to typed references for its
 * RelativeLayout root, a thumbnail ImageView, an rl_thumb RelativeLayout and five TextViews.
 * Callers either use one of the two inflate overloads, both of which end in bind, or pass an
 * already inflated view straight to bind. bind resolves every child before it constructs the
 * instance, so a returned binding holds non-null references for all seven children, and the
 * private constructor only stores them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * Instances are immutable holders: every view field is final and is set once by the constructor,
 * which only bind calls.
 */
public final class LayoutCommonMainProductInvalidBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it typed as RelativeLayout
   * rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProductThumbInvalid;

  @NonNull
  public final RelativeLayout rlThumb;

  @NonNull
  public final TextView tvInvalidTxt;

  @NonNull
  public final TextView tvLookupSimilarInvalid;

  @NonNull
  public final TextView tvProductPriceInvalid;

  @NonNull
  public final TextView tvProductReminderInvalid;

  @NonNull
  public final TextView tvProductTitleInvalid;

  private LayoutCommonMainProductInvalidBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProductThumbInvalid, @NonNull RelativeLayout rlThumb,
      @NonNull TextView tvInvalidTxt, @NonNull TextView tvLookupSimilarInvalid,
      @NonNull TextView tvProductPriceInvalid, @NonNull TextView tvProductReminderInvalid,
      @NonNull TextView tvProductTitleInvalid) {
    this.rootView = rootView;
    this.ivProductThumbInvalid = ivProductThumbInvalid;
    this.rlThumb = rlThumb;
    this.tvInvalidTxt = tvInvalidTxt;
    this.tvLookupSimilarInvalid = tvLookupSimilarInvalid;
    this.tvProductPriceInvalid = tvProductPriceInvalid;
    this.tvProductReminderInvalid = tvProductReminderInvalid;
    this.tvProductTitleInvalid = tvProductTitleInvalid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonMainProductInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout_ attributes are not turned into
    // LayoutParams and the view is not attached, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonMainProductInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the return value is the layout's own root even when
    // parent is given; parent only supplies matching LayoutParams, and any attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.layout_common_main_product_invalid, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonMainProductInvalidBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break jumps past the return to the throw below, leaving id set to the lookup that failed;
    // the return is reached only when all seven lookups found a view.
    missingId: {
      id = R.id.iv_product_thumb_invalid;
      // findChildViewById searches the root's descendants and returns null when none has this id;
      // a view with this id but of another class fails with ClassCastException at this assignment
      // instead.
      ImageView ivProductThumbInvalid = ViewBindings.findChildViewById(rootView, id);
      if (ivProductThumbInvalid == null) {
        break missingId;
      }

      id = R.id.rl_thumb;
      RelativeLayout rlThumb = ViewBindings.findChildViewById(rootView, id);
      if (rlThumb == null) {
        break missingId;
      }

      id = R.id.tv_invalid_txt;
      TextView tvInvalidTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidTxt == null) {
        break missingId;
      }

      id = R.id.tv_lookup_similar_invalid;
      TextView tvLookupSimilarInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvLookupSimilarInvalid == null) {
        break missingId;
      }

      id = R.id.tv_product_price_invalid;
      TextView tvProductPriceInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPriceInvalid == null) {
        break missingId;
      }

      id = R.id.tv_product_reminder_invalid;
      TextView tvProductReminderInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvProductReminderInvalid == null) {
        break missingId;
      }

      id = R.id.tv_product_title_invalid;
      TextView tvProductTitleInvalid = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitleInvalid == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; passing any other view
      // type to bind throws ClassCastException here, after all lookups have succeeded.
      return new LayoutCommonMainProductInvalidBinding((RelativeLayout) rootView,
          ivProductThumbInvalid, rlThumb, tvInvalidTxt, tvLookupSimilarInvalid,
          tvProductPriceInvalid, tvProductReminderInvalid, tvProductTitleInvalid);
    }
    // Example: if only tv_invalid_txt is absent, the first two lookups succeed, id holds
    // R.id.tv_invalid_txt at the break, and the message ends with its full resource name in
    // package:id/tv_invalid_txt form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
