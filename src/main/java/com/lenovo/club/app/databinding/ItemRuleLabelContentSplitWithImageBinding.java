/*
 * Binds a linear-layout row with an image view and two text views from the
 * item_rule_label_content_split_with_image layout. Both inflate overloads build the tree and pass
 * its root to bind. bind checks for the image first and then the two text views. It returns one
 * binding holding all three, or throws on the first missing id.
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

public final class ItemRuleLabelContentSplitWithImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContentImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentLabel;

  private ItemRuleLabelContentSplitWithImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContentImage, @NonNull TextView tvContent,
      @NonNull TextView tvContentLabel) {
    this.rootView = rootView;
    this.ivContentImage = ivContentImage;
    this.tvContent = tvContent;
    this.tvContentLabel = tvContentLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRuleLabelContentSplitWithImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRuleLabelContentSplitWithImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the root take layout params from the
    // parent, while inflate still returns the root itself rather than the parent. A null parent is
    // fine only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_rule_label_content_split_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRuleLabelContentSplitWithImageBinding bind(@NonNull View rootView) {
    // Leaving the block means the child view with the current id is missing.
    int id;
    // id is reassigned before each lookup, so the exception names only the first missing view. For
    // example, a layout missing both the image and tv_content_label reports iv_content_image,
    // because that id is checked first.
    missingId: {
      id = R.id.iv_content_image;
      ImageView ivContentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivContentImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_label;
      TextView tvContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemRuleLabelContentSplitWithImageBinding((LinearLayout) rootView, ivContentImage,
          tvContent, tvContentLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
