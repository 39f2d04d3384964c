/*
 * Builds the newer calendar cells from SigninCalData. Each cell shows the day number or 今日, a 已领
 * or 未签 status line, an optional bubble text, and a gift image loaded through Glide when the day
 * has toast text. getView sets the day text's background in several successive steps and the last
 * one wins, so the order of the blocks decides how a cell finally looks. Each cell is made one
 * seventh of the screen width, and setDateList replaces the adapter's own copy of the data.
 */
package com.lenovo.club.app.page.article.signin;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.util.DateUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.general.signin.SigninCalData;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到日历4
 */
public class SigninCalAdapterV4 extends BaseAdapter {

    private Context mContext;
    /**
     * This is the adapter's own list, filled by copying. 35 is only the starting capacity.
     */
    private List<SigninCalData> mDateList = new ArrayList<SigninCalData>(35);

    public SigninCalAdapterV4(Context cxt, List<SigninCalData> dataList) {
        this.mContext = cxt;
        mDateList.clear();
        if (dataList != null) {
            mDateList.addAll(dataList);
        }
    }

    @Override
    public int getCount() {
        return mDateList.size();
    }

    @Override
    public SigninCalData getItem(int i) {
        return mDateList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    /**
     * 计算 item布局文件的宽度
     *
     * @param holder
     */
    protected void layoutView(ViewHolder holder) {

        //总宽度除以7
        ViewGroup.LayoutParams layoutParams = holder.layout.getLayoutParams();
        // For example, a 1080-pixel screen gives 1080 / 7 = 154.28, which is truncated to 154
        // pixels per cell. The screen width is used, not the parent's width.
        layoutParams.width = (int) (TDevice.getScreenWidth(holder.layout.getContext()) / 7);

        holder.layout.setLayoutParams(layoutParams);
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_signin_cal_list_v4, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        SigninCalData date = getItem(i);
        String dayNodashString = date.day.replaceAll("-", "");
        int itemDateInt = Integer.parseInt(dayNodashString); // 每个item的date, 如 ： 20150102 表示：2015年，1月，2号
        String dayNodashStringWithMonth = dayNodashString.substring(dayNodashString.length() - 2, dayNodashString.length()); // 每个item的日， 取日期 02 两个字符

        String nowDate = DateUtils.getNowDate("yyyyMMdd"); // 格式化
        int todayInt = Integer.parseInt(nowDate);
        // All three branches set the same text colour. Only the today branch does anything more,
        // and the background it sets is replaced further down.
        if (itemDateInt < todayInt) {
            // 过去
            holder.tv_day_desc.setTextColor(mContext.getResources().getColor(R.color.activity_goods_black));
        } else if (itemDateInt == todayInt) {
            // 今天
            holder.tv_day_desc.setBackgroundResource(R.drawable.new_sign_circle_today);
            holder.tv_day_desc.setTextColor(mContext.getResources().getColor(R.color.activity_goods_black));

        } else {
            // 未来
            holder.tv_day_desc.setTextColor(mContext.getResources().getColor(R.color.activity_goods_black));
        }

        // Comparisons below use the full date, not only the two-digit day of month.
        String nowDate_dd = DateUtils.getNowDate("dd"); //今天几号

        if(date.isSignin()){
            holder.tvSiginStatus.setVisibility(View.VISIBLE);
            // Signed days get the signed background and the 已领 status text. If the day is today,
            // this background is replaced once more in the step below.
            holder.tv_day_desc.setBackgroundResource(R.drawable.img_signed_bg);
            holder.tvSiginStatus.setText("已领");
            holder.tvSiginStatus.setTextColor(mContext.getResources().getColor(R.color.signed_cal_color));
        }else {
           holder.tv_day_desc.setBackgroundResource(R.drawable.img_no_sign_bg);
            // An unsigned day after today's date shows no status, and an earlier or equal
            // one shows 未签. With today the 12th, day 05 shows 未签 and day 20 shows nothing.
            if(itemDateInt > todayInt){
                holder.tvSiginStatus.setVisibility(View.GONE);
            }else {
                holder.tvSiginStatus.setVisibility(View.VISIBLE);
                holder.tvSiginStatus.setText("未签");
                holder.tvSiginStatus.setTextColor(mContext.getResources().getColor(R.color.no_sign_cal_color));
            }

        }

        // Today shows 今日 at the smaller space_12 text size, on a circle that depends on whether it
        // is signed. For example, a signed today ends on new_signed_circle_today even though
        // img_signed_bg was set just before. The else branch sets the size back to space_14,
        // because a recycled cell may last have shown today.
        if(itemDateInt == todayInt){
            holder.tv_day_desc.setText("今日");

            holder.tv_day_desc.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimensionPixelOffset(R.dimen.space_12));

            if (date.isSignin()) {
                holder.tv_day_desc.setBackgroundResource(R.drawable.new_signed_circle_today);
            }else {
                holder.tv_day_desc.setBackgroundResource(R.drawable.new_sign_circle_today);
            }

        }else {
            holder.tv_day_desc.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimensionPixelOffset(R.dimen.space_14));
            holder.tv_day_desc.setText(dayNodashStringWithMonth);
        }

        // A non-empty bubble string gets the bubble background. Otherwise both the background and
        // the text are cleared, so a recycled cell drops any old bubble.
        if(!StringUtils.isEmpty(date.getBubble())){
            holder.tvBubble.setBackgroundResource(R.drawable.img_bubble_bg);
            holder.tvBubble.setText(date.getBubble());
        }else {
            holder.tvBubble.setBackground(null);
            holder.tvBubble.setText("");
        }


        // Toast text marks a gift day. The day text, including 今日, is blanked, while the
        // background chosen above stays. The gift image depends on whether the day is signed.
        if(!StringUtils.isEmpty(date.getToast())){
            holder.tv_day_desc.setText("");
            if(date.isSignin()){
                // The drawable id is loaded through Glide into ivLiwu. Each new load into the same
                // view replaces the earlier request, so a recycled cell does not show a previous
                // day's gift.
                Glide.with(mContext).load(Integer.valueOf(R.drawable.signed_task_cal_gift)).into(holder.ivLiwu);
            }else {
                Glide.with(mContext).load(Integer.valueOf(R.drawable.sign_task_cal_gift_gif)).into(holder.ivLiwu);
            }
            holder.ivLiwu.setVisibility(View.VISIBLE);
        }else {
            holder.ivLiwu.setVisibility(View.GONE);
        }


        // The cell width is set again on every bind, including for recycled cells.
        layoutView(holder);

        return view;
    }

    public static class ViewHolder {
        public View view;
        public TextView tv_day_desc;
        public ImageView ivLiwu;
        public TextView tvSiginStatus; //签到状态文字
        public TextView tvBubble;

        public FrameLayout layout;

        ViewHolder(View v) {
            view = v;
            tv_day_desc = (TextView) view.findViewById(R.id.tv_day_desc);
            ivLiwu = (ImageView) view.findViewById(R.id.iv_liwu);
            tvSiginStatus = (TextView) view.findViewById(R.id.tv_sign_sta);
            layout = (FrameLayout) view.findViewById(R.id.sign_item_layout);
            tvBubble = (TextView)view.findViewById(R.id.tv_bubble);

        }

    }

    /**
     * data must not be null, because addAll(null) throws. Only the contents are replaced, and then
     * the view is asked to redraw.
     */
    public void setDateList(List<SigninCalData> data) {
        mDateList.clear();
        mDateList.addAll(data);
        notifyDataSetChanged();
    }
}
