/*
 * Backs a selectable list of the user's devices, where only one row is checked at a time.
 * setDataUpdate replaces the list contents and redraws. getView shows a PC or phone icon by device
 * type and the id as "SN: …", and checks the radio button only on the row whose index equals pos.
 * setPosCheck moves that index, getCurDevice reads the device at it, and removeItem drops a row;
 * pos is a plain index that removeItem and setDataUpdate leave as it is.
 */
package com.lenovo.club.app.page.extendfunc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.general.UserDevice;

import java.util.ArrayList;
import java.util.List;

public class DevicesListAdapter extends BaseAdapter {

    public DevicesListAdapter(Context context){
        this.mContext = context;
        userDevices = new ArrayList<>();
    }

    private Context mContext;
    private List<UserDevice> userDevices;
    /**
     * Index of the checked row; starting at 0 selects the first device by default.
     */
    private int pos = 0;

    @Override
    public int getCount() {
        return userDevices == null ? 0 : userDevices.size();
    }

    @Override
    public UserDevice getItem(int position) {
        return userDevices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_devices_list,parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        UserDevice userDevice = userDevices.get(position);
        // Only type 0 gets the PC icon; every other type value gets the phone icon.
        if (userDevice.getType() == 0) {
            viewHolder.iv_item_device_id_desc.setImageResource(R.drawable.club_ic_device_type_pc);
        } else {
            viewHolder.iv_item_device_id_desc.setImageResource(R.drawable.club_ic_device_type_phone);
        }
        Logger.debug("HammerSDK", "id= " + userDevice.getId() + "type=" + userDevice.getType());
        viewHolder.tv_item_desc.setText("SN: " + userDevice.getId());
        // Both states are set explicitly because a recycled row keeps the radio state of the row
        // it last showed.
        if(pos == position){
            viewHolder.rb_checkStatus.setChecked(true);
        }else{
            viewHolder.rb_checkStatus.setChecked(false);
        }
        return convertView;
    }

    /**
     * Stores the index without a range check and redraws so the radio buttons follow it.
     */
    public void setPosCheck(int pos){
        this.pos = pos;
        notifyDataSetChanged();
    }

    /**
     * Reads through getItem at the stored index, so on an empty list the default pos of 0 makes
     * List.get throw.
     */
    public UserDevice getCurDevice(){
        return getItem(pos);
    }

    public void removeItem(int position){
        userDevices.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Copies the entries into the adapter's own list instead of keeping the caller's reference; a
     * null argument makes addAll throw.
     */
    public void setDataUpdate(List<UserDevice> userDevices){
        if(this.userDevices == null){
            this.userDevices = new ArrayList<>();
        }
        this.userDevices.clear();
        this.userDevices.addAll(userDevices);
        notifyDataSetChanged();
    }

    /**
     * Holds the three row views found once when a row is inflated and reused through the view tag.
     */
    public class ViewHolder {
        public TextView tv_item_desc;
        public ImageView iv_item_device_id_desc;
        public RadioButton rb_checkStatus;
        ViewHolder(View view){
            tv_item_desc = (TextView) view.findViewById(R.id.tv_device_id_desc);
            iv_item_device_id_desc = (ImageView) view.findViewById(R.id.iv_device_type_icon);
            rb_checkStatus = (RadioButton) view.findViewById(R.id.rb_device_checkStatus);
        }
    }
}
