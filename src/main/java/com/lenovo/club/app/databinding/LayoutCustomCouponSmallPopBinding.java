/*
 * Binds the views of the layout_custom_coupon_small_pop layout to typed fields, with a
 * LinearLayout root. inflate creates the tree from that layout and may add it to a parent before
 * handing it to bind. bind resolves nine required children by ID and either returns a complete
 * binding or throws naming the first missing one.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutCustomCouponSmallPopBinding implements ViewBinding {
    /**
     * All fields are final and set only by the private constructor. bind guarantees none is null.
     */
    public final ImageView btnClose;
    public final CardView cardview;
    /**
     * Here layoutCountdown is a LinearLayout; the layout file must declare that ID with a
     * compatible class, or the cast in bind fails.
     */
    public final LinearLayout layoutCountdown;
    public final LinearLayout layoutCouponContainer;
    /**
     * Cast from the view passed to bind, so the layout's root element must be a LinearLayout.
     */
    private final LinearLayout rootView;
    public final TextView tvCountdownColon1;
    public final TextView tvCountdownColon2;
    public final TextView tvCountdownHour;
    public final TextView tvCountdownMinute;
    public final TextView tvCountdownSecond;

    /**
     * Parameters follow bind's lookup order. linearLayout is the root, linearLayout2 the countdown
     * row and linearLayout3 the coupon container.
     */
    private LayoutCustomCouponSmallPopBinding(LinearLayout linearLayout, ImageView imageView, CardView cardView, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = linearLayout;
        this.btnClose = imageView;
        this.cardview = cardView;
        this.layoutCountdown = linearLayout2;
        this.layoutCouponContainer = linearLayout3;
        this.tvCountdownColon1 = textView;
        this.tvCountdownColon2 = textView2;
        this.tvCountdownHour = textView3;
        this.tvCountdownMinute = textView4;
        this.tvCountdownSecond = textView5;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutCustomCouponSmallPopBinding inflate(LayoutInflater layoutInflater) {
        // Shortcut with a null parent and attach set to false. Nothing is added to any hierarchy.
        return inflate(layoutInflater, null, false);
    }

    public static LayoutCustomCouponSmallPopBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The inflater never attaches by itself, so the returned view is always the layout root.
        // Attaching happens only through the explicit addView, which needs a non-null viewGroup
        // when z is true.
        View inflate = layoutInflater.inflate(R.layout.layout_custom_coupon_small_pop, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutCustomCouponSmallPopBinding bind(View view) {
        // i tracks the ID currently being searched. Each assignment precedes its lookup, so the
        // error message below names the first view that could not be found.
        int i = R.id.btn_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_close);
        if (imageView != null) {
            i = R.id.cardview;
            // A view under this ID that is not a CardView throws ClassCastException here rather
            // than producing the missing-view error.
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cardview);
            if (cardView != null) {
                i = R.id.layout_countdown;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_countdown);
                if (linearLayout != null) {
                    i = R.id.layout_coupon_container;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_coupon_container);
                    if (linearLayout2 != null) {
                        i = R.id.tv_countdown_colon_1;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_countdown_colon_1);
                        if (textView != null) {
                            i = R.id.tv_countdown_colon_2;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_countdown_colon_2);
                            if (textView2 != null) {
                                i = R.id.tv_countdown_hour;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_countdown_hour);
                                if (textView3 != null) {
                                    i = R.id.tv_countdown_minute;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_countdown_minute);
                                    if (textView4 != null) {
                                        i = R.id.tv_countdown_second;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_countdown_second);
                                        if (textView5 != null) {
                                            // Only reachable when btn_close through
                                            // tv_countdown_second were all found.
                                            return new LayoutCustomCouponSmallPopBinding((LinearLayout) view, imageView, cardView, linearLayout, linearLayout2, textView, textView2, textView3, textView4, textView5);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every lookup succeeds except tv_countdown_hour, i holds
        // R.id.tv_countdown_hour and the message ends with that ID's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
