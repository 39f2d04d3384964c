/*
 * Shows one order in an order list row: a horizontal strip of product cards, the deposit and
 * paid-amount lines, an optional tag image and an optional creation time. It also watches a shared
 * countdown clock for pre-sale orders. initView builds the strip and forwards taps that did not
 * start a drag as a click on this whole view. setData fills the texts and sorts the pre-sale state
 * into type. While the view is attached and visible, currentTimeChangedListener compares each tick
 * with the deadline for that type. Once the deadline is reached, it broadcasts
 * "intent_action_refresh_order" and stops reacting until isRefresh is set again.
 */
package com.lenovo.club.app.page.mall.order.list;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.order.OrderRemindObservable;
import com.lenovo.club.app.page.mall.order.OrderRemindObserver;
import com.lenovo.club.app.page.mall.order.OrderRemindTime;
import com.lenovo.club.app.page.mall.order.list.adapter.OrderProductAdapter;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TimeToolUtil;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OrderProduct;
import com.lenovo.club.mall.beans.order.Presell;

import java.util.Date;
import java.util.List;

public class OrderListItemProductView extends FrameLayout implements OrderRemindObserver {
    private Context mContext;
    private TextView mPaymentTv, mDepositTv, mOrderCreateTv;
    private RecyclerView mRv;
    private View mTagImg;
    private OrderProductAdapter orderProductAdapter;
    private String TAG = getClass().getSimpleName().toString();

    /**
     * Countdown mode chosen by setData: -1 means no countdown, 1 waits for the presell tail time,
     * and 2 waits for the deposit end time.
     */
    private int type = -1;
    /**
     * Gates tick handling. It is set from visibility and by setData, and cleared after a refresh
     * broadcast so each deadline fires once per bind.
     */
    private boolean isRefresh;
    /**
     * Order read by the tick handler. It is assigned by setData(MallOrder), and while it is null
     * every tick is ignored.
     */
    private MallOrder orderItem;

