/*
 * Top level of a nested shopping-cart list: each NewSortedItem becomes one row whose holder comes
 * from FirstHolder. Item types map to view types 11 to 14. On every bind each holder gets the same
 * shared RecycledViewPool, the edit flag and the coupon status map. setData also refreshes
 * ServerTimeProvider from the first item's timestamp, and setData, changeEditStatus and
 * bindCouponStatus each redraw all rows.
 */
package com.lenovo.club.app.page.shopcart.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.page.shopcart.holder.FirstHolder;
import com.lenovo.club.app.page.shopcart.items.ServerTimeProvider;
import com.lenovo.club.app.page.shopcart.items.firstitems.InvalidFunctionAreaItem;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.mall.beans.cart.CouponStatus;
import com.lenovo.club.mall.beans.cart.CouponStatusWrapper;
import com.lenovo.club.mall.beans.cart.NewSortedItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCartFirstAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int FIRST_TYPE_NONE = -3;
    public static final int FIRST_TYPE_UNLOGIN = -2;
    private static final String TAG = "ShopCartFirstAdapter";
    private List<NewSortedItem> mData = new ArrayList();
    private RecyclerView.RecycledViewPool mSecondPool = new RecyclerView.RecycledViewPool();
    /**
     * Coupon id to whether its status is 1; filled by bindCouponStatus and never cleared, so ids
     * from earlier calls stay and repeated ids overwrite.
     */
    private Map<String, Boolean> mStatusMap = new HashMap();
    private boolean mEditOpen = false;

    public void setData(List<NewSortedItem> data) {
        if (this.mData.size() > 0) {
            this.mData.clear();
        }
        this.mData.addAll(data);
        if (this.mData.size() > 0) {
            NewSortedItem sortedItem = this.mData.get(0);
            // Only the first item's timestamp refreshes the server time; an empty list leaves it
            // unchanged.
            ServerTimeProvider.getInstance().refresh(sortedItem.getTimestamp());
        }
        notifyDataSetChanged();
    }

    public void bindCouponStatus(CouponStatusWrapper statusWrapper) {
        // A null or empty list changes nothing and skips the redraw.
        if (statusWrapper.getList() != null && statusWrapper.getList().size() > 0) {
            Logger.debug(TAG, "Refresh to display the coupon button!");
            for (int i = 0; i < statusWrapper.getList().size(); i++) {
                CouponStatus couponStatus = statusWrapper.getList().get(i);
                this.mStatusMap.put(couponStatus.getId(), Boolean.valueOf(couponStatus.getStatus() == 1));
            }
            notifyDataSetChanged();
        }
    }

    public boolean isEditStatus() {
        return this.mEditOpen;
    }

    public void changeEditStatus() {
        this.mEditOpen = !this.mEditOpen;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Logger.debug(TAG, "onCreateViewHolder:" + viewType);
        return FirstHolder.createHolder(parent.getContext(), viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Logger.debug(TAG, "onBindViewHolder:" + position);
        FirstHolder firstHolder = (FirstHolder) holder;
        // Lets view type 21 keep up to 20 recycled views in the shared pool; repeating it on each
        // bind sets the same limit again.
        this.mSecondPool.setMaxRecycledViews(21, 20);
        firstHolder.bindRecyclerPool(this.mSecondPool);
        firstHolder.bindData(this.mData.get(position), this.mEditOpen, this.mStatusMap);
        int type = getItemViewType(position);
        if (type == 12) {
            InvalidFunctionAreaItem invalidAreaItem = (InvalidFunctionAreaItem) firstHolder.itemView;
            // Counts the rows after this one: with 10 rows and this row at position 6 it shows 3.
            invalidAreaItem.setInvalidAmount((this.mData.size() - 1) - position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        NewSortedItem firstItem = this.mData.get(position);
        Logger.debug(TAG, "getItemViewType:" + position + "--ItemType:" + firstItem.getItemType());
        // -1 maps to 12, FIRST_TYPE_UNLOGIN to 13, FIRST_TYPE_NONE to 14, and any other item type
        // to 11; each call is logged.
        if (firstItem.getItemType() == -1) {
            return 12;
        }
        if (firstItem.getItemType() == FIRST_TYPE_UNLOGIN) {
            return 13;
        }
        if (firstItem.getItemType() == FIRST_TYPE_NONE) {
            return 14;
        }
        return 11;
    }

    @Override
    public int getItemCount() {
        return this.mData.size();
    }
}
