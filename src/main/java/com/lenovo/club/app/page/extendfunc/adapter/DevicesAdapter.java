/*
 * Shows a user's devices, one cell per device, plus a trailing add-device cell while fewer than
 * five devices are held. getView inflates or reuses a row and resets it with initViewStatus. It
 * then styles the row from a UserDevice through displayDeviceStatus, or as the add cell through
 * displayAddDevice. A click on a row goes to the OnDeviceSelected callback with its position, and
 * a device that is not expired, not exchanged and can be exchanged also becomes the one selected
 * view kept in preView. setDataUpdate, addDevice and removeItem change the list, and each calls
 * notifyDataSetChanged.
 */
package com.lenovo.club.app.page.extendfunc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.general.UserDevice;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class DevicesAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Row view last marked selected; it is deselected before another is selected, so only one row
     * at a time carries the selected state through this path.
     */
    private View preView;
    private List<UserDevice> userDevices;
    /**
     * Index read by getCurDevice; this class only gives it its initial value of 0.
     */
    private int pos = 0;
    private OnDeviceSelected callBack;

    public DevicesAdapter(Context mContext) {
        this.mContext = mContext;
        userDevices = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // The add cell is counted only below five devices: 3 devices give 4 cells, the last being
        // the add cell, while 6 devices give 6 cells. A null list reports the add cell alone.
        if (userDevices == null) return 1;
        return userDevices.size() < 5 ? userDevices.size() + 1 : userDevices.size();
    }

    @Override
    public UserDevice getItem(int position) {
        // position must be below userDevices.size(); the add cell has no UserDevice behind it.
        return userDevices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // A new row stores its holder as the view tag, and a reused row gets its holder back from
        // that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_user_devices, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The reset runs first because a reused row may still carry the add-cell background, a
        // disabled icon or a visible status image from an earlier bind.
        initViewStatus(holder);
        // Positions at or past the device count are the add cell.
        if (position < userDevices.size()) {
            displayDeviceStatus(holder, userDevices.get(position));
        } else {
            displayAddDevice(holder);
        }
        // A new listener is set on every bind, so the captured position always matches the row's
        // current binding.
        holder.mRlDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    if (position < userDevices.size()) {
                        UserDevice userDevice = userDevices.get(position);
                        // Only a device that can still be exchanged gets highlighted; clicks on
                        // other devices and on the add cell still reach the callback below.
                        if (!userDevice.isIs_expire() && !userDevice.isIs_exchange() && userDevice.isCan_exchange()) {
                            if (preView != null)
                                preView.setSelected(false);
                            preView = v;
                            preView.setSelected(true);
                        }
                    }
                    callBack.onSelectedDevice(v, position);
                }
                // The analytics click is recorded whether or not a callback is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        return convertView;
    }

    //加号处理
    private void displayAddDevice(ViewHolder holder) {
        holder.mTvYanbaoDeadline.setVisibility(View.INVISIBLE);
        holder.mTvDeviceName.setText("添加我的设备");
        holder.mTvDeviceName.setSelected(false);
        holder.mTvDeviceId.setVisibility(View.INVISIBLE);
        holder.mIvYanbaoStatus.setVisibility(View.INVISIBLE);
        holder.mRlDevice.setBackgroundResource(R.drawable.yanbao_bg_selector_2);
        holder.mIvDevice.setImageResource(R.drawable.btn_add_selector);
        // Only the add cell's icon follows its parent's pressed and selected state; initViewStatus
        // turns this off again for device rows.
        holder.mIvDevice.setDuplicateParentStateEnabled(true);
        holder.tv_deadline_desc.setVisibility(View.INVISIBLE);
    }

    //设备处理
    private void displayDeviceStatus(ViewHolder holder, UserDevice item) {
        if (item.getType() == 0) holder.mIvDevice.setImageResource(R.drawable.yanbao_pc_selector);
        else holder.mIvDevice.setImageResource(R.drawable.yanbao_phone_selector);
        //can_exchange 可以陪换两种 没有陪换为样式，显示陪换过就显示图标
        //is_exchange 已经陪过了显示陪过样式，否则陪换过就显示图标
        holder.mIvDevice.setEnabled(item.isCan_exchange());
        if (!item.isCan_exchange())
            holder.mTvDeviceName.setSelected(false);

        // The three status checks run one after another and do not exclude each other, so the last
        // match sets the image: a device that is both expired and exchanged shows
        // ic_club_yanbao_ok.
        if (item.getExchange_validate() == 1 && !item.isCan_exchange()) {
            holder.mRlDevice.setSelected(false);
            holder.mIvYanbaoStatus.setVisibility(View.VISIBLE);
            holder.mIvYanbaoStatus.setImageResource(R.drawable.ic_club_yanbao_bkd);
            holder.mIvDevice.setEnabled(false);
            holder.mTvDeviceName.setSelected(false);
        }

        if (item.isIs_expire()) {
            holder.mRlDevice.setSelected(false);
            holder.mIvYanbaoStatus.setVisibility(View.VISIBLE);
            holder.mIvYanbaoStatus.setImageResource(R.drawable.ic_club_yanbao_timeout);
            holder.mIvDevice.setEnabled(false);
            holder.mTvDeviceName.setSelected(false);
        }
        if (item.isIs_exchange()) {
            holder.mRlDevice.setSelected(false);
            holder.mIvYanbaoStatus.setVisibility(View.VISIBLE);
            holder.mIvYanbaoStatus.setImageResource(R.drawable.ic_club_yanbao_ok);
            holder.mIvDevice.setEnabled(false);
            holder.mTvDeviceName.setSelected(false);
        }
        holder.mTvDeviceId.setText(item.getId());
        holder.mTvDeviceName.setText(item.getDisplay_name());
        // A null or empty expire date shows as blank text.
        holder.mTvYanbaoDeadline.setText(TextUtils.isEmpty(item.getExpire_date()) ? "" : item.getExpire_date());
    }

    //初始化复用
    private void initViewStatus(ViewHolder holder) {
        // Puts back the default device-row look: visible texts, selected name, enabled icon,
        // hidden status image and unselected row.
        holder.mTvYanbaoDeadline.setVisibility(View.VISIBLE);
        holder.mTvDeviceName.setVisibility(View.VISIBLE);
        holder.mTvDeviceId.setVisibility(View.VISIBLE);
        holder.mRlDevice.setBackgroundResource(R.drawable.yanbao_bg_selector_1);
        holder.tv_deadline_desc.setVisibility(View.VISIBLE);
        holder.mTvDeviceName.setSelected(true);
        holder.mIvDevice.setEnabled(true);
        holder.mIvDevice.setDuplicateParentStateEnabled(false);
        holder.mIvYanbaoStatus.setVisibility(View.GONE);
        holder.mRlDevice.setSelected(false);
    }

    public UserDevice getCurDevice() {
        return getItem(pos);
    }

    /**
     * pos indexes the device list; once the count drops below five, the add cell comes back at the
     * end.
     */
    public void removeItem(int pos) {
        userDevices.remove(pos);
        notifyDataSetChanged();
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to data do not reach it; a
     * null data throws from addAll.
     */
    public void setDataUpdate(List<UserDevice> data) {
        if (userDevices == null)
            userDevices = new ArrayList<>();
        userDevices.clear();
        userDevices.addAll(data);
        notifyDataSetChanged();
    }

    public void addDevice(UserDevice device) {
        if (userDevices == null)
            userDevices = new ArrayList<>();
        userDevices.add(device);
        notifyDataSetChanged();
    }

    public void setItemSelectedCallBack(OnDeviceSelected callBack) {
        this.callBack = callBack;
    }

    /**
     * Its fields are filled by ButterKnife.bind through DevicesAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder {
        @BindView(R.id.iv_device)
        ImageView mIvDevice;
        @BindView(R.id.iv_yanbao_status)
        ImageView mIvYanbaoStatus;
        @BindView(R.id.rl_device)
        RelativeLayout mRlDevice;
        @BindView(R.id.tv_device_name)
        TextView mTvDeviceName;
        @BindView(R.id.tv_device_id)
        TextView mTvDeviceId;
        @BindView(R.id.tv_yanbao_deadline)
        TextView mTvYanbaoDeadline;
        @BindView(R.id.tv_deadline_desc)
        TextView tv_deadline_desc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * position equals the device count when the add cell was clicked.
     */
    public interface OnDeviceSelected {
        void onSelectedDevice(View view, int position);
    }
}
