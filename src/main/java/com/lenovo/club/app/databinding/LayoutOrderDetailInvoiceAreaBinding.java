/*
 * Binds a card with nine KeyValueItemView rows, two LinearLayout groups and a TextView, giving
 * callers typed access to all twelve. inflate builds the view tree and delegates to bind, which
 * resolves the children one by one in the order the fields are declared and stops at the first
 * absent one. The private constructor runs only when all twelve are found, so every public field
 * of a returned binding is non-null. A layout lacking any of these ids cannot be bound by this
 * class; the call throws instead.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.order.detail.widgets.KeyValueItemView;

public final class LayoutOrderDetailInvoiceAreaBinding implements ViewBinding {
    private final CardView rootView;

    /**
     * Nine fields share the KeyValueItemView type, so a swapped argument among them in the
     * constructor call would compile unnoticed; the argument order there must match the parameter
     * list exactly.
     */
    public final KeyValueItemView kvInvoiceBankAccount;

    public final KeyValueItemView kvInvoiceBankName;

    public final KeyValueItemView kvInvoiceContent;

    public final KeyValueItemView kvInvoiceHeadName;

    public final KeyValueItemView kvInvoiceRegisterAddress;

    public final KeyValueItemView kvInvoiceRegisterPhone;

    public final KeyValueItemView kvInvoiceTaxNo;

    public final KeyValueItemView kvInvoiceType;

    public final KeyValueItemView kvNoInvoice;

    public final LinearLayout llInvoiceLayout;

    public final LinearLayout llVatInvoice;

    public final TextView tvExtraAction;

    /**
     * Reached only from bind after all twelve lookups succeed; the constructor itself does no
     * checks.
     */
    private LayoutOrderDetailInvoiceAreaBinding(CardView rootView, KeyValueItemView kvInvoiceBankAccount,
            KeyValueItemView kvInvoiceBankName, KeyValueItemView kvInvoiceContent, KeyValueItemView kvInvoiceHeadName,
            KeyValueItemView kvInvoiceRegisterAddress, KeyValueItemView kvInvoiceRegisterPhone,
            KeyValueItemView kvInvoiceTaxNo, KeyValueItemView kvInvoiceType, KeyValueItemView kvNoInvoice,
            LinearLayout llInvoiceLayout, LinearLayout llVatInvoice, TextView tvExtraAction) {
        this.rootView = rootView;
        this.kvInvoiceBankAccount = kvInvoiceBankAccount;
        this.kvInvoiceBankName = kvInvoiceBankName;
        this.kvInvoiceContent = kvInvoiceContent;
        this.kvInvoiceHeadName = kvInvoiceHeadName;
        this.kvInvoiceRegisterAddress = kvInvoiceRegisterAddress;
        this.kvInvoiceRegisterPhone = kvInvoiceRegisterPhone;
        this.kvInvoiceTaxNo = kvInvoiceTaxNo;
        this.kvInvoiceType = kvInvoiceType;
        this.kvNoInvoice = kvNoInvoice;
        this.llInvoiceLayout = llInvoiceLayout;
        this.llVatInvoice = llVatInvoice;
        this.tvExtraAction = tvExtraAction;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Convenience overload: no parent for layout params and no attaching, so the caller adds
     * getRoot to a container.
     */
    public static LayoutOrderDetailInvoiceAreaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutOrderDetailInvoiceAreaBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; the root is added separately below, so
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_order_detail_invoice_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutOrderDetailInvoiceAreaBinding bind(View rootView) {
        int id;
        // Twelve sequential checks, each first setting id; a missing tv_extra_action is found only
        // after the eleven lookups before it succeed.
        missingId: {
            id = R.id.kv_invoice_bank_account;
            // The lookup's generic result is cast to KeyValueItemView here, so a different view
            // class under this id throws ClassCastException, not the missing-view error.
            KeyValueItemView kvInvoiceBankAccount = ViewBindings.findChildViewById(rootView, id);
            if (kvInvoiceBankAccount == null) {
                break missingId;
            }

            id = R.id.kv_invoice_bank_name;
            KeyValueItemView kvInvoiceBankName = ViewBindings.findChildViewById(rootView, id);
            if (kvInvoiceBankName == null) {
                break missingId;
            }

            id = R.id.kv_invoice_content;
            KeyValueItemView kvInvoiceContent = ViewBindings.findChildViewById(rootView, id);
            if (kvInvoiceContent == null) {
                break missingId;
            }

            id = R.id.kv_invoice_head_name;
            KeyValueItemView kvInvoiceHeadName = ViewBindings.findChildViewById(rootView, id);
            if (kvInvoiceHeadName == null) {
                break missingId;
            }

            id = R.id.kv_invoice_register_address;
            KeyValueItemView kvInvoiceRegisterAddress = ViewBindings.findChildViewById(rootView, id);
            if (kvInvoiceRegisterAddress == null) {
                break missingId;
            }

            id = R.id.kv_invoice_register_phone;
            KeyValueItemView kvInvoiceRegisterPhone = ViewBindings.findChildViewById(rootView, id);
            if (kvInvoiceRegisterPhone == null) {
                break missingId;
            }

            id = R.id.kv_invoice_tax_no;
            KeyValueItemView kvInvoiceTaxNo = ViewBindings.findChildViewById(rootView, id);
            if (kvInvoiceTaxNo == null) {
                break missingId;
            }

            id = R.id.kv_invoice_type;
            KeyValueItemView kvInvoiceType = ViewBindings.findChildViewById(rootView, id);
            if (kvInvoiceType == null) {
                break missingId;
            }

            // kv_no_invoice is checked after every other KeyValueItemView id, so if both it and
            // kv_invoice_type are missing, the message names kv_invoice_type.
            id = R.id.kv_no_invoice;
            KeyValueItemView kvNoInvoice = ViewBindings.findChildViewById(rootView, id);
            if (kvNoInvoice == null) {
                break missingId;
            }

            // The two LinearLayouts are looked up only after all nine KeyValueItemView rows have
            // been found.
            id = R.id.ll_invoice_layout;
            LinearLayout llInvoiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (llInvoiceLayout == null) {
                break missingId;
            }

            id = R.id.ll_vat_invoice;
            LinearLayout llVatInvoice = ViewBindings.findChildViewById(rootView, id);
            if (llVatInvoice == null) {
                break missingId;
            }

            id = R.id.tv_extra_action;
            TextView tvExtraAction = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraAction == null) {
                break missingId;
            }

            // The root must be a CardView to match getRoot; another root type throws
            // ClassCastException here.
            return new LayoutOrderDetailInvoiceAreaBinding((CardView) rootView, kvInvoiceBankAccount, kvInvoiceBankName,
                    kvInvoiceContent, kvInvoiceHeadName, kvInvoiceRegisterAddress, kvInvoiceRegisterPhone, kvInvoiceTaxNo,
                    kvInvoiceType, kvNoInvoice, llInvoiceLayout, llVatInvoice, tvExtraAction);
        }
        // id still holds the failed lookup's id, which getResourceName turns into a readable
        // resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
