/*
 * Binds the refuse guide layout to its button image, main image and button text, under a
 * RelativeLayout root. The inflate overloads create the root detached, attach it to the parent
 * only on request, and pass it to bind. bind checks the three children in a fixed order and
 * returns only when every one is present.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewAudioRefuseFunctionGuideBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final ImageView ivAiButton;

    public final ImageView ivAiImage;

    public final TextView tvAiButton;

    private ViewAudioRefuseFunctionGuideBinding(final RelativeLayout rootView, final ImageView ivAiButton, final ImageView ivAiImage, final TextView tvAiButton) {
        this.rootView = rootView;
        this.ivAiButton = ivAiButton;
        this.ivAiImage = ivAiImage;
        this.tvAiButton = tvAiButton;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching, so the caller must add
     * getRoot to a hierarchy.
     */
    public static ViewAudioRefuseFunctionGuideBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewAudioRefuseFunctionGuideBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.view_audio_refuse_function_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewAudioRefuseFunctionGuideBinding bind(final View rootView) {
        int id;

        // The ID is tracked across the nested checks so the exception reports the first missing
        // child; when all are found the cast to RelativeLayout runs last, so a wrong root type
        // shows up as a ClassCastException only then.
        missingId:
        {
            id = R.id.iv_ai_button;
            ImageView ivAiButton = ViewBindings.findChildViewById(rootView, id);
            if (ivAiButton != null) {
                id = R.id.iv_ai_image;
                ImageView ivAiImage = ViewBindings.findChildViewById(rootView, id);
                if (ivAiImage != null) {
                    id = R.id.tv_ai_button;
                    TextView tvAiButton = ViewBindings.findChildViewById(rootView, id);
                    if (tvAiButton != null) {
                        return new ViewAudioRefuseFunctionGuideBinding((RelativeLayout) rootView, ivAiButton, ivAiImage, tvAiButton);
                    }
                    break missingId;
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
