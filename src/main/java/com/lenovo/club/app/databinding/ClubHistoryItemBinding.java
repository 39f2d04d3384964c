/*
 * Binds club_history_item: a LinearLayout root holding an ImageView, a TextView, a TweetTextView
 * and a RelativeLayout, all required. inflate builds the tree and passes it to bind. bind resolves
 * the four children by ID in order and creates the binding only when all are present; otherwise it
 * throws, naming the first missing ID.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TweetTextView;

public final class ClubHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clubHistoryDeleteIcon;

  @NonNull
  public final TextView clubHistoryTime;

  @NonNull
  public final TweetTextView clubHistoryTitle;

  @NonNull
  public final RelativeLayout layoutHistoryItem;

  private ClubHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clubHistoryDeleteIcon, @NonNull TextView clubHistoryTime,
      @NonNull TweetTextView clubHistoryTitle, @NonNull RelativeLayout layoutHistoryItem) {
    this.rootView = rootView;
    this.clubHistoryDeleteIcon = clubHistoryDeleteIcon;
    this.clubHistoryTime = clubHistoryTime;
    this.clubHistoryTitle = clubHistoryTitle;
    this.layoutHistoryItem = layoutHistoryItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. attachToParent is applied by addView, so it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.club_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubHistoryItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // If club_history_time is missing, club_history_delete_icon has already been resolved, id
    // holds R.id.club_history_time, and the title and layout lookups never run.
    missingId: {
      id = R.id.club_history_delete_icon;
      ImageView clubHistoryDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (clubHistoryDeleteIcon == null) {
        break missingId;
      }

      id = R.id.club_history_time;
      TextView clubHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (clubHistoryTime == null) {
        break missingId;
      }

      id = R.id.club_history_title;
      // The result is assigned to TweetTextView, so a view with this ID of another class fails
      // with ClassCastException rather than the missing-view exception.
      TweetTextView clubHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (clubHistoryTitle == null) {
        break missingId;
      }

      id = R.id.layout_history_item;
      RelativeLayout layoutHistoryItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryItem == null) {
        break missingId;
      }

      // The binding keeps final references to these views, and callers reach them through the
      // public fields after this single lookup.
      return new ClubHistoryItemBinding((LinearLayout) rootView, clubHistoryDeleteIcon,
          clubHistoryTime, clubHistoryTitle, layoutHistoryItem);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
