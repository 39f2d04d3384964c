/*
 * Binds the dialog_address_store layout, a ConstraintLayout root, to twenty typed child
 * references: a Button, two ConstraintLayouts, two EditTexts, a FrameLayout, four ImageViews,
 * three LinearLayouts, two RecyclerViews and five TextViews. inflate builds the tree and hands its
 * root to bind. bind looks up the twenty ids in a fixed order, alphabetical by field name, and
 * calls the private constructor only when all are present. A missing id stops the search at that
 * point, so when several are missing the message names only the earliest in that order.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogAddressStoreBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot, typed as ConstraintLayout rather than View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The one Button, found by R.id.btn_confirm; flConfirm, a FrameLayout, is looked up separately
     * by R.id.fl_confirm.
     */
    @NonNull
    public final Button btnConfirm;

    /**
     * Two ConstraintLayout children, separate from the ConstraintLayout root; findChildViewById
     * searches the root's children, so neither can be the root itself.
     */
    @NonNull
    public final ConstraintLayout clDispatch;

    @NonNull
    public final ConstraintLayout clUserInfoForSettlement;

    /**
     * Both EditTexts are stored as found; their contents are not read or checked here.
     */
    @NonNull
    public final EditText etUserInfoName;

    @NonNull
    public final EditText etUserInfoPhone;

    @NonNull
    public final FrameLayout flConfirm;

    /**
     * Four ImageViews follow, bound to iv_current_dispatch, iv_dialog_close, iv_dispatch_address
     * and iv_go_locate.
     */
    @NonNull
    public final ImageView ivCurrentDispatch;

    @NonNull
    public final ImageView ivDialogClose;

    @NonNull
    public final ImageView ivDispatchAddress;

    @NonNull
    public final ImageView ivGoLocate;

    /**
     * Three LinearLayout children; like the other fields they are final and non-null once the
     * constructor has run.
     */
    @NonNull
    public final LinearLayout llDescEnumAddressInfo;

    @NonNull
    public final LinearLayout llDispatchStr;

    @NonNull
    public final LinearLayout llEmptyLayout;

    /**
     * Two RecyclerViews; this class sets neither an adapter nor a layout manager on them.
     */
    @NonNull
    public final RecyclerView rvStoreList;

    @NonNull
    public final RecyclerView rvStoreType;

    /**
     * Five TextViews close the list, matching the last five lookups in bind.
     */
    @NonNull
    public final TextView tvCurrentDispatch;

    @NonNull
    public final TextView tvDispatchContent;

    @NonNull
    public final TextView tvEmptyTipDesc;

    @NonNull
    public final TextView tvGoLocate;

    @NonNull
    public final TextView tvUserInfoTitle;

    /**
     * Private: instances come only from bind, after all twenty arguments are found, so none of
     * them is null.
     */
    private DialogAddressStoreBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
            @NonNull ConstraintLayout clDispatch, @NonNull ConstraintLayout clUserInfoForSettlement,
            @NonNull EditText etUserInfoName, @NonNull EditText etUserInfoPhone, @NonNull FrameLayout flConfirm,
            @NonNull ImageView ivCurrentDispatch, @NonNull ImageView ivDialogClose, @NonNull ImageView ivDispatchAddress,
            @NonNull ImageView ivGoLocate, @NonNull LinearLayout llDescEnumAddressInfo,
            @NonNull LinearLayout llDispatchStr, @NonNull LinearLayout llEmptyLayout,
            @NonNull RecyclerView rvStoreList, @NonNull RecyclerView rvStoreType, @NonNull TextView tvCurrentDispatch,
            @NonNull TextView tvDispatchContent, @NonNull TextView tvEmptyTipDesc, @NonNull TextView tvGoLocate,
            @NonNull TextView tvUserInfoTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.clDispatch = clDispatch;
        this.clUserInfoForSettlement = clUserInfoForSettlement;
        this.etUserInfoName = etUserInfoName;
        this.etUserInfoPhone = etUserInfoPhone;
        this.flConfirm = flConfirm;
        this.ivCurrentDispatch = ivCurrentDispatch;
        this.ivDialogClose = ivDialogClose;
        this.ivDispatchAddress = ivDispatchAddress;
        this.ivGoLocate = ivGoLocate;
        this.llDescEnumAddressInfo = llDescEnumAddressInfo;
        this.llDispatchStr = llDispatchStr;
        this.llEmptyLayout = llEmptyLayout;
        this.rvStoreList = rvStoreList;
        this.rvStoreType = rvStoreType;
        this.tvCurrentDispatch = tvCurrentDispatch;
        this.tvDispatchContent = tvDispatchContent;
        this.tvEmptyTipDesc = tvEmptyTipDesc;
        this.tvGoLocate = tvGoLocate;
        this.tvUserInfoTitle = tvUserInfoTitle;
    }

    /**
     * Returns the same root reference every time, the view that was passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddressStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and does not attach, so no layout parameters for the root come
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddressStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; attaching, when asked, happens in the next step
        // through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_address_store, parent, false);
        // Skipped when attachToParent is false, leaving the caller to add getRoot() wherever it
        // needs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddressStoreBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // Labeled block: each failed lookup breaks out to the throw below with id still set to the
        // id it searched for; only a full pass returns.
        missingId: {
            // Each assignment to id comes before its lookup so the message matches the lookup that
            // failed, e.g. a missing tv_go_locate leaves id equal to R.id.tv_go_locate after
            // eighteen successful finds.
            id = R.id.btn_confirm;
            // The generic result is cast to the declared type at assignment, so a view with a
            // matching id but a different class throws ClassCastException rather than breaking
            // out.
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.cl_dispatch;
            ConstraintLayout clDispatch = ViewBindings.findChildViewById(rootView, id);
            if (clDispatch == null) {
                break missingId;
            }

            id = R.id.cl_user_info_for_settlement;
            ConstraintLayout clUserInfoForSettlement = ViewBindings.findChildViewById(rootView, id);
            if (clUserInfoForSettlement == null) {
                break missingId;
            }

            id = R.id.et_user_info_name;
            EditText etUserInfoName = ViewBindings.findChildViewById(rootView, id);
            if (etUserInfoName == null) {
                break missingId;
            }

            id = R.id.et_user_info_phone;
            EditText etUserInfoPhone = ViewBindings.findChildViewById(rootView, id);
            if (etUserInfoPhone == null) {
                break missingId;
            }

            id = R.id.fl_confirm;
            FrameLayout flConfirm = ViewBindings.findChildViewById(rootView, id);
            if (flConfirm == null) {
                break missingId;
            }

            id = R.id.iv_current_dispatch;
            ImageView ivCurrentDispatch = ViewBindings.findChildViewById(rootView, id);
            if (ivCurrentDispatch == null) {
                break missingId;
            }

            id = R.id.iv_dialog_close;
            ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
            if (ivDialogClose == null) {
                break missingId;
            }

            id = R.id.iv_dispatch_address;
            ImageView ivDispatchAddress = ViewBindings.findChildViewById(rootView, id);
            if (ivDispatchAddress == null) {
                break missingId;
            }

            id = R.id.iv_go_locate;
            ImageView ivGoLocate = ViewBindings.findChildViewById(rootView, id);
            if (ivGoLocate == null) {
                break missingId;
            }

            id = R.id.ll_desc_enum_address_info;
            LinearLayout llDescEnumAddressInfo = ViewBindings.findChildViewById(rootView, id);
            if (llDescEnumAddressInfo == null) {
                break missingId;
            }

            id = R.id.ll_dispatch_str;
            LinearLayout llDispatchStr = ViewBindings.findChildViewById(rootView, id);
            if (llDispatchStr == null) {
                break missingId;
            }

            id = R.id.ll_empty_layout;
            LinearLayout llEmptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyLayout == null) {
                break missingId;
            }

            id = R.id.rv_store_list;
            RecyclerView rvStoreList = ViewBindings.findChildViewById(rootView, id);
            if (rvStoreList == null) {
                break missingId;
            }

            id = R.id.rv_store_type;
            RecyclerView rvStoreType = ViewBindings.findChildViewById(rootView, id);
            if (rvStoreType == null) {
                break missingId;
            }

            id = R.id.tv_current_dispatch;
            TextView tvCurrentDispatch = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentDispatch == null) {
                break missingId;
            }

            id = R.id.tv_dispatch_content;
            TextView tvDispatchContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDispatchContent == null) {
                break missingId;
            }

            id = R.id.tv_empty_tip_desc;
            TextView tvEmptyTipDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTipDesc == null) {
                break missingId;
            }

            id = R.id.tv_go_locate;
            TextView tvGoLocate = ViewBindings.findChildViewById(rootView, id);
            if (tvGoLocate == null) {
                break missingId;
            }

            id = R.id.tv_user_info_title;
            TextView tvUserInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUserInfoTitle == null) {
                break missingId;
            }

            // The root cast requires the view given to bind to be a ConstraintLayout.
            return new DialogAddressStoreBinding((ConstraintLayout) rootView, btnConfirm, clDispatch,
                    clUserInfoForSettlement, etUserInfoName, etUserInfoPhone, flConfirm, ivCurrentDispatch,
                    ivDialogClose, ivDispatchAddress, ivGoLocate, llDescEnumAddressInfo, llDispatchStr, llEmptyLayout,
                    rvStoreList, rvStoreType, tvCurrentDispatch, tvDispatchContent, tvEmptyTipDesc, tvGoLocate,
                    tvUserInfoTitle);
        }
        // getResourceName gives the full package:type/entry name for id, which the thrown message
        // then carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
