/*
 * Shows mall goods in a list, each with a countdown and an exchange button, and ticks the
 * countdowns once a second. setData stores the list together with a status object holding a
 * reference time and the elapsed-realtime reading taken with it. The handler's TIME message uses
 * these to estimate the current time, recomputes each item's remaining time from its end time,
 * redraws, and re-posts itself while any item still has time left. timing starts or stops the tick
 * according to the tab set through setStatus, and cancelTime removes pending messages. Tab 0 draws
 * live countdowns, tab 1 draws every item as finished, and a tap on exchange checks login, the
 * item's record flag and the coin balance first.
 */
package com.lenovo.club.app.page.extendfunc.imall.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.page.extendfunc.imall.GoldMallFragment;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.SpanHelper;
import com.lenovo.club.app.util.TimeToolUtil;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.commons.util.DateUtil;
import com.lenovo.club.imall.bean.MallGoods;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Date;

import play.club.clubtag.utils.ImageLoaderUtils;

public class GoldMallAdapter extends BaseListAdapter<MallGoods> {
    /**
     * Reference clock: getTime is a millisecond time and getStartTime the elapsedRealtime reading
     * taken with it. It must be set through setData before any TIME message runs.
     */
    private GoldMallFragment.Status status;

    /**
     * Context given at construction. It is passed to UIHelper.exchangeGoods when a tap passes all
     * checks.
     */
    private Context mContext;

    /**
     * Cached pixel size taken from the space_100 dimension, or 300 when no context is available.
     * It is computed only while it is still 0.
     */
    private int rectSize;

    /**
     * Current tab. 0 draws running countdowns and 1 draws every item as ended; any other value
     * leaves the time views as they were last bound.
     */
    private int tab = 0;
    /**
     * Message code that restarts the tick from scratch.
     */
    private static final int RESTART_TIME = 2;

    public GoldMallAdapter(Context context){
        mContext = context;
    }

    public void setData(ArrayList<MallGoods> data , GoldMallFragment.Status status){
        this.status = status;
        setData(data);
    }

    /**
     * Tab 0 posts RESTART_TIME, which drops any pending tick and runs one at once. Tab 1 removes
     * pending ticks, so the countdowns stop. Any other tab does nothing.
     */
    public void timing(){
        switch (tab){
            case 0:
                mHandler.sendEmptyMessage(RESTART_TIME);
                break;
            case 1:
                mHandler.removeMessages(TIME);
                break;
        }
    }

    /**
     * Removes both message kinds so that no further tick runs.
     */
    public void cancelTime(){
        mHandler.removeMessages(RESTART_TIME);
        mHandler.removeMessages(TIME);
    }

    /**
     * Message code for one countdown tick.
     */
    private static final int TIME = 1;

    private void initImageSize(Context context) {
        // With a context the size is read from resources once. Later calls skip both branches
        // because rectSize is no longer 0.
        if (context != null && rectSize == 0) {
            rectSize = (int) context.getResources().getDimension(R.dimen.space_100);
        } else if (rectSize == 0) {
            rectSize = 300;
        }
    }

    /**
     * Changing the tab only redraws the rows; starting or stopping the tick is left to timing.
     */
    public void setStatus(int type){
        tab = type;
        notifyDataSetChanged();
    }

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        initImageSize(parent.getContext());
        GoldMallAdapter.ViewHolder holder = null;
        // A recycled view without a holder tag is treated like a missing view, so a fresh row is
        // inflated.
        if (convertView == null || convertView.getTag() == null) {
           View view = getLayoutInflater(parent.getContext()).inflate(R.layout.item_list_gold_mall, null);
           holder = new GoldMallAdapter.ViewHolder(view);
           view.setTag(holder);
           convertView = view;
        } else {
            holder = (GoldMallAdapter.ViewHolder) convertView.getTag();
        }

        doSwitchData(parent.getContext(), holder, position);

