/*
 * Binds the main screen layout, whose FrameLayout root holds a bottom audio input view, a bottom
 * navigator and a content frame. inflate creates the tree from activity_main, and bind fetches the
 * three children by id in order, throwing a NullPointerException that names the first one absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.BottomNavigator.BottomNavigator;
import com.lenovo.club.app.widget.bottom.BottomAudioInputView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final BottomAudioInputView audioInputBottom;

  @NonNull
  public final BottomNavigator navigatorBottom;

  @NonNull
  public final FrameLayout realtabcontent;

  /**
   * Not a child: bind sets this to the root itself, giving the root a public field equal to
   * getRoot().
   */
  @NonNull
  public final FrameLayout rootView;

  private ActivityMainBinding(@NonNull FrameLayout root,
      @NonNull BottomAudioInputView audioInputBottom, @NonNull BottomNavigator navigatorBottom,
      @NonNull FrameLayout realtabcontent, @NonNull FrameLayout rootView) {
    this.root = root;
    this.audioInputBottom = audioInputBottom;
    this.navigatorBottom = navigatorBottom;
    this.realtabcontent = realtabcontent;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns the layout root rather than the parent; attaching
    // is done by hand below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first. If navigator_bottom is absent, the error names
    // navigator_bottom and realtabcontent is never searched.
    missingId: {
      id = R.id.audio_input_bottom;
      BottomAudioInputView audioInputBottom = ViewBindings.findChildViewById(rootView, id);
      if (audioInputBottom == null) {
        break missingId;
      }

      id = R.id.navigator_bottom;
      BottomNavigator navigatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (navigatorBottom == null) {
        break missingId;
      }

      id = R.id.realtabcontent;
      FrameLayout realtabcontent = ViewBindings.findChildViewById(rootView, id);
      if (realtabcontent == null) {
        break missingId;
      }

      // Obtained by a cast, since the child lookup never matches the root; a root that is not a
      // FrameLayout throws ClassCastException.
      FrameLayout rootView1 = (FrameLayout) rootView;

      return new ActivityMainBinding((FrameLayout) rootView, audioInputBottom, navigatorBottom,
          realtabcontent, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
