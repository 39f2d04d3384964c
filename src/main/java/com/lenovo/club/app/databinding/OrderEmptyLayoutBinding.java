/*
 * Wraps the order_empty_layout resource, a RelativeLayout root with a button-like text view, an
 * image view and a tips text view. inflate creates the view tree and hands its root to bind. bind
 * locates the three children by id, in field order, and returns the binding, or throws naming the
 * first one it could not find.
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

public final class OrderEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView orderEmptyBtn;

  @NonNull
  public final ImageView orderEmptyImg;

  @NonNull
  public final TextView orderEmptyTips;

  private OrderEmptyLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView orderEmptyBtn,
      @NonNull ImageView orderEmptyImg, @NonNull TextView orderEmptyTips) {
    this.rootView = rootView;
    this.orderEmptyBtn = orderEmptyBtn;
    this.orderEmptyImg = orderEmptyImg;
    this.orderEmptyTips = orderEmptyTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the caller owns placing
    // getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned root is the layout's own. Attaching, when
    // requested, is done by addView on a parent that must not be null.
    View root = inflater.inflate(R.layout.order_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEmptyLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports its id below.
    int id;
    // The order of checks decides which id is reported. With order_empty_btn absent, the first
    // check breaks at once, and order_empty_img and order_empty_tips are never searched.
    missingId: {
      id = R.id.order_empty_btn;
      TextView orderEmptyBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderEmptyBtn == null) {
        break missingId;
      }

      id = R.id.order_empty_img;
      ImageView orderEmptyImg = ViewBindings.findChildViewById(rootView, id);
      if (orderEmptyImg == null) {
        break missingId;
      }

      id = R.id.order_empty_tips;
      TextView orderEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (orderEmptyTips == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new OrderEmptyLayoutBinding((RelativeLayout) rootView, orderEmptyBtn, orderEmptyImg,
          orderEmptyTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
