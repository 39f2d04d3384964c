/*
 * Binds the second request guide layout, which has a RelativeLayout root and one required image.
 * The inflate overloads create the root without attaching, add it to the parent only on request,
 * and bind it; bind looks the image up once and throws naming its ID if it is absent.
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

public final class ViewAudioRequestFunctionGuide2Binding implements ViewBinding {

    private final RelativeLayout rootView;

    public final ImageView ivAiImage;

    private ViewAudioRequestFunctionGuide2Binding(final RelativeLayout rootView, final ImageView ivAiImage) {
        this.rootView = rootView;
        this.ivAiImage = ivAiImage;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ViewAudioRequestFunctionGuide2Binding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewAudioRequestFunctionGuide2Binding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.view_audio_request_function_guide_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single lookup no label is needed: one final local holds the ID for both the search
     * and the message. A root that is not a RelativeLayout fails with a ClassCastException only
     * after the image is found.
     */
    public static ViewAudioRequestFunctionGuide2Binding bind(final View rootView) {
        final int titleId = R.id.iv_ai_image;
        ImageView ivAiImage = ViewBindings.findChildViewById(rootView, titleId);
        if (ivAiImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(titleId)));
        }
        return new ViewAudioRequestFunctionGuide2Binding((RelativeLayout) rootView, ivAiImage);
    }
}
