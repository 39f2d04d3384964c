/*
 * Runs an order-checkout screen. Entry arguments are copied into a shared parameter store
 * (mParams), a checkout presenter is asked for the settlement order, and each reply is fanned out
 * to a fixed stack of child section views that all call back into this fragment. Children and
 * local broadcasts change the order through refreshOrderInfo, which stages one value and
 * re-requests the checkout; replies then go to showOrderData or showError, and failures are routed
 * to a section by request code. Around that loop the fragment handles address lookup and changes,
 * server-driven subsidy popups with a location-permission and city-binding step, an exit
 * confirmation, and scroll padding for a code drop-down above the soft keyboard. onCreate must run
 * before onCreateView, because mParams is created there and initData reads it.
 */
package com.lenovo.club.app.page.mall.settlement;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.mall.MallCheckoutV3Contract;
import com.lenovo.club.app.core.mall.MallSettlementAddressListContract;
import com.lenovo.club.app.core.mall.MallSubsidyCityBindContract;
import com.lenovo.club.app.core.mall.impl.MallCheckoutV3PresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallSettlementAddressListPresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallSubsidyCityBindPresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.customize.util.CustomizeKeZiResourceHelper;
import com.lenovo.club.app.page.mall.DispatchAddressHandler;
import com.lenovo.club.app.page.mall.cashier.GoCashierHelper;
import com.lenovo.club.app.page.mall.order.dialog.OrderCommonDialog;
import com.lenovo.club.app.page.mall.settlement.address.SettleCommonAddressLayout;
import com.lenovo.club.app.page.mall.settlement.dialog.DialogGoSubsidy;
import com.lenovo.club.app.page.mall.settlement.dialog.SettlementAddressTooFarDialog;
import com.lenovo.club.app.page.mall.settlement.goods.GoodsModuleParentView2;
import com.lenovo.club.app.page.mallweb.util.AMapLocationUtil;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.LenovoSoftKeyboardStateHelper;
import com.lenovo.club.app.util.PermissionUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.util.WnmUuidExtractor;
import com.lenovo.club.app.widget.MyDialog;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.mall.beans.SubsidyCityBindResult;
import com.lenovo.club.mall.beans.settlement.Attachment;
import com.lenovo.club.mall.beans.settlement.Consignee;
import com.lenovo.club.mall.beans.settlement.GreenSubsidy;
import com.lenovo.club.mall.beans.settlement.NewOrderInfo;
import com.lenovo.club.mall.beans.settlement.NewSettlementOrder;
import com.lenovo.club.mall.beans.settlement.PopWindow;
import com.lenovo.club.mall.beans.settlement.SettlementAddress;
import com.lenovo.club.mall.beans.settlement.SettlementAddressInfo;
import com.lenovo.club.mall.beans.settlement.Statistics;
import com.lenovo.club.mall.beans.settlement.StatisticsPrice;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the callback interfaces of the checkout presenter, the address-list presenter, the
 * child sections, the commit module's code field and the keyboard helper, so every one of them
 * reports back into this one object and its shared mParams.
 */
