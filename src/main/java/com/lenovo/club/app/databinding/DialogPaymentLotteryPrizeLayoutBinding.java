/*
 * Wraps the dialog_payment_lottery_prize_layout layout in typed references to its action, message
 * and name texts, its close and tips icons, two message images and the root LinearLayout. inflate
 * builds the tree and hands it to bind. bind checks seven children in a fixed order and builds the
 * instance only when all are present; otherwise it throws an exception naming the first missing
 * ID. The root view also fills the lotteryPrizeLayout field, so the two always refer to one
 * object.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;

public final class DialogPaymentLotteryPrizeLayoutBinding implements ViewBinding {

    @NonNull
    public final TextView lotteryPrizeAction;

    @NonNull
    public final ImageView lotteryPrizeClose;

    /**
     * Not found by ID like the other fields: bind passes the root itself, so changes made through
     * this field, such as visibility or padding, apply to the whole layout.
     */
    @NonNull
    public final LinearLayout lotteryPrizeLayout;

    @NonNull
    public final TextView lotteryPrizeMsg;

    @NonNull
    public final ImageView lotteryPrizeMsgImg;

    @NonNull
    public final ImageView lotteryPrizeMsgSmallImg;

    @NonNull
    public final TextView lotteryPrizeName;

    @NonNull
    public final ImageView lotteryPrizeTips;

    /**
     * Same instance as lotteryPrizeLayout; returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    private DialogPaymentLotteryPrizeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView lotteryPrizeAction, @NonNull ImageView lotteryPrizeClose, @NonNull LinearLayout lotteryPrizeLayout, @NonNull TextView lotteryPrizeMsg, @NonNull ImageView lotteryPrizeMsgImg, @NonNull ImageView lotteryPrizeMsgSmallImg, @NonNull TextView lotteryPrizeName, @NonNull ImageView lotteryPrizeTips) {
        this.rootView = rootView;
        this.lotteryPrizeAction = lotteryPrizeAction;
        this.lotteryPrizeClose = lotteryPrizeClose;
        this.lotteryPrizeLayout = lotteryPrizeLayout;
        this.lotteryPrizeMsg = lotteryPrizeMsg;
        this.lotteryPrizeMsgImg = lotteryPrizeMsgImg;
        this.lotteryPrizeMsgSmallImg = lotteryPrizeMsgSmallImg;
        this.lotteryPrizeName = lotteryPrizeName;
        this.lotteryPrizeTips = lotteryPrizeTips;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogPaymentLotteryPrizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller must place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPaymentLotteryPrizeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; the parent, if present, only shapes layout
        // params. attachToParent true with a null parent fails in addView with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_payment_lottery_prize_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPaymentLotteryPrizeLayoutBinding bind(@NonNull View rootView) {
        // Lookups run in the order action, close, msg, msg_img, msg_small_img, name, tips, and id
        // is updated before each one. If both lottery_prize_msg_img and lottery_prize_tips are
        // missing, only lottery_prize_msg_img is reported, because the nested checks stop at the
        // first null.
        int id = R.id.lottery_prize_action;
        TextView lotteryPrizeAction = (TextView) ViewBindings.findChildViewById(rootView, R.id.lottery_prize_action);
        if (lotteryPrizeAction != null) {
            id = R.id.lottery_prize_close;
            ImageView lotteryPrizeClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.lottery_prize_close);
            if (lotteryPrizeClose != null) {
                // The root is cast here, after the close icon is found but before
                // lottery_prize_msg is checked, so a root that is not a LinearLayout throws
                // ClassCastException instead of a missing-view error for any later child.
                LinearLayout linearLayout = (LinearLayout) rootView;
                id = R.id.lottery_prize_msg;
                TextView lotteryPrizeMsg = (TextView) ViewBindings.findChildViewById(rootView, R.id.lottery_prize_msg);
                if (lotteryPrizeMsg != null) {
                    id = R.id.lottery_prize_msg_img;
                    ImageView lotteryPrizeMsgImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.lottery_prize_msg_img);
                    if (lotteryPrizeMsgImg != null) {
                        id = R.id.lottery_prize_msg_small_img;
                        ImageView lotteryPrizeMsgSmallImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.lottery_prize_msg_small_img);
                        if (lotteryPrizeMsgSmallImg != null) {
                            id = R.id.lottery_prize_name;
                            TextView lotteryPrizeName = (TextView) ViewBindings.findChildViewById(rootView, R.id.lottery_prize_name);
                            if (lotteryPrizeName != null) {
                                id = R.id.lottery_prize_tips;
                                ImageView lotteryPrizeTips = (ImageView) ViewBindings.findChildViewById(rootView, R.id.lottery_prize_tips);
                                if (lotteryPrizeTips != null) {
                                    // linearLayout is passed twice, as the root and as
                                    // lotteryPrizeLayout.
                                    return new DialogPaymentLotteryPrizeLayoutBinding(linearLayout, lotteryPrizeAction, lotteryPrizeClose, linearLayout, lotteryPrizeMsg, lotteryPrizeMsgImg, lotteryPrizeMsgSmallImg, lotteryPrizeName, lotteryPrizeTips);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the name is resolved through the root's
        // Resources, and it is reported as a NullPointerException.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
