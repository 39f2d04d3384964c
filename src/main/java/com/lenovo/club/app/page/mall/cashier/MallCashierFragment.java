/*
 * Drives the mall checkout screen. It renders the cashier data passed in its arguments as lists of
 * plain and installment payment options, lets the user pick one and accept a per-pay-type
 * agreement, then asks a presenter for a payment message and hands it to a native payment call or
 * a web page. Native results arrive in onActivityResult, are turned into local broadcasts, and
 * come back through the fragment's own receiver, where success starts server-side polling of the
 * trade status. The chosen pay type, the trade number and the agreement map are written by
 * broadcasts and presenter callbacks and read by the click handlers, so showCashierInfo must have
 * run before paying for outTradeNo to be set. Polling is paused and resumed with the fragment, and
 * presenters, the receiver and the dialogs are released in onDestroyView.
 */
package com.lenovo.club.app.page.mall.cashier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.chinapay.mobilepayment.global.ResultInfo;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.mall.MallInvokePayContract;
import com.lenovo.club.app.core.mall.MallLotteryTypeContract;
import com.lenovo.club.app.core.mall.MallTradeQueryContract;
import com.lenovo.club.app.core.mall.PayRiskContentContract;
import com.lenovo.club.app.core.mall.impl.MallInvokePayPresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallLotteryTypePresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallTradeQueryPresenterImpl;
import com.lenovo.club.app.core.mall.impl.RiskContentPresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallTradeQueryResultApiService;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.util.JsonWrapper;
import com.lenovo.club.mall.beans.LotteryDrawType;
import com.lenovo.club.mall.beans.cashier.CashierInfoResult;
import com.lenovo.club.mall.beans.cashier.InstallmentPay;
import com.lenovo.club.mall.beans.cashier.PayMessage;
import com.lenovo.club.mall.beans.cashier.PayPortalOrder;
import com.lenovo.club.mall.beans.cashier.PlatPayChannel;
import com.lenovo.club.mall.beans.cashier.RiskContent;
import com.lenovo.club.mall.beans.cashier.RiskContentInfo;
import com.lenovo.club.mall.beans.cashier.TradeQueryResult;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.HashMap;
import java.util.List;

/**
 * 通用收银台页面
 */
