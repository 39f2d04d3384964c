/*
 * Binds the second refuse guide layout: a RelativeLayout root with background, left and right
 * images and a button label. The inflate overloads inflate detached, attach to the parent only
 * when asked, and hand the new root to bind. bind finds the four children one by one; each failure
 * breaks out of the labelled block with id naming the child it could not find.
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

public final class ViewAudioRefuseFunctionGuideNextBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final ImageView ivAiBg;

    public final ImageView ivAiLeft;

    public final ImageView ivAiRight;

    public final TextView tvAiButton;

    private ViewAudioRefuseFunctionGuideNextBinding(final RelativeLayout rootView, final ImageView ivAiBg, final ImageView ivAiLeft, final ImageView ivAiRight, final TextView tvAiButton) {
        this.rootView = rootView;
        this.ivAiBg = ivAiBg;
        this.ivAiLeft = ivAiLeft;
        this.ivAiRight = ivAiRight;
        this.tvAiButton = tvAiButton;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ViewAudioRefuseFunctionGuideNextBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it directly.
     */
    public static ViewAudioRefuseFunctionGuideNextBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.view_audio_refuse_function_guide_next, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById searches below rootView, so the root's own ID never satisfies one of these
     * lookups.
     */
    public static ViewAudioRefuseFunctionGuideNextBinding bind(final View rootView) {
        int id;

        // Example: if iv_ai_bg and iv_ai_left exist but iv_ai_right does not, id is
        // R.id.iv_ai_right when the block is left, so the message names that entry.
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
                        id = R.id.tv_ai_button;
                        TextView tvAiButton = ViewBindings.findChildViewById(rootView, id);
                        if (tvAiButton != null) {
                            // The root is cast only here, after all four lookups succeed.
                            return new ViewAudioRefuseFunctionGuideNextBinding((RelativeLayout) rootView, ivAiBg, ivAiLeft, ivAiRight, tvAiButton);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
