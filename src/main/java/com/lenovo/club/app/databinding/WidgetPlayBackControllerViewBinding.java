/*
 * Binds a playback control layout with a constraint-layout root. Its five children are a bottom
 * linear bar, a start image, a seek bar and two text views for current and total values. Both
 * inflate methods inflate the layout detached, attach it only on request, and pass the root to
 * bind. Bind resolves each child by id in a fixed order, returning a populated instance or
 * throwing with the name of the first missing id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class WidgetPlayBackControllerViewBinding implements ViewBinding {
  /**
   * Root of the controller. Bind casts it to ConstraintLayout, so the layout must keep that root
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout playBackBottomView;

  @NonNull
  public final ImageView playBackIvStart;

  @NonNull
  public final SeekBar playBackProgress;

  @NonNull
  public final TextView playBackTvCurrent;

  @NonNull
  public final TextView playBackTvTotal;

  private WidgetPlayBackControllerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout playBackBottomView, @NonNull ImageView playBackIvStart,
      @NonNull SeekBar playBackProgress, @NonNull TextView playBackTvCurrent,
      @NonNull TextView playBackTvTotal) {
    this.rootView = rootView;
    this.playBackBottomView = playBackBottomView;
    this.playBackIvStart = playBackIvStart;
    this.playBackProgress = playBackProgress;
    this.playBackTvCurrent = playBackTvCurrent;
    this.playBackTvTotal = playBackTvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPlayBackControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller places getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPlayBackControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the controller root; attaching happens below, and it
    // throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.widget_play_back_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPlayBackControllerViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is bottom bar, start icon, seek bar, current text, then total text; when several are
    // absent, the earliest in this order is reported.
    missingId: {
      id = R.id.play_back_bottom_view;
      LinearLayout playBackBottomView = ViewBindings.findChildViewById(rootView, id);
      if (playBackBottomView == null) {
        break missingId;
      }

      id = R.id.play_back_iv_start;
      ImageView playBackIvStart = ViewBindings.findChildViewById(rootView, id);
      if (playBackIvStart == null) {
        break missingId;
      }

      id = R.id.play_back_progress;
      // The result is cast to SeekBar on assignment, so another view type under this id throws
      // ClassCastException instead of breaking to the error path.
      SeekBar playBackProgress = ViewBindings.findChildViewById(rootView, id);
      if (playBackProgress == null) {
        break missingId;
      }

      id = R.id.play_back_tv_current;
      TextView playBackTvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (playBackTvCurrent == null) {
        break missingId;
      }

      id = R.id.play_back_tv_total;
      TextView playBackTvTotal = ViewBindings.findChildViewById(rootView, id);
      if (playBackTvTotal == null) {
        break missingId;
      }

      // Reached only once all five children were found; the root cast comes after them.
      return new WidgetPlayBackControllerViewBinding((ConstraintLayout) rootView, playBackBottomView,
          playBackIvStart, playBackProgress, playBackTvCurrent, playBackTvTotal);
    }
    // Builds the message from the resource name of the failing id; getResourceName throws if the
    // id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
