/*
 * Binds the third request guide layout to its one required image under a RelativeLayout root.
 * inflate builds the root detached, adds it to the given parent when asked, and passes it to bind,
 * which resolves the image or throws.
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

public final class ViewAudioRequestFunctionGuide3Binding implements ViewBinding {

    private final RelativeLayout rootView;

    public final ImageView ivAiImage;

    private ViewAudioRequestFunctionGuide3Binding(final RelativeLayout rootView, final ImageView ivAiImage) {
        this.rootView = rootView;
        this.ivAiImage = ivAiImage;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ViewAudioRequestFunctionGuide3Binding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater even when not attaching so the root gets layout params
     * derived from it; attaching is done here with addView, which throws if parent is null.
     */
    public static ViewAudioRequestFunctionGuide3Binding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.view_audio_request_function_guide_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The exception text comes from getResourceName, so it shows the full resource name rather
     * than the raw integer ID.
     */
    public static ViewAudioRequestFunctionGuide3Binding bind(final View rootView) {
        final int titleId = R.id.iv_ai_image;
        ImageView ivAiImage = ViewBindings.findChildViewById(rootView, titleId);
        if (ivAiImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(titleId)));
        }
        return new ViewAudioRequestFunctionGuide3Binding((RelativeLayout) rootView, ivAiImage);
    }
}
