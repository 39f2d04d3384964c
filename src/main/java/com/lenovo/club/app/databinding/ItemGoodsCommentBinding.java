/*
 * Binds the goods comment item layout, a LinearLayout root, to a user photo ImageView, a RatingBar
 * and two TextViews. Either inflate overload leads to bind, and bind on its own can wrap a root
 * inflated elsewhere. All four children must exist, or no binding is returned.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemGoodsCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final RatingBar rbComment;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvUserName;

  private ItemGoodsCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserPhoto,
      @NonNull RatingBar rbComment, @NonNull TextView tvCommentContent,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivUserPhoto = ivUserPhoto;
    this.rbComment = rbComment;
    this.tvCommentContent = tvCommentContent;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to produce layout params
    // from. Use the three-argument overload when the item goes into a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the item root, not the parent.
    View root = inflater.inflate(R.layout.item_goods_comment, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsCommentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookup order is iv_user_photo, rb_comment, tv_comment_content, tv_user_name. id tracks the
    // current lookup, so a break names the earliest absent child.
    missingId: {
      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.rb_comment;
      RatingBar rbComment = ViewBindings.findChildViewById(rootView, id);
      if (rbComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Cast to LinearLayout. A root of another type throws ClassCastException here even after all
      // children were found.
      return new ItemGoodsCommentBinding((LinearLayout) rootView, ivUserPhoto, rbComment,
          tvCommentContent, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
