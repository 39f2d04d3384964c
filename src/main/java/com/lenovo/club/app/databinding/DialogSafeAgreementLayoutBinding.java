/*
 * Binds the dialog_safe_agreement_layout layout to five final view references under a LinearLayout
 * root. Both inflate overloads inflate the layout unattached, optionally add it to a parent, then
 * call bind. bind looks up each child by id in turn and throws a NullPointerException naming the
 * first one it cannot find. When all five are found, it builds the binding through the private
 * constructor.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogSafeAgreementLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dialogSafeAgree;

    @NonNull
    public final TextView dialogSafeCancel;

    @NonNull
    public final TextView dialogSafeTitle;

    @NonNull
    public final TextView safeMsg;

    @NonNull
    public final WebView wvSafeMsg;

    private DialogSafeAgreementLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogSafeAgree,
            @NonNull TextView dialogSafeCancel, @NonNull TextView dialogSafeTitle, @NonNull TextView safeMsg,
            @NonNull WebView wvSafeMsg) {
        this.rootView = rootView;
        this.dialogSafeAgree = dialogSafeAgree;
        this.dialogSafeCancel = dialogSafeCancel;
        this.dialogSafeTitle = dialogSafeTitle;
        this.safeMsg = safeMsg;
        this.wvSafeMsg = wvSafeMsg;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSafeAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSafeAgreementLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root, not the parent; with
        // attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.dialog_safe_agreement_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSafeAgreementLayoutBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its resource name.
        int id;
        // A null lookup breaks out with id naming that view. For example, if dialog_safe_agree,
        // dialog_safe_cancel and dialog_safe_title are found but safe_msg is not, id is
        // R.id.safe_msg at the throw.
        missingId: {
            id = R.id.dialog_safe_agree;
            TextView dialogSafeAgree = ViewBindings.findChildViewById(rootView, id);
            if (dialogSafeAgree == null) {
                break missingId;
            }

            id = R.id.dialog_safe_cancel;
            TextView dialogSafeCancel = ViewBindings.findChildViewById(rootView, id);
            if (dialogSafeCancel == null) {
                break missingId;
            }

            id = R.id.dialog_safe_title;
            TextView dialogSafeTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogSafeTitle == null) {
                break missingId;
            }

            id = R.id.safe_msg;
            TextView safeMsg = ViewBindings.findChildViewById(rootView, id);
            if (safeMsg == null) {
                break missingId;
            }

            id = R.id.wv_safe_msg;
            WebView wvSafeMsg = ViewBindings.findChildViewById(rootView, id);
            if (wvSafeMsg == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new DialogSafeAgreementLayoutBinding((LinearLayout) rootView, dialogSafeAgree, dialogSafeCancel,
                    dialogSafeTitle, safeMsg, wvSafeMsg);
        }
        // The exception message ends with the full resource name of the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
