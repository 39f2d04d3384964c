/*
 * Binds the shopcart_available_item layout, exposing two title-bar text views, a MyListView and
 * its text view, and three LinearLayouts through final typed fields. bind finds the seven children
 * by id in a fixed order; if any is absent it stops and throws with that id's resource name,
 * otherwise it passes them all to the private constructor. The inflate overloads only inflate the
 * layout and hand the root to bind.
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

public final class ShopcartAvailableItemBinding implements ViewBinding {
  /**
   * Root given to bind and returned by getRoot; a LinearLayout because bind casts it before
   * construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout availableOptionMealLayout;

  @NonNull
  public final MyListView availableOptionMealLv;

  @NonNull
  public final TextView availableOptionMealTv;

  @NonNull
  public final LinearLayout availableSeviceGiftLayout;

  @NonNull
  public final LinearLayout availableTitleBarLayout;

  @NonNull
  public final TextView availableTitleBarTag;

  @NonNull
  public final TextView availableTitleBarTv;

  /**
   * Only bind calls this, after every lookup has returned a non-null view; the fields stay fixed
   * afterward.
   */
  private ShopcartAvailableItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout availableOptionMealLayout, @NonNull MyListView availableOptionMealLv,
      @NonNull TextView availableOptionMealTv, @NonNull LinearLayout availableSeviceGiftLayout,
      @NonNull LinearLayout availableTitleBarLayout, @NonNull TextView availableTitleBarTag,
      @NonNull TextView availableTitleBarTv) {
    this.rootView = rootView;
    this.availableOptionMealLayout = availableOptionMealLayout;
    this.availableOptionMealLv = availableOptionMealLv;
    this.availableOptionMealTv = availableOptionMealTv;
    this.availableSeviceGiftLayout = availableSeviceGiftLayout;
    this.availableTitleBarLayout = availableTitleBarLayout;
    this.availableTitleBarTag = availableTitleBarTag;
    this.availableTitleBarTv = availableTitleBarTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopcartAvailableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is left detached and without LayoutParams from its own layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopcartAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout's root; the parent, if any, only shapes
    // its LayoutParams until the addView below.
    View root = inflater.inflate(R.layout.shopcart_available_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopcartAvailableItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves this block when a required view is missing; id then names that view.
    int id;
    // Because of the fixed order, when several ids are missing the exception always reports the
    // earliest one, starting with available_option_meal_layout.
    missingId: {
      id = R.id.available_option_meal_layout;
      LinearLayout availableOptionMealLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableOptionMealLayout == null) {
        break missingId;
      }

      id = R.id.available_option_meal_lv;
      // The lookup returns a generic View subtype, so a view with this id that is not a MyListView
      // throws ClassCastException at this assignment instead of taking the null path.
      MyListView availableOptionMealLv = ViewBindings.findChildViewById(rootView, id);
      if (availableOptionMealLv == null) {
        break missingId;
      }

      id = R.id.available_option_meal_tv;
      TextView availableOptionMealTv = ViewBindings.findChildViewById(rootView, id);
      if (availableOptionMealTv == null) {
        break missingId;
      }

      id = R.id.available_sevice_gift_layout;
      LinearLayout availableSeviceGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableSeviceGiftLayout == null) {
        break missingId;
      }

      id = R.id.available_title_bar_layout;
      LinearLayout availableTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.available_title_bar_tag;
      TextView availableTitleBarTag = ViewBindings.findChildViewById(rootView, id);
      if (availableTitleBarTag == null) {
        break missingId;
      }

      id = R.id.available_title_bar_tv;
      TextView availableTitleBarTv = ViewBindings.findChildViewById(rootView, id);
      if (availableTitleBarTv == null) {
        break missingId;
      }

      // Casting a root that is not a LinearLayout throws ClassCastException even though every
      // child was found.
      return new ShopcartAvailableItemBinding((LinearLayout) rootView, availableOptionMealLayout,
          availableOptionMealLv, availableOptionMealTv, availableSeviceGiftLayout,
          availableTitleBarLayout, availableTitleBarTag, availableTitleBarTv);
    }
    // A missing available_title_bar_tv, for example, leaves that id in place and yields a message
    // ending in id/available_title_bar_tv; an id these resources cannot resolve throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
