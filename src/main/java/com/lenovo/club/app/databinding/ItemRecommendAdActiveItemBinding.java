/*
 * Binds the recommended ad item layout, a CardView root holding an image and a tips text. inflate
 * produces the tree and passes it to bind. bind resolves the two children by ID and either returns
 * the binding or throws, naming the first ID it could not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemRecommendAdActiveItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAdActive;

  @NonNull
  public final TextView tvTips;

  private ItemRecommendAdActiveItemBinding(@NonNull CardView rootView,
      @NonNull ImageView ivAdActive, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivAdActive = ivAdActive;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendAdActiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendAdActiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done separately below, so
    // a null parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.item_recommend_ad_active_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendAdActiveItemBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each search, leaving the block early keeps the ID of the view
    // that was not found.
    missingId: {
      id = R.id.ivAdActive;
      ImageView ivAdActive = ViewBindings.findChildViewById(rootView, id);
      if (ivAdActive == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // All children exist at this point; the cast fails with ClassCastException if the root is
      // not a CardView.
      return new ItemRecommendAdActiveItemBinding((CardView) rootView, ivAdActive, tvTips);
    }
    // Looks up the resource name of the missing ID so the error names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
