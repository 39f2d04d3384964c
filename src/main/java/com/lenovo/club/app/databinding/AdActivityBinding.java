/*
 * Binds the ad screen layout, exposing two images, a bottom LinearLayout and a text view under a
 * RelativeLayout root. Either inflate overload inflates the layout and hands the root to bind.
 * bind finds the four children in order and builds the binding only when all are present;
 * otherwise it throws naming the first missing id.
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

public final class AdActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdContent;

  @NonNull
  public final ImageView ivDoPage;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvJump;

  /**
   * Private, so every instance comes from bind with all four views non-null.
   */
  private AdActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdContent,
      @NonNull ImageView ivDoPage, @NonNull LinearLayout llBottom, @NonNull TextView tvJump) {
    this.rootView = rootView;
    this.ivAdContent = ivAdContent;
    this.ivDoPage = ivDoPage;
    this.llBottom = llBottom;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching, if asked, happens on the next
    // line so that root, not parent, is the view that gets bound.
    View root = inflater.inflate(R.layout.ad_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is set before each lookup so a break leaves it naming the view not found; if both
    // iv_do_page and tv_jump are missing, the message names iv_do_page.
    missingId: {
      id = R.id.iv_ad_content;
      ImageView ivAdContent = ViewBindings.findChildViewById(rootView, id);
      if (ivAdContent == null) {
        break missingId;
      }

      id = R.id.iv_do_page;
      ImageView ivDoPage = ViewBindings.findChildViewById(rootView, id);
      if (ivDoPage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      return new AdActivityBinding((RelativeLayout) rootView, ivAdContent, ivDoPage, llBottom,
          tvJump);
    }
    // getResourceName turns the numeric id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
