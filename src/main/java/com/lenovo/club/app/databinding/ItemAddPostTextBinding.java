/*
 * Holds the views of the item_add_post_text layout so callers reach its six named children through
 * final fields instead of looking each one up by id. An instance comes either from inflate, which
 * builds the view tree from the layout and hands it to bind, or from bind on a tree that already
 * exists. bind checks the children in a fixed order and throws on the first one it cannot find, so
 * any returned binding has every field non-null. The root must be a RelativeLayout, since bind
 * casts it to that type.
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
import com.rockerhieu.emojicon.widget.EmojiconEditText;

public final class ItemAddPostTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmojiconEditText etAddContent;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlMoveLayout;

  @NonNull
  public final TextView tvDrop;

  @NonNull
  public final TextView tvMove;

  private ItemAddPostTextBinding(@NonNull RelativeLayout rootView,
      @NonNull EmojiconEditText etAddContent, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlMoveLayout,
      @NonNull TextView tvDrop, @NonNull TextView tvMove) {
    this.rootView = rootView;
    this.etAddContent = etAddContent;
    this.ivDelete = ivDelete;
    this.llContent = llContent;
    this.rlMoveLayout = rlMoveLayout;
    this.tvDrop = tvDrop;
    this.tvMove = tvMove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPostTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPostTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params suited to it. Attach is
    // always false here, and attaching happens through addView below when requested, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_post_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPostTextBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below on the first missing view.
    int id;
    missingId: {
      id = R.id.et_add_content;
      EmojiconEditText etAddContent = ViewBindings.findChildViewById(rootView, id);
      if (etAddContent == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_move_layout;
      RelativeLayout rlMoveLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlMoveLayout == null) {
        break missingId;
      }

      id = R.id.tv_drop;
      TextView tvDrop = ViewBindings.findChildViewById(rootView, id);
      if (tvDrop == null) {
        break missingId;
      }

      id = R.id.tv_move;
      TextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views; the cast throws ClassCastException if
      // the root is some other type.
      return new ItemAddPostTextBinding((RelativeLayout) rootView, etAddContent, ivDelete,
          llContent, rlMoveLayout, tvDrop, tvMove);
    }
    // id still holds the last id tried, which is the missing one. If et_add_content and iv_delete
    // are found but ll_content is not, the message names ll_content's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
