/*
 * Gives typed access to the dialog_tips layout: a FrameLayout root with a TextView button and the
 * app's TweetTextView for the tip text. The inflate overloads inflate it and call bind. bind
 * requires both IDs and throws on the first one that is missing.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TweetTextView;

public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TweetTextView tvTipsText;

  private DialogTipsBinding(@NonNull FrameLayout rootView, @NonNull TextView btnOk,
      @NonNull TweetTextView tvTipsText) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvTipsText = tvTipsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and no attachment, so the caller must add getRoot
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_tipsText;
      // The view under tv_tipsText must be a TweetTextView; another view type with that ID throws
      // ClassCastException on this assignment.
      TweetTextView tvTipsText = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsText == null) {
        break missingId;
      }

      return new DialogTipsBinding((FrameLayout) rootView, btnOk, tvTipsText);
    }
    // Reached only through a break. If btn_ok is absent, for example, the message names btn_ok and
    // tv_tipsText is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
