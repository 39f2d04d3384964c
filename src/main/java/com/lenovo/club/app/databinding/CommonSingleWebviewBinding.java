/*
 * Turns the common_single_webview layout into one object holding typed references to its views.
 * Either inflate overload inflates the layout and hands the root to bind. bind casts the root to
 * FrameLayout, looks up 33 descendants by id in a fixed order and passes them all to the private
 * constructor. The result keeps every view in a final field and exposes the root through getRoot,
 * so callers reach each view without their own findViewById calls. bind can also be called alone
 * on a hierarchy that was inflated from this layout some other way.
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
import com.lenovo.club.app.page.mallweb.view.AdvancedWebView;
import com.lenovo.club.app.page.mallweb.view.NaviTypeTopTabLayout;

/**
 * Implements the androidx ViewBinding contract, whose one required method is getRoot; an instance
 * cannot change after construction and holds no state besides its view references.
 */
public final class CommonSingleWebviewBinding implements ViewBinding {
    /**
     * Top view of the inflated hierarchy, returned by getRoot; kept private so callers reach it
     * only through that method.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Refers to the same object as rootView, because bind obtains it by casting the root itself
     * rather than by an id lookup.
     */
    @NonNull
    public final FrameLayout flRoot;

    @NonNull
    public final ImageView headCommonBackImagId;

    @NonNull
    public final RelativeLayout headCommonBackImagLayout;

    @NonNull
    public final LinearLayout headCommonLayout;

    @NonNull
    public final ImageView headDetailBackImg;

    @NonNull
    public final ImageView headDetailBackImgBg;

    @NonNull
    public final RelativeLayout headDetailBackLayout;

    @NonNull
    public final LinearLayout headDetailContextLayout;

    @NonNull
    public final LinearLayout headDetailLayout;

    @NonNull
    public final ImageView headDetailMoreImg;

    @NonNull
    public final ImageView headDetailMoreImgBg;

    @NonNull
    public final RelativeLayout headDetailMoreLayout;

    @NonNull
    public final ImageView headDetailShareImg;

    @NonNull
    public final ImageView headDetailShareImgBg;

    @NonNull
    public final RelativeLayout headDetailShareLayout;

    @NonNull
    public final FrameLayout headDetailShareTips;

    @NonNull
    public final RelativeLayout headDetailTitleContainer;

    /**
     * Declared as NaviTypeTopTabLayout, so the view under head_detail_title_layout must be that
     * class or a subclass, or bind fails with a ClassCastException.
     */
    @NonNull
    public final NaviTypeTopTabLayout headDetailTitleLayout;

    @NonNull
    public final TextView headProductSubtitleTv;

    @NonNull
    public final ImageView headPruductMoreImagId;

    @NonNull
    public final RelativeLayout headPruductMoreImagLayout;

    @NonNull
    public final TextView headPruductTitleTv;

    @NonNull
    public final LinearLayout headTitleMallMoreLayout;

    @NonNull
    public final RelativeLayout headTitleOtherImagLayout;

    @NonNull
    public final RelativeLayout headTitleSearchImagLayout;

    /**
     * Declared as AdvancedWebView, so the layout must supply that class or a subclass under
     * id_common_webview for bind to succeed.
     */
    @NonNull
    public final AdvancedWebView idCommonWebview;

    @NonNull
    public final ImageView ivCustomHeaderBg;

    @NonNull
    public final ImageView ivHeadMoreOption;

    @NonNull
    public final ImageView ivHeadShareOption;

