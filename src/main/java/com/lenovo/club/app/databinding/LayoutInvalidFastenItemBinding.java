/*
 * Binds the layout_invalid_fasten_item layout, whose RelativeLayout root holds two TextViews with
 * ids tv_clear_invalid_goods and tv_invalid_title. inflate builds the views and passes the root to
 * bind. bind fetches both views by id, tv_clear_invalid_goods first, and throws a
 * NullPointerException naming the first one missing. A returned binding has both fields non-null.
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

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class LayoutInvalidFastenItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvClearInvalidGoods;

  @NonNull
  public final TextView tvInvalidTitle;

  private LayoutInvalidFastenItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvClearInvalidGoods, @NonNull TextView tvInvalidTitle) {
    this.rootView = rootView;
    this.tvClearInvalidGoods = tvClearInvalidGoods;
    this.tvInvalidTitle = tvInvalidTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvalidFastenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvalidFastenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root, which bind needs; the parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.layout_invalid_fasten_item, parent, false);
    // When this is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvalidFastenItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks to the throw with id still set to it. If both views are absent, only
    // tv_clear_invalid_goods is reported, because the second lookup never runs.
    missingId: {
      id = R.id.tv_clear_invalid_goods;
      TextView tvClearInvalidGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvClearInvalidGoods == null) {
        break missingId;
      }

      id = R.id.tv_invalid_title;
      TextView tvInvalidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutInvalidFastenItemBinding((RelativeLayout) rootView, tvClearInvalidGoods,
          tvInvalidTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name from getResourceName, for example one ending in
    // id/tv_invalid_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
