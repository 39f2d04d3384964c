/*
 * Binds the list_cell_map_network layout: a LinearLayout root holding two LinearLayout groups and
 * four text views. inflate creates the tree and bind fills the fields, taking llAddress from the
 * root itself and finding the other six children by id in a fixed order. The first absent child
 * ends binding with a NullPointerException naming its id, so a returned binding always has all
 * seven views plus the root.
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

@SuppressWarnings("ALL")
public final class ListCellMapNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; there is no ll_address lookup, and the root cast fills this field.
   */
  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llMapPath;

  @NonNull
  public final LinearLayout llMapPhone;

  @NonNull
  public final TextView tvNetworkContent;

  @NonNull
  public final TextView tvNetworkDistance;

  @NonNull
  public final TextView tvNetworkTime;

  @NonNull
  public final TextView tvNetworkTitle;

  private ListCellMapNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llMapPath,
      @NonNull LinearLayout llMapPhone, @NonNull TextView tvNetworkContent,
      @NonNull TextView tvNetworkDistance, @NonNull TextView tvNetworkTime,
      @NonNull TextView tvNetworkTitle) {
    this.rootView = rootView;
    this.llAddress = llAddress;
    this.llMapPath = llMapPath;
    this.llMapPhone = llMapPhone;
    this.tvNetworkContent = tvNetworkContent;
    this.tvNetworkDistance = tvNetworkDistance;
    this.tvNetworkTime = tvNetworkTime;
    this.tvNetworkTitle = tvNetworkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellMapNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellMapNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent of true requires a non-null parent, because the add below is done on
    // parent directly.
    View root = inflater.inflate(R.layout.list_cell_map_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellMapNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a LinearLayout throws ClassCastException before any
      // child is searched.
      LinearLayout llAddress = (LinearLayout) rootView;

      // Lookup order is ll_map_path, ll_map_phone, then the four texts. If ll_map_phone and
      // tv_network_title are both absent, id is ll_map_phone at the break and only it is reported.
      id = R.id.ll_map_path;
      LinearLayout llMapPath = ViewBindings.findChildViewById(rootView, id);
      if (llMapPath == null) {
        break missingId;
      }

      id = R.id.ll_map_phone;
      LinearLayout llMapPhone = ViewBindings.findChildViewById(rootView, id);
      if (llMapPhone == null) {
        break missingId;
      }

      id = R.id.tv_network_content;
      TextView tvNetworkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkContent == null) {
        break missingId;
      }

      id = R.id.tv_network_distance;
      TextView tvNetworkDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkDistance == null) {
        break missingId;
      }

      id = R.id.tv_network_time;
      TextView tvNetworkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkTime == null) {
        break missingId;
      }

      id = R.id.tv_network_title;
      TextView tvNetworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkTitle == null) {
        break missingId;
      }

      return new ListCellMapNetworkBinding((LinearLayout) rootView, llAddress, llMapPath, llMapPhone,
          tvNetworkContent, tvNetworkDistance, tvNetworkTime, tvNetworkTitle);
    }
    // id is the last one assigned, which is the lookup that failed, because each assignment comes
    // right before its null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
