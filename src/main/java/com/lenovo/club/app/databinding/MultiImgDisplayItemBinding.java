/*
 * Wraps the multi_img_display_item layout, a FrameLayout holding one RoundedImageView. inflate
 * builds the layout and passes it to bind. bind finds the image by id and only then casts the
 * root. A missing image ends in an exception naming its id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MultiImgDisplayItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id under the root, so it is a different view from rootView.
   */
  @NonNull
  public final RoundedImageView multiDisplayImg;

  private MultiImgDisplayItemBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView multiDisplayImg) {
    this.rootView = rootView;
    this.multiDisplayImg = multiDisplayImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiImgDisplayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiImgDisplayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching happens
    // below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.multi_img_display_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiImgDisplayItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    // The only lookup: if multi_display_img is absent, the break leaves id set to it for the
    // message below.
    missingId: {
      id = R.id.multi_display_img;
      RoundedImageView multiDisplayImg = ViewBindings.findChildViewById(rootView, id);
      if (multiDisplayImg == null) {
        break missingId;
      }

      // The cast runs only after the image is found, so a missing image is reported before a root
      // of the wrong type would fail here.
      return new MultiImgDisplayItemBinding((FrameLayout) rootView, multiDisplayImg);
    }
    // getResourceName gives the readable name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
