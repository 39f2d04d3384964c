/*
 * References the eight required child views of the service_page_title_view layout under a
 * LinearLayout root. inflate produces the tree and bind resolves each child id in a fixed order,
 * creating an instance only when every one is found and throwing otherwise. Two children are held
 * as plain View, so any view class satisfies those ids.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ServicePageTitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivMsg;

  /**
   * Declared as View, so the line child can be any view class without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout llParent;

  @NonNull
  public final RelativeLayout rlServiceMsg;

  @NonNull
  public final TextView tvFyMessageCount;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View view;

  private ServicePageTitleViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView ivMsg, @NonNull View line, @NonNull RelativeLayout llParent,
      @NonNull RelativeLayout rlServiceMsg, @NonNull TextView tvFyMessageCount,
      @NonNull TextView tvSearch, @NonNull View view) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.ivMsg = ivMsg;
    this.line = line;
    this.llParent = llParent;
    this.rlServiceMsg = rlServiceMsg;
    this.tvFyMessageCount = tvFyMessageCount;
    this.tvSearch = tvSearch;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicePageTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicePageTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false in every case. When attachToParent is true, the addView
    // below attaches the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.service_page_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicePageTitleViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // For example, a tree holding img_back and iv_msg but no line breaks with id set to
      // R.id.line, and the five later lookups are not made.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llParent;
      RelativeLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.rl_service_msg;
      RelativeLayout rlServiceMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlServiceMsg == null) {
        break missingId;
      }

      id = R.id.tv_fy_message_count;
      TextView tvFyMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFyMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The view id is the last one checked, so its absence is reported only if all seven earlier
      // children are present.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all eight lookups. Another root type
      // throws ClassCastException.
      return new ServicePageTitleViewBinding((LinearLayout) rootView, imgBack, ivMsg, line,
          llParent, rlServiceMsg, tvFyMessageCount, tvSearch, view);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id does not belong to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
