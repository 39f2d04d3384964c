/*
 * Shows a member's devices in a recycler list with one extra trailing cell for adding a device,
 * built on the shared base adapter. getRealItemCount reports one more than the device count.
 * getViewType maps the index equal to that count to SERVICE_ADD_DEVICE and lower indexes to
 * SERVICE_DEVICE, and getViewHolder turns each type into a bound-device or a none holder. Binding
 * skips the extra cell and hands each device, with the module, type and position, to its holder.
 */
package com.lenovo.club.app.page.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.page.mall.order.list.OrderRecommendView;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.service.home.module.TabConfig;
import com.lenovo.club.general.MemberShipDevice;
import com.lenovo.club.home.HomeModule;

public class ServiceDeviceAdapter extends BaseRecyclerAdapter<MemberShipDevice> {

    private static final String TAG = "ServiceDeviceAdapter";
    public static final int SERVICE_ADD_DEVICE = 1020;
    public static final int SERVICE_DEVICE = 1000;
    private HomeModule homeModule;
    private int mTabPosition;
    private TabConfig mTabConfig;
    private MultiInfoHelper.TYPE type;

    public ServiceDeviceAdapter(HomeModule homeModule,int mTabPosition, TabConfig mTabConfig, MultiInfoHelper.TYPE type) {

        this.homeModule = homeModule;
        this.mTabPosition = mTabPosition;
        this.mTabConfig = mTabConfig;
        this.type = type;

    }

    @Override
    public int getViewType(int position) {

        // The index equal to the list size is the extra cell: with 3 devices, positions 0 to 2 are
        // devices and 3 is the add cell. Null data or a larger position falls back to the base
        // adapter's type.
        if (mDatas != null && position <= mDatas.size()) {

            if (position == mDatas.size()) {
                return SERVICE_ADD_DEVICE;
            } else {
                return SERVICE_DEVICE;
            }

        }
        return super.getViewType(position);
    }

    @Override
    public void onBindRealViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 300000: footer view type of the base adapter
        if (getItemRealViewType(position) == 300000) {

            View fooView = holder.itemView.findViewById(R.id.order_item_foot_layout);
            OrderRecommendView rv = (OrderRecommendView) holder.itemView.findViewById(R.id.order_item_recommend_rv);

            // In the footer, when the load state is 2 and fewer than LIMIT_RECOMMEND (5) devices
            // are listed, the footer layout is hidden and the recommendation view requests its
            // feed. The early return skips the base binding. Otherwise the footer shows, the
            // recommendation view hides, and the base adapter binds.
            if (getState() == 2 && mDatas.size()<LIMIT_RECOMMEND) {
                fooView.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
                rv.sendRequestFeedData("search");
                return;
            }else {
                fooView.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
            }
        }
        super.onBindRealViewHolder(holder, position);
    }

    @Override
    public void onBindViewData(RecyclerView.ViewHolder holder, int position) {
        // The add cell has no device behind it, so it returns here before mDatas.get would go out
        // of range.
        if (position == mDatas.size())return;
        MemberShipDevice device = mDatas.get(position);
        ((BaseDeviceHolder)holder).bindData(device,homeModule,type,position);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Any type other than SERVICE_DEVICE, SERVICE_ADD_DEVICE included, gets the none holder.
        if (viewType ==SERVICE_DEVICE) {
            return DeviceBindHolder.createHolder(parent.getContext(),parent,mTabPosition,mTabConfig,type);
        } else {
            return DeviceNoneHolder.createHolder(parent.getContext(),parent,homeModule,mTabPosition,mTabConfig,type);
        }
    }

    @Override
    public int getRealItemCount() {
        // The +1 is the trailing add cell, so an empty device list still yields a count of 1.
        return mDatas.size() + 1;
    }
    private static final int LIMIT_RECOMMEND = 5;
}
