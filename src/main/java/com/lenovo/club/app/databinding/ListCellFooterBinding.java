/*
 * Binds the list_cell_footer layout: a LinearLayout root holding a LoadingBar and a text view.
 * inflate creates the tree and passes it to bind, which fetches both children by id in order and
 * wraps them with the root. The first missing one stops binding with a NullPointerException that
 * names its id.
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
public final class ListCellFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's LoadingBar widget; a view with id loadingBar of a different class would
   * fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final TextView text;

  private ListCellFooterBinding(@NonNull LinearLayout rootView, @NonNull LoadingBar loadingBar,
      @NonNull TextView text) {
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
  public static ListCellFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; addView below runs just when attachToParent is true,
    // which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_cell_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new ListCellFooterBinding((LinearLayout) rootView, loadingBar, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
