/*
 * Provides typed access to the five text views of the item_ai_driver_item layout. inflate builds
 * the tree and delegates to bind. bind resolves the children one by one and either returns an
 * instance whose fields are all non-null or throws as soon as one id is not found. getRoot hands
 * back the same ConstraintLayout that bind received.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * Only bind calls the constructor, and only after every lookup has succeeded.
 */
public final class ItemAiDriverItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvDriveReleaseTime;

  @NonNull
  public final TextView tvDriveSystem;

  @NonNull
  public final TextView tvDriveTitle;

  @NonNull
  public final TextView tvInstallDesc;

  private ItemAiDriverItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCopyLink,
      @NonNull TextView tvDriveReleaseTime, @NonNull TextView tvDriveSystem,
      @NonNull TextView tvDriveTitle, @NonNull TextView tvInstallDesc) {
    this.rootView = rootView;
    this.tvCopyLink = tvCopyLink;
    this.tvDriveReleaseTime = tvDriveReleaseTime;
    this.tvDriveSystem = tvDriveSystem;
    this.tvDriveTitle = tvDriveTitle;
    this.tvInstallDesc = tvInstallDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDriverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDriverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a non-null parent only provides layout params
    // here, and the optional attach happens on the next lines.
    View root = inflater.inflate(R.layout.item_ai_driver_item, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order from tv_copy_link to tv_install_desc, and only the first missing
   * one is reported.
   */
  @NonNull
  public static ItemAiDriverItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_copy_link;
      TextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tv_drive_release_time;
      TextView tvDriveReleaseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveReleaseTime == null) {
        break missingId;
      }

      id = R.id.tv_drive_system;
      TextView tvDriveSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveSystem == null) {
        break missingId;
      }

      id = R.id.tv_drive_title;
      TextView tvDriveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveTitle == null) {
        break missingId;
      }

      id = R.id.tv_install_desc;
      TextView tvInstallDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallDesc == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other view type raises a
      // ClassCastException here.
      return new ItemAiDriverItemBinding((ConstraintLayout) rootView, tvCopyLink, tvDriveReleaseTime,
          tvDriveSystem, tvDriveTitle, tvInstallDesc);
    }
    // id still holds the value set just before the failed lookup, so the name matches the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
