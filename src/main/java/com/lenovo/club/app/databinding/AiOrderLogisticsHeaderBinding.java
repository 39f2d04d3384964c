/*
 * Wraps a header layout whose root is a LinearLayout and gives callers typed, non-null references
 * to five child views: one LinearLayout and four TextViews. inflate builds the tree from
 * R.layout.ai_order_logistics_header and passes its root to bind, and bind can also wrap a tree
 * built elsewhere. bind finds every child before calling the private constructor, so no instance
 * exists with a view missing.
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

public final class AiOrderLogisticsHeaderBinding implements ViewBinding {
    /**
     * Root of the tree and the value getRoot returns; bind fills it by casting the view it was
     * given to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each child field is set once in the constructor and always refers to a view found below
     * rootView.
     */
    @NonNull
    public final LinearLayout llLogisticsNo;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvLogisticsCompany;

    @NonNull
    public final TextView tvLogisticsNo;

    @NonNull
    public final TextView tvLogisticsStatus;

    private AiOrderLogisticsHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLogisticsNo,
            @NonNull TextView tvCopy, @NonNull TextView tvLogisticsCompany, @NonNull TextView tvLogisticsNo,
            @NonNull TextView tvLogisticsStatus) {
        this.rootView = rootView;
        this.llLogisticsNo = llLogisticsNo;
        this.tvCopy = tvCopy;
        this.tvLogisticsCompany = tvLogisticsCompany;
        this.tvLogisticsNo = tvLogisticsNo;
        this.tvLogisticsStatus = tvLogisticsStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AiOrderLogisticsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout parameters come from a parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiOrderLogisticsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached and attaches by hand below, so the root is added at most once
        // while a non-null parent still supplies layout parameters; attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.ai_order_logistics_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiOrderLogisticsHeaderBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId: {
            id = R.id.ll_logistics_no;
            LinearLayout llLogisticsNo = ViewBindings.findChildViewById(rootView, id);
            if (llLogisticsNo == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_logistics_company;
            TextView tvLogisticsCompany = ViewBindings.findChildViewById(rootView, id);
            if (tvLogisticsCompany == null) {
                break missingId;
            }

            id = R.id.tv_logistics_no;
            TextView tvLogisticsNo = ViewBindings.findChildViewById(rootView, id);
            if (tvLogisticsNo == null) {
                break missingId;
            }

            id = R.id.tv_logistics_status;
            TextView tvLogisticsStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvLogisticsStatus == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new AiOrderLogisticsHeaderBinding((LinearLayout) rootView, llLogisticsNo, tvCopy,
                    tvLogisticsCompany, tvLogisticsNo, tvLogisticsStatus);
        }
        // id still holds the value set just before the failing lookup, e.g. R.id.tv_copy when only
        // that view is absent, so the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
