/*
 * Wraps the company VAT invoice form layout so callers reach its views through typed final fields
 * instead of repeated id lookups. Both inflate overloads build R.layout.layout_invoice_company_vat
 * and hand the root to bind, which resolves eighteen child views by id and passes them, with the
 * root cast to LinearLayout, to the private constructor. Because the constructor is private, every
 * instance comes from bind, so each field is set once and is non-null. A missing id or a root of
 * another type makes bind throw instead of returning a partial binding.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutInvoiceCompanyVatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowDelayInvoiceTime;

  @NonNull
  public final LinearLayout delayInvoiceContainer;

  @NonNull
  public final RelativeLayout delayInvoiceLayout;

  /**
   * Declared as TextView although its id starts with et_, so the layout element must be a TextView
   * or a subclass such as EditText for the cast in bind to succeed.
   */
  @NonNull
  public final TextView etDelayInvoiceTime;

  @NonNull
  public final EditText etInvoiceEmail;

  @NonNull
  public final EditText etInvoiceNotes;

  @NonNull
  public final EditText etInvoicePhone;

  @NonNull
  public final TextView etInvoiceVatTaxCode;

  @NonNull
  public final TextView etInvoiceVatTaxText;

  @NonNull
  public final TextView etInvoiceVatTitleCode;

  @NonNull
  public final TextView etInvoiceVatTitleText;

  @NonNull
  public final ImageView invoiceTimeCancelIv;

  @NonNull
  public final TextView tvDelayInvoiceTime;

  @NonNull
  public final TextView tvDelayInvoiceTips;

  @NonNull
  public final TextView tvInvoicePersonAddress;

  @NonNull
  public final TextView tvInvoicePersonPhone;

  @NonNull
  public final TextView vatInvoiceInvalidText;

  @NonNull
  public final LinearLayout vatInvoiceValidLayout;

  /**
   * Only bind calls this, and argument order there must match this parameter order; many
   * neighbouring parameters share the type TextView, so a swap would still compile but wire the
   * wrong view to a field.
   */
  private LayoutInvoiceCompanyVatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowDelayInvoiceTime, @NonNull LinearLayout delayInvoiceContainer,
      @NonNull RelativeLayout delayInvoiceLayout, @NonNull TextView etDelayInvoiceTime,
      @NonNull EditText etInvoiceEmail, @NonNull EditText etInvoiceNotes,
      @NonNull EditText etInvoicePhone, @NonNull TextView etInvoiceVatTaxCode,
      @NonNull TextView etInvoiceVatTaxText, @NonNull TextView etInvoiceVatTitleCode,
      @NonNull TextView etInvoiceVatTitleText, @NonNull ImageView invoiceTimeCancelIv,
      @NonNull TextView tvDelayInvoiceTime, @NonNull TextView tvDelayInvoiceTips,
      @NonNull TextView tvInvoicePersonAddress, @NonNull TextView tvInvoicePersonPhone,
      @NonNull TextView vatInvoiceInvalidText, @NonNull LinearLayout vatInvoiceValidLayout) {
    this.rootView = rootView;
    this.arrowDelayInvoiceTime = arrowDelayInvoiceTime;
    this.delayInvoiceContainer = delayInvoiceContainer;
    this.delayInvoiceLayout = delayInvoiceLayout;
    this.etDelayInvoiceTime = etDelayInvoiceTime;
    this.etInvoiceEmail = etInvoiceEmail;
    this.etInvoiceNotes = etInvoiceNotes;
    this.etInvoicePhone = etInvoicePhone;
    this.etInvoiceVatTaxCode = etInvoiceVatTaxCode;
    this.etInvoiceVatTaxText = etInvoiceVatTaxText;
    this.etInvoiceVatTitleCode = etInvoiceVatTitleCode;
    this.etInvoiceVatTitleText = etInvoiceVatTitleText;
    this.invoiceTimeCancelIv = invoiceTimeCancelIv;
    this.tvDelayInvoiceTime = tvDelayInvoiceTime;
    this.tvDelayInvoiceTips = tvDelayInvoiceTips;
    this.tvInvoicePersonAddress = tvInvoicePersonAddress;
    this.tvInvoicePersonPhone = tvInvoicePersonPhone;
    this.vatInvoiceInvalidText = vatInvoiceInvalidText;
    this.vatInvoiceValidLayout = vatInvoiceValidLayout;
  }

  /**
   * Returns the same LinearLayout on every call; it is the view to add to a parent, and all the
   * fields point at views inside it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the root's layout_ attributes from the XML, so the
   * root has no layout params until it is added somewhere.
   */
  @NonNull
  public static LayoutInvoiceCompanyVatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoiceCompanyVatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so LayoutInflater builds the root's layout
    // params from it but still returns the inflated root. Asking it to attach would return the
    // parent instead, and bind would then get the wrong view.
    View root = inflater.inflate(R.layout.layout_invoice_company_vat, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoiceCompanyVatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so after a break id still names the view that
    // failed, and later views are never looked up. Example: if et_invoice_email is absent, the
    // first four lookups succeed, id holds R.id.et_invoice_email, and the remaining thirteen are
    // skipped.
    missingId: {
      id = R.id.arrow_delay_invoice_time;
      ImageView arrowDelayInvoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (arrowDelayInvoiceTime == null) {
        break missingId;
      }

      id = R.id.delay_invoice_container;
      LinearLayout delayInvoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (delayInvoiceContainer == null) {
        break missingId;
      }

      id = R.id.delay_invoice_layout;
      RelativeLayout delayInvoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (delayInvoiceLayout == null) {
        break missingId;
      }

      id = R.id.et_delay_invoice_time;
      TextView etDelayInvoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (etDelayInvoiceTime == null) {
        break missingId;
      }

      id = R.id.et_invoice_email;
      EditText etInvoiceEmail = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceEmail == null) {
        break missingId;
      }

      id = R.id.et_invoice_notes;
      EditText etInvoiceNotes = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceNotes == null) {
        break missingId;
      }

      id = R.id.et_invoice_phone;
      EditText etInvoicePhone = ViewBindings.findChildViewById(rootView, id);
      if (etInvoicePhone == null) {
        break missingId;
      }

      id = R.id.et_invoice_vat_tax_code;
      TextView etInvoiceVatTaxCode = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceVatTaxCode == null) {
        break missingId;
      }

      id = R.id.et_invoice_vat_tax_text;
      TextView etInvoiceVatTaxText = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceVatTaxText == null) {
        break missingId;
      }

      id = R.id.et_invoice_vat_title_code;
      TextView etInvoiceVatTitleCode = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceVatTitleCode == null) {
        break missingId;
      }

      id = R.id.et_invoice_vat_title_text;
      TextView etInvoiceVatTitleText = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceVatTitleText == null) {
        break missingId;
      }

      id = R.id.invoice_time_cancel_iv;
      ImageView invoiceTimeCancelIv = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTimeCancelIv == null) {
        break missingId;
      }

      id = R.id.tv_delay_invoice_time;
      TextView tvDelayInvoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayInvoiceTime == null) {
        break missingId;
      }

      id = R.id.tv_delay_invoice_tips;
      TextView tvDelayInvoiceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayInvoiceTips == null) {
        break missingId;
      }

      id = R.id.tv_invoice_person_address;
      TextView tvInvoicePersonAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoicePersonAddress == null) {
        break missingId;
      }

      id = R.id.tv_invoice_person_phone;
      TextView tvInvoicePersonPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoicePersonPhone == null) {
        break missingId;
      }

      id = R.id.vat_invoice_invalid_text;
      TextView vatInvoiceInvalidText = ViewBindings.findChildViewById(rootView, id);
      if (vatInvoiceInvalidText == null) {
        break missingId;
      }

      id = R.id.vat_invoice_valid_layout;
      LinearLayout vatInvoiceValidLayout = ViewBindings.findChildViewById(rootView, id);
      if (vatInvoiceValidLayout == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The cast throws
      // ClassCastException if the root passed to bind is not a LinearLayout.
      return new LayoutInvoiceCompanyVatBinding((LinearLayout) rootView, arrowDelayInvoiceTime,
          delayInvoiceContainer, delayInvoiceLayout, etDelayInvoiceTime, etInvoiceEmail,
          etInvoiceNotes, etInvoicePhone, etInvoiceVatTaxCode, etInvoiceVatTaxText,
          etInvoiceVatTitleCode, etInvoiceVatTitleText, invoiceTimeCancelIv, tvDelayInvoiceTime,
          tvDelayInvoiceTips, tvInvoicePersonAddress, tvInvoicePersonPhone, vatInvoiceInvalidText,
          vatInvoiceValidLayout);
    }
    // Reached only after a break. getResourceName turns the int id into its package:type/entry
    // form, so for the example above the message ends with id/et_invoice_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
