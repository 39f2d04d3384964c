/*
 * Binds the dialog_delay_invoice_layout layout, whose root is a RelativeLayout. Under that root it
 * holds another RelativeLayout, an ImageView, a TextView and a LinearLayout. The two inflate
 * overloads both end in bind, which resolves the four ids in a fixed order and builds the binding
 * only if all are present. Any absent id stops the lookup and is reported by resource name in a
 * NullPointerException.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogDelayInvoiceLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout delayInvoicePicker;

    @NonNull
    public final ImageView delayInvoicePickerClose;

    @NonNull
    public final TextView delayInvoicePickerCommit;

    @NonNull
    public final LinearLayout delayInvoicePickerTitle;

    /**
     * Called only from bind once all four views are resolved; the fields are final and never
     * reassigned.
     */
    private DialogDelayInvoiceLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout delayInvoicePicker, @NonNull ImageView delayInvoicePickerClose,
            @NonNull TextView delayInvoicePickerCommit, @NonNull LinearLayout delayInvoicePickerTitle) {
        this.rootView = rootView;
        this.delayInvoicePicker = delayInvoicePicker;
        this.delayInvoicePickerClose = delayInvoicePickerClose;
        this.delayInvoicePickerCommit = delayInvoicePickerCommit;
        this.delayInvoicePickerTitle = delayInvoicePickerTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDelayInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDelayInvoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag given to the inflater is always false, so the returned view is the
        // inflated root that bind must receive. When the caller asks for attachment, it is done by
        // addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_delay_invoice_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDelayInvoiceLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first missing view.
        int id;
        missingId: {
            // Checked in the order picker, close, commit, title; the first of these that is absent
            // is the one named in the exception.
            id = R.id.delay_invoice_picker;
            RelativeLayout delayInvoicePicker = ViewBindings.findChildViewById(rootView, id);
            if (delayInvoicePicker == null) {
                break missingId;
            }

            id = R.id.delay_invoice_picker_close;
            // Each found view must match its declared type, here an ImageView, or the generic
            // lookup fails with ClassCastException at this assignment.
            ImageView delayInvoicePickerClose = ViewBindings.findChildViewById(rootView, id);
            if (delayInvoicePickerClose == null) {
                break missingId;
            }

            id = R.id.delay_invoice_picker_commit;
            TextView delayInvoicePickerCommit = ViewBindings.findChildViewById(rootView, id);
            if (delayInvoicePickerCommit == null) {
                break missingId;
            }

            id = R.id.delay_invoice_picker_title;
            LinearLayout delayInvoicePickerTitle = ViewBindings.findChildViewById(rootView, id);
            if (delayInvoicePickerTitle == null) {
                break missingId;
            }

            // The cast needs the layout root to be a RelativeLayout; a different root type throws
            // ClassCastException.
            return new DialogDelayInvoiceLayoutBinding((RelativeLayout) rootView, delayInvoicePicker,
                    delayInvoicePickerClose, delayInvoicePickerCommit, delayInvoicePickerTitle);
        }
        // Only reached via break. id names the first view that was not found, turned into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
