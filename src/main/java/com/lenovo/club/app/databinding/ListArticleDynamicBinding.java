/*
 * Holds final references to a list item's seven views: an avatar, two TweetTextViews, an
 * emoji-capable title, and text views for the time, a "new" marker and a user name. inflate builds
 * the row from its layout resource and hands the root to bind. bind finds each child by id in a
 * fixed order and builds the binding only if all seven are present. Otherwise it throws, naming
 * the first id it could not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.TweetTextView;
import com.rockerhieu.emojicon.widget.EmojiconTextView;

public final class ListArticleDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView ivContactAvatar;

  @NonNull
  public final TweetTextView tvChangeState;

  @NonNull
  public final EmojiconTextView tvChangeTitle;

  @NonNull
  public final TweetTextView tvDynamic;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvPostUsername;

  /**
   * Private, so instances come only from bind, which passes non-null views only.
   */
  private ListArticleDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView ivContactAvatar, @NonNull TweetTextView tvChangeState,
      @NonNull EmojiconTextView tvChangeTitle, @NonNull TweetTextView tvDynamic,
      @NonNull TextView tvMsgTime, @NonNull TextView tvNew, @NonNull TextView tvPostUsername) {
    this.rootView = rootView;
    this.ivContactAvatar = ivContactAvatar;
    this.tvChangeState = tvChangeState;
    this.tvChangeTitle = tvChangeTitle;
    this.tvDynamic = tvDynamic;
    this.tvMsgTime = tvMsgTime;
    this.tvNew = tvNew;
    this.tvPostUsername = tvPostUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the row's root with its concrete RelativeLayout type, so list adapters can use it
    // directly.
    return rootView;
  }

  @NonNull
  public static ListArticleDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListArticleDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root LayoutParams from that
    // parent, which list containers typically need. The root itself is what gets returned.
    View root = inflater.inflate(R.layout.list_article_dynamic, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListArticleDynamicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Breaking out of this block skips construction and falls through to the throw, with id
    // holding the lookup that failed.
    missingId: {
      // Each id assignment precedes its lookup. For example, if iv_contact_avatar and
      // tv_change_state are found but tv_change_title is missing, the third check breaks and the
      // exception names tv_change_title. The views after it are never looked up.
      id = R.id.iv_contact_avatar;
      AvatarView ivContactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivContactAvatar == null) {
        break missingId;
      }

      id = R.id.tv_change_state;
      TweetTextView tvChangeState = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeState == null) {
        break missingId;
      }

      id = R.id.tv_change_title;
      EmojiconTextView tvChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTitle == null) {
        break missingId;
      }

      id = R.id.tv_dynamic;
      TweetTextView tvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_post_username;
      TextView tvPostUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvPostUsername == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A missing view is therefore reported
      // before a root that is not a RelativeLayout, which would throw ClassCastException here.
      return new ListArticleDynamicBinding((RelativeLayout) rootView, ivContactAvatar,
          tvChangeState, tvChangeTitle, tvDynamic, tvMsgTime, tvNew, tvPostUsername);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