    /**
     * Declared as plain View, so a view of any class under R.id.line satisfies bind.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llHeadRightShareMoreArea;

    @NonNull
    public final RelativeLayout rlHeadMoreOption;

    @NonNull
    public final RelativeLayout rlHeadShareOption;

    @NonNull
    public final TextView tvDetailMessageCount;

    /**
     * Private so that only bind creates instances; bind reaches this call only after every lookup
     * returned non-null, so each field is non-null for the life of the object.
     */
    private CommonSingleWebviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
            @NonNull ImageView headCommonBackImagId, @NonNull RelativeLayout headCommonBackImagLayout,
            @NonNull LinearLayout headCommonLayout, @NonNull ImageView headDetailBackImg,
            @NonNull ImageView headDetailBackImgBg, @NonNull RelativeLayout headDetailBackLayout,
            @NonNull LinearLayout headDetailContextLayout, @NonNull LinearLayout headDetailLayout,
            @NonNull ImageView headDetailMoreImg, @NonNull ImageView headDetailMoreImgBg,
            @NonNull RelativeLayout headDetailMoreLayout, @NonNull ImageView headDetailShareImg,
            @NonNull ImageView headDetailShareImgBg, @NonNull RelativeLayout headDetailShareLayout,
            @NonNull FrameLayout headDetailShareTips, @NonNull RelativeLayout headDetailTitleContainer,
            @NonNull NaviTypeTopTabLayout headDetailTitleLayout, @NonNull TextView headProductSubtitleTv,
            @NonNull ImageView headPruductMoreImagId, @NonNull RelativeLayout headPruductMoreImagLayout,
            @NonNull TextView headPruductTitleTv, @NonNull LinearLayout headTitleMallMoreLayout,
            @NonNull RelativeLayout headTitleOtherImagLayout, @NonNull RelativeLayout headTitleSearchImagLayout,
            @NonNull AdvancedWebView idCommonWebview, @NonNull ImageView ivCustomHeaderBg,
            @NonNull ImageView ivHeadMoreOption, @NonNull ImageView ivHeadShareOption, @NonNull View line,
            @NonNull LinearLayout llHeadRightShareMoreArea, @NonNull RelativeLayout rlHeadMoreOption,
            @NonNull RelativeLayout rlHeadShareOption, @NonNull TextView tvDetailMessageCount) {
        this.rootView = rootView;
        this.flRoot = flRoot;
        this.headCommonBackImagId = headCommonBackImagId;
        this.headCommonBackImagLayout = headCommonBackImagLayout;
        this.headCommonLayout = headCommonLayout;
        this.headDetailBackImg = headDetailBackImg;
        this.headDetailBackImgBg = headDetailBackImgBg;
        this.headDetailBackLayout = headDetailBackLayout;
        this.headDetailContextLayout = headDetailContextLayout;
        this.headDetailLayout = headDetailLayout;
        this.headDetailMoreImg = headDetailMoreImg;
        this.headDetailMoreImgBg = headDetailMoreImgBg;
        this.headDetailMoreLayout = headDetailMoreLayout;
        this.headDetailShareImg = headDetailShareImg;
        this.headDetailShareImgBg = headDetailShareImgBg;
        this.headDetailShareLayout = headDetailShareLayout;
        this.headDetailShareTips = headDetailShareTips;
        this.headDetailTitleContainer = headDetailTitleContainer;
        this.headDetailTitleLayout = headDetailTitleLayout;
        this.headProductSubtitleTv = headProductSubtitleTv;
        this.headPruductMoreImagId = headPruductMoreImagId;
        this.headPruductMoreImagLayout = headPruductMoreImagLayout;
        this.headPruductTitleTv = headPruductTitleTv;
        this.headTitleMallMoreLayout = headTitleMallMoreLayout;
        this.headTitleOtherImagLayout = headTitleOtherImagLayout;
        this.headTitleSearchImagLayout = headTitleSearchImagLayout;
        this.idCommonWebview = idCommonWebview;
        this.ivCustomHeaderBg = ivCustomHeaderBg;
        this.ivHeadMoreOption = ivHeadMoreOption;
        this.ivHeadShareOption = ivHeadShareOption;
        this.line = line;
        this.llHeadRightShareMoreArea = llHeadRightShareMoreArea;
        this.rlHeadMoreOption = rlHeadMoreOption;
        this.rlHeadShareOption = rlHeadShareOption;
        this.tvDetailMessageCount = tvDetailMessageCount;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, so callers can use the root without a
     * cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root comes back unattached and inflated without
     * layout parameters from any parent.
     */
    @NonNull
    public static CommonSingleWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with an optional parent for layout parameters and optionally adds the root to it;
     * attachToParent true requires a non-null parent, because parent.addView is then called
     * directly.
     */
    @NonNull
    public static CommonSingleWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, so the inflater returns the layout's own root
        // rather than the parent; the parent only supplies layout parameters here, and attaching
        // is done separately below.
        View root = inflater.inflate(R.layout.common_single_webview, parent, false);
        // Attaching after inflation keeps root pointing at the layout's own top view, which bind
        // needs to cast to FrameLayout.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing view makes bind throw, and a view already added to parent above stays there
        // when that happens.
        return bind(root);
    }

    /**
     * Accepts a view already inflated from common_single_webview and checks that each required id
     * is present beneath it; the root must be a FrameLayout.
     */
    @NonNull
    public static CommonSingleWebviewBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The block cannot complete normally because its last statement returns, so the code after
        // it runs only after a break from a failed lookup.
        missingId: {
            // This cast runs before any lookup, so a root of another class fails with a
            // ClassCastException instead of the missing-view message.
            FrameLayout flRoot = (FrameLayout) rootView;

            // Assigning id before each lookup is what lets the code after the block name the
            // failed view; lookups run top to bottom and stop at the first null, so later ids are
            // never checked.
            id = R.id.head_Common_back_imag_id;
            // findChildViewById is generic, so the cast to ImageView happens at this assignment; a
            // view of a different class under this id throws ClassCastException rather than being
            // treated as missing.
            ImageView headCommonBackImagId = ViewBindings.findChildViewById(rootView, id);
            if (headCommonBackImagId == null) {
                break missingId;
            }

            id = R.id.head_Common_back_imag_layout;
            RelativeLayout headCommonBackImagLayout = ViewBindings.findChildViewById(rootView, id);
            if (headCommonBackImagLayout == null) {
                break missingId;
            }

            id = R.id.head_common_layout;
            LinearLayout headCommonLayout = ViewBindings.findChildViewById(rootView, id);
            if (headCommonLayout == null) {
                break missingId;
            }

            id = R.id.head_detail_back_img;
            ImageView headDetailBackImg = ViewBindings.findChildViewById(rootView, id);
            if (headDetailBackImg == null) {
                break missingId;
            }

            id = R.id.head_detail_back_img_bg;
            ImageView headDetailBackImgBg = ViewBindings.findChildViewById(rootView, id);
            if (headDetailBackImgBg == null) {
                break missingId;
            }

            id = R.id.head_detail_back_layout;
            RelativeLayout headDetailBackLayout = ViewBindings.findChildViewById(rootView, id);
            if (headDetailBackLayout == null) {
                break missingId;
            }

            id = R.id.head_detail_context_layout;
            LinearLayout headDetailContextLayout = ViewBindings.findChildViewById(rootView, id);
            if (headDetailContextLayout == null) {
                break missingId;
            }

            id = R.id.head_detail_layout;
            LinearLayout headDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (headDetailLayout == null) {
                break missingId;
            }

            // For example, if only head_detail_more_img were absent, the eight lookups above
            // succeed, this one returns null, id still holds R.id.head_detail_more_img, and the
            // exception message ends with that id's full resource name.
            id = R.id.head_detail_more_img;
            ImageView headDetailMoreImg = ViewBindings.findChildViewById(rootView, id);
            if (headDetailMoreImg == null) {
                break missingId;
            }

            id = R.id.head_detail_more_img_bg;
            ImageView headDetailMoreImgBg = ViewBindings.findChildViewById(rootView, id);
            if (headDetailMoreImgBg == null) {
                break missingId;
            }

            id = R.id.head_detail_more_layout;
            RelativeLayout headDetailMoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (headDetailMoreLayout == null) {
                break missingId;
            }

            id = R.id.head_detail_share_img;
            ImageView headDetailShareImg = ViewBindings.findChildViewById(rootView, id);
            if (headDetailShareImg == null) {
                break missingId;
            }

            id = R.id.head_detail_share_img_bg;
            ImageView headDetailShareImgBg = ViewBindings.findChildViewById(rootView, id);
            if (headDetailShareImgBg == null) {
                break missingId;
            }

            id = R.id.head_detail_share_layout;
            RelativeLayout headDetailShareLayout = ViewBindings.findChildViewById(rootView, id);
            if (headDetailShareLayout == null) {
                break missingId;
            }

            id = R.id.head_detail_share_tips;
            FrameLayout headDetailShareTips = ViewBindings.findChildViewById(rootView, id);
            if (headDetailShareTips == null) {
                break missingId;
            }

            id = R.id.head_detail_title_container;
            RelativeLayout headDetailTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (headDetailTitleContainer == null) {
                break missingId;
            }

            id = R.id.head_detail_title_layout;
            // The declared custom type must match the class in the layout for the implicit cast at
            // this assignment to pass.
            NaviTypeTopTabLayout headDetailTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (headDetailTitleLayout == null) {
                break missingId;
            }

            id = R.id.head_product_subtitle_tv;
            TextView headProductSubtitleTv = ViewBindings.findChildViewById(rootView, id);
            if (headProductSubtitleTv == null) {
                break missingId;
            }

            id = R.id.head_pruduct_more_imag_id;
            ImageView headPruductMoreImagId = ViewBindings.findChildViewById(rootView, id);
            if (headPruductMoreImagId == null) {
                break missingId;
            }

            id = R.id.head_pruduct_more_imag_layout;
            RelativeLayout headPruductMoreImagLayout = ViewBindings.findChildViewById(rootView, id);
            if (headPruductMoreImagLayout == null) {
                break missingId;
            }

            id = R.id.head_pruduct_title_tv;
            TextView headPruductTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (headPruductTitleTv == null) {
                break missingId;
            }

            id = R.id.head_title_mall_more_layout;
            LinearLayout headTitleMallMoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (headTitleMallMoreLayout == null) {
                break missingId;
            }

            id = R.id.head_title_other_imag_layout;
            RelativeLayout headTitleOtherImagLayout = ViewBindings.findChildViewById(rootView, id);
            if (headTitleOtherImagLayout == null) {
                break missingId;
            }

            id = R.id.head_title_search_imag_layout;
            RelativeLayout headTitleSearchImagLayout = ViewBindings.findChildViewById(rootView, id);
            if (headTitleSearchImagLayout == null) {
                break missingId;
            }

            id = R.id.id_common_webview;
            // The same implicit cast applies here: a plain WebView or other class under
            // id_common_webview fails with ClassCastException, not with the missing-view message.
            AdvancedWebView idCommonWebview = ViewBindings.findChildViewById(rootView, id);
            if (idCommonWebview == null) {
                break missingId;
            }

            id = R.id.iv_custom_header_bg;
            ImageView ivCustomHeaderBg = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomHeaderBg == null) {
                break missingId;
            }

            id = R.id.iv_head_more_option;
            ImageView ivHeadMoreOption = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadMoreOption == null) {
                break missingId;
            }

            id = R.id.iv_head_share_option;
            ImageView ivHeadShareOption = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadShareOption == null) {
                break missingId;
            }

            id = R.id.line;
            // The result is typed as View, so only absence, never the view's class, can fail this
            // step.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_head_right_share_more_area;
            LinearLayout llHeadRightShareMoreArea = ViewBindings.findChildViewById(rootView, id);
            if (llHeadRightShareMoreArea == null) {
                break missingId;
            }

            id = R.id.rl_head_more_option;
            RelativeLayout rlHeadMoreOption = ViewBindings.findChildViewById(rootView, id);
            if (rlHeadMoreOption == null) {
                break missingId;
            }

            id = R.id.rl_head_share_option;
            RelativeLayout rlHeadShareOption = ViewBindings.findChildViewById(rootView, id);
            if (rlHeadShareOption == null) {
                break missingId;
            }

            // Last of the 33 lookups; once it passes, every local used by the constructor call
            // below is non-null.
            id = R.id.tv_detail_message_count;
            TextView tvDetailMessageCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailMessageCount == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as flRoot, so both fields refer
            // to the same FrameLayout.
            return new CommonSingleWebviewBinding((FrameLayout) rootView, flRoot, headCommonBackImagId,
                    headCommonBackImagLayout, headCommonLayout, headDetailBackImg, headDetailBackImgBg,
                    headDetailBackLayout, headDetailContextLayout, headDetailLayout, headDetailMoreImg,
                    headDetailMoreImgBg, headDetailMoreLayout, headDetailShareImg, headDetailShareImgBg,
                    headDetailShareLayout, headDetailShareTips, headDetailTitleContainer, headDetailTitleLayout,
                    headProductSubtitleTv, headPruductMoreImagId, headPruductMoreImagLayout, headPruductTitleTv,
                    headTitleMallMoreLayout, headTitleOtherImagLayout, headTitleSearchImagLayout, idCommonWebview,
                    ivCustomHeaderBg, ivHeadMoreOption, ivHeadShareOption, line, llHeadRightShareMoreArea,
                    rlHeadMoreOption, rlHeadShareOption, tvDetailMessageCount);
        }
        // Here id holds the value assigned just before the failed lookup; getResourceName turns it
        // into the full resource name, in package:type/entry form, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException rather than returning null, so callers never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
