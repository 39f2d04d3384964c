/*
 * Supplies calendar cells, one per SigninDate. Each cell shows the two-digit day, coloured by
 * whether the date is before, on or after today, with a tick when the day is signed and a gift
 * icon when it has notes. The adapter keeps its own list of dates, filled by the constructor or
 * replaced by setDateList, which also asks the view to redraw. Recycled cell views are reused
 * through a ViewHolder kept in the view's tag.
 */
package com.lenovo.club.app.page.article.signin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.core.util.DateUtils;
import com.lenovo.club.general.signin.SiginNote;
import com.lenovo.club.general.signin.SigninDate;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到日历适配器
 */
public class SigninCalAdapterV2 extends BaseAdapter {

    private Context mContext;
    /**
     * This is the adapter's own list, so later changes to a caller's list do not show until
     * setDateList is called. 35 is only the starting capacity, and the list grows past it.
     */
    private List<SigninDate> mDateList = new ArrayList<SigninDate>(35);

    public SigninCalAdapterV2(Context context, List<SigninDate> dataList) {
        this.mContext = context;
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
    public SigninDate getItem(int i) {
        return mDateList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new cell stores its ViewHolder as the tag, and a recycled cell reads it back. Because
        // of this, every visible property below is set on every call, so that nothing from the
        // previous day stays.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_signin_cal_list_v2, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        SigninDate date = getItem(i);
        // day must be a dash-separated date such as 2015-01-02. Removing the dashes gives
        // 20150102. Both this value and today's are fixed-width yyyyMMdd numbers, so integer order
        // matches date order. A null or non-numeric day throws.
        String dayNodashString = date.day.replaceAll("-", "");
        int itemDateInt = Integer.parseInt(dayNodashString); // 每个item的date, 如 ： 20150102 表示：2015年，1月，2号
        String dayNodashStringWithMonth = dayNodashString.substring(dayNodashString.length() - 2, dayNodashString.length()); // 每个item的日， 取日期 02 两个字符

        String nowDate = DateUtils.getNowDate("yyyyMMdd"); // 格式化
        int todayInt = Integer.parseInt(nowDate);
        if (itemDateInt < todayInt) {
            // 过去
            holder.tv_day_desc.setTextColor(mContext.getResources().getColor(R.color.black_60));
        } else if (itemDateInt == todayInt) {
            // 今天
            holder.tv_day_desc.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            // 未来
            holder.tv_day_desc.setTextColor(mContext.getResources().getColor(R.color.black_30));
        }

        holder.tv_day_desc.setText(dayNodashStringWithMonth);
        if (date.is_sign) {
            holder.ivSiginStatus.setVisibility(View.VISIBLE);
        } else {
            holder.ivSiginStatus.setVisibility(View.GONE);
        }

        // A non-empty note list shows the gift icon. A null list and an empty list both hide it.
        ArrayList<SiginNote> liwuList = date.getSiginNotis();
        if (liwuList == null || liwuList.isEmpty()) {
            holder.ivLiwu.setVisibility(View.GONE);

        } else {
            holder.ivLiwu.setVisibility(View.VISIBLE);
        }

        return view;
    }

    public static class ViewHolder {
        public View view;
        public TextView tv_day_desc;
        public ImageView ivLiwu;
        public ImageView ivSiginStatus; //已经签到的打钩

        ViewHolder(View v) {
            view = v;
            tv_day_desc = (TextView) view.findViewById(R.id.tv_day_desc);
            ivLiwu = (ImageView) view.findViewById(R.id.iv_liwu);
            ivSiginStatus = (ImageView) view.findViewById(R.id.iv_sigin_sta);
        }

    }

    /**
     * This replaces the contents of the list, not the list object itself. data must not be null,
     * because addAll(null) throws.
     */
    public void setDateList(List<SigninDate> data) {
        mDateList.clear();
        mDateList.addAll(data);
        notifyDataSetChanged();
    }
}
