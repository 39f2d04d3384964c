/*
 * Gives typed access to the vh_discount_national_subsidy layout, whose ConstraintLayout root holds
 * a Barrier, a nested ConstraintLayout, an included layout wrapped in its own binding, an
 * ImageView, a RecyclerView and several TextViews. Both inflate overloads create the tree and call
 * bind. bind looks up each id in a fixed order, binds the included layout through
 * VhDiscountNationalSubsidyCardSzBinding.bind, and either returns one immutable object holding
 * every reference or throws naming the first id it could not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class VhDiscountNationalSubsidyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that is never drawn. It takes its position from the
   * views it references, so changing its properties affects layout, not appearance.
   */
  @NonNull
  public final Barrier barrierContent;

  @NonNull
  public final TextView btnCertificate;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * This field holds a binding for the view found under include_sz_card, not the View itself. The
   * included layout's own views are reached through this object.
   */
  @NonNull
  public final VhDiscountNationalSubsidyCardSzBinding includeSzCard;

  @NonNull
  public final ImageView ivCompleted;

  @NonNull
  public final RecyclerView rvBjMode;

  @NonNull
  public final TextView tvCardContentAddress;

  @NonNull
  public final TextView tvCardContentTips;

  @NonNull
  public final TextView tvChangeAddress;

  @NonNull
  public final TextView tvCompletedExpand;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private and called only from bind, after every plain lookup has returned
   * non-null. Fields are final, so a binding never points to a different view later.
   */
  private VhDiscountNationalSubsidyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierContent, @NonNull TextView btnCertificate,
      @NonNull ConstraintLayout clContainer,
      @NonNull VhDiscountNationalSubsidyCardSzBinding includeSzCard, @NonNull ImageView ivCompleted,
      @NonNull RecyclerView rvBjMode, @NonNull TextView tvCardContentAddress,
      @NonNull TextView tvCardContentTips, @NonNull TextView tvChangeAddress,
      @NonNull TextView tvCompletedExpand, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrierContent = barrierContent;
    this.btnCertificate = btnCertificate;
    this.clContainer = clContainer;
    this.includeSzCard = includeSzCard;
    this.ivCompleted = ivCompleted;
    this.rvBjMode = rvBjMode;
    this.tvCardContentAddress = tvCardContentAddress;
    this.tvCardContentTips = tvCardContentTips;
    this.tvChangeAddress = tvChangeAddress;
    this.tvCompletedExpand = tvCompletedExpand;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDiscountNationalSubsidyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not converted to LayoutParams at
    // inflation time; they take effect only after some container adds the view.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the inflated root and not parent. This is
   * required because bind casts that root. attachToParent true needs a non-null parent, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static VhDiscountNationalSubsidyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_discount_national_subsidy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDiscountNationalSubsidyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each step assigns id before it checks the lookup, so the error after the block names exactly
    // the view that broke out. Views after the first missing one are never looked up.
    missingId: {
      id = R.id.barrier_content;
      Barrier barrierContent = ViewBindings.findChildViewById(rootView, id);
      if (barrierContent == null) {
        break missingId;
      }

      id = R.id.btn_certificate;
      TextView btnCertificate = ViewBindings.findChildViewById(rootView, id);
      if (btnCertificate == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // The included layout is located like any other child. It is then handed to its own binding
      // class, so a failure inside that nested bind propagates from here before iv_completed and
      // the later ids are checked.
      id = R.id.include_sz_card;
      View includeSzCard = ViewBindings.findChildViewById(rootView, id);
      if (includeSzCard == null) {
        break missingId;
      }
      VhDiscountNationalSubsidyCardSzBinding binding_includeSzCard = VhDiscountNationalSubsidyCardSzBinding.bind(includeSzCard);

      id = R.id.iv_completed;
      ImageView ivCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleted == null) {
        break missingId;
      }

      id = R.id.rv_bj_mode;
      RecyclerView rvBjMode = ViewBindings.findChildViewById(rootView, id);
      if (rvBjMode == null) {
        break missingId;
      }

      id = R.id.tv_card_content_address;
      TextView tvCardContentAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCardContentAddress == null) {
        break missingId;
      }

      id = R.id.tv_card_content_tips;
      TextView tvCardContentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCardContentTips == null) {
        break missingId;
      }

      id = R.id.tv_change_address;
      TextView tvChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeAddress == null) {
        break missingId;
      }

      id = R.id.tv_completed_expand;
      TextView tvCompletedExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedExpand == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this constructor call means all twelve lookups and the nested bind completed
      // without breaking. The root must be a ConstraintLayout, otherwise the cast throws
      // ClassCastException.
      return new VhDiscountNationalSubsidyBinding((ConstraintLayout) rootView, barrierContent,
          btnCertificate, clContainer, binding_includeSzCard, ivCompleted, rvBjMode,
          tvCardContentAddress, tvCardContentTips, tvChangeAddress, tvCompletedExpand, tvTips,
          tvTitle);
    }
    // The message uses the package:id/name form returned by getResourceName. For example, a
    // missing tv_change_address yields a message ending in id/tv_change_address, and none of the
    // ids after it are reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
