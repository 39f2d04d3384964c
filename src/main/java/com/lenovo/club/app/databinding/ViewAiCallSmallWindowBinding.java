/*
 * Binds the call small-window layout to typed references for its background image, cancel image
 * and call-time text. inflate inflates the layout straight into a required parent and then binds
 * that parent, so getRoot returns the given container rather than a newly created view. bind looks
 * up the three children in a fixed order and either returns a binding holding all of them or
 * throws for the first one absent.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.AnyCornerImageView;

public final class ViewAiCallSmallWindowBinding implements ViewBinding {

    private final View rootView;

    public final AnyCornerImageView ivBackground;

    public final ImageView ivCancel;

    public final TextView tvCallTime;

    private ViewAiCallSmallWindowBinding(final View rootView, final AnyCornerImageView ivBackground, final ImageView ivCancel, final TextView tvCallTime) {
        this.rootView = rootView;
        this.ivBackground = ivBackground;
        this.ivCancel = ivCancel;
        this.tvCallTime = tvCallTime;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * A null parent fails here before any inflation, because the two-argument inflate attaches the
     * layout's views to this parent and bind then uses it as the root.
     */
    public static ViewAiCallSmallWindowBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_ai_call_small_window, parent);
        return bind(parent);
    }

    public static ViewAiCallSmallWindowBinding bind(final View rootView) {
        int id;

        // id always holds the ID searched most recently, so the first failed lookup (for example
        // iv_cancel when iv_background was found) is the one the exception below names.
        missingId:
        {
            id = R.id.iv_background;
            AnyCornerImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground != null) {
                id = R.id.iv_cancel;
                ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
                if (ivCancel != null) {
                    id = R.id.tv_call_time;
                    TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
                    if (tvCallTime != null) {
                        return new ViewAiCallSmallWindowBinding(rootView, ivBackground, ivCancel, tvCallTime);
                    }
                    break missingId;
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
