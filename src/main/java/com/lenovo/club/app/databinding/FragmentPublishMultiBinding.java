/*
 * Holds the inflated publish panel, whose root is a RelativeLayout, and exposes fourteen of its
 * descendant views as final fields so callers can use them without repeated id lookups. Both
 * inflate overloads lead into bind. bind resolves each id in a fixed order and builds the object
 * only when every view is found; otherwise it throws and names the first absent id. An instance
 * holds nothing but these references, and getRoot returns the same root view that bind received.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentPublishMultiBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout so getRoot can return the narrower type. bind casts
   * its argument to this class, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout publishMultiArticle;

  @NonNull
  public final TextView publishMultiCity;

  @NonNull
  public final LinearLayout publishMultiCityLayout;

  @NonNull
  public final ImageView publishMultiClose;

  @NonNull
  public final LinearLayout publishMultiDayinfo;

  @NonNull
  public final LinearLayout publishMultiGallery;

  /**
   * Only a plain View is required here, so just the base View API is available on this field
   * without a cast.
   */
  @NonNull
  public final View publishMultiLine;

  @NonNull
  public final LinearLayout publishMultiShark;

  @NonNull
  public final LinearLayout publishMultiSignin;

  @NonNull
  public final LinearLayout publishMultiSuggestion;

  @NonNull
  public final TextView publishMultiTemperature;

  @NonNull
  public final TextView publishMultiTime;

  @NonNull
  public final TextView publishMultiWeather;

  @NonNull
  public final TextView publishMultiWind;

  /**
   * Only bind calls this private constructor, and bind passes nothing it has not already checked
   * for null, so every field is non-null once an instance exists.
   */
  private FragmentPublishMultiBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout publishMultiArticle, @NonNull TextView publishMultiCity,
      @NonNull LinearLayout publishMultiCityLayout, @NonNull ImageView publishMultiClose,
      @NonNull LinearLayout publishMultiDayinfo, @NonNull LinearLayout publishMultiGallery,
      @NonNull View publishMultiLine, @NonNull LinearLayout publishMultiShark,
      @NonNull LinearLayout publishMultiSignin, @NonNull LinearLayout publishMultiSuggestion,
      @NonNull TextView publishMultiTemperature, @NonNull TextView publishMultiTime,
      @NonNull TextView publishMultiWeather, @NonNull TextView publishMultiWind) {
    this.rootView = rootView;
    this.publishMultiArticle = publishMultiArticle;
    this.publishMultiCity = publishMultiCity;
    this.publishMultiCityLayout = publishMultiCityLayout;
    this.publishMultiClose = publishMultiClose;
    this.publishMultiDayinfo = publishMultiDayinfo;
    this.publishMultiGallery = publishMultiGallery;
    this.publishMultiLine = publishMultiLine;
    this.publishMultiShark = publishMultiShark;
    this.publishMultiSignin = publishMultiSignin;
    this.publishMultiSuggestion = publishMultiSuggestion;
    this.publishMultiTemperature = publishMultiTemperature;
    this.publishMultiTime = publishMultiTime;
    this.publishMultiWeather = publishMultiWeather;
    this.publishMultiWind = publishMultiWind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublishMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is built without LayoutParams from a parent, so
    // layout_* attributes on the root tag are not applied until it is later added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater create LayoutParams from the root's layout
    // attributes without attaching. The returned view therefore stays the inflated root rather
    // than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_publish_multi, parent, false);
    // When attachToParent is true the parent is dereferenced here, so callers must then pass a
    // non-null parent. The root is added only after inflation, and before bind checks its views.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishMultiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // For example, if publish_multi_article exists but publish_multi_city does not, the second
      // check breaks with id equal to R.id.publish_multi_city, and the remaining eleven lookups
      // are skipped.
      id = R.id.publish_multi_article;
      LinearLayout publishMultiArticle = ViewBindings.findChildViewById(rootView, id);
      if (publishMultiArticle == null) {
        break missingId;
      }

      id = R.id.publish_multi_city;
      TextView publishMultiCity = ViewBindings.findChildViewById(rootView, id);
      if (publishMultiCity == null) {
        break missingId;
      }

      id = R.id.publish_multi_city_layout;
      LinearLayout publishMultiCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishMultiCityLayout == null) {
        break missingId;
      }

      id = R.id.publish_multi_close;
      ImageView publishMultiClose = ViewBindings.findChildViewById(rootView, id);
      if (publishMultiClose == null) {
        break missingId;
      }

      id = R.id.publish_multi_dayinfo;
      LinearLayout publishMultiDayinfo = ViewBindings.findChildViewById(rootView, id);
      if (publishMultiDayinfo == null) {
        break missingId;
      }

      id = R.id.publish_multi_gallery;
      LinearLayout publishMultiGallery = ViewBindings.findChildViewById(rootView, id);
      if (publishMultiGallery == null) {
        break missingId;
      }

      id = R.id.publish_multi_line;
      View publishMultiLine = ViewBindings.findChildViewById(rootView, id);
      if (publishMultiLine == null) {
        break missingId;
      }

      id = R.id.publish_multi_shark;
      LinearLayout publishMultiShark = ViewBindings.findChildViewById(rootView, id);
      if (publishMultiShark == null) {
        break missingId;
      }

      id = R.id.publish_multi_signin;
      LinearLayout publishMultiSignin = ViewBindings.findChildViewById(rootView, id);
      if (publishMultiSignin == null) {
        break missingId;
      }

      id = R.id.publish_multi_suggestion;
      LinearLayout publishMultiSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (publishMultiSuggestion == null) {
        break missingId;
      }

      id = R.id.publish_multi_temperature;
      TextView publishMultiTemperature = ViewBindings.findChildViewById(rootView, id);
      if (publishMultiTemperature == null) {
        break missingId;
      }

      id = R.id.publish_multi_time;
      TextView publishMultiTime = ViewBindings.findChildViewById(rootView, id);
      if (publishMultiTime == null) {
        break missingId;
      }

      id = R.id.publish_multi_weather;
      TextView publishMultiWeather = ViewBindings.findChildViewById(rootView, id);
      if (publishMultiWeather == null) {
        break missingId;
      }

      id = R.id.publish_multi_wind;
      TextView publishMultiWind = ViewBindings.findChildViewById(rootView, id);
      if (publishMultiWind == null) {
        break missingId;
      }

      // This point is reached only when all fourteen lookups returned non-null views. The cast of
      // rootView to RelativeLayout is unchecked and happens last, after the lookups.
      return new FragmentPublishMultiBinding((RelativeLayout) rootView, publishMultiArticle,
          publishMultiCity, publishMultiCityLayout, publishMultiClose, publishMultiDayinfo,
          publishMultiGallery, publishMultiLine, publishMultiShark, publishMultiSignin,
          publishMultiSuggestion, publishMultiTemperature, publishMultiTime, publishMultiWeather,
          publishMultiWind);
    }
    // getResourceName turns the int id into the "package:id/entry" form, so the message ends with
    // something like id/publish_multi_city instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned: a failure always ends in this exception, which
    // reports only the first absent view even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
