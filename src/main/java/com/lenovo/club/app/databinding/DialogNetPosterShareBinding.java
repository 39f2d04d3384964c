/*
 * Inflates dialog_net_poster_share, or binds an existing tree, and resolves nine required child
 * views by id. It keeps the RelativeLayout root in two fields. Both inflate paths end in bind,
 * which looks the ids up in a fixed order and throws naming the first one missing. It builds the
 * binding only when all nine views exist.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogNetPosterShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPosterImage;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout lySave;

  @NonNull
  public final LinearLayout lyShareSinaWeibo;

  @NonNull
  public final LinearLayout lyShareWeichat;

  @NonNull
  public final LinearLayout lyShareWeichatCircle;

  @NonNull
  public final CardView posterContainer;

  @NonNull
  public final RelativeLayout rlPoster;

  /**
   * Public handle on the root itself, not on a child. bind passes the same cast view for this
   * field and for rootView_, so binding.rootView == binding.getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  private DialogNetPosterShareBinding(@NonNull RelativeLayout rootView_,
      @NonNull ImageView ivClose, @NonNull ImageView ivPosterImage,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout lySave,
      @NonNull LinearLayout lyShareSinaWeibo, @NonNull LinearLayout lyShareWeichat,
      @NonNull LinearLayout lyShareWeichatCircle, @NonNull CardView posterContainer,
      @NonNull RelativeLayout rlPoster, @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.ivClose = ivClose;
    this.ivPosterImage = ivPosterImage;
    this.llBottom = llBottom;
    this.lySave = lySave;
    this.lyShareSinaWeibo = lyShareSinaWeibo;
    this.lyShareWeichat = lyShareWeichat;
    this.lyShareWeichatCircle = lyShareWeichatCircle;
    this.posterContainer = posterContainer;
    this.rlPoster = rlPoster;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns rootView_, the same instance as the public rootView field.
    return rootView_;
  }

  @NonNull
  public static DialogNetPosterShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetPosterShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; attaching happens in the addView step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_net_poster_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetPosterShareBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still naming that view. For example, if ly_save is
    // absent, the lookups stop there and the message names ly_save, even if later ids are also
    // missing.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_poster_image;
      ImageView ivPosterImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ly_save;
      LinearLayout lySave = ViewBindings.findChildViewById(rootView, id);
      if (lySave == null) {
        break missingId;
      }

      id = R.id.ly_share_sina_weibo;
      LinearLayout lyShareSinaWeibo = ViewBindings.findChildViewById(rootView, id);
      if (lyShareSinaWeibo == null) {
        break missingId;
      }

      id = R.id.ly_share_weichat;
      LinearLayout lyShareWeichat = ViewBindings.findChildViewById(rootView, id);
      if (lyShareWeichat == null) {
        break missingId;
      }

      id = R.id.ly_share_weichat_circle;
      LinearLayout lyShareWeichatCircle = ViewBindings.findChildViewById(rootView, id);
      if (lyShareWeichatCircle == null) {
        break missingId;
      }

      id = R.id.poster_container;
      CardView posterContainer = ViewBindings.findChildViewById(rootView, id);
      if (posterContainer == null) {
        break missingId;
      }

      id = R.id.rl_poster;
      RelativeLayout rlPoster = ViewBindings.findChildViewById(rootView, id);
      if (rlPoster == null) {
        break missingId;
      }

      // This is the same object as the cast in the constructor call below. It fills the public
      // rootView field, so no id lookup is made for the root.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new DialogNetPosterShareBinding((RelativeLayout) rootView, ivClose, ivPosterImage,
          llBottom, lySave, lyShareSinaWeibo, lyShareWeichat, lyShareWeichatCircle, posterContainer,
          rlPoster, rootLayout);
    }
    // This is reached only through a break, with id set to the first child that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
