/*
 * Binds the dialog header layout, whose views are inflated straight into a caller-given parent
 * rather than under a root of their own. inflate adds the layout's content to parent and then
 * binds parent itself, so getRoot returns that parent. bind checks four required children in order
 * and throws an exception naming the first one that is missing.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ViewDialogHeaderBinding implements ViewBinding {
    /**
     * Typed as a plain View because the root is whatever container the caller supplied, not a view
     * taken from the layout.
     */
    private final View rootView;

    public final LinearLayout buttonWell;

    public final TextView subtitleTv;

    public final View titleDivder;

    public final TextView titleTv;

    private ViewDialogHeaderBinding(View rootView, LinearLayout buttonWell, TextView subtitleTv, View titleDivder, TextView titleTv) {
        this.rootView = rootView;
        this.buttonWell = buttonWell;
        this.subtitleTv = subtitleTv;
        this.titleDivder = titleDivder;
        this.titleTv = titleTv;
    }

    public View getRoot() {
        return this.rootView;
    }

    /**
     * There is no attachToParent flag because the parent is mandatory; a null parent is rejected
     * before any inflation happens.
     */
    public static ViewDialogHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null)
            throw new NullPointerException("parent"); 
        // The two-argument inflate with a non-null parent attaches the inflated content to parent,
        // which is why the next step searches parent.
        inflater.inflate(R.layout.view_dialog_header, parent);
        return bind(parent);
    }

    public static ViewDialogHeaderBinding bind(View rootView) {
        // id tracks the lookup in progress; if button_well and subtitle_tv are found but
        // title_divder is not, the exception names title_divder.
        int id = R.id.button_well;
        LinearLayout buttonWell = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.button_well);
        if (buttonWell != null) {
            id = R.id.subtitle_tv;
            TextView subtitleTv = (TextView)ViewBindings.findChildViewById(rootView, R.id.subtitle_tv);
            if (subtitleTv != null) {
                id = R.id.title_divder;
                // No cast is applied here, so the divider is kept as a plain View.
                View titleDivder = ViewBindings.findChildViewById(rootView, R.id.title_divder);
                if (titleDivder != null) {
                    id = R.id.title_tv;
                    TextView titleTv = (TextView)ViewBindings.findChildViewById(rootView, R.id.title_tv);
                    if (titleTv != null)
                        return new ViewDialogHeaderBinding(rootView, buttonWell, subtitleTv, titleDivder, titleTv);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
