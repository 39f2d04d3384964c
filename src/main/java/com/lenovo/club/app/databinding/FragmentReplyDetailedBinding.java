/*
 * Holds the views of R.layout.fragment_reply_detailed: a ScrollView root, an EmptyLayout, an
 * AvatarView, a LinearLayout and five TextViews. Construction goes from inflate to bind to the
 * private constructor. bind looks up all eight ids in a fixed order and builds the object only
 * when every one is found. The first absent id stops the search and is reported by name in a
 * NullPointerException.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentReplyDetailedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ScrollView so callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final AvatarView ivTweetFace;

  @NonNull
  public final LinearLayout llMyReplyView;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvMyReplyContent;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvTweetName;

  @NonNull
  public final TextView tvTweetTime;

  /**
   * Five parameters share the TextView type, so their order must match the return statement in
   * bind exactly. A swap would still compile but would assign one TextView field another field's
   * view.
   */
  private FragmentReplyDetailedBinding(@NonNull ScrollView rootView,
      @NonNull EmptyLayout errorLayout, @NonNull AvatarView ivTweetFace,
      @NonNull LinearLayout llMyReplyView, @NonNull TextView tvArticleTitle,
      @NonNull TextView tvMyReplyContent, @NonNull TextView tvReplyContent,
      @NonNull TextView tvTweetName, @NonNull TextView tvTweetTime) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.ivTweetFace = ivTweetFace;
    this.llMyReplyView = llMyReplyView;
    this.tvArticleTitle = tvArticleTitle;
    this.tvMyReplyContent = tvMyReplyContent;
    this.tvReplyContent = tvReplyContent;
    this.tvTweetName = tvTweetName;
    this.tvTweetTime = tvTweetTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplyDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplyDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so bind receives the ScrollView root even when the
    // caller asks to attach.
    View root = inflater.inflate(R.layout.fragment_reply_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplyDetailedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run error_layout first and tv_tweet_time last. For example, if only tv_article_title
    // is missing, the first three checks pass and the fourth breaks with id set to
    // tv_article_title. The later four ids are never searched.
    missingId: {
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.iv_tweet_face;
      AvatarView ivTweetFace = ViewBindings.findChildViewById(rootView, id);
      if (ivTweetFace == null) {
        break missingId;
      }

      id = R.id.ll_my_reply_view;
      LinearLayout llMyReplyView = ViewBindings.findChildViewById(rootView, id);
      if (llMyReplyView == null) {
        break missingId;
      }

      id = R.id.tv_article_title;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_reply_content;
      TextView tvMyReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMyReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_reply_content;
      TextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      id = R.id.tv_tweet_name;
      TextView tvTweetName = ViewBindings.findChildViewById(rootView, id);
      if (tvTweetName == null) {
        break missingId;
      }

      id = R.id.tv_tweet_time;
      TextView tvTweetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTweetTime == null) {
        break missingId;
      }

      return new FragmentReplyDetailedBinding((ScrollView) rootView, errorLayout, ivTweetFace,
          llMyReplyView, tvArticleTitle, tvMyReplyContent, tvReplyContent, tvTweetName,
          tvTweetTime);
    }
    // getResourceName turns the stored numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
