/*
 * Binds the dialog_ai_page_order_list layout, which holds a SmartRefreshLayout, a RecyclerView, a
 * LoadingBar, an error layout, a title and close icon, and an included footer. The inflate
 * overloads produce the tree and pass its root to bind. bind looks up each id in order, and for
 * the included footer it also builds a nested LoadBottomLayoutBinding. The first id that cannot be
 * found, or any failure inside the nested bind, ends with an exception instead of a partly filled
 * binding.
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
import com.lenovo.club.app.widget.LoadingBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Exposes the refresh container and list as typed fields; the binding itself adds no refresh or
 * paging logic.
 */
@SuppressWarnings("all")
public final class DialogAiPageOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final LoadingBar loadingBar;

  /**
   * Typed as a nested binding, not a View, so callers reach the footer's children through it; its
   * root is available from its getRoot.
   */
  @NonNull
  public final LoadBottomLayoutBinding noMoreDataTips;

  @NonNull
  public final RecyclerView rvOrderList;

  /**
   * SmartRefreshLayout from the refresh library is found here like any other view id.
   */
  @NonNull
  public final SmartRefreshLayout srlLayout;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * The footer arrives already bound, so the constructor only stores the nested binding.
   */
  private DialogAiPageOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull ImageView ivTopClose,
      @NonNull LoadingBar loadingBar, @NonNull LoadBottomLayoutBinding noMoreDataTips,
      @NonNull RecyclerView rvOrderList, @NonNull SmartRefreshLayout srlLayout,
      @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.ivTopClose = ivTopClose;
    this.loadingBar = loadingBar;
    this.noMoreDataTips = noMoreDataTips;
    this.rvOrderList = rvOrderList;
    this.srlLayout = srlLayout;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPageOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent; the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPageOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so that the return value is the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_ai_page_order_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPageOrderListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup so a break reports the right view. Example: if
    // no_more_data_tips is absent, the first three lookups pass, the fourth breaks with id equal
    // to R.id.no_more_data_tips, and the later lookups never run.
    missingId: {
      id = R.id.error_layout;
      EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.iv_top_close;
      ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTopClose == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.no_more_data_tips;
      // Found as a plain View because it is the root of an included layout, which is then bound on
      // its own.
      View noMoreDataTips = ViewBindings.findChildViewById(rootView, id);
      if (noMoreDataTips == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a footer missing one of its own required children
      // throws from its bind first, even if later ids here are also missing.
      LoadBottomLayoutBinding binding_noMoreDataTips = LoadBottomLayoutBinding.bind(noMoreDataTips);

      id = R.id.rv_order_list;
      RecyclerView rvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = R.id.srl_layout;
      SmartRefreshLayout srlLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlLayout == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Passes the nested footer binding, not the raw footer view, into the constructor.
      return new DialogAiPageOrderListBinding((ConstraintLayout) rootView, errorLayout, ivTopClose,
          loadingBar, binding_noMoreDataTips, rvOrderList, srlLayout, tvTopTitle);
    }
    // Only the outer ids reach this point; failures inside the footer's bind throw from that bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
