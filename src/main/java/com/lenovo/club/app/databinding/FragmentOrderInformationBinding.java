/*
 * Binds the order-information layout to typed fields. inflate builds the tree from
 * R.layout.fragment_order_information and passes its root to bind, which finds each required child
 * by id and hands them to the private constructor. The root is a LinearLayout reached through
 * getRoot, and every public field refers to one of its descendants, including the app's LoadingBar
 * and two RecyclerViews. Fields are final and assigned once, and binding throws as soon as a
 * required child is missing, so no field is left null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.LoadingBar;

@SuppressWarnings("all")
public final class FragmentOrderInformationBinding implements ViewBinding {
    /**
     * Root of the bound tree; it is private and exposed through getRoot, as the ViewBinding
     * interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgError;

    @NonNull
    public final ImageView imgGoods;

    @NonNull
    public final ImageView imgNitice;

    @NonNull
    public final ImageView imgNoticeClose;

    /**
     * Custom LoadingBar from the app's widget package. The generic lookup result is cast to each
     * field's declared type, so a view of another class under that id fails in bind with
     * ClassCastException.
     */
    @NonNull
    public final LoadingBar loadingBar;

    @NonNull
    public final RelativeLayout orderLoading;

    @NonNull
    public final RelativeLayout relativeError;

    @NonNull
    public final RelativeLayout rlNotice;

    @NonNull
    public final RelativeLayout rlRecycle;

    @NonNull
    public final RecyclerView rvRecommend;

    @NonNull
    public final RecyclerView rvTrajectory;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final TextView tvGoodsOrderCode;

    @NonNull
    public final TextView tvGoodsState;

    @NonNull
    public final TextView tvGoodsStoreTitle;

    @NonNull
    public final TextView tvGoodsTime;

    @NonNull
    public final TextView tvNoticeBut;

    @NonNull
    public final TextView tvNoticeTitle;

    /**
     * Private so that only bind, after its null checks, builds instances; each argument is stored
     * unchanged.
     */
    private FragmentOrderInformationBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgError,
            @NonNull ImageView imgGoods, @NonNull ImageView imgNitice, @NonNull ImageView imgNoticeClose,
            @NonNull LoadingBar loadingBar, @NonNull RelativeLayout orderLoading,
            @NonNull RelativeLayout relativeError, @NonNull RelativeLayout rlNotice,
            @NonNull RelativeLayout rlRecycle, @NonNull RecyclerView rvRecommend,
            @NonNull RecyclerView rvTrajectory, @NonNull TextView tvCopy, @NonNull TextView tvError,
            @NonNull TextView tvGoodsOrderCode, @NonNull TextView tvGoodsState,
            @NonNull TextView tvGoodsStoreTitle, @NonNull TextView tvGoodsTime,
            @NonNull TextView tvNoticeBut, @NonNull TextView tvNoticeTitle) {
        this.rootView = rootView;
        this.imgError = imgError;
        this.imgGoods = imgGoods;
        this.imgNitice = imgNitice;
        this.imgNoticeClose = imgNoticeClose;
        this.loadingBar = loadingBar;
        this.orderLoading = orderLoading;
        this.relativeError = relativeError;
        this.rlNotice = rlNotice;
        this.rlRecycle = rlRecycle;
        this.rvRecommend = rvRecommend;
        this.rvTrajectory = rvTrajectory;
        this.tvCopy = tvCopy;
        this.tvError = tvError;
        this.tvGoodsOrderCode = tvGoodsOrderCode;
        this.tvGoodsState = tvGoodsState;
        this.tvGoodsStoreTitle = tvGoodsStoreTitle;
        this.tvGoodsTime = tvGoodsTime;
        this.tvNoticeBut = tvNoticeBut;
        this.tvNoticeTitle = tvNoticeTitle;
    }

    /**
     * The covariant return type lets callers use the LinearLayout without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is detached and its layout_* attributes are not
     * resolved against any parent.
     */
    @NonNull
    public static FragmentOrderInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * root.
     */
    @NonNull
    public static FragmentOrderInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout root itself; a given parent still
        // supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_order_information, parent, false);
        // The root is added by hand after inflation and becomes the last child of parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose descendants carry all required ids. The root must be a LinearLayout,
     * but that is checked only by the cast at construction, after every lookup passes.
     */
    @NonNull
    public static FragmentOrderInformationBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block
        // and its resource name is reported in the exception below.
        int id;
        // Success returns from inside the labeled block, so the lines after it run only after a
        // break, with id naming the missing child.
        missingId: {
            // The order of lookups decides which id is reported when several are missing: the
            // earliest in this sequence wins.
            id = R.id.img_error;
            ImageView imgError = ViewBindings.findChildViewById(rootView, id);
            if (imgError == null) {
                break missingId;
            }

            id = R.id.img_goods;
            ImageView imgGoods = ViewBindings.findChildViewById(rootView, id);
            if (imgGoods == null) {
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

            // This id is named in camel case, unlike the snake_case ids around it; R.id.loadingBar
            // must match the layout's id exactly.
            id = R.id.loadingBar;
            LoadingBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.order_loading;
            RelativeLayout orderLoading = ViewBindings.findChildViewById(rootView, id);
            if (orderLoading == null) {
                break missingId;
            }

            id = R.id.relative_error;
            RelativeLayout relativeError = ViewBindings.findChildViewById(rootView, id);
            if (relativeError == null) {
                break missingId;
            }

            id = R.id.rl_notice;
            RelativeLayout rlNotice = ViewBindings.findChildViewById(rootView, id);
            if (rlNotice == null) {
                break missingId;
            }

            id = R.id.rl_recycle;
            RelativeLayout rlRecycle = ViewBindings.findChildViewById(rootView, id);
            if (rlRecycle == null) {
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

            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tv_goods_order_code;
            TextView tvGoodsOrderCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsOrderCode == null) {
                break missingId;
            }

            id = R.id.tv_goods_state;
            TextView tvGoodsState = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsState == null) {
                break missingId;
            }

            id = R.id.tv_goods_store_title;
            TextView tvGoodsStoreTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsStoreTitle == null) {
                break missingId;
            }

            id = R.id.tv_goods_time;
            TextView tvGoodsTime = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsTime == null) {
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

            // Reached only after all nineteen lookups succeed; a root that is not a LinearLayout
            // fails this cast with ClassCastException.
            return new FragmentOrderInformationBinding((LinearLayout) rootView, imgError, imgGoods, imgNitice,
                    imgNoticeClose, loadingBar, orderLoading, relativeError, rlNotice, rlRecycle, rvRecommend,
                    rvTrajectory, tvCopy, tvError, tvGoodsOrderCode, tvGoodsState, tvGoodsStoreTitle, tvGoodsTime,
                    tvNoticeBut, tvNoticeTitle);
        }
        // Example: if only rv_recommend is absent, the nine lookups before it pass, id holds
        // R.id.rv_recommend, and the message ends with id/rv_recommend.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id appears in the message; children later in the sequence are not
        // checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