    public OrderListItemProductView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public OrderListItemProductView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderListItemProductView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        inflate(mContext, getLayoutId(), this);
        mDepositTv = findViewById(R.id.order_item_deposit_tv);
        mPaymentTv = findViewById(R.id.order_item_actual_payment_tv);
        mRv = findViewById(R.id.order_item_product_rv);
        mTagImg = findViewById(R.id.order_xiaoshida_img);
        mOrderCreateTv = findViewById(R.id.tv_order_item_create_time);
        mRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mRv.addItemDecoration(new OrderProductItemDecoration(getResources().getDimensionPixelOffset(R.dimen.space_4)));
        orderProductAdapter = new OrderProductAdapter(context);
        mRv.setAdapter(orderProductAdapter);
        // Single-element array so both anonymous listeners can share and change one flag from a
        // final local.
        final boolean []isScroll = {false};
        mRv.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isScroll[0] = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        // A press that began a drag is a scroll, not a tap, so only an undragged
                        // touch is passed on as a click of the row. Returning false still lets the
                        // RecyclerView consume the gesture for scrolling.
                        if (!isScroll[0]) {
                            performClick();
                        }
                        break;
                }
                return false;
            }
        });
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Marks the current gesture as a scroll. The flag is reset on the next
                // ACTION_DOWN.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScroll[0] = true;
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Ticks are received only while attached, so a detached row stops reacting to the clock.
        OrderRemindObservable.getInstance().registerObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        OrderRemindObservable.getInstance().unregisterObserver(this);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // A hidden row ignores ticks. Becoming visible re-enables them, even after a broadcast had
        // cleared isRefresh.
        isRefresh = visibility == VISIBLE;
    }

    public void setData(MallOrder order) {
        orderItem = order;
        setData(order, -1);
    }

    public void setData(MallOrder order, int pos) {
        Logger.debug(TAG, "setData--->");
        List<OrderProduct> list = order.getProducts();
        // With no product list nothing below runs, so texts, visibility and type keep the values
        // from the previous bind.
        if (list == null) {
            return;
        }
        if (orderProductAdapter != null) {
            orderProductAdapter.setData(list, order.getDeliverGoodsType());
        }
        String deposit = order.getDepositPriceDes();
        String actualPayment = order.getAmountPriceDes();
        // A null or empty description hides the line instead of showing blank text.
        if (TextUtils.isEmpty(deposit)) {
            mDepositTv.setVisibility(GONE);
        } else {
            mDepositTv.setVisibility(VISIBLE);
            mDepositTv.setText(StringUtils.strConvertSpanStr(deposit));
        }
        if (TextUtils.isEmpty(actualPayment)) {
            mPaymentTv.setVisibility(GONE);
        } else {
            mPaymentTv.setVisibility(VISIBLE);
            mPaymentTv.setText(StringUtils.strConvertSpanStr(actualPayment));
            // The tag image is only updated when a payment line is shown. Delivery type "5" shows
            // it.
            if("5".equals(order.getDeliverGoodsType())){
                mTagImg.setVisibility(VISIBLE);
            } else {
                mTagImg.setVisibility(GONE);
            }

        }
        // Reset before classifying, so a rebound row never keeps the previous order's countdown.
        type = -1;
        if (order.getStatusCode() == 4) {
            Presell presell = order.getPresell();
            if (presell != null) {
                // Any canPay other than -1 stops time ticks for this view until it is attached
                // again or rebound to an order whose canPay is -1.
                if (presell.getCanPay()!=-1) {
                    OrderRemindObservable.getInstance().unregisterObserver(this);
                }else{
                    // A repeated registration is ignored by the observable.
                    if (ViewCompat.isAttachedToWindow(this)) {
                        OrderRemindObservable.getInstance().registerObserver(this);
                    }
                    isRefresh = true;
                    // Current time comes from the shared OrderRemindTime clock, the same source
                    // the ticks are compared against.
                    long currentTime = OrderRemindTime.getInstance().getCurrentTime();
                    if (presell.getDisplayTail() == 1) {
                        Date tail = TimeToolUtil.strToDate(presell.getTailTime(), order.getTenant().getTimeFormat());
                        // A date that fails to parse becomes 0, which switches off the check that
                        // uses it.
                        long tailTime = tail == null ? 0 : tail.getTime();

                        Date time = TimeToolUtil.strToDate(presell.getDepositEndTime(), order.getTenant().getTimeFormat());
                        long endTime = time == null ? 0 : time.getTime();
                        // Example with tail 200 and deposit end 300: now 100 gives type 1, now 250
                        // gives type 2, and now 350 or exactly 200 leaves -1. If the tail fails to
                        // parse (0), any now before the end gives type 2.
                        if (tailTime != 0 && currentTime < tailTime) {
                            //待公布
                            type = 1;
                        }

                        if (endTime != 0 && currentTime > tailTime && currentTime < endTime) {
                            //可支付
                            type = 2;
                        }
                    } else {
                        // Without a displayed tail time the order is treated as payable straight
                        // away and waits only for the deposit end.
                        type = 2;
                    }
                }
            }
        }
        // Only add types "26" and "27" show the creation time; every other row hides it.
        if("26".equals(order.getOrderAddType())||"27".equals(order.getOrderAddType())){
            mOrderCreateTv.setVisibility(VISIBLE);
            mOrderCreateTv.setText(order.getCreateTime());

        }else{
            mOrderCreateTv.setVisibility(GONE);
        }
    }

    @Override
    public void currentTimeChangedListener(long detaTime) {
        // Ticks do nothing before an order is bound, while hidden, after a refresh was sent, or
        // when no countdown applies.
        if (orderItem == null || !isRefresh || type == -1) {
            Logger.debug(TAG, "do not refresh view");
            return;
        }

        Presell presell = orderItem.getPresell();

        if (presell == null) {
            return;
        }
        if (type == 1) {
            Date tail = TimeToolUtil.strToDate(presell.getTailTime(), orderItem.getTenant().getTimeFormat());
            long tailTime = tail == null ? 0 : tail.getTime();
            // The tick value is compared directly with the parsed epoch milliseconds. Clearing
            // isRefresh keeps the broadcast from repeating on later ticks; type itself is not
            // advanced.
            if (tailTime != 0 && detaTime >= tailTime) {
                Logger.debug(TAG, "倒计时刷新view----->待公布");
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("intent_action_refresh_order"));
                isRefresh = false;
            }
        } else if (type == 2) {
            Date time = TimeToolUtil.strToDate(presell.getDepositEndTime(), orderItem.getTenant().getTimeFormat());
            long endTime = time == null ? 0 : time.getTime();
            // Same pattern as type 1, but against the deposit end time.
            if (endTime != 0 && detaTime >= endTime) {
                Logger.debug(TAG, "倒计时刷新view----->可支付");
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("intent_action_refresh_order"));
                isRefresh = false;
            }
        }

    }

    private int getLayoutId() {
        return R.layout.order_item_product_layout;
    }

}
