/*
 * Wraps an inflated address-edit layout and exposes its children as final fields. The children are
 * four rows (province, city, county and town), each a relative layout holding a tag view and a
 * text view, plus one recycler view. Both inflate methods end in bind. Callers can also call bind
 * directly on a view they inflated from the same layout. Bind looks up all thirteen children by id
 * in a fixed order and either returns a fully populated instance or throws, so no public field is
 * null once an instance exists.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class WarehouseAddressEditLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout. Bind casts it to LinearLayout, so a root of any other type fails
   * with ClassCastException before this constructor is reached.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout warehouseAddressEditCityLayout;

  @NonNull
  public final View warehouseAddressEditCityTag;

  @NonNull
  public final TextView warehouseAddressEditCityText;

  @NonNull
  public final RelativeLayout warehouseAddressEditCountyLayout;

  @NonNull
  public final View warehouseAddressEditCountyTag;

  @NonNull
  public final TextView warehouseAddressEditCountyText;

  @NonNull
  public final RelativeLayout warehouseAddressEditProvinceLayout;

  @NonNull
  public final View warehouseAddressEditProvinceTag;

  @NonNull
  public final TextView warehouseAddressEditProvinceText;

  @NonNull
  public final RecyclerView warehouseAddressEditRv;

  @NonNull
  public final RelativeLayout warehouseAddressEditTownLayout;

  @NonNull
  public final View warehouseAddressEditTownTag;

  @NonNull
  public final TextView warehouseAddressEditTownText;

  /**
   * Private, so bind is the only way to get an instance, and bind has already rejected every null
   * argument.
   */
  private WarehouseAddressEditLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout warehouseAddressEditCityLayout,
      @NonNull View warehouseAddressEditCityTag, @NonNull TextView warehouseAddressEditCityText,
      @NonNull RelativeLayout warehouseAddressEditCountyLayout,
      @NonNull View warehouseAddressEditCountyTag,
      @NonNull TextView warehouseAddressEditCountyText,
      @NonNull RelativeLayout warehouseAddressEditProvinceLayout,
      @NonNull View warehouseAddressEditProvinceTag,
      @NonNull TextView warehouseAddressEditProvinceText,
      @NonNull RecyclerView warehouseAddressEditRv,
      @NonNull RelativeLayout warehouseAddressEditTownLayout,
      @NonNull View warehouseAddressEditTownTag, @NonNull TextView warehouseAddressEditTownText) {
    this.rootView = rootView;
    this.warehouseAddressEditCityLayout = warehouseAddressEditCityLayout;
    this.warehouseAddressEditCityTag = warehouseAddressEditCityTag;
    this.warehouseAddressEditCityText = warehouseAddressEditCityText;
    this.warehouseAddressEditCountyLayout = warehouseAddressEditCountyLayout;
    this.warehouseAddressEditCountyTag = warehouseAddressEditCountyTag;
    this.warehouseAddressEditCountyText = warehouseAddressEditCountyText;
    this.warehouseAddressEditProvinceLayout = warehouseAddressEditProvinceLayout;
    this.warehouseAddressEditProvinceTag = warehouseAddressEditProvinceTag;
    this.warehouseAddressEditProvinceText = warehouseAddressEditProvinceText;
    this.warehouseAddressEditRv = warehouseAddressEditRv;
    this.warehouseAddressEditTownLayout = warehouseAddressEditTownLayout;
    this.warehouseAddressEditTownTag = warehouseAddressEditTownTag;
    this.warehouseAddressEditTownText = warehouseAddressEditTownText;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers can use layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not resolved against any container and
   * the view stays detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static WarehouseAddressEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseAddressEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand afterwards. This makes inflate
    // return the layout's own root rather than the parent, which is the view bind has to search; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.warehouse_address_edit_layout, parent, false);
    // A null parent with attachToParent true throws NullPointerException here; only the detached
    // case tolerates a missing parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseAddressEditLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported when several are absent. For example, if both
    // the city tag and the town text are missing, the message names the city tag because it is
    // checked earlier.
    missingId: {
      id = R.id.warehouse_address_edit_city_layout;
      // findChildViewById searches the views under rootView, not rootView itself. If a view with
      // this id has a different type, the assignment throws ClassCastException instead of yielding
      // null.
      RelativeLayout warehouseAddressEditCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (warehouseAddressEditCityLayout == null) {
        break missingId;
      }

      id = R.id.warehouse_address_edit_city_tag;
      View warehouseAddressEditCityTag = ViewBindings.findChildViewById(rootView, id);
      if (warehouseAddressEditCityTag == null) {
        break missingId;
      }

      id = R.id.warehouse_address_edit_city_text;
      TextView warehouseAddressEditCityText = ViewBindings.findChildViewById(rootView, id);
      if (warehouseAddressEditCityText == null) {
        break missingId;
      }

      id = R.id.warehouse_address_edit_county_layout;
      RelativeLayout warehouseAddressEditCountyLayout = ViewBindings.findChildViewById(rootView, id);
      if (warehouseAddressEditCountyLayout == null) {
        break missingId;
      }

      id = R.id.warehouse_address_edit_county_tag;
      View warehouseAddressEditCountyTag = ViewBindings.findChildViewById(rootView, id);
      if (warehouseAddressEditCountyTag == null) {
        break missingId;
      }

      id = R.id.warehouse_address_edit_county_text;
      TextView warehouseAddressEditCountyText = ViewBindings.findChildViewById(rootView, id);
      if (warehouseAddressEditCountyText == null) {
        break missingId;
      }

      id = R.id.warehouse_address_edit_province_layout;
      RelativeLayout warehouseAddressEditProvinceLayout = ViewBindings.findChildViewById(rootView, id);
      if (warehouseAddressEditProvinceLayout == null) {
        break missingId;
      }

      id = R.id.warehouse_address_edit_province_tag;
      View warehouseAddressEditProvinceTag = ViewBindings.findChildViewById(rootView, id);
      if (warehouseAddressEditProvinceTag == null) {
        break missingId;
      }

      id = R.id.warehouse_address_edit_province_text;
      TextView warehouseAddressEditProvinceText = ViewBindings.findChildViewById(rootView, id);
      if (warehouseAddressEditProvinceText == null) {
        break missingId;
      }

      id = R.id.warehouse_address_edit_rv;
      RecyclerView warehouseAddressEditRv = ViewBindings.findChildViewById(rootView, id);
      if (warehouseAddressEditRv == null) {
        break missingId;
      }

      id = R.id.warehouse_address_edit_town_layout;
      RelativeLayout warehouseAddressEditTownLayout = ViewBindings.findChildViewById(rootView, id);
      if (warehouseAddressEditTownLayout == null) {
        break missingId;
      }

      id = R.id.warehouse_address_edit_town_tag;
      View warehouseAddressEditTownTag = ViewBindings.findChildViewById(rootView, id);
      if (warehouseAddressEditTownTag == null) {
        break missingId;
      }

      id = R.id.warehouse_address_edit_town_text;
      TextView warehouseAddressEditTownText = ViewBindings.findChildViewById(rootView, id);
      if (warehouseAddressEditTownText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views. A root that is not a LinearLayout
      // fails this cast only after every child was found.
      return new WarehouseAddressEditLayoutBinding((LinearLayout) rootView,
          warehouseAddressEditCityLayout, warehouseAddressEditCityTag, warehouseAddressEditCityText,
          warehouseAddressEditCountyLayout, warehouseAddressEditCountyTag,
          warehouseAddressEditCountyText, warehouseAddressEditProvinceLayout,
          warehouseAddressEditProvinceTag, warehouseAddressEditProvinceText, warehouseAddressEditRv,
          warehouseAddressEditTownLayout, warehouseAddressEditTownTag, warehouseAddressEditTownText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and throws Resources.NotFoundException itself if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
