/*
 * Holds the views of the item_trace layout: a LinearLayout root and eight required children, each
 * in a public final field so callers reach them without further lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each child by id and either returns a
 * filled holder or throws, naming the first child it could not find. The constructor is private,
 * so bind is the only way to get an instance.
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

public final class ItemTraceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View bgView;

    @NonNull
    public final ImageView imgDot;

    @NonNull
    public final RelativeLayout rlCenter;

    @NonNull
    public final LinearLayout rlTimeline;

    @NonNull
    public final TextView tvAcceptStation;

    @NonNull
    public final TextView tvAcceptTime;

    @NonNull
    public final TextView tvBottomLine;

    @NonNull
    public final TextView tvTopLine;

    /**
     * Private, so every instance passes bind's checks and no field is left null.
     */
    private ItemTraceBinding(@NonNull LinearLayout rootView, @NonNull View bgView,
                             @NonNull ImageView imgDot, @NonNull RelativeLayout rlCenter,
                             @NonNull LinearLayout rlTimeline, @NonNull TextView tvAcceptStation,
                             @NonNull TextView tvAcceptTime, @NonNull TextView tvBottomLine,
                             @NonNull TextView tvTopLine) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.imgDot = imgDot;
        this.rlCenter = rlCenter;
        this.rlTimeline = rlTimeline;
        this.tvAcceptStation = tvAcceptStation;
        this.tvAcceptTime = tvAcceptTime;
        this.tvBottomLine = tvBottomLine;
        this.tvTopLine = tvTopLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTraceBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null, so the inflater has no container whose layout parameters it could
        // apply to the root, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTraceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout parameters shape the root. Attaching is done
        // below by hand, so the root is added once. When attachToParent is true, parent must not
        // be null, or addView throws.
        View root = inflater.inflate(R.layout.item_trace, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTraceBinding bind(@NonNull View rootView) {
        int id;
        // Any missing child breaks out of this labeled block to the throw below. The complete case
        // returns from inside the block, so the code after it runs only on failure.
        missingId: {
        // id is set before each lookup, so after a break it still holds the id of the missing
        // child.
        id = R.id.bg_view;
        View bgView = ViewBindings.findChildViewById(rootView, id);
        if (bgView == null) {
            break missingId;
        }

        id = R.id.imgDot;
        ImageView imgDot = ViewBindings.findChildViewById(rootView, id);
        if (imgDot == null) {
            break missingId;
        }

        id = R.id.rlCenter;
        RelativeLayout rlCenter = ViewBindings.findChildViewById(rootView, id);
        if (rlCenter == null) {
            break missingId;
        }

        id = R.id.rlTimeline;
        LinearLayout rlTimeline = ViewBindings.findChildViewById(rootView, id);
        if (rlTimeline == null) {
            break missingId;
        }

        id = R.id.tvAcceptStation;
        TextView tvAcceptStation = ViewBindings.findChildViewById(rootView, id);
        if (tvAcceptStation == null) {
            break missingId;
        }

        id = R.id.tvAcceptTime;
        TextView tvAcceptTime = ViewBindings.findChildViewById(rootView, id);
        if (tvAcceptTime == null) {
            break missingId;
        }

        id = R.id.tvBottomLine;
        TextView tvBottomLine = ViewBindings.findChildViewById(rootView, id);
        if (tvBottomLine == null) {
            break missingId;
        }

        id = R.id.tvTopLine;
        TextView tvTopLine = ViewBindings.findChildViewById(rootView, id);
        if (tvTopLine == null) {
            break missingId;
        }

        // The root must be a LinearLayout. Any other root type throws ClassCastException here,
        // after every child has been found.
        return new ItemTraceBinding((LinearLayout) rootView, bgView, imgDot, rlCenter,
                rlTimeline, tvAcceptStation, tvAcceptTime, tvBottomLine, tvTopLine);
        }
        // Lookups run from bg_view to tvTopLine, so only the first missing child is reported. If
        // imgDot is absent, the message ends with its resource name, for example "...:id/imgDot".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
