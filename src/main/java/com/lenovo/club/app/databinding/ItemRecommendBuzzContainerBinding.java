/*
 * Binds a layout made of a single RecommendForumsView, so no child lookup is needed. The root is
 * both the value returned by getRoot and the itemRecommendBuzz field. bind checks only for a null
 * root and casts it.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.RecommendForumsView;

public final class ItemRecommendBuzzContainerBinding implements ViewBinding {
  @NonNull
  private final RecommendForumsView rootView;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final RecommendForumsView itemRecommendBuzz;

  private ItemRecommendBuzzContainerBinding(@NonNull RecommendForumsView rootView,
      @NonNull RecommendForumsView itemRecommendBuzz) {
    this.rootView = rootView;
    this.itemRecommendBuzz = itemRecommendBuzz;
  }

  @Override
  @NonNull
  public RecommendForumsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBuzzContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBuzzContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_buzz_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBuzzContainerBinding bind(@NonNull View rootView) {
    // Gives a null root a clear exception message. A non-null root of another type fails instead
    // at the cast, with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecommendForumsView itemRecommendBuzz = (RecommendForumsView) rootView;
    return new ItemRecommendBuzzContainerBinding((RecommendForumsView) rootView, itemRecommendBuzz);
  }
}
