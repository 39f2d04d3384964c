/*
 * Gives typed access to a screen made of a title bar with back and more controls, a ListView and
 * an AdvancedWebView under a LinearLayout root. bind looks up eight required views by id in field
 * order and either constructs the binding or throws NullPointerException naming the first id it
 * could not find. The inflate overloads only create the tree, optionally attach it and delegate to
 * bind, so every path to an instance passes the same checks.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mallweb.view.AdvancedWebView;

public final class ActivityDuibashowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final LinearLayout llTitlebar;

  @NonNull
  public final ListView lvMore;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Uses the app's own AdvancedWebView type; it is located like any other child, and no web
   * settings are applied here.
   */
  @NonNull
  public final AdvancedWebView webviewDuiba;

  /**
   * Private so that every argument has already been null-checked by bind.
   */
  private ActivityDuibashowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMove, @NonNull LinearLayout llTitlebar, @NonNull ListView lvMore,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlMore, @NonNull TextView tvTitle,
      @NonNull AdvancedWebView webviewDuiba) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMove = ivMove;
    this.llTitlebar = llTitlebar;
    this.lvMore = lvMore;
    this.rlBack = rlBack;
    this.rlMore = rlMore;
    this.tvTitle = tvTitle;
    this.webviewDuiba = webviewDuiba;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Return type narrows ViewBinding's View to LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityDuibashowBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDuibashowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as this layout's root; attaching, when asked for,
    // happens just below.
    View root = inflater.inflate(R.layout.activity_duibashow, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws here, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDuibashowBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before searching, so a break leaves the missing view's id in place
      // for the message.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_move;
      ImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.ll_titlebar;
      LinearLayout llTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (llTitlebar == null) {
        break missingId;
      }

      id = R.id.lv_more;
      ListView lvMore = ViewBindings.findChildViewById(rootView, id);
      if (lvMore == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_more;
      RelativeLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview_duiba;
      // The declared type must match the layout's element; a different view class under this id
      // fails with ClassCastException.
      AdvancedWebView webviewDuiba = ViewBindings.findChildViewById(rootView, id);
      if (webviewDuiba == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws before the binding is created.
      return new ActivityDuibashowBinding((LinearLayout) rootView, ivBack, ivMove, llTitlebar,
          lvMore, rlBack, rlMore, tvTitle, webviewDuiba);
    }
    // Only the first missing id is reported; any later missing views are not checked once one
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
