/*
 * Connects the views of the fragment_payment_complete layout to thirty-five typed final fields
 * plus a private root. Both inflate methods turn the layout resource into a view tree, optionally
 * add it to a parent, and hand it to bind. bind looks up each child ID in a fixed order and casts
 * every result to its expected class. An instance exists only if all lookups succeed; the first
 * failed lookup stops the search with a NullPointerException naming that ID. App-defined view
 * classes among the fields are handled exactly like platform widgets.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.order.PaymentLotteryView;
import com.lenovo.club.app.page.mall.order.list.NewRecommendView;
import com.lenovo.club.app.page.mall.settlement.MyScrollView;
import com.lenovo.club.app.widget.indicator.banner.BannerView;

/**
 * There are no setters and every field is final and set only in the private constructor. Instances
 * therefore come only from bind, and an instance cannot be pointed at a different view tree later.
 */
public final class FragmentPaymentCompleteBinding implements ViewBinding {
    /**
     * Fields are declared in alphabetical order, which is also the order the constructor assigns
     * them and the order bind looks up their IDs.
     */
    public final LinearLayout awardListContainer;
    public final BannerView bannerView;
    public final ImageView imgOrderNoticeClose;
    public final ImageView lotteryOnekeyView;
    public final TextView lotteryRule;
    /**
     * Its type is an app-defined class, like bannerView, paymentCompleteScrollLayout and
     * recommendRv. A layout change that swaps the element at that ID must also change the field
     * type, the constructor parameter and the cast in bind.
     */
    public final PaymentLotteryView lotteryView;
    public final RelativeLayout lotteryViewLayout;
    public final RelativeLayout lotteryViewPrize;
    public final ImageView lotteryViewPrizeBigImg;
    public final TextView lotteryViewPrizeButton;
    public final TextView lotteryViewPrizeGuide;
    public final ImageView lotteryViewPrizeSmallImg;
    public final LinearLayout lotteryViewPrizeSmallImgLayout;
    public final TextView lotteryViewPrizeTitle;
    public final TextView lotteryViewPrizeTpcoupon;
    public final TextView lotteryViewTitle;
    public final TextView orderTotalAmount;
    public final ImageView paymentCompleteBgView;
    public final TextView paymentCompleteGoOrder;
    public final TextView paymentCompleteGoShop;
    public final LinearLayout paymentCompleteGoWx;
    public final TextView paymentCompleteOldRecycle;
    public final TextView paymentCompleteOrderDesc;
    public final LinearLayout paymentCompleteOrderInfoLayout;
    public final RelativeLayout paymentCompleteOrderLayout;
    public final MyScrollView paymentCompleteScrollLayout;
    public final ImageView paymentCompleteTitleBgView;
    public final ImageView paymentCompleteTitleClose;
    public final RelativeLayout paymentCompleteTitleLayout;
    public final TextView paymentCompleteTitleTv;
    public final NewRecommendView recommendRv;
    public final RelativeLayout rlOrderNotice;
    /**
     * Not looked up by ID: it is the view handed to bind, cast to RelativeLayout, and callers
     * reach it only through getRoot.
     */
    private final RelativeLayout rootView;
    public final TextView tvOrderNoticeBut;
    public final TextView tvOrderNoticeTitle;
    /**
     * Declared as plain View, so bind stores whatever class sits at view_notice without any cast.
     */
    public final View viewNotice;

