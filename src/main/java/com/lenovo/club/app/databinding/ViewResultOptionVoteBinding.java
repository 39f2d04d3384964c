/*
 * Provides typed fields for the view_result_option_vote layout, a LinearLayout root holding a
 * MySeekBar and three TextViews: tvName, tvProgress and tvResult. inflate creates and optionally
 * attaches the tree, then bind fetches those four views by id. The binding exists only if all are
 * found; otherwise a NullPointerException names the missing one.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.MySeekBar;

public final class ViewResultOptionVoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MySeekBar sbCompross;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvResult;

  private ViewResultOptionVoteBinding(@NonNull LinearLayout rootView,
      @NonNull MySeekBar sbCompross, @NonNull TextView tvName, @NonNull TextView tvProgress,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.sbCompross = sbCompross;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResultOptionVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResultOptionVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the layout root and parent only feeds layout
    // params. attachToParent true presumes a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_result_option_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResultOptionVoteBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id when the block is left early.
    int id;
    // If sb_compross is absent, the block is left at once, no TextView is searched, and the
    // message names sb_compross.
    missingId: {
      id = R.id.sb_compross;
      // A view with this id but of a class other than MySeekBar fails this assignment with
      // ClassCastException instead of yielding null.
      MySeekBar sbCompross = ViewBindings.findChildViewById(rootView, id);
      if (sbCompross == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewResultOptionVoteBinding((LinearLayout) rootView, sbCompross, tvName,
          tvProgress, tvResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
