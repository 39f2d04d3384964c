/*
 * Binds the item_article_cardview_shimmer layout, a LinearLayout root with thirteen required
 * children, and exposes them as final fields. The children include LoaderImageView, LoaderTextView
 * and SuperTextView types alongside an AvatarView, plain TextViews, nested LinearLayouts and a
 * bare View. inflate builds the tree and passes it to bind, and bind can also wrap an existing
 * tree. bind looks up every child in declaration order and throws for the first that is absent, so
 * no returned binding holds a null field.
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
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.shimmerview.LoaderImageView;
import com.lenovo.club.app.widget.shimmerview.LoaderTextView;
import com.lenovo.club.app.widget.shimmerview.SuperTextView;

public final class ItemArticleCardviewShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderImageView ivNewsSrc;

  @NonNull
  public final AvatarView ivTweetFace;

  /**
   * Typed as plain View, so callers can use only View methods on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llArticle;

  @NonNull
  public final LinearLayout llReplyCount;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final LinearLayout llViewCount;

  @NonNull
  public final SuperTextView tvAuthorName;

  @NonNull
  public final SuperTextView tvNewsTitle;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final LoaderTextView tvStub;

  @NonNull
  public final LoaderTextView tvUserName;

  @NonNull
  public final TextView tvViewCount;

  /**
   * Takes the root plus thirteen views in the same order bind finds them; callers cannot invoke it
   * directly because it is private.
   */
  private ItemArticleCardviewShimmerBinding(@NonNull LinearLayout rootView,
      @NonNull LoaderImageView ivNewsSrc, @NonNull AvatarView ivTweetFace, @NonNull View line,
      @NonNull LinearLayout llArticle, @NonNull LinearLayout llReplyCount,
      @NonNull LinearLayout llUserInfo, @NonNull LinearLayout llViewCount,
      @NonNull SuperTextView tvAuthorName, @NonNull SuperTextView tvNewsTitle,
      @NonNull TextView tvReplyCount, @NonNull LoaderTextView tvStub,
      @NonNull LoaderTextView tvUserName, @NonNull TextView tvViewCount) {
    this.rootView = rootView;
    this.ivNewsSrc = ivNewsSrc;
    this.ivTweetFace = ivTweetFace;
    this.line = line;
    this.llArticle = llArticle;
    this.llReplyCount = llReplyCount;
    this.llUserInfo = llUserInfo;
    this.llViewCount = llViewCount;
    this.tvAuthorName = tvAuthorName;
    this.tvNewsTitle = tvNewsTitle;
    this.tvReplyCount = tvReplyCount;
    this.tvStub = tvStub;
    this.tvUserName = tvUserName;
    this.tvViewCount = tvViewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleCardviewShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleCardviewShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attach stays false here. Attaching,
    // when asked, is done by addView below, so a null parent must be paired with attachToParent
    // false.
    View root = inflater.inflate(R.layout.item_article_cardview_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleCardviewShimmerBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below on the first missing view.
    int id;
    missingId: {
      // This is the first id checked. If it is missing, no other lookup runs and the message names
      // ivNewsSrc.
      id = R.id.ivNewsSrc;
      LoaderImageView ivNewsSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsSrc == null) {
        break missingId;
      }

      id = R.id.iv_tweet_face;
      AvatarView ivTweetFace = ViewBindings.findChildViewById(rootView, id);
      if (ivTweetFace == null) {
        break missingId;
      }

      id = R.id.line;
      // Because it is looked up as a bare View, this check only requires that some view with id
      // line exists, whatever its class.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llArticle;
      LinearLayout llArticle = ViewBindings.findChildViewById(rootView, id);
      if (llArticle == null) {
        break missingId;
      }

      id = R.id.llReplyCount;
      LinearLayout llReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (llReplyCount == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.llViewCount;
      LinearLayout llViewCount = ViewBindings.findChildViewById(rootView, id);
      if (llViewCount == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      // The result is assigned to SuperTextView, so the view with this id must be of that type or
      // a subclass. Otherwise a ClassCastException is thrown here rather than the
      // NullPointerException below.
      SuperTextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvNewsTitle;
      SuperTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tvReplyCount;
      TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      id = R.id.tvStub;
      LoaderTextView tvStub = ViewBindings.findChildViewById(rootView, id);
      if (tvStub == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      LoaderTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvViewCount;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      // All thirteen lookups succeeded at this point; the cast requires the root to be a
      // LinearLayout.
      return new ItemArticleCardviewShimmerBinding((LinearLayout) rootView, ivNewsSrc, ivTweetFace,
          line, llArticle, llReplyCount, llUserInfo, llViewCount, tvAuthorName, tvNewsTitle,
          tvReplyCount, tvStub, tvUserName, tvViewCount);
    }
    // For example, if llUserInfo is missing while the five earlier ids were found, id equals
    // R.id.llUserInfo and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
