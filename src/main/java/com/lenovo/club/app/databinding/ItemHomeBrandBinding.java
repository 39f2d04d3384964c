/*
 * Binds the item_home_brand layout, whose root is itself the only view exposed, so bind makes no
 * id lookups.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;

public final class ItemHomeBrandBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, because bind passes the single cast root as both constructor
   * arguments.
   */
  @NonNull
  public final TextView tvHomeBrand;

  private ItemHomeBrandBinding(@NonNull TextView rootView, @NonNull TextView tvHomeBrand) {
    this.rootView = rootView;
    this.tvHomeBrand = tvHomeBrand;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBrandBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message rootView instead of a
    // failure at the cast below. A root that is not a TextView throws ClassCastException on that
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvHomeBrand = (TextView) rootView;

    return new ItemHomeBrandBinding((TextView) rootView, tvHomeBrand);
  }
}
