/*
 * Binds the vertical live mission dialog layout to a close icon and a ViewPager under a
 * LinearLayout root. Both children are required: bind either returns with both set or throws
 * naming the first id it could not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lenovo.club.app.R;

public final class DialogLiveMissionVerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ViewPager missionContainerVer;

  private DialogLiveMissionVerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ViewPager missionContainerVer) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.missionContainerVer = missionContainerVer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveMissionVerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, so bind always sees the detached root. With attachToParent
   * true, parent must be non-null because the root is added to it afterwards.
   */
  @NonNull
  public static DialogLiveMissionVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_mission_ver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveMissionVerBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_close, then mission_container_ver. When both are missing, the error names
    // iv_close, because the block exits at the first null.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mission_container_ver;
      ViewPager missionContainerVer = ViewBindings.findChildViewById(rootView, id);
      if (missionContainerVer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogLiveMissionVerBinding((LinearLayout) rootView, ivClose, missionContainerVer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
