/*
 * Binds the activity_address_choose_map layout's search field, arrow icon, bottom container, Baidu
 * MapView, address RecyclerView and current-city text to typed fields under a ConstraintLayout
 * root. One field, main, is not found by id but is the root itself. Both inflate overloads go
 * through bind, which either fills every field or throws, naming the first missing id in lookup
 * order.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.lenovo.club.app.R;

public final class ActivityAddressChooseMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivArrow;

  /**
   * This field refers to the same object as rootView; bind assigns it from the root, not from an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MapView map;

  @NonNull
  public final RecyclerView rvAddressList;

  @NonNull
  public final TextView tvCurrentCity;

  private ActivityAddressChooseMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull EditText etSearch, @NonNull ImageView ivArrow,
      @NonNull ConstraintLayout main, @NonNull MapView map, @NonNull RecyclerView rvAddressList,
      @NonNull TextView tvCurrentCity) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.etSearch = etSearch;
    this.ivArrow = ivArrow;
    this.main = main;
    this.map = map;
    this.rvAddressList = rvAddressList;
    this.tvCurrentCity = tvCurrentCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressChooseMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressChooseMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attach false so that bind receives the layout root rather than the
    // parent. Attaching is done afterwards by addView, which throws if the parent is null.
    View root = inflater.inflate(R.layout.activity_address_choose_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressChooseMapBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; after a break it names the missing child in the message.
    int id;
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // This step cannot break, because no lookup is involved. A root that is not a
      // ConstraintLayout throws ClassCastException here, before map, rv_address_list and
      // tv_current_city are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rv_address_list;
      RecyclerView rvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressList == null) {
        break missingId;
      }

      id = R.id.tv_current_city;
      TextView tvCurrentCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCity == null) {
        break missingId;
      }

      // main and the root argument are the same object, passed twice; getRoot() and main therefore
      // return one view.
      return new ActivityAddressChooseMapBinding((ConstraintLayout) rootView, bottom, etSearch,
          ivArrow, main, map, rvAddressList, tvCurrentCity);
    }
    // Only the break path reaches this line. For example, if map is absent, id still holds
    // R.id.map, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
