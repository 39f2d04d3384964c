/*
 * Holds direct references to the six views of the receive-invoice-info layout, so callers can read
 * and fill the email, phone and notes inputs without repeating view lookups. Either inflate
 * overload inflates the layout and passes the root to bind. bind resolves each child in a fixed
 * order and builds the object only when all are found; otherwise it throws. getRoot returns the
 * LinearLayout under which every field was found.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutReceiveInvoiceInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is final and set once in the constructor. After bind succeeds, each
     * field points at the same view for the binding's whole lifetime and is never null.
     */
    @NonNull
    public final EditText etReceiveEmail;

    @NonNull
    public final EditText etReceiveNotes;

    @NonNull
    public final EditText etReceivePhone;

    @NonNull
    public final TextView tvReceiveNotesTitle;

    @NonNull
    public final TextView tvReceivePersonAddress;

    @NonNull
    public final TextView tvReceivePersonPhone;

    /**
     * The constructor is private, so bind is the only way to create an instance. bind calls it
     * only after every view has passed its null check.
     */
    private LayoutReceiveInvoiceInfoBinding(@NonNull LinearLayout rootView,
                                            @NonNull EditText etReceiveEmail, @NonNull EditText etReceiveNotes,
                                            @NonNull EditText etReceivePhone, @NonNull TextView tvReceiveNotesTitle,
                                            @NonNull TextView tvReceivePersonAddress,
                                            @NonNull TextView tvReceivePersonPhone) {
        this.rootView = rootView;
        this.etReceiveEmail = etReceiveEmail;
        this.etReceiveNotes = etReceiveNotes;
        this.etReceivePhone = etReceivePhone;
        this.tvReceiveNotesTitle = tvReceiveNotesTitle;
        this.tvReceivePersonAddress = tvReceivePersonAddress;
        this.tvReceivePersonPhone = tvReceivePersonPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view that bind cast to LinearLayout. A caller that inflated without
        // attaching must add this view to a parent itself.
        return rootView;
    }

    @NonNull
    public static LayoutReceiveInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no LayoutParams from a parent and stays detached until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutReceiveInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false so the inflater returns the layout's own root rather
        // than the parent. bind needs that root to find the children and to cast it.
        View root = inflater.inflate(R.layout.layout_receive_invoice_info, parent, false);
        if (attachToParent) {
            // A parent is required whenever attachToParent is true; with a null parent this call
            // throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutReceiveInvoiceInfoBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which names the view in the exception.
        int id;
        // Lookups run in field order. For example, if et_receive_email is found but
        // et_receive_notes is not, id still holds R.id.et_receive_notes at the break, and the
        // remaining four lookups never run.
        missingId:
        {
            id = R.id.et_receive_email;
            EditText etReceiveEmail = ViewBindings.findChildViewById(rootView, id);
            if (etReceiveEmail == null) {
                break missingId;
            }

            id = R.id.et_receive_notes;
            EditText etReceiveNotes = ViewBindings.findChildViewById(rootView, id);
            if (etReceiveNotes == null) {
                break missingId;
            }

            id = R.id.et_receive_phone;
            EditText etReceivePhone = ViewBindings.findChildViewById(rootView, id);
            if (etReceivePhone == null) {
                break missingId;
            }

            id = R.id.tv_receive_notes_title;
            TextView tvReceiveNotesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiveNotesTitle == null) {
                break missingId;
            }

            id = R.id.tv_receive_person_address;
            TextView tvReceivePersonAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvReceivePersonAddress == null) {
                break missingId;
            }

            id = R.id.tv_receive_person_phone;
            TextView tvReceivePersonPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvReceivePersonPhone == null) {
                break missingId;
            }

            // The cast needs the bound view to be a LinearLayout. Any other root type fails with a
            // ClassCastException, and only after all six lookups have succeeded.
            return new LayoutReceiveInvoiceInfoBinding((LinearLayout) rootView, etReceiveEmail,
                    etReceiveNotes, etReceivePhone, tvReceiveNotesTitle, tvReceivePersonAddress,
                    tvReceivePersonPhone);
        }
        // This point is reached only through a break. getResourceName turns the numeric id into
        // its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
