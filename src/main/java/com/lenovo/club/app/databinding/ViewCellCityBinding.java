/*
 * Binds a city section: a LinearLayout root with a cityTitle text view and the gridCity
 * MyGridView. inflate builds the section and attaches it to parent only when asked. bind collects
 * both children into a holder of final fields, and a missing child ends binding with a
 * NullPointerException naming its id.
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
import com.lenovo.club.app.widget.MyGridView;

public final class ViewCellCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityTitle;

  @NonNull
  public final MyGridView gridCity;

  private ViewCellCityBinding(@NonNull LinearLayout rootView, @NonNull TextView cityTitle,
      @NonNull MyGridView gridCity) {
    this.rootView = rootView;
    this.cityTitle = cityTitle;
    this.gridCity = gridCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCellCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCellCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind gets the section root rather than parent; a null
    // parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_cell_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCellCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.city_title;
      TextView cityTitle = ViewBindings.findChildViewById(rootView, id);
      if (cityTitle == null) {
        break missingId;
      }

      id = R.id.grid_city;
      MyGridView gridCity = ViewBindings.findChildViewById(rootView, id);
      if (gridCity == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException after both lookups succeed.
      return new ViewCellCityBinding((LinearLayout) rootView, cityTitle, gridCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
