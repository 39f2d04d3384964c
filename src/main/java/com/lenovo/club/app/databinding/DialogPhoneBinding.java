/*
 * Wraps the dialog_phone layout: a LinearLayout root with a FrameLayout container, a MyListView
 * and a cancel text. inflate builds the tree and passes it to bind, which must find all three
 * children in order before it creates the instance. Otherwise it throws a NullPointerException
 * naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.MyListView;

public final class DialogPhoneBinding implements ViewBinding {

    @NonNull
    public final FrameLayout dialogViewContainer;

    /**
     * Typed as the app's MyListView; a view with the mlv_phone ID of any other type makes the cast
     * in bind throw ClassCastException.
     */
    @NonNull
    public final MyListView mlvPhone;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    private final LinearLayout rootView;

    private DialogPhoneBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout dialogViewContainer, @NonNull MyListView mlvPhone, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.dialogViewContainer = dialogViewContainer;
        this.mlvPhone = mlvPhone;
        this.tvCancel = tvCancel;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately, never by the inflater; attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPhoneBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup (container, list, cancel), so on failure it holds
        // the first ID whose view was not found; e.g. a missing tv_cancel is reported after the
        // other two succeed.
        int id = R.id.dialog_view_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.dialog_view_container);
        if (frameLayout != null) {
            id = R.id.mlv_phone;
            MyListView myListView = (MyListView) ViewBindings.findChildViewById(rootView, R.id.mlv_phone);
            if (myListView != null) {
                id = R.id.tv_cancel;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
                if (textView != null) {
                    // The root is cast only once every child is present.
                    return new DialogPhoneBinding((LinearLayout) rootView, frameLayout, myListView, textView);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
