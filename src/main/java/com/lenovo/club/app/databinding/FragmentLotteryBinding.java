/*
 * Gives typed access to the views of the fragment_lottery layout, whose root is a FrameLayout. The
 * inflate overloads inflate that layout and pass its root to bind, which resolves eighteen
 * required child ids one after another. Only when every lookup succeeds does bind call the private
 * constructor, which just stores the references. The first id that cannot be found ends bind with
 * a NullPointerException naming that resource, so no binding is returned with a missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentLotteryBinding implements ViewBinding {
    /**
     * The root is the view handed to bind, cast rather than looked up; getRoot returns it typed as
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Like the other public fields, it is final and non-null in any instance, since bind rejects a
     * layout where this id is missing before construction.
     */
    @NonNull
    public final FrameLayout dialogViewContainer;

    @NonNull
    public final FrameLayout flLotteryYao;

    @NonNull
    public final FrameLayout flRing;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivContentBg;

    @NonNull
    public final ImageView ivGodCoin;

    @NonNull
    public final ImageView ivLotteryLight;

    @NonNull
    public final ImageView ivLotteryYao;

    /**
     * Field names follow the ids as spelled in the layout, such as iv_lottry_about here; renaming
     * an id in the XML changes the field name.
     */
    @NonNull
    public final ImageView ivLottryAbout;

    @NonNull
    public final ImageView ivLottryTitle;

    @NonNull
    public final LinearLayout llBtn;

    @NonNull
    public final LinearLayout llLottery;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final RelativeLayout rlContentBg;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvGuize;

    @NonNull
    public final TextView tvLeftTitle;

    @NonNull
    public final TextView tvResult;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentLotteryBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout dialogViewContainer,
            @NonNull FrameLayout flLotteryYao, @NonNull FrameLayout flRing, @NonNull ImageView ivBack,
            @NonNull ImageView ivContentBg, @NonNull ImageView ivGodCoin, @NonNull ImageView ivLotteryLight,
            @NonNull ImageView ivLotteryYao, @NonNull ImageView ivLottryAbout, @NonNull ImageView ivLottryTitle,
            @NonNull LinearLayout llBtn, @NonNull LinearLayout llLottery, @NonNull RelativeLayout rlContent,
            @NonNull RelativeLayout rlContentBg, @NonNull TextView tvContent, @NonNull TextView tvGuize,
            @NonNull TextView tvLeftTitle, @NonNull TextView tvResult) {
        this.rootView = rootView;
        this.dialogViewContainer = dialogViewContainer;
        this.flLotteryYao = flLotteryYao;
        this.flRing = flRing;
        this.ivBack = ivBack;
        this.ivContentBg = ivContentBg;
        this.ivGodCoin = ivGodCoin;
        this.ivLotteryLight = ivLotteryLight;
        this.ivLotteryYao = ivLotteryYao;
        this.ivLottryAbout = ivLottryAbout;
        this.ivLottryTitle = ivLottryTitle;
        this.llBtn = llBtn;
        this.llLottery = llLottery;
        this.rlContent = rlContent;
        this.rlContentBg = rlContentBg;
        this.tvContent = tvContent;
        this.tvGuize = tvGuize;
        this.tvLeftTitle = tvLeftTitle;
        this.tvResult = tvResult;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, which drops the root element's layout_ attributes; pass a parent to
     * the other overload to keep them.
     */
    @NonNull
    public static FragmentLotteryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false makes the call return the layout's own root, which
        // bind needs, while a given parent still shapes its layout params.
        View root = inflater.inflate(R.layout.fragment_lottery, parent, false);
        // Attaching after inflation requires a non-null parent; true with a null parent throws a
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the layout root, not the parent, so lookups stay inside this layout even
        // after it has been added to the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentLotteryBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it still names the view that was not
        // found.
        int id;
        // A failed lookup breaks out of this block to the error path; a complete pass ends at the
        // return inside.
        missingId: {
            id = R.id.dialog_view_container;
            // The typed assignment casts the found view, so a view with this id that is not a
            // FrameLayout throws ClassCastException instead of reaching the missing-view path.
            FrameLayout dialogViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (dialogViewContainer == null) {
                break missingId;
            }

            id = R.id.fl_lottery_yao;
            FrameLayout flLotteryYao = ViewBindings.findChildViewById(rootView, id);
            if (flLotteryYao == null) {
                break missingId;
            }

            id = R.id.fl_ring;
            FrameLayout flRing = ViewBindings.findChildViewById(rootView, id);
            if (flRing == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_content_bg;
            ImageView ivContentBg = ViewBindings.findChildViewById(rootView, id);
            if (ivContentBg == null) {
                break missingId;
            }

            id = R.id.iv_god_coin;
            ImageView ivGodCoin = ViewBindings.findChildViewById(rootView, id);
            if (ivGodCoin == null) {
                break missingId;
            }

            id = R.id.iv_lottery_light;
            ImageView ivLotteryLight = ViewBindings.findChildViewById(rootView, id);
            if (ivLotteryLight == null) {
                break missingId;
            }

            id = R.id.iv_lottery_yao;
            ImageView ivLotteryYao = ViewBindings.findChildViewById(rootView, id);
            if (ivLotteryYao == null) {
                break missingId;
            }

            id = R.id.iv_lottry_about;
            ImageView ivLottryAbout = ViewBindings.findChildViewById(rootView, id);
            if (ivLottryAbout == null) {
                break missingId;
            }

            id = R.id.iv_lottry_title;
            ImageView ivLottryTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivLottryTitle == null) {
                break missingId;
            }

            id = R.id.ll_btn;
            LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
            if (llBtn == null) {
                break missingId;
            }

            id = R.id.ll_lottery;
            LinearLayout llLottery = ViewBindings.findChildViewById(rootView, id);
            if (llLottery == null) {
                break missingId;
            }

            id = R.id.rl_content;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.rl_content_bg;
            RelativeLayout rlContentBg = ViewBindings.findChildViewById(rootView, id);
            if (rlContentBg == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_guize;
            TextView tvGuize = ViewBindings.findChildViewById(rootView, id);
            if (tvGuize == null) {
                break missingId;
            }

            id = R.id.tv_left_title;
            TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftTitle == null) {
                break missingId;
            }

            id = R.id.tv_result;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            // Casting the root requires bind to be given a FrameLayout; any other root throws
            // ClassCastException even with all eighteen children found.
            return new FragmentLotteryBinding((FrameLayout) rootView, dialogViewContainer, flLotteryYao, flRing,
                    ivBack, ivContentBg, ivGodCoin, ivLotteryLight, ivLotteryYao, ivLottryAbout, ivLottryTitle, llBtn,
                    llLottery, rlContent, rlContentBg, tvContent, tvGuize, tvLeftTitle, tvResult);
        }
        // Lookups run in alphabetical order of id name, so only the earliest missing one is
        // reported; e.g. with iv_back and tv_result both absent, the message names iv_back.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
