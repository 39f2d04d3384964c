/*
 * Gives typed access to the four TextViews in dialog_order_common_layout, whose root is a
 * LinearLayout. Callers get an instance from either inflate overload or from bind on an existing
 * view, and every path goes through bind. bind resolves each id in turn and either returns a
 * binding whose fields are all set or throws a NullPointerException naming the absent id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogOrderCommonLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView orderCommonDialogLeftTv;

    @NonNull
    public final TextView orderCommonDialogMinorMsg;

    @NonNull
    public final TextView orderCommonDialogMsg;

    @NonNull
    public final TextView orderCommonDialogRightTv;

    /**
     * Private, so bind is the only caller and each argument has already been checked as non-null.
     */
    private DialogOrderCommonLayoutBinding(@NonNull LinearLayout rootView,
                                           @NonNull TextView orderCommonDialogLeftTv,
                                           @NonNull TextView orderCommonDialogMinorMsg,
                                           @NonNull TextView orderCommonDialogMsg,
                                           @NonNull TextView orderCommonDialogRightTv) {
        this.rootView = rootView;
        this.orderCommonDialogLeftTv = orderCommonDialogLeftTv;
        this.orderCommonDialogMinorMsg = orderCommonDialogMinorMsg;
        this.orderCommonDialogMsg = orderCommonDialogMsg;
        this.orderCommonDialogRightTv = orderCommonDialogRightTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOrderCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller must place
        // getRoot() in a window or container itself, and the root's XML layout params are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOrderCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here whatever the argument is, so the returned view is the layout
        // root that bind needs; attaching is done separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_order_common_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view already holding this layout, such as one inflated elsewhere, and inflates
     * nothing itself.
     */
    @NonNull
    public static DialogOrderCommonLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order matters only for error reporting: if both the left and right TextViews are
            // missing, the exception names order_common_dialog_left_tv because it is checked
            // first.
            id = R.id.order_common_dialog_left_tv;
            TextView orderCommonDialogLeftTv = ViewBindings.findChildViewById(rootView, id);
            if (orderCommonDialogLeftTv == null) {
                break missingId;
            }

            id = R.id.order_common_dialog_minor_msg;
            TextView orderCommonDialogMinorMsg = ViewBindings.findChildViewById(rootView, id);
            if (orderCommonDialogMinorMsg == null) {
                break missingId;
            }

            id = R.id.order_common_dialog_msg;
            TextView orderCommonDialogMsg = ViewBindings.findChildViewById(rootView, id);
            if (orderCommonDialogMsg == null) {
                break missingId;
            }

            id = R.id.order_common_dialog_right_tv;
            TextView orderCommonDialogRightTv = ViewBindings.findChildViewById(rootView, id);
            if (orderCommonDialogRightTv == null) {
                break missingId;
            }

            // All four lookups succeeded; the root must be a LinearLayout or this cast throws
            // ClassCastException.
            return new DialogOrderCommonLayoutBinding((LinearLayout) rootView,
                    orderCommonDialogLeftTv, orderCommonDialogMinorMsg, orderCommonDialogMsg,
                    orderCommonDialogRightTv);
        }
        // The numeric id is turned into its resource name, so a missing order_common_dialog_msg
        // gives a message ending in id/order_common_dialog_msg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
