/*
 * Binds the item_recommoend_cardview_shimmer layout, a CardView root, to twelve child views.
 * Unlike ItemRecommendImagesCardviewShimmerBinding, it resolves a single LoaderImageView,
 * ivNewsSrc, instead of three, but otherwise has the same avatar, layout and text fields. inflate
 * builds the tree and calls bind. bind looks each child up once, in field order, and either
 * constructs the binding or throws NullPointerException naming the first missing id. The
 * references are final and fixed at construction.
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
 * Every public field is final and non-null. The view references are only valid for the tree
 * returned by getRoot.
 */
public final class ItemRecommoendCardviewShimmerBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LoaderImageView ivNewsSrc;

  @NonNull
  public final AvatarView ivTweetFace;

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
   * Private, so instances come only from bind, which has already null-checked all twelve child
   * views.
   */
  private ItemRecommoendCardviewShimmerBinding(@NonNull CardView rootView,
      @NonNull LoaderImageView ivNewsSrc, @NonNull AvatarView ivTweetFace,
      @NonNull LinearLayout llArticle, @NonNull LinearLayout llReplyCount,
      @NonNull LinearLayout llUserInfo, @NonNull LinearLayout llViewCount,
      @NonNull SuperTextView tvAuthorName, @NonNull SuperTextView tvNewsTitle,
      @NonNull TextView tvReplyCount, @NonNull LoaderTextView tvStub,
      @NonNull LoaderTextView tvUserName, @NonNull TextView tvViewCount) {
    this.rootView = rootView;
    this.ivNewsSrc = ivNewsSrc;
    this.ivTweetFace = ivTweetFace;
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
  public CardView getRoot() {
    // Returns the view passed to bind, already cast to CardView.
    return rootView;
  }

  @NonNull
  public static ItemRecommoendCardviewShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root ignores container-dependent layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommoendCardviewShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view manually below. This keeps the returned
    // root as the layout's own view rather than the parent.
    View root = inflater.inflate(R.layout.item_recommoend_cardview_shimmer, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommoendCardviewShimmerBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it identifies the view that was not found.
    int id;
    // Breaking out of this labeled block is the single failure path; falling through to its end
    // never happens, because the block ends in a return.
    missingId: {
      id = R.id.ivNewsSrc;
      // findChildViewById returns null when the id is absent under rootView. Checks stop at the
      // first null, so with ivNewsSrc and tvViewCount both missing, the error names ivNewsSrc.
      LoaderImageView ivNewsSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsSrc == null) {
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

      // The CardView cast runs last. A wrong root type is only detected after all twelve children
      // were found, and then throws ClassCastException.
      return new ItemRecommoendCardviewShimmerBinding((CardView) rootView, ivNewsSrc, ivTweetFace,
          llArticle, llReplyCount, llUserInfo, llViewCount, tvAuthorName, tvNewsTitle, tvReplyCount,
          tvStub, tvUserName, tvViewCount);
    }
    // Converts the failed id to its resource name; a missing tvUserName, for example, is reported
    // by a name ending in id/tvUserName.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries that name, so the missing view can be identified without a
    // debugger.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
