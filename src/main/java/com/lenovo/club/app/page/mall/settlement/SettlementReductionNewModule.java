/*
 * Renders and edits the reductions and invoice part of a settlement page: coupons, coupon code,
 * cash vouchers, gift cash coupon, HuiXiang points, enterprise points, LeBean, time-limited red
 * packet, invoice and the presale final-pay phone. The host calls setCallBack first and then
 * refreshChildView with each new NewSettlementOrder; each handleX method reads the
 * DiscountsViewInfo flags to show or hide its row and fill its text. User edits are checked
 * locally and passed on through mCallback.saveOrderInfo or mCallback.refreshOrderInfo. Server
 * rejections arrive in onError, which restores the row and toggles its checkbox back, using a
 * per-row failure flag so the toggle sends no second request. A local broadcast receiver,
 * registered at construction and removed on detach, keeps the invoice receiving address in step.
 */
package com.lenovo.club.app.page.mall.settlement;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.UrlPath;
import com.lenovo.club.app.core.mall.MallSettlementSaveInvoiceContract;
import com.lenovo.club.app.core.mall.impl.MallSettlementSaveInvoicePresenterImpl;
import com.lenovo.club.app.core.util.GsonTools;
import com.lenovo.club.app.core.util.RexUtils;
import com.lenovo.club.app.page.mall.settlement.dialog.SettlementCouponCodeDialog;
import com.lenovo.club.app.page.mall.settlement.dialog.SettlementCouponNewDialog;
import com.lenovo.club.app.page.mall.settlement.dialog.SettlementInvoiceNewDialog;
import com.lenovo.club.app.page.mall.settlement.dialog.SettlementVoucherDialog;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.LenovoSoftKeyboardStateHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.SaveSettlementInvoiceResult;
import com.lenovo.club.mall.beans.cart.NewVendorsSettlement;
import com.lenovo.club.mall.beans.settlement.CashCouponCollectionVo;
import com.lenovo.club.mall.beans.settlement.CommonInvoice;
import com.lenovo.club.mall.beans.settlement.Consignee;
import com.lenovo.club.mall.beans.settlement.CouponCodeApiVo;
import com.lenovo.club.mall.beans.settlement.CouponLists;
import com.lenovo.club.mall.beans.settlement.DiscountsViewInfo;
import com.lenovo.club.mall.beans.settlement.EnterprisePointsVo;
import com.lenovo.club.mall.beans.settlement.GiftCashCoupon;
import com.lenovo.club.mall.beans.settlement.HuiXiangPointsVo;
import com.lenovo.club.mall.beans.settlement.LeBeanApiVo;
import com.lenovo.club.mall.beans.settlement.NewOrderInfo;
import com.lenovo.club.mall.beans.settlement.NewSettlementOrder;
import com.lenovo.club.mall.beans.settlement.OrderInvoice;
import com.lenovo.club.mall.beans.settlement.StatisticsPrice;
import com.lenovo.club.mall.beans.settlement.TimeLimitedRedPocketApiVo;
import com.lenovo.club.mall.beans.settlement.Type;
import com.lenovo.club.mall.beans.settlement.UsableInvoices;
import com.lenovo.club.mall.beans.settlement.VatInvoice;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

