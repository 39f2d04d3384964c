/*
 * Connects code to the dialog_invite_share layout: a RelativeLayout root with award, code and
 * share images, a close icon, a poster card and container, a bottom bar and four LinearLayout
 * action rows. inflate builds the tree and bind resolves eleven child ids in order, throwing on
 * the first one that is absent. The layout root is stored twice: privately as rootView_, which
 * getRoot returns, and publicly as rootView. Both fields refer to the same object, so either can
 * be used to change the root.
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

public final class DialogInviteShareBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private field from clashing with the public rootView field
   * below; getRoot returns this one.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView imgAward;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView ivClose;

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

  /**
   * This is a CardView from androidx, so the view with id poster_container must be that class; a
   * plain FrameLayout would fail the assignment.
   */
  @NonNull
  public final CardView posterContainer;

  @NonNull
  public final RelativeLayout rlPoster;

  /**
   * The same object as rootView_. bind sets it from the root itself rather than from an id lookup,
   * so it never triggers the missing-view path.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Thirteen parameters; bind passes the root in both the first and the last position.
   */
  private DialogInviteShareBinding(@NonNull RelativeLayout rootView_, @NonNull ImageView imgAward,
      @NonNull ImageView imgCode, @NonNull ImageView imgShare, @NonNull ImageView ivClose,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout lySave,
      @NonNull LinearLayout lyShareSinaWeibo, @NonNull LinearLayout lyShareWeichat,
      @NonNull LinearLayout lyShareWeichatCircle, @NonNull CardView posterContainer,
      @NonNull RelativeLayout rlPoster, @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.imgAward = imgAward;
    this.imgCode = imgCode;
    this.imgShare = imgShare;
    this.ivClose = ivClose;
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
    return rootView_;
  }

  @NonNull
  public static DialogInviteShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, because no parent is given and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; when it is true, the root is added through
    // addView, and parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_invite_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eleven guarded lookups run from img_award to rl_poster. Any null leaves the block with id
    // set to that view's id, so a layout missing only ly_save reports ly_save, even though the
    // images and ll_bottom were found.
    missingId: {
      id = R.id.img_award;
      ImageView imgAward = ViewBindings.findChildViewById(rootView, id);
      if (imgAward == null) {
        break missingId;
      }

      id = R.id.img_code;
      ImageView imgCode = ViewBindings.findChildViewById(rootView, id);
      if (imgCode == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      // The cast here and the cast in the new-expression below apply to the same view, which is
      // why rootView_ and rootView end up identical.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // Reached only after all eleven children were found; the argument order matches the
      // constructor's parameter list exactly.
      return new DialogInviteShareBinding((RelativeLayout) rootView, imgAward, imgCode, imgShare,
          ivClose, llBottom, lySave, lyShareSinaWeibo, lyShareWeichat, lyShareWeichatCircle,
          posterContainer, rlPoster, rootLayout);
    }
    // getResourceName turns the int back into its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
