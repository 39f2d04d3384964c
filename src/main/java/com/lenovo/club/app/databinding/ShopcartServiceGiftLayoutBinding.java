/*
 * Binds the shopcart_service_gift_layout tree: a LinearLayout root with a MyListView, two nested
 * LinearLayouts and a TextView. Callers get a binding through inflate, which creates the tree from
 * the layout resource, or through bind on a tree they already hold. In both cases bind must find
 * all four children before a binding exists. The fields are final, so they keep pointing at the
 * views found at bind time.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.MyListView;

public final class ShopcartServiceGiftLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MyListView, so the view carrying this id must be that class or a subclass; otherwise
   * the assignment from the generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final MyListView availableServiceGiftLv;

  @NonNull
  public final LinearLayout availableSeviceGiftLayout;

  @NonNull
  public final LinearLayout availableSeviceLayout;

  @NonNull
  public final TextView shopcartServiceGiftTv;

  private ShopcartServiceGiftLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView availableServiceGiftLv,
      @NonNull LinearLayout availableSeviceGiftLayout, @NonNull LinearLayout availableSeviceLayout,
      @NonNull TextView shopcartServiceGiftTv) {
    this.rootView = rootView;
    this.availableServiceGiftLv = availableServiceGiftLv;
    this.availableSeviceGiftLayout = availableSeviceGiftLayout;
    this.availableSeviceLayout = availableSeviceLayout;
    this.shopcartServiceGiftTv = shopcartServiceGiftTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopcartServiceGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopcartServiceGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shopcart_service_gift_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopcartServiceGiftLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup, and the code after the block turns that id into the
    // error message.
    missingId: {
      id = R.id.available_service_gift_lv;
      MyListView availableServiceGiftLv = ViewBindings.findChildViewById(rootView, id);
      if (availableServiceGiftLv == null) {
        break missingId;
      }

      id = R.id.available_sevice_gift_layout;
      LinearLayout availableSeviceGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableSeviceGiftLayout == null) {
        break missingId;
      }

      id = R.id.available_sevice_layout;
      LinearLayout availableSeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableSeviceLayout == null) {
        break missingId;
      }

      id = R.id.shopcart_service_gift_tv;
      TextView shopcartServiceGiftTv = ViewBindings.findChildViewById(rootView, id);
      if (shopcartServiceGiftTv == null) {
        break missingId;
      }

      return new ShopcartServiceGiftLayoutBinding((LinearLayout) rootView, availableServiceGiftLv,
          availableSeviceGiftLayout, availableSeviceLayout, shopcartServiceGiftTv);
    }
    // For example, if available_sevice_layout is missing, the first two lookups pass, id stays at
    // R.id.available_sevice_layout, and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
