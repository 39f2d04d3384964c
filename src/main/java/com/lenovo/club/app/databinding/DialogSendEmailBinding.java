/*
 * Gives typed access to the send-email dialog's email field and its cancel and send labels. Both
 * inflate overloads pass the inflated root to bind, which looks up each required child once; bind
 * can also be called on a root inflated elsewhere.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogSendEmailBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final EditText etEmail;
    public final TextView tvCancel;
    public final TextView tvSend;

    private DialogSendEmailBinding(LinearLayout rootView, EditText etEmail, TextView tvCancel, TextView tvSend) {
        this.rootView = rootView;
        this.etEmail = etEmail;
        this.tvCancel = tvCancel;
        this.tvSend = tvSend;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is left unattached.
     */
    public static DialogSendEmailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent together with false lets the inflater take layout params from the parent,
     * while attaching is left to addView. Parent must be non-null whenever attachToParent is true.
     */
    public static DialogSendEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_send_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSendEmailBinding bind(View rootView) {
        // Holds the id being looked up when the block is left, so the exception names the first
        // missing view. For example, if et_email is found and tv_cancel is not, the message names
        // tv_cancel.
        int id;
        missingId:
        {
            id = R.id.et_email;
            EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new DialogSendEmailBinding((LinearLayout) rootView, etEmail, tvCancel, tvSend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
