/*
 * Shows one mall order. The order code comes from the fragment arguments, and a presenter fetches
 * the order detail. The detail is wrapped in a deposit-presell or common order model, and both
 * detail and model are pushed to a fixed stack of area views built by reflection, along with a bar
 * of action buttons. The page refetches on resume, on local broadcasts, on an error-layout tap,
 * and when a countdown tick finds the deadline past. Other ticks rewrite the single pay button's
 * remaining-time text. initData registers the presenters, the receiver and the timer observer, and
 * onDestroyView releases them.
 */
package com.lenovo.club.app.page.mall.order.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.mall.MallOrderDetailContract;
import com.lenovo.club.app.core.mall.MallOrderUpdateAddrContract;
import com.lenovo.club.app.core.mall.impl.MallOrderDetailPresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallOrderUpdateAddrPresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.mall.order.OrderClickHandler;
import com.lenovo.club.app.page.mall.order.OrderRemindObservable;
import com.lenovo.club.app.page.mall.order.OrderRemindObserver;
import com.lenovo.club.app.page.mall.order.OrderRemindTime;
import com.lenovo.club.app.page.mall.order.PopupTextView;
import com.lenovo.club.app.page.mall.order.constant.ButtonType;
import com.lenovo.club.app.page.mall.order.constant.OrderAddType;
import com.lenovo.club.app.page.mall.order.detail.areas.AfterSellServiceProgressArea;
import com.lenovo.club.app.page.mall.order.detail.areas.OrderArea;
import com.lenovo.club.app.page.mall.order.detail.areas.OrderCTOArea;
import com.lenovo.club.app.page.mall.order.detail.areas.OrderCrowdFundingArea;
import com.lenovo.club.app.page.mall.order.detail.areas.OrderFeeDetailArea;
import com.lenovo.club.app.page.mall.order.detail.areas.OrderInvoiceArea;
import com.lenovo.club.app.page.mall.order.detail.areas.OrderLecooStoreArea;
import com.lenovo.club.app.page.mall.order.detail.areas.OrderPickUpGoodCodeArea;
import com.lenovo.club.app.page.mall.order.detail.areas.OrderPriceProtectArea;
import com.lenovo.club.app.page.mall.order.detail.areas.OrderProductsArea;
import com.lenovo.club.app.page.mall.order.detail.areas.OrderPropertiesArea;
import com.lenovo.club.app.page.mall.order.detail.areas.OrderRechargeArea;
import com.lenovo.club.app.page.mall.order.detail.areas.OrderStatusArea;
import com.lenovo.club.app.page.mall.order.detail.model.CommonOrder;
import com.lenovo.club.app.page.mall.order.detail.model.OrderDesc;
import com.lenovo.club.app.page.mall.order.detail.model.OrderModel;
import com.lenovo.club.app.page.mall.order.detail.model.PreSellOrder;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.LenovoEmojiHelper;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.TimeToolUtil;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OrderBtn;
import com.lenovo.club.mall.beans.order.OrderDetail;
import com.lenovo.club.mall.beans.order.OrderOperateResult;
import com.lenovo.club.mall.beans.order.Presell;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Date;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailFragment extends BaseFragment implements MallOrderDetailContract.View, OrderRemindObserver,
        MallOrderUpdateAddrContract.View, OrderProductsArea.OnCallListener {
    /**
     * Tag used only for Logger output in the countdown handler.
     */
    private static final String TAG = "OrderDetailFragment";
    /**
     * Area keys are used in both the class registry and the instance map. updateAllChild walks the
     * instance map in ascending key order, which differs from the on-screen order set in initView.
     */
    private static final int STATUS_AREA = 0;
    private static final int PRODUCTS_AREA = 1;
    private static final int INVOICE_AREA = 2;
    private static final int PROPERTIES_AREA = 3;
    private static final int FEE_DETAIL_AREA = 4;
    private static final int THINK_CTO = 5;
    private static final int CROWD_FUNDING_AREA = 6;
    private static final int LECOO_STORE_AREA = 7;
    private static final int RECHARGE_AREA = 8;
    private static final int ORDER_PROTECT_SERVICE = 9;
    private static final int AFTER_SELL_SERVICE_PROGRESS = 10;
    private static final int OMO_PICK_UP_GOODS_CODE = 11;

    /**
     * Static registry from area key to area class. Each class needs a constructor taking a single
     * Context, or createOrderArea's reflective call fails.
     */
    private static SparseArray<Class<? extends OrderArea>> mOrderAreasClazz = new SparseArray<>();

    private MallOrderDetailPresenterImpl orderDetailPresenter;

    private MallOrderUpdateAddrPresenterImpl mUpdateAddressPresenterImpl;
    private LinearLayout mContentContainerLl;
    private LinearLayout mBottomBtnsLl;
    private TextView mSingleBtnTv;
    private EmptyLayout mErrorLayout;
    private RelativeLayout mTitleBar;
    private RelativeLayout mToolsBarRl;

    /**
     * Latest order from the detail response. It is assigned before the null check in
     * updateAllChild.
     */
    private MallOrder mOrder;
    /**
     * Area instances keyed by area type. createOrderArea fills it during initView, and every
     * detail update walks it.
     */
    private SparseArray<OrderArea> mOrderAreaInstances = new SparseArray<>();
    /**
     * Stays null until the first detail with an order arrives. The countdown handler checks this
     * before doing anything.
     */
    private OrderModel orderModel;

    /**
     * Read from the "orderCode" argument. When it is empty, no presenter is created and every
     * refresh shows the error layout instead.
     */
    private String orderCode;//订单号

    /**
     * Label of the lone payment button. Kept so each countdown tick can rebuild the text without
     * the button list.
     */
    private String mSingleBtnTxt;

    /**
     * Set in initBottomBtns, which runs in the same update that assigns orderModel. So it is
     * non-null whenever orderModel is non-null.
     */
    private MallOrder order;

    /**
     * Created on the first click of the single pay button and reused afterwards.
     */
    private OrderClickHandler orderClickHandler;

    static {
        // Registration order has no effect, because SparseArray keeps its keys sorted.
        mOrderAreasClazz.put(STATUS_AREA, OrderStatusArea.class);
        mOrderAreasClazz.put(PRODUCTS_AREA, OrderProductsArea.class);
        mOrderAreasClazz.put(INVOICE_AREA, OrderInvoiceArea.class);
        mOrderAreasClazz.put(PROPERTIES_AREA, OrderPropertiesArea.class);
        mOrderAreasClazz.put(FEE_DETAIL_AREA, OrderFeeDetailArea.class);
        mOrderAreasClazz.put(ORDER_PROTECT_SERVICE, OrderPriceProtectArea.class);
        mOrderAreasClazz.put(THINK_CTO, OrderCTOArea.class);
        mOrderAreasClazz.put(CROWD_FUNDING_AREA, OrderCrowdFundingArea.class);
        mOrderAreasClazz.put(LECOO_STORE_AREA, OrderLecooStoreArea.class);
        mOrderAreasClazz.put(RECHARGE_AREA, OrderRechargeArea.class);
        mOrderAreasClazz.put(AFTER_SELL_SERVICE_PROGRESS, AfterSellServiceProgressArea.class);
        mOrderAreasClazz.put(OMO_PICK_UP_GOODS_CODE, OrderPickUpGoodCodeArea.class);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated before initView looks up views in it. initData comes after
        // initView because it uses mErrorLayout.
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The transparent status bar is reapplied and the detail fetched again each time the page
        // returns to the front. This is in addition to the request made in initData.
        StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent), true, false);
        StatusBarUtil.fitView(getActivity(), mTitleBar);
        refreshOrderDetail();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Either presenter may be null when the arguments carried no order code.
        if (orderDetailPresenter != null)
            orderDetailPresenter.detachView();

        if (mUpdateAddressPresenterImpl != null)
            mUpdateAddressPresenterImpl.detachView();

        // Pairs with the receiver registration in initData.
        LocalBroadcastManager.getInstance(AppContext.context()).unregisterReceiver(mReceiver);

        // Stops the timer observable from calling currentTimeChangedListener after the views are
        // gone.
        unregisterRemind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the same window style on both hide and show.
        StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent), true, false);
        StatusBarUtil.fitView(getActivity(), mTitleBar);
    }

    @Override
    public void initView(View view) {
        mContentContainerLl = view.findViewById(R.id.ll_content_container);
        mTitleBar = view.findViewById(R.id.rl_toolbar_content);
        mBottomBtnsLl = view.findViewById(R.id.ll_order_detail_bottom);
        mErrorLayout = view.findViewById(R.id.error_layout);

        // The order of these calls sets the top-to-bottom order on screen. Every area is created
        // and attached whatever the order type, and each one receives every update.
        mContentContainerLl.addView(createOrderArea(STATUS_AREA));
        mContentContainerLl.addView(createOrderArea(OMO_PICK_UP_GOODS_CODE));
        mContentContainerLl.addView(createOrderArea(PRODUCTS_AREA));
        mContentContainerLl.addView(createOrderArea(AFTER_SELL_SERVICE_PROGRESS));
        mContentContainerLl.addView(createOrderArea(THINK_CTO));
        mContentContainerLl.addView(createOrderArea(CROWD_FUNDING_AREA));
        mContentContainerLl.addView(createOrderArea(RECHARGE_AREA));
        mContentContainerLl.addView(createOrderArea(INVOICE_AREA));
        mContentContainerLl.addView(createOrderArea(PROPERTIES_AREA));
        mContentContainerLl.addView(createOrderArea(LECOO_STORE_AREA));
        mContentContainerLl.addView(createOrderArea(FEE_DETAIL_AREA));
        mContentContainerLl.addView(createOrderArea(ORDER_PROTECT_SERVICE));

        if (getActivity() != null) {
            // The cast requires the host to be a SimpleBackActivity; otherwise it throws
            // ClassCastException. The host's own title bar is hidden because this layout has its
            // own toolbar.
            SimpleBackActivity activity = (SimpleBackActivity) getActivity();
            activity.getTitleBar().setVisibility(View.GONE);
        }
        // Back finishes the whole host activity.
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_order_detail;
    }

    /**
     * Called before every detail request, both in initData and in refreshOrderDetail.
     */
    private void requestEmojiData() {
        LenovoEmojiHelper.getInstance().init();
    }

    @Override
    public void initData() {
        requestEmojiData();
        Bundle bundle = getArguments();
        // With a null bundle, nothing is requested and the error layout is left as it is. With an
        // empty code, the layout is set to type 1.
        if (bundle != null) {
            orderCode = bundle.getString("orderCode");
            if (!TextUtils.isEmpty(orderCode)) {
                orderDetailPresenter = new MallOrderDetailPresenterImpl();
                orderDetailPresenter.attachView(this);
                orderDetailPresenter.getOrderDetail(orderCode);
                // Type 2 is the same state the retry tap sets before refetching.
                mErrorLayout.setErrorType(2);

                // Registers for timer ticks that arrive in currentTimeChangedListener. This is
                // undone by unregisterRemind.
                OrderRemindObservable.getInstance().registerObserver(this);

                // Two actions just refetch. The button-result action is decided by its button
                // type.
                IntentFilter intentFilter = new IntentFilter("intent_action_refresh_order_detail");
                intentFilter.addAction("intent_action_refresh_order");
                intentFilter.addAction("intent_action_button_clicked_result");
                LocalBroadcastManager.getInstance(AppContext.context()).registerReceiver(mReceiver, intentFilter);
                mUpdateAddressPresenterImpl = new MallOrderUpdateAddrPresenterImpl();
                mUpdateAddressPresenterImpl.attachView(this);
            } else {
                mErrorLayout.setErrorType(1);
            }
        }
        // The retry tap sets type 2 and refetches. With no presenter, refreshOrderDetail switches
        // straight to type 1.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(2);
                refreshOrderDetail();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Passes the broadcast to the analytics SDK before handling it.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            final String action = intent.getAction();
            if ("intent_action_refresh_order_detail".equals(action) || "intent_action_refresh_order".equals(action)) {
                refreshOrderDetail();
            } else if ("intent_action_button_clicked_result".equals(action)) {
                // A missing extra yields -1, which matches neither branch, so the broadcast is
                // ignored.
                int type = intent.getIntExtra("buttonType", -1);
                if (type == ButtonType.CANCEL_ORDER) {
                    refreshOrderDetail();
                } else if (type == ButtonType.DELETE_ORDER) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        }
    };

    /**
     * Falls back to error type 1 when initData never created a presenter or the code is empty.
     */
    private void refreshOrderDetail() {
        requestEmojiData();
        if (orderDetailPresenter != null && !TextUtils.isEmpty(orderCode)) {
            orderDetailPresenter.getOrderDetail(orderCode);
        } else {
            mErrorLayout.setErrorType(1);
        }
    }

    /**
     * Builds an area through its Context constructor. For example, PRODUCTS_AREA gives an
     * OrderProductsArea with this fragment as its call listener, so tapped phone numbers reach
     * onCall. An unregistered key or a failing constructor is caught and printed; the method then
     * returns null and caches nothing.
     */
    private OrderArea createOrderArea(int areaType) {
        OrderArea orderArea = null;
        try {
            orderArea = (OrderArea) mOrderAreasClazz.get(areaType).getDeclaredConstructor(Context.class).newInstance(getContext());
            if (areaType == PRODUCTS_AREA) {
                ((OrderProductsArea) orderArea).setOnCallLinstener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (orderArea != null) mOrderAreaInstances.put(areaType, orderArea);
        return orderArea;
    }

    private void updateAllChild(OrderDetail orderDetail) {
        // Type 4 is set before the null check, so a response without an order still changes the
        // error layout.
        mErrorLayout.setErrorType(4);
        mOrder = orderDetail.getT();
        if (mOrder != null) {
            // Passes the response's server time to OrderRemindTime. A missing order returns here,
            // leaving the buttons and areas untouched.
            OrderRemindTime.getInstance().setServiceTime(orderDetail.getCurrentTime());
        } else {
            return;
        }

        String orderAddType = mOrder.getOrderAddType();
        Presell presell = mOrder.getPresell();
        // Add type "2" with presell way 2 gives a PreSellOrder. Add type "2" with another way or
        // no presell data, or any other add type, gives a CommonOrder.
        if (OrderAddType.PRESELL.equals(orderAddType)) {// 预售方式为2时按定金预售订单处理
            if (presell != null && presell.getPresellway() == 2) {
                orderModel = new PreSellOrder(orderDetail);
            } else {
                orderModel = new CommonOrder(orderDetail);
            }
        } else {
            orderModel = new CommonOrder(orderDetail);
        }

        // Must run after orderModel is assigned, because bigOneBtn and composeSingleBtnTxt read
        // it.
        initBottomBtns(orderDetail);
        for (int i = 0; i < mOrderAreaInstances.size(); i++) {
            // Index i walks keys in ascending order. For example, STATUS_AREA (0) is updated
            // before PRODUCTS_AREA (1).
            OrderArea area = mOrderAreaInstances.get(mOrderAreaInstances.keyAt(i));
            area.updateData(orderDetail, orderModel);
        }
    }

    private void unregisterRemind() {
        OrderRemindObservable.getInstance().unregisterObserver(this);
    }

    @Override
    public void showOrderDetail(OrderDetail orderDetail) {
        // A response without an order is ignored, and the previous content stays on screen.
        if (orderDetail.getT() != null) {
            updateAllChild(orderDetail);
        }
    }

    @Override
    public void showError(ClubError clubError, int code) {
        // Only code 101 switches to error type 1. Every error shows its message as a toast, and
        // other codes leave the current content visible.
        if (code == 101) {
            mErrorLayout.setErrorType(1);
        }
        AppContext.showToast(clubError.getErrorMessage());
    }

    @Override
    public void showWaitDailog() {
    }

    @Override
    public void hideWaitDailog() {
    }

    /**
     * Rebuilds the bottom bar from the order's button list, which must not be null. More than one
     * button gives small buttons. A single payment-type button (deposit, balance, direct,
     * balance-for-deposit, continue) gives one full-width pay button. Any other single button is
     * small. An empty list hides the bar.
     */
    private void initBottomBtns(OrderDetail orderDetail) {
        order = orderDetail.getT();
        List<OrderBtn> btns = order.getButtons();
        // Old buttons are cleared so repeated refreshes don't stack copies.
        if (mBottomBtnsLl.getChildCount() > 0) mBottomBtnsLl.removeAllViews();
        if (btns.size() > 1) {
            mBottomBtnsLl.setVisibility(View.VISIBLE);
            smallBtns(order, btns);
        } else if (btns.size() == 1) {
            mBottomBtnsLl.setVisibility(View.VISIBLE);
            int type = btns.get(0).getType();
            if (type == ButtonType.PAY_DEPOSIT || type == ButtonType.PAY_BALANCE || type == ButtonType.DIRECT_PAY
                    || type == ButtonType.PAY_BALANCE_FOR_DEPOSIT || type == ButtonType.CONTINUE_PAY) {
                bigOneBtn(orderDetail, btns);
            } else {
                smallBtns(order, btns);
            }

        } else {
            mBottomBtnsLl.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the full-width pay button. The text combines the button label with the time left from
     * orderModel.desc.time, parsed in the tenant's time format, to the server's current time. An
     * unparsable time leaves the remaining part empty.
     */
    private void bigOneBtn(OrderDetail orderDetail, List<OrderBtn> btns) {
        LinearLayout.LayoutParams llLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mSingleBtnTv = new TextView(getContext());
        mSingleBtnTv.setBackground(getContext().getResources().getDrawable(R.drawable.selector_order_detail_payment_button));
        mSingleBtnTv.setGravity(Gravity.CENTER);
        mSingleBtnTv.setIncludeFontPadding(false);
        mSingleBtnTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.space_14));
        mSingleBtnTv.setTextColor(getContext().getResources().getColor(R.color.white));
        mBottomBtnsLl.addView(mSingleBtnTv, llLp);

        // Only reached with exactly one button, so index 0 is that button.
        final OrderBtn btn = btns.get(0);
        mSingleBtnTxt = btn.getDesc();
        Date date = TimeToolUtil.strToDate(orderModel.desc.time, order.getTenant().getTimeFormat());
        String remainTimeTxt = "";
        if (date != null) {
            remainTimeTxt = OrderUtil.timeDescForHms2(date.getTime(), orderDetail.getCurrentTime());
        }
        mSingleBtnTv.setText(composeSingleBtnTxt(remainTimeTxt));
        // 仅这几种订单模型状态下支付按钮可点击
        if (orderModel.status == 11
                || orderModel.status == 21
                || orderModel.status == 22) {
            // A click creates the handler if needed and hands it the button and order. It then
            // records a monitor event named from the button type, with the label and order code.
            mSingleBtnTv.setEnabled(true);
            mSingleBtnTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderClickHandler == null) {
                        orderClickHandler = new OrderClickHandler(getContext());
                    }
                    orderClickHandler.onEvent(btn, order, mSingleBtnTv);
                    ClubMonitor.getMonitorInstance().eventAction(getMonitorName(btn), EventType.COLLECTION,
                            getResources().getString(R.string.order_monitor_data, btn.getDesc(), order.getOrderCode()), true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // For other model statuses the button is disabled. Its text still comes from
            // composeSingleBtnTxt, which is empty except for status 23.
            mSingleBtnTv.setEnabled(false);
        }
    }

    /**
     * Maps the five payment button types to monitor event names and returns null for anything
     * else. bigOneBtn is reached only for those five types.
     */
    private String getMonitorName(OrderBtn btn) {
        String monitorName = null;
        switch (btn.getType()) {
            case ButtonType.DIRECT_PAY:
                monitorName = "OrderDetailDirectPay";
                break;
            case ButtonType.PAY_DEPOSIT:
                monitorName = "OrderDetailPayDeposit";
                break;
            case ButtonType.PAY_BALANCE:
                monitorName = "OrderDetailPayBalance";
                break;
            case ButtonType.CONTINUE_PAY:
                monitorName = "OrderDetailContinuePay";
                break;
            case ButtonType.PAY_BALANCE_FOR_DEPOSIT:
                monitorName = "OrderDetailPayBalanceForDeposit";
                break;
            default:
                break;
        }
        return monitorName;
    }

    /**
     * Each button goes in at index 0, so the list order is reversed on screen. For buttons A, B, C
     * the bar becomes C, B, A. A, which gets the first style, ends up rightmost. A lone button
     * gets the first style only for the virtual-goods-again, purchase-again and continue-pay
     * types. With weight 1 each and weightSum 4, each button takes a quarter of the width, so one
     * to three buttons leave empty space.
     */
    private void smallBtns(MallOrder order, List<OrderBtn> btns) {
        for (int i = 0; i < btns.size(); i++) {
            boolean firstStyle = false;
            if ((btns.size() > 1 && i == 0)
                    || (btns.size() == 1 && btns.get(0).getType() == ButtonType.VIRTUAL_GOODS_AGAIN)
                    || (btns.size() == 1 && btns.get(0).getType() == ButtonType.PURCHASE_AGAIN)
                    || (btns.size() == 1 && btns.get(0).getType() == ButtonType.CONTINUE_PAY)) {
                firstStyle = true;
            }
            final OrderBtn btn = btns.get(i);
            // Null entries in the list are skipped without leaving a gap.
            if (btn != null) {
                LinearLayout.LayoutParams llLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                PopupTextView btnTv = new PopupTextView.Builder(getContext())
                        .setSource(2)
                        .setData(btn, order, firstStyle)
                        .setGravity(Gravity.CENTER)
                        .build();
                btnTv.setIncludeFontPadding(false);
                llLp.leftMargin = getResources().getDimensionPixelOffset(R.dimen.space_2);
                llLp.rightMargin = getResources().getDimensionPixelOffset(R.dimen.space_2);
                mBottomBtnsLl.setWeightSum(4);
                mBottomBtnsLl.addView(btnTv, 0, llLp);
            }
        }
    }

    /**
     * Statuses 11, 21 and 22 give the label, two spaces, then the remaining time. Status 23 gives
     * the desc time, two spaces, then the label. Any other status returns an empty string, which
     * blanks the button.
     */
    private String composeSingleBtnTxt(String timeRemainTxt) {
        OrderDesc desc = orderModel.desc;
        String btnTxt;
        if (orderModel.status == 11
                || orderModel.status == 21
                || orderModel.status == 22) {
            btnTxt = String.format("%s  %s", mSingleBtnTxt, timeRemainTxt);
            return btnTxt;
        } else if (orderModel.status == 23) {
            return String.format("%s  %s", desc.time, mSingleBtnTxt);
        }
        return "";
    }

    @Override
    public void currentTimeChangedListener(long currentTime) {
        if (orderModel == null) return;
        if (!orderModel.desc.needRemainder) return;
        // Order is non-null here, because it is set in the same update that assigns orderModel.
        Date date = TimeToolUtil.strToDate(orderModel.desc.time, order.getTenant().getTimeFormat());
        if (!OrderUtil.check(date, currentTime) || mSingleBtnTv == null) {
            Logger.debug(TAG, "refresh:接口");
            refreshOrderDetail();
        } else {
            String remainTimeTxt = OrderUtil.timeDescForHms2(date.getTime(), currentTime);
            Logger.debug(TAG, "refresh:" + remainTimeTxt);
            mSingleBtnTv.setText(composeSingleBtnTxt(remainTimeTxt));
        }
    }

    @Override
    public void updateAddrSuccess(OrderOperateResult orderOperateResult) {
        if (orderOperateResult.isSuccess()) {
            refreshOrderDetail();
        } else {
            AppContext.showToast(orderOperateResult.getResultMsg());
        }
    }

    private String ph;

    @Override
    public void onCall(String ph) {
        if (TextUtils.isEmpty(ph)) return;
        this.ph = ph;
        if (getContext() == null)
            return;
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + ph));
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
