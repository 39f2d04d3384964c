/*
 * Binds the layout_activity_view layout, exposing its root RelativeLayout and three TextViews as
 * final fields set once in the private constructor. Callers either inflate a fresh copy,
 * optionally adding it to a parent, or pass an existing view to bind, which resolves each child by
 * id in a fixed order.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * Binding for layout/layout_activity_view.xml.
 */
public final class LayoutActivityViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvActivityContent;

    @NonNull
    public final TextView tvActivityFlag;

    @NonNull
    public final TextView tvJumpAction;

    private LayoutActivityViewBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvActivityContent, @NonNull TextView tvActivityFlag,
            @NonNull TextView tvJumpAction) {
        this.rootView = rootView;
        this.tvActivityContent = tvActivityContent;
        this.tvActivityFlag = tvActivityFlag;
        this.tvJumpAction = tvJumpAction;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutActivityViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActivityViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater uses the parent only for layout
        // params; the addView below does the attaching when the caller asks for it.
        View root = inflater.inflate(R.layout.layout_activity_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutActivityViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup overwrites id before searching, so a miss breaks out with id naming the
        // first absent view: with tv_activity_content present but tv_activity_flag missing, the
        // message names tv_activity_flag and tv_jump_action is never searched.
        missingId: {
            id = R.id.tv_activity_content;
            TextView tvActivityContent = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityContent == null) {
                break missingId;
            }

            id = R.id.tv_activity_flag;
            TextView tvActivityFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityFlag == null) {
                break missingId;
            }

            id = R.id.tv_jump_action;
            TextView tvJumpAction = ViewBindings.findChildViewById(rootView, id);
            if (tvJumpAction == null) {
                break missingId;
            }

            // The cast requires the bound view to be a RelativeLayout; any other root type fails
            // here with a ClassCastException.
            return new LayoutActivityViewBinding((RelativeLayout) rootView, tvActivityContent,
                    tvActivityFlag, tvJumpAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
