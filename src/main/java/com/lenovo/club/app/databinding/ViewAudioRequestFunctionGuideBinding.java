/*
 * Binds the first request guide layout to its button image and main image under a RelativeLayout
 * root. inflate creates the root detached, adds it to the parent when asked, and binds it; bind
 * looks up the button image, then the main image, and throws for whichever is found missing first.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewAudioRequestFunctionGuideBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final ImageView ivAiButton;

    public final ImageView ivAiImage;

    private ViewAudioRequestFunctionGuideBinding(
            final RelativeLayout rootView,
            final ImageView ivAiButton,
            final ImageView ivAiImage
    ) {
        this.rootView = rootView;
        this.ivAiButton = ivAiButton;
        this.ivAiImage = ivAiImage;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ViewAudioRequestFunctionGuideBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewAudioRequestFunctionGuideBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.view_audio_request_function_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Plain nested ifs take the place of a labelled block: each failed branch falls through to the
     * throw with id set to the ID last searched, so iv_ai_button is named if it is absent,
     * otherwise iv_ai_image.
     */
    public static ViewAudioRequestFunctionGuideBinding bind(final View rootView) {
        int id = R.id.iv_ai_button;
        ImageView ivAiButton = ViewBindings.findChildViewById(rootView, id);
        if (ivAiButton != null) {
            id = R.id.iv_ai_image;
            ImageView ivAiImage = ViewBindings.findChildViewById(rootView, id);
            if (ivAiImage != null) {
                return new ViewAudioRequestFunctionGuideBinding((RelativeLayout) rootView, ivAiButton, ivAiImage);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
