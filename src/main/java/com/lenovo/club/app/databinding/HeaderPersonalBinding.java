/*
 * Binds the header_personal layout, a LinearLayout root holding a HomeHeaderView and a text view,
 * both required. inflate inflates the layout and delegates to bind, which looks up
 * home_header_view first and then ll_ai_recommend_title, and builds the instance only if both are
 * found.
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
import com.lenovo.club.app.page.home.HomeHeaderView;

public final class HeaderPersonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as HomeHeaderView, so the view with this id must be that class or the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final HomeHeaderView homeHeaderView;

  /**
   * Typed as TextView; bind assigns the found view to a TextView local, so a view of another type
   * under this id fails there.
   */
  @NonNull
  public final TextView llAiRecommendTitle;

  private HeaderPersonalBinding(@NonNull LinearLayout rootView,
      @NonNull HomeHeaderView homeHeaderView, @NonNull TextView llAiRecommendTitle) {
    this.rootView = rootView;
    this.homeHeaderView = homeHeaderView;
    this.llAiRecommendTitle = llAiRecommendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that the parent only supplies layout params; with attachToParent
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.header_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPersonalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_header_view;
      HomeHeaderView homeHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderView == null) {
        break missingId;
      }

      id = R.id.ll_ai_recommend_title;
      TextView llAiRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAiRecommendTitle == null) {
        break missingId;
      }

      return new HeaderPersonalBinding((LinearLayout) rootView, homeHeaderView, llAiRecommendTitle);
    }
    // If both views are missing, only home_header_view is reported, since the first failed lookup
    // breaks out before the second one runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