public class SettlementReductionNewModule extends RelativeLayout implements
        SettlementViewInterface, View.OnClickListener, ReductionModuleCallback, CompoundButton.OnCheckedChangeListener {

    public static final int INVOICE_ID_COMPANY = 1;
    public static final int INVOICE_ID_PERSONAL = 0;

    /** 普通发票id */
    public static final int INVOICE_ID_TYPE_NORMAL = 0;

    /** 增值税专用发票id */
    public static final int INVOICE_ID_TYPE_SPECIAL = 2;

    private final String TAG = getClass().getSimpleName();
    /**
     * Host callback, set through setCallBack. refreshChildView, handleFinalPhone, handleInvoice,
     * handleCoupon and onError call it directly, so setCallBack must run before the first refresh
     * or error.
     */
    private SettlementViewCallBack mCallback;

    private RelativeLayout mInvoiceRl;
    private RelativeLayout mCouponListRl;
    private RelativeLayout mVoucherRl;
    private RelativeLayout mCouponCodeRl;
    private RelativeLayout mGiftCashCouponRl;
    private RelativeLayout mBusinessHuiXiangRl;
    private RelativeLayout mEnterpriseRL;
    private ImageView mQuestionIv;
    private TextView mEnterpriseDetailTv;
    private EditText mEnterpriseEt;
    private CheckBox mEnterpriseCheckCb;
    private RelativeLayout mCouponLedouRl;
    private CheckBox mLedouCheckCb;
    private CheckBox mGiftCashCouponCb;
    private EditText mGiftCashCouponEt;
    private CheckBox mBusinessHuiXiangCb;
    private EditText mBusinessHuiXiangEt;
    private EditText mLedouEt;
    private TextView mLedouUsableDetailTv;
    private TextView mVoucherResultTv;
    private TextView mGiftCashCouponDetailTv;
    private TextView mBusinessHuiXiangDetailTv;
    private RelativeLayout mFinalPayPhoneRl;
    private View mViewInvoiceDivider;
    private RelativeLayout mPacketMoneyRl;
    private TextView mPacketMoneyDetailTv;
    private EditText mPacketMoneyEt;
    private CheckBox mPacketMoneyCb;

    private LinearLayout mReceiverInvoiceLl;

    private TextView mInvoiceInfoTv;
    private View mReductionDivider;
    private TextView mCouponPickResultTv;
    private TextView mEnterpriseValueTv;
    private TextView mBusinessHuiXiangMoneyValueTv;
    private TextView mChooseAmountTv;
    private TextView mPacketMoneyValueTv;
    private ProguardMobileEditView mFinalPayPhoneEt;
    private TextView mLedouValueTv;
    private TextView mCodeValideDescTv;
    private TextView mCodePickResultTv;
    private ImageView mCancelCodeIv;
    private ImageView mEditIv;
    /**
     * Usable invoice list from the latest refresh. setInvoiceDefaultInfo and the invoice dialog
     * read it, and the invoice row click does nothing while it is null or empty.
     */
    private List<UsableInvoices> mUsableInvoices;
    private Drawable mArrowDrawable;
    private Context mContext;
    /**
     * Invoice type last received by syncInvoice. It is handed back to the invoice dialog so the
     * dialog reopens on the same choice, and resetData sets it back to 0.
     */
    private int mInvoiceType;
    /**
     * Filled only on the first refresh where it is still null. Later refreshes keep that first
     * list, even when a newer order carries a different one.
     */
    private CouponLists mCouponLists;
    /**
     * Deferred invoicing time from syncInvoice. When it is non-empty, handleInvoice shows the
     * delay text instead of a customer name.
     */
    private String mTime;
    /**
     * Receiving-address view for VAT invoices. It is created lazily on first need and reused, and
     * it is re-added to mReceiverInvoiceLl after that container is cleared.
     */
    private SettlementDeliveryAddressLayout addressLayout;

    /**
     * Invoice picked in the invoice dialog, either a VatInvoice or a CommonInvoice. handleInvoice
     * branches on its runtime type to choose the label.
     */
    private Object mInvoiceObject;
    private SettlementCouponCodeDialog mCouponCodeDialog;

    private String mInvoiceNoticeTop;
    /**
     * faid and faType come from the first vendor of the checkout cart on each refresh and are
     * passed to the invoice dialog. An empty vendor list leaves the previous values in place.
     */
    private String faid;
    private int faType;
    /**
     * Latest order info. The invoice and voucher clicks read it, so those rows depend on
     * refreshChildView having run at least once.
     */
    private NewOrderInfo mOrderInfo;
    /**
     * Enterprise point figures, filled by handleEnterprisePoints and getEnterprisePointsDetail.
     * checkEnterprise later validates typed input against them.
     */
    private int totalEnterprisePoints;
    private int usableEnterprisePoints;
    private int pointsDiscountRatio;
    private int bestUsableEnterprise;
    /**
     * Failure flags, one per checkbox row. Each is set just before the code itself flips that
     * row's checkbox, in onError or in the LeBean reset. The next update*AfterChange call for that
     * row sees the flag, clears it and returns, so the programmatic flip triggers no request.
     */
    private boolean mCheckLeBeanFailure;
    private boolean mCheckEnterpriseBeanFailure;
    private boolean mCheckGiftCashFailure;
    private boolean mCheckBusinessHuiXiangFailure;
    private boolean mCheckPacketMoneyFailure;
    /**
     * HuiXiang figures from the latest refresh. The detail text, checkBusinessHuiXiang and the
     * money preview all use them; the ratio falls back to 5 when the server gives none.
     */
    private int bestBusinessHuiXiangPoints;
    private int totalBusinessHuiXiangPoints;
    private int huiXiangPointDiscountRatio;
    private TextView mLedouTipsTv;
    private View mLedouTipsLayout;
    /**
     * Address last passed to syncAddr, of any type. The delete broadcast compares its id to decide
     * whether the shown receiving address has to be emptied.
     */
    private Consignee mCurConsignee;
    /**
     * Best red packet amount as text, re-read from AppContext under KEY_BEST_RED_PACKET on each
     * refresh. The checks parse it as a double and treat a parse failure as 0.
     */
    private String bestTimeLimitedRed;
    /**
     * Voucher dialog, created on the first voucher click and reused afterwards; each click feeds
     * it fresh data through setData.
     */
    private SettlementVoucherDialog mVoucherDialog;

    /**
     * Total red packet amount from the latest refresh. checkPacketMoney rejects inputs above it.
     */
    private double totalRedPacket;
    /**
     * Keyboard state helper. It exists only between onAttachedToWindow and onDetachedFromWindow,
     * and only when the context is an Activity with a window.
     */
    private LenovoSoftKeyboardStateHelper mKeyboardStateHelper;

    public SettlementReductionNewModule(Context context) {
        this(context, null);
    }

    public SettlementReductionNewModule(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates and wires the views, then registers the address broadcast receiver. The receiver is
     * unregistered again in onDetachedFromWindow.
     */
    public SettlementReductionNewModule(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
        initData();
    }

    /**
     * Looks up every child view, attaches this object as the click and checked-change listener,
     * and prepares the arrow drawable that later result texts show.
     */
    private void initView(Context context) {

        mContext = context;

        // Inflates the layout into this RelativeLayout, so the findViewById calls below resolve
        // against its children.
        inflate(context, R.layout.layout_module_reduction, this);

        mInvoiceRl = (RelativeLayout) findViewById(R.id.rl_invoice);
        mCouponListRl = (RelativeLayout) findViewById(R.id.rl_coupon_list);
        mVoucherRl = (RelativeLayout) findViewById(R.id.rl_voucher);
        mCouponCodeRl = (RelativeLayout) findViewById(R.id.rl_coupon_code);
        mGiftCashCouponRl = (RelativeLayout) findViewById(R.id.rl_gift_cash_coupon);
        mBusinessHuiXiangRl = findViewById(R.id.rl_business_hui_xiang);
        mEnterpriseRL = (RelativeLayout) findViewById(R.id.rl_enterprise);
        mEnterpriseDetailTv = (TextView) findViewById(R.id.tv_enterprise_detail);
        mEnterpriseEt = (EditText) findViewById(R.id.et_enterprise);
        mEnterpriseCheckCb = (CheckBox) findViewById(R.id.cb_enterprise);
        mEnterpriseValueTv = (TextView) findViewById(R.id.tv_enterprise_value);
        mCouponLedouRl = (RelativeLayout) findViewById(R.id.rl_coupon_ledou);
        mLedouCheckCb = (CheckBox) findViewById(R.id.cb_coupon_ledou);
        mGiftCashCouponCb = findViewById(R.id.cb_gift_cash_coupon);
        mGiftCashCouponEt = findViewById(R.id.et_gift_cash_coupon);
        mBusinessHuiXiangCb = findViewById(R.id.cb_business_hui_xiang);
        mBusinessHuiXiangEt = findViewById(R.id.et_business_hui_xiang);
        mLedouEt = findViewById(R.id.et_ledou);
        mLedouUsableDetailTv = (TextView) findViewById(R.id.tv_ledou_usable_detail);
        mVoucherResultTv = findViewById(R.id.tv_voucher_result);
        mGiftCashCouponDetailTv = (TextView) findViewById(R.id.tv_gift_cash_coupon_detail);
        mBusinessHuiXiangDetailTv = findViewById(R.id.tv_business_hui_xiang_detail);
        mBusinessHuiXiangMoneyValueTv = findViewById(R.id.tv_business_hui_xiang_money_value);
        mFinalPayPhoneRl = findViewById(R.id.rl_final_pay_phone);
        mReceiverInvoiceLl = (LinearLayout) findViewById(R.id.sll_vat_receive_info);
        mInvoiceInfoTv = findViewById(R.id.tv_invoice_info);
        mCouponPickResultTv = findViewById(R.id.tv_coupon_pick_result);
        mChooseAmountTv = findViewById(R.id.tv_coupon_amount_choosed);
        mFinalPayPhoneEt = (ProguardMobileEditView) findViewById(R.id.et_final_pay_phone);
        mLedouValueTv = (TextView) findViewById(R.id.tv_ledou_money_value);
        mCodeValideDescTv = (TextView) findViewById(R.id.tv_code_valide_desc);
        mCodePickResultTv = (TextView) findViewById(R.id.tv_coupon_code_pick_result);
        mCancelCodeIv = (ImageView) findViewById(R.id.iv_cancle_use_coupon_code);
        mEditIv = (ImageView) findViewById(R.id.iv_edit);
        mViewInvoiceDivider = findViewById(R.id.view_reduction_divider);
        mReductionDivider = findViewById(R.id.view_reduction_divider);
        mQuestionIv = findViewById(R.id.iv_question);
        mPacketMoneyRl = findViewById(R.id.rl_packet_money);
        mPacketMoneyDetailTv = findViewById(R.id.tv_packet_money_usable_detail);
        mPacketMoneyEt = findViewById(R.id.et_packet_money);
        mPacketMoneyCb = findViewById(R.id.cb_packet_money);
        mPacketMoneyValueTv = findViewById(R.id.tv_packet_money_value);
        mLedouTipsLayout = findViewById(R.id.ll_ledou_tips); /* 乐豆提示 */
        mLedouTipsTv = findViewById(R.id.ll_ledou_tips_tv);  /* 乐豆提示 */

        // Checkboxes report to onCheckedChanged and clickable rows report to onClick. Both
        // dispatch on the view id, so any new row needs a matching case there.
        mPacketMoneyCb.setOnCheckedChangeListener(this);

        mCouponCodeRl.setOnClickListener(this);
        mVoucherRl.setOnClickListener(this);
        mQuestionIv.setOnClickListener(this);
        mInvoiceRl.setOnClickListener(this);
        mCouponListRl.setOnClickListener(this);
        mGiftCashCouponCb.setOnCheckedChangeListener(this);
        mBusinessHuiXiangCb.setOnCheckedChangeListener(this);
        mLedouCheckCb.setOnCheckedChangeListener(this);
        mEnterpriseCheckCb.setOnCheckedChangeListener(this);
        mCancelCodeIv.setOnClickListener(this);
        mEditIv.setOnClickListener(this);

        // Every edit of the final-pay phone is saved as preSaleMobile straight away, with no
        // format check. The format is checked only when the edit icon is clicked.
        mFinalPayPhoneEt.setMyTextChanged(new ProguardMobileEditView.MyTextChanged() {
            @Override
            public void afterTextChanged(String content) {
                if (mCallback != null) {
                    mCallback.saveOrderInfo("preSaleMobile", content);
                }
            }
        });

        // The arrow is used with setCompoundDrawables, which draws a drawable using only the
        // bounds already set on it, so it is given explicit square bounds of the space_16
        // dimension here.
        mArrowDrawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.club_ic_arrow_right, null);

        if (mArrowDrawable != null) {
            mArrowDrawable.setBounds(0, 0,
                    getResources().getDimensionPixelOffset(R.dimen.space_16),
                    getResources().getDimensionPixelOffset(R.dimen.space_16));
        }

    }

    /**
     * Subscribes to three local broadcasts about settlement addresses: edited, deleted, and
     * selection switched.
     */
    private void initData() {

        IntentFilter filter = new IntentFilter();
        filter.addAction("INTENT_ACTION_SETTLEMENT_ADDRESS_CHANGED");
        filter.addAction("INTENT_ACTION_SETTLEMENT_ADDRESS_DELETE");
        filter.addAction("INTENT_ACTION_SETTLEMENT_SELECT_ADDRESS_CHANGED");

        LocalBroadcastManager.getInstance(mContext).registerReceiver(mReceiver, filter);

    }

    /**
     * Last coupon discount display text shown by handleCoupon. It is passed to the coupon dialog
     * and stays empty until a coupon discount has been displayed.
     */
    private String couponDiscountStr = "";

    /**
     * Handles the address broadcasts. Each one carries the affected Consignee under the extra key
     * "consignee".
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Hook required by the push click-tracking library; it records the delivery before
            // handling.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // An edited SP-type address triggers a refresh with an empty spConsigneeId when no
            // spConsigneeId is stored yet. Otherwise the view is updated only if the edited
            // address is the one currently chosen.
            if (TextUtils.equals(action, "INTENT_ACTION_SETTLEMENT_ADDRESS_CHANGED")) {

                /* 配送地址修改 */
                Consignee address = (Consignee) intent.getSerializableExtra("consignee");
                if (address != null && mCallback != null) {
                    Params params = mCallback.getParams();
                    if (TextUtils.isEmpty(params.getString("spConsigneeId")) && TextUtils.equals(address.getType(), "SP")) {
                        Logger.debug(TAG,
                                "SettlementNewPageFragment---SettlementReductionNewModule---mReceiver--- ");
                        mCallback.refreshOrderInfo("spConsigneeId", "");
                    } else {
                        if (TextUtils.equals(params.getString("spConsigneeId"), address.getId())) {
                            syncAddr(address);
                        }
                    }
                }

            } else if (TextUtils.equals(action, "INTENT_ACTION_SETTLEMENT_ADDRESS_DELETE")) {

                /* 配送地址删除 */
                Consignee address = (Consignee) intent.getSerializableExtra("consignee");
                // Only deleting the address currently shown empties the address view and clears
                // the stored spConsigneeId. saveOrderInfo is used here, so no refresh is
                // requested.
                if (addressLayout != null && mCurConsignee != null && TextUtils.equals(address.getId(), mCurConsignee.getId())) {
                    addressLayout.showEmptyView();
                    if (mCallback != null) {
                        mCallback.saveOrderInfo("spConsigneeId", "");
                    }
                }

            } else if (TextUtils.equals(action, "INTENT_ACTION_SETTLEMENT_SELECT_ADDRESS_CHANGED")) {

                /* 配送地址选择切换 */
                Consignee address = (Consignee) intent.getSerializableExtra("consignee");
                // A newly selected address is shown directly; syncAddr itself ignores non-SP
                // types.
                syncAddr(address);
            }
        }
    };

    /**
     * Fills the settlement_invoice_hint format with a type label and a value, and renders the
     * result as HTML, so markup in the resource string takes effect.
     */
    private void setInvoiceInfo(String key, String value) {
        mInvoiceInfoTv.setText(Html.fromHtml(
                String.format(getContext().getString(R.string.settlement_invoice_hint),
                        key,
                        value)
        ));
    }

    /**
     * Entry point for each new settlement result. It caches order-level values, runs one handler
     * per row, then fixes the dividers and the arrows.
     */
    @Override
    public void refreshChildView(NewSettlementOrder orderSettlement, int pageId) {

        NewOrderInfo orderInfo = orderSettlement.getOrderInfo();
        mOrderInfo = orderInfo;

        // getCheckOutCart and getVendors are dereferenced directly, so the order must carry a cart
        // with a vendor list.
        List<NewVendorsSettlement> vendors = orderInfo.getCheckOutCart().getVendors();
        if (vendors.size() > 0) {
            faid = vendors.get(0).getId();
            faType = vendors.get(0).getType();
        }
        mInvoiceNoticeTop = orderInfo.getAttachment().getInvoiceNoticeTop();

        // Each handler reads orderInfo and its own row's state. handleFinalPhone, handleInvoice,
        // handleCoupon, handleCouponCode, handleLeBean and handlePacketMoney also read or write
        // the callback params.
        handleFinalPhone(orderInfo);
        handleCoupon(orderInfo);
        handleInvoice(orderInfo);
        handleCouponCode(orderInfo);
        handleVoucher(orderInfo);
        handleGiftCouponCash(orderInfo);
        handleBusinessHuiXiang(orderInfo);
        handleEnterprisePoints(orderInfo);
        handleLeBean(orderInfo);
        handlePacketMoney(orderInfo);

        handleDivider(orderInfo);

        mCouponPickResultTv.setCompoundDrawables(null, null, mArrowDrawable, null);
        mCouponPickResultTv.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.space_4));

        // The invoice arrow appears only when the params are clickable, which matches onClick
        // ignoring invoice taps in that case.
        if (mCallback.getParams().getClickable() == true) {
            mInvoiceInfoTv.setCompoundDrawables(null, null, mArrowDrawable, null);
            mInvoiceInfoTv.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.space_4));
        }
    }

    /**
     * Shows the final-pay phone row only for a presell checkout with presellway 2 that is not on
     * the "type_tail_tail" page. In every other case preSaleMobile is removed from the params.
     */
    private void handleFinalPhone(NewOrderInfo orderInfo) {
        if (TextUtils.equals("presell", orderInfo.getCheckoutType())
                && orderInfo.getPresellway() == 2
                && !"type_tail_tail".equals(mCallback.getParams().getString("page_type"))) {
            mFinalPayPhoneRl.setVisibility(View.VISIBLE);

            // A login account that is a mobile number is displayed masked through proguardMobile.
            // The unmasked number is kept in the editor via setNonProguardPhone and saved as
            // preSaleMobile. Any other account leaves the field empty and saves an empty phone.
            String loginAccount = AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", "");
            String phone = "";
            if (RexUtils.isMobile(loginAccount)) {
                phone = loginAccount;
                mFinalPayPhoneEt.setText(LoginUtils.getInstance().proguardMobile(loginAccount));
            } else {
                mFinalPayPhoneEt.setText("");
            }

            if (mCallback != null) {
                mCallback.saveOrderInfo("preSaleMobile", phone);
            }

            mFinalPayPhoneEt.setNonProguardPhone(phone);
        } else {
            mFinalPayPhoneRl.setVisibility(View.GONE);
            mCallback.getParams().remove("preSaleMobile");
        }
    }

    /**
     * Saves the server's current coupon code under couponCode, or null when no code object exists,
     * before any display decision, so the params follow the latest result.
     */
    private void handleCouponCode(NewOrderInfo orderInfo) {
        CouponCodeApiVo couponCodeApiVo = orderInfo.getCouponCodeApiVo();
        if (mCallback != null) {
            String couponCode = couponCodeApiVo == null ? null : couponCodeApiVo.getCouponCode();
            mCallback.saveOrderInfo("couponCode", couponCode);
        }

        /* 优惠券code */
        DiscountsViewInfo discountsViewInfo = orderInfo.getDiscountsViewInfo();
        if (discountsViewInfo.getShowCouponCode() == 1) {
            mCouponCodeRl.setVisibility(View.VISIBLE);
            StatisticsPrice couponCodeDiscount = orderInfo.getStatistics().getCouponCodeDiscount();
            if (couponCodeDiscount != null) {
                String couponAmount = StringUtils.getDisplayValue(couponCodeDiscount.getShowAmount());
                // A shown amount of "0" counts as no code applied. The description and cancel icon
                // are hidden and the arrow and hint return. When couponCodeDiscount is null the
                // previous text stays as it was.
                if (!TextUtils.equals(couponAmount, "0")) {
                    mCodeValideDescTv.setVisibility(VISIBLE);
                    mCancelCodeIv.setVisibility(VISIBLE);
                    mCodePickResultTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    setResultDisplay(mCodePickResultTv, R.color.black, Typeface.DEFAULT_BOLD,
                            String.format(mContext.getString(R.string.settlement_coupon_amount),
                                    couponAmount));
                } else {
                    mCodeValideDescTv.setVisibility(GONE);
                    mCancelCodeIv.setVisibility(GONE);
                    mCodePickResultTv.setCompoundDrawables(null, null,
                            mArrowDrawable, null);
                    mCodePickResultTv.setCompoundDrawablePadding(
                            getResources().getDimensionPixelOffset(R.dimen.space_4));
                    setResultDisplay(mCodePickResultTv, R.color.gray, Typeface.DEFAULT,
                            mContext.getString(R.string.settlement_coupon_code_hint));
                }
            }

            // Any refresh closes an open coupon code dialog. A failed code goes through onError
            // instead, which keeps the dialog open and shows the message inside it.
            if (mCouponCodeDialog != null) {
                Dialog dialog = mCouponCodeDialog.getDialog();
                if (dialog != null && dialog.isShowing()) {
                    mCouponCodeDialog.dismiss();
                }
            }

        } else {
            mCouponCodeRl.setVisibility(View.GONE);
        }
    }

    /**
     * The "type_tail_tail" page shows the invoice already stored on the order from
     * getOrderInvoice. Other pages build the text from the choice held locally in mInvoiceObject
     * and mTime.
     */
    private void handleInvoice(NewOrderInfo orderInfo) {
        if (TextUtils.equals("type_tail_tail", mCallback.getParams().getString("page_type"))) {
            OrderInvoice orderInvoice = orderInfo.getOrderInvoice();
            DiscountsViewInfo discountsViewInfo = orderInfo.getDiscountsViewInfo();

            if (orderInvoice != null) {
                // 增值税专用发票且需要配置收票地址
                if (orderInvoice.getInvoiceTypeId() == INVOICE_ID_TYPE_SPECIAL
                        && discountsViewInfo != null && discountsViewInfo.getShowInvoiceAddress() == 1) {
                    setInvoiceInfo(mContext.getString(R.string.settlement_vat_invoice_type),
                            orderInvoice.getInvoiceContent());
                    mReceiverInvoiceLl.setVisibility(View.VISIBLE);
                    mReceiverInvoiceLl.removeAllViews();
                    if (addressLayout == null) {
                        addressLayout = new SettlementDeliveryAddressLayout(getContext());
                    }
                    addressLayout.setType("SP");
                    addressLayout.setCallBack(mCallback);
                    addressLayout.setVatAddress(orderInfo.getVatAddress());
                    mReceiverInvoiceLl.addView(addressLayout);
                } else {
                    setInvoiceInfo(mContext.getString(R.string.settlement_invoice_type_default),
                            orderInvoice.getInvoiceContent());
                    mReceiverInvoiceLl.setVisibility(View.GONE);
                }
            }
        } else {
            /* 发票 */
            DiscountsViewInfo discountsViewInfo = orderInfo.getDiscountsViewInfo();
            // Outside the tail page, the invoice row is visible only when showInvoice is 1 and at
            // least one usable invoice exists.
            if (discountsViewInfo.getShowInvoice() == 1) {
                mInvoiceRl.setVisibility(View.VISIBLE);
                List<UsableInvoices> usableInvoices = orderInfo.getUsableInvoices();
                mUsableInvoices = usableInvoices;
                if (usableInvoices != null && usableInvoices.size() > 0) {
                    mInvoiceRl.setVisibility(View.VISIBLE);
                    // Label precedence: a picked VatInvoice shows its customer name, or the delay
                    // text when a deferred time is set. A picked CommonInvoice shows its customer
                    // name. With nothing picked, the default head is shown, or the delay text if a
                    // deferred time is set.
                    if (mInvoiceObject instanceof VatInvoice) {
                        if (TextUtils.isEmpty(mTime)) {
                            VatInvoice invoice = (VatInvoice) mInvoiceObject;
                            setInvoiceInfo(mContext.getString(R.string.settlement_vat_invoice_type),
                                    invoice.getCustomerName());
                        } else {
                            setInvoiceInfo(mContext.getString(R.string.settlement_vat_invoice_type),
                                    getResources().getString(R.string.invoice_delay_text));
                        }
                    } else if (mInvoiceObject instanceof CommonInvoice) {
                        CommonInvoice commonInvoice = (CommonInvoice) mInvoiceObject;
                        setInvoiceInfo(mContext.getString(R.string.settlement_invoice_type_default),
                                commonInvoice.getCustomername());
                    } else {
                        if (TextUtils.isEmpty(mTime)) {
                            setInvoiceDefaultInfo(mUsableInvoices);
                        } else {
                            setInvoiceInfo(mContext.getString(R.string.settlement_vat_invoice_type),
                                    getResources().getString(R.string.invoice_delay_text));
                        }
                    }
                } else {
                    mInvoiceRl.setVisibility(View.GONE);
                }
            } else {
                mInvoiceRl.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Coupon row. The server's best coupons replace the couponids param and are remembered in
     * AppContext, so a later comparison can tell whether the user still has the best set.
     */
    private void handleCoupon(NewOrderInfo orderInfo) {
        DiscountsViewInfo discountsViewInfo = orderInfo.getDiscountsViewInfo();
        if (mCouponLists == null) {
            mCouponLists = orderInfo.getCouponLists();
        }
        if (discountsViewInfo.getShowCoupon() == 1) {
            mCouponListRl.setVisibility(View.VISIBLE);

            String bestCoupons = orderInfo.getBestCoupons();
            // When bestCoupons is empty, couponids keeps the user's own choice, and the AppContext
            // value from an earlier refresh stays in place.
            if (!TextUtils.isEmpty(bestCoupons)) {
                AppContext.set("KEY_BEST_COUPON", bestCoupons);
                mCallback.getParams().updateValue("couponids", bestCoupons);
            }

            String chooseCoupons = mCallback.getParams().getString("couponids");

            // True when the chosen ids match the last stored best ids exactly as strings; in that
            // case the "used best" caption replaces the count.
            boolean isUseBestCoupon = AppContext.get("KEY_BEST_COUPON", "").equals(chooseCoupons);

            // With no coupon chosen, the result text is a gray "available" hint when the
            // first-captured list has available coupons, and a bold "unavailable" hint otherwise.
            if (TextUtils.isEmpty(chooseCoupons)) {
                mChooseAmountTv.setVisibility(View.GONE);
                if (mCouponLists != null && mCouponLists.getAvailableList().size() > 0) {
                    setResultDisplay(mCouponPickResultTv, R.color.gray, Typeface.DEFAULT,
                            mContext.getString(R.string.settlement_coupon_avaliable_hint));
                } else {
                    setResultDisplay(mCouponPickResultTv, R.color.black, Typeface.DEFAULT_BOLD,
                            mContext.getString(R.string.settlement_coupon_inavaliable_hint));
                }
            } else {

                mChooseAmountTv.setVisibility(View.VISIBLE);

                if (isUseBestCoupon) {
                    mChooseAmountTv.setText(mContext.getString(R.string.settlement_used_best_coupon));
                } else if (chooseCoupons.contains(",")) {
                    String[] chooseCouponsArr = chooseCoupons.split(",");
                    mChooseAmountTv.setText(String.format(mContext.getString(R.string.settlement_coupon_choosed_amount),
                            chooseCouponsArr.length));
                } else {
                    mChooseAmountTv.setText(String.format(mContext.getString(R.string.settlement_coupon_choosed_amount),
                            1));
                }

                StatisticsPrice couponDiscount = orderInfo.getStatistics().getCouponDiscount();
                if (couponDiscount != null) {

                    // The discount text is kept in couponDiscountStr so the coupon dialog can show
                    // it; when couponDiscount is null, both the text and the field keep their
                    // earlier values.
                    couponDiscountStr = StringUtils.getDisplayValue(couponDiscount.getShowAmount());
                    setResultDisplay(mCouponPickResultTv, R.color.black, Typeface.DEFAULT_BOLD,
                            String.format(mContext.getString(R.string.settlement_coupon_amount),
                                    couponDiscountStr));
                }
            }
        } else {
            mCouponListRl.setVisibility(View.GONE);
        }
    }

    /**
     * Applies colour, typeface and text together, so each result label switches between the gray
     * hint style and the bold amount style in one call.
     */
    private void setResultDisplay(TextView textView, int colorId, Typeface typeface, String value) {
        textView.setTextColor(mContext.getResources().getColor(colorId));
        textView.setTypeface(typeface);
        textView.setText(value);
    }

    /**
     * Voucher row. It is hidden when the order has no collection or an empty collection list;
     * otherwise it always shows an arrow.
     */
    private void handleVoucher(NewOrderInfo orderInfo) {
        CashCouponCollectionVo cashCouponCollection = orderInfo.getCashCouponCollectionVo();

        if (cashCouponCollection == null) {
            mVoucherRl.setVisibility(View.GONE);
            return;
        }

        if (cashCouponCollection.getCashCouponCollectionList() == null
                || cashCouponCollection.getCashCouponCollectionList().isEmpty()) {
            mVoucherRl.setVisibility(View.GONE);
        } else {
            mVoucherRl.setVisibility(View.VISIBLE);
            mVoucherResultTv.setCompoundDrawables(null, null,
                    mArrowDrawable, null);
            mVoucherResultTv.setCompoundDrawablePadding(
                    getResources().getDimensionPixelOffset(R.dimen.space_4));

            CashCouponCollectionVo.TotalCashCoupon totalCashCoupon = cashCouponCollection.getTotalCashCoupon();
            String couponAmount = "";

            // The amount is shown only for a non-empty total other than "0". Both a missing total
            // and "0" fall back to the gray hint.
            if (totalCashCoupon != null && !TextUtils.isEmpty(totalCashCoupon.getShowAmount())
                    && !TextUtils.equals("0",totalCashCoupon.getShowAmount())) {
                couponAmount = String.format(mContext.getString(R.string.settlement_coupon_amount),
                        totalCashCoupon.getShowAmount());
            }

            if(couponAmount.isEmpty()){
                setResultDisplay(mVoucherResultTv, R.color.c808080, Typeface.DEFAULT,
                        mContext.getString(R.string.settlement_cash_coupon_hint_v3));
            } else {
                setResultDisplay(mVoucherResultTv, R.color.black,
                        Typeface.DEFAULT_BOLD, couponAmount);
            }
        }
    }

    /**
     * Gift cash coupon row. It needs both showGiftCashCoupon 1 and isCanUseCashCoupon 1. Building
     * the detail text also caches the totals that checkGiftCashCoupon relies on.
     */
    private void handleGiftCouponCash(NewOrderInfo orderInfo) {
        DiscountsViewInfo discountsViewInfo = orderInfo.getDiscountsViewInfo();
        if (discountsViewInfo.getShowGiftCashCoupon() == 1) {
            // Clears any pending failure flag so the next real checkbox change is handled.
            mCheckGiftCashFailure = false;
            mGiftCashCouponRl.setVisibility(View.VISIBLE);
            GiftCashCoupon giftCashCoupon = orderInfo.getGiftCashCoupon();
            if (giftCashCoupon != null && giftCashCoupon.getIsCanUseCashCoupon() == 1) {
                mGiftCashCouponRl.setVisibility(View.VISIBLE);
                mGiftCashCouponDetailTv.setText(Html.fromHtml(getGiftCashCouponDetail(giftCashCoupon)));
            } else {
                mGiftCashCouponRl.setVisibility(View.GONE);
            }
        } else {
            mGiftCashCouponRl.setVisibility(View.GONE);
        }
    }

    /**
     * HuiXiang row. It is shown only when showHuiXiangPoints is 1 and canUseHuiXiangPoints is 1;
     * otherwise the method returns before touching any cached figure.
     */
    private void handleBusinessHuiXiang(NewOrderInfo orderInfo) {

        boolean isShowHuiXiangPoint = false;

        if(orderInfo.getDiscountsViewInfo().getShowHuiXiangPoints() == 1){

            if(orderInfo.getHuiXiangPointsVo() != null
                    && orderInfo.getHuiXiangPointsVo().getCanUseHuiXiangPoints() != null
                    && orderInfo.getHuiXiangPointsVo().getCanUseHuiXiangPoints().intValue() == 1){

                isShowHuiXiangPoint = true;
            }
        }

        if(!isShowHuiXiangPoint){
            mBusinessHuiXiangRl.setVisibility(View.GONE);
            return;
        }

        HuiXiangPointsVo huiXiangPoints = orderInfo.getHuiXiangPointsVo();

        // Each server figure is read separately with its own fallback: total and best become 0 and
        // the ratio becomes 5 when missing or failing. One bad field does not reset the others.
        try {
            totalBusinessHuiXiangPoints = huiXiangPoints.getUserPoints() != null
                    ? (int) (huiXiangPoints.getUserPoints().longValue())
                    : 0;
        } catch (Exception e){
            totalBusinessHuiXiangPoints = 0;
        }

        try {
            bestBusinessHuiXiangPoints = huiXiangPoints.getBestNum() != null
                    ? (int) huiXiangPoints.getBestNum().longValue() : 0;
        } catch (Exception e){
            bestBusinessHuiXiangPoints = 0;
        }

        try {
            huiXiangPointDiscountRatio = huiXiangPoints.getPointsDiscountRatio() != null
                    ? huiXiangPoints.getPointsDiscountRatio().intValue() : 5;
        } catch (Exception e){
            huiXiangPointDiscountRatio = 5;
        }

        mCheckBusinessHuiXiangFailure = false;

        mBusinessHuiXiangRl.setVisibility(View.VISIBLE);

        // Detail arguments are total, best, and best divided by the ratio using integer division;
        // for example best 1000 with ratio 5 gives 200.
        mBusinessHuiXiangDetailTv.setText(Html.fromHtml(
                String.format(mContext.getString(R.string.settlement_business_hui_xiang_detail),
                        totalBusinessHuiXiangPoints,
                        bestBusinessHuiXiangPoints,
                        bestBusinessHuiXiangPoints / huiXiangPointDiscountRatio)));

        // A server default message takes priority as the hint. Otherwise the enterprise-points
        // hint format is filled with the ratio.
        mBusinessHuiXiangEt.setHint(TextUtils.isEmpty(huiXiangPoints.getDefaultMsg()) ?
                String.format(mContext.getString(R.string.settlement_enterprise_points_hint),
                        huiXiangPointDiscountRatio) : huiXiangPoints.getDefaultMsg());

        String userInputHuiXiangPoints = huiXiangPoints.getUserInputHuiXiangPoints();
        // A positive input echoed by the server is restored into the field. Its money value comes
        // from the server statistics, or else from input divided by ratio; for example 250 with
        // ratio 5 gives 50.
        if(!TextUtils.isEmpty(userInputHuiXiangPoints) && Long.parseLong(userInputHuiXiangPoints) > 0){

            mBusinessHuiXiangEt.setText(userInputHuiXiangPoints);

            StatisticsPrice price = orderInfo.getStatistics().getHuiXiangPoints();
            if(price != null){
                mBusinessHuiXiangMoneyValueTv.setText(Html.fromHtml(String.format(mContext.getString(R.string.settlement_ledou_value),
                        StringUtils.getDisplayValue(price.getShowAmount()))));
            } else {
                mBusinessHuiXiangMoneyValueTv.setText(Html.fromHtml(String.format(mContext.getString(R.string.settlement_ledou_value),
                        String.valueOf(Long.parseLong(userInputHuiXiangPoints) / huiXiangPointDiscountRatio))));
            }

        } else {
            // Without a positive echoed input the field is pre-filled with the best amount, and
            // its value is previewed with the same integer division.
            mBusinessHuiXiangEt.setText(String.valueOf(bestBusinessHuiXiangPoints));
            mBusinessHuiXiangMoneyValueTv.setText(Html.fromHtml(String.format(mContext.getString(R.string.settlement_ledou_value),
                    String.valueOf(bestBusinessHuiXiangPoints / huiXiangPointDiscountRatio))));
        }
    }

    /**
     * Enterprise points row. It needs showEnterprisePoints 1 and isCanUseEnterprisePoints 1, and
     * it refreshes the cached ratio and best amount each time.
     */
    private void handleEnterprisePoints(NewOrderInfo orderInfo) {
        DiscountsViewInfo discountsViewInfo = orderInfo.getDiscountsViewInfo();
        //企业积分
        if (discountsViewInfo.getShowEnterprisePoints() == 1) {
            mCheckEnterpriseBeanFailure = false;

            EnterprisePointsVo enterprisePointsVo = orderInfo.getEnterprisePointsVo();
            if (enterprisePointsVo != null && enterprisePointsVo.getIsCanUseEnterprisePoints() == 1) {
                mEnterpriseRL.setVisibility(View.VISIBLE);
                pointsDiscountRatio = enterprisePointsVo.getPointsDiscountRatio();
                bestUsableEnterprise = enterprisePointsVo.getBestNum();
                // When checked, the amount comes from the recalculated statistics. When unchecked,
                // the hint shows the best amount, or the default message when best is 0 or less.
                // The preview is best divided by ratio, or 0 when the ratio is 0; for example 300
                // with ratio 100 gives 3.
                if (mEnterpriseCheckCb.isChecked()) {
                    //计算后的
                    StatisticsPrice statisticsPrice = orderInfo.getStatistics().getEnterprisePoints();
                    if (statisticsPrice != null) {
                        mEnterpriseValueTv.setText(Html.fromHtml(String.format(mContext.getString(R.string.settlement_ledou_value),
                                StringUtils.getDisplayValue(statisticsPrice.getShowAmount()))));
                    }
                } else {    //未使用前的
                    if (bestUsableEnterprise > 0) {
                        mEnterpriseEt.setHint(String.valueOf(bestUsableEnterprise));
                    } else {
                        mEnterpriseEt.setHint(enterprisePointsVo.getDefaultMsg());
                    }
                    mEnterpriseValueTv.setText(Html.fromHtml(String.format(
                            mContext.getString(R.string.settlement_ledou_value),
                            String.valueOf(pointsDiscountRatio == 0 ? 0 : bestUsableEnterprise / pointsDiscountRatio))));
                }
                mEnterpriseDetailTv.setText(Html.fromHtml(getEnterprisePointsDetail(enterprisePointsVo)));
            } else {
                mEnterpriseRL.setVisibility(View.GONE);
            }
        } else {
            mEnterpriseRL.setVisibility(View.GONE);
        }
    }

    /**
     * Time-limited red packet row. It needs showTimeLimitedRedPocket 1 and isCanUseCashCoupon 1,
     * and the best amount comes from AppContext rather than from the order.
     */
    private void handlePacketMoney(NewOrderInfo orderInfo) {
        DiscountsViewInfo discountsViewInfo = orderInfo.getDiscountsViewInfo();
        if (discountsViewInfo != null && discountsViewInfo.getShowTimeLimitedRedPocket() == 1) {
            mPacketMoneyRl.setVisibility(View.VISIBLE);
            mCheckPacketMoneyFailure = false;

            bestTimeLimitedRed = AppContext.get("KEY_BEST_RED_PACKET","");
            TimeLimitedRedPocketApiVo timeLimitedRedPocketApiVo = orderInfo.getTimeLimitedRedPocketApiVo();
            if (timeLimitedRedPocketApiVo != null && timeLimitedRedPocketApiVo.getIsCanUseCashCoupon() == 1) {
                mPacketMoneyRl.setVisibility(View.VISIBLE);
                totalRedPacket = timeLimitedRedPocketApiVo.getTotalCashCoupon();
                StatisticsPrice statisticsPrice = null;
                if (orderInfo.getStatistics() != null && orderInfo.getStatistics().getTimeLimitedRedPocket() != null) {
                    statisticsPrice = orderInfo.getStatistics().getTimeLimitedRedPocket();
                }
                if(!TextUtils.isEmpty(bestTimeLimitedRed)){
                    mPacketMoneyEt.setHint(StringUtils.getDisplayValue1(bestTimeLimitedRed));
                }
                // Checked state: the field is locked, and the amount in effect is the
                // timeLimitedRedPocket param parsed as a double, with a parse failure giving 0.
                if (mPacketMoneyCb.isChecked()) {   //使用后
                    mPacketMoneyEt.setEnabled(false);
                    double userPacketMoney = 0;
                    String packetMoneyStr = mCallback.getParams().getString("timeLimitedRedPocket");
                    try {
                        userPacketMoney = Double.parseDouble(packetMoneyStr);
                    } catch (Exception e) {

                    }
                    // A zero amount falls back to the best amount when it parses above 0, writing
                    // it into the field and the params. Otherwise the checkbox is unchecked, which
                    // makes updatePacketMoneyAfterChange clear the field and request a refresh
                    // with an empty amount.
                    if (userPacketMoney == 0) {

                        if (!TextUtils.isEmpty(bestTimeLimitedRed)) {

                            try {

                                double bestUsablePacketMoney = Double.parseDouble(bestTimeLimitedRed);
                                if (bestUsablePacketMoney <= 0) {
                                    mPacketMoneyCb.toggle();
                                    mPacketMoneyEt.setEnabled(true);
                                } else {
                                    mPacketMoneyEt.setText(StringUtils.getDisplayValue1(bestTimeLimitedRed));
                                    // 如果inputmoney为空,默认为最优红包
                                    mCallback.getParams().put("timeLimitedRedPocket", bestTimeLimitedRed);
                                }
                            } catch (Exception e) {
                                mPacketMoneyCb.toggle();
                                mPacketMoneyEt.setEnabled(true);
                            }

                        } else {
                            mPacketMoneyCb.toggle();
                            mPacketMoneyEt.setEnabled(true);
                        }
                        mPacketMoneyValueTv.setText(Html.fromHtml(String.format(mContext.getString(R.string.settlement_packet_money_value),
                                StringUtils.getDisplayValue1(bestTimeLimitedRed))));
                    } else {
                        // A non-zero stored amount is shown in the field, and the money text is
                        // updated only when the server statistics carry a non-empty amount.
                        mPacketMoneyEt.setText(StringUtils.getDisplayValue1(packetMoneyStr));
                        if (statisticsPrice != null && !TextUtils.isEmpty(statisticsPrice.getShowAmount())) {
                            mPacketMoneyValueTv.setText(Html.fromHtml(String.format(mContext.getString(R.string.settlement_packet_money_value),
                                    StringUtils.getDisplayValue1(statisticsPrice.getShowAmount()))));
                        }
                    }
                } else {   //未使用
                    mPacketMoneyValueTv.setText(Html.fromHtml(String.format(mContext.getString(R.string.settlement_packet_money_value),
                            StringUtils.getDisplayValue1(bestTimeLimitedRed))));
                }
                // Detail arguments are the total, then the best amount twice, all passed through
                // getDisplayValue1.
                mPacketMoneyDetailTv.setText(Html.fromHtml(
                        String.format(mContext.getString(R.string.settlement_packet_money_detail),
                                StringUtils.getDisplayValue1(String.valueOf(totalRedPacket)),
                                StringUtils.getDisplayValue1(bestTimeLimitedRed), StringUtils.getDisplayValue1(bestTimeLimitedRed))));

            } else {
                mPacketMoneyRl.setVisibility(View.GONE);
            }
        } else {
            mPacketMoneyRl.setVisibility(View.GONE);
        }
    }

    /**
     * LeBean row. The do-while(false) block is a breakable section that handles a server-side
     * reset of the bean choice before the normal display.
     */
    private void handleLeBean(NewOrderInfo orderInfo) {
        /* 乐豆 */
        DiscountsViewInfo discountsViewInfo = orderInfo.getDiscountsViewInfo();
        if (discountsViewInfo.getShowLeBean() == 1) {
            mCouponLedouRl.setVisibility(View.VISIBLE);
            mCheckLeBeanFailure = false;

            do {

                LeBeanApiVo leBeanApiVo = orderInfo.getLeBeanApiVo();
                if (leBeanApiVo == null) {
                    break;
                }

                if (!leBeanApiVo.isLeBeanReSet()) {
                    break;
                }

                // On reset, the failure flag is set before unchecking, so the resulting listener
                // call returns early. The field is then cleared and happyBeanNum is saved as 0
                // through saveOrderInfo, which avoids a second refresh request.
                if (mLedouCheckCb.isChecked()) {
                    mCheckLeBeanFailure = true;
                    mLedouCheckCb.setChecked(false);
                    mLedouEt.setEnabled(true);
                    mLedouEt.getText().clear();
                    mCallback.saveOrderInfo("happyBeanNum", 0);
                }

                if(!TextUtils.isEmpty(leBeanApiVo.getLeBeanDesc())){
                    mLedouTipsLayout.setVisibility(View.VISIBLE);
                    mLedouTipsTv.setText(leBeanApiVo.getLeBeanDesc());
                }
            } while (false);

            // Normal display. Proportion and best amount are cached for checkLedou. When checked,
            // the tip is hidden and the server amount shown. When unchecked, the hint is the best
            // amount and the preview is best divided by proportion, or 0 for proportion 0; for
            // example 500 with proportion 100 gives 5.
            LeBeanApiVo leBeanApiVo = orderInfo.getLeBeanApiVo();

            if (leBeanApiVo != null && leBeanApiVo.getIsCanUseLeBean() == 1) {
                mCouponLedouRl.setVisibility(View.VISIBLE);
                ledouProportion = leBeanApiVo.getProportion();
                bestUsableLeBean = leBeanApiVo.getBestUsableLeBean();
                if (mLedouCheckCb.isChecked()) {    //计算后的
                    if(mLedouTipsLayout.getVisibility() == View.VISIBLE){
                        mLedouTipsLayout.setVisibility(View.GONE);
                    }
                    StatisticsPrice statisticsPrice = orderInfo.getStatistics().getLeBeanDiscount();
                    if (statisticsPrice != null) {
                        mLedouValueTv.setText(Html.fromHtml(String.format(mContext.getString(R.string.settlement_ledou_value),
                                StringUtils.getDisplayValue(statisticsPrice.getShowAmount()))));
                    }
                } else {    //未使用前的
                    mLedouEt.setHint(String.valueOf(bestUsableLeBean));
                    mLedouValueTv.setText(Html.fromHtml(String.format(mContext.getString(R.string.settlement_ledou_value),
                            String.valueOf(ledouProportion == 0 ? 0 : bestUsableLeBean / ledouProportion))));
                }
                mLedouUsableDetailTv.setText(Html.fromHtml(getLedouUsableDetail(leBeanApiVo)));
            } else {
                mCouponLedouRl.setVisibility(View.GONE);
            }

        } else {
            mCouponLedouRl.setVisibility(View.GONE);
        }
    }

    /**
     * Both dividers are hidden only when coupon code, coupon, invoice, LeBean and cash coupon
     * flags are all 0; any one set to 1 shows both.
     */
    private void handleDivider(NewOrderInfo orderInfo) {
        DiscountsViewInfo discountsViewInfo = orderInfo.getDiscountsViewInfo();

        if (discountsViewInfo.getShowCouponCode() == 0
                && discountsViewInfo.getShowCoupon() == 0
                && discountsViewInfo.getShowInvoice() == 0
                && discountsViewInfo.getShowLeBean() == 0
                && discountsViewInfo.getShowCashCoupon() == 0) {
            mViewInvoiceDivider.setVisibility(View.GONE);
            mReductionDivider.setVisibility(GONE);
        } else {
            mViewInvoiceDivider.setVisibility(View.VISIBLE);
            mReductionDivider.setVisibility(VISIBLE);
        }
    }

    /**
     * 没有设置发票信息时展示默认发票信息
     */
    private void setInvoiceDefaultInfo(List<UsableInvoices> usableInvoices) {
        // Called only with mUsableInvoices, so the loop bound and the list it indexes are the
        // same. It shows the default head when an invoice with id 0 contains a type with id 0;
        // otherwise it shows the usable-invoice tip.
        for (int i = 0; i < usableInvoices.size(); i++) {
            UsableInvoices invoices = mUsableInvoices.get(i);
            if (invoices != null && invoices.getId() == 0) {
                List<Type> types = invoices.getType();
                for (int j = 0; types != null && j < types.size(); j++) {
                    Type type = types.get(j);
                    if (type != null && type.getId() == 0) {
                        setInvoiceInfo(mContext.getString(R.string.settlement_invoice_type_default),
                                mContext.getString(R.string.settlement_invoice_headname_default));
                        return;
                    }
                }
            }
        }
        mInvoiceInfoTv.setText(mContext.getString(R.string.settlement_invoice_usable_invoice_tips));
    }

    /**
     * Best and total gift cash amounts, cached by getGiftCashCouponDetail. Both are 0 until a
     * refresh shows the gift row, and at 0 any positive input fails checkGiftCashCoupon.
     */
    private int bestGiftCashCoupon = 0;

    private int totalGiftCashCoupon = 0;

    /**
     * Builds the detail text and, as a side effect, caches the total and best amounts for later
     * checks.
     */
    private String getGiftCashCouponDetail(GiftCashCoupon giftCashCoupon) {
        totalGiftCashCoupon = giftCashCoupon.getTotalCashCoupon();
        bestGiftCashCoupon = giftCashCoupon.getBestNum();
        return String.format(mContext.getString(R.string.settlement_gift_cash_coupon_detail),
                totalGiftCashCoupon,
                bestGiftCashCoupon);
    }

    /**
     * Caches total and usable points, then computes the usable money with integer division; for
     * example 1250 usable points with ratio 100 gives 12, and ratio 0 gives 0.
     */
    private String getEnterprisePointsDetail(EnterprisePointsVo enterprisePointsVo) {
        totalEnterprisePoints = enterprisePointsVo.getUserPoints();
        usableEnterprisePoints = enterprisePointsVo.getUsableEnterprisePoints();
        int usableEnterprise = enterprisePointsVo.getPointsDiscountRatio() == 0
                ? 0 : usableEnterprisePoints / enterprisePointsVo.getPointsDiscountRatio();
        return String.format(mContext.getString(R.string.settlement_enterprise_points_detail),
                totalEnterprisePoints, usableEnterprisePoints, usableEnterprise);
    }

    private int totalLeBean = 0;

    private int bestUsableLeBean = 0;
    private int ledouProportion;

    // 生成乐豆折扣详情
    private String getLedouUsableDetail(LeBeanApiVo leBeanApiVo) {
        int bestUsable = leBeanApiVo.getBestUsableLeBean();
        int ledouDiscountNum = leBeanApiVo.getProportion() == 0 ? 0 : bestUsable / leBeanApiVo.getProportion();
        totalLeBean = leBeanApiVo.getTotalLeBean();
        return String.format(mContext.getString(R.string.settlement_ledou_detali),
                totalLeBean, bestUsable, ledouDiscountNum);
    }

    @Override
    public void setCallBack(SettlementViewCallBack settlementViewCallBack) {
        this.mCallback = settlementViewCallBack;

    }

    /**
     * The key names the param whose request failed. Point and coupon cases set their failure flag
     * before toggling, restore the field from the stored param, toggle the checkbox, make the
     * field editable only while unchecked, and show the message.
     */
    @Override
    public void onError(String key, String s) {
        switch (key) {
            case "huiXiangPoints":
                mCheckBusinessHuiXiangFailure = true;
                String huixiang = mCallback.getParams().getString("huiXiangPoints");
                mBusinessHuiXiangEt.setText(huixiang);
                mBusinessHuiXiangCb.toggle();
                mBusinessHuiXiangEt.setEnabled(!mBusinessHuiXiangCb.isChecked());
                AppContext.showToast(s);
                break;
            case "happyBeanNum":
                mCheckLeBeanFailure = true;
                // A stored bean count of 0 or less clears the field instead of writing "0".
                int happyBeanNum = mCallback.getParams().getInt("happyBeanNum");
                if (happyBeanNum > 0) {
                    mLedouEt.setText(String.valueOf(happyBeanNum));
                } else {
                    mLedouEt.getText().clear();
                }
                mLedouCheckCb.toggle();
                mLedouEt.setEnabled(!mLedouCheckCb.isChecked());
                AppContext.showToast(s);
                break;
            case "giftCashCoupon":
                mCheckGiftCashFailure = true;
                String giftCashCoupon = mCallback.getParams().getString("giftCashCoupon");
                mGiftCashCouponEt.setText(giftCashCoupon);
                mGiftCashCouponCb.toggle();
                mGiftCashCouponEt.setEnabled(!mGiftCashCouponCb.isChecked());
                AppContext.showToast(s);
                break;
            // Coupon code errors appear only inside an open code dialog; no toast is shown.
            case "couponCode":
                if (mCouponCodeDialog != null && mCouponCodeDialog.getDialog() != null && mCouponCodeDialog.getDialog().isShowing()) {
                    mCouponCodeDialog.showErrorMsg(s);
                }
                break;
            case "enterprisePoints":
                mCheckEnterpriseBeanFailure = true;
                int enterprisePoints = mCallback.getParams().getInt("enterprisePoints");
                if (enterprisePoints > 0) {
                    mEnterpriseEt.setText(String.valueOf(enterprisePoints));
                } else {
                    mEnterpriseEt.getText().clear();
                }
                mEnterpriseCheckCb.toggle();
                mEnterpriseEt.setEnabled(!mEnterpriseCheckCb.isChecked());
                AppContext.showToast(s);
                break;
            // The stored red packet text is parsed only to decide whether to restore it. A
            // non-positive or unparsable value clears the field.
            case "timeLimitedRedPocket":
                mCheckPacketMoneyFailure = true;
                String timeLimitedRedPocket = mCallback.getParams().getString("timeLimitedRedPocket");
                double packetMoneyFloat = 0;
                try {
                    packetMoneyFloat = Double.parseDouble(timeLimitedRedPocket);
                } catch (Exception e) {

                }
                if (packetMoneyFloat > 0) {
                    mPacketMoneyEt.setText(StringUtils.getDisplayValue1(timeLimitedRedPocket));
                } else {
                    mPacketMoneyEt.getText().clear();
                }
                mPacketMoneyCb.toggle();
                mPacketMoneyEt.setEnabled(!mPacketMoneyCb.isChecked());
                AppContext.showToast(s);
                break;
            // A failed voucher selection puts back the gray hint and shows the message; no
            // checkbox is involved.
            case "cashCouponCollection":
                setResultDisplay(mVoucherResultTv, R.color.c808080, Typeface.DEFAULT,
                        mContext.getString(R.string.settlement_cash_coupon_hint_v3));
                AppContext.showToast(s);
                break;
            default:
                AppContext.showToast(s);
                break;
        }
    }


    @Override
    public void onClick(View v) {

        // Without a callback, clicks are tracked and otherwise ignored.
        if(mCallback == null){
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Dialogs need the fragment's child FragmentManager, so every dialog row does nothing
        // unless the callback is a SettlementNewPageFragment.
        SettlementNewPageFragment fragment = null;
        if (mCallback instanceof SettlementNewPageFragment) {
            fragment = (SettlementNewPageFragment) mCallback;
        }
        switch (v.getId()) {
            // The invoice dialog opens only when the params are clickable and usable invoices
            // exist. The collection phone falls back to the order's default when none is stored.
            case R.id.rl_invoice:

                if (!mCallback.getParams().getClickable()){
                    break;
                }

                if (fragment != null) {
                    if (mUsableInvoices != null && mUsableInvoices.size() > 0) {

                        String collectionPhone = mCallback.getParams().getString("invoiceCollectionPhone");
                        if(StringUtils.isEmpty(collectionPhone)){
                            collectionPhone = mOrderInfo.getAttachment().getInvoiceCollectionPhoneDefault();
                        }

                        Logger.debug(TAG, "INVOICEREMARKS----> " + mCallback.getParams().getString("invoiceRemarks"));

                        SettlementInvoiceNewDialog
                                .newInstance(this, mInvoiceNoticeTop, faid, faType, mInvoiceType,
                                        mInvoiceObject, mUsableInvoices,
                                        mCallback.getParams().getString("receiverPhone"),
                                        mCallback.getParams().getString("receiverEmail"),
                                        mCallback.getParams().getString("invoiceDeferredTime"),
                                        collectionPhone,
                                        mCallback.getParams().getString("invoiceCollectionEmail"),
                                        mCallback.getParams().getString("invoiceRemarks"))
                                .show(fragment.getChildFragmentManager(), "invoice");
                    }
                }
                break;
            // The coupon dialog receives the first-captured coupon lists, the current ids, and the
            // last discount text.
            case R.id.rl_coupon_list:
                if (fragment != null) {
                    String couponIds = mCallback.getParams().getString("couponids");
                    SettlementCouponNewDialog
                            .newInstance(mCouponLists, this, couponIds, couponDiscountStr)
                            .show(fragment.getChildFragmentManager(), "coupon_content");
                }
                break;
            // A new code dialog is made on each click and kept in mCouponCodeDialog, so
            // handleCouponCode can dismiss it and onError can write into it.
            case R.id.rl_coupon_code:
                if (fragment == null) {
                    break;
                }
                mCouponCodeDialog = SettlementCouponCodeDialog.newInstance(this,
                        mCallback.getParams().getString("couponCode"));
                mCouponCodeDialog.show(fragment.getChildFragmentManager(), "coupon_content");
                break;

            case R.id.rl_voucher:
                if (fragment == null) {
                    break;
                }
                if (mVoucherDialog == null) {
                    mVoucherDialog = new SettlementVoucherDialog();
                }
                // The voucher dialog gets the order's collection and the stored selection. Its
                // result map is turned into a JSON string with GsonTools and sent as
                // cashCouponCollection; the callback returns null.
                mVoucherDialog.setData(mOrderInfo.getCashCouponCollectionVo(),
                        mCallback.getParams().getString("cashCouponCollection"), (stringStringMap) -> {
                            if (mCallback != null) {
                                mCallback.refreshOrderInfo("cashCouponCollection", GsonTools.createGsonString(stringStringMap));
                            }
                            return null;
                        });
                mVoucherDialog.show(fragment.getChildFragmentManager(), "SettlementVoucherDialog");
                break;

            case R.id.iv_question:
                UIHelper.openMallWeb(getContext(), UrlPath.MALL_CHECKOUT_GIFT_COUPON_QA);
                break;
            // Cancelling the code sends an empty couponCode for recalculation.
            case R.id.iv_cancle_use_coupon_code:
                Logger.debug(TAG, "SettlementNewPageFragment---onClick--- ");
                mCallback.refreshOrderInfo("couponCode", "");
                break;
            // Hides the keyboard, then checks the phone. Text containing "*" is the unchanged
            // masked number and is skipped; a valid mobile only drops focus; anything else shows
            // the error tips.
            case R.id.iv_edit:
                TDevice.hideSoftKeyboard(getRootView());
                String content = mFinalPayPhoneEt.getText().toString().trim();
                // 脱敏显示的号码未被修改,不做校验
                if (content.contains("*")) {

                } else {
                    if (RexUtils.isMobile(content)) {
                        mFinalPayPhoneEt.clearFocus();
                    } else {
                        mFinalPayPhoneEt.showErrorTips(content);
                    }
                }
                break;
        }

        // Every handled click is tracked after its action, including clicks whose case broke
        // early.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void syncCoupon() {

    }

    /**
     * Stores the dialog's choice for later refreshes, then writes the invoice params. Type 3 takes
     * the VatInvoice path with invoiceType "2"; other types take the CommonInvoice path with
     * invoiceType "0".
     */
    @Override
    public void syncInvoice(int invoiceType, Object invoiceObject, String receiverPhone, String receiverEmail,
                            String deferredTime, String invoiceCollectionPhone, String invoiceCollectionEmail, String invoiceRemarks) {

        mInvoiceObject = invoiceObject;
        mInvoiceType = invoiceType;
        mTime = deferredTime;

        if (invoiceType == 3) {
            String id = "";
            String content = "";
            VatInvoice invoice = null;
            if (invoiceObject instanceof VatInvoice) {
                invoice = (VatInvoice) invoiceObject;
                id = String.valueOf(invoice.getVatInvoiceId());
                content = invoice.getCustomerName();
            }
            // Defaults to 0 when no order info or view flags exist yet, which selects the branch
            // that needs no receiving address.
            int showInvoiceAddress = 0;
            if (mOrderInfo != null && mOrderInfo.getDiscountsViewInfo() != null) {
                showInvoiceAddress = mOrderInfo.getDiscountsViewInfo().getShowInvoiceAddress();
            }

            // 延期开票
            if (!TextUtils.isEmpty(deferredTime)) {
                mReceiverInvoiceLl.setVisibility(GONE);
                mCallback.getParams().remove("spConsigneeId");
                saveInvoiceParams(id, content, 1, "2", deferredTime, "", "", "");
                setInvoiceInfo(mContext.getString(R.string.settlement_vat_invoice_type),
                        getResources().getString(R.string.invoice_delay_text));
                Logger.debug(TAG, "SettlementNewPageFragment---syncInvoice---1 ");
                mCallback.refreshOrderInfo("invoiceType", "");
            } else if (showInvoiceAddress == 0) {// 无需配置收票地址
                mReceiverInvoiceLl.setVisibility(GONE);
                mCallback.getParams().remove("spConsigneeId");
                saveInvoiceParams(id, content, 1, "2", deferredTime, invoiceCollectionPhone, invoiceCollectionEmail, invoiceRemarks);
                setInvoiceInfo(mContext.getString(R.string.settlement_vat_invoice_type), content);
                Logger.debug(TAG, "SettlementNewPageFragment---syncInvoice---2 ");
                mCallback.refreshOrderInfo("spConsigneeId", "");
            } else {// 需要配置收票地址
                if (invoice != null) {
                    saveInvoiceParams(id, content, 1, "2",
                            deferredTime, invoiceCollectionPhone, invoiceCollectionEmail, invoiceRemarks);
                    setInvoiceInfo(mContext.getString(R.string.settlement_vat_invoice_type), content);
                    mReceiverInvoiceLl.setVisibility(View.VISIBLE);
                    mReceiverInvoiceLl.removeAllViews();
                    if (addressLayout == null) {
                        addressLayout = new SettlementDeliveryAddressLayout(getContext());
                    }
                    addressLayout.setType("SP");
                    addressLayout.setCallBack(mCallback);
                    addressLayout.showEmptyView();
                    mReceiverInvoiceLl.addView(addressLayout);
                    Logger.debug(TAG, "SettlementNewPageFragment---syncInvoice---3 ");
                    mCallback.refreshOrderInfo("spConsigneeId", "");
                }
            }
        } else {
            mReceiverInvoiceLl.setVisibility(GONE);
            if (invoiceObject instanceof CommonInvoice) {
                mCallback.getParams().remove("spConsigneeId");
                CommonInvoice commonInvoice = (CommonInvoice) invoiceObject;
                setInvoiceInfo(mContext.getString(R.string.settlement_invoice_type_default),
                        commonInvoice.getCustomername());
                // Type 2 saves head type 1 and keeps the remarks; any other type saves head type 0
                // with empty remarks. For example, type 2 with a CommonInvoice of id 42 saves
                // invoiceId "42".
                if (invoiceType == 2) {
                    saveInvoiceParams(String.valueOf(commonInvoice.getId()),
                            commonInvoice.getCustomername(), 1, "0", "", "", "", invoiceRemarks);
                } else {
                    saveInvoiceParams(String.valueOf(commonInvoice.getId()),
                            commonInvoice.getCustomername(), 0, "0", "", "", "", "");
                }
                Logger.debug(TAG, "SettlementNewPageFragment---syncInvoice---4 ");
                mCallback.refreshOrderInfo("invoiceType", "");
            }
        }


        // Receiver phone and email are saved on every call, even when no branch above matched the
        // invoice object.
        mCallback.saveOrderInfo("receiverPhone", receiverPhone);
        mCallback.saveOrderInfo("receiverEmail", receiverEmail);
    }

    /**
     * Writes all eight invoice keys through saveOrderInfo and returns without writing anything
     * when no callback is set.
     */
    private void saveInvoiceParams(String id, String content, int type, String invoiceType, String time, String invoiceCollectionPhone, String invoiceCollectionEmail, String invoiceRemarks) {
        if (mCallback == null) {
            return;
        }
        mCallback.saveOrderInfo("invoiceId", id);
        mCallback.saveOrderInfo("invoiceheadcontent", content);
        mCallback.saveOrderInfo("invoiceheadType", type);
        mCallback.saveOrderInfo("invoiceType", invoiceType);
        mCallback.saveOrderInfo("invoiceDeferredTime", time);

        mCallback.saveOrderInfo("invoiceCollectionPhone", invoiceCollectionPhone);
        mCallback.saveOrderInfo("invoiceCollectionEmail", invoiceCollectionEmail);
        mCallback.saveOrderInfo("invoiceRemarks", invoiceRemarks);
    }


    /**
     * Always remembers the address for the delete check, but updates the address view only for
     * SP-type addresses once the view exists.
     */
    @Override
    public void syncAddr(Consignee address) {

        mCurConsignee = address;

        if(addressLayout != null && address != null){
            if(TextUtils.equals(address.getType(), "SP")){
                addressLayout.setAddressData(address);
            }
        }
    }

    @Override
    public void syncCouponCode(String couponCode) {
        if (mCallback != null) {
            Logger.debug(TAG, "SettlementNewPageFragment---syncCouponCode--- ");
            mCallback.refreshOrderInfo("couponCode", couponCode);
        }
    }

    /**
     * Clears the local invoice choice, so the next handleInvoice falls back to the default or
     * usable-invoice text.
     */
    @Override
    public void resetData() {
        mTime = null;
        mInvoiceObject = null;
        mInvoiceType = 0;
    }

    /**
     * Each failure unchecks the box. Because the failure flag is false, that uncheck re-enters
     * updateGiftCashCouponAfterChange with false, which clears the field and sends an empty
     * giftCashCoupon. Order of checks: empty, not above 0, above best, above total.
     */
    private boolean checkGiftCashCoupon(String giftinput) {
        TDevice.hideSoftKeyboard(getRootView());
        if (TextUtils.isEmpty(giftinput)) {
            AppContext.showToast(mContext.getString(R.string.settlement_empty_gift_coupon_cash));
            mGiftCashCouponCb.setChecked(false); //由选中切换为未选中,置灰相关状态
            return false;
        }

        long giftcash = Long.parseLong(giftinput);

        if (giftcash <= 0) {
            mGiftCashCouponCb.setChecked(false); //由选中切换为未选中,置灰相关状态
            AppContext.showToast(mContext.getString(R.string.settlement_over_zero_gift_coupon_cash));
            return false;
        }

        // For example, with best 50 and total 80, an input of 60 fails here with the over-usable
        // message.
        if (giftcash > bestGiftCashCoupon) {
            mGiftCashCouponCb.setChecked(false); //由选中切换为未选中,置灰相关状态
            AppContext.showToast(mContext.getString(R.string.settlement_over_usable_gift_coupon_cash));
            return false;
        }

        if (giftcash > totalGiftCashCoupon) {
            mGiftCashCouponCb.setChecked(false); //由选中切换为未选中,置灰相关状态
            AppContext.showToast(mContext.getString(R.string.settlement_over_gift_total_coupon_cash));
            return false;
        }

        return true;
    }

    /**
     * Unparsable input counts as 0 and so fails the final check. When called from the keyboard
     * listener with the box unchecked, setChecked(false) changes nothing and fires no listener.
     */
    private boolean checkBusinessHuiXiang(String input) {

        TDevice.hideSoftKeyboard(getRootView());

        long points = 0;
        try {
            points = Long.parseLong(input);
        } catch (Exception e){
        }

        if(points > totalBusinessHuiXiangPoints){
            mBusinessHuiXiangCb.setChecked(false);
            AppContext.showToast(mContext.getString(R.string.settlement_business_hui_xiang_over_total));
            return false;
        }

        if(points > bestBusinessHuiXiangPoints){
            mBusinessHuiXiangCb.setChecked(false);
            AppContext.showToast(mContext.getString(R.string.settlement_business_hui_xiang_over_usable));
            return false;
        }

        // Points must be a positive multiple of the ratio; with ratio 5, 25 passes and 23 is
        // rejected.
        if(points % huiXiangPointDiscountRatio == 0 && points > 0){
            return true;
        } else {
            mBusinessHuiXiangCb.setChecked(false); //由选中切换为未选中,置灰相关状态
            AppContext.showToast(String.format(mContext.getString(R.string.settlement_business_hui_xiang_must_multiple),
                    huiXiangPointDiscountRatio));
            return false;
        }
    }

    /**
     * An empty input is replaced by the best amount when that is above 0; the caller re-reads the
     * field afterwards. Typed amounts must not exceed the total or best, must be above 0, and may
     * have at most two decimals.
     */
    private boolean checkPacketMoney(String input) {
        TDevice.hideSoftKeyboard(getRootView());
        double bestUsable = 0;
        try {
            bestUsable = Double.parseDouble(bestTimeLimitedRed);
        } catch (Exception e) {
        }
        try {
            if (TextUtils.isEmpty(input)) {
                if (bestUsable > 0) {
                    mPacketMoneyEt.setText(StringUtils.getDisplayValue1(bestTimeLimitedRed));
                    return true;
                }
                AppContext.showToast(mContext.getString(R.string.settlement_text_red_packet_tips));
                mPacketMoneyCb.setChecked(false);
                return false;
            }
            double useNum = Double.parseDouble(input);
            if (useNum > totalRedPacket) {
                mPacketMoneyCb.setChecked(false);
                AppContext.showToast(mContext.getString(R.string.settlement_text_red_packet_total_tips));
                return false;
            }
            if (useNum > bestUsable) {
                mPacketMoneyCb.setChecked(false);
                AppContext.showToast(mContext.getString(R.string.settlement_text_red_packet_usable_tips));
                return false;
            }
            if (useNum <= 0) {
                mPacketMoneyCb.setChecked(false);
                AppContext.showToast(mContext.getString(R.string.settlement_text_red_packet_tips));
                return false;
            }
            // The decimal check counts the dot and what follows: "12.345" gives 6 minus 2, which
            // is 4 and rejected, while "12.34" gives 3 and passes.
            if (input.contains(".") && input.length() - input.indexOf(".") > 3) {
                mPacketMoneyCb.setChecked(false);
                AppContext.showToast(mContext.getString(R.string.settlement_text_red_packet_tips));
                return false;
            }
        } catch (Exception e) {
            mPacketMoneyCb.setChecked(false);
            AppContext.showToast(mContext.getString(R.string.settlement_text_red_packet_tips));
            return false;
        }

        return true;
    }

    /**
     * An empty input is filled with the best amount and rejected when that is 0 or less. Typed
     * input is compared with usableEnterprisePoints, not the best amount.
     */
    private boolean checkEnterprise(String input) {
        TDevice.hideSoftKeyboard(getRootView());
        if (TextUtils.isEmpty(input)) {
            mEnterpriseEt.setText(String.valueOf(bestUsableEnterprise));
            if (bestUsableEnterprise <= 0) {
                mEnterpriseCheckCb.setChecked(false);
                AppContext.showToast(String.format(mContext.getString(R.string.settlement_enterprise_points_error_top), pointsDiscountRatio));
                return false;
            }
            return true;
        }

        int enterprisePoints = 0;
        try {
            enterprisePoints = Integer.parseInt(input);
        } catch (NumberFormatException e) {
            mEnterpriseCheckCb.setChecked(false);
            AppContext.showToast(mContext.getString(R.string.settlement_over_enterprise_points));
            return false;
        }

        if (enterprisePoints > usableEnterprisePoints) {
            mEnterpriseCheckCb.setChecked(false); //由选中切换为未选中,置灰相关状态
            AppContext.showToast(mContext.getString(R.string.settlement_over_enterprise_points));
            return false;
        }

        // A ratio of 0 skips the multiple check. With ratio 100, 300 passes and 250 is rejected; 0
        // is always rejected.
        if ((pointsDiscountRatio == 0 || enterprisePoints % pointsDiscountRatio == 0) && enterprisePoints > 0) {
            return true;
        } else {
            mEnterpriseCheckCb.setChecked(false); //由选中切换为未选中,置灰相关状态
            AppContext.showToast(String.format(mContext.getString(R.string.settlement_enterprise_points_error_top), pointsDiscountRatio));
            return false;
        }
    }

    /**
     * 在checkbox选中后校验乐豆输入,为空时填入最优乐豆数
     *
     * @param ledouinput
     * @return
     */
    private boolean checkLedou(String ledouinput) {
        TDevice.hideSoftKeyboard(getRootView());

        if (TextUtils.isEmpty(ledouinput)) {
            mLedouEt.setText(String.valueOf(bestUsableLeBean));
            if (bestUsableLeBean <= 0) {
                mLedouCheckCb.setChecked(false); //由选中切换为未选中,ledou置灰相关状态
                AppContext.showToast(String.format(mContext.getString(R.string.settlement_ledou_error_top), ledouProportion));
                return false;
            }
            return true;
        }

        int ledou = 0;
        try {
            ledou = Integer.parseInt(ledouinput);
        } catch (NumberFormatException e) {
            mLedouCheckCb.setChecked(false); //由选中切换为未选中,ledou置灰相关状态
            AppContext.showToast(mContext.getString(R.string.settlement_over_ledou));
            Logger.debug(TAG, "checkLedou", e);
            return false;
        }


        // Typed beans are checked against the total first and the best amount second, so an input
        // above both shows the over-total message.
        if (ledou > totalLeBean) {
            mLedouCheckCb.setChecked(false); //由选中切换为未选中,ledou置灰相关状态
            AppContext.showToast(mContext.getString(R.string.settlement_over_ledou));
            return false;
        }

        if (ledou > bestUsableLeBean) {
            mLedouCheckCb.setChecked(false); //由选中切换为未选中,ledou置灰相关状态
            AppContext.showToast(mContext.getString(R.string.settlement_over_best_ledou));
            return false;
        }

        // ledou为0时,不使用
        if ((ledouProportion == 0 || ledou % ledouProportion == 0) && ledou > 0) {
            return true;
        } else {
            mLedouCheckCb.setChecked(false); //由选中切换为未选中,ledou置灰相关状态
            AppContext.showToast(String.format(mContext.getString(R.string.settlement_ledou_error_top), ledouProportion));
            return false;
        }
    }


    /**
     * Dispatches checkbox changes by id. Changes made by the code itself also arrive here, which
     * is why each update method checks its failure flag first.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if(mCallback == null){
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            return;
        }

        switch (buttonView.getId()) {
            case R.id.cb_gift_cash_coupon:
                updateGiftCashCouponAfterChange(isChecked);
                break;
            case R.id.cb_coupon_ledou:
                updateLeBeanAfterChange(isChecked);
                break;
            case R.id.cb_enterprise:
                updateEnterpriseBeanAfterChange(isChecked);
                break;
            case R.id.cb_packet_money:
                updatePacketMoneyAfterChange(isChecked);
                break;
            case R.id.cb_business_hui_xiang:
                updateBusinessHuiXiangAfterChange(isChecked);
                break;
            default:
                break;
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * Consumes one pending failure flag and stops. A valid check re-reads the field, because
     * checkPacketMoney may have filled in the best amount, then locks it and requests a refresh.
     * Unchecking unlocks and clears it and requests a refresh with an empty amount.
     */
    private void updatePacketMoneyAfterChange(boolean isChecked) {
        if (mCheckPacketMoneyFailure) {
            mCheckPacketMoneyFailure = false;
            return;
        }
        String inputStr = mPacketMoneyEt.getText().toString().trim();
        //当点击为选中状态
        if (isChecked) {
            //检查红包金额是否合法,为空时默认最优
            if (checkPacketMoney(inputStr)) {
                String packetMoneyContent = mPacketMoneyEt.getText().toString().trim();
                mPacketMoneyEt.setEnabled(false);
                Logger.debug(TAG, "SettlementNewPageFragment---updatePacketMoneyAfterChange--- 1");
                mCallback.refreshOrderInfo("timeLimitedRedPocket", packetMoneyContent);
            }
        }
        if (!isChecked) {
            mPacketMoneyEt.setEnabled(true);
            mPacketMoneyEt.getText().clear();
            Logger.debug(TAG, "SettlementNewPageFragment---updatePacketMoneyAfterChange--- 2");
            mCallback.refreshOrderInfo("timeLimitedRedPocket", "");
        }
    }

    /**
     * The field content is parsed as an int only after checkLedou passed, which guarantees a
     * number: either the typed value or the best amount it filled in.
     */
    private void updateLeBeanAfterChange(boolean isChecked) {
        if (mCheckLeBeanFailure) {
            mCheckLeBeanFailure = false;
            return;
        }
        String inputStr = mLedouEt.getText().toString().trim();
        //当点击为选中状态
        if (isChecked) {
            //检查乐豆是否合法,为空时默认最优
            if (checkLedou(inputStr)) {
                String ledouContent = mLedouEt.getText().toString().trim();
                mLedouEt.setEnabled(false);
                Logger.debug(TAG, "SettlementNewPageFragment---updateLeBeanAfterChange--- 1");
                mCallback.refreshOrderInfo("happyBeanNum", Integer.parseInt(ledouContent));
            }
        }
        if (!isChecked) {
            mLedouEt.setEnabled(true);
            mLedouEt.getText().clear();
            Logger.debug(TAG, "SettlementNewPageFragment---updateLeBeanAfterChange--- 2");
            mCallback.refreshOrderInfo("happyBeanNum", 0);
        }
    }

    /**
     * Same flow as the bean row, using enterprisePoints. Unchecking sends 0 rather than an empty
     * string.
     */
    private void updateEnterpriseBeanAfterChange(boolean isChecked) {
        if (mCheckEnterpriseBeanFailure) {
            mCheckEnterpriseBeanFailure = false;
            return;
        }
        String checkStr = mEnterpriseEt.getText().toString().trim();
        //当点击为选中状态
        if (isChecked) {
            if (checkEnterprise(checkStr)) {
                String enterpriseContent = mEnterpriseEt.getText().toString().trim();
                mEnterpriseEt.setEnabled(false);
                Logger.debug(TAG, "SettlementNewPageFragment---updateEnterpriseBeanAfterChange--- 1");
                mCallback.refreshOrderInfo("enterprisePoints", Integer.parseInt(enterpriseContent));
            }
        }
        if (!isChecked) {
            mEnterpriseEt.setEnabled(true);
            mEnterpriseEt.getText().clear();
            Logger.debug(TAG, "SettlementNewPageFragment---updateEnterpriseBeanAfterChange--- 2");
            mCallback.refreshOrderInfo("enterprisePoints", 0);
        }
    }

    /**
     * Same flow for the gift cash coupon, sending the field text as a string and an empty string
     * on uncheck.
     */
    private void updateGiftCashCouponAfterChange(boolean isChecked) {
        if (mCheckGiftCashFailure) {
            mCheckGiftCashFailure = false;
            return;
        }
        String giftCashStr = mGiftCashCouponEt.getText().toString().trim();
        //当点击为选中状态
        if (isChecked) {
            //检查礼品券现金抵用是否合法
            if (checkGiftCashCoupon(giftCashStr)) {
                String giftCoupon = mGiftCashCouponEt.getText().toString().trim();
                mGiftCashCouponEt.setEnabled(false);
                Logger.debug(TAG, "SettlementNewPageFragment---updateGiftCashCouponAfterChange--- 1");
                mCallback.refreshOrderInfo("giftCashCoupon", giftCoupon);
            }
        }
        if (!isChecked) {
            mGiftCashCouponEt.setEnabled(true);
            mGiftCashCouponEt.getText().clear();
            Logger.debug(TAG, "SettlementNewPageFragment---updateGiftCashCouponAfterChange--- 2");
            mCallback.refreshOrderInfo("giftCashCoupon", "");
        }
    }

    /**
     * Unlike the other rows, unchecking refills the field with the best amount and its preview
     * instead of clearing it. A valid check previews points divided by ratio, for example 250 / 5
     * = 50, before the request.
     */
    private void updateBusinessHuiXiangAfterChange(boolean isChecked) {

        if (mCheckBusinessHuiXiangFailure) {
            mCheckBusinessHuiXiangFailure = false;
            return;
        }

        String businessHuiXiang = mBusinessHuiXiangEt.getText().toString().trim();

        Logger.debug(TAG, "SettlementNewPageFragment---updateBusinessHuiXiangAfterChange--- " +
               "businessHuiXiang: " + businessHuiXiang +
                ", isChecked: " + isChecked);

        if(isChecked){
            if(checkBusinessHuiXiang(businessHuiXiang)){

                long points = Long.parseLong(businessHuiXiang);

                mBusinessHuiXiangMoneyValueTv.setText(Html.fromHtml(String.format(
                        mContext.getString(R.string.settlement_ledou_value),
                        String.valueOf(points / huiXiangPointDiscountRatio))));

                mBusinessHuiXiangEt.setEnabled(false);
                mCallback.refreshOrderInfo("huiXiangPoints", businessHuiXiang);
            }
        }

        if(!isChecked){
            mBusinessHuiXiangEt.setEnabled(true);

            mBusinessHuiXiangEt.setText(String.valueOf(bestBusinessHuiXiangPoints));

            mBusinessHuiXiangMoneyValueTv.setText(Html.fromHtml(String.format(
                    mContext.getString(R.string.settlement_ledou_value),
                    String.valueOf(bestBusinessHuiXiangPoints / huiXiangPointDiscountRatio))));

            mCallback.refreshOrderInfo("huiXiangPoints", "");
        }

    }

    /**
     * 键盘收起后校验惠享积分输入并刷新抵扣金额
     */
    private final LenovoSoftKeyboardStateHelper.LenovoSoftKeyboardStateListener mKeyboardListener = new LenovoSoftKeyboardStateHelper.LenovoSoftKeyboardStateListener() {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {

        }

        @Override
        public void onSoftKeyboardClosed() {

            if (mBusinessHuiXiangEt.hasFocus()) {
                mBusinessHuiXiangEt.clearFocus();

                String businessHuixiangPoints = mBusinessHuiXiangEt.getText().toString().trim();

                boolean isDiscountValid = checkBusinessHuiXiang(businessHuixiangPoints);

                if(isDiscountValid){

                    long point = Long.parseLong(businessHuixiangPoints);
                    mBusinessHuiXiangMoneyValueTv.setText(Html.fromHtml(String.format(
                            mContext.getString(R.string.settlement_ledou_value),
                            String.valueOf(point / huiXiangPointDiscountRatio))));
                } else {
                    mBusinessHuiXiangMoneyValueTv.setText(Html.fromHtml(String.format(
                            mContext.getString(R.string.settlement_ledou_value),
                            "0")));
                }
            }
        }
    };

    //修改补贴信息
    public void modifySubsidyInvoiceInfo(String greenSubsidyInfo) {
        MallSettlementSaveInvoiceContract.Presenter mPresenter = new MallSettlementSaveInvoicePresenterImpl();
        mPresenter.attachView(new MallSettlementSaveInvoiceContract.View() {
            @Override
            public void saveInvoiceResult(SaveSettlementInvoiceResult result) {
                String email = null;
                String phone = null;
                String loginAccount = AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", "");
                if(!TextUtils.isEmpty(loginAccount)){
                    if (RexUtils.isMobile(loginAccount)) {
                        phone = loginAccount;
                    } else if(StringUtils.isEmail(loginAccount)){
                        email = loginAccount;
                    }
                }
                mCallback.saveOrderInfo("greenSubsidyStep", 1);
                CommonInvoice commonInvoice = result.getData();
                SettlementReductionNewModule.this.syncInvoice(0, commonInvoice, phone, email, null, null, null, "");
            }

            @Override
            public void showWaitDailog() {

            }

            @Override
            public void hideWaitDailog() {

            }

            @Override
            public void showError(ClubError clubError, int errorCode) {
                // Failures show the error message centred over the root view; no invoice params
                // change.
                AppContext.showToast(SettlementReductionNewModule.this.getRootView(), clubError.getErrorMessage(), Gravity.CENTER);
            }
        });
        mPresenter.saveSettlementInvoice("0", "1", "", greenSubsidyInfo);
    }

    /**
     * Starts watching the keyboard on the Activity's decor view, so the HuiXiang field can be
     * validated when the keyboard closes.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mContext instanceof Activity) {
            if (((Activity) mContext).getWindow() != null) {
                View contentView = ((Activity)mContext).getWindow().getDecorView();
                mKeyboardStateHelper = new LenovoSoftKeyboardStateHelper(contentView);
                mKeyboardStateHelper.addLenovoSoftKeyboardStateListener(mKeyboardListener);
            }
        }
    }

    /**
     * Unregisters the broadcast receiver and the keyboard listener before the superclass detaches,
     * so neither callback reaches this view afterwards.
     */
    @Override
    protected void onDetachedFromWindow() {

        if(mReceiver != null){
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mReceiver);
        }

        if (mKeyboardStateHelper != null) {
            mKeyboardStateHelper.removeLenovoSoftKeyboardStateListener(mKeyboardListener);
            mKeyboardStateHelper = null;
        }

        super.onDetachedFromWindow();
    }
}
