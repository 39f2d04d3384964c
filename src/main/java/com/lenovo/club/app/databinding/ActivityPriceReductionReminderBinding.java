/*
 * Binds the activity_price_reduction_reminder layout, a ConstraintLayout root, to seventeen typed
 * child views held in final fields. Both inflate overloads produce a root and pass it to bind,
 * which checks each child in a fixed order and is the only caller of the private constructor. A
 * binding therefore either has all seventeen references set or is never created: the first missing
 * id ends bind with a NullPointerException that names it.
 */
package com.lenovo.club.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.TitleBar;

public final class ActivityPriceReductionReminderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSure;

    @NonNull
    public final EditText etEmpty;

    @NonNull
    public final EditText etPhoneNumber;

    @NonNull
    public final EditText etPrice;

    @NonNull
    public final ImageView ivOpenMessageNotice;

    @NonNull
    public final ImageView ivWipeNumber;

    @NonNull
    public final LinearLayout llTopTipLayout;

    @NonNull
    public final TitleBar tbTitleBar;

    @NonNull
    public final TextView tvInputCorrectNumber;

    @NonNull
    public final TextView tvNoticeTip;

    @NonNull
    public final TextView tvOpenMessageNotice;

    @NonNull
    public final TextView tvPricePrefix;

    @NonNull
    public final TextView tvPriceTip;

    @NonNull
    public final TextView tvReduceTipInfo;

    @NonNull
    public final TextView tvTip1;

    @NonNull
    public final View vDivider;

    @NonNull
    public final View vDivider2;

    /**
     * Takes every view already resolved by bind; being private, it cannot be reached with
     * unchecked or null references.
     */
    private ActivityPriceReductionReminderBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnSure, @NonNull EditText etEmpty, @NonNull EditText etPhoneNumber,
            @NonNull EditText etPrice, @NonNull ImageView ivOpenMessageNotice,
            @NonNull ImageView ivWipeNumber, @NonNull LinearLayout llTopTipLayout,
            @NonNull TitleBar tbTitleBar, @NonNull TextView tvInputCorrectNumber,
            @NonNull TextView tvNoticeTip, @NonNull TextView tvOpenMessageNotice,
            @NonNull TextView tvPricePrefix, @NonNull TextView tvPriceTip,
            @NonNull TextView tvReduceTipInfo, @NonNull TextView tvTip1, @NonNull View vDivider,
            @NonNull View vDivider2) {
        this.rootView = rootView;
        this.btnSure = btnSure;
        this.etEmpty = etEmpty;
        this.etPhoneNumber = etPhoneNumber;
        this.etPrice = etPrice;
        this.ivOpenMessageNotice = ivOpenMessageNotice;
        this.ivWipeNumber = ivWipeNumber;
        this.llTopTipLayout = llTopTipLayout;
        this.tbTitleBar = tbTitleBar;
        this.tvInputCorrectNumber = tvInputCorrectNumber;
        this.tvNoticeTip = tvNoticeTip;
        this.tvOpenMessageNotice = tvOpenMessageNotice;
        this.tvPricePrefix = tvPricePrefix;
        this.tvPriceTip = tvPriceTip;
        this.tvReduceTipInfo = tvReduceTipInfo;
        this.tvTip1 = tvTip1;
        this.vDivider = vDivider;
        this.vDivider2 = vDivider2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPriceReductionReminderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays detached, so the
        // caller must put getRoot() into a window or view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPriceReductionReminderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout's own ConstraintLayout instead
        // of the parent, which is what bind needs to cast. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_price_reduction_reminder, parent, false);
        if (attachToParent) {
            // parent is marked nullable, but this call needs it non-null whenever attachToParent
            // is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPriceReductionReminderBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so the error can name the missing one.
        int id;
        missingId: {
            // Lookups run top to bottom and stop at the first null, and id is set just before each
            // one, so it always holds the id that failed. Example: if the layout lacks
            // et_phone_number, btn_sure and et_empty are found, id becomes R.id.et_phone_number
            // and the lookup returns null. break then skips the return, the message names
            // et_phone_number, and the remaining fourteen views are never searched.
            id = R.id.btn_sure;
            Button btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.et_empty;
            EditText etEmpty = ViewBindings.findChildViewById(rootView, id);
            if (etEmpty == null) {
                break missingId;
            }

            id = R.id.et_phone_number;
            EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNumber == null) {
                break missingId;
            }

            id = R.id.et_price;
            // Each lookup result is cast to the declared type on assignment, so a view with the
            // right id but a different class fails with ClassCastException rather than the
            // missing-view error.
            EditText etPrice = ViewBindings.findChildViewById(rootView, id);
            if (etPrice == null) {
                break missingId;
            }

            id = R.id.iv_open_message_notice;
            ImageView ivOpenMessageNotice = ViewBindings.findChildViewById(rootView, id);
            if (ivOpenMessageNotice == null) {
                break missingId;
            }

            id = R.id.iv_wipe_number;
            ImageView ivWipeNumber = ViewBindings.findChildViewById(rootView, id);
            if (ivWipeNumber == null) {
                break missingId;
            }

            id = R.id.ll_top_tip_layout;
            LinearLayout llTopTipLayout = ViewBindings.findChildViewById(rootView, id);
            if (llTopTipLayout == null) {
                break missingId;
            }

            id = R.id.tb_titleBar;
            TitleBar tbTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (tbTitleBar == null) {
                break missingId;
            }

            id = R.id.tv_input_correct_number;
            TextView tvInputCorrectNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvInputCorrectNumber == null) {
                break missingId;
            }

            id = R.id.tv_notice_tip;
            TextView tvNoticeTip = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeTip == null) {
                break missingId;
            }

            id = R.id.tv_open_message_notice;
            TextView tvOpenMessageNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenMessageNotice == null) {
                break missingId;
            }

            id = R.id.tv_price_prefix;
            TextView tvPricePrefix = ViewBindings.findChildViewById(rootView, id);
            if (tvPricePrefix == null) {
                break missingId;
            }

            id = R.id.tv_price_tip;
            TextView tvPriceTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceTip == null) {
                break missingId;
            }

            id = R.id.tv_reduce_tip_info;
            TextView tvReduceTipInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvReduceTipInfo == null) {
                break missingId;
            }

            id = R.id.tv_tip1;
            TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTip1 == null) {
                break missingId;
            }

            id = R.id.v_divider;
            // vDivider and vDivider2 are typed as plain View, so any view class with these ids
            // passes the lookup; only their presence is checked.
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            id = R.id.v_divider2;
            View vDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (vDivider2 == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned non-null. The root is cast to
            // ConstraintLayout only here, after the children are resolved.
            return new ActivityPriceReductionReminderBinding((ConstraintLayout) rootView, btnSure,
                    etEmpty, etPhoneNumber, etPrice, ivOpenMessageNotice, ivWipeNumber,
                    llTopTipLayout, tbTitleBar, tvInputCorrectNumber, tvNoticeTip,
                    tvOpenMessageNotice, tvPricePrefix, tvPriceTip, tvReduceTipInfo, tvTip1,
                    vDivider, vDivider2);
        }
        // Reached only by break. getResourceName turns the numeric id into its resource name for
        // the message, and the exception is thrown instead of returning a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
