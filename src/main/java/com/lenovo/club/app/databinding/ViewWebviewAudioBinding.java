/*
 * Binds the view_webview_audio layout, a RelativeLayout root, to five child views found by id plus
 * rvAudioView, which is the root itself. inflate creates the tree and calls bind. bind checks the
 * children in order and stops at the first missing id with a NullPointerException naming it.
 * svAudioBtn is the app's SoundH5View, so the view under its id must be of that class.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.SoundH5View;

public final class ViewWebviewAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTextInput;

  @NonNull
  public final RelativeLayout rlAudioBtn;

  /**
   * Same object as rootView; it is never looked up by id.
   */
  @NonNull
  public final RelativeLayout rvAudioView;

  @NonNull
  public final SoundH5View svAudioBtn;

  @NonNull
  public final TextView tvAudioText;

  @NonNull
  public final TextView tvAudioTips;

  /**
   * Only bind calls this, with every view non-null.
   */
  private ViewWebviewAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTextInput, @NonNull RelativeLayout rlAudioBtn,
      @NonNull RelativeLayout rvAudioView, @NonNull SoundH5View svAudioBtn,
      @NonNull TextView tvAudioText, @NonNull TextView tvAudioTips) {
    this.rootView = rootView;
    this.ivTextInput = ivTextInput;
    this.rlAudioBtn = rlAudioBtn;
    this.rvAudioView = rvAudioView;
    this.svAudioBtn = svAudioBtn;
    this.tvAudioText = tvAudioText;
    this.tvAudioTips = tvAudioTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWebviewAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWebviewAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so root is the layout's root, not the parent.
    View root = inflater.inflate(R.layout.view_webview_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWebviewAudioBinding bind(@NonNull View rootView) {
    // Set before every lookup so the error can name the id that failed.
    int id;
    missingId: {
      id = R.id.iv_text_input;
      ImageView ivTextInput = ViewBindings.findChildViewById(rootView, id);
      if (ivTextInput == null) {
        break missingId;
      }

      id = R.id.rl_audio_btn;
      RelativeLayout rlAudioBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioBtn == null) {
        break missingId;
      }

      // Taken from the root between lookups. Because it is a cast rather than a search, it has no
      // missing case and leaves id unchanged.
      RelativeLayout rvAudioView = (RelativeLayout) rootView;

      id = R.id.sv_audio_btn;
      // The generic return type is inferred from this declaration. If the view under sv_audio_btn
      // is another class, the assignment throws ClassCastException.
      SoundH5View svAudioBtn = ViewBindings.findChildViewById(rootView, id);
      if (svAudioBtn == null) {
        break missingId;
      }

      id = R.id.tv_audio_text;
      TextView tvAudioText = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioText == null) {
        break missingId;
      }

      id = R.id.tv_audio_tips;
      TextView tvAudioTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTips == null) {
        break missingId;
      }

      return new ViewWebviewAudioBinding((RelativeLayout) rootView, ivTextInput, rlAudioBtn,
          rvAudioView, svAudioBtn, tvAudioText, tvAudioTips);
    }
    // For example, if tv_audio_text is missing, the lookups before it have passed, id holds
    // R.id.tv_audio_text, and tv_audio_tips is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
