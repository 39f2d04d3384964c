/*
 * Binds a dialog layout whose views fall into three parallel sets marked by the id suffixes A, C
 * and L. Each set has its own RelativeLayout, LinearLayout line, description text, image-name text
 * and number text. Sets A and L also have a description image, while set C's description is an
 * IconFontTextView and it has no image. The layout has a LinearLayout root of its own, so it can
 * be inflated detached or attached, and both inflate overloads pass the new root to bind, which
 * looks up all eighteen children.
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

public final class ViewDialogCheckoutGoodsPersonalizationsBinding implements ViewBinding {
    /**
     * Typed LinearLayout, so bind requires its argument to be a LinearLayout when it builds the
     * instance.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only sets A and L have a description image; there is no ivDescImgC field, and bind looks
     * none up.
     */
    @NonNull
    public final ImageView ivDescImgA;

    @NonNull
    public final ImageView ivDescImgL;

    @NonNull
    public final LinearLayout llLineA;

    @NonNull
    public final LinearLayout llLineC;

    @NonNull
    public final LinearLayout llLineL;

    @NonNull
    public final RelativeLayout rlPersonalizationA;

    @NonNull
    public final RelativeLayout rlPersonalizationC;

    @NonNull
    public final RelativeLayout rlPersonalizationL;

    @NonNull
    public final TextView tvDescA;

    /**
     * Set C's description differs from sets A and L: it is typed IconFontTextView, so the view
     * under tv_desc_C must be that class or a subclass.
     */
    @NonNull
    public final IconFontTextView tvDescC;

    @NonNull
    public final TextView tvDescL;

    @NonNull
    public final TextView tvImgNameA;

    @NonNull
    public final TextView tvImgNameC;

    @NonNull
    public final TextView tvImgNameL;

    @NonNull
    public final TextView tvNumA;

    @NonNull
    public final TextView tvNumC;

    @NonNull
    public final TextView tvNumL;

    /**
     * The only view with no set suffix, looked up last in bind.
     */
    @NonNull
    public final TextView tvPersonalization;

    private ViewDialogCheckoutGoodsPersonalizationsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivDescImgA, @NonNull ImageView ivDescImgL,
            @NonNull LinearLayout llLineA, @NonNull LinearLayout llLineC,
            @NonNull LinearLayout llLineL, @NonNull RelativeLayout rlPersonalizationA,
            @NonNull RelativeLayout rlPersonalizationC, @NonNull RelativeLayout rlPersonalizationL,
            @NonNull TextView tvDescA, @NonNull IconFontTextView tvDescC, @NonNull TextView tvDescL,
            @NonNull TextView tvImgNameA, @NonNull TextView tvImgNameC, @NonNull TextView tvImgNameL,
            @NonNull TextView tvNumA, @NonNull TextView tvNumC, @NonNull TextView tvNumL,
            @NonNull TextView tvPersonalization) {
        this.rootView = rootView;
        this.ivDescImgA = ivDescImgA;
        this.ivDescImgL = ivDescImgL;
        this.llLineA = llLineA;
        this.llLineC = llLineC;
        this.llLineL = llLineL;
        this.rlPersonalizationA = rlPersonalizationA;
        this.rlPersonalizationC = rlPersonalizationC;
        this.rlPersonalizationL = rlPersonalizationL;
        this.tvDescA = tvDescA;
        this.tvDescC = tvDescC;
        this.tvDescL = tvDescL;
        this.tvImgNameA = tvImgNameA;
        this.tvImgNameC = tvImgNameC;
        this.tvImgNameL = tvImgNameL;
        this.tvNumA = tvNumA;
        this.tvNumC = tvNumC;
        this.tvNumL = tvNumL;
        this.tvPersonalization = tvPersonalization;
    }

    /**
     * Returns the LinearLayout that the layout inflated as its root, which the caller adds to a
     * hierarchy when it inflated without attaching.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDialogCheckoutGoodsPersonalizationsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Detached inflate: with a null parent no layout parameters from the root tag are applied,
        // and the caller must attach getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDialogCheckoutGoodsPersonalizationsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attaching so the returned view is the layout's own root; parent, when
        // given, only supplies layout parameters, and addView below attaches when asked.
        View root = inflater.inflate(R.layout.view_dialog_checkout_goods_personalizations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDialogCheckoutGoodsPersonalizationsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups go through the A and L images, then each view kind across A, C and L in
            // turn; this order decides which id is reported, so with both tv_desc_C and tvNum_L
            // missing, tv_desc_C is named.
            id = R.id.iv_desc_img_A;
            ImageView ivDescImgA = ViewBindings.findChildViewById(rootView, id);
            if (ivDescImgA == null) {
                break missingId;
            }

            id = R.id.iv_desc_img_L;
            ImageView ivDescImgL = ViewBindings.findChildViewById(rootView, id);
            if (ivDescImgL == null) {
                break missingId;
            }

            id = R.id.ll_line_A;
            LinearLayout llLineA = ViewBindings.findChildViewById(rootView, id);
            if (llLineA == null) {
                break missingId;
            }

            id = R.id.ll_line_C;
            LinearLayout llLineC = ViewBindings.findChildViewById(rootView, id);
            if (llLineC == null) {
                break missingId;
            }

            id = R.id.ll_line_L;
            LinearLayout llLineL = ViewBindings.findChildViewById(rootView, id);
            if (llLineL == null) {
                break missingId;
            }

            id = R.id.rl_personalization_A;
            RelativeLayout rlPersonalizationA = ViewBindings.findChildViewById(rootView, id);
            if (rlPersonalizationA == null) {
                break missingId;
            }

            id = R.id.rl_personalization_C;
            RelativeLayout rlPersonalizationC = ViewBindings.findChildViewById(rootView, id);
            if (rlPersonalizationC == null) {
                break missingId;
            }

            id = R.id.rl_personalization_L;
            RelativeLayout rlPersonalizationL = ViewBindings.findChildViewById(rootView, id);
            if (rlPersonalizationL == null) {
                break missingId;
            }

            id = R.id.tv_desc_A;
            TextView tvDescA = ViewBindings.findChildViewById(rootView, id);
            if (tvDescA == null) {
                break missingId;
            }

            id = R.id.tv_desc_C;
            IconFontTextView tvDescC = ViewBindings.findChildViewById(rootView, id);
            if (tvDescC == null) {
                break missingId;
            }

            id = R.id.tv_desc_L;
            TextView tvDescL = ViewBindings.findChildViewById(rootView, id);
            if (tvDescL == null) {
                break missingId;
            }

            id = R.id.tv_img_name_A;
            TextView tvImgNameA = ViewBindings.findChildViewById(rootView, id);
            if (tvImgNameA == null) {
                break missingId;
            }

            id = R.id.tv_img_name_C;
            TextView tvImgNameC = ViewBindings.findChildViewById(rootView, id);
            if (tvImgNameC == null) {
                break missingId;
            }

            id = R.id.tv_img_name_L;
            TextView tvImgNameL = ViewBindings.findChildViewById(rootView, id);
            if (tvImgNameL == null) {
                break missingId;
            }

            id = R.id.tvNum_A;
            TextView tvNumA = ViewBindings.findChildViewById(rootView, id);
            if (tvNumA == null) {
                break missingId;
            }

            id = R.id.tvNum_C;
            TextView tvNumC = ViewBindings.findChildViewById(rootView, id);
            if (tvNumC == null) {
                break missingId;
            }

            id = R.id.tvNum_L;
            TextView tvNumL = ViewBindings.findChildViewById(rootView, id);
            if (tvNumL == null) {
                break missingId;
            }

            id = R.id.tvPersonalization;
            TextView tvPersonalization = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalization == null) {
                break missingId;
            }

            // All eighteen lookups succeeded; the root is cast to LinearLayout here, so a root of
            // another class throws ClassCastException even though every child was found.
            return new ViewDialogCheckoutGoodsPersonalizationsBinding((LinearLayout) rootView,
                    ivDescImgA, ivDescImgL, llLineA, llLineC, llLineL, rlPersonalizationA,
                    rlPersonalizationC, rlPersonalizationL, tvDescA, tvDescC, tvDescL, tvImgNameA,
                    tvImgNameC, tvImgNameL, tvNumA, tvNumC, tvNumL, tvPersonalization);
        }
        // Converts the numeric id of the first missing view into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
