/*
 * Binds the pay-type selection layout, whose root is a ConstraintLayout, to typed public fields
 * for its seven children. Both inflate overloads build the view tree and then call bind, and
 * callers can also pass an already inflated tree to bind directly. bind looks up each required
 * child by id and hands all of them to the private constructor. If any child is absent, it throws
 * a NullPointerException that names the missing id, so a binding that is returned never holds a
 * null field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.MyGridView;

/**
 * Holds no state beyond the final view references, which are set once in the constructor and never
 * reassigned.
 */
public final class SettlementPaytypeSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final Guideline glContentBottom;

  @NonNull
  public final MyGridView gvPayType;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private SettlementPaytypeSelectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSave, @NonNull Guideline glContentBottom, @NonNull MyGridView gvPayType,
      @NonNull ImageView ivClose, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.glContentBottom = glContentBottom;
    this.gvPayType = gvPayType;
    this.ivClose = ivClose;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettlementPaytypeSelectLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached and the inflater has no
    // parent from which to resolve the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettlementPaytypeSelectLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asks to attach, so parent only
    // supplies fitting layout params; attaching happens separately below, which keeps root
    // pointing at the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.settlement_paytype_select_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the one-argument overload always passes
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettlementPaytypeSelectLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss; for example, if btn_save is found
      // but gl_content_bottom is not, id still holds gl_content_bottom when the block is left.
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.gl_content_bottom;
      Guideline glContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (glContentBottom == null) {
        break missingId;
      }

      id = R.id.gv_pay_type;
      MyGridView gvPayType = ViewBindings.findChildViewById(rootView, id);
      if (gvPayType == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, only after every child lookup has succeeded.
      return new SettlementPaytypeSelectLayoutBinding((ConstraintLayout) rootView, btnSave,
          glContentBottom, gvPayType, ivClose, tvTips, tvTitle, vDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
