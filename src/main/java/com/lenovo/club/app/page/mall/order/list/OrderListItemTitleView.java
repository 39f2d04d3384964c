/*
 * Builds the title row of one order card: the creation time or a store name and delivery tag, the
 * status text and its colour, a swap tag, and a live pay countdown when the status description
 * asks for one. setData first runs checkNewTypeOrder, which strips a {time:countDown} placeholder
 * from the status description and decides the countdown flag; every later step reads those two
 * fields. While the flag is set the view registers with the OrderRemindObservable singleton, and
 * each currentTimeChangedListener tick rewrites the countdown text. Once the expire time no longer
 * passes OrderUtil.check, each tick sends the local broadcast "intent_action_refresh_order".
 * Detaching unregisters the view, and attaching registers it again only if the flag is still set.
 */
package com.lenovo.club.app.page.mall.order.list;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.order.OrderRemindObservable;
import com.lenovo.club.app.page.mall.order.OrderRemindObserver;
import com.lenovo.club.app.page.mall.order.OrderRemindTime;
import com.lenovo.club.app.page.mall.order.detail.OrderUtil;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.TimeToolUtil;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OmoCard;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderListItemTitleView extends FrameLayout implements
        OrderRemindObserver {
    private Context mContext;
    private TextView mOrderCreateTv;
    private TextView mOrderStatusTv;
    private TextView mOmoTitleTv;
    private TextView oOmoTagTv;
    private View mSwapTag;
    private MallOrder mOrderItem;
    /**
     * Built from the runtime class, so a subclass logs under its own simple name.
     */
    private String TAG = getClass().getSimpleName().toString();
    private LinearLayout mToPayCountDownLayout;
    /**
     * Set only by checkNewTypeOrder; decides observer registration and which status layout shows,
     * and gates currentTimeChangedListener.
     */
    private boolean mIsCountDownTag = false;
    private TextView mToPayCountDownLeftText;
    private TextView mToPayCountDownRightText;
    /**
     * Status description with the countdown placeholder removed; replaced on each setData, and
     * shown either in the status view or the countdown's left text.
     */
    private String mStutusTagText = "";
    private long mDataSetTime = 0;

    public OrderListItemTitleView(Context context) {
        super(context);
        initView(context);
    }

    public OrderListItemTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderListItemTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Scans the status description for {source:type} placeholders and fills mStutusTagText and
     * mIsCountDownTag. For example, "To pay {time:countDown}" becomes "To pay", and the countdown
     * flag is set only if the expire time parses and OrderUtil.check accepts it against the
     * current time. A match is looked at only if it starts at or after the end of the previous
     * match.
     */
    private void checkNewTypeOrder() {
        // With no order nothing is reset, so both fields keep their values from the last call.
        if (mOrderItem != null) {
            // Reset first so a view given a new order does not keep the countdown of the previous
            // one.
            mIsCountDownTag = false;
            String tagText = mOrderItem.getShowOrderStatusDes();
            mStutusTagText = tagText;
            // Matches a brace, one or more characters other than '}', then a closing brace, such
            // as "{time:countDown}"; "{}" does not match.
            Pattern pattern_string = Pattern.compile("\\{[^}]+\\}");
            Matcher match_string = pattern_string.matcher(tagText);
            int preIndex = 0;
            while (match_string.find()) {
                String temp = match_string.group();
                int start = match_string.start();
                int end = match_string.end();
                if (start >= preIndex) {
                    // Braces are cut off and the rest split on ':'; "{time:countDown}" gives
                    // ["time", "countDown"], while content with no colon gives one part and is
                    // ignored.
                    String contentText = tagText.substring(start + 1, end - 1);
                    String[] staArr = contentText.split(":");
                    if (staArr.length > 1) {
                        String source = staArr[0];
                        String type = staArr[1];

                        if ("time".equals(source) && "countDown".equals(type)) {
                            mStutusTagText = tagText.replace(temp, "").trim();
                            long currentTime = OrderRemindTime.getInstance().getCurrentTime();
                            // The expire time is parsed with the tenant's time format; if parsing
                            // yields null, the flag stays false and the plain status view is used.
                            Date targetData = TimeToolUtil.strToDate(mOrderItem.getExpireTime(),mOrderItem.getTenant().getTimeFormat());
                            if (targetData != null) {
                                mIsCountDownTag = OrderUtil.check(targetData,currentTime);
                            }
                        }
                    }
                }

                preIndex = end;
            }
        }
    }

    /**
     * Inflates the layout into this FrameLayout and caches the child views; every constructor
     * calls this, so the fields are ready before setData.
     */
    private void initView(Context context) {
        mContext = context;
        inflate(context, getLayoutId(), this);
        mOrderCreateTv = (TextView) findViewById(R.id.order_item_create_time_tv);
        mOrderStatusTv = (TextView) findViewById(R.id.order_item_status_tv);
        mOmoTitleTv = (TextView) findViewById(R.id.order_item_create_omo_title);
        oOmoTagTv = (TextView) findViewById(R.id.order_item_create_omo_tag);
        mSwapTag = findViewById(R.id.order_swap_tag);
        mToPayCountDownLayout = findViewById(R.id.ll_to_pay_order);
        mToPayCountDownLeftText = findViewById(R.id.tv_left_text);
        mToPayCountDownRightText = findViewById(R.id.tv_right_time_countdown);
    }

    public void setData(MallOrder item) {
        mDataSetTime = OrderRemindTime.getInstance().getCurrentTime();
        mOrderItem = item;
        // Must run before the texts are set, because it fills mStutusTagText and the countdown
        // flag that the width and countdown steps below depend on.
        checkNewTypeOrder();
        Logger.debug(TAG, "setData--->");
        mOrderCreateTv.setText(item.getCreateTime());

        mOrderStatusTv.setText(mStutusTagText);

        // -99 stands in when the order has no app status; it is in the list below, so such an
        // order gets the c252525 colour.
        int statusCheck = item.getAppOrderStatus() != null ? item.getAppOrderStatus().getStatus() : -99;

        // The service-type check wins over the app status: with service type 1 and service status
        // not -1, status 2 gets c252525 and any other cff2f2f. Otherwise statuses 5, 6, 7, 10, 20
        // and -99 get c252525 and the rest cff2f2f.
        if (item.getBaiYingServiceType() == 1 && item.getBaiyingServiceStatus() != -1) {
            if (item.getBaiyingServiceStatus() == 2) {
                mOrderStatusTv.setTextColor(mContext.getResources().getColor(R.color.c252525));
            } else {
                mOrderStatusTv.setTextColor(mContext.getResources().getColor(R.color.cff2f2f));
            }
        } else if (statusCheck == 5 || statusCheck == 6 || statusCheck == 7
                || statusCheck == 10 || statusCheck == 20 || statusCheck == -99) {
            mOrderStatusTv.setTextColor(mContext.getResources().getColor(R.color.c252525));
        } else {
            mOrderStatusTv.setTextColor(mContext.getResources().getColor(R.color.cff2f2f));
        }

        // The swap tag shows only for add type "999".
        if ("999".equals(item.getOrderAddType())) {
            mSwapTag.setVisibility(VISIBLE);
        } else {
            mSwapTag.setVisibility(GONE);
        }

        // For add types "26" and "27" the creation time is hidden and the store name and delivery
        // type from the OmoCard take its place; a null card leaves both texts empty.
        if ("26".equals(item.getOrderAddType()) || "27".equals(item.getOrderAddType())) {
            mOrderCreateTv.setVisibility(GONE);
            mOmoTitleTv.setVisibility(VISIBLE);
            oOmoTagTv.setVisibility(VISIBLE);
            OmoCard omoCard = item.getOmoCard();
            if (omoCard != null) {
                mOmoTitleTv.setText(omoCard.getCardStoreName());
                oOmoTagTv.setText(omoCard.getCardDeliveryType());
            } else {
                mOmoTitleTv.setText("");
                oOmoTagTv.setText("");
            }
            // The store name gets the smaller space_108 maximum width when the countdown is shown
            // and space_186 otherwise.
            if (mIsCountDownTag) {
                mOmoTitleTv.setMaxWidth(mContext.getResources().getDimensionPixelOffset(R.dimen.space_108));
            } else {
                mOmoTitleTv.setMaxWidth(mContext.getResources().getDimensionPixelOffset(R.dimen.space_186));
            }
        } else {
            mOrderCreateTv.setVisibility(VISIBLE);
            mOmoTitleTv.setVisibility(GONE);
            oOmoTagTv.setVisibility(GONE);
        }

        // With a countdown the whole countdown layout replaces the status view and the view starts
        // receiving ticks.
        if (mIsCountDownTag) {
            OrderRemindObservable.getInstance().registerObserver(this);
            mToPayCountDownLayout.setVisibility(VISIBLE);
            mToPayCountDownLeftText.setText(mStutusTagText);
            Date targetData = TimeToolUtil.strToDate(mOrderItem.getExpireTime(), mOrderItem.getTenant().getTimeFormat());
            long currentTime = OrderRemindTime.getInstance().getCurrentTime();
            // The time is checked again against a fresh current time; targetData is non-null here
            // because the flag is only set after a successful parse. If the check fails the right
            // text keeps whatever it held until the next tick.
            if (OrderUtil.check(targetData, currentTime) && mToPayCountDownRightText != null) {
                String countText = OrderUtil.timeDescForHms4(targetData.getTime(), currentTime);
                Logger.debug(TAG, "refresh:" + countText);
                mToPayCountDownRightText.setText(countText);
            }
            mOrderStatusTv.setVisibility(GONE);
        } else {
            OrderRemindObservable.getInstance().unregisterObserver(this);
            mToPayCountDownLayout.setVisibility(GONE);
            mOrderStatusTv.setVisibility(VISIBLE);
        }
    }

    private void setCountTimeDownText(String str) {
        String[] strArr = str.split(":");
        if (mToPayCountDownRightText != null) {
            int size = mContext.getResources().getDimensionPixelSize(R.dimen.space_10);
            ViewGroup.LayoutParams params = mToPayCountDownRightText.getLayoutParams();
            params.width = size * strArr.length * 2;
            mToPayCountDownRightText.setLayoutParams(params);
            mToPayCountDownRightText.setText(str);
        }

    }

    @Override
    public void currentTimeChangedListener(long currentTime) {
        if (!mIsCountDownTag) {
            return;
        }
        if (mOrderItem != null) {
            Date targetData = TimeToolUtil.strToDate(mOrderItem.getExpireTime(), mOrderItem.getTenant().getTimeFormat());
            if (OrderUtil.check(targetData, currentTime) && mToPayCountDownRightText != null) {
                String countText = OrderUtil.timeDescForHms4(targetData.getTime(), currentTime);
                Logger.debug(TAG, "refresh:" + countText);
                mToPayCountDownRightText.setText(countText);
            } else {
                // When the deadline no longer passes the check, a local broadcast asks listeners
                // of this action to refresh the orders; the flag is not cleared here, so later
                // ticks send it again.
                Intent intent = new Intent("intent_action_refresh_order");
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters so the singleton stops calling this view once it leaves the window.
        OrderRemindObservable.getInstance().unregisterObserver(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers only if the last setData showed a countdown.
        if (mIsCountDownTag) {
            OrderRemindObservable.getInstance().registerObserver(this);
        }
    }

    private int getLayoutId() {
        return R.layout.order_item_title_layout;
    }

}
