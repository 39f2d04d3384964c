/*
 * Binds the week guide layout, whose root must be a RelativeLayout, to its three images. The
 * one-argument inflate delegates with no parent; the three-argument form inflates without
 * attaching, adds the root to the parent itself when asked, and then binds the new root. bind
 * resolves each child in turn and casts the root only once all three are found.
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

public final class ViewAudioFunctionGuideWeekBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final ImageView ivAiBg;

    public final ImageView ivAiLeft;

    public final ImageView ivAiRight;

    private ViewAudioFunctionGuideWeekBinding(final RelativeLayout rootView, final ImageView ivAiBg, final ImageView ivAiLeft, final ImageView ivAiRight) {
        this.rootView = rootView;
        this.ivAiBg = ivAiBg;
        this.ivAiLeft = ivAiLeft;
        this.ivAiRight = ivAiRight;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ViewAudioFunctionGuideWeekBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent to the inflater while not attaching still lets it build layout params for the
     * root from that parent; attachToParent true with a null parent throws from addView.
     */
    public static ViewAudioFunctionGuideWeekBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.view_audio_function_guide_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewAudioFunctionGuideWeekBinding bind(final View rootView) {
        int id;

        // On any failed lookup control leaves this block with id set to the ID just tried, for
        // example iv_ai_left, and the throw below names it through getResourceName.
        missingId:
        {
            id = R.id.iv_ai_bg;
            ImageView ivAiBg = ViewBindings.findChildViewById(rootView, id);
            if (ivAiBg != null) {
                id = R.id.iv_ai_left;
                ImageView ivAiLeft = ViewBindings.findChildViewById(rootView, id);
                if (ivAiLeft != null) {
                    id = R.id.iv_ai_right;
                    ImageView ivAiRight = ViewBindings.findChildViewById(rootView, id);
                    if (ivAiRight != null) {
                        return new ViewAudioFunctionGuideWeekBinding((RelativeLayout) rootView, ivAiBg, ivAiLeft, ivAiRight);
                    }
                    break missingId;
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
