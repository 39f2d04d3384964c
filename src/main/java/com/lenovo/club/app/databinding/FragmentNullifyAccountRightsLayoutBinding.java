/*
 * Wraps the view tree of layout fragment_nullify_account_rights_layout, exposing its six required
 * children, including an agreement CheckBox, its text and a button, as typed final fields. inflate
 * builds the tree and passes its root to bind, and bind can also take a root the caller already
 * has. bind looks up the children one by one in a fixed order and constructs the binding only once
 * all six are found. If any is absent it throws at once with the resource name of that child, so
 * later code never sees a partially filled binding.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

/**
 * 注销账号权益页
 */
public final class FragmentNullifyAccountRightsLayoutBinding implements ViewBinding {
    /**
     * The root is kept private as its concrete RelativeLayout type and reached only through
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CheckBox nullifyAccountAgreementCb;

    @NonNull
    public final LinearLayout nullifyAccountAgreementLayout;

    @NonNull
    public final TextView nullifyAccountAgreementTv;

    @NonNull
    public final TextView nullifyAccountBtn;

    @NonNull
    public final LinearLayout nullifyAccountRightsLayout;

    @NonNull
    public final TextView nullifyAccountRightsTitle;

    /**
     * The constructor is private and is called only from bind after every lookup succeeds, so all
     * six public fields are non-null for the binding's lifetime.
     */
    private FragmentNullifyAccountRightsLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckBox nullifyAccountAgreementCb, @NonNull LinearLayout nullifyAccountAgreementLayout,
            @NonNull TextView nullifyAccountAgreementTv, @NonNull TextView nullifyAccountBtn,
            @NonNull LinearLayout nullifyAccountRightsLayout, @NonNull TextView nullifyAccountRightsTitle) {
        this.rootView = rootView;
        this.nullifyAccountAgreementCb = nullifyAccountAgreementCb;
        this.nullifyAccountAgreementLayout = nullifyAccountAgreementLayout;
        this.nullifyAccountAgreementTv = nullifyAccountAgreementTv;
        this.nullifyAccountBtn = nullifyAccountBtn;
        this.nullifyAccountRightsLayout = nullifyAccountRightsLayout;
        this.nullifyAccountRightsTitle = nullifyAccountRightsTitle;
    }

    /**
     * Narrows ViewBinding's View return type to RelativeLayout so callers can use RelativeLayout
     * methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is left detached for the
     * caller to place.
     */
    @NonNull
    public static FragmentNullifyAccountRightsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNullifyAccountRightsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is always false here and done by
        // addView below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_nullify_account_rights_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNullifyAccountRightsLayoutBinding bind(@NonNull View rootView) {
        // Looks up every required child in turn; the first missing one is reported by its resource name.
        int id;
        // A break jumps past the return to the throw, with id still holding the failed lookup's
        // id; e.g. if nullify_account_agreement_tv is missing, the CheckBox and agreement layout
        // are found, id becomes R.id.nullify_account_agreement_tv, and that name is reported.
        missingId: {
            id = R.id.nullify_account_agreement_cb;
            CheckBox nullifyAccountAgreementCb = ViewBindings.findChildViewById(rootView, id);
            if (nullifyAccountAgreementCb == null) {
                break missingId;
            }

            id = R.id.nullify_account_agreement_layout;
            LinearLayout nullifyAccountAgreementLayout = ViewBindings.findChildViewById(rootView, id);
            if (nullifyAccountAgreementLayout == null) {
                break missingId;
            }

            id = R.id.nullify_account_agreement_tv;
            TextView nullifyAccountAgreementTv = ViewBindings.findChildViewById(rootView, id);
            if (nullifyAccountAgreementTv == null) {
                break missingId;
            }

            // The same id constant is used by the reminder layout's button; the lookup is limited
            // to this root, so the two layouts do not collide.
            id = R.id.nullify_account_btn;
            TextView nullifyAccountBtn = ViewBindings.findChildViewById(rootView, id);
            if (nullifyAccountBtn == null) {
                break missingId;
            }

            id = R.id.nullify_account_rights_layout;
            LinearLayout nullifyAccountRightsLayout = ViewBindings.findChildViewById(rootView, id);
            if (nullifyAccountRightsLayout == null) {
                break missingId;
            }

            id = R.id.nullify_account_rights_title;
            TextView nullifyAccountRightsTitle = ViewBindings.findChildViewById(rootView, id);
            if (nullifyAccountRightsTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type raises
            // ClassCastException here.
            return new FragmentNullifyAccountRightsLayoutBinding((RelativeLayout) rootView,
                    nullifyAccountAgreementCb, nullifyAccountAgreementLayout, nullifyAccountAgreementTv,
                    nullifyAccountBtn, nullifyAccountRightsLayout, nullifyAccountRightsTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so a layout missing a required child fails at bind time
        // instead of on first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
