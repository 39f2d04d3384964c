/*
 * Binds the two-poster home module layout, a LinearLayout root, to six typed views: a title, a
 * description, two images, and a "more" row with its text. inflate builds
 * R.layout.layout_home_poster_two_module and passes the root to bind. bind can also be called on a
 * tree the caller already holds. bind searches the six ids in a fixed order and constructs the
 * binding only when all are found. Otherwise it throws a NullPointerException naming the first id
 * that is missing.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutHomePosterTwoModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeTwoPosterDescTv;

  @NonNull
  public final ImageView homeTwoPosterFirstIv;

  @NonNull
  public final LinearLayout homeTwoPosterMoreLayout;

  @NonNull
  public final TextView homeTwoPosterMoreTv;

  @NonNull
  public final ImageView homeTwoPosterSecondIv;

  @NonNull
  public final TextView homeTwoPosterTitle;

  /**
   * Private; bind is the only caller, and it supplies a found view for every parameter.
   */
  private LayoutHomePosterTwoModuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeTwoPosterDescTv, @NonNull ImageView homeTwoPosterFirstIv,
      @NonNull LinearLayout homeTwoPosterMoreLayout, @NonNull TextView homeTwoPosterMoreTv,
      @NonNull ImageView homeTwoPosterSecondIv, @NonNull TextView homeTwoPosterTitle) {
    this.rootView = rootView;
    this.homeTwoPosterDescTv = homeTwoPosterDescTv;
    this.homeTwoPosterFirstIv = homeTwoPosterFirstIv;
    this.homeTwoPosterMoreLayout = homeTwoPosterMoreLayout;
    this.homeTwoPosterMoreTv = homeTwoPosterMoreTv;
    this.homeTwoPosterSecondIv = homeTwoPosterSecondIv;
    this.homeTwoPosterTitle = homeTwoPosterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePosterTwoModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePosterTwoModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching is decided below.
    View root = inflater.inflate(R.layout.layout_home_poster_two_module, parent, false);
    // Attaching needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomePosterTwoModuleBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out with its id for the error below.
    int id;
    // Searches run from the description to the title in the order written. For example, if both
    // home_two_poster_desc_tv and home_two_poster_title are absent, the error names the
    // description, because the first break ends the block.
    missingId: {
      id = R.id.home_two_poster_desc_tv;
      TextView homeTwoPosterDescTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTwoPosterDescTv == null) {
        break missingId;
      }

      id = R.id.home_two_poster_first_iv;
      ImageView homeTwoPosterFirstIv = ViewBindings.findChildViewById(rootView, id);
      if (homeTwoPosterFirstIv == null) {
        break missingId;
      }

      id = R.id.home_two_poster_more_layout;
      LinearLayout homeTwoPosterMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTwoPosterMoreLayout == null) {
        break missingId;
      }

      id = R.id.home_two_poster_more_tv;
      TextView homeTwoPosterMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTwoPosterMoreTv == null) {
        break missingId;
      }

      id = R.id.home_two_poster_second_iv;
      ImageView homeTwoPosterSecondIv = ViewBindings.findChildViewById(rootView, id);
      if (homeTwoPosterSecondIv == null) {
        break missingId;
      }

      id = R.id.home_two_poster_title;
      TextView homeTwoPosterTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTwoPosterTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six searches, so a root of another type fails
      // here with ClassCastException, not with the missing-view error.
      return new LayoutHomePosterTwoModuleBinding((LinearLayout) rootView, homeTwoPosterDescTv,
          homeTwoPosterFirstIv, homeTwoPosterMoreLayout, homeTwoPosterMoreTv, homeTwoPosterSecondIv,
          homeTwoPosterTitle);
    }
    // Reached only through a break, with id left at the search that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
