/*
 * Binds the wantobuy_title layout, a RelativeLayout root, to four ImageViews, a LinearLayout and a
 * TextView, each found by id. inflate builds the tree, and bind resolves the six ids one after
 * another. It passes them to the private constructor only when all are found. The first missing id
 * stops bind with a NullPointerException naming that resource, and ids after it are not looked up.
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

public final class WantobuyTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView, so a view of that class or a subclass under llParent_bg satisfies bind.
   */
  @NonNull
  public final ImageView llParentBg;

  @NonNull
  public final ImageView wantobuyArticleBackImg;

  @NonNull
  public final ImageView wantobuyArticleShareImg;

  @NonNull
  public final ImageView wantobuyArticleTitleImg;

  @NonNull
  public final LinearLayout wantobuyArticleTitleLayout;

  @NonNull
  public final TextView wantobuyArticleTitleTv;

  /**
   * Reached only from bind; the argument order follows the lookup order.
   */
  private WantobuyTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView llParentBg,
      @NonNull ImageView wantobuyArticleBackImg, @NonNull ImageView wantobuyArticleShareImg,
      @NonNull ImageView wantobuyArticleTitleImg, @NonNull LinearLayout wantobuyArticleTitleLayout,
      @NonNull TextView wantobuyArticleTitleTv) {
    this.rootView = rootView;
    this.llParentBg = llParentBg;
    this.wantobuyArticleBackImg = wantobuyArticleBackImg;
    this.wantobuyArticleShareImg = wantobuyArticleShareImg;
    this.wantobuyArticleTitleImg = wantobuyArticleTitleImg;
    this.wantobuyArticleTitleLayout = wantobuyArticleTitleLayout;
    this.wantobuyArticleTitleTv = wantobuyArticleTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WantobuyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for a binding with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WantobuyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. addView below does it when requested, and it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.wantobuy_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WantobuyTitleBinding bind(@NonNull View rootView) {
    // Holds the id being resolved; after a break, it is the one reported.
    int id;
    missingId: {
      id = R.id.llParent_bg;
      ImageView llParentBg = ViewBindings.findChildViewById(rootView, id);
      if (llParentBg == null) {
        break missingId;
      }

      id = R.id.wantobuy_article_back_img;
      ImageView wantobuyArticleBackImg = ViewBindings.findChildViewById(rootView, id);
      if (wantobuyArticleBackImg == null) {
        break missingId;
      }

      id = R.id.wantobuy_article_share_img;
      ImageView wantobuyArticleShareImg = ViewBindings.findChildViewById(rootView, id);
      if (wantobuyArticleShareImg == null) {
        break missingId;
      }

      id = R.id.wantobuy_article_title_img;
      ImageView wantobuyArticleTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (wantobuyArticleTitleImg == null) {
        break missingId;
      }

      // Declared as LinearLayout, so the view under this id must be a LinearLayout or a subclass,
      // or the assignment throws ClassCastException.
      id = R.id.wantobuy_article_title_layout;
      LinearLayout wantobuyArticleTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (wantobuyArticleTitleLayout == null) {
        break missingId;
      }

      id = R.id.wantobuy_article_title_tv;
      TextView wantobuyArticleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (wantobuyArticleTitleTv == null) {
        break missingId;
      }

      // All six views were found; the root must be a RelativeLayout for this cast.
      return new WantobuyTitleBinding((RelativeLayout) rootView, llParentBg, wantobuyArticleBackImg,
          wantobuyArticleShareImg, wantobuyArticleTitleImg, wantobuyArticleTitleLayout,
          wantobuyArticleTitleTv);
    }
    // For example, with wantobuy_article_share_img absent, llParent_bg and
    // wantobuy_article_back_img pass, id holds the share image id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
