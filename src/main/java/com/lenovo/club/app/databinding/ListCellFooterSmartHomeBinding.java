/*
 * Binds the list_cell_footer_smart_home layout: a LinearLayout root with a LoadingBar and a text
 * view, found by the same ids as in the plain footer binding. Only the inflated layout resource
 * differs, so both classes can be used the same way while showing different layouts. bind throws a
 * NullPointerException naming the first absent id.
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
import com.lenovo.club.app.widget.LoadingBar;

@SuppressWarnings("ALL")
public final class ListCellFooterSmartHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final TextView text;

  private ListCellFooterSmartHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingBar loadingBar, @NonNull TextView text) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellFooterSmartHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellFooterSmartHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_cell_footer_smart_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellFooterSmartHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The loading bar is looked up first, so if both children are missing the exception names
      // loadingBar.
      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a LinearLayout fails only
      // once both children have been found.
      return new ListCellFooterSmartHomeBinding((LinearLayout) rootView, loadingBar, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
