/*
 * Binds an audio input layout whose root is a ConstraintLayout, holding image buttons, a button
 * container, a sound wave view and two text views. inflate creates the layout, optionally attaches
 * it and passes it to bind; bind can also be given an existing root. bind looks up seven children
 * by id and fills an eighth field, rvAudioView, with the root itself. It throws with the first
 * missing id if any child is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.ai.widget.SoundWaveView;

public final class ViewInputAudioBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAudioScrollBottom;

    @NonNull
    public final ImageView ivFunCamera;

    @NonNull
    public final ImageView ivTextInput;

    @NonNull
    public final RelativeLayout rlAudioBtn;

    /**
     * This field holds the same object as rootView, because bind assigns the root here instead of
     * searching for a child.
     */
    @NonNull
    public final ConstraintLayout rvAudioView;

    @NonNull
    public final SoundWaveView svAudioBtn;

    @NonNull
    public final TextView tvAudioText;

    @NonNull
    public final TextView tvAudioTips;

    private ViewInputAudioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAudioScrollBottom,
            @NonNull ImageView ivFunCamera, @NonNull ImageView ivTextInput, @NonNull RelativeLayout rlAudioBtn,
            @NonNull ConstraintLayout rvAudioView, @NonNull SoundWaveView svAudioBtn,
            @NonNull TextView tvAudioText, @NonNull TextView tvAudioTips) {
        this.rootView = rootView;
        this.ivAudioScrollBottom = ivAudioScrollBottom;
        this.ivFunCamera = ivFunCamera;
        this.ivTextInput = ivTextInput;
        this.rlAudioBtn = rlAudioBtn;
        this.rvAudioView = rvAudioView;
        this.svAudioBtn = svAudioBtn;
        this.tvAudioText = tvAudioText;
        this.tvAudioTips = tvAudioTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewInputAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewInputAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false returns the layout root rather than parent, which is
        // the view bind expects. The manual addView that follows requires a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_input_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewInputAudioBinding bind(@NonNull View rootView) {
        // Each lookup writes its id into id first, so a break leaves id naming the first view not
        // found. The lookups run in field order and stop at the first gap.
        int id;
        missingId: {
            // CHECKSTYLE:OFF
            id = R.id.iv_audio_scroll_bottom;
            // CHECKSTYLE:ON
            ImageView ivAudioScrollBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAudioScrollBottom == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.iv_fun_camera;
            // CHECKSTYLE:ON
            ImageView ivFunCamera = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFunCamera == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.iv_text_input;
            // CHECKSTYLE:ON
            ImageView ivTextInput = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTextInput == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.rl_audio_btn;
            // CHECKSTYLE:ON
            RelativeLayout rlAudioBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlAudioBtn == null) {
                break missingId;
            }

            // No lookup is made here: the root itself fills this field, so rvAudioView and
            // getRoot() return the same instance. The cast throws ClassCastException for a root
            // that is not a ConstraintLayout, and it does so before the three remaining lookups
            // run.
            ConstraintLayout rvAudioView = (ConstraintLayout) rootView;

            // CHECKSTYLE:OFF
            id = R.id.sv_audio_btn;
            // CHECKSTYLE:ON
            SoundWaveView svAudioBtn = (SoundWaveView) ViewBindings.findChildViewById(rootView, id);
            if (svAudioBtn == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.tv_audio_text;
            // CHECKSTYLE:ON
            TextView tvAudioText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAudioText == null) {
                break missingId;
            }

            // CHECKSTYLE:OFF
            id = R.id.tv_audio_tips;
            // CHECKSTYLE:ON
            TextView tvAudioTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAudioTips == null) {
                break missingId;
            }

            // The root is cast again for rootView, and both fields end up holding the same
            // instance.
            return new ViewInputAudioBinding((ConstraintLayout) rootView, ivAudioScrollBottom, ivFunCamera,
                    ivTextInput, rlAudioBtn, rvAudioView, svAudioBtn, tvAudioText, tvAudioTips);
        }
        // id still holds the last id tried. Because rvAudioView has no lookup, its id can never be
        // the one reported as missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
