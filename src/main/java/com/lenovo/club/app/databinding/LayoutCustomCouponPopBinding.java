/*
 * Binds the views of the layout_custom_coupon_pop layout to typed fields. inflate builds the view
 * tree from that layout, optionally attaches it to a parent, and passes it to bind. bind looks up
 * each required child by ID and either returns a fully populated binding or throws. Because the
 * constructor is private, bind is the only place an instance is created, and the ConstraintLayout
 * root is reached through getRoot.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class LayoutCustomCouponPopBinding implements ViewBinding {
    /**
     * Every view field is final and assigned once in the constructor. None of them can be null,
     * because bind refuses to build the binding while any lookup comes back null.
     */
    public final ImageView btnClose;
    public final RelativeLayout layoutCountdown;
    public final LinearLayout layoutCouponContainer;
    /**
     * Kept private and exposed through getRoot. bind casts the passed view itself to
     * ConstraintLayout, so a root of another type fails with ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final TextView tvCountdownColon1;
    public final TextView tvCountdownColon2;
    public final TextView tvCountdownHour;
    public final TextView tvCountdownMinute;
    public final TextView tvCountdownSecond;
    public final TextView tvCouponAmount;
    public final TextView tvCouponDesc;
    public final TextView tvCouponValidity;

    /**
     * Arguments arrive in the order bind resolved them and are stored unchanged. The eight
     * TextViews map in sequence onto the two colons, hour, minute, second, amount, description and
     * validity fields.
     */
    private LayoutCustomCouponPopBinding(ConstraintLayout constraintLayout, ImageView imageView, RelativeLayout relativeLayout, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8) {
        this.rootView = constraintLayout;
        this.btnClose = imageView;
        this.layoutCountdown = relativeLayout;
        this.layoutCouponContainer = linearLayout;
        this.tvCountdownColon1 = textView;
        this.tvCountdownColon2 = textView2;
        this.tvCountdownHour = textView3;
        this.tvCountdownMinute = textView4;
        this.tvCountdownSecond = textView5;
        this.tvCouponAmount = textView6;
        this.tvCouponDesc = textView7;
        this.tvCouponValidity = textView8;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutCustomCouponPopBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching, so the caller must add getRoot to a hierarchy
        // itself.
        return inflate(layoutInflater, null, false);
    }

    public static LayoutCustomCouponPopBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent; attaching is done separately below. When z is true, viewGroup must be
        // non-null or addView throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.layout_custom_coupon_pop, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after the optional addView. A missing child is therefore reported only after
        // the tree has already been added to the parent.
        return bind(inflate);
    }

    public static LayoutCustomCouponPopBinding bind(View view) {
        // i always holds the ID of the lookup in progress, because each step overwrites it before
        // searching. When a lookup returns null, the nested ifs fall through with i naming exactly
        // that view.
        int i = R.id.btn_close;
        // findChildViewById searches below the given view. A view found under the ID but of
        // another class fails the cast with ClassCastException instead of reaching the null check.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_close);
        if (imageView != null) {
            i = R.id.layout_countdown;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.layout_countdown);
            if (relativeLayout != null) {
                i = R.id.layout_coupon_container;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_coupon_container);
                if (linearLayout != null) {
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
                                        i = R.id.tv_coupon_amount;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_coupon_amount);
                                        if (textView6 != null) {
                                            i = R.id.tv_coupon_desc;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_coupon_desc);
                                            if (textView7 != null) {
                                                i = R.id.tv_coupon_validity;
                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_coupon_validity);
                                                if (textView8 != null) {
                                                    // Reached only when all eleven child lookups
                                                    // succeeded.
                                                    return new LayoutCustomCouponPopBinding((ConstraintLayout) view, imageView, relativeLayout, linearLayout, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if btn_close, layout_countdown and layout_coupon_container are found but
        // tv_countdown_colon_1 is absent, i still equals R.id.tv_countdown_colon_1.
        // getResourceName then turns it into the full package:id/tv_countdown_colon_1 form
        // appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
