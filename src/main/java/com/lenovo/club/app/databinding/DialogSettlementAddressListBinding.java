/*
 * Binds the settlement address-list dialog: a title row with a close icon, a loading overlay with
 * its loading bar, and an empty-state layout. The dialog container is the root itself. inflate
 * produces the tree, and bind resolves five children by id in a fixed order before building the
 * holder.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LoadingBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class DialogSettlementAddressListBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout dailogLoading;
    public final ImageView dialogCloseIv;
    public final RelativeLayout dialogContainer;
    public final EmptyLayout dialogEmptylayout;
    public final LoadingBar loadingBar;
    public final RelativeLayout rlDialogTitle;

    private DialogSettlementAddressListBinding(RelativeLayout rootView, RelativeLayout dailogLoading,ImageView dialogCloseIv, RelativeLayout dialogContainer, EmptyLayout dialogEmptylayout, LoadingBar loadingBar, RelativeLayout rlDialogTitle) {
        this.rootView = rootView;
        this.dailogLoading = dailogLoading;
        this.dialogCloseIv = dialogCloseIv;
        this.dialogContainer = dialogContainer;
        this.dialogEmptylayout = dialogEmptylayout;
        this.loadingBar = loadingBar;
        this.rlDialogTitle = rlDialogTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogSettlementAddressListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent contributes only layout params unless attachToParent is true. In that case
     * addView attaches the root, and parent must be non-null.
     */
    public static DialogSettlementAddressListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_settlement_address_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSettlementAddressListBinding bind(View rootView) {
        // Tracks the id currently being resolved. If dailog_loading is found but dialog_close_iv
        // is not, the break leaves id at dialog_close_iv, and the exception reports that name.
        int id;
        missingId:
        {
            id = R.id.dailog_loading;
            RelativeLayout dailogLoading = ViewBindings.findChildViewById(rootView, id);
            if (dailogLoading == null) {
                break missingId;
            }
            id = R.id.dialog_close_iv;
            ImageView dialogCloseIv = ViewBindings.findChildViewById(rootView, id);
            if (dialogCloseIv == null) {
                break missingId;
            }
            // The container is the root cast to RelativeLayout, not a looked-up child. Because the
            // cast comes after the first two lookups, a missing dailog_loading is reported before
            // a wrong root type would raise ClassCastException.
            RelativeLayout dialogContainer = (RelativeLayout) rootView;
            id = R.id.dialog_emptylayout;
            EmptyLayout dialogEmptylayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogEmptylayout == null) {
                break missingId;
            }
            // Lookup order here is dailog_loading, dialog_close_iv, dialog_emptylayout,
            // loadingBar, then rl_dialog_title. Only the first one missing is ever reported.
            id = R.id.loadingBar;
            LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }
            id = R.id.rl_dialog_title;
            RelativeLayout rlDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlDialogTitle == null) {
                break missingId;
            }
            // rootView and dialogContainer are passed as the same object, so both fields alias the
            // root.
            return new DialogSettlementAddressListBinding((RelativeLayout) rootView, dailogLoading,dialogCloseIv, dialogContainer, dialogEmptylayout, loadingBar, rlDialogTitle);
        }
        // getResourceName returns the full package:type/entry form of the id, which makes the
        // message point at one specific view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
