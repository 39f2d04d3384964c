/*
 * Binds the full-screen audio input layout: a RelativeLayout root holding an inner RelativeLayout,
 * two text views and a plain view. The inflate overloads create the root detached, attach it only
 * on request, and pass it to bind. bind resolves the four children in order and builds the binding
 * only when all are present.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewBottomFullScreenInputAudioBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final RelativeLayout rvAudioView;

    public final TextView tvAudioText;

    public final TextView tvAudioTips;

    /**
     * Typed as plain View, so any widget carrying this ID satisfies the lookup.
     */
    public final View vAudioView;

    private ViewBottomFullScreenInputAudioBinding(
            final RelativeLayout rootView,
            final RelativeLayout rvAudioView,
            final TextView tvAudioText,
            final TextView tvAudioTips,
            final View vAudioView
    ) {
        this.rootView = rootView;
        this.rvAudioView = rvAudioView;
        this.tvAudioText = tvAudioText;
        this.tvAudioTips = tvAudioTips;
        this.vAudioView = vAudioView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ViewBottomFullScreenInputAudioBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewBottomFullScreenInputAudioBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.view_bottom_full_screen_input_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each failed check falls through to the throw with id naming the child last tried; for
     * example, if tv_audio_tips is missing, the message reports tv_audio_tips and v_audio_view is
     * never searched.
     */
    public static ViewBottomFullScreenInputAudioBinding bind(final View view) {
        int id = R.id.rv_audio_view;
        RelativeLayout rvAudioView = ViewBindings.findChildViewById(view, id);
        if (rvAudioView != null) {
            id = R.id.tv_audio_text;
            TextView tvAudioText = ViewBindings.findChildViewById(view, id);
            if (tvAudioText != null) {
                id = R.id.tv_audio_tips;
                TextView tvAudioTips = ViewBindings.findChildViewById(view, id);
                if (tvAudioTips != null) {
                    id = R.id.v_audio_view;
                    View vAudioView = ViewBindings.findChildViewById(view, id);
                    if (vAudioView != null) {
                        // The root is cast only after the four lookups succeed, so a missing child
                        // is reported before a wrong root type.
                        return new ViewBottomFullScreenInputAudioBinding((RelativeLayout) view, rvAudioView, tvAudioText, tvAudioTips, vAudioView);
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
