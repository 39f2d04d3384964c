/*
 * Binds the include_custom_select_image_top layout, a RelativeLayout root with seven required
 * children: back and tip images, a commit Button, two TextViews, a plain View and a LinearLayout.
 * bind looks the children up in a fixed nesting order, updating i before each lookup, and builds
 * the binding only if none is null. The root is stored twice, as rootView and rlTop. The inflate
 * overloads feed freshly inflated views into the same bind path.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class IncludeCustomSelectImageTopBinding implements ViewBinding {
    public final ImageView btnBack;
    public final Button commit;
    public final TextView commitCount;
    public final TextView foldName;
    public final ImageView galleryTip;
    /**
     * Typed as plain View because bind keeps whatever view has the line ID without casting it.
     */
    public final View line;
    /**
     * Same instance as rootView, because bind passes the cast root for both.
     */
    public final RelativeLayout rlTop;
    private final RelativeLayout rootView;
    public final LinearLayout selectFold;

    private IncludeCustomSelectImageTopBinding(RelativeLayout rootView, ImageView btnBack, Button commit, TextView commitCount, TextView foldName, ImageView galleryTip, View line, RelativeLayout rlTop, LinearLayout selectFold) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.commit = commit;
        this.commitCount = commitCount;
        this.foldName = foldName;
        this.galleryTip = galleryTip;
        this.line = line;
        this.rlTop = rlTop;
        this.selectFold = selectFold;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static IncludeCustomSelectImageTopBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static IncludeCustomSelectImageTopBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean root) {
        View inflate = layoutInflater.inflate(R.layout.include_custom_select_image_top, viewGroup, false);
        if (root) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static IncludeCustomSelectImageTopBinding bind(View view) {
        int i = R.id.btn_back;
        ImageView btnBack = (ImageView) ViewBindings.findChildViewById(view, i);
        if (btnBack != null) {
            i = R.id.commit;
            // Named button here but stored as the commit field.
            Button button = (Button) ViewBindings.findChildViewById(view, i);
            if (button != null) {
                i = R.id.commitCount;
                TextView commitCount = (TextView) ViewBindings.findChildViewById(view, i);
                if (commitCount != null) {
                    i = R.id.foldName;
                    TextView foldName = (TextView) ViewBindings.findChildViewById(view, i);
                    if (foldName != null) {
                        i = R.id.gallery_tip;
                        ImageView galleryTip = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (galleryTip != null) {
                            i = R.id.line;
                            // No cast is applied, so any view type under this ID is accepted.
                            View line = ViewBindings.findChildViewById(view, i);
                            if (line != null) {
                                // The root is cast just before the last lookup, so a root that is
                                // not a RelativeLayout fails with ClassCastException only after
                                // the first six children are found.
                                RelativeLayout relativeLayout = (RelativeLayout) view;
                                i = R.id.selectFold;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                if (linearLayout != null) {
                                    return new IncludeCustomSelectImageTopBinding(relativeLayout, btnBack, button, commitCount, foldName, galleryTip, line, relativeLayout, linearLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if foldName is missing, i was last set to R.id.foldName, so the message names
        // foldName, and gallery_tip, line and selectFold are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