public class SettlementNewPageFragment extends BaseFragment implements MallCheckoutV3Contract.View, SettlementViewCallBack
        , MallSettlementAddressListContract.View, SettlementCommitModule.onCsCodeListener, LenovoSoftKeyboardStateHelper.LenovoSoftKeyboardStateListener
        , SettlementViewScrollCallBack, SettlementViewSuperCheapCallBack {

    /**
     * Argument keys a caller puts in the fragment's Bundle. Several of them are also reused as
     * keys in the parameter store via saveOrderInfo, so one string names both the argument and the
     * request parameter.
     */
    public static final String SETTLEMENT_DELIVERY_TYPE = "deliveryType";
    public static final String SETTLEMENT_OMO_TYPE = "omoType";
    public static final String SETTLEMENT_OMO_VID = "omoVid";
    public static final String SETTLEMENT_ACTIVITY_TYPE = "activityType";
    public static final String SETTLEMENT_IS_SECKILL = "isSeckill";
    public static final String SETTLEMENT_BUYTYPE = "buyType";
    public static final String SETTLEMENT_GOODS_OTHER = "goodsOther";
    public static final String SETTLEMENT_DEFAULTPAYMENT = "defaultPayment";
    public static final String SETTLEMENT_SELECTEDCOUPONID = "selectedCouponId";
    public static final String SETTLEMENT_CONSIGNEEID = "consigneeId";
    public static final String SETTLEMENT_ITEM_ID = "itemId";
    public static final String SETTLEMENT_FROM_ORDER = "settlement_from_order";
    public static final String SETTLEMENT_ORDER_ID = "orderId";
    public static final String SETTLEMENT_TAILFLAG = "tailFlag";
    public static final String SETTLEMENT_EXTEND = "extend";
    public static final String SETTLEMENT_LECOO_CODE = "lecooCode";
    public static final String SETTLEMENT_GOODSNUM = "goodsNum";
    public static final String SETTLEMENT_XIAOSHIDA_DELIVERYTYPE = "isXiaoshidaDeliveryType";//是否是逍时达
    public static final String SETTLEMENT_LBSADDR = "lbsAddr";//用户自动定位地址
    public static final String SETTLEMENT_LBSCODE = "lbsCode";
    public static final String SETTLEMENT_LBSREGION = "lbsRegion";
    public static final String SETTLEMENT_MONITOR_CODE = "monitorCode";
    /**
     * First child in the section stack. The address layout listens to its tab selection.
     */
    private SettlementHorizontalSampleTabView mTopTabView;
    @BindView(R.id.layout_order)
    SettlementLinearLayout orderLayout;
    @BindView(R.id.my_scrollView)
    MyScrollView scrollView;
    @BindView(R.id.settlement_submit_module)
    SettlementSubmitNewModule bottomView;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R.id.rl_container)
    RelativeLayout container;
    @BindView(R.id.tv_top_view)
    TextView topView;
    @BindView(R.id.tv_super_cheap)
    TextView mTvSuperCheap;
    @BindView(R.id.center_loading_rl)
    RelativeLayout settlementLoading;
    /**
     * Last successful reply that carried order info. findAddress writes a chosen consignee into it
     * and re-renders from it, so it must be set before an address reply with request code 1011
     * arrives.
     */
    private NewSettlementOrder order;
    private MyDialog dialog;
    private Unbinder unbinder;
    private OrderCommonDialog addressDialog;
    private SettlementPayTypeLayout payTypeLayout;
    private GoodsModuleParentView2 mGoodsModuleParentView;
    private OrderCommonDialog mRealNameAuthDialog;
    private DialogGoSubsidy mDialogGoSubsidy;
    /**
     * Set by broadcasts while another page is on top. onResume consumes it, issues one reload and
     * clears it.
     */
    private boolean isNeedRefresh;
    /**
     * Sent with the next checkout request only. requestData clears it right after building the
     * params; address changes, deletes and resetArg set it back to true.
     */
    private boolean isNeedUserGreenPopWindow = true;
    /**
     * Same default that onCreate and resetArg use when the argument is absent.
     */
    private String buyType = "0";
    private boolean isBottomShow = false;
    /**
     * True while the floating "super cheap" hint is showing because the module sits below the
     * visible area. The scroll listener flips it off once the user scrolls past
     * offsetSuperCheapBottom.
     */
    private boolean isSuperCheapBottomShow = false;
    /**
     * Scroll-Y threshold computed by onVisibleSuperCheapGoods. While it is 0 or less, the next
     * visibility callback computes it again.
     */
    private float offsetSuperCheapBottom = 0.0f;
    private SettleCommonAddressLayout mCommonAddressLayout2;
    private SettlementVirtualModuleView mSettlementVirtualModuleView;
    /**
     * Set by resetArg, so the next onResume replays the initial coupon selection instead of a
     * plain reload.
     */
    private boolean isResetArg = false;
    /**
     * False only until the first successful reply. Every later request is built with true, through
     * getCheckoutParams.
     */
    private boolean onlyCheck = false;
    private boolean pageFromOrder = false;
    private SettlementCommitModule commitModule;
    private SettlementFeeDetailModule feeDetailModule;
    private SettlementReductionNewModule reductionModule;
    private SettlementSuperCheapModule superCheapModule;
    private SettlementDeliveryAddressLayout addressLayout;
    private AutoCompleteTextView csView;
    /**
     * -1 means the code drop-down is closed. Otherwise it holds the suggestion count reported by
     * the commit module, which setScrollParams caps at 5 rows.
     */
    private int mSize = -1;
    /**
     * Height reported by the keyboard helper, reset to 0 when the keyboard closes.
     */
    private int keyboardHeightInPx = 0;
    /**
     * Receives the consignee found for address request code 1012. addChildView sets it to the
     * reduction module.
     */
    private ReductionModuleCallback mCallBack;
    private MallSettlementAddressListContract.Presenter addressPresenter;
    private Params mParams;
    private MallCheckoutV3Contract.Presenter checkoutPresenter;
    private LenovoSoftKeyboardStateHelper helper;
    private int activityType;
    private boolean isSeckill;
    private String selectedCouponId;
    /**
     * Every child section in display order, plus the bottom bar. All of them receive resetData and
     * refreshChildView, and the scroll listener checks membership of the super-cheap module here.
     */
    private List<SettlementViewInterface> list;
    private String consigneeId;
    private String omoVid;
    private int omoType;
    private int deliveryType;
    private String mItemId;
    private String monitorCode;
    private boolean mBuyOther;
    private String lbsAddr;
    private String lbsCode;
    private String lbsRegion;
    private SettlementAddressTooFarDialog mDoorTooFarDialog;

    /**
     * Stays DEFAULT until a child calls setSettlementMainType. While it is DEFAULT, showOrderData
     * falls back to the deliveryType argument to decide the delivery mode.
     */
    private int mSettleMainType = SettleMainType.DEFAULT;

    /**
     * Values accepted by setSettlementMainType. Any other value, DEFAULT included, is stored as
     * NORMAL.
     */
    public static class SettleMainType {
        public static final int DEFAULT = -1;//初始默认
        public static final int NORMAL = 0;
        public static final int OMO_PICK_UP_BY_SELF = 1;//自提
        public static final int OMO_FLASH_DOOR_DELIEVER = 2;//闪电达
    }

    /**
     * Subtype codes. For the same mode they differ from SettleMainType: pick-up is 1 there and 2
     * here, so the two sets must not be mixed.
     */
    public static class SettleOmoSubType {
        public static final int OMO_DOOR_FLASH_DELIVERY = 1;//闪电达
        public static final int OMO_PICK_UP_BY_SELF = 2;//自提
    }

    /**
     * Reads each argument into a field and copies the order-related ones into mParams. Flags,
     * activityType, buyType, defaultPayment and monitorCode are stored even when they hold
     * defaults. The optional strings are stored only when non-empty, so absent ones never reach
     * the request. Without a Bundle, only couponCode can end up stored.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mParams = new Params();
        Bundle bundle = getArguments();
        if (bundle != null) {
            activityType = bundle.getInt(SETTLEMENT_ACTIVITY_TYPE);
            isSeckill = bundle.getBoolean(SETTLEMENT_IS_SECKILL);
            buyType = bundle.getString(SETTLEMENT_BUYTYPE, "0");
            mBuyOther = bundle.getBoolean(SETTLEMENT_GOODS_OTHER, false);
            String defaultPayment = bundle.getString(SETTLEMENT_DEFAULTPAYMENT, null);
            selectedCouponId = bundle.getString(SETTLEMENT_SELECTEDCOUPONID, "");
            consigneeId = bundle.getString(SETTLEMENT_CONSIGNEEID, "");
            mItemId = bundle.getString(SETTLEMENT_ITEM_ID, "");
            omoVid = bundle.getString(SETTLEMENT_OMO_VID, "");
            omoType = bundle.getInt(SETTLEMENT_OMO_TYPE, 0);
            deliveryType = bundle.getInt(SETTLEMENT_DELIVERY_TYPE, 0);
            pageFromOrder = bundle.getBoolean(SETTLEMENT_FROM_ORDER);
            String orderId = bundle.getString(SETTLEMENT_ORDER_ID, "");
            String tailFlag = bundle.getString(SETTLEMENT_TAILFLAG, "");
            String extend = bundle.getString(SETTLEMENT_EXTEND, "");
            String lecooCode = bundle.getString(SETTLEMENT_LECOO_CODE, "");
            String goodsNum = bundle.getString(SETTLEMENT_GOODSNUM, "");
            Boolean isXiaoshidaDeliveryType = bundle.getBoolean(SETTLEMENT_XIAOSHIDA_DELIVERYTYPE, false);
            lbsAddr = bundle.getString(SETTLEMENT_LBSADDR, "");
            lbsCode = bundle.getString(SETTLEMENT_LBSCODE, "");
            lbsRegion = bundle.getString(SETTLEMENT_LBSREGION, "");
            monitorCode = bundle.getString(SETTLEMENT_MONITOR_CODE, "");
            // Optional keys are skipped when empty, so the store has no entry for them rather than
            // a blank value.
            if (!StringUtils.isEmpty(lecooCode)) {
                saveOrderInfo(SETTLEMENT_LECOO_CODE, lecooCode);
            }
            if (!StringUtils.isEmpty(goodsNum)) {
                saveOrderInfo(SETTLEMENT_GOODSNUM, goodsNum);
            }
            saveOrderInfo(SETTLEMENT_XIAOSHIDA_DELIVERYTYPE, isXiaoshidaDeliveryType);
            if (!StringUtils.isEmpty(orderId)) {
                saveOrderInfo(SETTLEMENT_ORDER_ID, orderId);
            }
            if (!StringUtils.isEmpty(tailFlag)) {
                saveOrderInfo(SETTLEMENT_TAILFLAG, tailFlag);
            }
            if (!StringUtils.isEmpty(extend)) {
                saveOrderInfo(SETTLEMENT_EXTEND, extend);
            }
            Logger.debug(TAG, "consigneeId----> " + consigneeId);
            if (!StringUtils.isEmpty(consigneeId)) {
                saveOrderInfo(SETTLEMENT_CONSIGNEEID, consigneeId);
            }
            // The item id doubles as the initial hourTimeGoods value, but only when the
            // delivery-type flag is on. The shipping-changed broadcast later replaces it.
            if (!StringUtils.isEmpty(mItemId) && isXiaoshidaDeliveryType){
                saveOrderInfo("hourTimeGoods", mItemId);
            }
            saveOrderInfo("activityType", activityType);
            saveOrderInfo("isSeckill", isSeckill);
            saveOrderInfo("buyType", buyType);
            // May store null, because the argument default here is null rather than "".
            saveOrderInfo("defaultPayment", defaultPayment);
            saveOrderInfo("buyOther", mBuyOther);
            saveOrderInfo(SETTLEMENT_MONITOR_CODE, monitorCode);
        }

        // Runs with or without arguments. A non-empty value from WnmUuidExtractor becomes
        // couponCode in the store.
        String couponCode = WnmUuidExtractor.tryGetWnmUuid();
        if (!StringUtils.isEmpty(couponCode)) {
            saveOrderInfo("couponCode", couponCode);
        }
    }

    /**
     * Clears every child's data and rebuilds mParams from the original arguments, keeping the
     * consignee chosen on this page. onCreate's initial couponCode and any value staged since are
     * not carried over. Fields not re-read here, such as consigneeId, omoType, deliveryType and
     * mBuyOther, keep their current values. No request is made: the GI_AUTH receiver also sets
     * isNeedRefresh, and onResume then reloads, using isResetArg to replay the coupon selection.
     */
    private void resetArg() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).resetData();
        }
        // The old store is kept long enough to copy its consignee id into the new one.
        Params params = mParams;
        mParams = new Params();
        onlyCheck = false;
        isNeedUserGreenPopWindow = true;
        Bundle bundle = getArguments();
        isResetArg = true;
        if (bundle != null && params != null) {
            activityType = bundle.getInt(SETTLEMENT_ACTIVITY_TYPE);
            isSeckill = bundle.getBoolean(SETTLEMENT_IS_SECKILL);
            buyType = bundle.getString(SETTLEMENT_BUYTYPE, "0");
            String defaultPayment = bundle.getString(SETTLEMENT_DEFAULTPAYMENT, null);
            selectedCouponId = bundle.getString(SETTLEMENT_SELECTEDCOUPONID, "");
            mItemId = bundle.getString(SETTLEMENT_ITEM_ID, "");
            pageFromOrder = bundle.getBoolean(SETTLEMENT_FROM_ORDER);
            String orderId = bundle.getString(SETTLEMENT_ORDER_ID, "");
            String tailFlag = bundle.getString(SETTLEMENT_TAILFLAG, "");
            String extend = bundle.getString(SETTLEMENT_EXTEND, "");
            String lecooCode = bundle.getString(SETTLEMENT_LECOO_CODE, "");
            String goodsNum = bundle.getString(SETTLEMENT_GOODSNUM, "");
            boolean isXiaoshidaDeliveryType = bundle.getBoolean(SETTLEMENT_XIAOSHIDA_DELIVERYTYPE, false);
            lbsAddr = bundle.getString(SETTLEMENT_LBSADDR, "");
            lbsCode = bundle.getString(SETTLEMENT_LBSCODE, "");
            lbsRegion = bundle.getString(SETTLEMENT_LBSREGION, "");
            monitorCode = bundle.getString(SETTLEMENT_MONITOR_CODE, "");
            if (!StringUtils.isEmpty(lecooCode)) {
                saveOrderInfo(SETTLEMENT_LECOO_CODE, lecooCode);
            }
            if (!StringUtils.isEmpty(goodsNum)) {
                saveOrderInfo(SETTLEMENT_GOODSNUM, goodsNum);
            }
            saveOrderInfo(SETTLEMENT_XIAOSHIDA_DELIVERYTYPE, isXiaoshidaDeliveryType);
            if (!StringUtils.isEmpty(orderId)) {
                saveOrderInfo(SETTLEMENT_ORDER_ID, orderId);
            }
            if (!StringUtils.isEmpty(tailFlag)) {
                saveOrderInfo(SETTLEMENT_TAILFLAG, tailFlag);
            }
            if (!StringUtils.isEmpty(extend)) {
                saveOrderInfo(SETTLEMENT_EXTEND, extend);
            }
            // The consignee comes from the old store, not the arguments, so an address picked or
            // edited on this page survives the reset. It is stored even when empty.
            saveOrderInfo(SETTLEMENT_CONSIGNEEID, params.getString(SETTLEMENT_CONSIGNEEID));
            if (!StringUtils.isEmpty(mItemId) && isXiaoshidaDeliveryType){
                saveOrderInfo("hourTimeGoods", mItemId);
            }
            saveOrderInfo("activityType", activityType);
            saveOrderInfo("isSeckill", isSeckill);
            saveOrderInfo("buyType", buyType);
            saveOrderInfo("defaultPayment", defaultPayment);
            saveOrderInfo("buyOther", mBuyOther);
            saveOrderInfo(SETTLEMENT_MONITOR_CODE, monitorCode);
        }
    }

    /**
     * Applies an address chosen from the address list. greenSubsidyStep is reset to 0 first, even
     * for ignored consignees; only consignees of type "SH" go on. A checkout request is issued
     * with the new id, and the dispatch handler is updated. The missing-address prompt from
     * showEditAddressDialog is closed.
     */
    private void selectChangeAddress(Intent intent) {
        saveOrderInfo("greenSubsidyStep", 0);
        Consignee consignee = (Consignee) intent.getSerializableExtra("consignee");
        if (consignee != null && TextUtils.equals(consignee.getType(), "SH")) {
            Logger.debug(TAG, "INTENT_ACTION_SETTLEMENT_SELECT_ADDRESS_CHANGED::");
            isNeedUserGreenPopWindow = true;
            Logger.debug(TAG, "SettlementNewPageFragment---mReceiver--- 1");
            refreshOrderInfo(SETTLEMENT_CONSIGNEEID, consignee.getId());
            // The request has already been issued, so clearing the flag stops onResume from
            // sending a second, duplicate reload.
            isNeedRefresh = false;
            updateDispatch(consignee);
            if (addressDialog != null && addressDialog.isShowing()) {
                addressDialog.dismiss();
            }
        }
    }

    /**
     * Applies an edited address only when it is of type "SH" and the page either has no consignee
     * yet or the edited one is the current one. For example, with current id "A", an edit of "B"
     * is ignored and an edit of "A" reloads. With no current id, the edited address is adopted.
     */
    private void editChangeAddress(Intent intent) {
        saveOrderInfo("greenSubsidyStep", 0);
        Consignee consignee = (Consignee) intent.getSerializableExtra("consignee");
        if (consignee != null) {
            String type = consignee.getType();
            String id = consignee.getId();
            if (TextUtils.equals(type, "SH") && (TextUtils.isEmpty(mParams.getString(SETTLEMENT_CONSIGNEEID))
                    || TextUtils.equals(id, mParams.getString(SETTLEMENT_CONSIGNEEID)))) {
                Logger.debug(TAG, "INTENT_ACTION_SETTLEMENT_ADDRESS_CHANGED::");
                isNeedUserGreenPopWindow = true;
                Logger.debug(TAG, "SettlementNewPageFragment---mReceiver--- 3");
                refreshOrderInfo(SETTLEMENT_CONSIGNEEID, id);
                updateDispatch(consignee);
            }
        }
    }


    /**
     * The receiver is registered before initView and initData, so broadcasts sent by pages opened
     * during the first load are caught. onDestroyView unregisters it. No context means no
     * registration.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        IntentFilter filter = new IntentFilter("INTENT_ACTION_SETTLEMENT_SELECT_ADDRESS_CHANGED");
        filter.addAction("intent_action_settlement_couponid_request");
        filter.addAction("INTENT_ACTION_SETTLEMENT_ADDRESS_CHANGED");
        filter.addAction("INTENT_ACTION_SETTLEMENT_ADDRESS_DELETE");
        filter.addAction("intent_action_settlement_couponid_complete");
        filter.addAction("INTENT_ACTION_SETTLEMENT_SELECT_SHIPPING_CHANGED");
        filter.addAction("INTENT_ACTION_SETTLEMENT_GI_AUTH");
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
        }
        initView(view);
        initData();
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settlement_new_page;
    }

    /**
     * Teardown before unbinding views: location stops, presenters detach so late replies don't
     * touch views, the receiver and keyboard listener go, and open dialogs close. unbind runs last
     * because the earlier steps still use bound views.
     */
    @Override
    public void onDestroyView() {
        AMapLocationUtil.getInstance().stopLocation();
        if (emptyLayout != null) {
            emptyLayout.removeCallbacks(null);
        }
        if (mTvSuperCheap != null) {
            mTvSuperCheap.removeCallbacks(null);
        }
        // showOrderData writes KEY_BEST_RED_PACKET into the app-wide store. Clearing both keys
        // here keeps the next settlement page from reading this page's values.
        AppContext.set("KEY_BEST_COUPON", "");//关闭界面的时候清空
        AppContext.set("KEY_BEST_RED_PACKET", "");//关闭界面的时候清空
        if (checkoutPresenter != null) {
            checkoutPresenter.detachView();
        }
        if (addressPresenter != null) {
            addressPresenter.detachView();
        }
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        if (helper != null) {
            helper.removeLenovoSoftKeyboardStateListener(this);
        }
        if (addressDialog != null && addressDialog.isShowing()) {
            addressDialog.dismiss();
            addressDialog = null;
        }
        if (mRealNameAuthDialog != null && mRealNameAuthDialog.isShowing()) {
            mRealNameAuthDialog.dismiss();
        }
        if (mDialogGoSubsidy != null && mDialogGoSubsidy.isVisible()) {
            mDialogGoSubsidy.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * Hides the keyboard on entry and starts listening for keyboard height. The checkout presenter
     * is created once. The child stack is built, and then the back button, scroll, touch and retry
     * listeners are wired.
     */
    @Override
    public void initView(View view) {
        emptyLayout.setNoDataContent(" ");
        emptyLayout.setNodataIconResId(0);
        // ADJUST_PAN pans the window instead of resizing it, which is why setScrollParams pads and
        // scrolls the scroll view itself to keep the code drop-down above the keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager
                .LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View contentView = getActivity().getWindow().getDecorView();
        helper = new LenovoSoftKeyboardStateHelper(contentView);
        helper.addLenovoSoftKeyboardStateListener(this);
        if (checkoutPresenter == null) {
            checkoutPresenter = new MallCheckoutV3PresenterImpl();
            checkoutPresenter.attachView(this);
        }
        list = new ArrayList<>();
        addChildView();
        ((SimpleBackActivity) getActivity()).getTitleBar().getIv_titleBarLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaveSettlementPage();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        scrollView.setOnCustomScrollChangedListener(new MyScrollView.OnCustomScrollChangedListener() {
            @Override
            public void onCustomScrollChanged(int x, int y, int oldx, int oldy) {
                // Hides the floating hint once the scroll passes the threshold. That happens only
                // while the super-cheap module is in the stack, visible and the hint is showing.
                // Flipping the flag off keeps later scroll events from repeating the hide.
                if (superCheapModule != null && list != null && list.contains(superCheapModule) && superCheapModule.getVisibility() == View.VISIBLE && y > offsetSuperCheapBottom && isSuperCheapBottomShow) {
                    setSuperCheapVisible(false);
                    isSuperCheapBottomShow = !isSuperCheapBottomShow;
                }

            }
        });

        // Any touch-down or drag on the scroll area closes the keyboard and the code drop-down.
        // Returning false lets the scroll view still handle the gesture.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        if (getContext() != null) {
                            Activity activity = (Activity) getContext();
                            if (activity != null) {
                                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (imm.isActive() && activity.getCurrentFocus() != null) {
                                    imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                                            .getWindowToken(), 0);
                                }
                            }
                            if (csView != null) {
                                csView.dismissDropDown();
                            }
                        }
                        break;
                }
                return false;
            }
        });
        // Retry after a full-screen error. The empty key makes refreshOrderInfo stage ("","") and
        // makes requestData keep the full-screen loading state.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                Logger.debug(TAG, "SettlementNewPageFragment---initView");
                refreshOrderInfo("", "");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Builds the sections in a fixed order: tabs, address, pay type, goods, virtual goods,
     * reductions, super cheap, commit and fee detail. The bottom bar already sits in the layout,
     * so it is only added to the list. Views are created once and reused; removeAllViews stops a
     * rebuild from attaching them twice, and initView hands in a fresh list each time.
     */
    private void addChildView() {
        orderLayout.removeAllViews();
		if (mTopTabView == null){
			mTopTabView = new SettlementHorizontalSampleTabView(getContext());
			mTopTabView.setCallBack(this);
		}
		orderLayout.addView(mTopTabView);
        list.add(mTopTabView);

        if (mCommonAddressLayout2 == null) {
            mCommonAddressLayout2 = new SettleCommonAddressLayout(getContext());
            mCommonAddressLayout2.setCallBack(this);
            if (mTopTabView != null){
                // The address layout subscribes to tab changes only when it is first created, so a
                // rebuild does not register it twice.
                mTopTabView.addTabSelectListener(mCommonAddressLayout2);
            }
        }
        orderLayout.addView(mCommonAddressLayout2);
        list.add(mCommonAddressLayout2);

        if (payTypeLayout == null) {
            payTypeLayout = new SettlementPayTypeLayout(getContext());
            payTypeLayout.setCallBack(this);
        }
        orderLayout.addView(payTypeLayout);
        list.add(payTypeLayout);
        if (mGoodsModuleParentView == null) {
            mGoodsModuleParentView = new GoodsModuleParentView2(getActivity());
            mGoodsModuleParentView.setCallBack(this);
        }
        orderLayout.addView(mGoodsModuleParentView);
        list.add(mGoodsModuleParentView);
        if (mSettlementVirtualModuleView == null) {
            mSettlementVirtualModuleView = new SettlementVirtualModuleView(getActivity());
            mSettlementVirtualModuleView.setCallBack(this);
        }
        orderLayout.addView(mSettlementVirtualModuleView);
        list.add(mSettlementVirtualModuleView);

        if (reductionModule == null) {
            reductionModule = new SettlementReductionNewModule(getActivity());
            reductionModule.setCallBack(this);
            // The reduction module doubles as mCallBack, which findAddress uses for request code
            // 1012.
            setReductionModuleCallBack(reductionModule);
        }
        orderLayout.addView(reductionModule);
        list.add(reductionModule);

        if (superCheapModule == null) {
            superCheapModule = new SettlementSuperCheapModule(getActivity());
            superCheapModule.setCallBack(this);
            superCheapModule.setSuperCheapCallBack(this);
        }
        orderLayout.addView(superCheapModule);
        list.add(superCheapModule);

        if (commitModule == null) {
            commitModule = new SettlementCommitModule(getActivity());
            commitModule.setCallBack(this);
            commitModule.setCsCodeListener(this);
        }
        orderLayout.addView(commitModule);
        list.add(commitModule);

        if (feeDetailModule == null) {
            feeDetailModule = new SettlementFeeDetailModule(getContext());
            feeDetailModule.setCallBack(this);
        }
        orderLayout.addView(feeDetailModule);
        list.add(feeDetailModule);
        bottomView.setCallBack(this);
        bottomView.setSubmitText(pageFromOrder);
        list.add(bottomView);
        // Tapping the floating hint scrolls to the bottom of the order layout, where the
        // super-cheap module is placed.
        mTvSuperCheap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onScrollSuperCheapGoods();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Takes one of three entry paths. With the delivery-type flag on and no consignee, it prompts
     * for an address and sends no request. With a preselected coupon, it loads with
     * lingQuanGouCouponIds, which refreshOrderInfo stages as couponids. Otherwise it does a plain
     * load.
     */
    @Override
    public void initData() {
        CustomizeKeZiResourceHelper.getInstance().init();
        if (mParams.getBoolean(SETTLEMENT_XIAOSHIDA_DELIVERYTYPE) && TextUtils.isEmpty(mParams.getString(SETTLEMENT_CONSIGNEEID))){
            showEditAddressDialog();
        } else if (TextUtils.isEmpty(selectedCouponId)) {
            Logger.debug(TAG, "SettlementNewPageFragment---initData  1");
            refreshOrderInfo("", "");
        } else {
            Logger.debug(TAG, "SettlementNewPageFragment---initData  2");
            refreshOrderInfo("lingQuanGouCouponIds", selectedCouponId);
        }
    }

    /**
     * Shows a prompt that cannot be cancelled. The right button opens the address editor with the
     * product and location arguments; the left button closes the whole page. The prompt is stored
     * in addressDialog so that selectChangeAddress and onDestroyView can dismiss it.
     */
    private void showEditAddressDialog() {
        if (getContext() != null){
            addressDialog = new OrderCommonDialog.Builder(getContext())
                    .setMsgTextSize(14)
                    .setMsgTextColor(getContext().getResources().getColor(R.color.c252525))
                    .addMsgText("请完善您的收货地址信息")
                    .addRightText("去完善")
                    .create();
            addressDialog.show();
            addressDialog.setCancelable(false);
            addressDialog.setOnRightClickListener(new OrderCommonDialog.OnRightClickListener() {
                @Override
                public void onRightClick() {
                    Bundle bundle = new Bundle();
                    bundle.putInt("key",0);
                    bundle.putString("type","SH");
                    bundle.putString(SETTLEMENT_LECOO_CODE, mParams.getString(SETTLEMENT_LECOO_CODE));
                    bundle.putString(SETTLEMENT_GOODSNUM, mParams.getString(SETTLEMENT_GOODSNUM));
                    bundle.putBoolean(SETTLEMENT_XIAOSHIDA_DELIVERYTYPE, mParams.getBoolean(SETTLEMENT_XIAOSHIDA_DELIVERYTYPE));
                    bundle.putString(SETTLEMENT_LBSADDR, lbsAddr);
                    bundle.putString(SETTLEMENT_LBSCODE, lbsCode);
                    bundle.putString(SETTLEMENT_LBSREGION, lbsRegion);
                    UIHelper.showSimpleBack(getContext(), SimpleBackPage.ADDRESS_SETTING_EDIT_PAGE,bundle);
                }
            });
            addressDialog.setOnLeftClickListener(new OrderCommonDialog.OnLeftClickListener() {
                @Override
                public void onLeftClick() {
                    addressDialog.dismiss();
                    getActivity().finish();
                }
            });
        }
    }
    /**
     * Sends one checkout request. param is the key that triggered it and is passed to the
     * presenter unchanged. An open subsidy dialog is closed first so it does not sit over data
     * about to change. An empty key (first load, retry, resume) shows the full-screen loading
     * state; any other key shows the centre overlay.
     */
    private void requestData(String param) {
        if (mDialogGoSubsidy != null && mDialogGoSubsidy.isVisible()) {
            mDialogGoSubsidy.dismiss();
        }
        // The popup flag is read into the params before it is cleared, so it travels with exactly
        // one request.
        checkoutPresenter.checkout(mParams.getCheckoutParams(onlyCheck, isNeedUserGreenPopWindow), param);
        isNeedUserGreenPopWindow = false;
        if (TextUtils.isEmpty(param)) {
            if (emptyLayout != null) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            }
        } else {
            showCenterLoading(true);
        }
    }

    public void showCenterLoading(boolean show) {
        if (settlementLoading != null) {
            settlementLoading.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returning true consumes the back press, so the page only closes from the confirmation
     * dialog.
     */
    @Override
    public boolean onBackPressed() {
        leaveSettlementPage();
        return true;
    }

    /**
     * Renders a checkout reply. On success it calls mParams.saveTemp, updates page-level state,
     * refreshes the children and may show a popup. On failure, codes 40009 and 40051 get dedicated
     * dialogs and return early; other failures go to handleError by request code, and the loading
     * state is settled.
     */
    public void showOrderData(NewSettlementOrder data, int requestCode) {
        if (data == null) return;
        if (data.isSuccess()) {
            mParams.saveTemp();
            NewOrderInfo orderInfo = data.getOrderInfo();
            // This block runs only for the first successful reply: it records the red packet,
            // fires a monitoring event and sets the hint text.
            if (!onlyCheck) {
                if (orderInfo != null) {
                    String bestTimeLimitedRedPocket = orderInfo.getBestTimeLimitedRedPocket();
                    if (!TextUtils.isEmpty(bestTimeLimitedRedPocket)) {
                        AppContext.set("KEY_BEST_RED_PACKET", bestTimeLimitedRedPocket);
                    }
                }
                // The monitoring event fires only when the arguments supplied both an item id and
                // a consignee id.
                if (!TextUtils.isEmpty(mItemId) && !TextUtils.isEmpty(consigneeId)) {
                    ClubMonitor.getMonitorInstance().eventAction("doHourShippingDefaultSelect", EventType.Click, true);
                }
                if (orderInfo != null) {
                    mTvSuperCheap.setText(orderInfo.getGreatValuePurchaseTips());
                }
            }
            onlyCheck = true;//只用这个接口第一次以外的接口才会判断勾选
            if (orderInfo != null) {
                // The order is replaced only when the reply has order info, so findAddress always
                // works on the last usable order.
                this.order = data;
                String introductionText = orderInfo.getIntroductionText();
                if (!TextUtils.isEmpty(introductionText)){
                    AppContext.showToast(getView(), introductionText, 2000, Gravity.CENTER);
                }
                // Picks page_type for later requests. A page opened from an order gets
                // type_tail_tail. A presale cart whose useDiscountWay is 1 gets type_tail_pre.
                // Anything else gets type_normal.
                if (pageFromOrder) {
                    saveOrderInfo("page_type", "type_tail_tail");
                } else if (orderInfo.getCheckOutCart() != null && orderInfo.getCheckOutCart().getPreSaleVo() != null) {
                    if (orderInfo.getCheckOutCart().getPreSaleVo().getUseDiscountWay() == 1) {
                        saveOrderInfo("page_type", "type_tail_pre");
                    } else {
                        saveOrderInfo("page_type", "type_normal");
                    }
                } else {
                    saveOrderInfo("page_type", "type_normal");
                }
                Attachment attachment = orderInfo.getAttachment();
                if (attachment != null) {
                    addTopViewWithText(attachment.getCheckoutNoticeTop());
                }

                Consignee consignee = orderInfo.getConsignee();
                // The delivery mode comes from mSettleMainType once a child has set it. Before
                // that it comes from the deliveryType argument, where 3 or 4 count as this mode.
                // In that mode a missing consignee is expected, so no "SH" address lookup is made.
                boolean isOmoSite = false;
                if (mSettleMainType != SettleMainType.DEFAULT) {
                    isOmoSite = mSettleMainType == SettleMainType.OMO_PICK_UP_BY_SELF || mSettleMainType == SettleMainType.OMO_FLASH_DOOR_DELIEVER;
                } else {
                    isOmoSite = deliveryType == 3 || deliveryType == 4;
                }
                if (consignee == null && !isOmoSite) {//无地址默认设置
                    getConsignee("SH");
                }
                // The goods module re-renders only for the listed request codes, -1 included.
                // Every other child re-renders on each success. For example, a reply with code
                // 1111 refreshes everything except the goods module.
                for (SettlementViewInterface svi : list) {
                    if (svi instanceof GoodsModuleParentView2) {
                        if (requestCode == 3333 || requestCode == 1211 || requestCode == 1212
                                || requestCode == 5555 || requestCode == 1214 || requestCode == 1219
                                || requestCode == 1220 || requestCode == 1221 || requestCode == -1) {
                            Logger.debug(TAG, "配送方式刷新。。。。");
                            svi.refreshChildView(data, requestCode);
                        }
                    } else {
                        svi.refreshChildView(data, requestCode);
                    }
                }
                // A reply to code 5555 is answered on the coupon broadcast, with an empty error
                // and the shown coupon discount, or "" when statistics are missing.
                if (requestCode == 5555) {
                    String couponDiscountStr = "";
                    Statistics statistics = orderInfo.getStatistics();
                    if (statistics != null) {
                        StatisticsPrice couponDiscount = statistics.getCouponDiscount();
                        if (couponDiscount != null) {
                            couponDiscountStr = StringUtils.getDisplayValue(couponDiscount.getShowAmount());
                        }
                    }
                    notifyCouponDialog("", couponDiscountStr);
                }

                GreenSubsidy greenSubsidyRelatedInfo = orderInfo.getGreenSubsidyRelatedInfo();

                PopWindow popWindow = orderInfo.getPopWindow();
                PopWindow cancelPopWindow = orderInfo.getCancelPopWindow();
                // Popups are shown only after every child has rendered the new data.
                showDialog(popWindow, cancelPopWindow, greenSubsidyRelatedInfo);
            }
        }else {
            //后端定制弹窗
            if ("40009".equals(data.getResultCode())){
                if (mCommonAddressLayout2 != null){
                    // The address layout decides how to show this error.
                    mCommonAddressLayout2.dataErrorShowDoorTooFarDialog();
                }
            }else if ("40051".equals(data.getResultCode())){//需要实名认证
                // The dialog is shown only for a URL starting with "http"; otherwise the message
                // is just toasted. Both branches return before the per-code error routing.
                if (!TextUtils.isEmpty(data.getUrl()) && data.getUrl().startsWith("http")){
                    mRealNameAuthDialog = new OrderCommonDialog.Builder(getContext())
                            .setLeftTvVisibility(View.GONE)
                            .addRightText(getContext().getResources().getString(R.string.do_auth_tv))
                            .addMsgText(data.getResultMsg())
                            .create();
                    mRealNameAuthDialog.setOnRightClickListener(new OrderCommonDialog.OnRightClickListener() {
                        @Override
                        public void onRightClick() {
                            // Confirming opens the URL and closes the whole checkout.
                            UIHelper.openMallWeb(getContext(), data.getUrl());
                            mRealNameAuthDialog.dismiss();
                            getActivity().finish();
                        }
                    });
                    mRealNameAuthDialog.setCancelable(false);
                    mRealNameAuthDialog.show();
                }else {
                    AppContext.showToast(getView(), data.getResultMsg());
                }
                return;
            }
            // A failed 1217 reply still calls saveTemp, matching what showError does for the same
            // code.
            if (1217 == requestCode) {
                mParams.saveTemp();
            }
            String error = data.getResultMsg();
            handleError(requestCode, error);
            // Codes -1 and 1214 switch to the full-screen error, which the user can tap to retry.
            // Other codes only drop the centre overlay and keep the last rendered order.
            if (requestCode == -1 || requestCode == 1214) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            } else {
                showCenterLoading(false);
            }
        }
    }

    /**
     * Shows a server popup only when it has a description. Once-only popups are recorded before
     * showing. Cancelling sets greenSubsidyStep to 2, re-requests, and may show a follow-up cancel
     * popup. Confirming depends on the popup type: 3 starts location-based binding, 4 sends the
     * subsidy real name to the reduction module, and any other type with a link follows that link.
     */
    private void showDialog(PopWindow popWindow, PopWindow cancelPopWindow, GreenSubsidy greenSubsidy) {
        if (popWindow == null || TextUtils.isEmpty(popWindow.getDesc())){
            return;
        }
        markDialogShow(popWindow);
        mDialogGoSubsidy = new DialogGoSubsidy();
        Bundle bundle = new Bundle();
        bundle.putSerializable("p",popWindow);
        mDialogGoSubsidy.setArguments(bundle);
        mDialogGoSubsidy.setCancelListener(new DialogGoSubsidy.CancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Logger.debug(TAG, "dialogGoSubsidy onCancel");
                saveOrderInfo("greenSubsidyStep", 2);
                requestData("greenSubsidyStep");
                if (cancelPopWindow != null && !TextUtils.isEmpty(cancelPopWindow.getDesc())){
                    mDialogGoSubsidy = new DialogGoSubsidy();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("p",cancelPopWindow);
                    mDialogGoSubsidy.setArguments(bundle);
                    // The tag carries the popup type, so a cancel popup and a main popup of
                    // different types get different tags.
                    mDialogGoSubsidy.show(SettlementNewPageFragment.this.getChildFragmentManager(),"DialogCancelSubsidy" + cancelPopWindow.getType());
                }
            }

            @Override
            public void onConfirm(DialogInterface dialog, PopWindow window, boolean showError) {
                Logger.debug(TAG, "dialogGoSubsidy onConfirm");
                switch (window.getType()) {
                    case 3:
                        if (greenSubsidy != null && !StringUtils.isEmpty(greenSubsidy.getConfirmParam())) {
                            // Binding starts only when the subsidy carries a confirm parameter,
                            // which subsidyCityBind sends.
                            startLocation(greenSubsidy);
                        }
                        break;
                    case 4:
                        if (reductionModule != null && greenSubsidy != null){
                            reductionModule.modifySubsidyInvoiceInfo(greenSubsidy.getRealName());
                        }
                        break;
                    default:
                        if (!StringUtils.isEmpty(window.getLink())) {
                            // This fragment's own receiver also gets this broadcast: it runs
                            // resetArg and sets isNeedRefresh, so coming back from the linked page
                            // reloads from a rebuilt store.
                            Intent intent = new Intent("INTENT_ACTION_SETTLEMENT_GI_AUTH"); //自定义接收
                            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent);
                            ButtonHelper.doJump(getContext(), getView(), window.getLink(), "");
                        }
                        break;
                }
            }
        });
        mDialogGoSubsidy.show(getChildFragmentManager(),"DialogGoSubsidy" + popWindow.getType());
    }


    /**
     * A single grant object is shared by every location request. startLocation stores the subsidy
     * in it before asking, so a later request replaces the earlier subsidy.
     */
    private LocationPermissionGrant mPermissionGrant = new LocationPermissionGrant();

    private void startLocation(GreenSubsidy greenSubsidy) {
        Logger.debug(TAG, "获取定位---startLocation...");
        mPermissionGrant.initGreenSubsidy(greenSubsidy);
        PermissionUtils.requestPermission(this, PermissionUtils.CODE_ACCESS_FINE_LOCATION, mPermissionGrant);
    }

    /**
     * Shows the full-screen loading state, then binds on the first location callback and stops
     * location, so each call yields one fix. The loading state ends through hideWaitDailog of the
     * binding presenter.
     */
    private void initLocation(GreenSubsidy greenSubsidy) {
        Logger.debug(TAG, "initLocation-=->");
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        AMapLocationUtil.getInstance().initLocation(getActivity(), false, (location) -> {
            subsidyCityBind(greenSubsidy, location);
            AMapLocationUtil.getInstance().stopLocation();
        });
    }

    /**
     * Creates a new presenter for each call. Success resets greenSubsidyStep to 0 and does a full
     * reload. A failed result or error sets the step to 3, toasts the message and reloads under
     * the greenSubsidyStep key with the centre overlay. With no location, every region string is
     * sent empty.
     */
    private void subsidyCityBind(GreenSubsidy greenChooseSubsidy, BDLocation location) {
        String param = greenChooseSubsidy.getConfirmParam();
        MallSubsidyCityBindContract.Presenter presenter = new MallSubsidyCityBindPresenterImpl();
        presenter.attachView(new MallSubsidyCityBindContract.View() {
            @Override
            public void subsidyCityBind(SubsidyCityBindResult result) {
                Logger.debug(TAG, "onConfirm subsidyCityBind");
                if (result.isSuccess()) {
                    saveOrderInfo("greenSubsidyStep", 0);
                    requestData("");
                } else {
                    saveOrderInfo("greenSubsidyStep", 3);
                    AppContext.showToast(getView(), result.getResultMsg(), Gravity.CENTER);
                    requestData("greenSubsidyStep");
                }
            }

            @Override
            public void hideWaitDailog() {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }

            @Override
            public void showWaitDailog() {

            }

            @Override
            public void showError(ClubError clubError, int typeError) {
                Logger.debug(TAG, "onConfirm showError");
                saveOrderInfo("greenSubsidyStep", 3);
                AppContext.showToast(getView(), clubError.getErrorMessage(), Gravity.CENTER);
                requestData("greenSubsidyStep");
            }
        });
        String province = "";
        String city = "";
        String district = "";
        String street = "";
        if (location != null) {
            province = location.getProvince();
            city = location.getCity();
            district = location.getDistrict();
            street = location.getStreet();
        }
        presenter.subsidyCityBind(param, city, province, city, district, street);
    }

    /**
     * Appends the popup type to windowOnlyPopOnce, a comma-separated list sent with later
     * requests. For example, with "3" already stored, a once-only popup of type 4 makes it "3,4".
     * Popups whose popNum is not 1 are not recorded.
     */
    private void markDialogShow(PopWindow window) {
        if (window.getPopNum() == 1) { //只弹一次的弹窗
            String onlyPopOnce = getParams().getString("windowOnlyPopOnce");
            if (!StringUtils.isEmpty(onlyPopOnce)) {
                saveOrderInfo("windowOnlyPopOnce", onlyPopOnce + "," + window.getType());
            } else {
                saveOrderInfo("windowOnlyPopOnce", String.valueOf(window.getType()));
            }
        }
    }

    /**
     * Creates the address presenter on first use. The reply arrives in showSettlementAddressList,
     * and its request code decides what findAddress does with it.
     */
    private void getConsignee(String invoiceType) {
        if (addressPresenter == null) {
            addressPresenter = new MallSettlementAddressListPresenterImpl();
            addressPresenter.attachView(this);
        }
        Logger.debug(TAG, "单独获取地址。。。" + invoiceType);
        addressPresenter.queryAddressList("1", invoiceType, 1L, 20);
    }

    /**
     * Picks the first consignee unless a later one has isdefault 1 and an order exists; when
     * several are flagged, the last wins. For example, [A, B(default), C(default)] yields C. Code
     * 1011 writes the pick into the current order and re-renders only the address layout and
     * bottom bar. Code 1012 hands it to mCallBack, and other codes drop it. A missing or empty
     * list yields null.
     */
    private void findAddress(SettlementAddress address, int requestCode) {
        Consignee consignee = null;
        if (address != null) {
            SettlementAddressInfo addressInfo = address.getAddressInfo();
            if (addressInfo != null) {
                List<Consignee> consigneeList = addressInfo.getAddress();
                if (consigneeList != null && consigneeList.size() > 0) {
                    consignee = consigneeList.get(0);
                    for (int i = 0; i < consigneeList.size(); i++) {
                        Consignee temp = consigneeList.get(i);
                        if (temp != null) {
                            if (temp.getIsdefault() == 1) {
                                if (order != null) {
                                    consignee = temp;
                                }
                            }
                        }
                    }
                }
            }
        }
        if (requestCode == 1011) {
            // Needs order to be set, so a 1011 reply is only meaningful after a successful
            // checkout.
            NewOrderInfo orderInfo = order.getOrderInfo();
            orderInfo.setConsignee(consignee);
            order.setOrderInfo(orderInfo);
            mCommonAddressLayout2.refreshChildView(order, requestCode);
            bottomView.refreshChildView(order, requestCode);
        } else if (requestCode == 1012) {
            if (mCallBack != null)
                mCallBack.syncAddr(consignee);
        }
    }

    /**
     * A notice at the top of the page; an empty text hides it.
     */
    public void addTopViewWithText(String text) {
        if (!TextUtils.isEmpty(text)) {
            topView.setText(text);
            topView.setVisibility(View.VISIBLE);
        } else {
            topView.setVisibility(View.GONE);
        }
    }

    /**
     * Both loading indicators are cleared before rendering. That way the early returns inside
     * showOrderData never leave a spinner behind.
     */
    @Override
    public void showNewSettlementOrder(NewSettlementOrder data, int requestCode) {
        showCenterLoading(false);
        if (emptyLayout != null) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        showOrderData(data, requestCode);
    }

    @Override
    public void showSettlementAddressList(SettlementAddress data, int requestCode) {
        findAddress(data, requestCode);
    }

    /**
     * Calls saveTemp for 1217, then clearTemp for every code. A null error stops after that. Error
     * code "23383" shows the empty state and closes the page two seconds later. Other errors drop
     * the overlay and go through the same per-code routing as failed replies.
     */
    @Override
    public void showError(ClubError clubError, int requestCode) {
        if (1217 == requestCode) {
            mParams.saveTemp();
        }
        if (mParams != null) {
            mParams.clearTemp();
        }
        if (clubError == null) return;
        AppContext.showToast(clubError.getErrorMessage());
        if (emptyLayout != null && TextUtils.equals(clubError.getErrorCode(), "23383")) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            emptyLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishActivity();
                }
            }, 2000);
        } else {
            showCenterLoading(false);
            String error = clubError.getErrorMessage();
            handleError(requestCode, error);
        }
    }

    /**
     * Entry point for every order change. Staged values are cleared, the new one is staged, and a
     * request is made. Four cases: spConsigneeId also fetches the "SP" address list and stages
     * nothing; invoiceType stages nothing; lingQuanGouCouponIds is staged under couponids; any
     * other key is staged as given. For example, ("hourTimeGoods", "x") stages hourTimeGoods=x and
     * requests with param "hourTimeGoods".
     */
    @Override
    public void refreshOrderInfo(String key, Object value) {
        if (mParams != null) {
            mParams.clearTemp();
        }
        if (TextUtils.equals(key, "spConsigneeId")) {
            getConsignee("SP");
            requestData(key);
        } else if (TextUtils.equals(key, "invoiceType")) {
            requestData(key);
        } else if (TextUtils.equals(key, "lingQuanGouCouponIds")) {
            mParams.putTemp("couponids", value);
            requestData(key);
        } else {
            mParams.putTemp(key, value);
            requestData(key);
        }
    }

    /**
     * Writes straight into the store with put, unlike the putTemp staging in refreshOrderInfo.
     * Nothing is written when the store is absent.
     */
    @Override
    public void saveOrderInfo(String key, Object value) {
        if (mParams != null) {
            mParams.put(key, value);
        }
    }

    @Override
    public Params getParams() {
        return mParams;
    }

    @Override
    public void showWaitLoading() {
        showCenterLoading(true);
    }

    @Override
    public void hideWaitLoading() {
        showCenterLoading(false);
    }

    @Override
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void setReductionModuleCallBack(ReductionModuleCallback callBack) {
        this.mCallBack = callBack;
    }


    /**
     * Routes an error to the section that owns the failing field, by request code. 5555 goes to
     * the coupon broadcast, 7777 and 8888 are silent, and any code not listed becomes a toast.
     * Both showOrderData and showError call it.
     */
    private void handleError(int requestCode, String error) {
        switch (requestCode) {
            case 1111:
                reductionModule.onError("happyBeanNum", error);
                break;
            case 2222:
                reductionModule.onError("innerBuyMoney", error);
                break;
            case 3333:
                mCommonAddressLayout2.onError("consigneeId", error);
                break;
            case 5555:
                notifyCouponDialog(error);
                break;
            case 4444:
                reductionModule.onError("couponCode", error);
                break;
            case 6666:
                reductionModule.onError("cashCoupon", error);
                break;
            case 7777:
            case 8888:
                break;
            case 9999:
                reductionModule.onError("giftCashCoupon", error);
                break;
            case 1222:
                reductionModule.onError("cashCouponCollection", error);
                break;
            case 1223:
                reductionModule.onError("huiXiangPoints", error);
                break;
            case 1213:
                reductionModule.onError("ruleCashCoupon", error);
                break;
            case 1217:
                superCheapModule.onError("greatValueCheckCode", error);
                break;
            case 1215:
                reductionModule.onError("timeLimitedRedPocket", error);
                break;
            case 1216:
                reductionModule.onError("enterprisePoints", error);
                break;
            case 1218:
                reductionModule.onError("newCashCoupon", error);
                break;
            default:
                AppContext.showToast(error);
        }
    }

    private void notifyCouponDialog(String error) {
        notifyCouponDialog(error, "");
    }

    /**
     * Answers the coupon picker with the store's current couponids, the error text and the shown
     * discount.
     */
    private void notifyCouponDialog(String error, String couponDiscountStr) {
        Intent intent = new Intent("intent_action_settlement_couponid_result");
        intent.putExtra("couponIds", mParams.getString("couponids"));
        intent.putExtra("errorMsg", error);
        intent.putExtra("couponDiscountStr", couponDiscountStr);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * The dialog is built and wired only the first time and is reused afterwards. The left button
     * closes the page; the right one only dismisses the dialog.
     */
    private void leaveSettlementPage() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.settlement_customdialog_layout, null);
        if (dialog == null) {
            dialog = new MyDialog(getContext(), getContext().getResources().getDimensionPixelOffset(R.dimen.space_270),
                    0, view, R.style.my_dialog);
            dialog.setCancelable(true);
            TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_settlement_customdialog_msg);
            tv_msg.setText(R.string.settlement_page_back_msg);
            TextView tv_left = (TextView) dialog.findViewById(R.id.tv_settlement_customdialog_left);
            TextView tv_right = (TextView) dialog.findViewById(R.id.tv_settlement_customdialog_right);
            tv_left.setText(R.string.settlement_page_back_left_tv);
            tv_right.setText(R.string.settlement_page_back_right_tv);
            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            tv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    getActivity().finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
        dialog.show();
    }

    /**
     * The address-list view callbacks show no indicator; the address lookup runs without a spinner
     * of its own.
     */
    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showWaitDailog() {

    }

    /**
     * Any value other than the three accepted ones, DEFAULT included, becomes NORMAL. For example,
     * 5 stores 0. Once called, mSettleMainType never returns to DEFAULT, so showOrderData stops
     * consulting deliveryType.
     */
    @Override
    public void setSettlementMainType(int type) {
        if (type == SettleMainType.OMO_FLASH_DOOR_DELIEVER || type == SettleMainType.NORMAL || type == SettleMainType.OMO_PICK_UP_BY_SELF) {
            mSettleMainType = type;
        } else {
            mSettleMainType = SettleMainType.NORMAL;
        }
    }

    /**
     * Runs the reload deferred by broadcasts. After resetArg it replays the initial coupon
     * selection the way initData does; otherwise it does a plain reload. The cashier helper is
     * resumed here and paused in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isNeedRefresh) {
            Logger.debug(TAG, "isNeedRefresh-------->");
            if (isResetArg) {
                if (TextUtils.isEmpty(selectedCouponId)) {
                    Logger.debug(TAG, "SettlementNewPageFragment---onResume--- 1");
                    refreshOrderInfo("", "");
                } else {
                    Logger.debug(TAG, "SettlementNewPageFragment---onResume--- 2");
                    refreshOrderInfo("lingQuanGouCouponIds", selectedCouponId);
                }
                isResetArg = false;
            } else {
                Logger.debug(TAG, "SettlementNewPageFragment---onResume--- 3");
                refreshOrderInfo("", "");
            }
            isNeedRefresh = false;
        }
        GoCashierHelper.getInstance().continueRequest();
    }

    @Override
    public void onPause() {
        super.onPause();
        GoCashierHelper.getInstance().pauseRequest();
    }

    private void updateDispatch(Consignee consignee) {
        DispatchAddressHandler.getInstance().updateDispatch(consignee);
    }

    /**
     * Called by the commit module when its code drop-down opens or closes. A closed drop-down maps
     * to mSize -1, and the layout is recomputed.
     */
    @Override
    public void showCsCodeRv(boolean show, int size, AutoCompleteTextView v) {
        if (!show) {
            mSize = -1;
        } else {
            mSize = size;
        }
        csView = v;
        setScrollParams();
    }

    /**
     * Sizes the code drop-down and pads the scroll view so the drop-down clears the keyboard.
     * Drop-down height is the smaller of min(count,5) rows and feeMax, where feeMax is the fee
     * section's height capped at 5 rows. For example, with 108px rows, 3 items and a 400px fee
     * section: feeMax is min(400,540)=400, and the drop-down gets min(324,400)=324.
     */
    private void setScrollParams(){
        if (scrollView == null){
            return;
        }
        if (mSize == -1){
            scrollView.setPadding(0, 0, 0, 0);
        }else {
            int itemHeight = getResources().getDimensionPixelSize(R.dimen.space_36);
            int defaultCountNum = 5;
            int feeHeight = feeDetailModule.getMeasuredHeight();
            int feeMaxHeight = Math.min(feeHeight, itemHeight * defaultCountNum);
            if (csView != null) {
                int maxHeight = Math.min(mSize, defaultCountNum) * itemHeight;
                csView.setDropDownHeight(Math.min(maxHeight, feeMaxHeight));
                csView.showDropDown();
            }
            int bottomHeight = bottomView.getMeasuredHeight();
            int padding = 0;
            if (keyboardHeightInPx > 0) {
                // Continuing the example, with an 800px keyboard, a 150px bottom bar and a 60px
                // space_20 gap: padding is 800+400-400-150+60=710. The view then scrolls to child
                // height minus scroll view height plus 710. A negative result is clamped to 0
                // below.
                padding = keyboardHeightInPx + feeMaxHeight - feeHeight - bottomHeight + getResources().getDimensionPixelSize(R.dimen.space_20);
            }
            scrollView.setPadding(0, 0, 0, Math.max(padding, 0));
            if (scrollView.getChildCount() > 0) {
                View child = scrollView.getChildAt(0);
                if (child != null) {
                    int offsetY = child.getHeight();
                    // With no padding and the field on screen, there is no scroll when the space
                    // below the field, less the margin, already fits the keyboard plus feeMax.
                    if (padding <= 0 && csView != null) {
                        int[] location = new int[2];
                        csView.getLocationOnScreen(location);
                        int unSafeBottomHeight = (int) TDevice.getScreenHeight(getContext()) - getResources().getDimensionPixelOffset(R.dimen.space_20) - location[1];
                        if (location[1] > 0 && unSafeBottomHeight >= keyboardHeightInPx + feeMaxHeight) {
                            //无需移动
                            return;
                        }
                    }
                    scrollView.scrollTo(0, offsetY - scrollView.getHeight() + padding);
                }
            }
        }
    }

    /**
     * Both keyboard callbacks store the height and recompute the padding; after unbinding they
     * only store it.
     */
    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        this.keyboardHeightInPx = keyboardHeightInPx;
        if (scrollView == null){
            return;
        }
        setScrollParams();
    }

    @Override
    public void onSoftKeyboardClosed() {
        keyboardHeightInPx = 0;
        if (scrollView == null){
            return;
        }
        setScrollParams();
    }

    @Override
    public void onScrollSuperCheapGoods() {
        scrollView.smoothScrollTo(0, orderLayout.getHeight());
    }

    /**
     * Computes the threshold once, after layout via post: half the module's height plus its top,
     * minus the scroll view's top and height. For example, a module at top 2000 with height 400,
     * in a scroll view at top 100 with height 1500, gives 200+2000-100-1500=600. A positive value
     * means the module's middle is below the visible area, so the hint shows until the scroll
     * passes 600.
     */
    @Override
    public void onVisibleSuperCheapGoods() {
        if (offsetSuperCheapBottom <= 0) {
            mTvSuperCheap.post(new Runnable() {
                @Override
                public void run() {
                    offsetSuperCheapBottom = superCheapModule.getHeight() / 2 + superCheapModule.getTop() - scrollView.getTop() - scrollView.getHeight();
                    if (offsetSuperCheapBottom > 0) {
                        isSuperCheapBottomShow = true;
                        setSuperCheapVisible(true);
                    }
                    Logger.debug(TAG, "offsetSuperCheapBottom----> " + offsetSuperCheapBottom);
                }
            });
        }
    }

    /**
     * Hides the hint and clears the flag, so the scroll listener has nothing left to hide.
     */
    @Override
    public void onGoneSuperCheapGoods() {
        isSuperCheapBottomShow = false;
        setSuperCheapVisible(false);
    }

    private void setSuperCheapVisible(boolean isSuperCheapBottomShow) {
        mTvSuperCheap.setVisibility(isSuperCheapBottomShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Handles the settlement broadcasts: coupon picks, address select, edit and delete, shipping
     * time, and the return from a popup link. Registration lives in onCreateView and
     * onDestroyView.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                case "intent_action_settlement_couponid_request":
                    String coupondids = intent.getStringExtra("couponIds");
                    Logger.debug(TAG, "INTENT_ACTION_SETTLEMENT_COUPONID_REQUEST::" + coupondids);
                    Logger.debug(TAG, "SettlementNewPageFragment---mReceiver--- 2");
                    // The coupon picker's choice is staged as couponids; the reply to code 5555 is
                    // sent back through notifyCouponDialog.
                    refreshOrderInfo("couponids", coupondids);
                    break;
                case "INTENT_ACTION_SETTLEMENT_SELECT_ADDRESS_CHANGED":
                    int type = mCommonAddressLayout2.getAddressType();
                    Consignee consignee = (Consignee) intent.getSerializableExtra("consignee");
                    Logger.debug(TAG, "INTENT_ACTION_SETTLEMENT_SELECT_ADDRESS_CHANGED::consignee->" + consignee + ", currentAddressType->" + type);
                    // For address types 1 and 2, the address layout's interceptor decides, through
                    // goNextStep, whether the selection is applied. Any other type is applied at
                    // once.
                    if (!(type == 2 || type == 1)){
                        selectChangeAddress(intent);
                    }else {
                        mCommonAddressLayout2.processAddressChangeLogic(consignee, mItemId,  new SettleCommonAddressLayout.Interceptor() {
                            @Override
                            public void goNextStep(boolean goNext) {
                                if (goNext){
                                    selectChangeAddress(intent);
                                }
                            }
                            @Override
                            public boolean showDoorTooFarDialog() {
                                return true;
                            }
                        });
                    }
                    break;
                case "INTENT_ACTION_SETTLEMENT_SELECT_SHIPPING_CHANGED":
                    String makeTime = intent.getStringExtra("hourTimeGoods");
                    Logger.debug(TAG, "SettlementNewPageFragment---mReceiver--- 4");
                    refreshOrderInfo("hourTimeGoods", makeTime);
                    break;
                case "INTENT_ACTION_SETTLEMENT_ADDRESS_CHANGED":
                    //修改地址数据用
                    int typeModifyAddress = mCommonAddressLayout2.getAddressType();
                    Consignee consigneeModify = (Consignee) intent.getSerializableExtra("consignee");
                    // An edit is applied at once unless the current address type is 2 and the
                    // edited consignee is complete. In that case the interceptor decides first.
                    if (typeModifyAddress != 2 || consigneeModify.isNeedComplete()) {
                        editChangeAddress(intent);
                    } else {
                        mCommonAddressLayout2.processAddressChangeLogic(consigneeModify, mItemId, new SettleCommonAddressLayout.Interceptor() {
                            @Override
                            public void goNextStep(boolean goNext) {
                                if (goNext) {
                                    editChangeAddress(intent);
                                }
                            }

                            @Override
                            public boolean showDoorTooFarDialog() {
                                return true;
                            }
                        });
                    }
                    break;
                case "INTENT_ACTION_SETTLEMENT_ADDRESS_DELETE":
                    //删除地址用
                    saveOrderInfo("greenSubsidyStep", 0);
                    Consignee deleteConsignee = (Consignee) intent.getSerializableExtra("consignee");
                    if (deleteConsignee != null) {
                        String type1 = deleteConsignee.getType();
                        String id = deleteConsignee.getId();
                        // Deleting the current "SH" address clears the consignee id and defers a
                        // reload to onResume, so the reload happens when the user returns to this
                        // page.
                        if (TextUtils.equals(type1, "SH")) {
                            if (TextUtils.equals(id, mParams.getString(SETTLEMENT_CONSIGNEEID))) {
                                Logger.debug(TAG, "INTENT_ACTION_SETTLEMENT_ADDRESS_DELETE::");
                                saveOrderInfo(SETTLEMENT_CONSIGNEEID, "");
                                isNeedUserGreenPopWindow = true;
                                isNeedRefresh = true;
                            }
                        }
                    }
                    break;
                case "INTENT_ACTION_SETTLEMENT_GI_AUTH":
                    // Sent by showDialog before following a popup link. The store is rebuilt now
                    // and reloaded on resume.
                    resetArg();
                    isNeedRefresh = true;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Holds the subsidy between the permission request and its result. Fine-location permission
     * starts a location fix. A -1 code binds right away with an empty region.
     */
    class LocationPermissionGrant implements PermissionUtils.PermissionGrant {
        private GreenSubsidy greenSubsidy;

        public void initGreenSubsidy(GreenSubsidy greenSubsidy) {
            this.greenSubsidy = greenSubsidy;
        }

        @Override
        public void onPermissionGranted(int requestCode) {
            switch (requestCode) {
                case PermissionUtils.CODE_ACCESS_FINE_LOCATION:
                    initLocation(greenSubsidy);
                    break;
                case -1:
                    subsidyCityBind(greenSubsidy, null);
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1000 asks for location permission again with the same grant object.
        if (1000 == requestCode) {
            PermissionUtils.requestPermission(this, PermissionUtils.CODE_ACCESS_FINE_LOCATION, mPermissionGrant);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to PermissionUtils together with the shared grant, which
        // ends in one of the two branches of LocationPermissionGrant.
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }
}