    /**
     * Parameter names are numbered per type, and the root takes the first RelativeLayout name.
     * bind's relativeLayout through relativeLayout5 therefore arrive here as relativeLayout2
     * through relativeLayout6. For example, bind's relativeLayout5 (rl_order_notice) becomes
     * relativeLayout6 and ends up in rlOrderNotice. LinearLayout names match one to one, since the
     * root is not a LinearLayout.
     */
    private FragmentPaymentCompleteBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, BannerView bannerView, ImageView imageView, ImageView imageView2, TextView textView, PaymentLotteryView paymentLotteryView, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, ImageView imageView3, TextView textView2, TextView textView3, ImageView imageView4, LinearLayout linearLayout2, TextView textView4, TextView textView5, TextView textView6, TextView textView7, ImageView imageView5, TextView textView8, TextView textView9, LinearLayout linearLayout3, TextView textView10, TextView textView11, LinearLayout linearLayout4, RelativeLayout relativeLayout4, MyScrollView myScrollView, ImageView imageView6, ImageView imageView7, RelativeLayout relativeLayout5, TextView textView12, NewRecommendView newRecommendView, RelativeLayout relativeLayout6, TextView textView13, TextView textView14, View view) {
        this.rootView = relativeLayout;
        this.awardListContainer = linearLayout;
        this.bannerView = bannerView;
        this.imgOrderNoticeClose = imageView;
        this.lotteryOnekeyView = imageView2;
        this.lotteryRule = textView;
        this.lotteryView = paymentLotteryView;
        this.lotteryViewLayout = relativeLayout2;
        this.lotteryViewPrize = relativeLayout3;
        this.lotteryViewPrizeBigImg = imageView3;
        this.lotteryViewPrizeButton = textView2;
        this.lotteryViewPrizeGuide = textView3;
        this.lotteryViewPrizeSmallImg = imageView4;
        this.lotteryViewPrizeSmallImgLayout = linearLayout2;
        this.lotteryViewPrizeTitle = textView4;
        this.lotteryViewPrizeTpcoupon = textView5;
        this.lotteryViewTitle = textView6;
        this.orderTotalAmount = textView7;
        this.paymentCompleteBgView = imageView5;
        this.paymentCompleteGoOrder = textView8;
        this.paymentCompleteGoShop = textView9;
        this.paymentCompleteGoWx = linearLayout3;
        this.paymentCompleteOldRecycle = textView10;
        this.paymentCompleteOrderDesc = textView11;
        this.paymentCompleteOrderInfoLayout = linearLayout4;
        this.paymentCompleteOrderLayout = relativeLayout4;
        this.paymentCompleteScrollLayout = myScrollView;
        this.paymentCompleteTitleBgView = imageView6;
        this.paymentCompleteTitleClose = imageView7;
        this.paymentCompleteTitleLayout = relativeLayout5;
        this.paymentCompleteTitleTv = textView12;
        this.recommendRv = newRecommendView;
        this.rlOrderNotice = relativeLayout6;
        this.tvOrderNoticeBut = textView13;
        this.tvOrderNoticeTitle = textView14;
        this.viewNotice = view;
    }

    /**
     * Narrows the interface's View return type to RelativeLayout, so callers can use
     * RelativeLayout methods without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and attaches nothing, so the caller must place getRoot() into a
     * hierarchy itself.
     */
    public static FragmentPaymentCompleteBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * A true z with a null viewGroup fails at addView. With z false, viewGroup may be null and
     * only guides how the inflater builds the root.
     */
    public static FragmentPaymentCompleteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false even when z is true, because with true the inflater returns
        // viewGroup. bind would then search the parent and try to cast it, instead of using this
        // layout's root.
        View inflate = layoutInflater.inflate(R.layout.fragment_payment_complete, viewGroup, false);
        // The tree is added before bind runs, so when a required child is missing the exception is
        // thrown after viewGroup already holds the inflated views.
        if (z) {
            viewGroup.addView(inflate);
        }
        // Both inflate overloads end here, and anything bind throws reaches the caller unchanged.
        return bind(inflate);
    }

    /**
     * Precondition: view is a RelativeLayout root containing all thirty-five IDs. The root is cast
     * last, so a root of the wrong class fails with ClassCastException only after every child was
     * found.
     */
    public static FragmentPaymentCompleteBinding bind(View view) {
        // i is updated right before each lookup, so at any failure it holds exactly the ID whose
        // lookup returned null. It is read only by the throw at the end.
        int i = R.id.award_list_container;
        // findChildViewById signals a miss with null, which the check right after each lookup
        // tests before anything deeper runs.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.award_list_container);
        if (linearLayout != null) {
            i = R.id.banner_view;
            // Reaching this lookup means award_list_container was found. Each level of nesting
            // below adds one more confirmed ID, so depth in this chain equals the number of views
            // found so far.
            BannerView bannerView = (BannerView) ViewBindings.findChildViewById(view, R.id.banner_view);
            if (bannerView != null) {
                i = R.id.img_order_notice_close;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_order_notice_close);
                if (imageView != null) {
                    i = R.id.lottery_onekey_view;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.lottery_onekey_view);
                    if (imageView2 != null) {
                        i = R.id.lottery_rule;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.lottery_rule);
                        if (textView != null) {
                            i = R.id.lottery_view;
                            // The cast is checked at run time. A layout with another class at
                            // lottery_view throws ClassCastException on this line and never
                            // reaches the missing-ID message.
                            PaymentLotteryView paymentLotteryView = (PaymentLotteryView) ViewBindings.findChildViewById(view, R.id.lottery_view);
                            if (paymentLotteryView != null) {
                                i = R.id.lottery_view_layout;
                                // Local RelativeLayout names are numbered in lookup order:
                                // relativeLayout for lottery_view_layout, relativeLayout2 for
                                // lottery_view_prize, and so on. This numbering is shifted by one
                                // from the constructor's.
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.lottery_view_layout);
                                if (relativeLayout != null) {
                                    i = R.id.lottery_view_prize;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.lottery_view_prize);
                                    if (relativeLayout2 != null) {
                                        i = R.id.lottery_view_prize_big_img;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.lottery_view_prize_big_img);
                                        if (imageView3 != null) {
                                            i = R.id.lottery_view_prize_button;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.lottery_view_prize_button);
                                            if (textView2 != null) {
                                                i = R.id.lottery_view_prize_guide;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.lottery_view_prize_guide);
                                                if (textView3 != null) {
                                                    i = R.id.lottery_view_prize_small_img;
                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.lottery_view_prize_small_img);
                                                    if (imageView4 != null) {
                                                        i = R.id.lottery_view_prize_small_img_layout;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lottery_view_prize_small_img_layout);
                                                        if (linearLayout2 != null) {
                                                            i = R.id.lottery_view_prize_title;
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.lottery_view_prize_title);
                                                            if (textView4 != null) {
                                                                i = R.id.lottery_view_prize_tpcoupon;
                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.lottery_view_prize_tpcoupon);
                                                                if (textView5 != null) {
                                                                    i = R.id.lottery_view_title;
                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.lottery_view_title);
                                                                    if (textView6 != null) {
                                                                        i = R.id.order_total_amount;
                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.order_total_amount);
                                                                        if (textView7 != null) {
                                                                            i = R.id.payment_complete_bg_view;
                                                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.payment_complete_bg_view);
                                                                            if (imageView5 != null) {
                                                                                i = R.id.payment_complete_go_order;
                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.payment_complete_go_order);
                                                                                if (textView8 != null) {
                                                                                    i = R.id.payment_complete_go_shop;
                                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.payment_complete_go_shop);
                                                                                    if (textView9 != null) {
                                                                                        i = R.id.payment_complete_go_wx;
                                                                                        // payment_complete_go_wx is cast to LinearLayout,
                                                                                        // not TextView like go_order and go_shop. Its field,
                                                                                        // constructor parameter and cast must change
                                                                                        // together if the element type changes.
                                                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.payment_complete_go_wx);
                                                                                        if (linearLayout3 != null) {
                                                                                            i = R.id.payment_complete_old_recycle;
                                                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.payment_complete_old_recycle);
                                                                                            if (textView10 != null) {
                                                                                                i = R.id.payment_complete_order_desc;
                                                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.payment_complete_order_desc);
                                                                                                if (textView11 != null) {
                                                                                                    i = R.id.payment_complete_order_info_layout;
                                                                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.payment_complete_order_info_layout);
                                                                                                    if (linearLayout4 != null) {
                                                                                                        i = R.id.payment_complete_order_layout;
                                                                                                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.payment_complete_order_layout);
                                                                                                        if (relativeLayout3 != null) {
                                                                                                            i = R.id.payment_complete_scroll_layout;
                                                                                                            // The scroll container is treated like any other
                                                                                                            // child; bind only requires that the lookup for its
                                                                                                            // ID returns a view.
                                                                                                            MyScrollView myScrollView = (MyScrollView) ViewBindings.findChildViewById(view, R.id.payment_complete_scroll_layout);
                                                                                                            if (myScrollView != null) {
                                                                                                                i = R.id.payment_complete_title_bg_view;
                                                                                                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, R.id.payment_complete_title_bg_view);
                                                                                                                if (imageView6 != null) {
                                                                                                                    i = R.id.payment_complete_title_close;
                                                                                                                    ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, R.id.payment_complete_title_close);
                                                                                                                    if (imageView7 != null) {
                                                                                                                        i = R.id.payment_complete_title_layout;
                                                                                                                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.payment_complete_title_layout);
                                                                                                                        if (relativeLayout4 != null) {
                                                                                                                            i = R.id.payment_complete_title_tv;
                                                                                                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.payment_complete_title_tv);
                                                                                                                            if (textView12 != null) {
                                                                                                                                i = R.id.recommend_rv;
                                                                                                                                // Found by ID only; nothing is configured on it
                                                                                                                                // here, so it stays in whatever state inflation left
                                                                                                                                // it.
                                                                                                                                NewRecommendView newRecommendView = (NewRecommendView) ViewBindings.findChildViewById(view, R.id.recommend_rv);
                                                                                                                                if (newRecommendView != null) {
                                                                                                                                    i = R.id.rl_order_notice;
                                                                                                                                    RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_order_notice);
                                                                                                                                    if (relativeLayout5 != null) {
                                                                                                                                        i = R.id.tv_order_notice_but;
                                                                                                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_order_notice_but);
                                                                                                                                        if (textView13 != null) {
                                                                                                                                            i = R.id.tv_order_notice_title;
                                                                                                                                            TextView textView14 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_order_notice_title);
                                                                                                                                            if (textView14 != null) {
                                                                                                                                                i = R.id.view_notice;
                                                                                                                                                // The final lookup. Its result keeps the generic
                                                                                                                                                // View type and is the last constructor argument.
                                                                                                                                                View findChildViewById = ViewBindings.findChildViewById(view, R.id.view_notice);
                                                                                                                                                if (findChildViewById != null) {
                                                                                                                                                    // Reached only when all thirty-five lookups returned
                                                                                                                                                    // non-null. Arguments follow the constructor's
                                                                                                                                                    // parameter order, with the cast root first.
                                                                                                                                                    return new FragmentPaymentCompleteBinding((RelativeLayout) view, linearLayout, bannerView, imageView, imageView2, textView, paymentLotteryView, relativeLayout, relativeLayout2, imageView3, textView2, textView3, imageView4, linearLayout2, textView4, textView5, textView6, textView7, imageView5, textView8, textView9, linearLayout3, textView10, textView11, linearLayout4, relativeLayout3, myScrollView, imageView6, imageView7, relativeLayout4, textView12, newRecommendView, relativeLayout5, textView13, textView14, findChildViewById);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if banner_view were absent, award_list_container would be found, i would become
        // R.id.banner_view, the next check would fail, and every deeper lookup would be skipped.
        // The message would end with that ID's resource name in package:id/banner_view form. If
        // view_notice were missing too, it would go unreported, because the search stops at the
        // first gap.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
