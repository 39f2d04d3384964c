/*
 * Binds a video card with a play icon, a placeholder-capable thumbnail and a title under a
 * CardView root. The inflate overloads create the tree and pass it to bind. bind checks the three
 * children in order and either returns a new instance or throws, naming the missing id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.shimmerview.LoaderImageView;
import com.lenovo.club.app.widget.shimmerview.LoaderTextView;

public final class ItemCardviewVideoCenterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LoaderImageView ivVideoImg;

  @NonNull
  public final LoaderTextView tvVideoTitle;

  private ItemCardviewVideoCenterBinding(@NonNull CardView rootView, @NonNull ImageView ivPlay,
      @NonNull LoaderImageView ivVideoImg, @NonNull LoaderTextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivVideoImg = ivVideoImg;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardviewVideoCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut overload that uses no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardviewVideoCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies the root's layout params. When attachToParent is true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.item_cardview_video_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardviewVideoCenterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the throw below.
    int id;
    missingId: {
      id = R.id.iv_play;
      // If the play icon is missing, the two later lookups never run, so only the first gap is
      // reported.
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_video_img;
      LoaderImageView ivVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoImg == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      LoaderTextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // The cast needs a CardView root. Any other type gives ClassCastException instead of the
      // missing-view error.
      return new ItemCardviewVideoCenterBinding((CardView) rootView, ivPlay, ivVideoImg,
          tvVideoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