public class MallCashierFragment extends BaseFragment implements MallInvokePayContract.View,
        MallTradeQueryContract.View, MallLotteryTypeContract.View, PayRiskContentContract.View {

    /**
     * Argument keys read in initData; CASHIERINFO carries a serialized CashierInfoResult and the
     * other keys carry strings.
     */
    public static final String ORDER_CODE = "orderCode";//订单编号
    public static final String TAIL_FLAG = "tailFlag";
    public static final String EXTEND = "extend";//订单属性
    public static final String CASHIERINFO = "cashierInfo";//收银台获取的收银台报文信息
    public static final String HANDLE_FLAG = "handleFlag";
    public static final String MONITOR_CODE = "monitorCode";//用于打点

    /**
     * Option containers filled by showCashierInfo; each is made visible only once it holds at
     * least one row.
     */
    private LinearLayout mPlatPayContainer;
    private LinearLayout mInstallPayContainer;
    private RelativeLayout mLoadingRl;
    private EmptyLayout mEmptyLayout;
    private ScrollView mScrollView;

    private TextView mOrderAmountTv;
    private TextView mOrderSerialNumTv;
    private TextView mOrderPayChannelTipsTv;
    private TextView mCheckoutTv;

    private MallInvokePayPresenterImpl mMallInvokePayPresenterImpl;
    private MallTradeQueryPresenterImpl mMallTradeQueryPresenterImpl;
    private MallLotteryTypeContract.Presenter mLotteryPresenter;
    private PayRiskContentContract.Presenter mRiskContentPresenter;

    private String mOrderCode;
    private String mTailFlag;
    private String mExtend;
    /**
     * Read from the arguments and passed to LeaveCashierDialog when the user leaves after the
     * cashier data was shown.
     */
    public String mHandleFlag;
    private String mMyOrderListUrl;//收银台信息中的【failUrl】的值
    private String mMonitorCode;//用于打点

    private String outTradeNo;//收银台信息中的【outTradeNo】的值
    private String expirationTime;//支付过期时间
    /**
     * Set true only by showCashierInfo; leaveCashier uses it to choose between a confirm dialog
     * and an immediate finish.
     */
    private boolean isSuccess;

    /**
     * Order total from the cashier data, shown in the header and formatted into the checkout
     * button text.
     */
    private String mAmount;

    private String mInstallmentNum;//分期个数，其余支付方式不需要传
    /**
     * Pay type of the currently selected channel, set only by the channel-change broadcast; it
     * keys riskContent, picks the checkout text, selects the web branch in invokeLocalPay and is
     * sent with the pay request.
     */
    private String mPayType;
    private String mPayName;

    /**
     * Agreement row, its divider, text and checkbox; the checkbox's selected state records the
     * user's consent and gates the checkout click.
     */
    private View mRiskLayout;
    private View mRiskLayoutLine;
    private TextView mRiskTv;
    private ImageView mRiskBtn;

    /**
     * Lottery type and id from handleLotteryType, forwarded to the payment-complete page; they
     * stay null if that call has not returned.
     */
    private String drawType;
    private String drawId;

    /**
     * Agreement texts keyed by pay type, replaced only when the server returns a non-null map.
     */
    private HashMap<String, RiskContentInfo> riskContent;

    private CashierInfoResult mCashierInfo;
    /**
     * Each dialog is created on first use, reused afterwards, and dismissed in onDestroyView if
     * still showing.
     */
    private CashierAgreementDialog mAgreementDialog;
    private CashierAgreementRemindDialog mRemindDialog;


    /**
     * Shared instance from PayChannelManager.getInstance(); it builds the plain channel rows and
     * its group is reset in onDestroyView.
     */
    private PayChannelManager mChannelManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_cashier;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before initData so that showCashierInfo can write into them during the
        // same call.
        View root = inflater.inflate(getLayoutId(), container, false);
        initView(root);
        initData();
        return root;
    }

    @Override
    public void initView(View root) {
        mOrderAmountTv = root.findViewById(R.id.tv_cashier_order_amount);
        mOrderSerialNumTv = root.findViewById(R.id.tv_cashier_order_serial_num);
        mOrderPayChannelTipsTv = root.findViewById(R.id.tv_cashier_pay_tips);
        mPlatPayContainer = root.findViewById(R.id.ll_plat_pay_container);
        mInstallPayContainer = root.findViewById(R.id.ll_installment_pay_container);
        mCheckoutTv = root.findViewById(R.id.tv_cashier_checkout);
        mEmptyLayout = root.findViewById(R.id.cashier_empty_layout);
        mLoadingRl = root.findViewById(R.id.cashier_loading_rl);
        mScrollView = root.findViewById(R.id.cashier_scrollview);
        mRiskLayout = root.findViewById(R.id.layout_cashier_agreement);
        mRiskLayoutLine = root.findViewById(R.id.view_shadow);
        mRiskBtn = root.findViewById(R.id.btn_cashier_agreement);
        mRiskTv = root.findViewById(R.id.tv_cashier_agreement);

        // The agreement checkbox, the loading overlay and the checkout button share onClick; the
        // title bar's left button below is wired the same way.
        mRiskBtn.setOnClickListener(this);
        mLoadingRl.setOnClickListener(this);
        mCheckoutTv.setOnClickListener(this);
        ((SimpleBackActivity) getActivity()).getTitleBar().getIv_titleBarLeftImageButton().setOnClickListener(this);

        // Registered on each view creation and unregistered in onDestroyView, so the pair stays
        // balanced across view recreation.
        registerRecevier();
    }

    private void registerRecevier() {
        // The pay success, failure and cancel actions are also sent by this fragment itself from
        // onActivityResult, upPayCallback, jdPayCallback and invokePayFailure, so every native
        // outcome ends up in the receiver below.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("INTENT_ACTION_PAY_SUCCESS");
        intentFilter.addAction("INTENT_ACTION_PAY_FAILURE");
        intentFilter.addAction("INTENT_ACTION_PAY_CANCEL");
        intentFilter.addAction("INTENT_ACTION_PAY_CHANNEL_CHANGE");
        intentFilter.addAction("INTENT_ACTION_WEB_PAY_SUCCESS");
        intentFilter.addAction("INTENT_ACTION_WEB_PAY_UNKNOWN");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, intentFilter);
    }

    /**
     * Single dispatch point for payment events on the local broadcast bus: native results, channel
     * changes and web-page outcomes. Cancel and failure are only logged, so the user stays on the
     * cashier and can pay again.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (TextUtils.equals(action, "INTENT_ACTION_PAY_SUCCESS")) {
                //native支付成功，查询服务端交易
                Logger.debug(TAG, "native调用支付成功，查询服务端交易订单状态");
                processPaySuccess();
            } else if (TextUtils.equals(action, "INTENT_ACTION_PAY_CHANNEL_CHANGE")) {
                //native支付方式改变
                Bundle extra = intent.getBundleExtra("params");
                // Unchecks the agreement only when the pay type actually changes or none was set
                // yet; a broadcast repeating the current type keeps the user's consent. The intent
                // must carry a "params" bundle.
                if (TextUtils.isEmpty(mPayType) || !mPayType.equals(extra.getString("payType"))) {
                    mRiskBtn.setSelected(false);
                }
                mPayType = extra.getString("payType");
                mPayName = extra.getString("payName");
                // The installment count is read under the key instalmentNum and is later sent
                // unchanged with the pay request.
                mInstallmentNum = extra.getString("instalmentNum");
                //刷新支付方式和金额
                showAgreement();
                setCheckoutTip();
            } else if (TextUtils.equals(action, "INTENT_ACTION_PAY_CANCEL")
                    || TextUtils.equals(action, "INTENT_ACTION_PAY_FAILURE")) {
                //本地支付取消或者失败
                Logger.debug(TAG, "本地支付取消或者失败");

            } else if (TextUtils.equals(action, "INTENT_ACTION_WEB_PAY_SUCCESS")) {
                //关闭收银台界面，并刷新订单界面
                Logger.debug(TAG, "支付成功页面发来的广播" + toString());
                // The order list receives its refresh broadcast before the activity finishes.
                sendOrderRefreshBroadcast();
                getActivity().finish();
            } else if (TextUtils.equals(action, "INTENT_ACTION_WEB_PAY_UNKNOWN")) {
                //网页支付结果未知，不展示进度条，继续从服务端查询
                if (mMallTradeQueryPresenterImpl != null) {
                    Logger.debug(TAG, "网页支付结果未知:开始或者继续轮询但不展示进度条");
                    // The third argument is false here and true in processPaySuccess; that flag is
                    // the only difference between the two query calls.
                    mMallTradeQueryPresenterImpl.tradeQuery("1", outTradeNo, false, mMonitorCode);
                }
            }
        }
    };

    /**
     * Shows the agreement row only when riskContent has an entry for the current pay type with
     * non-empty bottom text. Every other case, including riskContent not loaded yet or no pay type
     * chosen, hides the row, which also switches off the agreement gate in onClick.
     */
    private void showAgreement() {
        if (riskContent != null && !TextUtils.isEmpty(mPayType) && riskContent.containsKey(mPayType)) {
            RiskContentInfo riskContentInfo = riskContent.get(mPayType);
            if (riskContentInfo != null && !TextUtils.isEmpty(riskContentInfo.getBottomContent())) {
                mRiskLayout.setVisibility(View.VISIBLE);
                mRiskLayoutLine.setVisibility(View.VISIBLE);

                mRiskBtn.setOnClickListener(this);
                // A new helper rebuilds the linked text on each call, so the links always match
                // the current pay type's entry.
                CashierLinkedTextHelper linkHelper = new CashierLinkedTextHelper(getContext());
                // Tapping a link inside the text records the click in both tracking systems, then
                // opens the full agreement dialog for that url with the same entry's headline.
                linkHelper.setLinkText(mRiskTv, riskContentInfo.getBottomContent(), riskContentInfo.getJsonWrapper(), (url) -> {
                    ClubMonitor.getMonitorInstance().eventAction("collectCashierBottomAgreementClick", EventType.COLLECTION, PayHelper.getInstance().getPayTypeStr(mPayType), true);
                    HashMap<String, Object> item = new HashMap<>();
                    item.put("click_position", PropertyID.VALUE_PAY_CLICK_TYPE.AGREEMENT_CONTEXT.getValue());
                    item.put("element_title", PayHelper.getInstance().getPayTypeStr(mPayType));
                    item.put("page_position",getContext() .getResources().getString(R.string.actionbar_title_mall_cashier));
                    ShenCeHelper.track("app_ItemAssemblyClick", item);
                    showAgreementDialog(riskContentInfo, url);
                });
            } else {
                mRiskLayout.setVisibility(View.GONE);
                mRiskLayoutLine.setVisibility(View.GONE);
            }
        } else {
            mRiskLayout.setVisibility(View.GONE);
            mRiskLayoutLine.setVisibility(View.GONE);
        }
    }


    /**
     * 轮询支付款结果
     */
    private void processPaySuccess() {
        // Notifies the server first without waiting for its answer, then starts polling with the
        // loading bar shown; outTradeNo must already be set by showCashierInfo.
        tellPayFinished();
        if (mMallTradeQueryPresenterImpl != null) {
            mMallTradeQueryPresenterImpl.tradeQuery("1", outTradeNo, true, mMonitorCode);
        }
    }

    @Override
    public void initData() {
        // Arguments are required: a null Bundle would throw on the first getString.
        Bundle args = getArguments();
        mOrderCode = args.getString(ORDER_CODE);
        mTailFlag = args.getString(TAIL_FLAG);
        mExtend = args.getString(EXTEND);
        mHandleFlag = args.getString(HANDLE_FLAG);
        mCashierInfo = (CashierInfoResult) args.getSerializable(CASHIERINFO);
        mMonitorCode = args.getString(MONITOR_CODE);
        mChannelManager = PayChannelManager.getInstance();


        // Presenters are created lazily and attached with this fragment as their view; the lottery
        // and risk presenters further down also receive the context.
        if (mMallInvokePayPresenterImpl == null) {
            mMallInvokePayPresenterImpl = new MallInvokePayPresenterImpl();
            mMallInvokePayPresenterImpl.attachView(this);
        }
        if (mMallTradeQueryPresenterImpl == null) {
            mMallTradeQueryPresenterImpl = new MallTradeQueryPresenterImpl();
            mMallTradeQueryPresenterImpl.attachView(this);
        }

        // Only data passed in the arguments is rendered; without it no channels appear and
        // outTradeNo, mAmount and isSuccess keep their defaults.
        if (this.mCashierInfo != null) {
            showCashierInfo(mCashierInfo);//如果上个页面带着数据过来，展示该数据
        }

        if (mLotteryPresenter == null) {
            mLotteryPresenter = new MallLotteryTypePresenterImpl();
            mLotteryPresenter.attachViewWithContext(this, getContext());
        }
        // The lottery lookup needs an order code; its result only feeds the payment-complete
        // bundle.
        if (!TextUtils.isEmpty(mOrderCode)) {
            mLotteryPresenter.getLotteryType(mOrderCode);
        }

        if (mRiskContentPresenter == null) {
            mRiskContentPresenter = new RiskContentPresenterImpl();
            mRiskContentPresenter.attachViewWithContext(this, getContext());
        }
        // Risk content is requested on every initData; its callback unchecks the agreement and
        // redraws the row.
        mRiskContentPresenter.getPayRiskContent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Having a listener makes the overlay consume taps while it is visible; the handler
            // itself only logs.
            case R.id.cashier_loading_rl://loading，防止用户重复点击
                Logger.debug(TAG, "loading...");
                break;
            case R.id.btn_cashier_agreement:
                // Flips the consent state, then records the click with the current pay type's name
                // in both tracking systems.
                mRiskBtn.setSelected(!mRiskBtn.isSelected());
                ClubMonitor.getMonitorInstance().eventAction("collectCashierBottomAgreementChecked", EventType.COLLECTION, PayHelper.getInstance().getPayTypeStr(mPayType), true);
                HashMap<String, Object> item3 = new HashMap<>();
                item3.put("click_position", PropertyID.VALUE_PAY_CLICK_TYPE.BOTTOM_AGREEMENT_CHECK.getValue());
                item3.put("element_title", PayHelper.getInstance().getPayTypeStr(mPayType));
                item3.put("page_position", getContext().getResources().getString(R.string.actionbar_title_mall_cashier));
                ShenCeHelper.track("app_ItemAssemblyClick", item3);
                break;
            case R.id.tv_cashier_checkout:
                Logger.debug(TAG, "pay~~~~");
                /**
                 * 未勾选协议时弹出阅读协议弹窗
                 */
                if (mRiskLayout.getVisibility() == View.VISIBLE && !mRiskBtn.isSelected()) {
                    if (riskContent != null && !TextUtils.isEmpty(mPayType) && riskContent.containsKey(mPayType)) {
                        RiskContentInfo riskContentInfo = riskContent.get(mPayType);
                        if (riskContentInfo != null && !TextUtils.isEmpty(riskContentInfo.getWillingPopUpContent())) {
                            showAgreementRemind(riskContentInfo);
                        } else {
                            toPay();
                        }
                    } else {
                        toPay();
                    }
                } else {
                    toPay();
                }
                break;
            case R.id.iv_titleBar_image_left:
                // Same exit path as the back key handled in onBackPressed.
                leaveCashier();
                break;
        }
        // Sensors Data click tracking runs after every branch, including taps on the loading
        // overlay.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showAgreementRemind(RiskContentInfo riskContentInfo) {
        // One dialog instance is reused: if it is already showing it is dismissed and shown again,
        // and setData then fills it with the current pay type's pop-up text.
        if (mRemindDialog == null) {
            mRemindDialog = new CashierAgreementRemindDialog(getContext());
        }
        if (mRemindDialog.isShowing()) {
            mRemindDialog.dismiss();
        }
        mRemindDialog.show();
        // The listener captures riskContentInfo, so the agreement dialog opened from it shows the
        // same pay type's headline.
        mRemindDialog.setData(riskContentInfo.getWillingPopUpContent(), riskContentInfo.getJsonWrapper(), new CashierAgreementRemindDialog.OnConfirmListener() {
            @Override
            public void OnConfirm() {
                /**
                 * 阅读协议弹窗confirm
                 */
                mRiskBtn.setSelected(true);
                ClubMonitor.getMonitorInstance().eventAction("collectCashierAgreementDialogConfirm", EventType.COLLECTION, PayHelper.getInstance().getPayTypeStr(mPayType), true);
                HashMap<String, Object> item11 = new HashMap<>();
                item11.put("click_position", PropertyID.VALUE_PAY_CLICK_TYPE.REMIND_DIALOG_CONFIRM.getValue());
                item11.put("element_title", PayHelper.getInstance().getPayTypeStr(mPayType));
                item11.put("page_position", getContext().getResources().getString(R.string.actionbar_title_mall_cashier));
                ShenCeHelper.track("app_ItemAssemblyClick", item11);
                // The box is checked before paying, so a later checkout click after a failed
                // attempt skips this gate.
                toPay();
            }

            @Override
            public void showDialog(String url) {
                /**
                 * 阅读协议弹窗跳协议内容弹窗
                 */
                ClubMonitor.getMonitorInstance().eventAction("collectCashierAgreementDialogClick", EventType.COLLECTION, PayHelper.getInstance().getPayTypeStr(mPayType), true);
                HashMap<String, Object> item12 = new HashMap<>();
                item12.put("click_position", PropertyID.VALUE_PAY_CLICK_TYPE.REMIND_DIALOG_AGREEMENT.getValue());
                item12.put("element_title", PayHelper.getInstance().getPayTypeStr(mPayType));
                item12.put("page_position", getContext().getResources().getString(R.string.actionbar_title_mall_cashier));
                ShenCeHelper.track("app_ItemAssemblyClick", item12);
                // Opens the full agreement text; confirming there also checks the box and pays.
                showAgreementDialog(riskContentInfo, url);
            }

            @Override
            public void OnDismiss() {
                /**
                 * 阅读协议弹窗 close
                 */
                ClubMonitor.getMonitorInstance().eventAction("collectCashierAgreementDialogClose", EventType.COLLECTION, PayHelper.getInstance().getPayTypeStr(mPayType), true);
                // Closing only records the event; consent stays unchanged and no payment starts.
                HashMap<String, Object> item13 = new HashMap<>();
                item13.put("click_position", PropertyID.VALUE_PAY_CLICK_TYPE.REMIND_DIALOG_CLOSE.getValue());
                item13.put("element_title", PayHelper.getInstance().getPayTypeStr(mPayType));
                item13.put("page_position", getContext().getResources().getString(R.string.actionbar_title_mall_cashier));
                ShenCeHelper.track("app_ItemAssemblyClick", item13);
            }
        });
    }

    private void showAgreementDialog(RiskContentInfo riskContentInfo, String url) {
        // Same reuse pattern as the remind dialog: one instance, re-shown, then filled with the
        // headline and url.
        if (mAgreementDialog == null) {
            mAgreementDialog = new CashierAgreementDialog(getContext());
        }
        if (mAgreementDialog.isShowing()) {
            mAgreementDialog.dismiss();
        }
        mAgreementDialog.show();
        mAgreementDialog.setData(riskContentInfo.getHeadline(), url, new CashierAgreementDialog.OnConfirmListener() {

            @Override
            public void OnConfirm() {
                /**
                 * 点击confirm
                 */
                ClubMonitor.getMonitorInstance().eventAction("collectCashierAgreementContentConfirm", EventType.COLLECTION, PayHelper.getInstance().getPayTypeStr(mPayType), true);
                // Confirming the agreement content both checks the box and starts payment, the
                // same outcome as confirming the remind dialog.
                mRiskBtn.setSelected(true);
                HashMap<String, Object> item12 = new HashMap<>();
                item12.put("click_position", PropertyID.VALUE_PAY_CLICK_TYPE.AGREEMENT_DIALOG_CONFIRM.getValue());
                item12.put("element_title", PayHelper.getInstance().getPayTypeStr(mPayType));
                item12.put("page_position", getContext().getResources().getString(R.string.actionbar_title_mall_cashier));
                ShenCeHelper.track("app_ItemAssemblyClick", item12);
                toPay();
            }

            @Override
            public void OnDismiss() {
                /**
                 * 点击dismiss
                 */
                ClubMonitor.getMonitorInstance().eventAction("collectCashierAgreementContentClose", EventType.COLLECTION, PayHelper.getInstance().getPayTypeStr(mPayType), true);
                // Closing only records the event; the checkbox stays as it was.
                HashMap<String, Object> item14 = new HashMap<>();
                item14.put("click_position", PropertyID.VALUE_PAY_CLICK_TYPE.AGREEMENT_DIALOG_CLOSE.getValue());
                item14.put("element_title", PayHelper.getInstance().getPayTypeStr(mPayType));
                item14.put("page_position", getContext().getResources().getString(R.string.actionbar_title_mall_cashier));
                ShenCeHelper.track("app_ItemAssemblyClick", item14);
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        leaveCashier();
        // Returning true tells the host that the fragment handled back itself, so it never closes
        // without going through leaveCashier.
        return true;//自己处理返回
    }

    /**
     * 点击返回、顶部左返回按钮
     */
    private void leaveCashier() {
        // isSuccess is true only after showCashierInfo ran, so the leave dialog always gets the
        // expiration time and fail url it needs; before that the page simply closes.
        if (isSuccess) {
            new LeaveCashierDialog(getActivity(), expirationTime, mMyOrderListUrl, mHandleFlag).show();
        } else {
            getActivity().finish();
        }
    }


    private void toPay() {
        ClubMonitor.getMonitorInstance().eventAction("cashierGoPay", EventType.Click, true);
        // Called from the checkout button or a dialog confirm. The query presenter is reset before
        // asking for a pay message, whose answer returns in invokeLocalPay or invokePayFailure.
        mMallTradeQueryPresenterImpl.resetApiStatus();
        // The app version code is sent as a string; outTradeNo comes from showCashierInfo and the
        // installment count from the channel-change broadcast.
        mMallInvokePayPresenterImpl.invokePay("1", String.valueOf(TDevice.getVersionCode()), mPayType, outTradeNo, mTailFlag, mExtend, mInstallmentNum, mMonitorCode);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches are tried in order: any result carrying pay_result goes to upPayCallback
        // whatever its codes, then resultCode 1024, then requestCode 100; a null intent or any
        // other result is ignored.
        if (data != null && data.getExtras() != null
                && data.getExtras().containsKey("pay_result")) {
            //银联支付结果
            upPayCallback(data);
        } else if (data != null && resultCode == 1024) {
            //京东支付结果
            jdPayCallback(data);
        } else if (data != null && requestCode == 100) {
            //ChinaPay支付结果
            ResultInfo info = (ResultInfo) data.getSerializableExtra("resultInfo");
            if (info != null) {
                String respCode = info.getRespCode();
                String respMsg = info.getRespMsg();
                info.getOrderInfo();
                Logger.debug(TAG, "respCode---> " + respCode);
                AppContext.showToast(getView(), respMsg);
                // respCode "0000" maps to the success broadcast and "1018" to cancel; every other
                // code counts as failure. A missing resultInfo sends nothing, and the response
                // message is toasted in every mapped case.
                if ("0000".equals(respCode)) {
                    Intent intent = new Intent("INTENT_ACTION_PAY_SUCCESS");
                    intent.setPackage("com.lenovo.club.app");
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                } else if ("1018".equals(respCode)) {
                    Intent intent = new Intent("INTENT_ACTION_PAY_CANCEL");
                    intent.setPackage("com.lenovo.club.app");
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                } else {
                    Intent intent = new Intent("INTENT_ACTION_PAY_FAILURE");
                    intent.setPackage("com.lenovo.club.app");
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                }
            }
        }
    }

    /**
     * Maps the pay_result string case-insensitively: "success" and "cancel" send their own
     * broadcasts, while an empty or any other value sends failure. An exception is only printed
     * and sends no broadcast.
     */
    private void upPayCallback(Intent data) {
        try {
            Bundle bundle = data.getExtras();
            if (bundle.containsKey("pay_result")) {
                String result = bundle.getString("pay_result");
                Logger.debug("native_pay", "银联支付：" + result);
                if (TextUtils.isEmpty(result)) {
                    Intent intent = new Intent("INTENT_ACTION_PAY_FAILURE");
                    intent.setPackage("com.lenovo.club.app");
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                } else if (result.equalsIgnoreCase("success")) {
                    Intent intent = new Intent("INTENT_ACTION_PAY_SUCCESS");
                    intent.setPackage("com.lenovo.club.app");
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                } else if (result.equalsIgnoreCase("cancel")) {
                    Intent intent = new Intent("INTENT_ACTION_PAY_CANCEL");
                    intent.setPackage("com.lenovo.club.app");
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                } else {
                    Intent intent = new Intent("INTENT_ACTION_PAY_FAILURE");
                    intent.setPackage("com.lenovo.club.app");
                    LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jdPayCallback(Intent data) {
        // Parses the jdpay_Result extra as JSON and maps payStatus JDP_PAY_SUCCESS and
        // JDP_PAY_CANCEL to their broadcasts; any other status and a MatrixException while parsing
        // both send failure.
        String result = data.getStringExtra("jdpay_Result");
        try {

            JsonWrapper jw = new JsonWrapper(result);
            String payStatus = jw.getString("payStatus");
            if (TextUtils.equals(payStatus, "JDP_PAY_SUCCESS")) {
                Intent intent = new Intent("INTENT_ACTION_PAY_SUCCESS");
                intent.setPackage("com.lenovo.club.app");
                LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
            } else if (TextUtils.equals(payStatus, "JDP_PAY_CANCEL")) {
                Intent intent = new Intent("INTENT_ACTION_PAY_CANCEL");
                intent.setPackage("com.lenovo.club.app");
                LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
            } else {
                Intent intent = new Intent("INTENT_ACTION_PAY_FAILURE");
                intent.setPackage("com.lenovo.club.app");
                LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
            }
        } catch (MatrixException e) {
            e.printStackTrace();
            Intent intent = new Intent("INTENT_ACTION_PAY_FAILURE");
            intent.setPackage("com.lenovo.club.app");
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
        }
    }


    /**
     * Pay types "16", "61" and "18" use the cashier_checkout_less text and all others use
     * cashier_checkout_more; both formats receive the pay name first and the amount second.
     */
    private void setCheckoutTip() {
        if (TextUtils.equals(mPayType, "16") || TextUtils.equals(mPayType, "61") || TextUtils.equals(mPayType, "18")) {
            mCheckoutTv.setText(String.format(getContext().getString(R.string.cashier_checkout_less), mPayName, mAmount));
        } else {
            mCheckoutTv.setText(String.format(getContext().getString(R.string.cashier_checkout_more), mPayName, mAmount));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling resumes here and pauses in onPause, so a trade query started before the page
        // went to the background continues when it returns, for example after a native payment
        // screen closes.
        if (mMallTradeQueryPresenterImpl != null) {
            mMallTradeQueryPresenterImpl.continueRequest();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMallTradeQueryPresenterImpl != null) {
            mMallTradeQueryPresenterImpl.pauseRequest();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each presenter is detached from this view; the channel manager is a shared instance, so
        // its group is reset for the next cashier page.
        if (mMallTradeQueryPresenterImpl != null) {
            mMallTradeQueryPresenterImpl.detachView();
        }
        if (mMallInvokePayPresenterImpl != null) {
            mMallInvokePayPresenterImpl.detachView();
        }
        if (mLotteryPresenter != null) {
            mLotteryPresenter.detachView();
        }
        if (mChannelManager != null) {
            mChannelManager.resetGroup();
        }
        if (mRiskContentPresenter != null) {
            mRiskContentPresenter.detachView();
        }

        // Removes the receiver registered in initView; the context check skips this when the
        // fragment is already detached.
        if (mReceiver != null && getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
        // Open dialogs are closed so they do not outlive the view they were created for.
        if (mAgreementDialog != null && mAgreementDialog.isShowing()) {
            mAgreementDialog.dismiss();
        }
        if (mRemindDialog != null && mRemindDialog.isShowing()) {
            mRemindDialog.dismiss();
        }
    }

    @Override
    public void showWaitDailog() {
        // Puts the empty layout into its loading state; hideWaitDailog clears only that state.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }


    @Override
    public void hideWaitDailog() {
        // Only a loading state is cleared, so an error state set by showError stays visible.
        if (mEmptyLayout.isLoading()) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    public void showError(ClubError error, int actionId) {
        // Every error is toasted; action 111 also switches the empty layout to its network-error
        // state, and action 444 is only logged.
        AppContext.showToast(error.getErrorMessage());
        if (actionId == 111) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        if (actionId == 444) {
            Logger.debug(TAG, "获取支付报文接口——失败：" + error.getErrorMessage());
        }
    }


    /**
     * Fills the fields the rest of the page depends on (isSuccess, the fail url, outTradeNo,
     * expirationTime, mAmount) and builds the option rows. Rows are appended to their containers,
     * so a second call would add them again.
     */
    private void showCashierInfo(CashierInfoResult data) {
        isSuccess = true;
        mMyOrderListUrl = data.failUrl;
        mCheckoutTv.setVisibility(View.VISIBLE);
        // cashierInfo, its order, its supported types and both lists must be non-null; nothing
        // here guards them.
        PayPortalOrder payPortalOrder = data.cashierInfo.getPayPortalOrder();
        List<InstallmentPay> installmentList = data.cashierInfo.getSupportPayTypes().getInstallmentList();
        List<PlatPayChannel> platPayList = data.cashierInfo.getSupportPayTypes().getPlatPayList();
        outTradeNo = payPortalOrder.getOutTradeNo();
        expirationTime = payPortalOrder.getExpirationTime();

        mAmount = payPortalOrder.getTotalFee().getAmount();
        mOrderAmountTv.setText(String.format(getString(R.string.have_unit_money), mAmount));
        mOrderSerialNumTv.setText(mOrderCode);

        String tips = data.cashierInfo.getSupportPayTypes().getOrderTypeTips();
        // Empty tips hide the line instead of leaving a blank row.
        if (TextUtils.isEmpty(tips)) {
            mOrderPayChannelTipsTv.setText("");
            mOrderPayChannelTipsTv.setVisibility(View.GONE);
        } else {
            mOrderPayChannelTipsTv.setText(tips);
            mOrderPayChannelTipsTv.setVisibility(View.VISIBLE);
        }

        //处理非分期支付方式
        for (int i = 0; i < platPayList.size(); i++) {
            PlatPayChannel item = platPayList.get(i);
            // The last-item flag is true only for the final index, for example index 2 of a
            // three-item list.
            View payForView = mChannelManager.generateView(getContext(), item, "", i == (platPayList.size() - 1));
            mPlatPayContainer.addView(payForView);
            // A container becomes visible with its first row; an empty list leaves it as it was.
            if (mPlatPayContainer.getVisibility() == View.GONE) {
                mPlatPayContainer.setVisibility(View.VISIBLE);
            }
        }
        //处理分期支付方式
        for (int i = 0; i < installmentList.size(); i++) {
            InstallmentPay item = installmentList.get(i);
            // Installment rows are built directly and also receive the scroll view.
            View payForView = new InstallmentPayLayout(getContext(), item, mScrollView, i == (installmentList.size() - 1));
            mInstallPayContainer.addView(payForView);
            if (mInstallPayContainer.getVisibility() == View.GONE) {
                mInstallPayContainer.setVisibility(View.VISIBLE);
            }
        }
        // The text is rebuilt again by every channel-change broadcast, once mPayType and mPayName
        // are set.
        setCheckoutTip();
    }

    @Deprecated
    public void cashierInfoFailure(CashierInfoResult data) {
        Logger.debug(TAG, "获取收银台信息失败");
        UIHelper.openMallWeb(getContext(), data.failUrl);
        AppContext.showToast(data.resultMsg);
        getActivity().finish();
    }


    @Override
    public void invokeLocalPay(PayMessage payMessage) {
        // For pay type "666" the pay message is opened as a web page flagged WEB_BANK_PAY instead
        // of a native call. The order list is refreshed, the pay event recorded and the
        // payment-complete page started before the web page, and the cashier closes without
        // polling.
        if (TextUtils.equals(mPayType, "666")){
            sendOrderRefreshBroadcast();

            EventInfo mEventInfo = EventCompat.creatPayEventInfo(mOrderCode);
            ClickEvent clickEvent = new ClickEvent(mEventInfo);
            clickEvent.pushEvent();
            Bundle bundle = new Bundle();
            bundle.putString("LOTTERY_TYPE", drawType);
            bundle.putString("LOTTERY_ID", drawId);
            bundle.putString("ORDER_CODE", mOrderCode);
            UIHelper.showSimpleBack(getContext(), SimpleBackPage.PAYMENT_COMPLETE, bundle);//付款完成展示界面
            UIHelper.openMallWebFlag(getActivity(), payMessage.getMessage(), "WEB_BANK_PAY");//打开网页银行支付界面
            getActivity().finish();
        } else {
            // All other pay types go to PayHelper with the activity; their outcome returns through
            // onActivityResult and the receiver above.
            PayHelper.getInstance().payByPayType(getActivity(), mPayType, payMessage.getMessage());
        }
    }


    @Override
    public void invokePayFailure(PayMessage data) {
        Logger.debug(TAG, "获取支付报文失败：" + data.getResultMsg());
        AppContext.showToast(data.getResultMsg());
        // The failure broadcast reaches this fragment's own receiver, which only logs it, so the
        // user can choose again.
        Intent intent = new Intent("INTENT_ACTION_PAY_FAILURE");
        intent.setPackage("com.lenovo.club.app");
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
    }


    /**
     * 服务端交易成功，进入付款完成页并关闭收银台
     *
     * @param data
     */
    @Override
    public void tradeStatus(TradeQueryResult data) {
        Logger.debug(TAG, "服务端：交易成功");
        // Same finishing steps as the web branch of invokeLocalPay, except that the query result
        // is added to the bundle; the lottery values are null if their lookup has not returned.
        sendOrderRefreshBroadcast();

        EventInfo mEventInfo = EventCompat.creatPayEventInfo(mOrderCode);
        ClickEvent clickEvent = new ClickEvent(mEventInfo);
        clickEvent.pushEvent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("payment_complete_order", data);
        bundle.putString("LOTTERY_TYPE", drawType);
        bundle.putString("LOTTERY_ID", drawId);
        bundle.putString("ORDER_CODE", mOrderCode);
        UIHelper.showSimpleBack(getContext(), SimpleBackPage.PAYMENT_COMPLETE, bundle);//付款完成展示界面
        getActivity().finish();
    }

    private void sendOrderRefreshBroadcast() {
        // Sent on each success path: web success, the "666" branch and tradeStatus.
        Intent intent = new Intent("intent_action_button_clicked_result");
        intent.putExtra("buttonType", 11);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }


    @Override
    public void tradeQueryFailure(TradeQueryResult payMessage) {
        Logger.debug(TAG, "服务端：交易失败");
        // A server-reported failure opens the fail url from the query result, not mMyOrderListUrl,
        // then closes the cashier.
        UIHelper.openMallWeb(getContext(), payMessage.getFailUrl());
        getActivity().finish();
    }


    @Override
    public void showLoadingBar(boolean status, long delay) {
        // Showing is immediate but hiding waits delay milliseconds, so the overlay keeps consuming
        // taps for that long.
        if (status) {
            mLoadingRl.setVisibility(View.VISIBLE);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mLoadingRl.setVisibility(View.GONE);
                }
            }, delay);
        }
    }

    /**
     * 通知服务端支付已完成，结果不处理
     */
    private void tellPayFinished() {
        // Both callbacks are empty, so the outcome never affects the polling that
        // processPaySuccess starts right after.
        new MallTradeQueryResultApiService().buildRequestParams(outTradeNo)
                .executRequest(new ActionCallbackListner<TradeQueryResult>() {
            @Override
            public void onSuccess(TradeQueryResult data, int requestActionId) {

            }

            @Override
            public void onFailure(ClubError err) {

            }
        });
    }


    @Override
    public void handleLotteryType(LotteryDrawType lotteryType) {
        // A null result leaves drawId and drawType unchanged.
        if (lotteryType != null) {
            drawId = lotteryType.getDrawId();
            drawType = lotteryType.getDrawType();
        }
    }

    @Override
    public void showRiskContent(RiskContent data) {
        if (data != null) {
            HashMap<String, RiskContentInfo> riskContent = data.getRiskContent();
            // A null map keeps whatever was loaded before.
            if (riskContent != null) {
                this.riskContent = riskContent;
            }
        }
        // Consent is reset whenever risk content arrives, then the row is redrawn for the current
        // pay type.
        mRiskBtn.setSelected(false);
        showAgreement();
    }

}
