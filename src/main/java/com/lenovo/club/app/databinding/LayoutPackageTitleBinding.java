/*
 * Binds the layout_package_title layout, whose root is a RelativeLayout, to three TextView
 * references. The inflate overloads inflate the layout without attaching it, add it to a parent
 * only on request, and pass it to bind. bind looks up cb_choose, tv_package_flag and
 * tv_package_title in that order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutPackageTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This field is typed as TextView, so the view with this id must be a TextView or a subclass;
     * a view of another type fails with ClassCastException in bind.
     */
    @NonNull
    public final TextView cbChoose;

    @NonNull
    public final TextView tvPackageFlag;

    @NonNull
    public final TextView tvPackageTitle;

    private LayoutPackageTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView cbChoose,
            @NonNull TextView tvPackageFlag, @NonNull TextView tvPackageTitle) {
        this.rootView = rootView;
        this.cbChoose = cbChoose;
        this.tvPackageFlag = tvPackageFlag;
        this.tvPackageTitle = tvPackageTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPackageTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root keeps no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPackageTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_package_title, parent, false);
        // A true flag with a null parent fails on addView, so callers must pass a parent whenever
        // they ask to attach.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPackageTitleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: when cb_choose and tv_package_flag exist but tv_package_title does not, id ends
        // as R.id.tv_package_title and that name is the one reported.
        missingId: {
            id = R.id.cb_choose;
            TextView cbChoose = ViewBindings.findChildViewById(rootView, id);
            if (cbChoose == null) {
                break missingId;
            }

            id = R.id.tv_package_flag;
            TextView tvPackageFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageFlag == null) {
                break missingId;
            }

            id = R.id.tv_package_title;
            TextView tvPackageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout.
            return new LayoutPackageTitleBinding((RelativeLayout) rootView, cbChoose, tvPackageFlag,
                    tvPackageTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
