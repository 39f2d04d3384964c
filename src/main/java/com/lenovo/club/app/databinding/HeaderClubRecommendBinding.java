/*
 * Binds the header_club_recommend layout to a BannerView and an HListView under a LinearLayout
 * root. inflate creates the tree, optionally adds it to the given parent, and passes the root to
 * bind. bind looks up club_home_headerBanner and then hlist, and throws a NullPointerException
 * naming the first one missing.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.indicator.banner.BannerView;

import it.sephiroth.android.library.widget.HListView;

public final class HeaderClubRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerView clubHomeHeaderBanner;

  @NonNull
  public final HListView hlist;

  /**
   * Private, so both views reach the fields only after bind has checked them for null.
   */
  private HeaderClubRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull BannerView clubHomeHeaderBanner, @NonNull HListView hlist) {
    this.rootView = rootView;
    this.clubHomeHeaderBanner = clubHomeHeaderBanner;
    this.hlist = hlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderClubRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent. Inflation itself never attaches, so the
   * returned root is the layout's own.
   */
  @NonNull
  public static HeaderClubRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_club_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderClubRecommendBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // If club_home_headerBanner is absent, hlist is never searched and the message names the
    // banner ID.
    missingId: {
      id = R.id.club_home_headerBanner;
      BannerView clubHomeHeaderBanner = ViewBindings.findChildViewById(rootView, id);
      if (clubHomeHeaderBanner == null) {
        break missingId;
      }

      id = R.id.hlist;
      HListView hlist = ViewBindings.findChildViewById(rootView, id);
      if (hlist == null) {
        break missingId;
      }

      return new HeaderClubRecommendBinding((LinearLayout) rootView, clubHomeHeaderBanner, hlist);
    }
    // getResourceName gives the qualified entry name, for example one ending in id/hlist, so the
    // message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
