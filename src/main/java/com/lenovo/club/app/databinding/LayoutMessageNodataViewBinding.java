/*
 * Binds R.layout.layout_message_nodata_view, a LinearLayout root holding a LoadingBar and a
 * TextView. bind requires both ids, loadingBar first and then text, and otherwise throws with the
 * missing one's resource name. Both inflate overloads go through bind, so they fail in the same
 * way.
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

public final class LayoutMessageNodataViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LoadingBar, so the layout element with this id must be that class or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final LoadingBar loadingBar;

  @NonNull
  public final TextView text;

  private LayoutMessageNodataViewBinding(@NonNull LinearLayout rootView,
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
  public static LayoutMessageNodataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageNodataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps the root's XML layout params and still returns the root
    // itself for bind.
    View root = inflater.inflate(R.layout.layout_message_nodata_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageNodataViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is written loadingBar rather than in snake_case; it must match the id in the layout
      // exactly, or R.id.loadingBar will not compile.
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

      return new LayoutMessageNodataViewBinding((LinearLayout) rootView, loadingBar, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
