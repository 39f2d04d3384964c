/*
 * Provides typed references into the dialog_receive_warranty_choose layout: a LinearLayout root
 * with a Button, an exit ImageView, a RecyclerView and a title TextView. inflate produces the view
 * tree without letting the inflater attach it, adds it to a parent if requested, and then runs
 * bind on the root. bind verifies each of the four children by id, in field order, so an instance
 * only ever exists with all of them present.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogReceiveWarrantyChooseBinding implements ViewBinding {
  /**
   * Root of the bound tree. getRoot exposes it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final RecyclerView rvServiceList;

  @NonNull
  public final TextView tvTitle;

  private DialogReceiveWarrantyChooseBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView ivExit, @NonNull RecyclerView rvServiceList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivExit = ivExit;
    this.rvServiceList = rvServiceList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveWarrantyChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached binding: null parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveWarrantyChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than the parent. bind needs
    // that root, and the parent still provides layout params.
    View root = inflater.inflate(R.layout.dialog_receive_warranty_choose, parent, false);
    if (attachToParent) {
      // This addView runs only for attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveWarrantyChooseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // The result is cast to Button for this variable. A view of another class under btn_confirm
      // throws ClassCastException rather than the missing-view error.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.rv_service_list;
      RecyclerView rvServiceList = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, and the cast then still requires the root
      // element to be a LinearLayout.
      return new DialogReceiveWarrantyChooseBinding((LinearLayout) rootView, btnConfirm, ivExit,
          rvServiceList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if btn_confirm and iv_exit exist but rv_service_list does not, the message
    // names rv_service_list and tv_title is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
