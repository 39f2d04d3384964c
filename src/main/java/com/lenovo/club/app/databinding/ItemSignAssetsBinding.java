/*
 * Binds the item_sign_assets layout: a LinearLayout root holding an ImageView, two
 * RelativeLayouts, two TextViews and a plain View. inflate always hands its result to bind, and
 * bind can also wrap a root that was inflated elsewhere. bind checks the six children in order and
 * throws on the first one missing, so every field of a returned instance is non-null. The
 * linAssets field is not a child but the root itself.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemSignAssetsBinding implements ViewBinding {
  /**
   * Same object as linAssets; exposed through getRoot().
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView imgMore;

  @NonNull public final LinearLayout linAssets;

  @NonNull public final RelativeLayout rlAssets;

  @NonNull public final RelativeLayout rlTitle;

  @NonNull public final TextView tvNum;

  @NonNull public final TextView tvTitle;

  @NonNull public final View viewEdge;

  private ItemSignAssetsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMore,
      @NonNull LinearLayout linAssets, @NonNull RelativeLayout rlAssets,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvNum, @NonNull TextView tvTitle,
      @NonNull View viewEdge) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.linAssets = linAssets;
    this.rlAssets = rlAssets;
    this.rlTitle = rlTitle;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.viewEdge = viewEdge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflation from attaching the view; addView below does that instead,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sign_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignAssetsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // id is updated before every lookup so that, after a break, it still holds the failing id. A
    // root missing both rl_title and tv_num is reported as missing rl_title, because that lookup
    // comes first.
    missingId: {
      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      // linAssets is the root view, cast rather than searched for, so it and getRoot() return the
      // same object; the cast throws ClassCastException for a root that is not a LinearLayout.
      LinearLayout linAssets = (LinearLayout) rootView;

      id = R.id.rl_assets;
      RelativeLayout rlAssets = ViewBindings.findChildViewById(rootView, id);
      if (rlAssets == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_edge;
      // Typed as plain View, so any view class carrying this id satisfies the lookup.
      View viewEdge = ViewBindings.findChildViewById(rootView, id);
      if (viewEdge == null) {
        break missingId;
      }

      return new ItemSignAssetsBinding((LinearLayout) rootView, imgMore, linAssets, rlAssets,
          rlTitle, tvNum, tvTitle, viewEdge);
    }
    // Converts the id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
