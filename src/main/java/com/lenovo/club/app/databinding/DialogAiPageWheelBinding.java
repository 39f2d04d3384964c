/*
 * Binds the dialog_ai_page_wheel layout, whose root is a LinearLayout, to four typed fields: three
 * TextViews and a WheelView. Callers create the tree through inflate or wrap an existing one
 * through bind, which fills every field or throws. The lookups run in declaration order, and the
 * first absent id is the one reported.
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
import com.lenovo.pickerview.view.WheelView;

public final class DialogAiPageWheelBinding implements ViewBinding {
    /**
     * Declared as LinearLayout, so getRoot returns that type and bind casts the root to it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTopCancel;

    @NonNull
    public final TextView tvTopConfirm;

    @NonNull
    public final TextView tvTopTitle;

    /**
     * Found with the same typed lookup as the text views, so a view with id wv_option must
     * actually be a WheelView.
     */
    @NonNull
    public final WheelView wvOption;

    private DialogAiPageWheelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTopCancel,
                                     @NonNull TextView tvTopConfirm, @NonNull TextView tvTopTitle, @NonNull WheelView wvOption) {
        this.rootView = rootView;
        this.tvTopCancel = tvTopCancel;
        this.tvTopConfirm = tvTopConfirm;
        this.tvTopTitle = tvTopTitle;
        this.wvOption = wvOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAiPageWheelBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the inflated root without a parent and without parent-generated layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAiPageWheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params suited to that
        // parent.
        View root = inflater.inflate(R.layout.dialog_ai_page_wheel, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAiPageWheelBinding bind(@NonNull View rootView) {
        // Each break leaves the block with the id of the first missing view.
        int id;
        // For example, when tv_top_cancel and tv_top_confirm are found but tv_top_title is
        // missing, the third break exits with id set to R.id.tv_top_title and wv_option is not
        // looked up.
        missingId: {
            id = R.id.tv_top_cancel;
            TextView tvTopCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvTopCancel == null) {
                break missingId;
            }

            id = R.id.tv_top_confirm;
            TextView tvTopConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvTopConfirm == null) {
                break missingId;
            }

            id = R.id.tv_top_title;
            TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTitle == null) {
                break missingId;
            }

            id = R.id.wv_option;
            WheelView wvOption = ViewBindings.findChildViewById(rootView, id);
            if (wvOption == null) {
                break missingId;
            }

            // Reached only after all four views were found; a root that is not a LinearLayout
            // causes ClassCastException here.
            return new DialogAiPageWheelBinding((LinearLayout) rootView, tvTopCancel, tvTopConfirm, tvTopTitle,
                    wvOption);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the resource in package:id/entry form, taken from the id left by the
        // break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
