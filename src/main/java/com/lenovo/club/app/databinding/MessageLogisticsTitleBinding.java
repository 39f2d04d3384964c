/*
 * Binds the message_logistics_title layout: a RelativeLayout root holding a back image, an inner
 * title layout and a title text. inflate creates the layout and passes it to bind. bind finds the
 * three children in order and throws NullPointerException naming the first id it cannot find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class MessageLogisticsTitleBinding implements ViewBinding {
    @NonNull
    public final ImageView imgMessageBack;

    /**
     * Nested layout under message_title_layout, a separate object from rootView.
     */
    @NonNull
    public final RelativeLayout messageTitleLayout;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvMessageTitle;

    /**
     * Stores the views as given; bind's argument order must match these parameters.
     */
    private MessageLogisticsTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgMessageBack, @NonNull RelativeLayout messageTitleLayout, @NonNull TextView tvMessageTitle) {
        this.rootView = rootView;
        this.imgMessageBack = imgMessageBack;
        this.messageTitleLayout = messageTitleLayout;
        this.tvMessageTitle = tvMessageTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MessageLogisticsTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so root layout params are dropped and the view stays unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MessageLogisticsTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, if any, only supplies layout params; attaching is a separate step.
        View root = layoutInflater.inflate(R.layout.message_logistics_title, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup with attachToParent true fails here.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageLogisticsTitleBinding bind(@NonNull View view) {
        // i holds each id just before its lookup, so the throw reports the first one missing.
        int i = R.id.img_message_back;
        ImageView imgMessageBack = (ImageView) ViewBindings.findChildViewById(view, R.id.img_message_back);
        if (imgMessageBack != null) {
            i = R.id.message_title_layout;
            RelativeLayout messageTitleLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.message_title_layout);
            if (messageTitleLayout != null) {
                i = R.id.tv_message_title;
                TextView tvMessageTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_message_title);
                if (tvMessageTitle != null) {
                    // The root is cast only after all lookups succeed, so a wrong root type shows
                    // as ClassCastException here.
                    return new MessageLogisticsTitleBinding((RelativeLayout) view, imgMessageBack, messageTitleLayout, tvMessageTitle);
                }
            }
        }
        // Example: a missing tv_message_title leaves i at that id, and the message ends with its
        // full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
