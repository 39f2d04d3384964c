/*
 * Keeps typed references to the eight required child views of the service_page_lib_view layout,
 * whose root is a LinearLayout. inflate builds the tree and hands it to bind, which checks each
 * child id in a fixed order and builds an instance only when all are found. Otherwise it throws,
 * so no partly filled object exists. Fields are final and set once.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ServicePageLibViewBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns the same root object that bind received,
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLib;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final RecyclerView recycleLib;

  @NonNull
  public final RelativeLayout rlLib;

  @NonNull
  public final RelativeLayout rlLibTitle;

  @NonNull
  public final TextView tvLibTitle;

  @NonNull
  public final TextView tvMoreTitle;

  @NonNull
  public final TextView tvOpenMore;

  private ServicePageLibViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLib,
      @NonNull ImageView imgMore, @NonNull RecyclerView recycleLib, @NonNull RelativeLayout rlLib,
      @NonNull RelativeLayout rlLibTitle, @NonNull TextView tvLibTitle,
      @NonNull TextView tvMoreTitle, @NonNull TextView tvOpenMore) {
    this.rootView = rootView;
    this.imgLib = imgLib;
    this.imgMore = imgMore;
    this.recycleLib = recycleLib;
    this.rlLib = rlLib;
    this.rlLibTitle = rlLibTitle;
    this.tvLibTitle = tvLibTitle;
    this.tvMoreTitle = tvMoreTitle;
    this.tvOpenMore = tvOpenMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicePageLibViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attach, so no layout params are built for the root
    // and it stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicePageLibViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_page_lib_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicePageLibViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Worked case: if img_lib, img_more and recycle_lib are present but rl_lib is absent, the
      // block breaks with id equal to R.id.rl_lib and the four later lookups never run.
      id = R.id.img_lib;
      ImageView imgLib = ViewBindings.findChildViewById(rootView, id);
      if (imgLib == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.recycle_lib;
      RecyclerView recycleLib = ViewBindings.findChildViewById(rootView, id);
      if (recycleLib == null) {
        break missingId;
      }

      id = R.id.rl_lib;
      RelativeLayout rlLib = ViewBindings.findChildViewById(rootView, id);
      if (rlLib == null) {
        break missingId;
      }

      id = R.id.rl_lib_title;
      RelativeLayout rlLibTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlLibTitle == null) {
        break missingId;
      }

      id = R.id.tv_lib_title;
      TextView tvLibTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLibTitle == null) {
        break missingId;
      }

      // tv_more_title is looked up only under this root, so another layout that uses the same id
      // name does not affect the result.
      id = R.id.tv_more_title;
      TextView tvMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_open_more;
      TextView tvOpenMore = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMore == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only once all eight views are found. A root of another
      // type throws ClassCastException here.
      return new ServicePageLibViewBinding((LinearLayout) rootView, imgLib, imgMore, recycleLib,
          rlLib, rlLibTitle, tvLibTitle, tvMoreTitle, tvOpenMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message ends with the full resource name of the first missing id, which
    // getResourceName resolves from the root's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
