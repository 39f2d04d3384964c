/*
 * Binds the error layout of a merchandise list, exposing the root LinearLayout and the reload text
 * view inside it. The inflate overloads end in bind, which requires the reload view to exist and
 * throws naming its id otherwise.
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

public final class LiveMerchandiseListErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llListErrorLayout;

  @NonNull
  public final TextView tvErrorReload;

  private LiveMerchandiseListErrorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llListErrorLayout, @NonNull TextView tvErrorReload) {
    this.rootView = rootView;
    this.llListErrorLayout = llListErrorLayout;
    this.tvErrorReload = tvErrorReload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMerchandiseListErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMerchandiseListErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the root itself; addView below attaches it only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.live_merchandise_list_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMerchandiseListErrorLayoutBinding bind(@NonNull View rootView) {
    // Each missing child breaks out to the shared error below.
    int id;
    missingId: {
      // The root doubles as llListErrorLayout, so both fields refer to one view and no lookup or
      // id check is needed for it.
      LinearLayout llListErrorLayout = (LinearLayout) rootView;

      // This is the only id checked, so a missing child always reports R.id.tv_error_reload.
      id = R.id.tv_error_reload;
      TextView tvErrorReload = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorReload == null) {
        break missingId;
      }

      return new LiveMerchandiseListErrorLayoutBinding((LinearLayout) rootView, llListErrorLayout,
          tvErrorReload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
