/*
 * Holds typed references to the views of the fragment_ai_old_capture layout: thirteen child views
 * plus the ConstraintLayout root. Callers get an instance in one of two ways. They can call
 * inflate, which builds the view tree and hands its root to bind, or they can call bind directly
 * on a view that is already inflated. bind finds each view by resource id in a fixed order and
 * passes them all to the private constructor, so every public field is assigned once and is
 * non-null after construction.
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

public final class FragmentAiOldCaptureBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, reached only through getRoot. It is the same object bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final ImageView btnPhoto;

  @NonNull
  public final ImageView btnSwitchCamera;

  /**
   * Typed RelativeLayout, so the view with id fl_ai_finder must be a RelativeLayout or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout flAiFinder;

  @NonNull
  public final FrameLayout flBottomBar;

  @NonNull
  public final FrameLayout flPreviewPhoto;

  @NonNull
  public final ImageView ivPreviewPhoto;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RelativeLayout rlCapture;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSendPhoto;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentAiOldCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView btnDownload, @NonNull ImageView btnPhoto,
      @NonNull ImageView btnSwitchCamera, @NonNull RelativeLayout flAiFinder,
      @NonNull FrameLayout flBottomBar, @NonNull FrameLayout flPreviewPhoto,
      @NonNull ImageView ivPreviewPhoto, @NonNull PreviewView previewView,
      @NonNull RelativeLayout rlCapture, @NonNull RelativeLayout rlTopBar,
      @NonNull TextView tvCancel, @NonNull TextView tvSendPhoto) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDownload = btnDownload;
    this.btnPhoto = btnPhoto;
    this.btnSwitchCamera = btnSwitchCamera;
    this.flAiFinder = flAiFinder;
    this.flBottomBar = flBottomBar;
    this.flPreviewPhoto = flPreviewPhoto;
    this.ivPreviewPhoto = ivPreviewPhoto;
    this.previewView = previewView;
    this.rlCapture = rlCapture;
    this.rlTopBar = rlTopBar;
    this.tvCancel = tvCancel;
    this.tvSendPhoto = tvSendPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiOldCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is returned detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiOldCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. Passing parent still lets it supply layout params for that root, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_ai_old_capture, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiOldCaptureBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // id is set before each lookup so that a break names exactly the view that was not found.
      // Only the first missing view is reported, even if several are absent.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_download;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_photo;
      ImageView btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btn_switch_camera;
      ImageView btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.fl_ai_finder;
      RelativeLayout flAiFinder = ViewBindings.findChildViewById(rootView, id);
      if (flAiFinder == null) {
        break missingId;
      }

      id = R.id.fl_bottom_bar;
      FrameLayout flBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (flBottomBar == null) {
        break missingId;
      }

      id = R.id.fl_preview_photo;
      FrameLayout flPreviewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (flPreviewPhoto == null) {
        break missingId;
      }

      id = R.id.iv_preview_photo;
      ImageView ivPreviewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewPhoto == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rl_capture;
      RelativeLayout rlCapture = ViewBindings.findChildViewById(rootView, id);
      if (rlCapture == null) {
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

      id = R.id.tv_send_photo;
      TextView tvSendPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvSendPhoto == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentAiOldCaptureBinding((ConstraintLayout) rootView, btnClose, btnDownload,
          btnPhoto, btnSwitchCamera, flAiFinder, flBottomBar, flPreviewPhoto, ivPreviewPhoto,
          previewView, rlCapture, rlTopBar, tvCancel, tvSendPhoto);
    }
    // Reached only through a break. Example: if btn_close and btn_download are found but btn_photo
    // is not, id still holds R.id.btn_photo. getResourceName then returns its full
    // package:id/btn_photo name, and the exception message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
