/*
 * Turns SigninDate items into calendar cells in the same way as SigninCalAdapterV2, but with
 * different colours. On days that have notes, the gift icon replaces the day number. getView fills
 * the cell and then calls layoutView, which makes the cell's FrameLayout one seventh of the screen
 * width so that seven cells span a row. setDateList replaces the adapter's own copy of the dates
 * and triggers a redraw.
 */
package com.lenovo.club.app.page.article.signin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.core.util.DateUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.general.signin.SiginNote;
import com.lenovo.club.general.signin.SigninDate;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到日历3
 */
public class SigninCalAdapterV3 extends BaseAdapter {

    private Context mContext;
    /**
     * 35 is only the starting capacity, and the list grows past it. The list is a copy, so the
     * caller's list can change without affecting the adapter.
     */
    private List<SigninDate> mDateList = new ArrayList<SigninDate>(35);

    public SigninCalAdapterV3(Context cxt, List<SigninDate> dataList) {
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
    public SigninDate getItem(int i) {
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
        // The width comes from the screen, not from the parent view. For example, a 1080-pixel
        // screen gives 1080 / 7 = 154.28, which is truncated to 154, so seven cells take 1078
        // pixels.
        layoutParams.width = (int) (TDevice.getScreenWidth(holder.layout.getContext()) / 7);

        // Setting the params object back on the view makes it lay out again with the new width.
        holder.layout.setLayoutParams(layoutParams);
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_signin_cal_list_v3, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        SigninDate date = getItem(i);
        String dayNodashString = date.day.replaceAll("-", "");
        // The dashes are removed so that a day like 2015-01-02 becomes 20150102. As a fixed-width
        // yyyyMMdd number it compares in date order with today's value. A null or non-numeric day
        // throws.
        int itemDateInt = Integer.parseInt(dayNodashString); // 每个item的date, 如 ： 20150102 表示：2015年，1月，2号
        String dayNodashStringWithMonth = dayNodashString.substring(dayNodashString.length() - 2, dayNodashString.length()); // 每个item的日， 取日期 02 两个字符

        String nowDate = DateUtils.getNowDate("yyyyMMdd"); // 格式化
        int todayInt = Integer.parseInt(nowDate);
        // Here past days use black_30 and future days use black_60, which is the opposite of the
        // shading in SigninCalAdapterV2. Today has its own colour.
        if (itemDateInt < todayInt) {
            // 过去
            holder.tv_day_desc.setTextColor(mContext.getResources().getColor(R.color.black_30));
        } else if (itemDateInt == todayInt) {
            // 今天
            holder.tv_day_desc.setTextColor(mContext.getResources().getColor(R.color.signin_task_tv_bg_out));
        } else {
            // 未来
            holder.tv_day_desc.setTextColor(mContext.getResources().getColor(R.color.black_60));
        }

        holder.tv_day_desc.setText(dayNodashStringWithMonth);
        if (date.is_sign) {
            holder.ivSiginStatus.setVisibility(View.VISIBLE);
        } else {
            holder.ivSiginStatus.setVisibility(View.GONE);
        }

        ArrayList<SiginNote> liwuList = date.getSiginNotis();
        // setText above runs first on every call. So after a gift day blanks the text, a recycled
        // cell shows its day number again when the next date has no notes.
        if (liwuList == null || liwuList.isEmpty()) {
            holder.ivLiwu.setVisibility(View.GONE);
        } else {
            holder.tv_day_desc.setText(""); // 如果有礼物，则不显示日期。
            holder.ivLiwu.setVisibility(View.VISIBLE);
        }

        // The width is applied on every bind, including for recycled cells, because layoutView
        // reads the screen width each time.
        layoutView(holder);

        return view;
    }

    public static class ViewHolder {
        public View view;
        public TextView tv_day_desc;
        public ImageView ivLiwu;
        public ImageView ivSiginStatus; //已经签到的打钩

        public FrameLayout layout;

        ViewHolder(View v) {
            view = v;
            tv_day_desc = (TextView) view.findViewById(R.id.tv_day_desc);
            ivLiwu = (ImageView) view.findViewById(R.id.iv_liwu);
            ivSiginStatus = (ImageView) view.findViewById(R.id.iv_sigin_sta);

            layout = (FrameLayout) view.findViewById(R.id.sign_item_layout);

        }

    }

    /**
     * data must not be null, because addAll(null) throws. Only the contents are replaced, and then
     * the view is asked to redraw.
     */
    public void setDateList(List<SigninDate> data) {
        mDateList.clear();
        mDateList.addAll(data);
        notifyDataSetChanged();
    }
}
