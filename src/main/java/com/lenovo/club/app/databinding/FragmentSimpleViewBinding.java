/*
 * Binds the fragment_simple_view layout, rooted in a RelativeLayout, to five typed views: two
 * images, a linear layout, a RecyclerView and a nested RelativeLayout. inflate builds the tree and
 * calls bind. bind checks the five ids in order and either builds the binding or throws a
 * NullPointerException naming the first id that is absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentSimpleViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; the other fields are children found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView simpleImgSearch;

  @NonNull
  public final LinearLayout simpleLayout;

  @NonNull
  public final ImageView simpleMessage;

  @NonNull
  public final RecyclerView simpleProductRv;

  @NonNull
  public final RelativeLayout simpleSearch;

  /**
   * Only bind calls this constructor, and only once all five views are non-null.
   */
  private FragmentSimpleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView simpleImgSearch, @NonNull LinearLayout simpleLayout,
      @NonNull ImageView simpleMessage, @NonNull RecyclerView simpleProductRv,
      @NonNull RelativeLayout simpleSearch) {
    this.rootView = rootView;
    this.simpleImgSearch = simpleImgSearch;
    this.simpleLayout = simpleLayout;
    this.simpleMessage = simpleMessage;
    this.simpleProductRv = simpleProductRv;
    this.simpleSearch = simpleSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimpleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller chooses where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimpleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; adding the view happens on the
    // next lines when requested.
    View root = inflater.inflate(R.layout.fragment_simple_view, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here, because addView is called on the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimpleViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is updated before each lookup. If simple_img_search and simple_layout exist but
      // simple_message does not, the break leaves id at simple_message, and that name appears in
      // the exception.
      id = R.id.simple_img_search;
      ImageView simpleImgSearch = ViewBindings.findChildViewById(rootView, id);
      if (simpleImgSearch == null) {
        break missingId;
      }

      id = R.id.simple_layout;
      LinearLayout simpleLayout = ViewBindings.findChildViewById(rootView, id);
      if (simpleLayout == null) {
        break missingId;
      }

      id = R.id.simple_message;
      ImageView simpleMessage = ViewBindings.findChildViewById(rootView, id);
      if (simpleMessage == null) {
        break missingId;
      }

      id = R.id.simple_product_rv;
      RecyclerView simpleProductRv = ViewBindings.findChildViewById(rootView, id);
      if (simpleProductRv == null) {
        break missingId;
      }

      id = R.id.simple_search;
      RelativeLayout simpleSearch = ViewBindings.findChildViewById(rootView, id);
      if (simpleSearch == null) {
        break missingId;
      }

      // Runs after the fifth lookup succeeds. The cast requires the layout's root to be a
      // RelativeLayout.
      return new FragmentSimpleViewBinding((RelativeLayout) rootView, simpleImgSearch, simpleLayout,
          simpleMessage, simpleProductRv, simpleSearch);
    }
    // Reached only through a break, since a successful bind returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
