/*
 * Binds the dialog_ai_page_order_detail layout to its error layout, close icon, detail list and
 * title text. The inflate overloads create the view tree and route it through bind. bind finds
 * each required id in turn and builds the binding only when all four are present. The first
 * missing id becomes a NullPointerException that carries its resource name. The root must also be
 * a ConstraintLayout for the final cast to succeed.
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
import com.lenovo.club.app.widget.empty.EmptyLayout;

/**
 * The private constructor means bind is the only way to get an instance, so its checks always run.
 */
@SuppressWarnings("all")
public final class DialogAiPageOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ImageView ivTopClose;

  /**
   * Field name repeats "Detail" because it mirrors the layout id rv_order_detail_detail_list
   * exactly.
   */
  @NonNull
  public final RecyclerView rvOrderDetailDetailList;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Only stores references; all validation has already happened in bind.
   */
  private DialogAiPageOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyLayout errorLayout, @NonNull ImageView ivTopClose,
      @NonNull RecyclerView rvOrderDetailDetailList, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.ivTopClose = ivTopClose;
    this.rvOrderDetailDetailList = rvOrderDetailDetailList;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiPageOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiPageOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root; passing true would return parent
    // and break the lookups in bind.
    View root = inflater.inflate(R.layout.dialog_ai_page_order_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiPageOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so the code after the block knows which view was absent.
    // Example: with only tv_top_title missing, three lookups pass, and the fourth breaks with id
    // equal to R.id.tv_top_title.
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

      id = R.id.rv_order_detail_detail_list;
      RecyclerView rvOrderDetailDetailList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderDetailDetailList == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups return non-null.
      return new DialogAiPageOrderDetailBinding((ConstraintLayout) rootView, errorLayout,
          ivTopClose, rvOrderDetailDetailList, tvTopTitle);
    }
    // Converts the failing integer id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
