/*
 * Wraps one inflated item_article_images_cardview_shimmer layout and gives callers its sixteen
 * child views as typed, non-null fields. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up every child by id in a fixed order and calls the private constructor only
 * when all of them are found. Callers read the views through the public fields and the whole item
 * through getRoot. Instances hold no state beyond these final references.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.shimmerview.LoaderTextView;
import com.lenovo.club.app.widget.shimmerview.SuperTextView;

public final class ItemArticleImagesCardviewShimmerBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot; its type is LinearLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMiddle;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final AvatarView ivTweetFace;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llArticle;

  @NonNull
  public final LinearLayout llImagesContainer;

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
   * Reachable only from bind, so every instance has passed all sixteen null checks and its fields
   * can be relied on as non-null.
   */
  private ItemArticleImagesCardviewShimmerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeft, @NonNull ImageView ivMiddle, @NonNull ImageView ivRight,
      @NonNull AvatarView ivTweetFace, @NonNull View line, @NonNull LinearLayout llArticle,
      @NonNull LinearLayout llImagesContainer, @NonNull LinearLayout llReplyCount,
      @NonNull LinearLayout llUserInfo, @NonNull LinearLayout llViewCount,
      @NonNull SuperTextView tvAuthorName, @NonNull SuperTextView tvNewsTitle,
      @NonNull TextView tvReplyCount, @NonNull LoaderTextView tvStub,
      @NonNull LoaderTextView tvUserName, @NonNull TextView tvViewCount) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivMiddle = ivMiddle;
    this.ivRight = ivRight;
    this.ivTweetFace = ivTweetFace;
    this.line = line;
    this.llArticle = llArticle;
    this.llImagesContainer = llImagesContainer;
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

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root element have no parent to
   * resolve against, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ItemArticleImagesCardviewShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleImagesCardviewShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given: the parent still
    // supplies the layout params, and the call returns the inflated root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.item_article_images_cardview_shimmer, parent, false);
    // Attaching is done by hand afterwards; a true flag with a null parent fails here with a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleImagesCardviewShimmerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in field order, and findChildViewById searches only below rootView, so a root
      // that is not a ViewGroup fails on this first id.
      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivMiddle;
      ImageView ivMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddle == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_tweet_face;
      // If a view with this id exists but is not an AvatarView, the implicit cast on assignment
      // throws ClassCastException instead of reaching the missing-view error.
      AvatarView ivTweetFace = ViewBindings.findChildViewById(rootView, id);
      if (ivTweetFace == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llArticle;
      LinearLayout llArticle = ViewBindings.findChildViewById(rootView, id);
      if (llArticle == null) {
        break missingId;
      }

      id = R.id.llImagesContainer;
      LinearLayout llImagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImagesContainer == null) {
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

      // The cast runs only after every child was found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemArticleImagesCardviewShimmerBinding((LinearLayout) rootView, ivLeft, ivMiddle,
          ivRight, ivTweetFace, line, llArticle, llImagesContainer, llReplyCount, llUserInfo,
          llViewCount, tvAuthorName, tvNewsTitle, tvReplyCount, tvStub, tvUserName, tvViewCount);
    }
    // Turns the id recorded before the break into its full resource name; for example, a missing
    // tvStub gives a message ending in id/tvStub, and only the first missing view is named even if
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
