/*
 * Keeps a grid of tool Banners, with the span count set to the number of items so that all cells
 * fit on one row. mNeedAddDevice decides whether a null placeholder sits at the front; it becomes
 * a DeviceSmallAddViewHolder that calls IAddDevice.onAddDevice when tapped, and every other entry
 * binds through UserDeviceToolHolder. The adapter must be attached to a RecyclerView with a
 * GridLayoutManager before setNewData or a showAddDeviceLayout call that changes the list, because
 * resetSpanCount reads the manager through mRv.
 */
package com.lenovo.club.app.page.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.user.adapter.holder.UserDeviceToolHolder;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One-row grid of device tools. A null entry at index 0 stands for the add-device cell, and the
 * span count follows the item count, with a minimum of one.
 */
public class UserDeviceToolsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private RecyclerView mRv;
    private IAddDevice mAddDevice;
    private static final int TYPE_ADD_DEVICE = 1;
    private static final int TYPE_TOOL = 2;
    private List<Banner> mData = new ArrayList<>();
    private boolean mNeedAddDevice;

    public UserDeviceToolsAdapter(Context context,IAddDevice addDevice) {
        mContext = context;
        mAddDevice=addDevice;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // mRv is needed only by resetSpanCount and stays null until the adapter is attached.
        mRv = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_ADD_DEVICE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.list_cell_device_add_small, null);
            holder = new DeviceSmallAddViewHolder(view,mAddDevice);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.personal_mall_item, null);
            holder = new UserDeviceToolHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The add cell has nothing to bind, because its click handling is set once in its
        // constructor.
        if (getItemViewType(position) == TYPE_TOOL) {
            ((UserDeviceToolHolder) holder).bindData(mContext, mData.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The type depends only on whether the entry is null, so any null entry becomes an add cell.
     */
    @Override
    public int getItemViewType(int position) {
        Banner banner = mData.get(position);
        if (banner == null) {
            return TYPE_ADD_DEVICE;
        } else {
            return TYPE_TOOL;
        }
    }

    public void setNewData(List<IdxBanner> list) {
        if (mData.size() > 0) {
            mData.clear();
        }
        // The flag set by showAddDeviceLayout outlasts reloads, so the placeholder is put back
        // each time. For example, 3 tools with the flag on give 4 items and 4 spans.
        if (mNeedAddDevice) {
            mData.add(0, null);
        }
        mData.addAll(Banner.idx2Banner(list));
        resetSpanCount();

        notifyDataSetChanged();
    }

    /**
     * Math.max keeps at least one span when the list is empty, because GridLayoutManager rejects a
     * span count below 1.
     */
    private void resetSpanCount() {
        GridLayoutManager manager = (GridLayoutManager) mRv.getLayoutManager();
        manager.setSpanCount(Math.max(1, mData.size()));
    }


    /**
     * Adds or removes only the placeholder and keeps the tools. The first check adds it when
     * logged in and index 0 is a tool, and the second removes it when logged out and index 0 is
     * the placeholder. On an empty list only the flag changes, and the next setNewData applies it.
     */
    public void showAddDeviceLayout(boolean isLogin) {
        mNeedAddDevice=isLogin;
        if (mData.size() > 0 && mData.get(0) != null) {
            if (isLogin) {
                mData.add(0, null);
                resetSpanCount();
                notifyDataSetChanged();
            }
        }
        if (mData.size() > 0 && mData.get(0) == null) {
            if (!isLogin) {
                mData.remove(0);
                resetSpanCount();
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Unlike setNewData, this leaves the span count and mNeedAddDevice as they are.
     */
    public void restoreEmpty(){
        if (mData.size() > 0) {
            mData.clear();
        }
        notifyDataSetChanged();
    }

    protected static class DeviceSmallAddViewHolder extends RecyclerView.ViewHolder {

        private IAddDevice mAddDevice;
        public DeviceSmallAddViewHolder(@NonNull View itemView,IAddDevice addDevice) {
            super(itemView);
            Context context = itemView.getContext();
            mAddDevice=addDevice;
            FrameLayout flRoot = itemView.findViewById(R.id.fl_root);
            View rlContent = itemView.findViewById(R.id.rl_content);
            // The width scales with the screen: (screenWidth − space_50) / 325 × 56. For example,
            // 1080 px with space_50 at 150 px gives 930 / 325 × 56 ≈ 160 px.
            rlContent.getLayoutParams().width = (int) ((TDevice.getScreenWidth(context) - itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.space_50)) / 325f * 56f);
            flRoot.setPadding(itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.space_9), 0, 0, 0);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mAddDevice!=null){
                        mAddDevice.onAddDevice();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }
}
