/*
 * Binds the fragment_private_a_official layout, whose root is a VerticalSwipeRefreshLayout, to
 * typed fields. Either inflate overload leads into bind, which looks up each child by id in order,
 * reuses the root itself as srlRefresh, and then calls the private constructor. A child missing
 * from the tree makes bind throw a NullPointerException naming that id, so no field of a returned
 * binding is null. getRoot and srlRefresh return the same object, so work done through either one
 * affects the whole page.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.VerticalSwipeRefreshLayout;
import com.lenovo.club.app.page.customize.view.PrivateCustomBottomView;
import com.lenovo.club.app.widget.empty.EmptyLayout;

public final class FragmentPrivateAOfficialBinding implements ViewBinding {
    /**
     * This is the same object as srlRefresh; bind casts the view it is given to
     * VerticalSwipeRefreshLayout for both.
     */
    @NonNull
    private final VerticalSwipeRefreshLayout rootView;

    @NonNull
    public final PrivateCustomBottomView btnConfirm;

    @NonNull
    public final EmptyLayout elError;

    @NonNull
    public final FrameLayout flLoading;

    /**
     * A ConstraintLayout Group helper, found like any child. Setting its visibility applies to the
     * views it references.
     */
    @NonNull
    public final Group groupNormalPage;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final ConstraintLayout llRootHelper;

    @NonNull
    public final RecyclerView rvCate;

    @NonNull
    public final RecyclerView rvPic;

    @NonNull
    public final RecyclerView rvPrice;

    /**
     * This is not a separate child: bind stores the root under this name too.
     */
    @NonNull
    public final VerticalSwipeRefreshLayout srlRefresh;

    @NonNull
    public final NestedScrollView svRootHelper;

    @NonNull
    public final View vSplit;

    /**
     * Private and fed only by bind, which passes the root twice, once as rootView and once as
     * srlRefresh.
     */
    private FragmentPrivateAOfficialBinding(@NonNull VerticalSwipeRefreshLayout rootView,
            @NonNull PrivateCustomBottomView btnConfirm, @NonNull EmptyLayout elError,
            @NonNull FrameLayout flLoading, @NonNull Group groupNormalPage, @NonNull ImageView ivPreview,
            @NonNull ConstraintLayout llRootHelper, @NonNull RecyclerView rvCate, @NonNull RecyclerView rvPic,
            @NonNull RecyclerView rvPrice, @NonNull VerticalSwipeRefreshLayout srlRefresh,
            @NonNull NestedScrollView svRootHelper, @NonNull View vSplit) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.elError = elError;
        this.flLoading = flLoading;
        this.groupNormalPage = groupNormalPage;
        this.ivPreview = ivPreview;
        this.llRootHelper = llRootHelper;
        this.rvCate = rvCate;
        this.rvPic = rvPic;
        this.rvPrice = rvPrice;
        this.srlRefresh = srlRefresh;
        this.svRootHelper = svRootHelper;
        this.vSplit = vSplit;
    }

    @Override
    @NonNull
    public VerticalSwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is neither attached nor given layout params from a container.
     */
    @NonNull
    public static FragmentPrivateAOfficialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrivateAOfficialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout root, not parent. A
        // true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_private_a_official, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrivateAOfficialBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // A break skips the return and reaches the throw below. Example: if btn_confirm and
        // el_error exist but fl_loading is missing, the third check breaks with id set to
        // R.id.fl_loading.
        missingId: {
            id = R.id.btn_confirm;
            PrivateCustomBottomView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.el_error;
            EmptyLayout elError = ViewBindings.findChildViewById(rootView, id);
            if (elError == null) {
                break missingId;
            }

            id = R.id.fl_loading;
            FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
            if (flLoading == null) {
                break missingId;
            }

            id = R.id.group_normal_page;
            // Group is a View subclass, so the same lookup finds it, and a missing Group stops
            // bind like any other view.
            Group groupNormalPage = ViewBindings.findChildViewById(rootView, id);
            if (groupNormalPage == null) {
                break missingId;
            }

            id = R.id.iv_preview;
            ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }

            id = R.id.ll_root_helper;
            ConstraintLayout llRootHelper = ViewBindings.findChildViewById(rootView, id);
            if (llRootHelper == null) {
                break missingId;
            }

            id = R.id.rv_cate;
            RecyclerView rvCate = ViewBindings.findChildViewById(rootView, id);
            if (rvCate == null) {
                break missingId;
            }

            id = R.id.rv_pic;
            RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
            if (rvPic == null) {
                break missingId;
            }

            id = R.id.rv_price;
            RecyclerView rvPrice = ViewBindings.findChildViewById(rootView, id);
            if (rvPrice == null) {
                break missingId;
            }

            // The root fills this role itself, and findChildViewById skips the root, so it is
            // taken by cast rather than by lookup. This step never breaks out: a root of another
            // type throws ClassCastException, not the missing-view error.
            VerticalSwipeRefreshLayout srlRefresh = (VerticalSwipeRefreshLayout) rootView;

            id = R.id.sv_root_helper;
            NestedScrollView svRootHelper = ViewBindings.findChildViewById(rootView, id);
            if (svRootHelper == null) {
                break missingId;
            }

            id = R.id.v_split;
            View vSplit = ViewBindings.findChildViewById(rootView, id);
            if (vSplit == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as srlRefresh, so both fields
            // hold the same object.
            return new FragmentPrivateAOfficialBinding((VerticalSwipeRefreshLayout) rootView, btnConfirm, elError,
                    flLoading, groupNormalPage, ivPreview, llRootHelper, rvCate, rvPic, rvPrice, srlRefresh,
                    svRootHelper, vSplit);
        }
        // The message uses the full package:type/entry name, for example one ending in
        // :id/fl_loading for the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
