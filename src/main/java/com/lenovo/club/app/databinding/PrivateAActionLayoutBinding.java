/*
 * Holds typed references to the three required views of the private_a_action_layout layout, whose
 * root is a RelativeLayout. The inflate overloads create the view tree and pass it to bind. bind
 * looks up each child by id in a fixed order and either returns a new binding or throws, naming
 * the first id that is missing.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class PrivateAActionLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView actionDesc;

    @NonNull
    public final ImageView actionImg;

    @NonNull
    public final LinearLayout actionLayout;

    /**
     * Only bind calls this, after confirming that none of the three views is null.
     */
    private PrivateAActionLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView actionDesc, @NonNull ImageView actionImg,
            @NonNull LinearLayout actionLayout) {
        this.rootView = rootView;
        this.actionDesc = actionDesc;
        this.actionImg = actionImg;
        this.actionLayout = actionLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivateAActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivateAActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; the attaching happens in the
        // next step, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.private_a_action_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivateAActionLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup break to the shared error path below, with id
        // set to that lookup's resource id.
        missingId: {
            id = R.id.action_desc;
            TextView actionDesc = ViewBindings.findChildViewById(rootView, id);
            if (actionDesc == null) {
                break missingId;
            }

            id = R.id.action_img;
            ImageView actionImg = ViewBindings.findChildViewById(rootView, id);
            if (actionImg == null) {
                break missingId;
            }

            id = R.id.action_layout;
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            // Only reached when all three views were found; the root must be a RelativeLayout for
            // this cast.
            return new PrivateAActionLayoutBinding((RelativeLayout) rootView, actionDesc, actionImg,
                    actionLayout);
        }
        // For example, a missing action_img yields a message ending in its full resource name, of
        // the form package:id/action_img.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
