/*
 * Binds the item_goods_config_core_part_pic layout, whose root is a ConstraintLayout with four
 * TextViews, a LinearLayout, a RecyclerView and a plain View. inflate builds the view tree
 * detached, attaches it only on request, and then defers to bind. bind resolves the seven children
 * in a fixed order and either returns a binding whose fields are all non-null or throws. The
 * instance only holds references and keeps no other state.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemGoodsConfigCorePartPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivItemRightText;

  @NonNull
  public final TextView ivItemSubTitle;

  @NonNull
  public final TextView ivItemTitle;

  @NonNull
  public final LinearLayout llScrollProcess;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvQa;

  /**
   * Typed as a plain View, so only View members can be used without a cast.
   */
  @NonNull
  public final View vProcess;

  private ItemGoodsConfigCorePartPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivItemRightText, @NonNull TextView ivItemSubTitle,
      @NonNull TextView ivItemTitle, @NonNull LinearLayout llScrollProcess,
      @NonNull RecyclerView rvList, @NonNull TextView tvQa, @NonNull View vProcess) {
    this.rootView = rootView;
    this.ivItemRightText = ivItemRightText;
    this.ivItemSubTitle = ivItemSubTitle;
    this.ivItemTitle = ivItemTitle;
    this.llScrollProcess = llScrollProcess;
    this.rvList = rvList;
    this.tvQa = tvQa;
    this.vProcess = vProcess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsConfigCorePartPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsConfigCorePartPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the next step so that bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.item_goods_config_core_part_pic, parent, false);
    // When this is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsConfigCorePartPicBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    // Lookups run in field order, and each one overwrites id before it is tested. That way, the
    // label block's exit always leaves the id that failed.
    missingId: {
      id = R.id.iv_item_right_text;
      TextView ivItemRightText = ViewBindings.findChildViewById(rootView, id);
      if (ivItemRightText == null) {
        break missingId;
      }

      id = R.id.iv_item_sub_title;
      TextView ivItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSubTitle == null) {
        break missingId;
      }

      id = R.id.iv_item_title;
      TextView ivItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTitle == null) {
        break missingId;
      }

      id = R.id.ll_scroll_process;
      LinearLayout llScrollProcess = ViewBindings.findChildViewById(rootView, id);
      if (llScrollProcess == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_qa;
      TextView tvQa = ViewBindings.findChildViewById(rootView, id);
      if (tvQa == null) {
        break missingId;
      }

      id = R.id.v_process;
      View vProcess = ViewBindings.findChildViewById(rootView, id);
      if (vProcess == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemGoodsConfigCorePartPicBinding((ConstraintLayout) rootView, ivItemRightText,
          ivItemSubTitle, ivItemTitle, llScrollProcess, rvList, tvQa, vProcess);
    }
    // If, for example, only rv_list and v_process are missing, the lookup stops at rv_list, and
    // the message names that resource. v_process is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
