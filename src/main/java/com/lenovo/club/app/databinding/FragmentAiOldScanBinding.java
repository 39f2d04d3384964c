/*
 * Binds the fragment_ai_old_scan layout: its ConstraintLayout root and seven child views, among
 * them a PreviewView and a ViewSNView. inflate inflates the layout, optionally adds it to a
 * parent, and hands the root to bind. bind finds each view by id in a fixed order and throws on
 * the first one missing, so a returned binding has every field set.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.zxing.view.ViewSNView;

public final class FragmentAiOldScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnPhoto;

  @NonNull
  public final FrameLayout flBottomBar;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final TextView tvCancel;

  /**
   * The lookup result is assigned to this type in bind, so the view with id viewfinder_content
   * must be a ViewSNView or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ViewSNView viewfinderContent;

  private FragmentAiOldScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnPhoto, @NonNull FrameLayout flBottomBar,
      @NonNull PreviewView previewView, @NonNull RelativeLayout rlTopBar,
      @NonNull TextView tvCancel, @NonNull ViewSNView viewfinderContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPhoto = btnPhoto;
    this.flBottomBar = flBottomBar;
    this.previewView = previewView;
    this.rlTopBar = rlTopBar;
    this.tvCancel = tvCancel;
    this.viewfinderContent = viewfinderContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiOldScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached, with no parent layout params
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiOldScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag, so inflate returns the layout root itself.
    // Attaching, if requested, happens on the next lines, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_ai_old_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiOldScanBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Views are checked in the order btn_close through viewfinder_content. On any null, the
      // break leaves id set to the missing view's id.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_photo;
      ImageView btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.fl_bottom_bar;
      FrameLayout flBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (flBottomBar == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rl_top_bar;
      RelativeLayout rlTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.viewfinder_content;
      ViewSNView viewfinderContent = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderContent == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentAiOldScanBinding((ConstraintLayout) rootView, btnClose, btnPhoto,
          flBottomBar, previewView, rlTopBar, tvCancel, viewfinderContent);
    }
    // Example: if a layout lacks tv_cancel, bind stops at that check with id equal to
    // R.id.tv_cancel, so the message ends in its package:id/tv_cancel resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
