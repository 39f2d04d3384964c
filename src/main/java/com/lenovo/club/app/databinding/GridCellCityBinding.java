/*
 * Binds the grid_cell_city layout, whose root is itself a single TextView. Because of that, bind
 * does no child lookup, and city and getRoot return the same view. bind throws a
 * NullPointerException tagged rootView when given null. A root of any other type fails the cast
 * with ClassCastException.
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

public final class GridCellCityBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView city;

  private GridCellCityBinding(@NonNull TextView rootView, @NonNull TextView city) {
    this.rootView = rootView;
    this.city = city;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridCellCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridCellCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_cell_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridCellCityBinding bind(@NonNull View rootView) {
    // Checked explicitly because, with no ID lookup, nothing else would reject a null root before
    // the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object is stored twice, once as the root and once as city.
    TextView city = (TextView) rootView;
    return new GridCellCityBinding((TextView) rootView, city);
  }
}
