/*
 * Binds the sell-notification dialog layout to typed fields. inflate loads
 * R.layout.dialog_sell_notification and hands the root to bind. bind looks up the two text inputs
 * and four text views by ID and returns them in one binding object. It throws an exception naming
 * the first view it cannot find, so a binding is built only when every child is present.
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

public final class DialogSellNotificationBinding implements ViewBinding {
    /**
     * getRoot returns this field, which holds the same view that was passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etUserMobile;

    @NonNull
    public final EditText etVercode;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvGetVerifycode;

    @NonNull
    public final TextView tvModify;

    private DialogSellNotificationBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etUserMobile, @NonNull EditText etVercode, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm, @NonNull TextView tvGetVerifycode,
            @NonNull TextView tvModify) {
        this.rootView = rootView;
        this.etUserMobile = etUserMobile;
        this.etVercode = etVercode;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvGetVerifycode = tvGetVerifycode;
        this.tvModify = tvModify;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSellNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // This is a shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSellNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given for layout params but is not attached here; addView below does the
        // attaching, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_sell_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSellNotificationBinding bind(@NonNull View rootView) {
        // This holds the ID currently being looked up, so after a break it names the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw below, so only a
        // complete set of views reaches the return inside it.
        missingId: {
            id = R.id.et_user_mobile;
            EditText etUserMobile = ViewBindings.findChildViewById(rootView, id);
            if (etUserMobile == null) {
                break missingId;
            }

            id = R.id.et_vercode;
            EditText etVercode = ViewBindings.findChildViewById(rootView, id);
            if (etVercode == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_get_verifycode;
            TextView tvGetVerifycode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetVerifycode == null) {
                break missingId;
            }

            id = R.id.tv_modify;
            TextView tvModify = ViewBindings.findChildViewById(rootView, id);
            if (tvModify == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout's root is
            // another type.
            return new DialogSellNotificationBinding((LinearLayout) rootView, etUserMobile,
                    etVercode, tvCancel, tvConfirm, tvGetVerifycode, tvModify);
        }
        // getResourceName turns the numeric ID into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
