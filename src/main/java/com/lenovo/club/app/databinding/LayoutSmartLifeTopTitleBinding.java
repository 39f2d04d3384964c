/*
 * Gives typed, non-null access to the image, text and container views of the smart-life top title
 * bar. Both inflate overloads end in bind, which walks the ids in a fixed order and stops at the
 * first one it cannot find. It then throws a NullPointerException naming that id, or else builds a
 * binding with every field set. The root RelativeLayout is exposed twice, through getRoot() and
 * through rlRoot, so both refer to the same view.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutSmartLifeTopTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivMsgCenter;

  @NonNull
  public final ImageView ivSearchArticle;

  @NonNull
  public final ImageView ivSmartTitle;

  @NonNull
  public final ImageView ivSmartTopTitleBg;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlSmartTopTitleContent;

  @NonNull
  public final TextView tvHomeMessageCount;

  @NonNull
  public final TextView tvSmartTitle;

  /**
   * Private so only bind can construct it, after every lookup has succeeded; rootView and rlRoot
   * receive the same object.
   */
  private LayoutSmartLifeTopTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBack, @NonNull ImageView ivMsgCenter, @NonNull ImageView ivSearchArticle,
      @NonNull ImageView ivSmartTitle, @NonNull ImageView ivSmartTopTitleBg,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlSmartTopTitleContent,
      @NonNull TextView tvHomeMessageCount, @NonNull TextView tvSmartTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.ivMsgCenter = ivMsgCenter;
    this.ivSearchArticle = ivSearchArticle;
    this.ivSmartTitle = ivSmartTitle;
    this.ivSmartTopTitleBg = ivSmartTopTitleBg;
    this.rlRoot = rlRoot;
    this.rlSmartTopTitleContent = rlSmartTopTitleContent;
    this.tvHomeMessageCount = tvHomeMessageCount;
    this.tvSmartTitle = tvSmartTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartLifeTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartLifeTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; the view is added to it by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_smart_life_top_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartLifeTopTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported when several are absent: if both iv_msg_center and
    // tv_smart_title are missing, the break happens at iv_msg_center and only that name reaches
    // the exception.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_msg_center;
      ImageView ivMsgCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgCenter == null) {
        break missingId;
      }

      id = R.id.iv_search_article;
      ImageView ivSearchArticle = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchArticle == null) {
        break missingId;
      }

      id = R.id.iv_smart_title;
      ImageView ivSmartTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartTitle == null) {
        break missingId;
      }

      id = R.id.iv_smart_top_title_bg;
      ImageView ivSmartTopTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartTopTitleBg == null) {
        break missingId;
      }

      // The root is not fetched by id because ViewBindings.findChildViewById searches the root's
      // children, not the root itself. The cast reuses rootView and throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_smart_top_title_content;
      RelativeLayout rlSmartTopTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (rlSmartTopTitleContent == null) {
        break missingId;
      }

      id = R.id.tv_home_message_count;
      TextView tvHomeMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_smart_title;
      TextView tvSmartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartTitle == null) {
        break missingId;
      }

      return new LayoutSmartLifeTopTitleBinding((RelativeLayout) rootView, imgBack, ivMsgCenter,
          ivSearchArticle, ivSmartTitle, ivSmartTopTitleBg, rlRoot, rlSmartTopTitleContent,
          tvHomeMessageCount, tvSmartTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
