/*
 * Holds typed references to the search layout's views: a text field, two images, a RelativeLayout
 * and a RecyclerView, all under a LinearLayout root. Both inflate overloads build the layout and
 * pass its root to bind. bind finds each child by id and creates the object through the private
 * constructor only after every lookup succeeds. A caller therefore gets either a binding with all
 * views set or an exception.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentSiotSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final RelativeLayout relativeError;

  @NonNull
  public final RecyclerView rvSiotSearch;

  /**
   * Only bind calls this, once all five children have been found, so none of the public fields can
   * be null.
   */
  private FragmentSiotSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView imgBack, @NonNull ImageView imgError,
      @NonNull RelativeLayout relativeError, @NonNull RecyclerView rvSiotSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgBack = imgBack;
    this.imgError = imgError;
    this.relativeError = relativeError;
    this.rvSiotSearch = rvSiotSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSiotSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive the root's layout parameters from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSiotSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params of the parent's type, but attaching is
    // done by the next step. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_siot_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSiotSearchLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_error;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.relative_error;
      RelativeLayout relativeError = ViewBindings.findChildViewById(rootView, id);
      if (relativeError == null) {
        break missingId;
      }

      id = R.id.rv_siot_search;
      RecyclerView rvSiotSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSiotSearch == null) {
        break missingId;
      }

      // The cast runs only after all children are found. A root that is not a LinearLayout throws
      // ClassCastException here, not the missing-view exception.
      return new FragmentSiotSearchLayoutBinding((LinearLayout) rootView, etSearch, imgBack,
          imgError, relativeError, rvSiotSearch);
    }
    // Example: if et_search and img_back are found but img_error is not, id still holds
    // R.id.img_error, so the message ends with a name of the form package:id/img_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
