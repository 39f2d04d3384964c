/*
 * Gives typed access to the views of the module_goods_comment layout: a LinearLayout root holding
 * a label container, a RelativeLayout row, a RecyclerView and two TextViews. Both inflate
 * overloads funnel into bind, which can also wrap a tree inflated elsewhere. bind resolves every
 * child before building the object, so a returned binding has no null field. If a child is
 * missing, bind fails with the resource name of the first id it cannot find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.goods.module.view.LinearLabelContainer;

public final class ModuleGoodsCommentBinding implements ViewBinding {
  /**
   * Same object as viewComment; getRoot returns it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLabelContainer llCommentContainer;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvCommentPercent;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final LinearLayout viewComment;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private ModuleGoodsCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLabelContainer llCommentContainer, @NonNull RelativeLayout rlComment,
      @NonNull RecyclerView rvComment, @NonNull TextView tvCommentPercent,
      @NonNull TextView tvCommentTitle, @NonNull LinearLayout viewComment) {
    this.rootView = rootView;
    this.llCommentContainer = llCommentContainer;
    this.rlComment = rlComment;
    this.rvComment = rvComment;
    this.tvCommentPercent = tvCommentPercent;
    this.tvCommentTitle = tvCommentTitle;
    this.viewComment = viewComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGoodsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets matching layout params, and attaching is
   * done by hand; attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ModuleGoodsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_goods_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGoodsCommentBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out of this block and skips the rest; if rl_comment is absent,
    // id stays at R.id.rl_comment and the three later ids are never checked.
    missingId: {
      id = R.id.ll_comment_container;
      LinearLabelContainer llCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommentContainer == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = ViewBindings.findChildViewById(rootView, id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_percent;
      TextView tvCommentPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentPercent == null) {
        break missingId;
      }

      id = R.id.tv_comment_title;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      // The root is itself viewComment, so the layout root must be a LinearLayout or this cast
      // throws ClassCastException.
      LinearLayout viewComment = (LinearLayout) rootView;

      return new ModuleGoodsCommentBinding((LinearLayout) rootView, llCommentContainer, rlComment,
          rvComment, tvCommentPercent, tvCommentTitle, viewComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
