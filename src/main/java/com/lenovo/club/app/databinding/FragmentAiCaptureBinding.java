/*
 * Holds typed references to the views of the fragment_ai_capture layout, including a camera
 * PreviewView, a RecyclerView and two custom views, a MaskView and a BottomAudioInputView. Either
 * inflate overload builds the tree and passes its root to bind. bind fetches the twenty-two
 * children by id one after another. It either returns a binding that holds all of them or throws
 * for the first id it cannot find. The root ConstraintLayout is cast rather than looked up, and
 * getRoot hands it back.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.ai.fragment.view.MaskView;
import com.lenovo.club.app.widget.bottom.BottomAudioInputView;

/**
 * Every field is final and non-null once built, so callers may use them for the life of the
 * binding without null checks.
 */
public final class FragmentAiCaptureBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; unlike the
   * other fields it is never found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup's generic result is cast to BottomAudioInputView on assignment, so a view of
   * another class under this id throws ClassCastException rather than yielding null.
   */
  @NonNull
  public final BottomAudioInputView audioInputBottom;

  @NonNull
  public final ImageView btnAudio;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final ImageView btnFlash;

  @NonNull
  public final ImageView btnInOrOut;

  @NonNull
  public final ImageView btnPhoto;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final ImageView btnSwitchCamera;

  @NonNull
  public final EditText etAudio;

  @NonNull
  public final ConstraintLayout flScroll;

  @NonNull
  public final ConstraintLayout llPreviewPhoto;

  @NonNull
  public final MaskView mask;

  @NonNull
  public final ImageView previewPhoto;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RelativeLayout rlBottomBar;

  /**
   * Typed as ImageView, not a layout, so only ImageView methods are available on it.
   */
  @NonNull
  public final ImageView rlCapture;

  @NonNull
  public final RelativeLayout rlPreviewBtn;

  @NonNull
  public final RecyclerView rvChip;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvCameraHint;

  /**
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private FragmentAiCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomAudioInputView audioInputBottom, @NonNull ImageView btnAudio,
      @NonNull ImageView btnCancel, @NonNull ImageView btnClose, @NonNull ImageView btnDownload,
      @NonNull ImageView btnFlash, @NonNull ImageView btnInOrOut, @NonNull ImageView btnPhoto,
      @NonNull ImageView btnSend, @NonNull ImageView btnSwitchCamera, @NonNull EditText etAudio,
      @NonNull ConstraintLayout flScroll, @NonNull ConstraintLayout llPreviewPhoto,
      @NonNull MaskView mask, @NonNull ImageView previewPhoto, @NonNull PreviewView previewView,
      @NonNull RelativeLayout rlBottomBar, @NonNull ImageView rlCapture,
      @NonNull RelativeLayout rlPreviewBtn, @NonNull RecyclerView rvChip,
      @NonNull TextView tvAudio, @NonNull TextView tvCameraHint) {
    this.rootView = rootView;
    this.audioInputBottom = audioInputBottom;
    this.btnAudio = btnAudio;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnDownload = btnDownload;
    this.btnFlash = btnFlash;
    this.btnInOrOut = btnInOrOut;
    this.btnPhoto = btnPhoto;
    this.btnSend = btnSend;
    this.btnSwitchCamera = btnSwitchCamera;
    this.etAudio = etAudio;
    this.flScroll = flScroll;
    this.llPreviewPhoto = llPreviewPhoto;
    this.mask = mask;
    this.previewPhoto = previewPhoto;
    this.previewView = previewView;
    this.rlBottomBar = rlBottomBar;
    this.rlCapture = rlCapture;
    this.rlPreviewBtn = rlPreviewBtn;
    this.rvChip = rvChip;
    this.tvAudio = tvAudio;
    this.tvCameraHint = tvCameraHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into layout params,
   * and the root is not attached anywhere.
   */
  @NonNull
  public static FragmentAiCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value as the inflated root even when attaching, because
    // inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_ai_capture, parent, false);
    if (attachToParent) {
      // Adding after inflation gives the same tree as attaching during it; parent must be non-null
      // on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup below follows the same fetch, null-check and break pattern. Adding a view means
   * adding a field, a block here and a constructor argument in the matching position.
   */
  @NonNull
  public static FragmentAiCaptureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.audio_input_bottom;
      // Searches the children of rootView and their descendants, never rootView itself, and
      // returns null when rootView is not a ViewGroup, so that case breaks out at this first
      // check.
      BottomAudioInputView audioInputBottom = ViewBindings.findChildViewById(rootView, id);
      if (audioInputBottom == null) {
        break missingId;
      }

      id = R.id.btn_audio;
      ImageView btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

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

      id = R.id.btn_flash;
      ImageView btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btn_in_or_out;
      ImageView btnInOrOut = ViewBindings.findChildViewById(rootView, id);
      if (btnInOrOut == null) {
        break missingId;
      }

      id = R.id.btn_photo;
      ImageView btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btn_send;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_switch_camera;
      ImageView btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.et_audio;
      EditText etAudio = ViewBindings.findChildViewById(rootView, id);
      if (etAudio == null) {
        break missingId;
      }

      id = R.id.fl_scroll;
      ConstraintLayout flScroll = ViewBindings.findChildViewById(rootView, id);
      if (flScroll == null) {
        break missingId;
      }

      id = R.id.ll_preview_photo;
      ConstraintLayout llPreviewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPreviewPhoto == null) {
        break missingId;
      }

      id = R.id.mask;
      MaskView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      // previewPhoto and previewView are separate ids: an ImageView here, and the camera
      // PreviewView in the next lookup.
      id = R.id.previewPhoto;
      ImageView previewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (previewPhoto == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rl_bottom_bar;
      RelativeLayout rlBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBar == null) {
        break missingId;
      }

      id = R.id.rl_capture;
      ImageView rlCapture = ViewBindings.findChildViewById(rootView, id);
      if (rlCapture == null) {
        break missingId;
      }

      id = R.id.rl_preview_btn;
      RelativeLayout rlPreviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlPreviewBtn == null) {
        break missingId;
      }

      id = R.id.rv_chip;
      RecyclerView rvChip = ViewBindings.findChildViewById(rootView, id);
      if (rvChip == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_camera_hint;
      TextView tvCameraHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraHint == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups; a root of another class
      // throws ClassCastException at this point rather than the missing-view exception.
      return new FragmentAiCaptureBinding((ConstraintLayout) rootView, audioInputBottom, btnAudio,
          btnCancel, btnClose, btnDownload, btnFlash, btnInOrOut, btnPhoto, btnSend,
          btnSwitchCamera, etAudio, flScroll, llPreviewPhoto, mask, previewPhoto, previewView,
          rlBottomBar, rlCapture, rlPreviewBtn, rvChip, tvAudio, tvCameraHint);
    }
    // getResourceName turns the numeric id into a readable name for the message. For example, with
    // rv_chip absent but the nineteen earlier views present, id is R.id.rv_chip and the message
    // ends with its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
