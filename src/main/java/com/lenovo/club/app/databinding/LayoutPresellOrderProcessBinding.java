/*
 * Binds the layout_presell_order_process layout, whose root is a LinearLayout, to ten views: three
 * icons and four lines typed as plain View, and three TextViews. Either inflate overload inflates
 * the layout without attaching it, adds it to a parent on request, and passes it to bind. bind
 * checks the icons, then the lines, then the texts, in numeric order. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutPresellOrderProcessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The icon and line fields are plain View, so any view class in the layout satisfies these
     * ids.
     */
    @NonNull
    public final View icon1;

    @NonNull
    public final View icon2;

    @NonNull
    public final View icon3;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final View line4;

    @NonNull
    public final TextView tvText1;

    @NonNull
    public final TextView tvText2;

    @NonNull
    public final TextView tvText3;

    private LayoutPresellOrderProcessBinding(@NonNull LinearLayout rootView, @NonNull View icon1,
            @NonNull View icon2, @NonNull View icon3, @NonNull View line1, @NonNull View line2,
            @NonNull View line3, @NonNull View line4, @NonNull TextView tvText1,
            @NonNull TextView tvText2, @NonNull TextView tvText3) {
        this.rootView = rootView;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.tvText3 = tvText3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPresellOrderProcessBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached and without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPresellOrderProcessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout params, while attachment is left to the addView
        // call below.
        View root = inflater.inflate(R.layout.layout_presell_order_process, parent, false);
        // When attachToParent is true, parent must be non-null, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPresellOrderProcessBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The lookup order decides which id is reported. For example, if both line2 and tv_text1
        // are missing, line2 is reported, because all lines are checked before any text view.
        missingId: {
            id = R.id.icon1;
            View icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.icon2;
            View icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            id = R.id.icon3;
            View icon3 = ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            // line4 is the last of the plain View checks; only after it passes are the three
            // TextViews looked up.
            id = R.id.line4;
            View line4 = ViewBindings.findChildViewById(rootView, id);
            if (line4 == null) {
                break missingId;
            }

            id = R.id.tv_text1;
            TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
            if (tvText1 == null) {
                break missingId;
            }

            id = R.id.tv_text2;
            TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
            if (tvText2 == null) {
                break missingId;
            }

            id = R.id.tv_text3;
            TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
            if (tvText3 == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new LayoutPresellOrderProcessBinding((LinearLayout) rootView, icon1, icon2, icon3,
                    line1, line2, line3, line4, tvText1, tvText2, tvText3);
        }
        // getResourceName turns the numeric id into its package:id/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
