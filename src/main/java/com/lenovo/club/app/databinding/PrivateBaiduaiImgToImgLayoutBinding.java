/*
 * Maps the views of the private_baiduai_img_to_img_layout layout to typed public fields, so
 * callers work with them directly instead of repeating id lookups. Construction follows the same
 * path as the other binding: inflate attaches the layout's views to a parent and then calls bind
 * on that parent. bind resolves twenty-nine ids in a fixed order and passes the results to a
 * private constructor. Because of that, a binding never exists with a missing view, and a layout
 * lacking any of these ids makes bind throw. The ids baidu_ai_confirm and baidu_ai_confirm_layer
 * also appear in the handle binding. Each binding searches only under its own root, so the shared
 * names resolve to separate views as long as the roots differ.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.shopcart.view.MultiTextAndDoneEditText;
import com.lenovo.club.app.widget.AnyCornerImageView;

public final class PrivateBaiduaiImgToImgLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot. After inflate it is the caller's parent, so
   * anything done to the root through this binding affects that parent and whatever other children
   * it holds.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView baiduAiConfirm;

  @NonNull
  public final View baiduAiConfirmLayer;

  @NonNull
  public final TextView baiduAiImageClear;

  @NonNull
  public final TextView baiduAiImageEditNum;

  @NonNull
  public final TextView baiduAiImageEditSum;

  /**
   * Declared with the custom MultiTextAndDoneEditText type, so bind requires the view found under
   * baidu_ai_image_edit_text's id, baidu_ai_image_et, to be of that class or a subclass.
   */
  @NonNull
  public final MultiTextAndDoneEditText baiduAiImageEt;

  @NonNull
  public final RecyclerView baiduAiImageFrametypeRv;

  @NonNull
  public final ConstraintLayout baiduAiImageWeightLayout;

  /**
   * The SeekBar and the three TextViews after it are resolved independently. bind does not link
   * them, so any syncing between the bar and those texts has to be done by the code using this
   * binding.
   */
  @NonNull
  public final SeekBar baiduAiSeekbar;

  @NonNull
  public final TextView baiduAiSeekbarMax;

  @NonNull
  public final TextView baiduAiSeekbarMin;

  @NonNull
  public final TextView baiduAiSeekbarScale;

  @NonNull
  public final ImageView baiduAiUploadImageDelete;

  @NonNull
  public final ConstraintLayout baiduAiUploadImageLayout;

  @NonNull
  public final ImageView baiduAiUploadImageReload;

  @NonNull
  public final TextView baiduAiUploadImageTips;

  /**
   * The view under baidu_ai_upload_image_view must be an AnyCornerImageView; a plain ImageView
   * with that id would fail the cast in bind.
   */
  @NonNull
  public final AnyCornerImageView baiduAiUploadImageView;

  @NonNull
  public final ConstraintLayout clScrollView;

  @NonNull
  public final ImageView ivUploadImageIcon;

  /**
   * This field and clScrollView are looked up by id like every other field. bind does not check
   * how they are nested, so a layout that rearranges them still binds as long as both ids exist
   * under the root.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBaiduAiImageStyleDesc;

  @NonNull
  public final TextView tvBaiduAiImageStyleTitle;

  @NonNull
  public final TextView tvUploadImageDesc;

  @NonNull
  public final TextView tvUploadImageTitle;

  @NonNull
  public final TextView tvWeightLayoutRightDesc;

  @NonNull
  public final TextView tvWeightLayoutRightTitle;

  /**
   * This field and the two that follow are typed as plain View, so bind accepts any view class for
   * their ids. Callers get only View methods from them without a cast.
   */
  @NonNull
  public final View vBaiduAiUploadImageIconBg;

  @NonNull
  public final View vWeightLayoutRight;

  @NonNull
  public final View vWeightLayoutRightSeekbar;

  /**
   * Receives the views in the same order as the field declarations. Adding a view means updating
   * the fields, this parameter list, the assignments and the call in bind together, or the
   * arguments shift onto the wrong fields.
   */
  private PrivateBaiduaiImgToImgLayoutBinding(@NonNull View rootView,
      @NonNull TextView baiduAiConfirm, @NonNull View baiduAiConfirmLayer,
      @NonNull TextView baiduAiImageClear, @NonNull TextView baiduAiImageEditNum,
      @NonNull TextView baiduAiImageEditSum, @NonNull MultiTextAndDoneEditText baiduAiImageEt,
      @NonNull RecyclerView baiduAiImageFrametypeRv,
      @NonNull ConstraintLayout baiduAiImageWeightLayout, @NonNull SeekBar baiduAiSeekbar,
      @NonNull TextView baiduAiSeekbarMax, @NonNull TextView baiduAiSeekbarMin,
      @NonNull TextView baiduAiSeekbarScale, @NonNull ImageView baiduAiUploadImageDelete,
      @NonNull ConstraintLayout baiduAiUploadImageLayout,
      @NonNull ImageView baiduAiUploadImageReload, @NonNull TextView baiduAiUploadImageTips,
      @NonNull AnyCornerImageView baiduAiUploadImageView, @NonNull ConstraintLayout clScrollView,
      @NonNull ImageView ivUploadImageIcon, @NonNull ScrollView scrollView,
      @NonNull TextView tvBaiduAiImageStyleDesc, @NonNull TextView tvBaiduAiImageStyleTitle,
      @NonNull TextView tvUploadImageDesc, @NonNull TextView tvUploadImageTitle,
      @NonNull TextView tvWeightLayoutRightDesc, @NonNull TextView tvWeightLayoutRightTitle,
      @NonNull View vBaiduAiUploadImageIconBg, @NonNull View vWeightLayoutRight,
      @NonNull View vWeightLayoutRightSeekbar) {
    this.rootView = rootView;
    this.baiduAiConfirm = baiduAiConfirm;
    this.baiduAiConfirmLayer = baiduAiConfirmLayer;
    this.baiduAiImageClear = baiduAiImageClear;
    this.baiduAiImageEditNum = baiduAiImageEditNum;
    this.baiduAiImageEditSum = baiduAiImageEditSum;
    this.baiduAiImageEt = baiduAiImageEt;
    this.baiduAiImageFrametypeRv = baiduAiImageFrametypeRv;
    this.baiduAiImageWeightLayout = baiduAiImageWeightLayout;
    this.baiduAiSeekbar = baiduAiSeekbar;
    this.baiduAiSeekbarMax = baiduAiSeekbarMax;
    this.baiduAiSeekbarMin = baiduAiSeekbarMin;
    this.baiduAiSeekbarScale = baiduAiSeekbarScale;
    this.baiduAiUploadImageDelete = baiduAiUploadImageDelete;
    this.baiduAiUploadImageLayout = baiduAiUploadImageLayout;
    this.baiduAiUploadImageReload = baiduAiUploadImageReload;
    this.baiduAiUploadImageTips = baiduAiUploadImageTips;
    this.baiduAiUploadImageView = baiduAiUploadImageView;
    this.clScrollView = clScrollView;
    this.ivUploadImageIcon = ivUploadImageIcon;
    this.scrollView = scrollView;
    this.tvBaiduAiImageStyleDesc = tvBaiduAiImageStyleDesc;
    this.tvBaiduAiImageStyleTitle = tvBaiduAiImageStyleTitle;
    this.tvUploadImageDesc = tvUploadImageDesc;
    this.tvUploadImageTitle = tvUploadImageTitle;
    this.tvWeightLayoutRightDesc = tvWeightLayoutRightDesc;
    this.tvWeightLayoutRightTitle = tvWeightLayoutRightTitle;
    this.vBaiduAiUploadImageIconBg = vBaiduAiUploadImageIconBg;
    this.vWeightLayoutRight = vWeightLayoutRight;
    this.vWeightLayoutRightSeekbar = vWeightLayoutRightSeekbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with parent as the root, which attaches the layout's views to parent. No separate
   * attach flag is offered, so the views always join the parent's hierarchy before the binding
   * exists.
   */
  @NonNull
  public static PrivateBaiduaiImgToImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws with the message "parent" when parent is null. The @NonNull annotation alone would
    // not prevent a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.private_baiduai_img_to_img_layout, parent);
    // Binds against parent rather than against a view returned by the inflater, so the lookups
    // cover every descendant of parent, including any views it held before this call.
    return bind(parent);
  }

  /**
   * Resolves views with ViewBindings.findChildViewById, which returns null when no view under
   * rootView has the id. A null sends control out of the labeled block, and a hit is stored and
   * the next id is tried.
   */
  @NonNull
  public static PrivateBaiduaiImgToImgLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is updated just before each lookup, it always holds the last id tried. For
    // example, if the first eight lookups succeed and baidu_ai_seekbar is absent, the break runs
    // with id equal to R.id.baidu_ai_seekbar, and the throw below reports that name.
    missingId: {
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

      id = R.id.baidu_ai_image_clear;
      TextView baiduAiImageClear = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiImageClear == null) {
        break missingId;
      }

      id = R.id.baidu_ai_image_edit_num;
      TextView baiduAiImageEditNum = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiImageEditNum == null) {
        break missingId;
      }

      id = R.id.baidu_ai_image_edit_sum;
      TextView baiduAiImageEditSum = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiImageEditSum == null) {
        break missingId;
      }

      id = R.id.baidu_ai_image_et;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment. A view that has this id but is not a MultiTextAndDoneEditText causes a
      // ClassCastException here instead of the missing-view exception.
      MultiTextAndDoneEditText baiduAiImageEt = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiImageEt == null) {
        break missingId;
      }

      id = R.id.baidu_ai_image_frametype_rv;
      RecyclerView baiduAiImageFrametypeRv = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiImageFrametypeRv == null) {
        break missingId;
      }

      id = R.id.baidu_ai_image_weight_layout;
      ConstraintLayout baiduAiImageWeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiImageWeightLayout == null) {
        break missingId;
      }

      id = R.id.baidu_ai_seekbar;
      SeekBar baiduAiSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiSeekbar == null) {
        break missingId;
      }

      id = R.id.baidu_ai_seekbar_max;
      TextView baiduAiSeekbarMax = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiSeekbarMax == null) {
        break missingId;
      }

      id = R.id.baidu_ai_seekbar_min;
      TextView baiduAiSeekbarMin = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiSeekbarMin == null) {
        break missingId;
      }

      id = R.id.baidu_ai_seekbar_scale;
      TextView baiduAiSeekbarScale = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiSeekbarScale == null) {
        break missingId;
      }

      id = R.id.baidu_ai_upload_image_delete;
      ImageView baiduAiUploadImageDelete = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiUploadImageDelete == null) {
        break missingId;
      }

      id = R.id.baidu_ai_upload_image_layout;
      ConstraintLayout baiduAiUploadImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiUploadImageLayout == null) {
        break missingId;
      }

      id = R.id.baidu_ai_upload_image_reload;
      ImageView baiduAiUploadImageReload = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiUploadImageReload == null) {
        break missingId;
      }

      id = R.id.baidu_ai_upload_image_tips;
      TextView baiduAiUploadImageTips = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiUploadImageTips == null) {
        break missingId;
      }

      id = R.id.baidu_ai_upload_image_view;
      AnyCornerImageView baiduAiUploadImageView = ViewBindings.findChildViewById(rootView, id);
      if (baiduAiUploadImageView == null) {
        break missingId;
      }

      id = R.id.cl_scroll_view;
      ConstraintLayout clScrollView = ViewBindings.findChildViewById(rootView, id);
      if (clScrollView == null) {
        break missingId;
      }

      id = R.id.iv_upload_image_icon;
      ImageView ivUploadImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImageIcon == null) {
        break missingId;
      }

      // The ScrollView is located the same way as the other views. bind cannot tell whether views
      // under the scroll area are currently on screen, only whether they exist in the hierarchy.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_baidu_ai_image_style_desc;
      TextView tvBaiduAiImageStyleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBaiduAiImageStyleDesc == null) {
        break missingId;
      }

      id = R.id.tv_baidu_ai_image_style_title;
      TextView tvBaiduAiImageStyleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBaiduAiImageStyleTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_image_desc;
      TextView tvUploadImageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImageDesc == null) {
        break missingId;
      }

      id = R.id.tv_upload_image_title;
      TextView tvUploadImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImageTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight_layout_right_desc;
      TextView tvWeightLayoutRightDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightLayoutRightDesc == null) {
        break missingId;
      }

      id = R.id.tv_weight_layout_right_title;
      TextView tvWeightLayoutRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightLayoutRightTitle == null) {
        break missingId;
      }

      id = R.id.v_baidu_ai_upload_image_icon_bg;
      View vBaiduAiUploadImageIconBg = ViewBindings.findChildViewById(rootView, id);
      if (vBaiduAiUploadImageIconBg == null) {
        break missingId;
      }

      id = R.id.v_weight_layout_right;
      View vWeightLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (vWeightLayoutRight == null) {
        break missingId;
      }

      id = R.id.v_weight_layout_right_seekbar;
      View vWeightLayoutRightSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (vWeightLayoutRightSeekbar == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups returned a view, so every constructor argument
      // is non-null.
      return new PrivateBaiduaiImgToImgLayoutBinding(rootView, baiduAiConfirm, baiduAiConfirmLayer,
          baiduAiImageClear, baiduAiImageEditNum, baiduAiImageEditSum, baiduAiImageEt,
          baiduAiImageFrametypeRv, baiduAiImageWeightLayout, baiduAiSeekbar, baiduAiSeekbarMax,
          baiduAiSeekbarMin, baiduAiSeekbarScale, baiduAiUploadImageDelete, baiduAiUploadImageLayout,
          baiduAiUploadImageReload, baiduAiUploadImageTips, baiduAiUploadImageView, clScrollView,
          ivUploadImageIcon, scrollView, tvBaiduAiImageStyleDesc, tvBaiduAiImageStyleTitle,
          tvUploadImageDesc, tvUploadImageTitle, tvWeightLayoutRightDesc, tvWeightLayoutRightTitle,
          vBaiduAiUploadImageIconBg, vWeightLayoutRight, vWeightLayoutRightSeekbar);
    }
    // Runs only after a break, with id naming the first view not found. getResourceName converts
    // that number into the resource's name for the exception message, and a NullPointerException
    // is raised to match the non-null contract of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
