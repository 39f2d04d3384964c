/*
 * Gives typed access to vh_discount_national_subsidy_card_bj_common_item: a LinearLayout root with
 * five children, two TextViews, an ImageView, a LinearLayout and a RecyclerView. inflate loads the
 * layout and passes its root to bind, which resolves the children by id in a fixed order. An
 * instance is built only when all five are found, so no field of an instance is null; otherwise
 * bind throws a NullPointerException naming the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * Holds the views of R.layout.vh_discount_national_subsidy_card_bj_common_item.
 */
public final class VhDiscountNationalSubsidyCardBjCommonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so only TextView and View methods are available on it despite its
   * prefix.
   */
  @NonNull
  public final TextView btnToMiniProgram;

  @NonNull
  public final ImageView ivToMiniProgram;

  @NonNull
  public final LinearLayout llToMiniProgram;

  /**
   * Only the RecyclerView is bound; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvGuideImage;

  @NonNull
  public final TextView tvBindInfoContent;

  private VhDiscountNationalSubsidyCardBjCommonItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btnToMiniProgram, @NonNull ImageView ivToMiniProgram, @NonNull LinearLayout llToMiniProgram, @NonNull RecyclerView rvGuideImage, @NonNull TextView tvBindInfoContent) {
    this.rootView = rootView;
    this.btnToMiniProgram = btnToMiniProgram;
    this.ivToMiniProgram = ivToMiniProgram;
    this.llToMiniProgram = llToMiniProgram;
    this.rvGuideImage = rvGuideImage;
    this.tvBindInfoContent = tvBindInfoContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDiscountNationalSubsidyCardBjCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDiscountNationalSubsidyCardBjCommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields parent-suited layout params while leaving
    // attachment to the explicit step below.
    View root = inflater.inflate(R.layout.vh_discount_national_subsidy_card_bj_common_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDiscountNationalSubsidyCardBjCommonItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups stop at the first miss; for example, with rv_guide_image absent, the first three
      // succeed and the message names rv_guide_image alone, even if tv_bind_info_content is also
      // absent.
      id = R.id.btn_to_mini_program;
      TextView btnToMiniProgram = ViewBindings.findChildViewById(rootView, id);
      if (btnToMiniProgram == null) {
        break missingId;
      }

      id = R.id.iv_to_mini_program;
      ImageView ivToMiniProgram = ViewBindings.findChildViewById(rootView, id);
      if (ivToMiniProgram == null) {
        break missingId;
      }

      id = R.id.ll_to_mini_program;
      LinearLayout llToMiniProgram = ViewBindings.findChildViewById(rootView, id);
      if (llToMiniProgram == null) {
        break missingId;
      }

      id = R.id.rv_guide_image;
      RecyclerView rvGuideImage = ViewBindings.findChildViewById(rootView, id);
      if (rvGuideImage == null) {
        break missingId;
      }

      id = R.id.tv_bind_info_content;
      TextView tvBindInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBindInfoContent == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, else ClassCastException.
      return new VhDiscountNationalSubsidyCardBjCommonItemBinding((LinearLayout) rootView, btnToMiniProgram, ivToMiniProgram, llToMiniProgram, rvGuideImage, tvBindInfoContent);
    }
    // Only reached by a break; getResourceName expands the failing numeric id into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
