/*
 * Connects the views of the fragment_order_chargeback layout to typed final fields. Both inflate
 * methods end in bind, and a caller may also pass an already inflated root to bind directly. bind
 * looks up thirteen child IDs in a fixed order and builds the object only when every lookup
 * succeeds; otherwise it throws, naming the first ID it could not find.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.rockerhieu.emojicon.widget.EmojiconEditText;

/**
 * Every field is final and assigned once in the private constructor, so the only way to get an
 * instance is through bind.
 */
public final class FragmentOrderChargebackBinding implements ViewBinding {
    public final CheckBox cbFallbackShopcart;
    public final EmojiconEditText etContent;
    public final FrameLayout flInputArea;
    public final LinearLayout llCategoryContainer;
    public final OrderRefundTitleBinding orderRefundTitle;
    /**
     * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
     * plain View.
     */
    private final LinearLayout rootView;
    public final TextView tvCommit;
    public final TextView tvFallbackShopcart;
    public final TextView tvInputLength;
    public final TextView tvRefundContext;
    public final TextView tvRefundReasonTitle;
    public final TextView tvRefundTitle;
    public final View vRefundContextArea;
    public final View vTopLine;

    /**
     * Parameters are in the same order as the lookups in bind, with the root first. Because the
     * root takes the name linearLayout, bind's linearLayout (ll_category_container) arrives here
     * as linearLayout2.
     */
    private FragmentOrderChargebackBinding(LinearLayout linearLayout, CheckBox checkBox, EmojiconEditText emojiconEditText, FrameLayout frameLayout, LinearLayout linearLayout2, OrderRefundTitleBinding orderRefundTitleBinding, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, View view, View view2) {
        this.rootView = linearLayout;
        this.cbFallbackShopcart = checkBox;
        this.etContent = emojiconEditText;
        this.flInputArea = frameLayout;
        this.llCategoryContainer = linearLayout2;
        this.orderRefundTitle = orderRefundTitleBinding;
        this.tvCommit = textView;
        this.tvFallbackShopcart = textView2;
        this.tvInputLength = textView3;
        this.tvRefundContext = textView4;
        this.tvRefundReasonTitle = textView5;
        this.tvRefundTitle = textView6;
        this.vRefundContextArea = view;
        this.vTopLine = view2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentOrderChargebackBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null because addView is called on it. When z is false,
     * viewGroup may be null and only serves as the parent for the inflater.
     */
    public static FragmentOrderChargebackBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, because with true the inflater would return viewGroup and
        // bind would receive the parent instead of this layout's root. Attaching is done by hand
        // below.
        View inflate = layoutInflater.inflate(R.layout.fragment_order_chargeback, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after addView, so when z is true a missing child throws with the tree already
        // added to viewGroup.
        return bind(inflate);
    }

    public static FragmentOrderChargebackBinding bind(View view) {
        // i is set to each ID just before its lookup, so when a check fails and control drops out
        // of the nested ifs, i names the view that was not found.
        int i = R.id.cb_fallback_shopcart;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb_fallback_shopcart);
        if (checkBox != null) {
            i = R.id.et_content;
            EmojiconEditText emojiconEditText = (EmojiconEditText) ViewBindings.findChildViewById(view, R.id.et_content);
            if (emojiconEditText != null) {
                i = R.id.fl_input_area;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_input_area);
                if (frameLayout != null) {
                    i = R.id.ll_category_container;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_category_container);
                    if (linearLayout != null) {
                        i = R.id.order_refund_title;
                        View childViewById = ViewBindings.findChildViewById(view, R.id.order_refund_title);
                        if (childViewById != null) {
                            // This child is an included layout: the found view is passed to
                            // OrderRefundTitleBinding.bind, and that binding, not the raw view, is
                            // stored.
                            OrderRefundTitleBinding bind = OrderRefundTitleBinding.bind(childViewById);
                            i = R.id.tv_commit;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_commit);
                            if (textView != null) {
                                i = R.id.tv_fallback_shopcart;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_fallback_shopcart);
                                if (textView2 != null) {
                                    i = R.id.tv_input_length;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_input_length);
                                    if (textView3 != null) {
                                        i = R.id.tv_refund_context;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_refund_context);
                                        if (textView4 != null) {
                                            i = R.id.tv_refund_reason_title;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_refund_reason_title);
                                            if (textView5 != null) {
                                                i = R.id.tv_refund_title;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_refund_title);
                                                if (textView6 != null) {
                                                    i = R.id.v_refund_context_area;
                                                    View findChildViewById = ViewBindings.findChildViewById(view, R.id.v_refund_context_area);
                                                    if (findChildViewById != null) {
                                                        i = R.id.v_top_line;
                                                        View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.v_top_line);
                                                        if (findChildViewById2 != null) {
                                                            // The root is cast to LinearLayout only here, after
                                                            // all thirteen children were found, so a root of
                                                            // another class fails with ClassCastException rather
                                                            // than the message below.
                                                            return new FragmentOrderChargebackBinding((LinearLayout) view, checkBox, emojiconEditText, frameLayout, linearLayout, bind, textView, textView2, textView3, textView4, textView5, textView6, findChildViewById, findChildViewById2);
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
            }
        }
        // Example: if et_content is absent, the first check passes, i becomes R.id.et_content, the
        // next check fails, and getResourceName gives its "package:id/et_content" form for the
        // message. Later lookups never run, so only the first missing ID is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
