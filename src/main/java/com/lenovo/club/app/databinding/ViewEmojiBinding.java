/*
 * Binds the emoji input layout, whose root must be a LinearLayout, to six typed fields: four
 * ImageViews, the emojicons FrameLayout and the rl_btn RelativeLayout. Both inflate overloads end
 * in bind. bind checks each of the six children in a fixed order and either returns the binding or
 * throws an exception naming the first one that is missing.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewEmojiBinding implements ViewBinding {
    /**
     * Private; callers reach it through getRoot, which returns the same LinearLayout the lookups
     * searched.
     */
    private final LinearLayout rootView;

    public final ImageView cboxEmoji;

    public final FrameLayout emojicons;

    public final ImageView ivAddImg;

    public final ImageView ivAddText;

    public final ImageView ivCloseKeyworld;

    public final RelativeLayout rlBtn;

    /**
     * Only bind calls this, so a constructed binding never holds a null view.
     */
    private ViewEmojiBinding(LinearLayout rootView, ImageView cboxEmoji, FrameLayout emojicons, ImageView ivAddImg, ImageView ivAddText, ImageView ivCloseKeyworld, RelativeLayout rlBtn) {
        this.rootView = rootView;
        this.cboxEmoji = cboxEmoji;
        this.emojicons = emojicons;
        this.ivAddImg = ivAddImg;
        this.ivAddText = ivAddText;
        this.ivCloseKeyworld = ivCloseKeyworld;
        this.rlBtn = rlBtn;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewEmojiBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    public static ViewEmojiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent gives layout params only; attachToParent true with a null parent makes addView
        // throw.
        View root = inflater.inflate(R.layout.view_emoji, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ViewEmojiBinding bind(View rootView) {
        // id moves along with each lookup; if cbox_emoji, emojicons and iv_add_img are found but
        // iv_add_text is not, the thrown message names iv_add_text.
        int id = R.id.cbox_emoji;
        ImageView cboxEmoji = (ImageView)ViewBindings.findChildViewById(rootView, R.id.cbox_emoji);
        if (cboxEmoji != null) {
            id = R.id.emojicons;
            FrameLayout emojicons = (FrameLayout)ViewBindings.findChildViewById(rootView, R.id.emojicons);
            if (emojicons != null) {
                id = R.id.iv_add_img;
                ImageView ivAddImg = (ImageView)ViewBindings.findChildViewById(rootView, R.id.iv_add_img);
                if (ivAddImg != null) {
                    id = R.id.iv_add_text;
                    ImageView ivAddText = (ImageView)ViewBindings.findChildViewById(rootView, R.id.iv_add_text);
                    if (ivAddText != null) {
                        id = R.id.iv_close_keyworld;
                        ImageView ivCloseKeyworld = (ImageView)ViewBindings.findChildViewById(rootView, R.id.iv_close_keyworld);
                        if (ivCloseKeyworld != null) {
                            id = R.id.rl_btn;
                            RelativeLayout rlBtn = (RelativeLayout)ViewBindings.findChildViewById(rootView, R.id.rl_btn);
                            // The last of six checks; the root is cast to LinearLayout only after
                            // all of them pass.
                            if (rlBtn != null)
                                return new ViewEmojiBinding((LinearLayout)rootView, cboxEmoji, emojicons, ivAddImg, ivAddText, ivCloseKeyworld, rlBtn);
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the failed id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
