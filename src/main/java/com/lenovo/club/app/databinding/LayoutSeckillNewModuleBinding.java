/*
 * Binds a flash-sale module layout under a LinearLayout root to six typed views: a goods
 * RecyclerView, a title background image, two RelativeLayouts for the title and its time area, and
 * two TextViews. Callers get an instance through either inflate overload, which inflates the
 * layout and hands the root to bind, or by calling bind on an existing view. bind looks up the six
 * children in a fixed order. It constructs the binding only when every lookup returns a view;
 * otherwise it throws, naming the first missing id.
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

public final class LayoutSeckillNewModuleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each view field is public, final and set once in the constructor. bind never passes null for
     * any of them.
     */
    @NonNull
    public final RecyclerView rvGoods;

    @NonNull
    public final ImageView seckillNewTitleBg;

    @NonNull
    public final RelativeLayout seckillNewTitleLayout;

    @NonNull
    public final RelativeLayout seckillNewTitleTime;

    @NonNull
    public final TextView seckillSessionTv;

    @NonNull
    public final TextView seckillTimeTv;

    /**
     * Private, so every instance comes from bind with six views it has already checked.
     */
    private LayoutSeckillNewModuleBinding(@NonNull LinearLayout rootView,
                                          @NonNull RecyclerView rvGoods,
                                          @NonNull ImageView seckillNewTitleBg,
                                          @NonNull RelativeLayout seckillNewTitleLayout,
                                          @NonNull RelativeLayout seckillNewTitleTime,
                                          @NonNull TextView seckillSessionTv,
                                          @NonNull TextView seckillTimeTv) {
        this.rootView = rootView;
        this.rvGoods = rvGoods;
        this.seckillNewTitleBg = seckillNewTitleBg;
        this.seckillNewTitleLayout = seckillNewTitleLayout;
        this.seckillNewTitleTime = seckillNewTitleTime;
        this.seckillSessionTv = seckillSessionTv;
        this.seckillTimeTv = seckillTimeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind cast and stored. A caller that inflated without
        // attaching must add it to a parent.
        return rootView;
    }

    @NonNull
    public static LayoutSeckillNewModuleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root ends up detached and without
        // parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSeckillNewModuleBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the module's root view rather than parent,
        // which is the view bind must search and cast.
        View root = inflater.inflate(R.layout.layout_seckill_new_module, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent makes this call throw a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSeckillNewModuleBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which names the view in the exception.
        int id;
        missingId:
        {
            // rv_goods is checked first. If it and seckill_session_tv are both absent, the message
            // names rv_goods.
            id = R.id.rv_goods;
            RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
            if (rvGoods == null) {
                break missingId;
            }

            id = R.id.seckill_new_title_bg;
            ImageView seckillNewTitleBg = ViewBindings.findChildViewById(rootView, id);
            if (seckillNewTitleBg == null) {
                break missingId;
            }

            id = R.id.seckill_new_title_layout;
            RelativeLayout seckillNewTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (seckillNewTitleLayout == null) {
                break missingId;
            }

            // seckill_new_title_layout and seckill_new_title_time are both RelativeLayout but have
            // separate ids, so each field receives its own view.
            id = R.id.seckill_new_title_time;
            RelativeLayout seckillNewTitleTime = ViewBindings.findChildViewById(rootView, id);
            if (seckillNewTitleTime == null) {
                break missingId;
            }

            id = R.id.seckill_session_tv;
            TextView seckillSessionTv = ViewBindings.findChildViewById(rootView, id);
            if (seckillSessionTv == null) {
                break missingId;
            }

            id = R.id.seckill_time_tv;
            TextView seckillTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (seckillTimeTv == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws a ClassCastException here, after all six
            // lookups have passed.
            return new LayoutSeckillNewModuleBinding((LinearLayout) rootView, rvGoods,
                    seckillNewTitleBg, seckillNewTitleLayout, seckillNewTitleTime,
                    seckillSessionTv, seckillTimeTv);
        }
        // Reached only through a break. getResourceName converts id into a readable resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
