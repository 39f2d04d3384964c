/*
 * Exposes the dialog_wantobuy_share layout under a LinearLayout root: an ImageView named btnCancle
 * and five LinearLayout rows, lyCopyLink, lyShareQq, lyShareSinaWeibo, lyShareWeichat and
 * lyShareWeichatCircle. Callers inflate it through this class or hand an existing tree to bind.
 * bind checks the six IDs one after another and builds the holder only when every lookup succeeds,
 * so each public field is non-null for the object's whole life.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogWantobuyShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancle;

  /**
   * Typed as LinearLayout, so the five row views in the layout must be LinearLayouts or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout lyCopyLink;

  @NonNull
  public final LinearLayout lyShareQq;

  @NonNull
  public final LinearLayout lyShareSinaWeibo;

  @NonNull
  public final LinearLayout lyShareWeichat;

  @NonNull
  public final LinearLayout lyShareWeichatCircle;

  private DialogWantobuyShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCancle,
      @NonNull LinearLayout lyCopyLink, @NonNull LinearLayout lyShareQq,
      @NonNull LinearLayout lyShareSinaWeibo, @NonNull LinearLayout lyShareWeichat,
      @NonNull LinearLayout lyShareWeichatCircle) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.lyCopyLink = lyCopyLink;
    this.lyShareQq = lyShareQq;
    this.lyShareSinaWeibo = lyShareSinaWeibo;
    this.lyShareWeichat = lyShareWeichat;
    this.lyShareWeichatCircle = lyShareWeichatCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWantobuyShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the result is never
    // attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWantobuyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wantobuy_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWantobuyShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. If ly_share_qq and ly_share_weichat are both absent, id
    // still holds ly_share_qq at the break, and that is the name reported.
    missingId: {
      id = R.id.btn_cancle;
      ImageView btnCancle = ViewBindings.findChildViewById(rootView, id);
      if (btnCancle == null) {
        break missingId;
      }

      id = R.id.ly_copy_link;
      LinearLayout lyCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (lyCopyLink == null) {
        break missingId;
      }

      id = R.id.ly_share_qq;
      LinearLayout lyShareQq = ViewBindings.findChildViewById(rootView, id);
      if (lyShareQq == null) {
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

      return new DialogWantobuyShareBinding((LinearLayout) rootView, btnCancle, lyCopyLink,
          lyShareQq, lyShareSinaWeibo, lyShareWeichat, lyShareWeichatCircle);
    }
    // Reached only through a break from the block above, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
