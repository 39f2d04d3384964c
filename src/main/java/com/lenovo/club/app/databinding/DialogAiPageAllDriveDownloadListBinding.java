/*
 * Wraps the view tree of the dialog_ai_page_all_drive_download_list layout, exposing a close
 * image, a RecyclerView and a title as typed fields. The inflate methods inflate the layout and
 * pass the root to bind. bind either returns an instance whose three fields are all non-null or
 * throws naming the missing id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lenovo.club.app.R;

public final class DialogAiPageAllDriveDownloadListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so any other root class throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTopTitle;

  private DialogAiPageAllDriveDownloadListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTopClose, @NonNull RecyclerView recyclerView, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.ivTopClose = ivTopClose;
    this.recyclerView = recyclerView;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPageAllDriveDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPageAllDriveDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only consulted for layout params during inflation. Attaching happens in the
    // separate addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ai_page_all_drive_download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPageAllDriveDownloadListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it holds the first missing id among
    // iv_top_close, recycler_view and tv_top_title, in that order.
    missingId: {
      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      return new DialogAiPageAllDriveDownloadListBinding((ConstraintLayout) rootView, ivTopClose, recyclerView, tvTopTitle);
    }
    // Resolves the failing id to its full resource name, such as package:id/recycler_view, and
    // throws NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
