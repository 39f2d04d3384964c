/*
 * Fills each row of a ListView list of extended-warranty exchange records, reusing ViewHolders
 * stored in the row tags. For each record it picks a ticket image from the number of service days
 * and an outcome icon and text from the status. It also fills in the device name and an SN or IMEI
 * line. getTimeGormat turns the creation time into text for display.
 */
package com.lenovo.club.app.page.extendfunc.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.general.YanBaoExchangeItem;

import java.text.SimpleDateFormat;
import java.util.Date;

public class YanBaoExchangesAdapter extends BaseListAdapter<YanBaoExchangeItem> {

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled view with a tag already holds its bound ViewHolder; otherwise a new row is
        // inflated and its holder is stored as the tag.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflating with a null parent leaves the row's root layout params unset.
            convertView = getLayoutInflater(parent.getContext()).inflate(R.layout.item_yanbao_exchange_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        YanBaoExchangeItem item = mDatas.get(position);

        // Example: 90 or fewer days gives the 3 ticket, exactly 180 gives the 6 ticket, and any
        // other value such as 120 or 365 gives the 12 ticket.
        if (item.getExchange_service() <= 90) {
            holder.mIvYanbaoType.setImageResource(R.drawable.ic_club_yanbao_ticket_3);
        } else if (item.getExchange_service() == 180) {
            holder.mIvYanbaoType.setImageResource(R.drawable.ic_club_yanbao_ticket_6);
        } else {
            holder.mIvYanbaoType.setImageResource(R.drawable.ic_club_yanbao_ticket_12);
        }

        holder.mTvTime.setText(getTimeGormat(item.getCreate_time()));

        // Status 0 counts as success; any other value shows the fail icon with the server's
        // reason, or a generic failure text if the reason is null or empty.
        if (item.getStatus() == 0) {
            holder.mIvStatus.setImageResource(R.drawable.ic_club_pic_success);
            holder.mTvStatus.setText("兑换成功");
        } else {
            holder.mIvStatus.setImageResource(R.drawable.ic_club_pic_fail);
            holder.mTvStatus.setText(TextUtils.isEmpty(item.getFail_reason()) ? "兑换失败" : item.getFail_reason());
        }


        // A missing device object shows a placeholder name instead of failing.
        if (item.getDevice() != null) {
            holder.mTvTaskSubject.setText(item.getDevice().getDisplay_name());
        } else {
            holder.mTvTaskSubject.setText("未知设备");
        }

        // Device type 0 labels the id as SN; every other type labels it IMEI.
        if (item.getDevice_type() == 0) {
            holder.mTvTaskContent.setText("SN: " + item.getDevice_id());
        } else {
            holder.mTvTaskContent.setText("IMEI: " + item.getDevice_id());
        }

        return convertView;
    }

    /**
     * Treats time as milliseconds since the epoch and formats it in the default time zone as
     * yyyy.MM.dd HH:mm; a new formatter is built on each call.
     */
    private String getTimeGormat(long time) {
        Date date = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return simpleDateFormat.format(date);
    }

    /**
     * ButterKnife.bind in the constructor fills these annotated fields from the row view.
     */
    static class ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.iv_yanbao_type)
        ImageView mIvYanbaoType;
        @BindView(R.id.tv_task_subject)
        TextView mTvTaskSubject;
        @BindView(R.id.tv_task_content)
        TextView mTvTaskContent;
        @BindView(R.id.iv_status)
        ImageView mIvStatus;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
