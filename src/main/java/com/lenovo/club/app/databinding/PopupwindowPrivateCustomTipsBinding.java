/*
 * Binds the views of the popupwindow_private_custom_tips layout to typed fields so callers reach
 * them without repeated lookups. Either inflate overload creates the view tree and hands its root
 * to bind. bind finds five required child views by id and builds the instance through the private
 * constructor. A missing view aborts with an exception that names its resource. The layout root
 * must be a ConstraintLayout for the cast in bind to succeed.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class PopupwindowPrivateCustomTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView guideBetaIv;

    @NonNull
    public final LinearLayout llRect;

    @NonNull
    public final TextView tipsAgreementTv;

    @NonNull
    public final TextView tvTipsConfirm;

    @NonNull
    public final TextView vTop;

    /**
     * Private, so instances come only from bind, which has already checked every reference for
     * null.
     */
    private PopupwindowPrivateCustomTipsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView guideBetaIv, @NonNull LinearLayout llRect,
            @NonNull TextView tipsAgreementTv, @NonNull TextView tvTipsConfirm,
            @NonNull TextView vTop) {
        this.rootView = rootView;
        this.guideBetaIv = guideBetaIv;
        this.llRect = llRect;
        this.tipsAgreementTv = tipsAgreementTv;
        this.tvTipsConfirm = tvTipsConfirm;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupwindowPrivateCustomTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupwindowPrivateCustomTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching, so the parent only supplies
        // layout params here and the explicit addView below does the attaching; attachToParent
        // true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.popupwindow_private_custom_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupwindowPrivateCustomTipsBinding bind(@NonNull View rootView) {
        // Each lookup assigns id before searching, so when a break leaves the block, id still
        // holds the one that was not found.
        int id;
        missingId: {
            id = R.id.guide_beta_iv;
            ImageView guideBetaIv = ViewBindings.findChildViewById(rootView, id);
            if (guideBetaIv == null) {
                break missingId;
            }

            id = R.id.ll_rect;
            LinearLayout llRect = ViewBindings.findChildViewById(rootView, id);
            if (llRect == null) {
                break missingId;
            }

            id = R.id.tips_agreement_tv;
            TextView tipsAgreementTv = ViewBindings.findChildViewById(rootView, id);
            if (tipsAgreementTv == null) {
                break missingId;
            }

            id = R.id.tv_tips_confirm;
            TextView tvTipsConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvTipsConfirm == null) {
                break missingId;
            }

            id = R.id.v_top;
            TextView vTop = ViewBindings.findChildViewById(rootView, id);
            if (vTop == null) {
                break missingId;
            }

            // Reached only when all five lookups returned views; the cast throws
            // ClassCastException if the layout root is another type.
            return new PopupwindowPrivateCustomTipsBinding((ConstraintLayout) rootView, guideBetaIv,
                    llRect, tipsAgreementTv, tvTipsConfirm, vTop);
        }
        // Turns the numeric id into its resource name, in the package:id/ll_rect form, so the
        // exception message names the missing view.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
