/*
 * Binds the dialog_ai_config_compare layout, a ConstraintLayout root, to an ImageView, a Material
 * TabLayout and a ViewPager2. inflate builds the tree and passes the root to bind, which looks up
 * the three ids in order and throws a NullPointerException naming the first one absent. The
 * binding only stores the views and does not connect the tab strip to the pager.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lenovo.club.app.R;

public final class DialogAiConfigCompareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTopClose;

    /**
     * The field name tab matches R.id.tab; the TabLayout is stored, but no tabs are added here.
     */
    @NonNull
    public final TabLayout tab;

    @NonNull
    public final ViewPager2 vpContent;

    private DialogAiConfigCompareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTopClose,
            @NonNull TabLayout tab, @NonNull ViewPager2 vpContent) {
        this.rootView = rootView;
        this.ivTopClose = ivTopClose;
        this.tab = tab;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAiConfigCompareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAiConfigCompareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the attach decision below is the only one; a true flag with
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_ai_config_compare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAiConfigCompareBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // Each failed lookup breaks out with id set to its target, e.g. R.id.vp_content if only
        // the ViewPager2 is missing.
        missingId: {
            id = R.id.iv_top_close;
            ImageView ivTopClose = ViewBindings.findChildViewById(rootView, id);
            if (ivTopClose == null) {
                break missingId;
            }

            id = R.id.tab;
            TabLayout tab = ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.vp_content;
            ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
            if (vpContent == null) {
                break missingId;
            }

            // Requires the view passed to bind to be a ConstraintLayout, else ClassCastException.
            return new DialogAiConfigCompareBinding((ConstraintLayout) rootView, ivTopClose, tab, vpContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
