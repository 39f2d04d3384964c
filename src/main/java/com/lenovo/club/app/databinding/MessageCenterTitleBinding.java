/*
 * Binds the message_center_title layout: a RelativeLayout root with a background image, back
 * image, inner title layout, title text and clear image. inflate creates the layout and passes it
 * to bind. bind finds the five children in order and throws NullPointerException naming the first
 * id that is missing.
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

public final class MessageCenterTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView llParentBg;

    @NonNull
    public final ImageView messageCenterBackImg;

    /**
     * Nested RelativeLayout inside the root, distinct from rootView even though both have the same
     * type.
     */
    @NonNull
    public final RelativeLayout messageCenterTitleLayout;

    @NonNull
    public final TextView messageCenterTitleTv;

    @NonNull
    public final ImageView messageHeaderClear;

    /**
     * Each view is stored as given; the argument order in bind must match this parameter order.
     */
    private MessageCenterTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView llParentBg, @NonNull ImageView messageCenterBackImg, @NonNull RelativeLayout messageCenterTitleLayout, @NonNull TextView messageCenterTitleTv, @NonNull ImageView messageHeaderClear) {
        this.rootView = rootView;
        this.llParentBg = llParentBg;
        this.messageCenterBackImg = messageCenterBackImg;
        this.messageCenterTitleLayout = messageCenterTitleLayout;
        this.messageCenterTitleTv = messageCenterTitleTv;
        this.messageHeaderClear = messageHeaderClear;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MessageCenterTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so root layout params from the XML are dropped and the view is left
        // unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MessageCenterTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only to build layout params; attaching is left to the next step so it
        // can be skipped.
        View root = layoutInflater.inflate(R.layout.message_center_title, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup with attachToParent true fails here with NullPointerException.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageCenterTitleBinding bind(@NonNull View view) {
        // Example: if message_center_title_tv is missing, the first three views are found and i
        // holds that id when the chain exits, so the message names it.
        int i = R.id.llParent_bg;
        ImageView llParentBg = (ImageView) ViewBindings.findChildViewById(view, R.id.llParent_bg);
        if (llParentBg != null) {
            i = R.id.message_center_back_img;
            ImageView messageCenterBackImg = (ImageView) ViewBindings.findChildViewById(view, R.id.message_center_back_img);
            if (messageCenterBackImg != null) {
                i = R.id.message_center_title_layout;
                RelativeLayout messageCenterTitleLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.message_center_title_layout);
                if (messageCenterTitleLayout != null) {
                    i = R.id.message_center_title_tv;
                    TextView messageCenterTitleTv = (TextView) ViewBindings.findChildViewById(view, R.id.message_center_title_tv);
                    if (messageCenterTitleTv != null) {
                        i = R.id.message_header_clear;
                        ImageView messageHeaderClear = (ImageView) ViewBindings.findChildViewById(view, R.id.message_header_clear);
                        if (messageHeaderClear != null) {
                            // The root is cast only after all five lookups pass, so a wrong root
                            // type surfaces as ClassCastException here.
                            return new MessageCenterTitleBinding((RelativeLayout) view, llParentBg, messageCenterBackImg, messageCenterTitleLayout, messageCenterTitleTv, messageHeaderClear);
                        }
                    }
                }
            }
        }
        // The resource name is resolved through the view's own Resources, giving the full
        // package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
