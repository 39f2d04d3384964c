/*
 * Binds the home news module layout, a CardView root holding one AdapterViewFlipper, to typed
 * fields. inflate builds R.layout.layout_home_news_module and hands its root to bind. bind
 * searches for the flipper by id and throws a NullPointerException naming that id when it is
 * absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutHomeNewsModuleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AdapterViewFlipper clubHomeNotices;

  @NonNull
  public final CardView homeNewsCv;

  private LayoutHomeNewsModuleBinding(@NonNull CardView rootView,
      @NonNull AdapterViewFlipper clubHomeNotices, @NonNull CardView homeNewsCv) {
    this.rootView = rootView;
    this.clubHomeNotices = clubHomeNotices;
    this.homeNewsCv = homeNewsCv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeNewsModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeNewsModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_news_module, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeNewsModuleBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.club_home_notices;
      AdapterViewFlipper clubHomeNotices = ViewBindings.findChildViewById(rootView, id);
      if (clubHomeNotices == null) {
        break missingId;
      }

      // homeNewsCv is the root itself, not a child found by search, so it and getRoot() return the
      // same CardView.
      CardView homeNewsCv = (CardView) rootView;

      return new LayoutHomeNewsModuleBinding((CardView) rootView, clubHomeNotices, homeNewsCv);
    }
    // Only one search can break, so this message always names club_home_notices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
