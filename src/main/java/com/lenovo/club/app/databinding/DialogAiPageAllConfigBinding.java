/*
 * Wraps the dialog_ai_page_all_config layout and exposes its ConstraintLayout root plus six
 * children as final fields: two ImageViews, a RecyclerView and three TextViews. inflate builds the
 * view tree and passes it to bind, which finds every child before it calls the private
 * constructor. A child that is absent stops binding with a NullPointerException naming its
 * resource name, so a binding that is returned always holds all six views.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogAiPageAllConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoodsTopImg;

  /**
   * A TextView despite its iv prefix; the assignment in bind fails with a ClassCastException if
   * the layout declares iv_goods_top_info as another class.
   */
  @NonNull
  public final TextView ivGoodsTopInfo;

  @NonNull
  public final ImageView ivTopClose;

  /**
   * Only looked up here; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final TextView tvBottomBtn;

  @NonNull
  public final TextView tvTopTitle;

  private DialogAiPageAllConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGoodsTopImg, @NonNull TextView ivGoodsTopInfo,
      @NonNull ImageView ivTopClose, @NonNull RecyclerView rvGoodsList,
      @NonNull TextView tvBottomBtn, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.ivGoodsTopImg = ivGoodsTopImg;
    this.ivGoodsTopInfo = ivGoodsTopInfo;
    this.ivTopClose = ivTopClose;
    this.rvGoodsList = rvGoodsList;
    this.tvBottomBtn = tvBottomBtn;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPageAllConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPageAllConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null; with attachToParent false the root is just returned, and with it
    // true the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ai_page_all_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPageAllConfigBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id and then looks it up, so after a break, id is exactly the first id
    // that returned null; for example, a missing rv_goods_list stops binding at the fourth step,
    // and tv_bottom_btn and tv_top_title are never looked up.
    missingId: {
      id = R.id.iv_goods_top_img;
      ImageView ivGoodsTopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsTopImg == null) {
        break missingId;
      }

      id = R.id.iv_goods_top_info;
      TextView ivGoodsTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsTopInfo == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.rv_goods_list;
      RecyclerView rvGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.tv_bottom_btn;
      TextView tvBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBtn == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Runs only if no break happened; the cast needs a ConstraintLayout root, or it throws a
      // ClassCastException.
      return new DialogAiPageAllConfigBinding((ConstraintLayout) rootView, ivGoodsTopImg,
          ivGoodsTopInfo, ivTopClose, rvGoodsList, tvBottomBtn, tvTopTitle);
    }
    // Builds the message from the resource name of the id that failed to resolve, then throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
