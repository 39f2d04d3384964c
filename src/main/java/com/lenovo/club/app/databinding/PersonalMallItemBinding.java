/*
 * Binds personal_mall_item, a FrameLayout whose children include an ImageView, a TextView with id
 * iv_pic_dot, a LinearLayout content block and two description TextViews. inflate builds the tree
 * from the resource and passes the root to bind. bind checks the five ids in declaration order and
 * either returns a binding holding all of them or throws a NullPointerException naming the first
 * id it could not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class PersonalMallItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPic;

  /**
   * Declared and looked up as a TextView; if the layout gives iv_pic_dot to a view of another
   * class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivPicDot;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvExtendDesc;

  @NonNull
  public final TextView tvFunDesc;

  private PersonalMallItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPic,
      @NonNull TextView ivPicDot, @NonNull LinearLayout llContent, @NonNull TextView tvExtendDesc,
      @NonNull TextView tvFunDesc) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivPicDot = ivPicDot;
    this.llContent = llContent;
    this.tvExtendDesc = tvExtendDesc;
    this.tvFunDesc = tvFunDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalMallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalMallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params; the view is attached through addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.personal_mall_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalMallItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // For example, when ll_content is absent, iv_pic and iv_pic_dot have already been found. The
    // break leaves id at R.id.ll_content, the two description texts are never searched, and the
    // exception names ll_content.
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_pic_dot;
      TextView ivPicDot = ViewBindings.findChildViewById(rootView, id);
      if (ivPicDot == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_extend_desc;
      TextView tvExtendDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExtendDesc == null) {
        break missingId;
      }

      id = R.id.tv_fun_desc;
      TextView tvFunDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFunDesc == null) {
        break missingId;
      }

      // The root must be a FrameLayout; this cast runs only after all five children were found, so
      // a missing child is reported before a wrong root type.
      return new PersonalMallItemBinding((FrameLayout) rootView, ivPic, ivPicDot, llContent,
          tvExtendDesc, tvFunDesc);
    }
    // Maps the failing int id back to its resource name so the message identifies the view; an id
    // with no name makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
