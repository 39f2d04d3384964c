/*
 * Binds the bottom audio input layout, whose root must be a ConstraintLayout, to a sound-wave
 * button and two text views. The root is exposed twice, through getRoot and as rvAudioView, and
 * both refer to the same object. inflate creates the root detached, attaches it on request, and
 * binds it; bind checks the three children in order and throws for the first one missing.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.bottom.BottomSoundWaveView;

public final class ViewBottomInputAudioBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ConstraintLayout rvAudioView;

    public final BottomSoundWaveView svAudioBtn;

    public final TextView tvAudioText;

    public final TextView tvAudioTips;

    private ViewBottomInputAudioBinding(
            final ConstraintLayout rootView,
            final ConstraintLayout rvAudioView,
            final BottomSoundWaveView svAudioBtn,
            final TextView tvAudioText,
            final TextView tvAudioTips
    ) {
        this.rootView = rootView;
        this.rvAudioView = rvAudioView;
        this.svAudioBtn = svAudioBtn;
        this.tvAudioText = tvAudioText;
        this.tvAudioTips = tvAudioTips;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewBottomInputAudioBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewBottomInputAudioBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.view_bottom_input_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewBottomInputAudioBinding bind(final View view) {
        int id;
        // If sv_audio_btn or tv_audio_text is missing, control leaves the block by falling
        // through, and if tv_audio_tips is missing, by the break; in each case id names the view
        // not found.
        missingId:
        {
            // The root layout itself is the audio view container.
            ConstraintLayout rvAudioView = (ConstraintLayout) view;
            id = R.id.sv_audio_btn;
            BottomSoundWaveView svAudioBtn = ViewBindings.findChildViewById(view, id);
            if (svAudioBtn != null) {
                id = R.id.tv_audio_text;
                TextView tvAudioText = ViewBindings.findChildViewById(view, id);
                if (tvAudioText != null) {
                    id = R.id.tv_audio_tips;
                    TextView tvAudioTips = ViewBindings.findChildViewById(view, id);
                    if (tvAudioTips != null) {
                        return new ViewBottomInputAudioBinding((ConstraintLayout) view, rvAudioView, svAudioBtn, tvAudioText, tvAudioTips);
                    }
                    break missingId;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
