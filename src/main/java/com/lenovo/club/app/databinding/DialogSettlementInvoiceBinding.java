/*
 * Inflates or wraps the R.layout.dialog_settlement_invoice view tree and resolves twenty-five
 * typed references into it once, so callers read public final fields instead of repeating
 * findViewById. Either inflate overload produces the root view and hands it to bind, which can
 * also be called directly on a tree inflated elsewhere. bind looks each ID up in a fixed order and
 * builds three nested bindings from included sub-layouts. It throws on the first ID it cannot
 * find, so a returned instance never holds a null field, and every field is final once the private
 * constructor has run.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.settlement.InvoiceHistoryView;
import com.lenovo.club.app.widget.LoadingBar;

public final class DialogSettlementInvoiceBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; kept private so callers reach it only through the
   * ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field instead of searching for
   * it, because findChildViewById looks only below the root.
   */
  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final EditText etInvoiceHeadNameCompanyDigital;

  @NonNull
  public final EditText etInvoiceHeadNamePerson;

  /**
   * The view carrying this ID must be an InvoiceHistoryView, or the assignment in bind throws
   * ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public final InvoiceHistoryView ihvHistoryView;

  @NonNull
  public final LinearLayout invoiceHeadLayout;

  @NonNull
  public final TextView invoiceTips;

  @NonNull
  public final ImageView ivCloseBtn;

  @NonNull
  public final LoadingBar loadingBar;

  /**
   * Holds a nested binding rather than a view; the included sub-layout's own children are reached
   * through this object's fields.
   */
  @NonNull
  public final LayoutInvoiceCompanyDigitalBinding lyInvoiceCompanyDigital;

  @NonNull
  public final LayoutInvoiceCompanyVatBinding lyInvoiceCompanyVat;

  @NonNull
  public final LayoutReceiveInvoiceInfoBinding lyPersonReceiveInvoiceInfo;

  @NonNull
  public final RadioButton rbInvoiceHeadCompany;

  @NonNull
  public final RadioButton rbInvoiceHeadPerson;

  @NonNull
  public final RadioButton rbInvoiceTypePersonDigital;

  @NonNull
  public final RadioButton rbInvoiceTypeVat;

  @NonNull
  public final RadioGroup rgInvoiceHead;

  @NonNull
  public final RadioGroup rgInvoiceType;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ScrollView svInvoiceContainer;

  @NonNull
  public final TextView tvConfirmInvoice;

  @NonNull
  public final TextView tvInvoiceNotice;

  @NonNull
  public final LinearLayout tvInvoiceNoticeLayout;

  @NonNull
  public final TextView tvInvoiceTypeName;

  @NonNull
  public final TextView tvNeedKnow;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private DialogSettlementInvoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogContainer, @NonNull EditText etInvoiceHeadNameCompanyDigital,
      @NonNull EditText etInvoiceHeadNamePerson, @NonNull InvoiceHistoryView ihvHistoryView,
      @NonNull LinearLayout invoiceHeadLayout, @NonNull TextView invoiceTips,
      @NonNull ImageView ivCloseBtn, @NonNull LoadingBar loadingBar,
      @NonNull LayoutInvoiceCompanyDigitalBinding lyInvoiceCompanyDigital,
      @NonNull LayoutInvoiceCompanyVatBinding lyInvoiceCompanyVat,
      @NonNull LayoutReceiveInvoiceInfoBinding lyPersonReceiveInvoiceInfo,
      @NonNull RadioButton rbInvoiceHeadCompany, @NonNull RadioButton rbInvoiceHeadPerson,
      @NonNull RadioButton rbInvoiceTypePersonDigital, @NonNull RadioButton rbInvoiceTypeVat,
      @NonNull RadioGroup rgInvoiceHead, @NonNull RadioGroup rgInvoiceType,
      @NonNull RelativeLayout rlLoading, @NonNull RelativeLayout rlTitle,
      @NonNull ScrollView svInvoiceContainer, @NonNull TextView tvConfirmInvoice,
      @NonNull TextView tvInvoiceNotice, @NonNull LinearLayout tvInvoiceNoticeLayout,
      @NonNull TextView tvInvoiceTypeName, @NonNull TextView tvNeedKnow) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.etInvoiceHeadNameCompanyDigital = etInvoiceHeadNameCompanyDigital;
    this.etInvoiceHeadNamePerson = etInvoiceHeadNamePerson;
    this.ihvHistoryView = ihvHistoryView;
    this.invoiceHeadLayout = invoiceHeadLayout;
    this.invoiceTips = invoiceTips;
    this.ivCloseBtn = ivCloseBtn;
    this.loadingBar = loadingBar;
    this.lyInvoiceCompanyDigital = lyInvoiceCompanyDigital;
    this.lyInvoiceCompanyVat = lyInvoiceCompanyVat;
    this.lyPersonReceiveInvoiceInfo = lyPersonReceiveInvoiceInfo;
    this.rbInvoiceHeadCompany = rbInvoiceHeadCompany;
    this.rbInvoiceHeadPerson = rbInvoiceHeadPerson;
    this.rbInvoiceTypePersonDigital = rbInvoiceTypePersonDigital;
    this.rbInvoiceTypeVat = rbInvoiceTypeVat;
    this.rgInvoiceHead = rgInvoiceHead;
    this.rgInvoiceType = rgInvoiceType;
    this.rlLoading = rlLoading;
    this.rlTitle = rlTitle;
    this.svInvoiceContainer = svInvoiceContainer;
    this.tvConfirmInvoice = tvConfirmInvoice;
    this.tvInvoiceNotice = tvInvoiceNotice;
    this.tvInvoiceNoticeLayout = tvInvoiceNoticeLayout;
    this.tvInvoiceTypeName = tvInvoiceTypeName;
    this.tvNeedKnow = tvNeedKnow;
  }

  /**
   * Returns the same RelativeLayout that bind received, narrowed from View so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater cannot build layout params for the root and its
   * layout_ attributes stay unapplied until a container adds it.
   */
  @NonNull
  public static DialogSettlementInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettlementInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the returned view is the layout root itself, not the parent; passing
    // parent still lets the inflater create matching layout params for the root.
    View root = inflater.inflate(R.layout.dialog_settlement_invoice, parent, false);
    // Attaching is done by hand here, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout; its root must be a RelativeLayout or the casts
   * below throw ClassCastException.
   */
  @NonNull
  public static DialogSettlementInvoiceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // just failed.
    int id;
    // Every failed lookup breaks out of this block, skipping the return and falling through to the
    // throw; only a full pass reaches the constructor.
    missingId: {
      RelativeLayout dialogContainer = (RelativeLayout) rootView;

      // Lookups run in this fixed order, so when several IDs are missing the error names the first
      // one reached.
      id = R.id.et_invoice_head_name_company_digital;
      EditText etInvoiceHeadNameCompanyDigital = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceHeadNameCompanyDigital == null) {
        break missingId;
      }

      id = R.id.et_invoice_head_name_person;
      EditText etInvoiceHeadNamePerson = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceHeadNamePerson == null) {
        break missingId;
      }

      id = R.id.ihv_history_view;
      InvoiceHistoryView ihvHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (ihvHistoryView == null) {
        break missingId;
      }

      id = R.id.invoice_head_layout;
      LinearLayout invoiceHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceHeadLayout == null) {
        break missingId;
      }

      id = R.id.invoice_tips;
      TextView invoiceTips = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTips == null) {
        break missingId;
      }

      id = R.id.iv_close_btn;
      ImageView ivCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBtn == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // For an include, only the include's root view is found here; the matching binding class is
      // then built from that view.
      id = R.id.ly_invoice_company_digital;
      View lyInvoiceCompanyDigitalView = ViewBindings.findChildViewById(rootView, id);
      if (lyInvoiceCompanyDigitalView == null) {
        break missingId;
      }
      // Runs only after the null check because the nested bind takes a non-null view; the result
      // is stored as a binding object, not as a View.
      LayoutInvoiceCompanyDigitalBinding lyInvoiceCompanyDigital = LayoutInvoiceCompanyDigitalBinding.bind(lyInvoiceCompanyDigitalView);

      id = R.id.ly_invoice_company_vat;
      View lyInvoiceCompanyVatView = ViewBindings.findChildViewById(rootView, id);
      if (lyInvoiceCompanyVatView == null) {
        break missingId;
      }
      LayoutInvoiceCompanyVatBinding lyInvoiceCompanyVat = LayoutInvoiceCompanyVatBinding.bind(lyInvoiceCompanyVatView);

      id = R.id.ly_person_receive_invoice_info;
      View lyPersonReceiveInvoiceInfoView = ViewBindings.findChildViewById(rootView, id);
      if (lyPersonReceiveInvoiceInfoView == null) {
        break missingId;
      }
      LayoutReceiveInvoiceInfoBinding lyPersonReceiveInvoiceInfo = LayoutReceiveInvoiceInfoBinding.bind(lyPersonReceiveInvoiceInfoView);

      // The four radio buttons and their two groups are looked up independently; bind does not
      // check which group holds which button.
      id = R.id.rb_invoice_head_company;
      RadioButton rbInvoiceHeadCompany = ViewBindings.findChildViewById(rootView, id);
      if (rbInvoiceHeadCompany == null) {
        break missingId;
      }

      id = R.id.rb_invoice_head_person;
      RadioButton rbInvoiceHeadPerson = ViewBindings.findChildViewById(rootView, id);
      if (rbInvoiceHeadPerson == null) {
        break missingId;
      }

      id = R.id.rb_invoice_type_person_digital;
      RadioButton rbInvoiceTypePersonDigital = ViewBindings.findChildViewById(rootView, id);
      if (rbInvoiceTypePersonDigital == null) {
        break missingId;
      }

      id = R.id.rb_invoice_type_vat;
      RadioButton rbInvoiceTypeVat = ViewBindings.findChildViewById(rootView, id);
      if (rbInvoiceTypeVat == null) {
        break missingId;
      }

      id = R.id.rg_invoice_head;
      RadioGroup rgInvoiceHead = ViewBindings.findChildViewById(rootView, id);
      if (rgInvoiceHead == null) {
        break missingId;
      }

      id = R.id.rg_invoice_type;
      RadioGroup rgInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (rgInvoiceType == null) {
        break missingId;
      }

      // The null check only catches an absent ID; a view with this ID that is not a RelativeLayout
      // fails the implicit cast with ClassCastException instead.
      id = R.id.rl_loading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sv_invoice_container;
      ScrollView svInvoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (svInvoiceContainer == null) {
        break missingId;
      }

      id = R.id.tv_confirm_invoice;
      TextView tvConfirmInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmInvoice == null) {
        break missingId;
      }

      id = R.id.tv_invoice_notice;
      TextView tvInvoiceNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNotice == null) {
        break missingId;
      }

      id = R.id.tv_invoice_notice_layout;
      LinearLayout tvInvoiceNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNoticeLayout == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type_name;
      TextView tvInvoiceTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTypeName == null) {
        break missingId;
      }

      id = R.id.tv_need_know;
      TextView tvNeedKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedKnow == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and dialogContainer refer to
      // one object.
      return new DialogSettlementInvoiceBinding((RelativeLayout) rootView, dialogContainer,
          etInvoiceHeadNameCompanyDigital, etInvoiceHeadNamePerson, ihvHistoryView, invoiceHeadLayout,
          invoiceTips, ivCloseBtn, loadingBar, lyInvoiceCompanyDigital, lyInvoiceCompanyVat,
          lyPersonReceiveInvoiceInfo, rbInvoiceHeadCompany, rbInvoiceHeadPerson,
          rbInvoiceTypePersonDigital, rbInvoiceTypeVat, rgInvoiceHead, rgInvoiceType, rlLoading,
          rlTitle, svInvoiceContainer, tvConfirmInvoice, tvInvoiceNotice, tvInvoiceNoticeLayout,
          tvInvoiceTypeName, tvNeedKnow);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding; for example, a tree without
    // tv_need_know fails here naming that ID, after every earlier lookup has succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
