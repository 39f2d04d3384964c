/*
 * Wraps the shopcart_personalization_layout view tree so callers get typed references to its nine
 * child views instead of repeated lookups. Either inflate overload creates the tree and hands it
 * to bind, or a caller that already holds an inflated tree calls bind directly. bind resolves
 * every required child, and the object is built only once all of them are found. The references
 * are final and fixed at construction, so they keep pointing at the views present at bind time.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.shopcart.CornerImageView;

public final class ShopcartPersonalizationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout shopcartPersonalA;

  @NonNull
  public final TextView shopcartPersonalACode;

  @NonNull
  public final TextView shopcartPersonalACount;

  @NonNull
  public final TextView shopcartPersonalAPrice;

  @NonNull
  public final RelativeLayout shopcartPersonalC;

  @NonNull
  public final TextView shopcartPersonalCCount;

  @NonNull
  public final TextView shopcartPersonalCPrice;

  @NonNull
  public final CornerImageView shopcartPersonalImg;

  @NonNull
  public final TextView shopcartPersonalTitle;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ShopcartPersonalizationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout shopcartPersonalA, @NonNull TextView shopcartPersonalACode,
      @NonNull TextView shopcartPersonalACount, @NonNull TextView shopcartPersonalAPrice,
      @NonNull RelativeLayout shopcartPersonalC, @NonNull TextView shopcartPersonalCCount,
      @NonNull TextView shopcartPersonalCPrice, @NonNull CornerImageView shopcartPersonalImg,
      @NonNull TextView shopcartPersonalTitle) {
    this.rootView = rootView;
    this.shopcartPersonalA = shopcartPersonalA;
    this.shopcartPersonalACode = shopcartPersonalACode;
    this.shopcartPersonalACount = shopcartPersonalACount;
    this.shopcartPersonalAPrice = shopcartPersonalAPrice;
    this.shopcartPersonalC = shopcartPersonalC;
    this.shopcartPersonalCCount = shopcartPersonalCCount;
    this.shopcartPersonalCPrice = shopcartPersonalCPrice;
    this.shopcartPersonalImg = shopcartPersonalImg;
    this.shopcartPersonalTitle = shopcartPersonalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopcartPersonalizationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopcartPersonalizationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root, but attachment is forced off
    // so the returned view is the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.shopcart_personalization_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case needs a non-null parent; a null parent
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopcartPersonalizationLayoutBinding bind(@NonNull View rootView) {
    // Each step assigns this before searching, so after a break it holds the id of the first view
    // that was not found.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the throw, so
    // the method either returns a fully populated binding or throws.
    missingId: {
      id = R.id.shopcart_personal_a;
      // findChildViewById searches only the views below rootView and returns null when none has
      // this id.
      RelativeLayout shopcartPersonalA = ViewBindings.findChildViewById(rootView, id);
      if (shopcartPersonalA == null) {
        break missingId;
      }

      id = R.id.shopcart_personal_a_code;
      TextView shopcartPersonalACode = ViewBindings.findChildViewById(rootView, id);
      if (shopcartPersonalACode == null) {
        break missingId;
      }

      id = R.id.shopcart_personal_a_count;
      TextView shopcartPersonalACount = ViewBindings.findChildViewById(rootView, id);
      if (shopcartPersonalACount == null) {
        break missingId;
      }

      id = R.id.shopcart_personal_a_price;
      TextView shopcartPersonalAPrice = ViewBindings.findChildViewById(rootView, id);
      if (shopcartPersonalAPrice == null) {
        break missingId;
      }

      id = R.id.shopcart_personal_c;
      RelativeLayout shopcartPersonalC = ViewBindings.findChildViewById(rootView, id);
      if (shopcartPersonalC == null) {
        break missingId;
      }

      id = R.id.shopcart_personal_c_count;
      TextView shopcartPersonalCCount = ViewBindings.findChildViewById(rootView, id);
      if (shopcartPersonalCCount == null) {
        break missingId;
      }

      id = R.id.shopcart_personal_c_price;
      TextView shopcartPersonalCPrice = ViewBindings.findChildViewById(rootView, id);
      if (shopcartPersonalCPrice == null) {
        break missingId;
      }

      id = R.id.shopcart_personal_img;
      CornerImageView shopcartPersonalImg = ViewBindings.findChildViewById(rootView, id);
      if (shopcartPersonalImg == null) {
        break missingId;
      }

      id = R.id.shopcart_personal_title;
      TextView shopcartPersonalTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopcartPersonalTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ShopcartPersonalizationLayoutBinding((LinearLayout) rootView, shopcartPersonalA,
          shopcartPersonalACode, shopcartPersonalACount, shopcartPersonalAPrice,
          shopcartPersonalC, shopcartPersonalCCount, shopcartPersonalCPrice, shopcartPersonalImg,
          shopcartPersonalTitle);
    }
    // getResourceName gives the full package:type/entry name. For example, if shopcart_personal_c
    // is absent, the four A lookups pass and the message ends in ":id/shopcart_personal_c".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
