/*
 * Binds the dialog_bind_password layout, a LinearLayout root holding a container frame, an
 * AppCompatEditText and five TextViews, to final fields. The inflate overloads build the view tree
 * and pass it to bind. bind looks up the seven children in order and either builds the binding
 * from all of them or throws for the first one missing. The binding only stores references;
 * reading the entered text, showing error text or wiring the buttons is left to the code that
 * holds it.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogBindPasswordBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which narrows the ViewBinding return type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout dialogViewContainer;

    /**
     * The only non-TextView input view in the binding. A child with this id that is not an
     * AppCompatEditText causes a ClassCastException inside bind.
     */
    @NonNull
    public final AppCompatEditText etPassword;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvErrorTips;

    @NonNull
    public final TextView tvForgetPassword;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvYes;

    private DialogBindPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout dialogViewContainer, @NonNull AppCompatEditText etPassword,
            @NonNull TextView tvCancel, @NonNull TextView tvErrorTips, @NonNull TextView tvForgetPassword,
            @NonNull TextView tvTitle, @NonNull TextView tvYes) {
        this.rootView = rootView;
        this.dialogViewContainer = dialogViewContainer;
        this.etPassword = etPassword;
        this.tvCancel = tvCancel;
        this.tvErrorTips = tvErrorTips;
        this.tvForgetPassword = tvForgetPassword;
        this.tvTitle = tvTitle;
        this.tvYes = tvYes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBindPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens next, so passing
        // attachToParent as true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_bind_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBindPasswordBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Checked first. If the container is missing, the exception names
            // dialog_view_container even when later views are also absent.
            id = R.id.dialog_view_container;
            FrameLayout dialogViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (dialogViewContainer == null) {
                break missingId;
            }

            id = R.id.et_password;
            AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_error_tips;
            TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorTips == null) {
                break missingId;
            }

            id = R.id.tv_forget_password;
            TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvForgetPassword == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_yes;
            TextView tvYes = ViewBindings.findChildViewById(rootView, id);
            if (tvYes == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new DialogBindPasswordBinding((LinearLayout) rootView, dialogViewContainer, etPassword,
                    tvCancel, tvErrorTips, tvForgetPassword, tvTitle, tvYes);
        }
        // Example: a layout lacking only tv_yes passes six lookups, and the message then ends with
        // the resource name for tv_yes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
