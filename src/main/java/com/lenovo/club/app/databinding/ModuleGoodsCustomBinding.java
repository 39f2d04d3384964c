/*
 * Binds a module whose root is a LinearLayout and that holds a title TextView, a ConstraintLayout
 * container with a Guideline, and two included item layouts. The includes are found as plain Views
 * and wrapped in nested LayoutGoodsCustomItemBinding objects, so callers reach their inner views
 * through item1 and item2. The root is also exposed as llCustomView. bind checks its own lookups
 * in order and throws a NullPointerException naming the first missing id.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class ModuleGoodsCustomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final Guideline guide;

    /**
     * A nested binding, not a View; its root is the view found under R.id.item_1.
     */
    @NonNull
    public final LayoutGoodsCustomItemBinding item1;

    @NonNull
    public final LayoutGoodsCustomItemBinding item2;

    /**
     * The same object as rootView, because bind casts the root instead of searching for it.
     */
    @NonNull
    public final LinearLayout llCustomView;

    @NonNull
    public final TextView tvPrivateCustomTitle;

    private ModuleGoodsCustomBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clContainer,
            @NonNull Guideline guide, @NonNull LayoutGoodsCustomItemBinding item1,
            @NonNull LayoutGoodsCustomItemBinding item2, @NonNull LinearLayout llCustomView,
            @NonNull TextView tvPrivateCustomTitle) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.guide = guide;
        this.item1 = item1;
        this.item2 = item2;
        this.llCustomView = llCustomView;
        this.tvPrivateCustomTitle = tvPrivateCustomTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleGoodsCustomBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleGoodsCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the add happens only below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.module_goods_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleGoodsCustomBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.cl_container;
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            id = R.id.guide;
            Guideline guide = ViewBindings.findChildViewById(rootView, id);
            if (guide == null) {
                break missingId;
            }

            // Looked up as a plain View because it is handed to the nested binding's bind instead
            // of being stored directly.
            id = R.id.item_1;
            View item1 = ViewBindings.findChildViewById(rootView, id);
            if (item1 == null) {
                break missingId;
            }
            // Any exception from the nested bind passes straight out of this method before item_2
            // is searched.
            LayoutGoodsCustomItemBinding binding_item1 = LayoutGoodsCustomItemBinding.bind(item1);

            id = R.id.item_2;
            View item2 = ViewBindings.findChildViewById(rootView, id);
            if (item2 == null) {
                break missingId;
            }
            LayoutGoodsCustomItemBinding binding_item2 = LayoutGoodsCustomItemBinding.bind(item2);

            // Cast here, partway through the sequence, so a wrong root type shows up as
            // ClassCastException only after guide and both items are found, and before
            // tv_private_custom_title is searched.
            LinearLayout llCustomView = (LinearLayout) rootView;

            id = R.id.tv_private_custom_title;
            TextView tvPrivateCustomTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivateCustomTitle == null) {
                break missingId;
            }

            // rootView and llCustomView are passed as the same object.
            return new ModuleGoodsCustomBinding((LinearLayout) rootView, clContainer, guide, binding_item1,
                    binding_item2, llCustomView, tvPrivateCustomTitle);
        }
        // Names the missing view by its resource name in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
