/*
 * Lists a member's bound devices in a RecyclerView. While there are fewer than MAX_NUM devices, a
 * null placeholder follows them and renders as an add tile. setData installs the list and
 * placeholder, and getItemViewType maps non-null entries to TYPE_1 device cards and the null entry
 * to TYPE_3 add tiles. Creating a device card measures its height into mItemHeight, which add
 * tiles created later copy. Card and tile widths scale with screen width; device clicks open a
 * page or web view and report analytics, while add-tile clicks call IAddDevice.onAddDevice.
 */
package com.lenovo.club.app.page.user.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.general.MemberShipDevice;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import play.club.clubtag.utils.GlideRoundTransform;
import play.club.clubtag.utils.ImageLoaderUtils;

public class DevicesListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected static final String TAG = DevicesListViewAdapter.class.getSimpleName();
    protected static int padding = (int) TDevice.dpToPixel(5);
    /**
     * Cap on devices before the placeholder is dropped: with 4 devices setData appends a null,
     * giving 5 items, and with 5 or more it appends none.
     */
    public static final int MAX_NUM = 5;
    private List<MemberShipDevice> mDeviceList;

    /**
     * Height of the most recently created device card. It stays 0 until a TYPE_1 holder is
     * created, so add tiles built before that keep their layout height.
     */
    private int mItemHeight = 0;
    private IAddDevice mAddDevice;

    public DevicesListViewAdapter(Context context, IAddDevice addDevice) {
        mAddDevice = addDevice;
        Resources resources = context.getResources();
        padding = resources.getDimensionPixelOffset(R.dimen.space_5);
    }

    /**
     * A null list becomes a one-item list holding only the placeholder. Otherwise the null is
     * appended to the passed list itself, not a copy, so that list grows by one. Passing the same
     * list again appends another null while its size is still below MAX_NUM.
     */
    public void setData(List<MemberShipDevice> deviceList) {
        if (deviceList == null) {
            mDeviceList = new ArrayList<>();
            mDeviceList.add(null); //加入空 为显示添加按钮
        } else {
            mDeviceList = deviceList;
            if (mDeviceList.size() < MAX_NUM){
                mDeviceList.add(null); //加入空 为显示添加按钮
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseHolder holder = null;
        switch (viewType) {
            case BaseHolder.TYPE_1:
                holder = new DeviceViewHolder(mAddDevice, parent);
                // Measured right after inflation so the next add tile can take the card's height;
                // see getViewWidthHeight.
                mItemHeight = getViewWidthHeight(holder.itemView);
                break;
            case BaseHolder.TYPE_3:
                holder = new DeviceSmallAddViewHolder(mAddDevice, parent, mItemHeight);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position indexes straight into mDeviceList, so the null placeholder reaches the add
        // holder, whose doData does not read the device.
        MemberShipDevice device = mDeviceList.get(position);
        ((BaseHolder) holder).doData(device, isLastPosition(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is the add placeholder from setData; every non-null entry is a device card.
        MemberShipDevice device = mDeviceList.get(position);
        if (device == null)
            return BaseHolder.TYPE_3;
        return BaseHolder.TYPE_1;
    }


    @Override
    public int getItemCount() {
        // Zero until setData is first called.
        return mDeviceList != null ? mDeviceList.size() : 0;
    }

    /**
     * True only for the final item, which is the add tile whenever setData appended one.
     */
    private boolean isLastPosition(int position) {
        return position == getItemCount() - 1;
    }


    /**
     * Measures with both specs UNSPECIFIED, so the inflated but unattached view takes its natural
     * size, and returns only the measured height.
     */
    private int getViewWidthHeight(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        return view.getMeasuredHeight();
    }

    /**
     * Base for all holders: it keeps the add-device callback, and each subclass passes its own
     * layout id to the constructor and sets its listeners in doData.
     */
    abstract static class BaseHolder extends RecyclerView.ViewHolder {
        protected IAddDevice mAddDevice;
        /**
         * Values 0 and 2 are returned by getItemViewType and switched on in onCreateViewHolder.
         */
        public final static int TYPE_1 = 0;
        public final static int TYPE_3 = 2;

        public BaseHolder(IAddDevice addDevice, @NonNull ViewGroup parent, int layoutId) {
            super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
            mAddDevice = addDevice;
        }

        abstract void doData(MemberShipDevice device, boolean isLastPosition, int position);
    }

    /**
     * Ids equal positions, so an item's id changes whenever items before it shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    protected static class DeviceViewHolder extends BaseHolder {
        private View content;
        private ImageView iv_goods_photo;
        private TextView tv_goods_title;
        private TextView tv_goods_sn;
        private TextView tv_copy;

        public DeviceViewHolder(IAddDevice addDevice, ViewGroup parent) {
            super(addDevice, parent, R.layout.list_cell_device);
            content = itemView.findViewById(R.id.ll_content);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
            // Scales a 256-unit card and an 8-unit margin from a 325-unit width. For example, if
            // screen width minus space_50 is 650 px, the factor is 2, giving a 512 px card and a
            // 16 px right margin.
            float factor = (TDevice.getScreenWidth(parent.getContext()) - parent.getContext().getResources().getDimensionPixelOffset(R.dimen.space_50)) / 325.0f;
            lp.width = (int) (256.0f * factor);
            lp.rightMargin = (int) (8.0f * factor);
            content.setLayoutParams(lp);

            iv_goods_photo = itemView.findViewById(R.id.iv_goods_photo);
            tv_goods_title = itemView.findViewById(R.id.tv_goods_title);
            tv_goods_sn = itemView.findViewById(R.id.tv_goods_sn);
            tv_copy = itemView.findViewById(R.id.tv_copy);
        }

        /**
         * Rebinds every view and replaces both click listeners, so each listener captures the
         * device and position of the current bind rather than those of a recycled one.
         */
        @Override
        public void doData(MemberShipDevice device, boolean isLastPosition, int position) {
            GlideRoundTransform glideRoundTransform = new GlideRoundTransform(content.getContext().getResources().getDimensionPixelOffset(R.dimen.space_4));
            ImageLoaderUtils.displayLocalImage(device.getProductPic(), iv_goods_photo, glideRoundTransform, R.drawable.color_img_default);
            tv_goods_title.setText(device.getProductName());
            // Puts the device serial on the clipboard through TDevice, passing the
            // device_copy_success string along.
            tv_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TDevice.copyTextToBoard(device.getDeviceSn(), itemView.getContext().getResources().getString(R.string.device_copy_success));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Type 2 formats the serial with the tv_device_imei string; every other type uses
            // tv_device_sn.
            if (device.getDeviceType() == 2) {
                tv_goods_sn.setText(itemView.getContext().getResources().getString(R.string.tv_device_imei, device.getDeviceSn()));
            } else {
                tv_goods_sn.setText(itemView.getContext().getResources().getString(R.string.tv_device_sn, device.getDeviceSn()));
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 3 opens the SIOT_MY_DEVICES page with the device's URLs, name and
                    // picture in a Bundle under the string keys below, then reports
                    // MyEquipmentClick.
                    if (device.getDeviceType() == 3) {
                        EventInfo eventInfo = EventCompat.creatMainPageEventInfo("", ExData.AreaID.我的设备);
                        new ClickEvent(eventInfo).pushEvent();
                        Bundle bundle = new Bundle();
                        bundle.putString("buyUrl",device.getBuyUrl());
                        bundle.putString("appUrl",device.getDetailUrl());
                        bundle.putString("logUrl",device.getLogUrl());
                        bundle.putString("goodsName",device.getProductName());
                        bundle.putString("imgGoods",device.getProductPic());
                        bundle.putString("downloadurl",device.getDownUrl());
                        UIHelper.showSimpleBack(v.getContext(), SimpleBackPage.SIOT_MY_DEVICES, bundle);
                        doPoint(device.getProductName(), String.valueOf(position),PropertyID.VALUE_DEVICE_TYPE.SIOT设备.name(),PropertyID.VALUE_CLICK_NAME.已绑定设备.name());
                    }else {
                        // Other types push a ClickEvent with the detail URL and open that URL with
                        // openMallWeb. They then report MyAssemblyClick, a collection event keyed
                        // by product number, and MyEquipmentClick.
                        EventInfo eventInfo = EventCompat.creatMainPageEventInfo(device.getDetailUrl(), ExData.AreaID.我的设备);
                        new ClickEvent(eventInfo).pushEvent();
                        UIHelper.openMallWeb(v.getContext(), device.getDetailUrl());

                        HashMap<String, Object> properties = new HashMap<>();
                        properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.H5页面.name());
                        properties.put("assembly_name", PropertyID.VALUE_ASSEMBLY_NAME.我的设备.name());
                        properties.put("element_title", device.getProductName());
                        properties.put("picture_url", device.getProductPic());
                        properties.put("page_url", device.getDetailUrl());
                        properties.put("click_position", String.valueOf(position));
                        ShenCeHelper.track("MyAssemblyClick", properties);

                        ClubMonitor.getMonitorInstance().eventAction("collectDeviceMe", EventType.COLLECTION, "(\u6211\u7684)" + device.getProductNo(), true);


                        // Maps types 0, 1 and 2 to the PC, PAD and phone values; any other type
                        // reports an empty device_type.
                        String device_type="";
                        if (device.getDeviceType() == 0){
                            device_type = PropertyID.VALUE_DEVICE_TYPE.PC.name();
                        }else if (device.getDeviceType() == 1){
                            device_type = PropertyID.VALUE_DEVICE_TYPE.PAD.name();
                        }else if (device.getDeviceType()==2){
                            device_type = PropertyID.VALUE_DEVICE_TYPE.手机.name();
                        }
                        doPoint(device.getProductName(), String.valueOf(position),device_type,PropertyID.VALUE_CLICK_NAME.已绑定设备.name());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }

        /**
         * MyEquipmentClick reporter shared by both click branches. click_position is the adapter
         * position as text, for example "0" for the first card.
         */
        private void doPoint(String bind_info, String click_position,String device_type,String click_name) {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("page_name", PropertyID.VALUE_PAGE_NAME.我的.name());
            properties.put("bind_info", bind_info);
            properties.put("click_position", click_position);
            properties.put("device_type", device_type);
            properties.put("click_name", click_name);
            ShenCeHelper.track("MyEquipmentClick", properties);
        }

    }


    /**
     * 小图标添加
     */
    protected static class DeviceSmallAddViewHolder extends BaseHolder {
        private View content;

        /**
         * height is the adapter's mItemHeight; 0 means no card has been measured yet, so the
         * layout height is kept.
         */
        public DeviceSmallAddViewHolder(IAddDevice addDevice, ViewGroup parent, int height) {
            super(addDevice, parent, R.layout.list_cell_device_add_small);
            content = itemView.findViewById(R.id.rl_content);
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            // Uses the same 325-unit scale as the card, at 56 units wide: with 650 px available
            // the tile is 112 px.
            lp.width = (int) ((TDevice.getScreenWidth(parent.getContext()) - parent.getContext().getResources().getDimensionPixelOffset(R.dimen.space_50)) / 325.0f * 56.0f);
            if (height > 0) lp.height = height;
        }

        @Override
        public void doData(MemberShipDevice device, boolean isLastPosition, int position) {
            // Only forwards the add request; when no IAddDevice was supplied, the click is just
            // tracked.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAddDevice != null)
                        mAddDevice.onAddDevice();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }

    /**
     * 大图标添加
     */
    protected static class DeviceLargeAddViewHolder extends BaseHolder {
        private View content;

        /**
         * Like the small tile, but stretches to the parent's measured width before looking up
         * rl_content.
         */
        public DeviceLargeAddViewHolder(IAddDevice addDevice, ViewGroup parent) {
            super(addDevice, parent, R.layout.list_cell_device_add_large);
            layoutView(parent);
            content = itemView.findViewById(R.id.rl_content);
        }

        @Override
        public void doData(MemberShipDevice device, boolean isLastPosition, int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAddDevice != null)
                        mAddDevice.onAddDevice();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        /**
         * getMeasuredWidth of the parent is 0 if the parent has not been measured yet, and the
         * tile then gets zero width.
         */
        protected void layoutView(ViewGroup parent) {
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            lp.width = parent.getMeasuredWidth();
            itemView.setLayoutParams(lp);
        }

    }
}
