/*
 * Gives typed access to a label row whose root is a RelativeLayout, with an arrow ImageView and a
 * MultiLinesContainer child. bind looks up both children, then casts the root, which fills both
 * rootView and rlLabelView. If either child is absent, bind throws a NullPointerException naming
 * that id's resource.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.MultiLinesContainer;

public final class ModuleGoodsLabelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final MultiLinesContainer llGoodsServerContainer;

    /**
     * The same object as rootView: bind fills it by casting the root, not by a lookup.
     */
    @NonNull
    public final RelativeLayout rlLabelView;

    private ModuleGoodsLabelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
            @NonNull MultiLinesContainer llGoodsServerContainer, @NonNull RelativeLayout rlLabelView) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.llGoodsServerContainer = llGoodsServerContainer;
        this.rlLabelView = rlLabelView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleGoodsLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached and the caller must add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleGoodsLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the single add below happens only on request, and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.module_goods_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleGoodsLabelBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // For example, if iv_arrow is missing, the break leaves id at R.id.iv_arrow and
        // ll_goods_server_container is never searched.
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ll_goods_server_container;
            MultiLinesContainer llGoodsServerContainer = ViewBindings.findChildViewById(rootView, id);
            if (llGoodsServerContainer == null) {
                break missingId;
            }

            // The cast comes after both lookups, so a missing child is reported before a wrong
            // root type could raise ClassCastException.
            RelativeLayout rlLabelView = (RelativeLayout) rootView;

            return new ModuleGoodsLabelBinding((RelativeLayout) rootView, ivArrow, llGoodsServerContainer, rlLabelView);
        }
        // Converts the id held at the break into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
