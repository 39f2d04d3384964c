/*
 * Binds the views of the layout_custom_message layout, whose root is a FrameLayout. inflate
 * creates the tree, optionally adds it to a parent, and delegates to bind. bind resolves five
 * required children by ID before calling the private constructor, so every returned binding has
 * all fields set.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.CustomRoundAngleImageView;

public final class LayoutCustomMessageBinding implements ViewBinding {
    /**
     * Final fields, each assigned once and never null in a binding returned by bind.
     */
    public final TextView btnReplyKefu;
    public final CustomRoundAngleImageView ivImg;
    public final LinearLayout llText;
    /**
     * Obtained by casting the view given to bind, so the layout's root element must be a
     * FrameLayout.
     */
    private final FrameLayout rootView;
    public final TextView tvMsgContent;
    public final TextView tvMsgTitle;

    private LayoutCustomMessageBinding(FrameLayout frameLayout, TextView textView, CustomRoundAngleImageView customRoundAngleImageView, LinearLayout linearLayout, TextView textView2, TextView textView3) {
        this.rootView = frameLayout;
        this.btnReplyKefu = textView;
        this.ivImg = customRoundAngleImageView;
        this.llText = linearLayout;
        this.tvMsgContent = textView2;
        this.tvMsgTitle = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        // Returns the same view bind was given.
        return this.rootView;
    }

    public static LayoutCustomMessageBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent or attaching.
        return inflate(layoutInflater, null, false);
    }

    public static LayoutCustomMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, so the result is the layout root. A true z with a null
        // viewGroup makes addView throw NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.layout_custom_message, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutCustomMessageBinding bind(View view) {
        // i is updated before each lookup so that, on failure, it names the child that was
        // missing.
        int i = R.id.btn_reply_kefu;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btn_reply_kefu);
        if (textView != null) {
            i = R.id.iv_img;
            // A found view that is not a CustomRoundAngleImageView fails this cast with
            // ClassCastException.
            CustomRoundAngleImageView customRoundAngleImageView = (CustomRoundAngleImageView) ViewBindings.findChildViewById(view, R.id.iv_img);
            if (customRoundAngleImageView != null) {
                i = R.id.ll_text;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_text);
                if (linearLayout != null) {
                    i = R.id.tv_msg_content;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_msg_content);
                    if (textView2 != null) {
                        i = R.id.tv_msg_title;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_msg_title);
                        if (textView3 != null) {
                            return new LayoutCustomMessageBinding((FrameLayout) view, textView, customRoundAngleImageView, linearLayout, textView2, textView3);
                        }
                    }
                }
            }
        }
        // Example: with btn_reply_kefu, iv_img and ll_text found but tv_msg_content absent, i
        // equals R.id.tv_msg_content, whose full resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
