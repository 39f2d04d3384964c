/*
 * Shows either a countdown to an order's deadline or the order's latest logistics message,
 * depending on the remind type. While attached to a window, the view observes
 * OrderRemindObservable, whose ticks pass the current time to currentTimeChangedListener. Each
 * tick redraws the remaining time until the deadline is reached; at that point a single local
 * broadcast asks for the logistics order list to refresh. target holds the deadline, with 0
 * meaning no countdown, and isRefresh makes the broadcast go out once per deadline set by setData.
 */
package com.lenovo.club.app.page.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.mall.order.OrderRemindObservable;
import com.lenovo.club.app.page.mall.order.OrderRemindObserver;
import com.lenovo.club.app.page.mall.order.OrderRemindTime;
import com.lenovo.club.app.page.mall.order.detail.OrderUtil;
import com.lenovo.club.app.util.TimeToolUtil;
import com.lenovo.club.mall.beans.MineOrderLogistic;

import java.util.Date;

public class TimeTextView extends AppCompatTextView implements OrderRemindObserver {
    /**
     * Deadline in milliseconds; 0 makes ticks return at once.
     */
    private long target = 0;

    private String timeTitle;

    /**
     * Set once the refresh broadcast is sent; after that, ticks past the deadline fall through to
     * the redraw branch instead of broadcasting again.
     */
    private boolean isRefresh = false;

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(MineOrderLogistic logistics) {
        // Type "0" means countdown; any other type, including null, clears target and shows the
        // last logistics message.
        String type = logistics.getRemindType();
        if ("0".equals(type)) {//剩余时间
            setTextColor(getResources().getColor(R.color.c252525));
            String time = logistics.getTime();
            timeTitle = logistics.getTimeTitle();
            if (!TextUtils.isEmpty(time)) {
                Date date = TimeToolUtil.stringToDate(time);
                if (null != date) {
                    long timeLong = date.getTime();//过期时间戳；
                    long currentTime = OrderRemindTime.getInstance().getCurrentTime();//当前时间戳；
                    // If the deadline has passed, the method returns and leaves target and the
                    // shown text as they were. An empty time or an unparsable date does the same.
                    if (currentTime > timeLong) {
                        //当前时间已超过后台时间 不需要显示剩余时间
                        return;
                    }
                    // Setting a new deadline re-arms the refresh broadcast.
                    target = timeLong;
                    isRefresh = false;
                    setMsg(timeTitle, OrderUtil.timeDescForHms3(timeLong, currentTime));
                }
            }
        } else {
            target = 0;
            setText(logistics.getLastLogisticsMessage());
        }
    }

    /**
     * Builds the line from the title in #979797 followed by the content in #252525, each colour
     * spanning only its own part.
     */
    private void setMsg(String title, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        SpannableStringBuilder builderTitle = new SpannableStringBuilder(title);
        builderTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#979797")), 0, builderTitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(builderTitle);

        SpannableStringBuilder builderContent = new SpannableStringBuilder(content);
        builderContent.setSpan(new ForegroundColorSpan(Color.parseColor("#252525")), 0, builderContent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(builderContent);

        setText(builder);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach means ticks arrive only while the view
        // is attached, and the observable does not keep detached views.
        OrderRemindObservable.getInstance().registerObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        OrderRemindObservable.getInstance().unregisterObserver(this);
    }

    @Override
    public void currentTimeChangedListener(long currentDate) {
        if (target == 0) {
            return;
        }
        //到时间后刷新列表
        if (currentDate >= target && !isRefresh) {
            Intent intent = new Intent("INTENT_ACTION_REFRESH_MINE_LOGISTICS_ORDER");
            intent.setPackage("com.lenovo.club.app");
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
            isRefresh = true;
        } else {
            setMsg(timeTitle, OrderUtil.timeDescForHms3(target, currentDate));
        }
    }
}
