/*
 * Binds the list_cell_more_service layout, a LinearLayout root with a MyGridView and a
 * service-type text view. inflate builds the tree and bind locates both by id, returning a holder
 * with them and the root. If one is absent, bind throws a NullPointerException naming the first
 * missing id.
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
import com.lenovo.club.app.widget.MyGridView;

@SuppressWarnings("ALL")
public final class ListCellMoreServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's MyGridView; a view with id gv_service of another class makes bind throw
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final MyGridView gvService;

  @NonNull
  public final TextView tvServiceType;

  private ListCellMoreServiceBinding(@NonNull LinearLayout rootView,
      @NonNull MyGridView gvService, @NonNull TextView tvServiceType) {
    this.rootView = rootView;
    this.gvService = gvService;
    this.tvServiceType = tvServiceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellMoreServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellMoreServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_cell_more_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellMoreServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gv_service;
      MyGridView gvService = ViewBindings.findChildViewById(rootView, id);
      if (gvService == null) {
        break missingId;
      }

      id = R.id.tv_service_type;
      TextView tvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceType == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root is cast here, so a root that is not a
      // LinearLayout fails only now.
      return new ListCellMoreServiceBinding((LinearLayout) rootView, gvService, tvServiceType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
