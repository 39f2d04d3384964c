/*
 * Binds a city list cell: the root LinearLayout, which is also exposed as llItemCity, and two text
 * views, tvLetter and tvName, looked up in that order. inflate creates the cell from its layout
 * and delegates to bind, which throws naming the first missing id instead of returning an
 * incomplete binding.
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

public final class ListCellCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemCity;

  @NonNull
  public final TextView tvLetter;

  @NonNull
  public final TextView tvName;

  private ListCellCityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItemCity,
      @NonNull TextView tvLetter, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llItemCity = llItemCity;
    this.tvLetter = tvLetter;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root without the inflater attaching it, so the cell
    // itself is what gets returned.
    View root = inflater.inflate(R.layout.list_cell_city, parent, false);
    // parent must not be null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    LinearLayout llItemCity = (LinearLayout) rootView;

    // The cast just above runs before any lookup. A root that is not a LinearLayout throws
    // ClassCastException before any missing id is checked, and when the cast succeeds, llItemCity
    // and rootView are the same object.
    int id;
    missingId: {
      id = R.id.tv_letter;
      // id is set first so that a failed check reports this view. If tv_letter is present but
      // tv_name is not, the message names tv_name.
      TextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView goes in twice, once as the private root and once as llItemCity, so getRoot() and
      // llItemCity return the same view.
      return new ListCellCityBinding((LinearLayout) rootView, llItemCity, tvLetter, tvName);
    }
    // Produces the full resource name of the first missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
