/*
 * Feeds a seven-column sign-in calendar grid in which the first seven cells are weekday headers
 * and each later cell shows one SigninDate. The constructor and setDateList copy the given entries
 * into the adapter's own list, and setDateList also triggers a redraw. getView first resets each
 * recycled cell to defaults. It then styles the cell by comparing its date with today and by the
 * sign-in flag and first note.
 */
package com.lenovo.club.app.page.article.signin;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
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
 * 社区 日历adapter
 */
public class SigninCalAdapter extends BaseAdapter {
    /**
     * Column headers; their count is also the offset between grid positions and mDateList indices.
     */
    private String[] weekDays = new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    /**
     * The adapter keeps its own list, so later structural changes to the caller's list are not
     * seen until setDateList is called again.
     */
    private List<SigninDate> mDateList = new ArrayList<SigninDate>(32);
    private Context mContext;

    public SigninCalAdapter(Context context, List<SigninDate> signinDateList) {
        mContext = context;
        mDateList.clear();
        if (signinDateList != null) {
            mDateList.addAll(signinDateList);
        }
    }

    /**
     * The argument must not be null, since addAll on null throws. Clearing first means the new
     * entries replace the old ones rather than extend them.
     */
    public void setDateList(List<SigninDate> signinDateList) {
        mDateList.clear();
        mDateList.addAll(signinDateList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One header row plus every date, so 30 dates give 37 cells.
        return mDateList.size() + weekDays.length;
    }

    @Override
    public Object getItem(int position) {
        // Positions below seven map to header names; position 9, for example, maps to date index
        // 2.
        if (position < weekDays.length) {
            return weekDays[position];
        } else {
            return mDateList.get(position - weekDays.length);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_signin_cal_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Recycled views keep the visibility, colors and text of the cell they last showed, so
        // everything is reset before this cell's styling is applied.
        setViewDefaultGone(holder);
        if (position < weekDays.length) {
            holder.view.setBackgroundColor(Color.parseColor("#fafafa"));
            holder.tv_day_desc.setTextColor(mContext.getResources().getColor(R.color.text_color_black_5b));
            // Header names are drawn at 1.2 times the reset size of 14.
            holder.tv_day_desc.setText(getSpannableString(weekDays[position]));
        } else {
            SigninDate signinDate = mDateList.get(position - weekDays.length);
            // The day string is expected in a dashed year-month-day form. Stripping the dashes
            // gives an eight-digit yyyyMMdd number, and because each field has a fixed width,
            // numeric order matches calendar order. Any non-digit content makes parseInt throw.
            String day = signinDate.day.replaceAll("-", "");
            int nDay = Integer.parseInt(day);
            // The last two digits are the day of month, kept with any leading zero.
            String dayName = day.substring(day.length() - 2, day.length());
            int nowDate = Integer.parseInt(DateUtils.getNowDate("yyyyMMdd"));
            holder.iv_bg_signin_status.setVisibility(View.VISIBLE);
            // Past days and today show the status image with gray or red text. Future days hide
            // it, so their signed or unsigned image is set but not seen.
            if (nDay < nowDate) {
                holder.tv_day_desc.setTextColor(mContext.getResources().getColor(R.color.text_color_gray_black));
            } else if (nDay == nowDate) {
                holder.tv_day_desc.setTextColor(mContext.getResources().getColor(R.color.red_ef));
            } else {
                holder.iv_bg_signin_status.setVisibility(View.INVISIBLE);
                holder.tv_day_desc.setTextColor(mContext.getResources().getColor(R.color.text_color_black_40));
            }
            holder.tv_day_desc.setText(dayName);
            if (signinDate.is_sign) {
                holder.iv_bg_signin_status.setImageResource(R.drawable.bg_club_signin);
            } else {
                holder.iv_bg_signin_status.setImageResource(R.drawable.bg_club_unsignin);
            }
            // Only the first note is consulted. Type 5 adds the gift icon and label, and other
            // types leave them hidden by the reset.
            if (signinDate.siginNotis != null && !signinDate.siginNotis.isEmpty()) {
                SiginNote siginNote = signinDate.siginNotis.get(0);
                if (siginNote != null) {
                    switch (Integer.valueOf(siginNote.type)) {
                        case 5:
                            //礼物
                            holder.tv_extra_desc.setVisibility(View.VISIBLE);
                            holder.iv_cal_tips.setVisibility(View.VISIBLE);
                            holder.tv_extra_desc.setText("生日礼");
                            holder.iv_cal_tips.setImageResource(R.drawable.ic_club_cal_liwu);
                            break;

                        default:
                            break;
                    }
                }
            }
        }
        return convertView;
    }

    private SpannableString getSpannableString(String content) {
        SpannableString spannableString = new SpannableString(content);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.2f);
        spannableString.setSpan(sizeSpan, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 恢复默认显示状态（隐藏标记、默认字体大小与颜色）
     */
    private void setViewDefaultGone(ViewHolder holder) {
        holder.iv_bg_signin_status.setVisibility(View.INVISIBLE);
        holder.iv_cal_tips.setVisibility(View.INVISIBLE);
        holder.tv_extra_desc.setVisibility(View.INVISIBLE);
        holder.tv_day_desc.setTextSize(14f);
        holder.view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        holder.tv_day_desc.setTextColor(mContext.getResources().getColor(R.color.text_color_black_40));
    }

    public class ViewHolder {
        public View view;
        public TextView tv_day_desc;//星期、日期
        public ImageView iv_cal_tips;//礼物图标
        public TextView tv_extra_desc;//生日礼
        public ImageView iv_bg_signin_status;//已签到、未签到

        ViewHolder(View view) {
            this.view = view;
            tv_day_desc = (TextView) view.findViewById(R.id.tv_day_desc);
            iv_cal_tips = (ImageView) view.findViewById(R.id.iv_cal_tips);
            tv_extra_desc = (TextView) view.findViewById(R.id.tv_extra_desc);
            iv_bg_signin_status = (ImageView) view.findViewById(R.id.iv_bg_signin_status);
            // getView replaces this background on every call, either with the reset color or with
            // the header color.
            view.setBackgroundColor(Color.parseColor("#88f5f5f5"));
        }
    }

    /**
     * Sizes a cell to one seventh of the screen width, with a height of that width times
     * width_height; a ratio of 1.5 makes each cell half again as tall as it is wide.
     */
    private void initItemLayout(View convertView, float width_height) {
        float real_width = TDevice.getScreenWidth(mContext) / weekDays.length;
        int item_width = Math.round(real_width);
        int item_height = Math.round(real_width * width_height);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(item_width, item_height);
        convertView.setLayoutParams(params);
    }
}