        return convertView;
    }

    private void doSwitchData(Context context, ViewHolder holder, int position){
        final MallGoods mMallGoods = mDatas.get(position);
        if(mDatas.get(position) != null){

            int tabPosition = tab;
            holder.iv_icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoaderUtils.displayLocalImage(mDatas.get(position).getItem_pic(),
                    holder.iv_icon, R.drawable.color_img_default);

            switch (tabPosition){
                case 0://倒计时
                    // An item counts as finished when its remaining time is 0, which the tick sets
                    // once a second or less is left, or when its stock is 0. Either case shows
                    // grey zeros and a disabled button.
                    if(mMallGoods.getOverTime() <= 0 || mMallGoods.getItem_count() <= 0){
                        holder.tv_activation_day.setText(context.getResources().getString(R.string.tv_activation_day, "00"));
                        holder.tv_activation_day.setTextColor(context.getResources().getColor(R.color.lightgrey));
                        holder.tv_hour.setText("00");
                        holder.tv_hour.setTextColor(context.getResources().getColor(R.color.lightgrey));
                        holder.tv_min.setText("00");
                        holder.tv_min.setTextColor(context.getResources().getColor(R.color.lightgrey));
                        holder.tv_second.setText("00");
                        holder.tv_second.setTextColor(context.getResources().getColor(R.color.lightgrey));
                        holder.tv_time_point1.setTextColor(context.getResources().getColor(R.color.lightgrey));
                        holder.tv_time_point2.setTextColor(context.getResources().getColor(R.color.lightgrey));

                        holder.tv_3month_exchange.setEnabled(false);
                        holder.tv_3month_exchange.setText(context.getResources().getString(R.string.tv_activation_in_finish));
                    }else{
                        // The four returned strings are shown as days, hours, minutes and seconds,
                        // in that order.
                        String[] countDownTime = TimeToolUtil.getCountDownTime(mMallGoods.getOverTime());
                        holder.tv_activation_day.setText(context.getResources().getString(R.string.tv_activation_day, countDownTime[0]));
                        holder.tv_activation_day.setTextColor(context.getResources().getColor(R.color.mall_adapter_day_color));
                        holder.tv_hour.setText(countDownTime[1]);
                        holder.tv_hour.setTextColor(context.getResources().getColor(R.color.mall_adapter_time_color));
                        holder.tv_min.setText(countDownTime[2]);
                        holder.tv_min.setTextColor(context.getResources().getColor(R.color.mall_adapter_time_color));
                        holder.tv_second.setText(countDownTime[3]);
                        holder.tv_second.setTextColor(context.getResources().getColor(R.color.mall_adapter_time_color));
                        holder.tv_time_point1.setTextColor(context.getResources().getColor(R.color.mall_adapter_time_color));
                        holder.tv_time_point2.setTextColor(context.getResources().getColor(R.color.mall_adapter_time_color));

                        holder.tv_3month_exchange.setEnabled(true);
                        holder.tv_3month_exchange.setText(context.getResources().getString(R.string.tv_activation_in_exchange));
                        // A new listener is set on every bind, so a tap refers to this row's goods
                        // and not to whatever a recycled view showed before.
                        holder.tv_3month_exchange.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OnClickItem(context, mMallGoods);
                                // The click is reported to the Sensors auto-track helper after it
                                // is handled.
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                    break;
                case 1:
                    // On tab 1 every item shows as finished, whatever its remaining time.
                    holder.tv_activation_day.setText(context.getResources().getString(R.string.tv_activation_day, "00"));
                    holder.tv_activation_day.setTextColor(context.getResources().getColor(R.color.lightgrey));
                    holder.tv_hour.setText("00");
                    holder.tv_hour.setTextColor(context.getResources().getColor(R.color.lightgrey));
                    holder.tv_min.setText("00");
                    holder.tv_min.setTextColor(context.getResources().getColor(R.color.lightgrey));
                    holder.tv_second.setText("00");
                    holder.tv_second.setTextColor(context.getResources().getColor(R.color.lightgrey));
                    holder.tv_time_point1.setTextColor(context.getResources().getColor(R.color.lightgrey));
                    holder.tv_time_point2.setTextColor(context.getResources().getColor(R.color.lightgrey));


                    holder.tv_3month_exchange.setEnabled(false);
                    holder.tv_3month_exchange.setText(context.getResources().getString(R.string.tv_activation_in_finish));
                    break;
            }

            holder.tv_goods_name.setText(mMallGoods.getItem_name());
            // For example, a price of 500 shows the tv_gold_price label, a space, then 500 styled
            // by SpanHelper in #3dbdff at size 2.
            holder.tv_goods_count.setText( getBlueColorString(context, R.string.tv_gold_price,
                    String.valueOf(mMallGoods.getCoins_price()), Color.parseColor("#3dbdff"), 2));
            holder.tv_goods_price.setText(context.getResources().getString(R.string.tv_rmb_price,
                    String.valueOf(mMallGoods.getMarket_price())));
        }
    }

    /**
     * Checks run in order: login, then a record value of 1, then the price against the static
     * GoldMallFragment.goldNum. The exchange opens only when all three pass. For example, a price
     * of 500 with a balance of 400 shows the second failure toast.
     */
    private void OnClickItem(Context context, final MallGoods mMallGoods){
        boolean isLogin = LoginUtils.isLogined(context);
        if(!isLogin){
            showLoginDialog(context);
            return;
        }

        if(mMallGoods.getRecord() == 1){
            AppContext.showToast(R.string.buy_mall_fail_1, 2000, R.drawable.club_ic_delete, 80);
        }else if(mMallGoods.getCoins_price() > GoldMallFragment.goldNum){
            AppContext.showToast(R.string.buy_mall_fail_2, 2000, R.drawable.club_ic_delete, 80);
        }else{
            UIHelper.exchangeGoods(mContext, mMallGoods);
        }

    }


    /**
     * Uses the looper of the thread that creates the adapter, so ticks run on that thread. The
     * list and the views are changed from there.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case TIME:
                    // The estimate is the reference time plus the elapsed realtime since it was
                    // taken, so changes to the device clock do not move the countdown. For
                    // example, a reference of 10,000,000 taken at elapsed 5,000, with elapsed now
                    // at 8,000, gives 10,003,000.
                    long systemTime = status.getTime() + (SystemClock.elapsedRealtime() - status.getStartTime());
                    long result = 0;
                    Date endDate;
                    boolean isHasTime = false;

                    for (int i = 0; i < mDatas.size(); i++) {
                        MallGoods goods = mDatas.get(i);
                        // An end time that fails to parse gives an end of 0, which with any
                        // positive current time marks the item finished.
                        endDate = DateUtil.parseDateTime(goods.getEnd_time(), null);
                        long goodsTime = (endDate != null ? endDate.getTime() : 0);
                        result = goodsTime - systemTime;

                        // One second or less is set to 0, so the row switches to the finished
                        // state instead of showing a last partial second. For example, 1,500 ms is
                        // kept and 900 ms becomes 0.
                        if (result > 1000) {
                            goods.setOverTime(result);
                            isHasTime = true;
                        } else {
                            goods.setOverTime(0);
                        }
                    }

                    // The whole list is redrawn once per tick.
                    notifyDataSetChanged();

                    // The tick stops by itself once no item has time left, and it starts again
                    // only through RESTART_TIME.
                    if (isHasTime) {
                        mHandler.sendEmptyMessageDelayed(TIME, 1000);
                    }

                    break;
                case RESTART_TIME:
                    // Removing first keeps a single chain of ticks; otherwise each restart would
                    // add another one-second loop.
                    mHandler.removeMessages(TIME);
                    mHandler.sendEmptyMessage(TIME);
                    break;
            }
            return true;
        }
    });

    static class ViewHolder {
        @BindView(R.id.tv_activation_day)
        TextView tv_activation_day;//几天
        @BindView(R.id.tv_hour)
        TextView tv_hour;//小时
        @BindView(R.id.tv_time_point1)
        TextView tv_time_point1;//时：分
        @BindView(R.id.tv_min)
        TextView tv_min;//分钟
        @BindView(R.id.tv_time_point2)
        TextView tv_time_point2;//分：秒
        @BindView(R.id.tv_second)
        TextView tv_second;//秒

        @BindView(R.id.iv_icon)
        ImageView iv_icon;//商品图片
        @BindView(R.id.tv_3month_exchange)
        TextView tv_3month_exchange;//兑换按钮

        @BindView(R.id.tv_goods_name)
        TextView tv_goods_name;//商品名称
        @BindView(R.id.tv_goods_count)
        TextView tv_goods_count;//商品金币价格
        @BindView(R.id.tv_goods_price)
        TextView tv_goods_price;//商品市场价

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }

        public void refreshTimeView(long time){


        }
    }

    /**
     * Builds the label, a space, then the value. Only the value carries the colour and size spans
     * from SpanHelper.
     */
    private Spanned getBlueColorString(Context context , int id , String str, int color, float size) {
        SpannableStringBuilder strBuilder = new SpannableStringBuilder();

        strBuilder.append(context.getResources().getString(id));
        strBuilder.append(" ");
        strBuilder.append(SpanHelper.getSpannableStringSizeAColorABold(color, str, size, false));

        return strBuilder;
    }

    /**
     * Asks for login through a local broadcast limited to this app's package. The request is
     * tagged with page-type and source-page names.
     */
    protected void showLoginDialog(Context context) {
        Intent intent = new Intent("com.lenovo.club.action.LOGIN");
        intent.setPackage("com.lenovo.club.app");
        intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
        intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.社区商店.name());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

}
