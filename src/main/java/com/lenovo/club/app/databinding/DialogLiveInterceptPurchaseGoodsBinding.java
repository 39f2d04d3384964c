/*
 * Binds dialog_live_intercept_purchase_goods to one object with final fields: three EditTexts, a
 * Button, two ImageViews, a LinearLayout and six TextViews. inflate produces the view tree and
 * delegates to bind. bind finds thirteen ids in a fixed order under a ConstraintLayout root and
 * only then calls the private constructor, so no field of a returned binding is null. The first
 * absent id ends binding with a NullPointerException that carries that id's resource name.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogLiveInterceptPurchaseGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * The three EditText fields are the only input views bound here. Entered text has to be read
   * through these references, because the binding keeps no copy of it.
   */
  @NonNull
  public final EditText edtCompanyName;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llForm;

  /**
   * The three label TextViews are bound separately from the EditTexts, and nothing in this class
   * links a label to its input field.
   */
  @NonNull
  public final TextView tvLabelCompany;

  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvLabelPhone;

  @NonNull
  public final TextView tvPurchaseNum;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after all thirteen lookups have succeeded. Several parameters
   * share a type, so arguments passed in the wrong order would still compile and would put views
   * into the wrong fields.
   */
  private DialogLiveInterceptPurchaseGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull EditText edtCompanyName, @NonNull EditText edtName,
      @NonNull EditText edtPhone, @NonNull ImageView ivBadge, @NonNull ImageView ivClose,
      @NonNull LinearLayout llForm, @NonNull TextView tvLabelCompany, @NonNull TextView tvLabelName,
      @NonNull TextView tvLabelPhone, @NonNull TextView tvPurchaseNum, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtCompanyName = edtCompanyName;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.ivBadge = ivBadge;
    this.ivClose = ivClose;
    this.llForm = llForm;
    this.tvLabelCompany = tvLabelCompany;
    this.tvLabelName = tvLabelName;
    this.tvLabelPhone = tvLabelPhone;
    this.tvPurchaseNum = tvPurchaseNum;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is returned detached and
   * without parent-built LayoutParams.
   */
  @NonNull
  public static DialogLiveInterceptPurchaseGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveInterceptPurchaseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of the caller's choice, so the inflater returns the layout root
    // for bind. The parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.dialog_live_intercept_purchase_goods, parent, false);
    // Attaching by hand requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs thirteen lookups in order. For example, if only edt_phone is missing, btn_submit,
   * edt_company_name and edt_name succeed, the fourth check breaks out with id equal to
   * R.id.edt_phone, and the remaining nine lookups are skipped.
   */
  @NonNull
  public static DialogLiveInterceptPurchaseGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_company_name;
      EditText edtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (edtCompanyName == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_form;
      LinearLayout llForm = ViewBindings.findChildViewById(rootView, id);
      if (llForm == null) {
        break missingId;
      }

      id = R.id.tv_label_company;
      TextView tvLabelCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCompany == null) {
        break missingId;
      }

      id = R.id.tv_label_name;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      id = R.id.tv_label_phone;
      TextView tvLabelPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPhone == null) {
        break missingId;
      }

      id = R.id.tv_purchase_num;
      TextView tvPurchaseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseNum == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order. Among the six
      // TextViews, for example, a swap would compile and silently put the wrong view into a field.
      return new DialogLiveInterceptPurchaseGoodsBinding((ConstraintLayout) rootView, btnSubmit,
          edtCompanyName, edtName, edtPhone, ivBadge, ivClose, llForm, tvLabelCompany, tvLabelName,
          tvLabelPhone, tvPurchaseNum, tvSubtitle, tvTitle);
    }
    // The message ends with the missing entry's resource name, for example id/edt_phone in the
    // case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
