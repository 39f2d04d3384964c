/*
 * Binds the fragment_city_select layout, a FrameLayout root holding a ListView, a LetterListView
 * and a text view, to typed final fields. Inflation goes through the three-argument inflate, which
 * calls bind on the new root. Bind resolves the three ids in order and constructs the binding only
 * when all are present; otherwise it throws a NullPointerException naming the first id it could
 * not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LetterListView;

public final class FragmentCitySelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView cityContainer;

  @NonNull
  public final LetterListView letterContainer;

  @NonNull
  public final TextView tvNoContent;

  private FragmentCitySelectBinding(@NonNull FrameLayout rootView,
      @NonNull ListView cityContainer, @NonNull LetterListView letterContainer,
      @NonNull TextView tvNoContent) {
    this.rootView = rootView;
    this.cityContainer = cityContainer;
    this.letterContainer = letterContainer;
    this.tvNoContent = tvNoContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is decided by attachToParent below.
    View root = inflater.inflate(R.layout.fragment_city_select, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCitySelectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.city_container;
      ListView cityContainer = ViewBindings.findChildViewById(rootView, id);
      if (cityContainer == null) {
        break missingId;
      }

      id = R.id.letter_container;
      // The view under letter_container must be a LetterListView or a subclass, or the assignment
      // throws ClassCastException.
      LetterListView letterContainer = ViewBindings.findChildViewById(rootView, id);
      if (letterContainer == null) {
        break missingId;
      }

      id = R.id.tv_no_content;
      TextView tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root view must really be a FrameLayout
      // for this cast to pass.
      return new FragmentCitySelectBinding((FrameLayout) rootView, cityContainer, letterContainer,
          tvNoContent);
    }
    // The numeric id left from the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
