/*
 * Binds the dialog_baiying_service_item layout, a LinearLayout root with four TextViews and one
 * divider view, to final fields. The inflate overloads create the view tree and pass it to bind;
 * bind can also be called on a root that already exists. bind looks up each child by id, stops at
 * the first missing one with a NullPointerException naming it, and otherwise calls the private
 * constructor. Holding the found views lets a caller fill them repeatedly without searching the
 * tree each time.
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

public final class DialogBaiyingServiceItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView baiyingServiceCode;

    @NonNull
    public final TextView baiyingServiceCount;

    @NonNull
    public final TextView baiyingServiceName;

    @NonNull
    public final TextView baiyingServiceStatus;

    @NonNull
    public final View vDivider;

    private DialogBaiyingServiceItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView baiyingServiceCode, @NonNull TextView baiyingServiceCount,
            @NonNull TextView baiyingServiceName, @NonNull TextView baiyingServiceStatus,
            @NonNull View vDivider) {
        this.rootView = rootView;
        this.baiyingServiceCode = baiyingServiceCode;
        this.baiyingServiceCount = baiyingServiceCount;
        this.baiyingServiceName = baiyingServiceName;
        this.baiyingServiceStatus = baiyingServiceStatus;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBaiyingServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBaiyingServiceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens next, so passing
        // attachToParent as true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_baiying_service_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBaiyingServiceItemBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Lookup order decides which id is reported. If both baiying_service_code and
            // v_divider are missing, only baiying_service_code is named.
            id = R.id.baiying_service_code;
            TextView baiyingServiceCode = ViewBindings.findChildViewById(rootView, id);
            if (baiyingServiceCode == null) {
                break missingId;
            }

            id = R.id.baiying_service_count;
            TextView baiyingServiceCount = ViewBindings.findChildViewById(rootView, id);
            if (baiyingServiceCount == null) {
                break missingId;
            }

            id = R.id.baiying_service_name;
            TextView baiyingServiceName = ViewBindings.findChildViewById(rootView, id);
            if (baiyingServiceName == null) {
                break missingId;
            }

            id = R.id.baiying_service_status;
            TextView baiyingServiceStatus = ViewBindings.findChildViewById(rootView, id);
            if (baiyingServiceStatus == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new DialogBaiyingServiceItemBinding((LinearLayout) rootView, baiyingServiceCode,
                    baiyingServiceCount, baiyingServiceName, baiyingServiceStatus, vDivider);
        }
        // getResourceName turns the saved numeric id into its package:id/entry form, so the
        // message shows a readable name instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
