/*
 * Feeds a fixed window of nine timeline rows, each showing a date's last two characters and its
 * month, with a dot only on the middle row. setData pads the date list with four empty strings at
 * each end. setPos shifts which slice of the padded list the nine rows show, so setPos(p) puts the
 * p-th supplied date in the middle row. Empty entries hide both texts, and each row's height is a
 * ninth of the screen height left after the status bar and a 48dp bar.
 */
package com.lenovo.club.app.page.tagphoto.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.TDevice;

import java.util.ArrayList;
import java.util.List;

public class TimelIneAdapter extends BaseAdapter {
    /**
     * Index of the middle row among the nine, and also the number of empty entries padded at each
     * end.
     */
    private int midPoc = 4;
    private int curPos = 4;
    private List<String> dateList = new ArrayList<>();

    @Override
    public int getCount() {
        // Always nine rows, whatever the number of dates.
        return 9;
    }

    @Override
    public String getItem(int i) {
        // Reads the padded list directly, without the curPos offset that getView applies, and
        // throws before setData has filled the list.
        return dateList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_timeline_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // tvLeft is made visible in every branch and only the dot differs; the date check below
        // can hide tvLeft again.
        if (i < midPoc) {
            holder.tvLeft.setVisibility(View.VISIBLE);
            holder.dot.setVisibility(View.INVISIBLE);
        } else if (i == midPoc) {
            holder.tvLeft.setVisibility(View.VISIBLE);
            holder.dot.setVisibility(View.VISIBLE);
        } else if (i > midPoc) {
            holder.tvLeft.setVisibility(View.VISIBLE);
            holder.dot.setVisibility(View.INVISIBLE);
        }
        if (dateList.size() > 0) {
            // Wrap around the list, offset by the current position
            int index = (curPos + i + dateList.size()) % dateList.size();
            // With setPos(0) and three dates the padded list has 11 entries: row 4 reads index 4,
            // the first date, and rows 0 to 3 read padding and hide their text.
            String currentDate = dateList.get(index);
            if (TextUtils.isEmpty(currentDate)) {
                holder.tvLeft.setVisibility(View.INVISIBLE);
                holder.tvRight.setVisibility(View.INVISIBLE);
            } else {
                holder.tvLeft.setVisibility(View.VISIBLE);
                holder.tvRight.setVisibility(View.VISIBLE);
                holder.tvLeft.setText(currentDate.substring(currentDate.length() - 2));
                holder.tvRight.setText(getRightStr(currentDate));
            }
        }
        return convertView;
    }
    /**
     * Needs at least one '-' in the string, otherwise date[1] throws; a month part of 03 becomes
     * 3月 and 12 stays 12月.
     */
    private String getRightStr(String currentDate) {
        String[] date = currentDate.split("-");
        if (date[1].startsWith("0")) {
            date[1] = date[1].substring(1);
        }
        return date[1] + "月";
    }


    public void setData(List<String> dateList) {
        this.dateList.clear();
        initData(dateList);
        notifyDataSetChanged();
    }

    // Pads both ends with empty entries so every date can reach the middle slot
    private void initData(List<String> dateList) {
        for (int i = 0; i < midPoc; i++) {
            this.dateList.add("");
        }
        this.dateList.addAll(dateList);
        for (int i = 0; i < midPoc; i++) {
            this.dateList.add("");
        }
    }

    public void setPos(int pos) {
        this.curPos = pos;
        notifyDataSetChanged();
    }


    class ViewHolder {
        public ImageView dot;
        public TextView tvLeft;
        public TextView tvRight;

        ViewHolder(View convertView) {
            dot = (ImageView) convertView.findViewById(R.id.ivDot);
            tvLeft = (TextView) convertView.findViewById(R.id.tvLeftTime);
            tvRight = (TextView) convertView.findViewById(R.id.tvRightTime);
            llcontentor = (LinearLayout) convertView.findViewById(R.id.llcontentor);
            // getItemHeight reads llcontentor's context, so llcontentor must be assigned on the
            // line before this call.
            llcontentor.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getItemHeight()));
        }

        private LinearLayout llcontentor;

        // Nine rows share the screen height below the status bar and a 48dp bar
        private int getItemHeight() {
            // With a 1920 px screen, a 60 px status bar and 48dp as 144 px, (1920 - 60 - 144) / 9
            // gives 190 after the cast.
            return (int) ((TDevice.getScreenHeight(llcontentor.getContext()) - TDevice.getStatuBarHeight() -
                    TDevice.dpToPixel(48)) / 9);
        }
    }
}
