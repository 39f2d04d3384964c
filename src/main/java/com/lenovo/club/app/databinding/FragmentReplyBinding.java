/*
 * Wraps R.layout.fragment_reply, holding its RelativeLayout root and six child views, one of them
 * an EmojiconEditText. inflate builds the tree, and bind finds each of the six ids under the root
 * and passes them to the private constructor. The resulting fields are final and set once. A
 * missing id ends bind with a NullPointerException that carries that id's resource name.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.rockerhieu.emojicon.widget.EmojiconEditText;

public final class FragmentReplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmojiconEditText etFastReplyContent;

  @NonNull
  public final FrameLayout flFstReplyEmoji;

  @NonNull
  public final ImageView ivFstReplyEmoji;

  @NonNull
  public final ImageView ivFstReplyPic;

  @NonNull
  public final LinearLayout llFstReplyBtn;

  @NonNull
  public final TextView tvFstReplySend;

  /**
   * Arguments arrive in the order bind finds them. Two parameters are ImageViews, so swapping
   * their positions would still compile but would assign each field the other's view.
   */
  private FragmentReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull EmojiconEditText etFastReplyContent, @NonNull FrameLayout flFstReplyEmoji,
      @NonNull ImageView ivFstReplyEmoji, @NonNull ImageView ivFstReplyPic,
      @NonNull LinearLayout llFstReplyBtn, @NonNull TextView tvFstReplySend) {
    this.rootView = rootView;
    this.etFastReplyContent = etFastReplyContent;
    this.flFstReplyEmoji = flFstReplyEmoji;
    this.ivFstReplyEmoji = ivFstReplyEmoji;
    this.ivFstReplyPic = ivFstReplyPic;
    this.llFstReplyBtn = llFstReplyBtn;
    this.tvFstReplySend = tvFstReplySend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the return value as the RelativeLayout
    // root in both cases. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so its value at a break identifies the missing view.
    // et_fast_reply_content is checked first and tv_fst_reply_send last.
    missingId: {
      id = R.id.et_fast_reply_content;
      EmojiconEditText etFastReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (etFastReplyContent == null) {
        break missingId;
      }

      id = R.id.fl_fst_reply_emoji;
      FrameLayout flFstReplyEmoji = ViewBindings.findChildViewById(rootView, id);
      if (flFstReplyEmoji == null) {
        break missingId;
      }

      id = R.id.iv_fst_reply_emoji;
      ImageView ivFstReplyEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivFstReplyEmoji == null) {
        break missingId;
      }

      id = R.id.iv_fst_reply_pic;
      ImageView ivFstReplyPic = ViewBindings.findChildViewById(rootView, id);
      if (ivFstReplyPic == null) {
        break missingId;
      }

      id = R.id.ll_fst_reply_btn;
      LinearLayout llFstReplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (llFstReplyBtn == null) {
        break missingId;
      }

      id = R.id.tv_fst_reply_send;
      TextView tvFstReplySend = ViewBindings.findChildViewById(rootView, id);
      if (tvFstReplySend == null) {
        break missingId;
      }

      // Only reached when all six lookups returned non-null views.
      return new FragmentReplyBinding((RelativeLayout) rootView, etFastReplyContent,
          flFstReplyEmoji, ivFstReplyEmoji, ivFstReplyPic, llFstReplyBtn, tvFstReplySend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
