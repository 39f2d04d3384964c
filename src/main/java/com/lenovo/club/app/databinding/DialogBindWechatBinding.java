/*
 * Binds the dialog_bind_wechat layout to the same seven child ids, view types and LinearLayout
 * root as DialogBindPasswordBinding. The only difference is the layout it inflates. The inflate
 * overloads build the tree and hand it to bind. bind finds each child in order and either
 * constructs the binding or throws a NullPointerException naming the first id it could not find.
 * Because the field names match, calling code can treat the two bindings alike, but they share no
 * type beyond ViewBinding, so neither can be passed where the other is expected.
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

public final class DialogBindWechatBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which narrows the ViewBinding return type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout dialogViewContainer;

    /**
     * A child with this id in dialog_bind_wechat must be an AppCompatEditText, or bind fails with
     * ClassCastException.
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

    private DialogBindWechatBinding(@NonNull LinearLayout rootView,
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
    public static DialogBindWechatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBindWechatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens next, so passing
        // attachToParent as true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_bind_wechat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBindWechatBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The seven ids are checked in constructor-parameter order. A layout missing several
            // of them reports only the earliest.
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
            return new DialogBindWechatBinding((LinearLayout) rootView, dialogViewContainer, etPassword,
                    tvCancel, tvErrorTips, tvForgetPassword, tvTitle, tvYes);
        }
        // Example: if tv_error_tips is absent, id holds R.id.tv_error_tips here, and the three
        // later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
