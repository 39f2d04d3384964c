/*
 * Wraps the reward-chart list cell's RelativeLayout root and its four children, an avatar and
 * three text views, in typed fields. inflate produces the layout and delegates to bind. bind
 * resolves the children by ID and fails with a NullPointerException naming the first absent one.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.TweetTextView;

public final class ListCellRewardChartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView ivTweetFace;

  @NonNull
  public final TextView tvChartPlace;

  @NonNull
  public final TweetTextView tvContactName;

  @NonNull
  public final TextView tvRewardGold;

  /**
   * Private, so every instance is created by bind after all four lookups have returned non-null
   * views.
   */
  private ListCellRewardChartBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView ivTweetFace, @NonNull TextView tvChartPlace,
      @NonNull TweetTextView tvContactName, @NonNull TextView tvRewardGold) {
    this.rootView = rootView;
    this.ivTweetFace = ivTweetFace;
    this.tvChartPlace = tvChartPlace;
    this.tvContactName = tvContactName;
    this.tvRewardGold = tvRewardGold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellRewardChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellRewardChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout parameters fit that parent. Attaching
    // is left to addView when the caller asks for it.
    View root = inflater.inflate(R.layout.list_cell_reward_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellRewardChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for error reporting: when both tv_chart_place and tv_reward_gold are
      // missing, the exception names tv_chart_place because that lookup runs first.
      id = R.id.iv_tweet_face;
      AvatarView ivTweetFace = ViewBindings.findChildViewById(rootView, id);
      if (ivTweetFace == null) {
        break missingId;
      }

      id = R.id.tv_chart_place;
      TextView tvChartPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvChartPlace == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TweetTextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_reward_gold;
      TextView tvRewardGold = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardGold == null) {
        break missingId;
      }

      return new ListCellRewardChartBinding((RelativeLayout) rootView, ivTweetFace, tvChartPlace,
          tvContactName, tvRewardGold);
    }
    // Only reached through a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
