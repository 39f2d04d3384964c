/*
 * Binds shopcart_invalid_item_layout, a LinearLayout root with one required child LinearLayout,
 * shopcartInvalidItemContainer. The inflate overloads create the view and pass it to bind, which
 * finds that child by id or throws an exception naming it.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ShopcartInvalidItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by id, distinct from the root, so views added to it sit one level below
   * rootView.
   */
  @NonNull
  public final LinearLayout shopcartInvalidItemContainer;

  private ShopcartInvalidItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout shopcartInvalidItemContainer) {
    this.rootView = rootView;
    this.shopcartInvalidItemContainer = shopcartInvalidItemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopcartInvalidItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopcartInvalidItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the root returned is the inflated LinearLayout that bind
    // expects.
    View root = inflater.inflate(R.layout.shopcart_invalid_item_layout, parent, false);
    // attachToParent true with a null parent fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopcartInvalidItemLayoutBinding bind(@NonNull View rootView) {
    // The lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // With a single lookup, a failed search always reports the resource name of
      // R.id.shopcart_invalid_item_container.
      id = R.id.shopcart_invalid_item_container;
      LinearLayout shopcartInvalidItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopcartInvalidItemContainer == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, separate from the child container; another root
      // type fails this cast.
      return new ShopcartInvalidItemLayoutBinding((LinearLayout) rootView,
          shopcartInvalidItemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
