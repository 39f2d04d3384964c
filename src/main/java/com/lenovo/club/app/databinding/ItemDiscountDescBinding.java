/*
 * Binds the item_discount_desc layout, a ConstraintLayout holding a nested ConstraintLayout label
 * area, a RecyclerView and three TextViews. Both inflate overloads produce the unattached root,
 * adding it to parent only when asked, before calling bind. bind resolves the five children in a
 * fixed order, then either constructs the holder or throws with the resource name of the first
 * absent ID.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ItemDiscountDescBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTopLabel;

    /**
     * Typed as RecyclerView; the lookup under rl_label_list casts to this type, so a view of a
     * different class there throws ClassCastException.
     */
    @NonNull
    public final RecyclerView rlLabelList;

    @NonNull
    public final TextView tvDescEqualSign;

    @NonNull
    public final TextView tvTopDesc;

    @NonNull
    public final TextView tvTopTitle;

    private ItemDiscountDescBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTopLabel,
            @NonNull RecyclerView rlLabelList,
            @NonNull TextView tvDescEqualSign,
            @NonNull TextView tvTopDesc,
            @NonNull TextView tvTopTitle) {
        this.rootView = rootView;
        this.clTopLabel = clTopLabel;
        this.rlLabelList = rlLabelList;
        this.tvDescEqualSign = tvDescEqualSign;
        this.tvTopDesc = tvTopDesc;
        this.tvTopTitle = tvTopTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiscountDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiscountDescBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed so the root's layout params fit that container, while false keeps the
        // returned view as the layout root that bind expects.
        View root = inflater.inflate(R.layout.item_discount_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiscountDescBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups follow the field order, with cl_top_label first; this order decides which ID
            // is reported when several are missing.
            id = R.id.cl_top_label;
            ConstraintLayout clTopLabel = ViewBindings.findChildViewById(rootView, id);
            if (clTopLabel == null) {
                break missingId;
            }

            id = R.id.rl_label_list;
            RecyclerView rlLabelList = ViewBindings.findChildViewById(rootView, id);
            if (rlLabelList == null) {
                break missingId;
            }

            id = R.id.tv_desc_equal_sign;
            TextView tvDescEqualSign = ViewBindings.findChildViewById(rootView, id);
            if (tvDescEqualSign == null) {
                break missingId;
            }

            id = R.id.tv_top_desc;
            TextView tvTopDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTopDesc == null) {
                break missingId;
            }

            id = R.id.tv_top_title;
            TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null, so the constructor's @NonNull
            // contract holds for each field.
            return new ItemDiscountDescBinding((ConstraintLayout) rootView, clTopLabel, rlLabelList,
                    tvDescEqualSign, tvTopDesc, tvTopTitle);
        }
        // Example: a layout that lacks tv_desc_equal_sign but has both views checked before it
        // stops at the third lookup and reports that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
