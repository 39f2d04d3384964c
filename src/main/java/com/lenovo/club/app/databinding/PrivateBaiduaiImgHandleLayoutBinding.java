/*
 * Maps the views of the private_baiduai_img_handle_layout layout to typed public fields, so
 * callers reach them without doing their own id lookups. inflate adds the layout's views to a
 * given parent and then passes that parent to bind. bind looks up sixteen ids under that root and
 * hands the views, with the root, to the private constructor. Because the constructor is private,
 * every instance comes from bind, so every field holds a view that was actually found. If any id
 * is absent, bind throws rather than returning a partial binding.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.customize.view.PrivateAPreviewLayout;

public final class PrivateBaiduaiImgHandleLayoutBinding implements ViewBinding {
  /**
   * The view given to bind. When the binding is built through inflate, this is the caller's
   * parent, not a view created from the layout, so getRoot returns that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton baiduAiAgreementCb;

  @NonNull
  public final TextView baiduAiAgreementText;

  @NonNull
  public final TextView baiduAiConfirm;

  @NonNull
  public final View baiduAiConfirmLayer;

  @NonNull
  public final PrivateAPreviewLayout baiduAiCropImg;

  @NonNull
  public final TextView baiduAiFrameType;

  @NonNull
  public final ConstraintLayout baiduAiHandleImgLayout;

  @NonNull
  public final RecyclerView baiduAiPicRv;

  @NonNull
  public final TextView baiduAiPicTitle;

  @NonNull
  public final TextView baiduAiRecreate;

  @NonNull
  public final TextView fixPromptTv;

  @NonNull
  public final TextView fixPromptType;

  @NonNull
  public final FrameLayout flBaiduAiAgreementCb;

  /**
   * This field and groupFix are ConstraintLayout Groups. Setting a Group's visibility applies it
   * to all of the views the Group references.
   */
  @NonNull
  public final Group groupDetail;

  @NonNull
  public final Group groupFix;

  @NonNull
  public final TextView tvBaiduAiAgreementPre;

  /**
   * Stores the views that bind found and checks nothing itself. Being private, it can only be
   * reached through bind, which has already rejected every null.
   */
  private PrivateBaiduaiImgHandleLayoutBinding(@NonNull View rootView,
      @NonNull ImageButton baiduAiAgreementCb, @NonNull TextView baiduAiAgreementText,
      @NonNull TextView baiduAiConfirm, @NonNull View baiduAiConfirmLayer,
      @NonNull PrivateAPreviewLayout baiduAiCropImg, @NonNull TextView baiduAiFrameType,
      @NonNull ConstraintLayout baiduAiHandleImgLayout, @NonNull RecyclerView baiduAiPicRv,
      @NonNull TextView baiduAiPicTitle, @NonNull TextView baiduAiRecreate,
      @NonNull TextView fixPromptTv, @NonNull TextView fixPromptType,
      @NonNull FrameLayout flBaiduAiAgreementCb, @NonNull Group groupDetail, @NonNull Group groupFix,
      @NonNull TextView tvBaiduAiAgreementPre) {
    this.rootView = rootView;
    this.baiduAiAgreementCb = baiduAiAgreementCb;
    this.baiduAiAgreementText = baiduAiAgreementText;
    this.baiduAiConfirm = baiduAiConfirm;
    this.baiduAiConfirmLayer = baiduAiConfirmLayer;
    this.baiduAiCropImg = baiduAiCropImg;
    this.baiduAiFrameType = baiduAiFrameType;
    this.baiduAiHandleImgLayout = baiduAiHandleImgLayout;
    this.baiduAiPicRv = baiduAiPicRv;
    this.baiduAiPicTitle = baiduAiPicTitle;
    this.baiduAiRecreate = baiduAiRecreate;
    this.fixPromptTv = fixPromptTv;
    this.fixPromptType = fixPromptType;
    this.flBaiduAiAgreementCb = flBaiduAiAgreementCb;
    this.groupDetail = groupDetail;
    this.groupFix = groupFix;
    this.tvBaiduAiAgreementPre = tvBaiduAiAgreementPre;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passing parent as the root attaches the inflated views to parent right away. The binding is
   * then built against parent, and there is no option to inflate without attaching.
   */
  @NonNull
  public static PrivateBaiduaiImgHandleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this explicit check stops a null
    // parent here, before the inflater sees it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.private_baiduai_img_handle_layout, parent);
    // bind searches under parent, so this layout's views must already be parent's descendants; the
    // attaching inflate call above ensures that.
    return bind(parent);
  }

  @NonNull
  public static PrivateBaiduaiImgHandleLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. For
    // example, if baidu_ai_agreement_cb and baidu_ai_agreement_text are found but baidu_ai_confirm
    // is not, id equals R.id.baidu_ai_confirm when control reaches the throw.
    missingId: {
      id = R.id.baidu_ai_agreement_cb;
      ImageButton baiduAiAgreementCb = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiAgreementCb == null) {
        break missingId;
      }

      id = R.id.baidu_ai_agreement_text;
      TextView baiduAiAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiAgreementText == null) {
        break missingId;
      }

      id = R.id.baidu_ai_confirm;
      TextView baiduAiConfirm = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiConfirm == null) {
        break missingId;
      }

      id = R.id.baidu_ai_confirm_layer;
      View baiduAiConfirmLayer = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiConfirmLayer == null) {
        break missingId;
      }

      id = R.id.baidu_ai_crop_img;
      PrivateAPreviewLayout baiduAiCropImg = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiCropImg == null) {
        break missingId;
      }

      id = R.id.baidu_ai_frame_type;
      TextView baiduAiFrameType = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiFrameType == null) {
        break missingId;
      }

      id = R.id.baidu_ai_handle_img_layout;
      ConstraintLayout baiduAiHandleImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiHandleImgLayout == null) {
        break missingId;
      }

      id = R.id.baidu_ai_pic_rv;
      RecyclerView baiduAiPicRv = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiPicRv == null) {
        break missingId;
      }

      id = R.id.baidu_ai_pic_title;
      TextView baiduAiPicTitle = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiPicTitle == null) {
        break missingId;
      }

      id = R.id.baidu_ai_recreate;
      TextView baiduAiRecreate = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiRecreate == null) {
        break missingId;
      }

      id = R.id.fix_prompt_tv;
      TextView fixPromptTv = ViewBindings.findChildViewById(rootView, id);
      if (fixPromptTv == null) {
        break missingId;
      }

      id = R.id.fix_prompt_type;
      TextView fixPromptType = ViewBindings.findChildViewById(rootView, id);
      if (fixPromptType == null) {
        break missingId;
      }

      id = R.id.fl_baidu_ai_agreement_cb;
      FrameLayout flBaiduAiAgreementCb = ViewBindings.findChildViewById(rootView, id);
      if (flBaiduAiAgreementCb == null) {
        break missingId;
      }

      id = R.id.group_detail;
      Group groupDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupDetail == null) {
        break missingId;
      }

      id = R.id.group_fix;
      Group groupFix = ViewBindings.findChildViewById(rootView, id);
      if (groupFix == null) {
        break missingId;
      }

      id = R.id.tv_baidu_ai_agreement_pre;
      TextView tvBaiduAiAgreementPre = ViewBindings.findChildViewById(rootView, id);
      if (tvBaiduAiAgreementPre == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view.
      return new PrivateBaiduaiImgHandleLayoutBinding(rootView, baiduAiAgreementCb,
          baiduAiAgreementText, baiduAiConfirm, baiduAiConfirmLayer, baiduAiCropImg,
          baiduAiFrameType, baiduAiHandleImgLayout, baiduAiPicRv, baiduAiPicTitle, baiduAiRecreate,
          fixPromptTv, fixPromptType, flBaiduAiAgreementCb, groupDetail, groupFix,
          tvBaiduAiAgreementPre);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view instead of showing a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
