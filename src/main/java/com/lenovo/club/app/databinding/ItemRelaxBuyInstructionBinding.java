/*
 * Wraps the item_relax_buy_instruction layout so callers reach its eleven child views through
 * typed fields instead of repeated id lookups. Both inflate overloads end in bind. bind looks up
 * every child by id in a fixed order and builds the holder only once all are found. A missing view
 * stops the lookup and raises a NullPointerException that names that id. getRoot returns the same
 * ConstraintLayout that bind received, so the holder and the inflated tree share one set of view
 * objects.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemRelaxBuyInstructionBinding implements ViewBinding {
  /**
   * Typed to match the cast in bind, so a layout whose root is not a ConstraintLayout fails there
   * with a ClassCastException before any holder exists.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivBenefitLeftIcon;

  public final ImageView ivBenefitRightIcon;

  public final LinearLayout llBenefitLeft;

  public final LinearLayout llBenefitRight;

  public final LinearLayout llBenefitsContainer;

  public final TextView tvBenefitLeftSubtitle;

  public final TextView tvBenefitLeftTitle;

  public final TextView tvBenefitRightSubtitle;

  public final TextView tvBenefitRightTitle;

  public final TextView tvTag;

  public final TextView tvTitle;

  /**
   * Private, so instances come only from inflate or bind, and bind passes nothing here until every
   * lookup has returned a non-null view.
   */
  private ItemRelaxBuyInstructionBinding(ConstraintLayout rootView, ImageView ivBenefitLeftIcon,
      ImageView ivBenefitRightIcon, LinearLayout llBenefitLeft, LinearLayout llBenefitRight,
      LinearLayout llBenefitsContainer, TextView tvBenefitLeftSubtitle, TextView tvBenefitLeftTitle,
      TextView tvBenefitRightSubtitle, TextView tvBenefitRightTitle, TextView tvTag,
      TextView tvTitle) {
    this.rootView = rootView;
    this.ivBenefitLeftIcon = ivBenefitLeftIcon;
    this.ivBenefitRightIcon = ivBenefitRightIcon;
    this.llBenefitLeft = llBenefitLeft;
    this.llBenefitRight = llBenefitRight;
    this.llBenefitsContainer = llBenefitsContainer;
    this.tvBenefitLeftSubtitle = tvBenefitLeftSubtitle;
    this.tvBenefitLeftTitle = tvBenefitLeftTitle;
    this.tvBenefitRightSubtitle = tvBenefitRightSubtitle;
    this.tvBenefitRightTitle = tvBenefitRightTitle;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelaxBuyInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams for the root, and
    // nothing is attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelaxBuyInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's LayoutParams from parent,
    // while the attach decision is left to the next step.
    View root = inflater.inflate(R.layout.item_relax_buy_instruction, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelaxBuyInstructionBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    // Each step sets id before searching, so a break leaves id holding the first missing view in
    // this order; e.g. if iv_benefit_left_icon is found but iv_benefit_right_icon is not, the
    // error names the right icon and the later nine ids are never searched.
    missingId: {
      id = R.id.iv_benefit_left_icon;
      ImageView ivBenefitLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_benefit_right_icon;
      ImageView ivBenefitRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefitRightIcon == null) {
        break missingId;
      }

      id = R.id.ll_benefit_left;
      LinearLayout llBenefitLeft = ViewBindings.findChildViewById(rootView, id);
      if (llBenefitLeft == null) {
        break missingId;
      }

      id = R.id.ll_benefit_right;
      LinearLayout llBenefitRight = ViewBindings.findChildViewById(rootView, id);
      if (llBenefitRight == null) {
        break missingId;
      }

      id = R.id.ll_benefits_container;
      LinearLayout llBenefitsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBenefitsContainer == null) {
        break missingId;
      }

      id = R.id.tv_benefit_left_subtitle;
      TextView tvBenefitLeftSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitLeftSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_benefit_left_title;
      TextView tvBenefitLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_benefit_right_subtitle;
      TextView tvBenefitRightSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitRightSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_benefit_right_title;
      TextView tvBenefitRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views.
      return new ItemRelaxBuyInstructionBinding((ConstraintLayout) rootView, ivBenefitLeftIcon,
          ivBenefitRightIcon, llBenefitLeft, llBenefitRight, llBenefitsContainer,
          tvBenefitLeftSubtitle, tvBenefitLeftTitle, tvBenefitRightSubtitle, tvBenefitRightTitle,
          tvTag, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
