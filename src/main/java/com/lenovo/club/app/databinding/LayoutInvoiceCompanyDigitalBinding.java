/*
 * Binds the layout_invoice_company_digital layout: a LinearLayout root holding one EditText with
 * id et_invoice_tax_code. inflate creates the views and hands the root to bind. bind finds the
 * EditText by id or throws a NullPointerException naming that id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * Instances come only from bind, through the private constructor.
 */
public final class LayoutInvoiceCompanyDigitalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInvoiceTaxCode;

  private LayoutInvoiceCompanyDigitalBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInvoiceTaxCode) {
    this.rootView = rootView;
    this.etInvoiceTaxCode = etInvoiceTaxCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoiceCompanyDigitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoiceCompanyDigitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root for bind rather than the parent.
    View root = inflater.inflate(R.layout.layout_invoice_company_digital, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoiceCompanyDigitalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The one lookup either succeeds or breaks to the throw with id set to
    // R.id.et_invoice_tax_code.
    missingId: {
      id = R.id.et_invoice_tax_code;
      EditText etInvoiceTaxCode = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceTaxCode == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutInvoiceCompanyDigitalBinding((LinearLayout) rootView, etInvoiceTaxCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view by its full resource name, for example one ending in
    // id/et_invoice_tax_code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
