package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * Holds the views of R.layout.vh_discount_national_subsidy_card_sz.
 */
public final class VhDiscountNationalSubsidyCardSzBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClassificationInfoBind;

  @NonNull
  public final TextView btnClassificationInfoUnbind;

  @NonNull
  public final ImageView ivClassificationInfo;

  @NonNull
  public final TextView tvClassificationInfoBound;

  @NonNull
  public final TextView tvClassificationInfoDesc;

  @NonNull
  public final TextView tvClassificationInfoTips;

  @NonNull
  public final TextView tvClassificationInfoTitle;

  @NonNull
  public final TextView tvDetailCollapse;

  private VhDiscountNationalSubsidyCardSzBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnClassificationInfoBind, @NonNull TextView btnClassificationInfoUnbind, @NonNull ImageView ivClassificationInfo, @NonNull TextView tvClassificationInfoBound, @NonNull TextView tvClassificationInfoDesc, @NonNull TextView tvClassificationInfoTips, @NonNull TextView tvClassificationInfoTitle, @NonNull TextView tvDetailCollapse) {
    this.rootView = rootView;
    this.btnClassificationInfoBind = btnClassificationInfoBind;
    this.btnClassificationInfoUnbind = btnClassificationInfoUnbind;
    this.ivClassificationInfo = ivClassificationInfo;
    this.tvClassificationInfoBound = tvClassificationInfoBound;
    this.tvClassificationInfoDesc = tvClassificationInfoDesc;
    this.tvClassificationInfoTips = tvClassificationInfoTips;
    this.tvClassificationInfoTitle = tvClassificationInfoTitle;
    this.tvDetailCollapse = tvDetailCollapse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDiscountNationalSubsidyCardSzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDiscountNationalSubsidyCardSzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_discount_national_subsidy_card_sz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDiscountNationalSubsidyCardSzBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btn_classification_info_bind;
      TextView btnClassificationInfoBind = ViewBindings.findChildViewById(rootView, id);
      if (btnClassificationInfoBind == null) {
        break missingId;
      }

      id = R.id.btn_classification_info_unbind;
      TextView btnClassificationInfoUnbind = ViewBindings.findChildViewById(rootView, id);
      if (btnClassificationInfoUnbind == null) {
        break missingId;
      }

      id = R.id.iv_classification_info;
      ImageView ivClassificationInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivClassificationInfo == null) {
        break missingId;
      }

      id = R.id.tv_classification_info_bound;
      TextView tvClassificationInfoBound = ViewBindings.findChildViewById(rootView, id);
      if (tvClassificationInfoBound == null) {
        break missingId;
      }

      id = R.id.tv_classification_info_desc;
      TextView tvClassificationInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvClassificationInfoDesc == null) {
        break missingId;
      }

      id = R.id.tv_classification_info_tips;
      TextView tvClassificationInfoTips = ViewBindings.findChildViewById(rootView, id);
      if (tvClassificationInfoTips == null) {
        break missingId;
      }

      id = R.id.tv_classification_info_title;
      TextView tvClassificationInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassificationInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_detail_collapse;
      TextView tvDetailCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCollapse == null) {
        break missingId;
      }

      return new VhDiscountNationalSubsidyCardSzBinding((ConstraintLayout) rootView, btnClassificationInfoBind, btnClassificationInfoUnbind, ivClassificationInfo, tvClassificationInfoBound, tvClassificationInfoDesc, tvClassificationInfoTips, tvClassificationInfoTitle, tvDetailCollapse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
