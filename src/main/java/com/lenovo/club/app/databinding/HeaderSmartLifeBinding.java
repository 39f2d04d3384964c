/*
 * Binds the header_smart_life layout, whose RelativeLayout root must contain four views: a
 * BannerView, an HListView, a CapsuleIamgeView and a SuperTextView. Inflating through either
 * inflate overload ends in bind, which can also wrap an existing view. bind checks each id in turn
 * and returns a holder of final references, or throws naming the first id it could not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.CapsuleIamgeView;
import com.lenovo.club.app.widget.indicator.banner.BannerView;
import com.lenovo.club.app.widget.shimmerview.SuperTextView;

import it.sephiroth.android.library.widget.HListView;

public final class HeaderSmartLifeBinding implements ViewBinding {


    @NonNull

    private final RelativeLayout rootView;
    @NonNull
    public final BannerView bvSmartLife;
    /**
     * The view declared under hl_smart_life must be this class or a subclass, since the generic
     * lookup result is assigned to this type.
     */
    @NonNull
    public final HListView hlSmartLife;
    @NonNull
    public final CapsuleIamgeView ivSmartLifeHeaderBg;
    @NonNull
    public final SuperTextView tvSubTitle;

    private HeaderSmartLifeBinding(@NonNull RelativeLayout rootView, @NonNull BannerView bvSmartLife, @NonNull HListView hlSmartLife, @NonNull CapsuleIamgeView ivSmartLifeHeaderBg, @NonNull SuperTextView tvSubTitle) {
        this.rootView = rootView;
        this.bvSmartLife = bvSmartLife;
        this.hlSmartLife = hlSmartLife;
        this.ivSmartLifeHeaderBg = ivSmartLifeHeaderBg;
        this.tvSubTitle = tvSubTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderSmartLifeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderSmartLifeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes the inflater return the layout's root rather than parent. Attachment
        // happens only through the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.header_smart_life, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderSmartLifeBinding bind(@NonNull View rootView) {
        int id;
        // On any null result, the id is recorded and control leaves the block, skipping the
        // constructor. For example, a layout lacking tv_sub_title still resolves the first three
        // views, then fails on the fourth.
        missingId:                      {
            BannerView bvSmartLife = ViewBindings.findChildViewById(rootView, R.id.bv_smart_life);
            if (bvSmartLife == null) {
                id = R.id.bv_smart_life;
                break missingId;
            }
            HListView hlSmartLife = ViewBindings.findChildViewById(rootView, R.id.hl_smart_life);
            if (hlSmartLife == null) {
                id = R.id.hl_smart_life;
                break missingId;
            }
            CapsuleIamgeView ivSmartLifeHeaderBg = ViewBindings.findChildViewById(rootView, R.id.iv_smart_life_header_bg);
            if (ivSmartLifeHeaderBg == null) {
                id = R.id.iv_smart_life_header_bg;
                break missingId;
            }
            SuperTextView tvSubTitle = ViewBindings.findChildViewById(rootView, R.id.tv_sub_title);
            if (tvSubTitle == null) {
                id = R.id.tv_sub_title;
                break missingId;
            }
            // The cast requires the view passed to bind to be a RelativeLayout, or a
            // ClassCastException is thrown here.
            return new HeaderSmartLifeBinding((RelativeLayout) rootView, bvSmartLife, hlSmartLife, ivSmartLifeHeaderBg, tvSubTitle);
        }

        // The id is converted to its resource name so that the exception message identifies which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
