/*
 * Binds the fragment_private_a_moudle_layout layout to typed fields: eleven child views plus the
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass its root to bind,
 * which looks up each child by id in a fixed order and only then calls the private constructor. If
 * any lookup returns null, bind throws a NullPointerException naming the first missing id, so a
 * returned binding never holds a null field. Each lookup is typed to its field, including the
 * app-specific view classes, so a view of another class under an id fails as a cast rather than as
 * a missing view.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.customize.view.PrivateAPreviewLayout;
import com.lenovo.club.app.page.customize.view.PrivateCustomBottomView;
import com.lenovo.club.app.widget.LoadingBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentPrivateAMoudleLayoutBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind requires the view it is given to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView againUploadText;

    @NonNull
    public final ImageButton agreementCb;

    @NonNull
    public final TextView agreementPreText;

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final PrivateCustomBottomView bottomLayout;

    @NonNull
    public final PrivateAPreviewLayout cropImg;

    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final FrameLayout flAgreementCb;

    @NonNull
    public final LoadingBar loadingBar;

    @NonNull
    public final TextView privateAErrorTv;

    @NonNull
    public final RelativeLayout privateALoading;

    /**
     * Only bind calls this, after all eleven lookups succeed, so every argument is a view it has
     * found.
     */
    private FragmentPrivateAMoudleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView againUploadText,
            @NonNull ImageButton agreementCb, @NonNull TextView agreementPreText, @NonNull TextView agreementText,
            @NonNull PrivateCustomBottomView bottomLayout, @NonNull PrivateAPreviewLayout cropImg,
            @NonNull EmptyLayout errorLayout, @NonNull FrameLayout flAgreementCb, @NonNull LoadingBar loadingBar,
            @NonNull TextView privateAErrorTv, @NonNull RelativeLayout privateALoading) {
        this.rootView = rootView;
        this.againUploadText = againUploadText;
        this.agreementCb = agreementCb;
        this.agreementPreText = agreementPreText;
        this.agreementText = agreementText;
        this.bottomLayout = bottomLayout;
        this.cropImg = cropImg;
        this.errorLayout = errorLayout;
        this.flAgreementCb = flAgreementCb;
        this.loadingBar = loadingBar;
        this.privateAErrorTv = privateAErrorTv;
        this.privateALoading = privateALoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is not attached and gets no container layout params.
     */
    @NonNull
    public static FragmentPrivateAMoudleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrivateAMoudleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the inflater returns the layout's own root. Attaching
        // is done afterwards by addView, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_private_a_moudle_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if binding fails, the root is already attached to
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentPrivateAMoudleLayoutBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // A break skips the return and lands on the resource lookup below. Example: if the first
        // four views exist but bottom_layout does not, the fifth check breaks with id set to
        // R.id.bottom_layout.
        missingId: {
            id = R.id.again_upload_text;
            TextView againUploadText = ViewBindings.findChildViewById(rootView, id);
            if (againUploadText == null) {
                break missingId;
            }

            id = R.id.agreement_cb;
            ImageButton agreementCb = ViewBindings.findChildViewById(rootView, id);
            if (agreementCb == null) {
                break missingId;
            }

            id = R.id.agreement_pre_text;
            TextView agreementPreText = ViewBindings.findChildViewById(rootView, id);
            if (agreementPreText == null) {
                break missingId;
            }

            id = R.id.agreement_text;
            TextView agreementText = ViewBindings.findChildViewById(rootView, id);
            if (agreementText == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            // findChildViewById is generic, so assigning its result to PrivateCustomBottomView
            // casts it. A view of another class under this id throws ClassCastException rather
            // than breaking out.
            PrivateCustomBottomView bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.crop_img;
            PrivateAPreviewLayout cropImg = ViewBindings.findChildViewById(rootView, id);
            if (cropImg == null) {
                break missingId;
            }

            id = R.id.error_layout;
            EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.fl_agreement_cb;
            FrameLayout flAgreementCb = ViewBindings.findChildViewById(rootView, id);
            if (flAgreementCb == null) {
                break missingId;
            }

            id = R.id.loadingBar;
            LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.private_a_error_tv;
            TextView privateAErrorTv = ViewBindings.findChildViewById(rootView, id);
            if (privateAErrorTv == null) {
                break missingId;
            }

            id = R.id.private_a_loading;
            RelativeLayout privateALoading = ViewBindings.findChildViewById(rootView, id);
            if (privateALoading == null) {
                break missingId;
            }

            // The root cast is not guarded by the null checks, so a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new FragmentPrivateAMoudleLayoutBinding((ConstraintLayout) rootView, againUploadText, agreementCb,
                    agreementPreText, agreementText, bottomLayout, cropImg, errorLayout, flAgreementCb, loadingBar,
                    privateAErrorTv, privateALoading);
        }
        // The name is resolved only on this failure path. The message carries the full
        // package:type/entry name, for example one ending in :id/bottom_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
