/*
 * Maps the list_cell_my_received_gift row layout onto typed fields: two ImageViews, an AvatarView,
 * a TweetTextView and two TextViews inside a RelativeLayout root. inflate builds the tree from the
 * resource and passes its root to bind. bind checks all six children and throws
 * NullPointerException naming the first missing one. The returned binding holds the root and the
 * children as final references for a caller to fill in per row.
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
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.TweetTextView;

public final class ListCellMyReceivedGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final AvatarView ivTweetFace;

  @NonNull
  public final TweetTextView tvContactName;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvReward;

  private ListCellMyReceivedGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivGift, @NonNull AvatarView ivTweetFace,
      @NonNull TweetTextView tvContactName, @NonNull TextView tvGiftNum,
      @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivGift = ivGift;
    this.ivTweetFace = ivTweetFace;
    this.tvContactName = tvContactName;
    this.tvGiftNum = tvGiftNum;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellMyReceivedGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellMyReceivedGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params during inflation. Attaching is a separate
    // addView step that requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_cell_my_received_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellMyReceivedGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Six lookups in a fixed order, from iv_arrow through tv_reward. A null result exits with id
    // still naming that view, so an absent iv_gift is reported even if iv_tweet_face is also
    // absent.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_tweet_face;
      // The declared type drives the generic cast. A view with this id that is not an AvatarView
      // throws ClassCastException instead of taking the missing-view path.
      AvatarView ivTweetFace = ViewBindings.findChildViewById(rootView, id);
      if (ivTweetFace == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TweetTextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      return new ListCellMyReceivedGiftBinding((RelativeLayout) rootView, ivArrow, ivGift,
          ivTweetFace, tvContactName, tvGiftNum, tvReward);
    }
    // Only the first missing id is turned into a resource name of the form package:id/entry for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
