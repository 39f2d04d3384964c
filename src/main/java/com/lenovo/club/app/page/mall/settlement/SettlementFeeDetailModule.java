/*
 * A settlement-page section that lists the order's price lines. For staged pre-sale orders it adds
 * a deposit/balance block and a pay-agreement checkbox, and it renders clickable agreement terms.
 * The host must call setCallBack before refreshChildView, which does nothing while the callback is
 * null. Through saveOrderInfo the callback receives each checkbox state, the pre-sale mode and the
 * deposit checkbox itself. Through getParams it also supplies page_type, which picks the
 * tail-payment variants. Every refresh puts the first price entry into the fixed price row and
 * rebuilds one SettlementFeeDetailItem for each later entry.
 */
package com.lenovo.club.app.page.mall.settlement;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.SpanHelper;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.settlement.AgreeProtocol;
import com.lenovo.club.mall.beans.settlement.BottomPriceInfo;
import com.lenovo.club.mall.beans.settlement.NewOrderInfo;
import com.lenovo.club.mall.beans.settlement.NewSettlementOrder;
import com.lenovo.club.mall.beans.settlement.PreSellInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class SettlementFeeDetailModule extends LinearLayout implements SettlementViewInterface{

    /**
     * Values compared against the order's presell way. Only PRESELL_BY_STAGE, together with the
     * presell checkout type, shows the staged block.
     */
    public static final int PRESELL_ALL_PAY = 1;
    public static final int PRESELL_BY_STAGE = 2;

    private Context mContext;
    private LinearLayout mFeeItemsLl;
    private RelativeLayout mPreSellRl;
    private RelativeLayout mAgreePreSellPayRl;
    private RelativeLayout mDividerRl;
    private SettlementFeeDetailItem mPriceSfd;
    private View mGuideLine;
    private TextView mFirstPhaseNameTv;
    private TextView mFirstPhasePriceTv;
    private TextView mDeductionDescTv;
    private TextView mSecondPhaseNameTv;
    private TextView mSecondPhasePriceTv;
    private TextView mDeductionLimitDateTv;
    private CheckBox mAgreePayCb;
    private CheckBox mAgreeTermsCb;
    private View mRlTermsView;
    private TextView mTermsContentTv;
    private TextView mPreTips;
    private TextView mSecondAmountTips;
    private SettlementViewCallBack mCallback;

    public SettlementFeeDetailModule(Context context) {
        this(context, null, 0);
    }

    public SettlementFeeDetailModule(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SettlementFeeDetailModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        inflate(context, R.layout.layout_module_fee_detail,this);
        mFeeItemsLl = (LinearLayout) findViewById(R.id.ll_fee_items_container);
        mPreSellRl = (RelativeLayout) findViewById(R.id.rl_deposit_due_balance);
        mAgreePreSellPayRl = (RelativeLayout) findViewById(R.id.rl_agree_presell_pay);
        mPriceSfd = (SettlementFeeDetailItem) findViewById(R.id.sfd_goods_price);
        mFirstPhaseNameTv = (TextView) findViewById(R.id.tv_fee_phase1_name);
        mFirstPhasePriceTv = (TextView) findViewById(R.id.tv_fee_phase1_amount);
        mDeductionDescTv = (TextView) findViewById(R.id.tv_fee_deduction);
        mSecondPhaseNameTv = (TextView) findViewById(R.id.tv_fee_phase2_name);
        mSecondPhasePriceTv = (TextView) findViewById(R.id.tv_fee_phase2_amount);
        mDeductionLimitDateTv = (TextView) findViewById(R.id.tv_fee_deduction_date_limit);
        mGuideLine = findViewById(R.id.iv_fee_phase_guide_line);
        mDividerRl = (RelativeLayout) findViewById(R.id.rl_divider);
        mAgreePayCb = (CheckBox) findViewById(R.id.cb_agree_pay_deposit);
        mRlTermsView = findViewById(R.id.rl_terms_view);
        mAgreeTermsCb = (CheckBox) findViewById(R.id.cb_agree_terms);
        mTermsContentTv = (TextView) findViewById(R.id.tv_terms_content);
        mPreTips = (TextView) findViewById(R.id.tv_pre_tips);
        mSecondAmountTips = (TextView) findViewById(R.id.tv_second_amount_tps);
        // Every toggle of the terms checkbox is reported to the callback under the terms key. The
        // null check covers toggles that happen before setCallBack.
        mAgreeTermsCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (mCallback != null) {
                    mCallback.saveOrderInfo("lenovoTerms", isChecked);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            }
        });
        // Same pattern for the deposit agreement checkbox, under the prePay key.
        mAgreePayCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (mCallback != null) {
                    mCallback.saveOrderInfo("prePay", isChecked);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            }
        });
    }

    @Override
    public void refreshChildView(NewSettlementOrder orderInFo, int position) {
        // Nothing is rendered without a callback, since several branches below and setPreSaleData
        // read page_type through it.
        if (mCallback == null) return;
        NewOrderInfo orderInfo = orderInFo.getOrderInfo();
        // The pre-sale mode is saved on every refresh, whatever its value, so the callback also
        // sees non-pre-sale orders.
        mCallback.saveOrderInfo("presellWay", orderInfo.getPresellway());
        // The staged block and the agreement row show only when the checkout type is presell and
        // the presell way is 2. Any other combination hides both.
        if (TextUtils.equals("presell", orderInfo.getCheckoutType()) && orderInfo.getPresellway() == PRESELL_BY_STAGE) {
            mPreSellRl.setVisibility(View.VISIBLE);
            mAgreePreSellPayRl.setVisibility(View.VISIBLE);
            // page_type picks the variant. type_tail_pre sets the longer tip. type_tail_tail hides
            // the agreement row again and leaves the tip untouched. Any other value, including a
            // missing one, sets the short tip, since equals on the literal is null-safe.
            if ("type_tail_pre".equals(mCallback.getParams().getString("page_type"))) {
                mPreTips.setText("预售商品，定金不退哦；如有可用券红包、乐豆等，可在支付尾款时使用");
            } else if ("type_tail_tail".equals(mCallback.getParams().getString("page_type"))) {
                mAgreePreSellPayRl.setVisibility(View.GONE);
            } else {
                mPreTips.setText("预售商品，定金不退哦");
            }
            setPreSaleData(orderInfo);
        } else {
            mAgreePreSellPayRl.setVisibility(View.GONE);
            mPreSellRl.setVisibility(View.GONE);
        }
        // The first price entry fills the fixed goods price row, so the list needs at least one
        // entry or get(0) throws.
        List<BottomPriceInfo> priceList = orderInfo.getAttachment().getBottomPrice().getPriceList();
        BottomPriceInfo priceInfo = priceList.get(0);
        mPriceSfd.setFeeName(priceInfo.getDesc());
        String priceDesc = genDisplayPrice(priceInfo);
        mPriceSfd.setFeeAmount(priceDesc);
        // Old rows are cleared first so that repeated refreshes don't stack duplicates. Each entry
        // from index 1 onward then becomes a new row with its amount coloured payment_button_bg.
        // For example, three entries give the fixed row plus two added rows, and one entry gives
        // the fixed row alone.
        mFeeItemsLl.removeAllViews();
        for (int i = 1; i < priceList.size(); i++) {
            final BottomPriceInfo priceInfo1 = priceList.get(i);
            final SettlementFeeDetailItem item = new SettlementFeeDetailItem(mContext);
            item.setFeeAmount(genDisplayPrice(priceInfo1));
            item.setFeeName(priceInfo1.getDesc());
            item.setFeeColor(R.color.payment_button_bg);
            mFeeItemsLl.addView(item);
        }
        final List<AgreeProtocol> agreeProtocol = orderInfo.getAttachment().getAgreeProtocol();
        // With no protocols, the terms row is hidden and the terms count as agreed by saving true.
        if (agreeProtocol == null || agreeProtocol.size() == 0) {
            mRlTermsView.setVisibility(View.GONE);
            if (mCallback != null) {
                mCallback.saveOrderInfo("lenovoTerms", true);
            }
        } else {
            // Cleared first because both branches below only append.
            mTermsContentTv.setText("");
            // With two or more protocols, only the first two are shown. The first name is
            // formatted into the plural template and made clickable from character 3 up to one
            // before the end. The second name is appended and is clickable over its whole length.
            // Any further entries are not used.
            if (agreeProtocol.size() > 1) {
                String startString = String.format(mContext.getString(R.string.settlement_agree_items),
                        agreeProtocol.get(0).getName());
                SpannableString startProtocol = SpanHelper.getSpanClickableNoUnderLine(startString, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showMall(getContext(), agreeProtocol.get(0).getUrl());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }, getContext().getResources().getColor(R.color.settlement_item_name_color), 3, startString.length() - 1);
                SpannableString endProtocol = SpanHelper.getSpanClickableNoUnderLine(agreeProtocol.get(1).getName(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showMall(getContext(), agreeProtocol.get(1).getUrl());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }, getContext().getResources().getColor(R.color.settlement_item_name_color), 0, agreeProtocol.get(1).getName().length());
                mTermsContentTv.append(startProtocol);
                mTermsContentTv.append(endProtocol);
            } else {
                // A single protocol uses the singular template, clickable from character 3 to the
                // end, in a fixed colour instead of the resource colour used above.
                String startString = String.format(mContext.getString(R.string.settlement_agree_item), agreeProtocol.get(0).getName());
                SpannableString startProtocol = SpanHelper.getSpanClickableNoUnderLine(startString, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showMall(getContext(), agreeProtocol.get(0).getUrl());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }, Color.parseColor("#4A4A4A"), 3, startString.length());
                mTermsContentTv.append(startProtocol);
            }
            // LinkMovementMethod is what makes the clickable spans respond to taps. Long-click is
            // turned off on the text.
            mTermsContentTv.setMovementMethod(LinkMovementMethod.getInstance());
            mTermsContentTv.setLongClickable(false);
        }
    }

    /**
     * Joins a money part (symbol, currency symbol and show amount) with a virtual part (the coin
     * value formatted by StringUtils.getDisplayValue, plus its type), skipping empty pieces. When
     * both parts are present they are joined with "+". When only one is present, that part alone
     * is returned, and when neither is, the result is empty. For example, symbol "-", currency "¥"
     * and amount "10" with no coin give "-¥10".
     */
    private String genDisplayPrice(BottomPriceInfo priceInfo) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(priceInfo.getSymbol())) {
            builder.append(priceInfo.getSymbol());
        }
        if (!TextUtils.isEmpty(priceInfo.getCurrencySymbol())) {
            builder.append(priceInfo.getCurrencySymbol());
        }
        if (!TextUtils.isEmpty(priceInfo.getShowAmount())) {
            builder.append(priceInfo.getShowAmount());
        }
        String moneyPart = builder.toString();
        StringBuilder builder1 = new StringBuilder();
        if (!TextUtils.isEmpty(priceInfo.getShowVirtualCoin())) {
            builder1.append(StringUtils.getDisplayValue(priceInfo.getShowVirtualCoin()));
        }
        if(!TextUtils.isEmpty(priceInfo.getType())){
            builder1.append(priceInfo.getType());
        }
        String virtualPart = builder1.toString();
        if (!TextUtils.isEmpty(virtualPart) && !TextUtils.isEmpty(moneyPart)) {
            moneyPart += "+" + virtualPart;
        } else if (!TextUtils.isEmpty(virtualPart)) {
            moneyPart = virtualPart;
        } else if (TextUtils.isEmpty(moneyPart)) {
            moneyPart = "";
        }
        return moneyPart;
    }

    /**
     * Called only from refreshChildView after its callback check. It needs a pre-sell info holding
     * both stage1 and stage2 entries.
     */
    private void setPreSaleData(NewOrderInfo orderInfo) {
        PreSellInfo preSellInfo = orderInfo.getAttachment().getBottomPrice().getPreSellInfo();
        BottomPriceInfo depositPriceInfo = preSellInfo.getStage1();
        BottomPriceInfo tailPriceInfo = preSellInfo.getStage2();
        mFirstPhaseNameTv.setText(depositPriceInfo.getDesc());
        mFirstPhasePriceTv.setText(depositPriceInfo.getCurrencySymbol() + depositPriceInfo.getShowAmount());
        mSecondPhaseNameTv.setText(tailPriceInfo.getDesc());
        // Both stage markers are sized to the space_14 dimension. setBounds is required because
        // setCompoundDrawables draws with the bounds exactly as set.
        Drawable drawableHalf = mContext.getResources().getDrawable(R.drawable.layer_list_concentric_bg);
        drawableHalf.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.space_14), getResources().getDimensionPixelOffset(R.dimen.space_14));
        Drawable drawableNormal = mContext.getResources().getDrawable(R.drawable.shape_concentric_default_bg);
        drawableNormal.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.space_14), getResources().getDimensionPixelOffset(R.dimen.space_14));
        // On the tail-payment page the layer-list marker moves to the second stage and the default
        // marker goes to the first. Otherwise the reverse applies.
        if ("type_tail_tail".equals(mCallback.getParams().getString("page_type"))) {
            mFirstPhaseNameTv.setCompoundDrawables(drawableNormal, null, null, null);
            mSecondPhaseNameTv.setCompoundDrawables(drawableHalf, null, null, null);
        } else {
            mFirstPhaseNameTv.setCompoundDrawables(drawableHalf, null, null, null);
            mSecondPhaseNameTv.setCompoundDrawables(drawableNormal, null, null, null);
        }
        mSecondPhasePriceTv.setText(tailPriceInfo.getCurrencySymbol() + tailPriceInfo.getShowAmount());
        // The deduction message shows only when it is non-empty and the page is not the
        // tail-payment page. The guide-line resize is posted so that it runs after layout, when
        // the divider row has a real height to copy.
        if (!TextUtils.isEmpty(preSellInfo.getDeductionMsg())
                && !"type_tail_tail".equals(mCallback.getParams().getString("page_type"))) {
            mDeductionDescTv.setVisibility(VISIBLE);
            mDeductionDescTv.setText(preSellInfo.getDeductionMsg());
            mDividerRl.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = mGuideLine.getLayoutParams();
                    layoutParams.height = mDividerRl.getHeight();
                    mGuideLine.setLayoutParams(layoutParams);
                }
            });
        } else {
            mDeductionDescTv.setVisibility(GONE);
        }
        // The tail-payment page hides the start-day line and puts the final-payment deduction
        // message in the second-amount tip. Other pages show the tail start day instead.
        if ("type_tail_tail".equals(mCallback.getParams().getString("page_type"))) {
            mDeductionLimitDateTv.setVisibility(GONE);
            mSecondAmountTips.setText(preSellInfo.getFinalPaymentDeductionMsg());
        } else {
            mDeductionLimitDateTv.setVisibility(VISIBLE);
            mDeductionLimitDateTv.setText(preSellInfo.getTailStartDay());
        }
    }

    @Override
    public void onError(String errorCode, String errMsg) {

    }

    /**
     * Saves the deposit agreement checkbox view itself under prePayView when the callback is
     * non-null. Passing null just clears the callback, which makes later refreshes do nothing.
     */
    @Override
    public void setCallBack(SettlementViewCallBack callback) {
        mCallback = callback;
        if (mCallback != null) {
            mCallback.saveOrderInfo("prePayView", mAgreePayCb);
        }
    }

}
