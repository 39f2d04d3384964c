/*
 * Wraps R.layout.fragment_sayreply, a RelativeLayout root whose EmojiconEditText, FrameLayout,
 * ImageView and TextView are held as final fields. inflate builds the tree without attaching and
 * hands it to bind. bind finds the four ids one at a time, in field order, and calls the private
 * constructor only when all are present. Otherwise it throws a NullPointerException whose message
 * carries the missing id's resource name.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.rockerhieu.emojicon.widget.EmojiconEditText;

public final class FragmentSayreplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmojiconEditText etSayCommentContent;

  @NonNull
  public final FrameLayout flEmojiContainer;

  @NonNull
  public final ImageView ivSayCommentEmoji;

  @NonNull
  public final TextView tvSayCommentSend;

  private FragmentSayreplyBinding(@NonNull RelativeLayout rootView,
      @NonNull EmojiconEditText etSayCommentContent, @NonNull FrameLayout flEmojiContainer,
      @NonNull ImageView ivSayCommentEmoji, @NonNull TextView tvSayCommentSend) {
    this.rootView = rootView;
    this.etSayCommentContent = etSayCommentContent;
    this.flEmojiContainer = flEmojiContainer;
    this.ivSayCommentEmoji = ivSayCommentEmoji;
    this.tvSayCommentSend = tvSayCommentSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSayreplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSayreplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and attaching separately means the returned view is always the
    // layout's own root. That is the view bind expects to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_sayreply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSayreplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if et_say_comment_content and fl_emoji_container are found but
    // iv_say_comment_emoji is not, the third check breaks with id holding iv_say_comment_emoji.
    // tv_say_comment_send is then never looked up.
    missingId: {
      id = R.id.et_say_comment_content;
      EmojiconEditText etSayCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (etSayCommentContent == null) {
        break missingId;
      }

      id = R.id.fl_emoji_container;
      FrameLayout flEmojiContainer = ViewBindings.findChildViewById(rootView, id);
      if (flEmojiContainer == null) {
        break missingId;
      }

      id = R.id.iv_say_comment_emoji;
      ImageView ivSayCommentEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivSayCommentEmoji == null) {
        break missingId;
      }

      id = R.id.tv_say_comment_send;
      TextView tvSayCommentSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSayCommentSend == null) {
        break missingId;
      }

      return new FragmentSayreplyBinding((RelativeLayout) rootView, etSayCommentContent,
          flEmojiContainer, ivSayCommentEmoji, tvSayCommentSend);
    }
    // Runs only after a break; the NullPointerException signals a layout that does not contain all
    // the views this binding requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
