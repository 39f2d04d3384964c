/*
 * Binds the fragment_wantobuy_item_layout layout, whose root is a LinearLayout, to twelve typed
 * fields: author, browse-count, like-count, image, title and a nested RecyclerView. The inflate
 * overloads produce the root and pass it to bind. bind finds each child by id in declaration order
 * and stops at the first absent one, so a constructed binding has all twelve views. A layout that
 * lacks any of these ids cannot be bound and throws instead.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AvatarView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentWantobuyItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout wantobuyArticleAuthorLayout;

  @NonNull
  public final TextView wantobuyArticleAuthorName;

  @NonNull
  public final AvatarView wantobuyArticleAuthorPhoto;

  @NonNull
  public final TextView wantobuyArticleBrowseCountTv;

  @NonNull
  public final ImageView wantobuyArticleBrowseImg;

  @NonNull
  public final LinearLayout wantobuyArticleBrowseLayout;

  @NonNull
  public final RoundedImageView wantobuyArticleImg;

  @NonNull
  public final TextView wantobuyArticleLikeCountTv;

  @NonNull
  public final ImageView wantobuyArticleLikeImg;

  @NonNull
  public final LinearLayout wantobuyArticleLikeLayout;

  /**
   * A RecyclerView nested inside this layout; it is only located here, and any adapter or layout
   * manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView wantobuyArticleProductRv;

  @NonNull
  public final TextView wantobuyArticleTitleTv;

  /**
   * Reachable only from bind, after every view has been found non-null; it just copies each
   * reference into its field.
   */
  private FragmentWantobuyItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout wantobuyArticleAuthorLayout,
      @NonNull TextView wantobuyArticleAuthorName,
      @NonNull AvatarView wantobuyArticleAuthorPhoto,
      @NonNull TextView wantobuyArticleBrowseCountTv,
      @NonNull ImageView wantobuyArticleBrowseImg,
      @NonNull LinearLayout wantobuyArticleBrowseLayout,
      @NonNull RoundedImageView wantobuyArticleImg,
      @NonNull TextView wantobuyArticleLikeCountTv,
      @NonNull ImageView wantobuyArticleLikeImg,
      @NonNull LinearLayout wantobuyArticleLikeLayout,
      @NonNull RecyclerView wantobuyArticleProductRv,
      @NonNull TextView wantobuyArticleTitleTv) {
    this.rootView = rootView;
    this.wantobuyArticleAuthorLayout = wantobuyArticleAuthorLayout;
    this.wantobuyArticleAuthorName = wantobuyArticleAuthorName;
    this.wantobuyArticleAuthorPhoto = wantobuyArticleAuthorPhoto;
    this.wantobuyArticleBrowseCountTv = wantobuyArticleBrowseCountTv;
    this.wantobuyArticleBrowseImg = wantobuyArticleBrowseImg;
    this.wantobuyArticleBrowseLayout = wantobuyArticleBrowseLayout;
    this.wantobuyArticleImg = wantobuyArticleImg;
    this.wantobuyArticleLikeCountTv = wantobuyArticleLikeCountTv;
    this.wantobuyArticleLikeImg = wantobuyArticleLikeImg;
    this.wantobuyArticleLikeLayout = wantobuyArticleLikeLayout;
    this.wantobuyArticleProductRv = wantobuyArticleProductRv;
    this.wantobuyArticleTitleTv = wantobuyArticleTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWantobuyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWantobuyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not the
    // parent. The parent still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.fragment_wantobuy_item_layout, parent, false);
    // addView runs only after inflation and before bind, so the root is already in the parent when
    // the binding is built. A null parent with attachToParent true fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWantobuyItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    // Each step writes id before the lookup, so a break leaves id pointing at the missing view.
    missingId: {
      id = R.id.wantobuy_article_author_layout;
      LinearLayout wantobuyArticleAuthorLayout = ViewBindings.findChildViewById(rootView, id);
      if (wantobuyArticleAuthorLayout == null) {
        break missingId;
      }

      id = R.id.wantobuy_article_author_name;
      TextView wantobuyArticleAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (wantobuyArticleAuthorName == null) {
        break missingId;
      }

      id = R.id.wantobuy_article_author_photo;
      // AvatarView is an app class; whatever view carries this id in the layout must be an
      // AvatarView, or the cast from the generic lookup throws.
      AvatarView wantobuyArticleAuthorPhoto = ViewBindings.findChildViewById(rootView, id);
      if (wantobuyArticleAuthorPhoto == null) {
        break missingId;
      }

      id = R.id.wantobuy_article_browse_count_tv;
      TextView wantobuyArticleBrowseCountTv = ViewBindings.findChildViewById(rootView, id);
      if (wantobuyArticleBrowseCountTv == null) {
        break missingId;
      }

      id = R.id.wantobuy_article_browse_img;
      ImageView wantobuyArticleBrowseImg = ViewBindings.findChildViewById(rootView, id);
      if (wantobuyArticleBrowseImg == null) {
        break missingId;
      }

      id = R.id.wantobuy_article_browse_layout;
      LinearLayout wantobuyArticleBrowseLayout = ViewBindings.findChildViewById(rootView, id);
      if (wantobuyArticleBrowseLayout == null) {
        break missingId;
      }

      id = R.id.wantobuy_article_img;
      // The view with this id must be a RoundedImageView from the roundedimageview library.
      RoundedImageView wantobuyArticleImg = ViewBindings.findChildViewById(rootView, id);
      if (wantobuyArticleImg == null) {
        break missingId;
      }

      id = R.id.wantobuy_article_like_count_tv;
      TextView wantobuyArticleLikeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (wantobuyArticleLikeCountTv == null) {
        break missingId;
      }

      id = R.id.wantobuy_article_like_img;
      ImageView wantobuyArticleLikeImg = ViewBindings.findChildViewById(rootView, id);
      if (wantobuyArticleLikeImg == null) {
        break missingId;
      }

      id = R.id.wantobuy_article_like_layout;
      LinearLayout wantobuyArticleLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (wantobuyArticleLikeLayout == null) {
        break missingId;
      }

      id = R.id.wantobuy_article_product_rv;
      RecyclerView wantobuyArticleProductRv = ViewBindings.findChildViewById(rootView, id);
      if (wantobuyArticleProductRv == null) {
        break missingId;
      }

      id = R.id.wantobuy_article_title_tv;
      TextView wantobuyArticleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (wantobuyArticleTitleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type causes a ClassCastException here, after
      // all twelve lookups have passed.
      return new FragmentWantobuyItemLayoutBinding((LinearLayout) rootView,
          wantobuyArticleAuthorLayout, wantobuyArticleAuthorName, wantobuyArticleAuthorPhoto,
          wantobuyArticleBrowseCountTv, wantobuyArticleBrowseImg, wantobuyArticleBrowseLayout,
          wantobuyArticleImg, wantobuyArticleLikeCountTv, wantobuyArticleLikeImg,
          wantobuyArticleLikeLayout, wantobuyArticleProductRv, wantobuyArticleTitleTv);
    }
    // For example, if the first eight lookups succeed and wantobuy_article_like_img is absent, id
    // is R.id.wantobuy_article_like_img. The message then ends with its full name,
    // package:id/wantobuy_article_like_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
