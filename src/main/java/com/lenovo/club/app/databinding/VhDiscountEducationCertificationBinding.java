/*
 * Gives typed access to the eight child views of the vh_discount_education_certification layout,
 * which has a ConstraintLayout root. The inflate overloads inflate that layout and pass the root
 * to bind. bind resolves the ids one by one: on any miss it breaks out and throws with that id's
 * resource name; otherwise it passes all the references to the private constructor. Instances are
 * immutable, and the views they refer to are shared with whatever holds the root.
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

public final class VhDiscountEducationCertificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCertificate;

  @NonNull
  public final TextView btnShowDetail;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivCompleted;

  @NonNull
  public final RecyclerView rvCouponDetail;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private and, in this class, is called only from bind, so every view passed
   * in has already been checked against null.
   */
  private VhDiscountEducationCertificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCertificate, @NonNull TextView btnShowDetail,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivCompleted,
      @NonNull RecyclerView rvCouponDetail, @NonNull TextView tvContent, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCertificate = btnCertificate;
    this.btnShowDetail = btnShowDetail;
    this.clContainer = clContainer;
    this.ivCompleted = ivCompleted;
    this.rvCouponDetail = rvCouponDetail;
    this.tvContent = tvContent;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDiscountEducationCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and no attach request, so the result is a detached root
    // without LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is fixed to false so the inflater returns the layout root. Attaching happens
   * afterwards through addView only when attachToParent is true, which then requires parent to be
   * non-null.
   */
  @NonNull
  public static VhDiscountEducationCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_discount_education_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDiscountEducationCertificationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Ids are checked in the order btn_certificate through tv_title. For example, if
    // rv_coupon_detail is missing, the four lookups before it succeed, id is set to
    // R.id.rv_coupon_detail, and the break skips the remaining three.
    missingId: {
      id = R.id.btn_certificate;
      TextView btnCertificate = ViewBindings.findChildViewById(rootView, id);
      if (btnCertificate == null) {
        break missingId;
      }

      id = R.id.btn_show_detail;
      TextView btnShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetail == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.iv_completed;
      ImageView ivCompleted = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleted == null) {
        break missingId;
      }

      id = R.id.rv_coupon_detail;
      RecyclerView rvCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // All eight lookups have succeeded at this point. The root must be a ConstraintLayout,
      // otherwise the cast throws ClassCastException.
      return new VhDiscountEducationCertificationBinding((ConstraintLayout) rootView, btnCertificate,
          btnShowDetail, clContainer, ivCompleted, rvCouponDetail, tvContent, tvTips, tvTitle);
    }
    // getResourceName turns the numeric id back into its package:id/name form, so the exception
    // message names the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
