/*
 * Binds the page error and loading layout, whose RelativeLayout root holds an ImageView, a
 * TextView, a LinearLayout and a custom LoadingBar. Both inflate overloads lead to bind. bind
 * looks up four children in order and throws an exception naming the first one that is missing;
 * otherwise it builds the binding. The pageerrLayout field is the root itself, not a separate
 * child.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LoadingBar;

public final class ViewErrorLayoutBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView imgErrorLayout;

    public final LinearLayout llExceptionLayout;

    public final LoadingBar loadingBar;

    /**
     * The same object as rootView, so getRoot and this field refer to one view.
     */
    public final RelativeLayout pageerrLayout;

    public final TextView tvErrorLayout;

    /**
     * Private; bind is the only caller, after all four lookups have succeeded.
     */
    private ViewErrorLayoutBinding(RelativeLayout rootView, ImageView imgErrorLayout, LinearLayout llExceptionLayout, LoadingBar loadingBar, RelativeLayout pageerrLayout, TextView tvErrorLayout) {
        this.rootView = rootView;
        this.imgErrorLayout = imgErrorLayout;
        this.llExceptionLayout = llExceptionLayout;
        this.loadingBar = loadingBar;
        this.pageerrLayout = pageerrLayout;
        this.tvErrorLayout = tvErrorLayout;
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ViewErrorLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewErrorLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent provides layout params only; attachToParent true with a null parent makes addView
        // throw.
        View root = inflater.inflate(R.layout.view_error_layout, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ViewErrorLayoutBinding bind(View rootView) {
        // id tracks the lookup in progress; if the image and the LinearLayout exist but loadingBar
        // does not, the message names loadingBar.
        int id = R.id.img_error_layout;
        ImageView imgErrorLayout = (ImageView)ViewBindings.findChildViewById(rootView, R.id.img_error_layout);
        if (imgErrorLayout != null) {
            id = R.id.ll_exception_layout;
            LinearLayout llExceptionLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, R.id.ll_exception_layout);
            if (llExceptionLayout != null) {
                id = R.id.loadingBar;
                LoadingBar loadingBar = (LoadingBar)ViewBindings.findChildViewById(rootView, R.id.loadingBar);
                if (loadingBar != null) {
                    // No lookup here: the root is cast and reused, so this step cannot raise the
                    // missing-view error, though a root that is not a RelativeLayout throws a
                    // ClassCastException.
                    RelativeLayout pageerrLayout = (RelativeLayout)rootView;
                    id = R.id.tv_error_layout;
                    TextView tvErrorLayout = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_error_layout);
                    if (tvErrorLayout != null)
                        return new ViewErrorLayoutBinding((RelativeLayout)rootView, imgErrorLayout, llExceptionLayout, loadingBar, pageerrLayout, tvErrorLayout);
                }
            }
        }
        // Reached on any of the four null lookups, never on account of pageerrLayout, which has no
        // lookup of its own.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
