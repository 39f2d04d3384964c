/*
 * Binds the loading footer layout, exposing the LinearLayout root twice, as getRoot and as
 * idFooterLoading, plus the LoadingBar inside it. bind needs only one lookup, for the loading bar,
 * and throws naming its id if it is absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LoadingBar;

public final class LoadLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idFooterLoading;

  @NonNull
  public final LoadingBar loadingBar;

  private LoadLoadingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idFooterLoading, @NonNull LoadingBar loadingBar) {
    this.rootView = rootView;
    this.idFooterLoading = idFooterLoading;
    this.loadingBar = loadingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself reaches bind; a true attachToParent then calls
    // addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.load_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadLoadingLayoutBinding bind(@NonNull View rootView) {
    // Each missing child breaks out to the shared error below.
    int id;
    missingId: {
      // The root is reused as idFooterLoading, so it needs no lookup and cannot be missing.
      LinearLayout idFooterLoading = (LinearLayout) rootView;

      // Only the loading bar can fail, so the error message always names R.id.loadingBar.
      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // The root is cast to the same type twice; a non-LinearLayout root has already thrown
      // ClassCastException at the first cast.
      return new LoadLoadingLayoutBinding((LinearLayout) rootView, idFooterLoading, loadingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
