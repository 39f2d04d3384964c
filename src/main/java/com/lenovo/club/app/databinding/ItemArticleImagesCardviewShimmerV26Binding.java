/*
 * Binds one inflated item_article_images_cardview_shimmer_v26 layout: both inflate overloads build
 * the view tree and pass it to bind, which finds fifteen children by id in a fixed order and only
 * then calls the private constructor. Its field set differs from the other article shimmer
 * binding: it adds tvTime, drops llUserInfo and tvAuthorName, and types tvUserName as
 * SuperTextView. The two bindings are therefore not interchangeable over one layout. Instances
 * hold only final references and no other state.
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

public final class ItemArticleImagesCardviewShimmerV26Binding implements ViewBinding {
  /**
   * Private and exposed through getRoot only; bind casts the inflated root to LinearLayout before
   * storing it.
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
  public final LinearLayout llViewCount;

  @NonNull
  public final SuperTextView tvNewsTitle;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final LoaderTextView tvStub;

  @NonNull
  public final LoaderTextView tvTime;

  @NonNull
  public final SuperTextView tvUserName;

  @NonNull
  public final TextView tvViewCount;

  /**
   * Only bind calls this, after all fifteen lookups succeed, so no field is ever null.
   */
  private ItemArticleImagesCardviewShimmerV26Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeft, @NonNull ImageView ivMiddle, @NonNull ImageView ivRight,
      @NonNull AvatarView ivTweetFace, @NonNull View line, @NonNull LinearLayout llArticle,
      @NonNull LinearLayout llImagesContainer, @NonNull LinearLayout llReplyCount,
      @NonNull LinearLayout llViewCount, @NonNull SuperTextView tvNewsTitle,
      @NonNull TextView tvReplyCount, @NonNull LoaderTextView tvStub, @NonNull LoaderTextView tvTime,
      @NonNull SuperTextView tvUserName, @NonNull TextView tvViewCount) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivMiddle = ivMiddle;
    this.ivRight = ivRight;
    this.ivTweetFace = ivTweetFace;
    this.line = line;
    this.llArticle = llArticle;
    this.llImagesContainer = llImagesContainer;
    this.llReplyCount = llReplyCount;
    this.llViewCount = llViewCount;
    this.tvNewsTitle = tvNewsTitle;
    this.tvReplyCount = tvReplyCount;
    this.tvStub = tvStub;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.tvViewCount = tvViewCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the caller must still add the returned root to a
   * container.
   */
  @NonNull
  public static ItemArticleImagesCardviewShimmerV26Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleImagesCardviewShimmerV26Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root, not the parent, while a
    // non-null parent still provides layout params for it.
    View root = inflater.inflate(R.layout.item_article_images_cardview_shimmer_v26, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleImagesCardviewShimmerV26Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // findChildViewById searches only the root's children and their subtrees and returns null
      // when rootView is not a ViewGroup, so such a root is reported as missing this first id.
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

      id = R.id.llViewCount;
      LinearLayout llViewCount = ViewBindings.findChildViewById(rootView, id);
      if (llViewCount == null) {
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

      // tvTime is looked up after tvStub; a layout lacking it fails here with id/tvTime in the
      // message, even if later ids are missing too.
      id = R.id.tvTime;
      LoaderTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      // The generic lookup is cast on assignment, so a view under this id that is not a
      // SuperTextView throws ClassCastException rather than the missing-view error.
      SuperTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvViewCount;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the LinearLayout cast throws ClassCastException
      // for a root of any other class.
      return new ItemArticleImagesCardviewShimmerV26Binding((LinearLayout) rootView, ivLeft,
          ivMiddle, ivRight, ivTweetFace, line, llArticle, llImagesContainer, llReplyCount,
          llViewCount, tvNewsTitle, tvReplyCount, tvStub, tvTime, tvUserName, tvViewCount);
    }
    // Uses the id saved just before the break, so the message names exactly the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
