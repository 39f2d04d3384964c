/*
 * Binds the personal_ad_layout resource, whose CardView root must contain a BannerView with id
 * personal_ad. inflate builds the view tree from the resource and hands its root to bind. bind
 * finds the banner among the root's descendants and returns a binding that holds the card and the
 * banner, or throws a NullPointerException naming the id when the banner is not there.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.indicator.banner.BannerView;

public final class PersonalAdLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BannerView personalAd;

  private PersonalAdLayoutBinding(@NonNull CardView rootView, @NonNull BannerView personalAd) {
    this.rootView = rootView;
    this.personalAd = personalAd;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached separately below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.personal_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalAdLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.personal_ad;
      BannerView personalAd = ViewBindings.findChildViewById(rootView, id);
      if (personalAd == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException here, after the banner lookup has already succeeded.
      return new PersonalAdLayoutBinding((CardView) rootView, personalAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
