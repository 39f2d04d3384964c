/*
 * Fills the status header of an order detail screen from an OrderDetail and its OrderModel.
 * initView binds the views and registers with OrderRemindObservable, so it must run before
 * updateData. updateData stores the order and model in fields that the other helpers read, then
 * fills the sign code, the placeholder-driven status text, the extra note line, the symbol, the
 * presell indicator, the logistics list and the notification banner. It then hides the card when
 * nothing remains to show. Timer ticks reach currentTimeChangedListener until onDetachedFromWindow
 * unregisters the view; they either redraw the countdown or broadcast a request to reload the
 * page.
 */
package com.lenovo.club.app.page.mall.order.detail.areas;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.order.OrderRemindObservable;
import com.lenovo.club.app.page.mall.order.OrderRemindObserver;
import com.lenovo.club.app.page.mall.order.detail.OrderUtil;
import com.lenovo.club.app.page.mall.order.detail.adapter.OrderStatusAreaLogisticAdapter;
import com.lenovo.club.app.page.mall.order.detail.model.OrderDesc;
import com.lenovo.club.app.page.mall.order.detail.model.OrderModel;
import com.lenovo.club.app.page.mall.order.detail.widgets.PresellProcessIndicator;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.TimeToolUtil;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OrderDetail;
import com.lenovo.club.mall.beans.order.SignCode;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderStatusArea extends OrderArea implements OrderRemindObserver {

    /**
     * Matches brace-wrapped "protocol:value" text, capturing for example "icon:done" from
     * "{icon:done}"; the non-greedy groups keep two placeholders on one line as separate matches.
     */
    public static final Pattern PLACEHOLDER = Pattern.compile("\\{(.*?:.*?)\\}");
    private static final String PROTOCOL_ICON = "icon";
    private static final String PENDING = "pending";
    private static final String DONE = "done";
    private static final String CANCEL = "cancel";
    private static final String PROTOCOL_PRICE = "price";
    private static final String PROTOCOL_SIZE = "size";
    /**
     * Preference key holding the time the user last closed the notification banner;
     * checkForNotification compares it with the current time.
     */
    private static final String SHOW_NOTIFICATION_STAMP = "show_notification_stamp_order_detail";

    private static final String TAG = "OrderStatusArea";

    private TextView mOrderStatusDescTv;

    private RelativeLayout mOrderStatusRl;

    private ImageView mStatusSymbolIv;

    private TextView mOrderSignCodeTv;

    private LinearLayout mSignCodeLl;

    private TextView mOrderExtraIntroTv;

    private PresellProcessIndicator mPresellProcessIndicator;

    private RecyclerView mCommonLogisticsRv;

    private OrderStatusAreaLogisticAdapter mCommonLogisticsAdapter;

    /**
     * Assigned only in updateData together with mOrder; every helper below reads these fields, so
     * they assume updateData has run, and the timer callback bails out while this is null.
     */
    private OrderModel mOrderModel;

    private RelativeLayout mNotificationRl;
    private TextView mTvNotification;
    private ImageView mCloseIv;

    private MallOrder mOrder;

    private ImageView mTopBgIv;

    private LinearLayout mCardContentLl;

    private ViewStub mDeliveryAddr;

    public OrderStatusArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OrderStatusArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderStatusArea(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_order_detail_status_area;
    }

    @Override
    protected void initView() {
        mDeliveryAddr = findViewById(R.id.view_stub_delivery_address);
        mTopBgIv = (ImageView) findViewById(R.id.iv_top_bg);
        // The stub is inflated at once. Later setVisibility calls on mDeliveryAddr reach the
        // inflated view through the ViewStub, which checkCardVisibility relies on.
        mDeliveryAddr.inflate();
        mOrderStatusDescTv = findViewById(R.id.tv_order_status_desc);
        mOrderStatusRl = findViewById(R.id.rl_order_status);
        mStatusSymbolIv = findViewById(R.id.iv_order_status_symbol);
        mOrderSignCodeTv = findViewById(R.id.tv_order_sign_code);
        mSignCodeLl = findViewById(R.id.ll_sign_code);
        mOrderExtraIntroTv = findViewById(R.id.tv_order_extra_intro);
        mPresellProcessIndicator = findViewById(R.id.hi_presell_process);

        mNotificationRl = findViewById(R.id.rl_notification);
        mCloseIv = findViewById(R.id.iv_notification_close);
        mTvNotification = findViewById(R.id.tv_notification_content);
        mCardContentLl = findViewById(R.id.ll_card_content);
        // The adapter gets the click handler inherited from OrderArea, so row clicks go through
        // the same handler as the other order areas.
        mCommonLogisticsAdapter = new OrderStatusAreaLogisticAdapter(getContext(), mOrderClickHandler);

        mCommonLogisticsRv = (RecyclerView) findViewById(R.id.rv_common_logistics);
        mCommonLogisticsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mCommonLogisticsRv.setAdapter(mCommonLogisticsAdapter);

        Drawable drawable = getResources().getDrawable(R.drawable.icon_notification_symbol);
        // setCompoundDrawables draws nothing for a drawable without bounds, so a square of
        // space_15 pixels is set first.
        drawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.space_15),
                getResources().getDimensionPixelOffset(R.dimen.space_15));
        mTvNotification.setCompoundDrawables(drawable, null, null, null);


        // Paired with unregisterObserver in onDetachedFromWindow; while registered, ticks arrive
        // in currentTimeChangedListener.
        OrderRemindObservable.getInstance().registerObserver(this);
    }

    @Override
    public void updateData(OrderDetail data, OrderModel orderModel) {
        // Both fields are stored before any helper runs because the helpers read mOrder and
        // mOrderModel rather than parameters; checkCardVisibility runs last since it reads the
        // indicator visibility and adapter count that the earlier calls set.
        MallOrder order = data.getT();
        long currentTime = data.getCurrentTime();
        this.mOrder = order;
        this.mOrderModel = orderModel;

        setSignCode(order);
        setOrderStatusDesc(order.getMultiOrderStatus());
        setOrderExtraInfo(currentTime);
        setOrderStatusSymbol();
        mPresellProcessIndicator.updateUIByStatus(orderModel.desc);
        handleCommonLogistics();
        checkForNotification();
        //在没有物流，预售进度的情况下，将动态列表隐藏；
        checkCardVisibility();
    }

    private void checkCardVisibility() {
        // The card and the delivery address hide together only when the presell indicator is not
        // visible and the logistics adapter has no rows; either one alone keeps both shown.
        if (mPresellProcessIndicator.getVisibility() != View.VISIBLE && mCommonLogisticsAdapter.getItemCount() <= 0) {
            mCardContentLl.setVisibility(GONE);
            mDeliveryAddr.setVisibility(GONE);
        } else {
            mCardContentLl.setVisibility(View.VISIBLE);
            mDeliveryAddr.setVisibility(View.VISIBLE);
        }
    }

    private void setSignCode(MallOrder order) {
        SignCode sign = order.getSignCode();
        // A null sign code or an empty code string hides the whole sign-code row instead of
        // showing blank text.
        if (null != sign && !TextUtils.isEmpty(sign.getCode())) {
            mSignCodeLl.setVisibility(VISIBLE);
            mOrderSignCodeTv.setText(sign.getCode());

            // Status codes 10 and 9 use the smaller space_14 size and all others use space_20.
            // COMPLEX_UNIT_PX matches the pixel dimension read.
            if (order.getStatusCode() == 10 || order.getStatusCode() == 9) {
                int textSize = getResources().getDimensionPixelSize(R.dimen.space_14);
                mOrderSignCodeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            } else {
                int textSize = getResources().getDimensionPixelSize(R.dimen.space_20);
                mOrderSignCodeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        } else {
            mSignCodeLl.setVisibility(GONE);
        }
    }

    private void setOrderExtraInfo(long currentTime) {
        // With no extraDesc, only delivery type "5" still shows the line, holding just the tag
        // image, because setNotes receives empty content.
        if (TextUtils.isEmpty(mOrderModel.desc.extraDesc)) {
            //配送类型为5的订单，只显示标签
            if ("5".equals(mOrder.getDeliverGoodsType())) {
                mOrderExtraIntroTv.setVisibility(VISIBLE);
                setNotes(mOrderExtraIntroTv, "");
            } else {
                mOrderExtraIntroTv.setVisibility(GONE);
            }
            return;
        } else {
            mOrderExtraIntroTv.setVisibility(VISIBLE);
        }
        // Statuses 11, 21 and 22 show the line only as a countdown when needRemainder is set and
        // hide it otherwise. Status 23 formats extraDesc with desc.time, so "%s" becomes the time
        // string. Any other status shows extraDesc unformatted.
        if (mOrderModel.status == 11
                || mOrderModel.status == 21
                || mOrderModel.status == 22) {
            if (mOrderModel.desc.needRemainder) {
                // 剩余支付或收货时间
                updateRemainder(currentTime);
            } else {
                mOrderExtraIntroTv.setVisibility(GONE);
            }
        } else if (mOrderModel.status == 23) {
            String text = String.format(mOrderModel.desc.extraDesc, mOrderModel.desc.time);
            setNotes(mOrderExtraIntroTv, text);
        } else {
            setNotes(mOrderExtraIntroTv, mOrderModel.desc.extraDesc);
        }
    }

    private void setNotes(TextView tvNotes, String content) {
        // "tag " is a carrier: for delivery type "5" an ImageSpan covers its first three
        // characters and the space separates the image from the content; otherwise all four
        // characters are removed so only the content remains.
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder("tag ");
        //配送类型为5的订单，在文字前加标签图片
        if ("5".equals(mOrder.getDeliverGoodsType())) {
            Bitmap zhouxingTag = BitmapFactory.decodeResource(getResources(), R.drawable.order_xiaoshida_tag);
            Drawable drawable = new BitmapDrawable(zhouxingTag);

            int defaultHeight = drawable.getIntrinsicHeight();
            int defaultWidth = drawable.getIntrinsicWidth();

            //假设高度是一个文字的高度
            int textHeight = getResources().getDimensionPixelOffset(R.dimen.space_13);

            // Scales the tag to the text height while keeping its aspect ratio, with integer
            // division: an intrinsic 120x40 image with textHeight 26 gets width 120*26/40 = 78.
            drawable.setBounds(0, 0, defaultWidth * textHeight / defaultHeight, textHeight);
            spannableBuilder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, 3,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else {
            spannableBuilder.replace(0, 4, "");
        }

        spannableBuilder.append(content);
        tvNotes.setText(spannableBuilder);
    }

    private void setOrderStatusSymbol() {
        final OrderDesc desc = mOrderModel.desc;
        // A resource id of 0 means the description has no symbol, so the image view is hidden.
        if (desc.res != 0) {
            mStatusSymbolIv.setVisibility(VISIBLE);
            mStatusSymbolIv.setImageResource(desc.res);
        } else {
            mStatusSymbolIv.setVisibility(GONE);
        }
    }

    private void setOrderStatusDesc(String multiOrderStatus) {
        // Each pass rebuilds the matcher from the current builder text, because a replacement
        // shifts every later offset. After a replacement, searchFrom stays put and the search
        // continues from the same offset. For "{icon:done} Paid {price:12.50}", the icon is
        // replaced first and the price on the next pass.
        SpannableStringBuilder builder = new SpannableStringBuilder(multiOrderStatus);
        Matcher matcher;
        // placeholders that cannot be rendered are skipped so the search moves on
        int searchFrom = 0;
        while ((matcher = PLACEHOLDER.matcher((builder).toString())).find(searchFrom)) {
            String param = matcher.group(1);
            if (null == param) {
                // Advancing past the match leaves it as literal text and keeps the loop from
                // finding it again forever.
                searchFrom = matcher.end();
                continue;
            }
            // Only the first two pieces are used, so "price:1:2" renders as "1"; a param without a
            // colon yields one token and generateSpan returns null.
            String[] token = param.split(":");
            Spanned spanned = generateSpan(token);
            // A null or empty span leaves the braces text in place. An icon with an unknown value
            // such as "{icon:foo}" still yields "foo" as plain text, so that placeholder is
            // replaced.
            if (null != spanned && spanned.length() > 0) {
                builder.replace(matcher.start(), matcher.end(), spanned);
            } else {
                searchFrom = matcher.end();
            }
        }

        mOrderStatusDescTv.setText(builder);
    }

    private Spanned generateSpan(String[] token) {
        if (token.length < 2) {
            return null;
        }
        String value = token[1];
        SpannableStringBuilder span = new SpannableStringBuilder();
        if (TextUtils.equals(token[0], PROTOCOL_ICON)) {
            // The span's text is the value word itself; the ImageSpan laid over it draws the icon
            // in place of that word.
            span.append(value);
            Drawable drawable = null;
            if (TextUtils.equals(value, PENDING)) {
                drawable = getContext().getResources().getDrawable(R.drawable.icon_order_status_pending);
            } else if (TextUtils.equals(value, DONE)) {
                drawable = getContext().getResources().getDrawable(R.drawable.icon_order_status_done);
            } else if (TextUtils.equals(value, CANCEL)) {
                drawable = getContext().getResources().getDrawable(R.drawable.icon_order_status_cancel);
            }
            if (null != drawable) {
                drawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.space_20),
                        getResources().getDimensionPixelOffset(R.dimen.space_20));
                span.setSpan(
                        new ImageSpan(drawable, ImageSpan.ALIGN_CENTER),
                        0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else if (TextUtils.equals(token[0], PROTOCOL_PRICE)) {
            // 统一样式，将小数部分`.xx`字体变为space_14
            span.append(value);
            // For "12.50", the span from index 2 to 5 (".50") gets the space_14 pixel size; the
            // false flag marks that size as pixels, matching getDimensionPixelSize.
            if (value.contains(".")) {
                span.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.space_14), false),
                        value.indexOf("."), span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else if (TextUtils.equals(token[0], PROTOCOL_SIZE)) {
            // "Due|16" shows "Due" at 16 dip. Without "|", or with nothing after it ("Due|" splits
            // to one piece), the span stays empty and the placeholder remains; a non-numeric size
            // makes Integer.parseInt throw.
            if (value.contains("|")) {
                String[] contents = value.split("\\|");
                if (contents.length > 1) {
                    // 格式为 文字|字号(dip)
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(Integer.parseInt(contents[1]), true);
                    span.append(contents[0]);
                    span.setSpan(absoluteSizeSpan, 0, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }

        return span;
    }

    @Override
    public void currentTimeChangedListener(long currentTime) {

        // Ticks can arrive before updateData has stored a model, and orders that need no countdown
        // ignore them.
        if (mOrderModel == null) {
            return;
        }
        if (!mOrderModel.desc.needRemainder) {
            return;
        }
        // If OrderUtil.check does not accept the deadline parsed from desc.time against
        // currentTime, the local broadcast asks the page to fetch fresh data instead of redrawing.
        if (OrderUtil.check(TimeToolUtil.strToDate(mOrderModel.desc.time, mOrder.getTenant().getTimeFormat()), currentTime)) {
            updateRemainder(currentTime);
        } else {
            // 需要刷新页面获取数据
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(
                    new Intent("intent_action_refresh_order_detail"));
        }
    }

    private void updateRemainder(long currentTimeMillis) {
        // The deadline string is parsed with the tenant's time format. An unparsable time, an
        // empty countdown text or an empty extraDesc returns early and leaves the previous line
        // untouched.
        Date date = TimeToolUtil.strToDate(mOrderModel.desc.time, mOrder.getTenant().getTimeFormat());
        if (null == date) {
            return;
        }
        String desc = OrderUtil.timeDescForHms(date.getTime(), currentTimeMillis);
        if (TextUtils.isEmpty(desc) || TextUtils.isEmpty(mOrderModel.desc.extraDesc)) {
            return;
        }
        // extraDesc is a format string whose placeholder receives the countdown text produced by
        // OrderUtil.timeDescForHms.
        String text = String.format(mOrderModel.desc.extraDesc, desc);
        setNotes(mOrderExtraIntroTv, text);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        OrderRemindObservable.getInstance().unregisterObserver(this);
    }

    public void statusPaddingTop(int height) {
        // Only the top padding takes the given height; the other three sides are set to zero.
        mOrderStatusRl.setPadding(0, height, 0, 0);
    }

    private void checkForNotification() {
        long now = System.currentTimeMillis();
        // With no stored stamp, the default is now, so diff is 0 and the banner shows. A stamp
        // within 86,400,000 ms (24 hours) on either side hides it: closing it 3 hours ago gives
        // diff -10,800,000 and keeps it hidden, while 2 days ago shows it again.
        long expires = AppContext.get(SHOW_NOTIFICATION_STAMP, now);
        long diff = expires - now;
        if (Math.abs(diff) <= 86400000L && diff != 0) {
            // INVISIBLE keeps the banner's space in the layout, and the background switches to the
            // second image whenever the banner is not shown.
            mNotificationRl.setVisibility(INVISIBLE);
            mTopBgIv.setBackgroundResource(R.drawable.iv_order_detail_second_bg);
        } else {
            // display and set close
            mNotificationRl.setVisibility(VISIBLE);
            mTopBgIv.setBackgroundResource(R.drawable.iv_order_detail_big_bg);
            // The listener is set anew on each update. Clicking stores the close time, which the
            // check above then uses to keep the banner hidden for the next 24 hours, and switches
            // the background at once.
            mCloseIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClubMonitor.getMonitorInstance().eventAction("orderDetailClickWarn", EventType.COLLECTION, mOrder.getOrderCode(), true);
                    AppContext.set(SHOW_NOTIFICATION_STAMP, System.currentTimeMillis());
                    mNotificationRl.setVisibility(INVISIBLE);
                    mTopBgIv.setBackgroundResource(R.drawable.iv_order_detail_second_bg);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    private void handleCommonLogistics () {
        List list = mOrder.getCommonLogisticsList();
        Logger.debug(TAG, "handleCommonLogistics, data=" + list);
        // The adapter receives the order with the list, and its row count afterwards decides the
        // card visibility in checkCardVisibility.
        mCommonLogisticsAdapter.setData(mOrder, list);
    }
}
