/*
 * Holds direct references to the views of the item_recommend_images_cardview_shimmer layout, so
 * callers can reach them without repeated lookups. Both inflate overloads build the view tree from
 * that layout and pass its root to bind. bind resolves fifteen child views by id and hands them,
 * with the root, to the private constructor. Each reference is set once and never changes, and an
 * instance exists only when every required child was found.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.shimmerview.LoaderImageView;
import com.lenovo.club.app.widget.shimmerview.LoaderTextView;
import com.lenovo.club.app.widget.shimmerview.SuperTextView;

/**
 * The root is typed as CardView because bind casts the inflated root to that type. Every public
 * field is final, non-null and filled exactly once by the constructor.
 */
public final class ItemRecommendImagesCardviewShimmerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers cannot replace the root the child
   * references were found under.
   */
  @NonNull
  private final CardView rootView;

  /**
   * ivLeft, ivMiddle and ivRight are the three LoaderImageView children, looked up in that order
   * by bind.
   */
  @NonNull
  public final LoaderImageView ivLeft;

  @NonNull
  public final LoaderImageView ivMiddle;

  @NonNull
  public final LoaderImageView ivRight;

  @NonNull
  public final AvatarView ivTweetFace;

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
   * Private, so bind is the only way to create an instance, and its null checks guarantee that
   * each argument is present.
   */
  private ItemRecommendImagesCardviewShimmerBinding(@NonNull CardView rootView,
      @NonNull LoaderImageView ivLeft, @NonNull LoaderImageView ivMiddle,
      @NonNull LoaderImageView ivRight, @NonNull AvatarView ivTweetFace,
      @NonNull LinearLayout llArticle, @NonNull LinearLayout llImagesContainer,
      @NonNull LinearLayout llReplyCount, @NonNull LinearLayout llUserInfo,
      @NonNull LinearLayout llViewCount, @NonNull SuperTextView tvAuthorName,
      @NonNull SuperTextView tvNewsTitle, @NonNull TextView tvReplyCount,
      @NonNull LoaderTextView tvStub, @NonNull LoaderTextView tvUserName,
      @NonNull TextView tvViewCount) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivMiddle = ivMiddle;
    this.ivRight = ivRight;
    this.ivTweetFace = ivTweetFace;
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
  public CardView getRoot() {
    // Returns the same view that was passed to bind, cast to CardView.
    return rootView;
  }

  @NonNull
  public static ItemRecommendImagesCardviewShimmerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have nothing to be resolved against, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendImagesCardviewShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without adding it. Attaching, when asked for, happens separately below.
    View root = inflater.inflate(R.layout.item_recommend_images_cardview_shimmer, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendImagesCardviewShimmerBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried, so after a failed lookup breaks out of the block it still
    // names the missing view.
    int id;
    // Any break skips the constructor and jumps to the throw after the block.
    missingId: {
      id = R.id.ivLeft;
      // A null result means no view under rootView has this id. The checks run in field order and
      // stop at the first miss, so if both ivMiddle and tvStub are absent, only ivMiddle is
      // reported.
      LoaderImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivMiddle;
      LoaderImageView ivMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddle == null) {
        break missingId;
      }

      id = R.id.ivRight;
      LoaderImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_tweet_face;
      AvatarView ivTweetFace = ViewBindings.findChildViewById(rootView, id);
      if (ivTweetFace == null) {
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

      // The cast runs only after all fifteen lookups succeed. A root that is not a CardView then
      // throws ClassCastException here instead of the missing-view error.
      return new ItemRecommendImagesCardviewShimmerBinding((CardView) rootView, ivLeft, ivMiddle,
          ivRight, ivTweetFace, llArticle, llImagesContainer, llReplyCount, llUserInfo,
          llViewCount, tvAuthorName, tvNewsTitle, tvReplyCount, tvStub, tvUserName, tvViewCount);
    }
    // Turns the numeric id into its full resource name, so a missing tvStub yields a name ending
    // in id/tvStub.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
