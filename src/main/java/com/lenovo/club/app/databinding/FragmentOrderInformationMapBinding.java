/*
 * Binds the map variant of the order-information layout to typed fields. inflate builds the tree
 * from R.layout.fragment_order_information_map and passes it to bind. bind resolves each required
 * child by id, takes the root FrameLayout itself as llLayout, and hands everything to the private
 * constructor, so getRoot and llLayout return the same object. Fields are final and set once, and
 * a missing child stops binding with an exception, so no field is left null.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mallweb.view.AdvancedWebView;
import com.lenovo.club.app.widget.LoadingBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;

@SuppressWarnings("all")
public final class FragmentOrderInformationMapBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot and also stored as llLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CoordinatorLayout clLayout;

    @NonNull
    public final EmptyLayout errorLayout;

    @NonNull
    public final ImageView imgNitice;

    @NonNull
    public final ImageView imgNoticeClose;

    @NonNull
    public final LinearLayout llContent;

    /**
     * Same instance as rootView: bind casts the root into this field instead of looking it up,
     * since the lookup searches only descendants.
     */
    @NonNull
    public final FrameLayout llLayout;

    @NonNull
    public final LoadingBar loadingBar;

    @NonNull
    public final NestedScrollView nslContent;

    @NonNull
    public final RelativeLayout orderLoading;

    @NonNull
    public final RelativeLayout rlNotice;

    @NonNull
    public final RecyclerView rvRecommend;

    @NonNull
    public final RecyclerView rvTrajectory;

    @NonNull
    public final TextView tvNoticeBut;

    @NonNull
    public final TextView tvNoticeTitle;

    /**
     * AdvancedWebView from the app's mall web package, looked up like any other child. The result
     * is cast to this type, so another view class under wb_map fails with ClassCastException.
     */
    @NonNull
    public final AdvancedWebView wbMap;

    /**
     * Private so that only bind creates instances, after its null checks; the arguments are stored
     * as given.
     */
    private FragmentOrderInformationMapBinding(@NonNull FrameLayout rootView,
            @NonNull CoordinatorLayout clLayout, @NonNull EmptyLayout errorLayout,
            @NonNull ImageView imgNitice, @NonNull ImageView imgNoticeClose,
            @NonNull LinearLayout llContent, @NonNull FrameLayout llLayout,
            @NonNull LoadingBar loadingBar, @NonNull NestedScrollView nslContent,
            @NonNull RelativeLayout orderLoading, @NonNull RelativeLayout rlNotice,
            @NonNull RecyclerView rvRecommend, @NonNull RecyclerView rvTrajectory,
            @NonNull TextView tvNoticeBut, @NonNull TextView tvNoticeTitle,
            @NonNull AdvancedWebView wbMap) {
        this.rootView = rootView;
        this.clLayout = clLayout;
        this.errorLayout = errorLayout;
        this.imgNitice = imgNitice;
        this.imgNoticeClose = imgNoticeClose;
        this.llContent = llContent;
        this.llLayout = llLayout;
        this.loadingBar = loadingBar;
        this.nslContent = nslContent;
        this.orderLoading = orderLoading;
        this.rlNotice = rlNotice;
        this.rvRecommend = rvRecommend;
        this.rvTrajectory = rvTrajectory;
        this.tvNoticeBut = tvNoticeBut;
        this.tvNoticeTitle = tvNoticeTitle;
        this.wbMap = wbMap;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root stays detached and its layout_* attributes go
     * unresolved against any parent.
     */
    @NonNull
    public static FragmentOrderInformationMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, because it is dereferenced to add the
     * root.
     */
    @NonNull
    public static FragmentOrderInformationMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout root itself; attaching to parent
        // happens on the next lines instead.
        View root = inflater.inflate(R.layout.fragment_order_information_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose descendants hold every required id; the root itself must be a
     * FrameLayout.
     */
    @NonNull
    public static FragmentOrderInformationMapBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // and its resource name is reported in the exception below.
        int id;
        // The block is left only by break, and success returns inside it, so the exception code
        // below runs only with id set to a missing child.
        missingId: {
            id = R.id.cl_layout;
            CoordinatorLayout clLayout = ViewBindings.findChildViewById(rootView, id);
            if (clLayout == null) {
                break missingId;
            }

            id = R.id.error_layout;
            EmptyLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.img_nitice;
            ImageView imgNitice = ViewBindings.findChildViewById(rootView, id);
            if (imgNitice == null) {
                break missingId;
            }

            id = R.id.img_notice_close;
            ImageView imgNoticeClose = ViewBindings.findChildViewById(rootView, id);
            if (imgNoticeClose == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            // Cast rather than looked up, so no null check applies. A root of another type fails
            // here with ClassCastException, after the first five lookups but before the rest.
            FrameLayout llLayout = (FrameLayout) rootView;

            id = R.id.loadingBar;
            LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.nsl_content;
            NestedScrollView nslContent = ViewBindings.findChildViewById(rootView, id);
            if (nslContent == null) {
                break missingId;
            }

            id = R.id.order_loading;
            RelativeLayout orderLoading = ViewBindings.findChildViewById(rootView, id);
            if (orderLoading == null) {
                break missingId;
            }

            id = R.id.rl_notice;
            RelativeLayout rlNotice = ViewBindings.findChildViewById(rootView, id);
            if (rlNotice == null) {
                break missingId;
            }

            id = R.id.rv_recommend;
            RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (rvRecommend == null) {
                break missingId;
            }

            id = R.id.rv_trajectory;
            RecyclerView rvTrajectory = ViewBindings.findChildViewById(rootView, id);
            if (rvTrajectory == null) {
                break missingId;
            }

            id = R.id.tv_notice_but;
            TextView tvNoticeBut = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeBut == null) {
                break missingId;
            }

            id = R.id.tv_notice_title;
            TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeTitle == null) {
                break missingId;
            }

            id = R.id.wb_map;
            AdvancedWebView wbMap = ViewBindings.findChildViewById(rootView, id);
            if (wbMap == null) {
                break missingId;
            }

            // Reached after all fourteen lookups succeed; rootView is cast again, giving the root
            // field the same object as llLayout.
            return new FragmentOrderInformationMapBinding((FrameLayout) rootView, clLayout, errorLayout,
                    imgNitice, imgNoticeClose, llContent, llLayout, loadingBar, nslContent, orderLoading,
                    rlNotice, rvRecommend, rvTrajectory, tvNoticeBut, tvNoticeTitle, wbMap);
        }
        // Example: if only wb_map is absent, the thirteen lookups before it pass, id holds
        // R.id.wb_map, and the message ends with id/wb_map.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported; children later in the sequence are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
