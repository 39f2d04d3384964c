/*
 * Binds the recommend-scroll home module layout, a LinearLayout root with one AdapterViewFlipper.
 * Its field names match those of the news module binding, but here the root is a LinearLayout.
 * inflate builds R.layout.layout_home_recommendscroll_module and passes the root to bind. bind
 * searches for the flipper and throws a NullPointerException naming its id if it is absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutHomeRecommendscrollModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdapterViewFlipper clubHomeNotices;

  @NonNull
  public final LinearLayout homeNewsCv;

  private LayoutHomeRecommendscrollModuleBinding(@NonNull LinearLayout rootView,
      @NonNull AdapterViewFlipper clubHomeNotices, @NonNull LinearLayout homeNewsCv) {
    this.rootView = rootView;
    this.clubHomeNotices = clubHomeNotices;
    this.homeNewsCv = homeNewsCv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeRecommendscrollModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeRecommendscrollModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_recommendscroll_module, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeRecommendscrollModuleBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // The search covers only views below this root, so a view with the same id in another layout
      // is not returned.
      id = R.id.club_home_notices;
      AdapterViewFlipper clubHomeNotices = ViewBindings.findChildViewById(rootView, id);
      if (clubHomeNotices == null) {
        break missingId;
      }

      // homeNewsCv is the root itself, cast rather than searched, so it and getRoot() give the
      // same LinearLayout.
      LinearLayout homeNewsCv = (LinearLayout) rootView;

      return new LayoutHomeRecommendscrollModuleBinding((LinearLayout) rootView, clubHomeNotices,
          homeNewsCv);
    }
    // Only the flipper search can break, so this message always names club_home_notices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
