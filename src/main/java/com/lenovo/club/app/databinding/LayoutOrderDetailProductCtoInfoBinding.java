/*
 * Binds the layout_order_detail_product_cto_info layout, giving typed access to nine id'd views
 * under a LinearLayout root. inflate builds the tree and passes it to bind. bind finds each view
 * in field order, throws at the first one missing, and otherwise builds the binding through the
 * private constructor, so every field of a returned instance is non-null. tvProductName is typed
 * as the app's IconFontTextView, so the layout must use that class, or a subclass of it, for
 * tv_product_name.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.shopcart.view.IconFontTextView;

public final class LayoutOrderDetailProductCtoInfoBinding implements ViewBinding {
    /**
     * Root LinearLayout; bind's cast ties the layout's outermost element to this class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivOrderProductThumb;

    @NonNull
    public final LinearLayout llActionLayout;

    @NonNull
    public final RelativeLayout rlProductThumb;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvProductAppearance;

    /**
     * Typed IconFontTextView, not TextView, so callers get its own methods directly; a layout
     * using a plain TextView for this id fails with ClassCastException in bind.
     */
    @NonNull
    public final IconFontTextView tvProductName;

    @NonNull
    public final TextView tvProductOrderCode;

    @NonNull
    public final TextView tvProductPrice;

    @NonNull
    public final TextView tvReChoose;

    /**
     * Stores the nine views that bind has checked; private, so no caller can create a binding with
     * missing views.
     */
    private LayoutOrderDetailProductCtoInfoBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivOrderProductThumb, @NonNull LinearLayout llActionLayout,
            @NonNull RelativeLayout rlProductThumb, @NonNull TextView tvCancel,
            @NonNull TextView tvProductAppearance, @NonNull IconFontTextView tvProductName,
            @NonNull TextView tvProductOrderCode, @NonNull TextView tvProductPrice,
            @NonNull TextView tvReChoose) {
        this.rootView = rootView;
        this.ivOrderProductThumb = ivOrderProductThumb;
        this.llActionLayout = llActionLayout;
        this.rlProductThumb = rlProductThumb;
        this.tvCancel = tvCancel;
        this.tvProductAppearance = tvProductAppearance;
        this.tvProductName = tvProductName;
        this.tvProductOrderCode = tvProductOrderCode;
        this.tvProductPrice = tvProductPrice;
        this.tvReChoose = tvReChoose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOrderDetailProductCtoInfoBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent the root gets no LayoutParams, so whoever adds it later must supply them
        // or accept the defaults.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOrderDetailProductCtoInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the returned view is the layout root that bind expects;
        // the attachToParent flag is applied by the manual addView below, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_order_detail_product_cto_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOrderDetailProductCtoInfoBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id left in id.
        int id;
        // The labelled block sends every missing-view case to one throw; only a complete set
        // reaches the return.
        missingId: {
            id = R.id.iv_order_product_thumb;
            ImageView ivOrderProductThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderProductThumb == null) {
                break missingId;
            }

            id = R.id.ll_action_layout;
            LinearLayout llActionLayout = ViewBindings.findChildViewById(rootView, id);
            if (llActionLayout == null) {
                break missingId;
            }

            // rl_product_thumb, iv_order_product_thumb and tv_product_name are ids shared with the
            // per-product binding; lookups are limited to this rootView's subtree, so the other
            // layout does not interfere.
            id = R.id.rl_product_thumb;
            RelativeLayout rlProductThumb = ViewBindings.findChildViewById(rootView, id);
            if (rlProductThumb == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_product_appearance;
            TextView tvProductAppearance = ViewBindings.findChildViewById(rootView, id);
            if (tvProductAppearance == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            // This assignment casts the generic result to IconFontTextView; a found view of
            // another class throws ClassCastException here instead of breaking to the missing-id
            // error.
            IconFontTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_product_order_code;
            TextView tvProductOrderCode = ViewBindings.findChildViewById(rootView, id);
            if (tvProductOrderCode == null) {
                break missingId;
            }

            id = R.id.tv_product_price;
            TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvProductPrice == null) {
                break missingId;
            }

            // Example: if all eight earlier lookups succeed and tv_re_choose is missing, id is
            // left at R.id.tv_re_choose and the message ends in id/tv_re_choose.
            id = R.id.tv_re_choose;
            TextView tvReChoose = ViewBindings.findChildViewById(rootView, id);
            if (tvReChoose == null) {
                break missingId;
            }

            return new LayoutOrderDetailProductCtoInfoBinding((LinearLayout) rootView,
                    ivOrderProductThumb, llActionLayout, rlProductThumb, tvCancel,
                    tvProductAppearance, tvProductName, tvProductOrderCode, tvProductPrice,
                    tvReChoose);
        }
        // Converts the id left over from the failed lookup into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
