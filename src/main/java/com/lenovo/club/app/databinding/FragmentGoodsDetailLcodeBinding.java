/*
 * Gives typed access to the eight required child views of the fragment_goods_detail_lcode layout,
 * with a LinearLayout as the root. The two inflate overloads create the view hierarchy and
 * delegate to bind. bind resolves each view by id in a fixed sequence and constructs the object
 * only when all eight exist. If any is absent, it throws a NullPointerException carrying that id's
 * resource name. After construction the fields never change, and getRoot returns the same root
 * that was bound.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class FragmentGoodsDetailLcodeBinding implements ViewBinding {
    /**
     * The root itself is not found by id. bind receives it and casts it, so it is the only view
     * here not subject to the missing-id check.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public view field is final and non-null once bind returns, so callers can use them
     * without null checks.
     */
    @NonNull
    public final EditText editCaptcha;

    @NonNull
    public final EditText editLCode;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivCaptcha;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final TextView tvCheck;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that a binding cannot exist with a view that failed lookup. bind is the only
     * caller.
     */
    private FragmentGoodsDetailLcodeBinding(@NonNull LinearLayout rootView,
                                            @NonNull EditText editCaptcha, @NonNull EditText editLCode,
                                            @NonNull ImageView ivBack, @NonNull ImageView ivCaptcha,
                                            @NonNull LinearLayout llTitle, @NonNull TextView tvCheck,
                                            @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.editCaptcha = editCaptcha;
        this.editLCode = editLCode;
        this.ivBack = ivBack;
        this.ivCaptcha = ivCaptcha;
        this.llTitle = llTitle;
        this.tvCheck = tvCheck;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGoodsDetailLcodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent or attachment. The result's root has no parent
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGoodsDetailLcodeBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the view is added below only on request. A true
        // attachToParent with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_goods_detail_lcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGoodsDetailLcodeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported in the exception below.
        int id;
        // Ids are checked in the order edit_captcha, edit_l_code, iv_back, iv_captcha, ll_title,
        // tv_check, tv_desc, tv_title. If iv_back and tv_desc are both absent, only iv_back is
        // reported, since the first break ends the block.
        missingId: {
            id = R.id.edit_captcha;
            EditText editCaptcha = ViewBindings.findChildViewById(rootView, id);
            if (editCaptcha == null) {
                break missingId;
            }

            id = R.id.edit_l_code;
            EditText editLCode = ViewBindings.findChildViewById(rootView, id);
            if (editLCode == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_captcha;
            ImageView ivCaptcha = ViewBindings.findChildViewById(rootView, id);
            if (ivCaptcha == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.tv_check;
            TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. The cast requires the layout's top
            // element to be a LinearLayout, or a ClassCastException follows.
            return new FragmentGoodsDetailLcodeBinding((LinearLayout) rootView, editCaptcha, editLCode,
                    ivBack, ivCaptcha, llTitle, tvCheck, tvDesc, tvTitle);
        }
        // id holds the resource id of the lookup that failed. Its full resource name is appended
        // to the fixed message prefix before the exception is thrown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
