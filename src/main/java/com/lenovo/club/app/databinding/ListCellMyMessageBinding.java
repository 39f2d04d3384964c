/*
 * Binds the list_cell_my_message row layout to typed fields: an AvatarView, a PopupRelativeLayout,
 * two TweetTextViews and two TextViews under a RelativeLayout root. inflate creates the tree from
 * the layout resource and passes the root to bind. bind resolves all six children by id in a fixed
 * order and fails fast with the first id it cannot find. A caller keeps the returned binding and
 * reads its final fields instead of searching the tree again.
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
import com.lenovo.club.app.page.user.PopupRelativeLayout;
import com.lenovo.club.app.widget.AvatarView;
import com.lenovo.club.app.widget.TweetTextView;

public final class ListCellMyMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AvatarView ivContactAvatar;

  @NonNull
  public final PopupRelativeLayout rlChatMsgContent;

  @NonNull
  public final TweetTextView tvContactName;

  @NonNull
  public final TweetTextView tvMsgContent;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvNew;

  private ListCellMyMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull AvatarView ivContactAvatar, @NonNull PopupRelativeLayout rlChatMsgContent,
      @NonNull TweetTextView tvContactName, @NonNull TweetTextView tvMsgContent,
      @NonNull TextView tvMsgTime, @NonNull TextView tvNew) {
    this.rootView = rootView;
    this.ivContactAvatar = ivContactAvatar;
    this.rlChatMsgContent = rlChatMsgContent;
    this.tvContactName = tvContactName;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgTime = tvMsgTime;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCellMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container. The root then has no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCellMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent's layout params still apply. The explicit
    // addView means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_cell_my_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCellMyMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order: avatar, content layout, name, message text, time, new marker.
    // The label block exits at the first null, so only that one id is reported even when several
    // views are missing.
    missingId: {
      id = R.id.iv_contact_avatar;
      AvatarView ivContactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivContactAvatar == null) {
        break missingId;
      }

      id = R.id.rl_chat_msg_content;
      // findChildViewById is generic, so the declared type decides the cast. A view with this id
      // that is not a PopupRelativeLayout throws ClassCastException rather than returning null.
      PopupRelativeLayout rlChatMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (rlChatMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TweetTextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TweetTextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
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

      return new ListCellMyMessageBinding((RelativeLayout) rootView, ivContactAvatar,
          rlChatMsgContent, tvContactName, tvMsgContent, tvMsgTime, tvNew);
    }
    // Reached only after a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, for example ending in id/tv_new when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
