/*
 * Wraps the view tree of the dialog_ai_goods_sample_detail layout and exposes four child views as
 * typed fields. The inflate methods inflate the layout and hand the root to bind. bind finds each
 * child by id and either returns a fully populated instance or throws.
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

public final class DialogAiGoodsSampleDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind's cast means a root that is not a ConstraintLayout throws
   * ClassCastException instead of binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyLayout errorLayout;

  @NonNull
  public final ImageView ivTopClose;

  @NonNull
  public final RecyclerView rvDetailList;

  @NonNull
  public final TextView tvTopTitle;

  private DialogAiGoodsSampleDetailBinding(@NonNull ConstraintLayout rootView, @NonNull EmptyLayout errorLayout, @NonNull ImageView ivTopClose, @NonNull RecyclerView rvDetailList, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.ivTopClose = ivTopClose;
    this.rvDetailList = rvDetailList;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiGoodsSampleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiGoodsSampleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching is done separately, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ai_goods_sample_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiGoodsSampleDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that, on break, it names the first missing view in the
    // order error_layout, iv_top_close, rv_detail_list, tv_top_title.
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

      id = R.id.rv_detail_list;
      RecyclerView rvDetailList = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailList == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      return new DialogAiGoodsSampleDetailBinding((ConstraintLayout) rootView, errorLayout, ivTopClose, rvDetailList, tvTopTitle);
    }
    // Turns the failing id into its full resource name, for example package:id/rv_detail_list, and
    // reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
