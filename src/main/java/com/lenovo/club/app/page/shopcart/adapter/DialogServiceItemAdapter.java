/*
 * Lists the services of one category as selectable cards inside the service dialog. The parent row
 * hands in the items and a listener through setData. After each tap it calls update with the same
 * list, whose checked flags it has already changed. Binding reads each item's checked flag to
 * choose backgrounds and text colors. A tap on a card only reports the item's code to the
 * listener, so the change of selection itself is made by whoever receives that call.
 */
package com.lenovo.club.app.page.shopcart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.mall.beans.cart.CartServiceItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc DialogService Item的适配器
 */

public class DialogServiceItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<CartServiceItem> mList;
    /**
     * Set on every setData call, including calls whose list is ignored.
     */
    private DialogServiceAdapter.OnServiceChangedListener listener;

    public DialogServiceItemAdapter(Context context) {
        this.mContext = context;
        // Starts empty so getItemCount and binding work before any data arrives.
        this.mList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServiceItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CartServiceItem cartServiceItem = mList.get(position);
        // A null entry leaves the holder showing whatever it showed for its previous item.
        if (cartServiceItem == null) return;
        ServiceItemViewHolder viewHolder = (ServiceItemViewHolder) holder;
        viewHolder.doData(mContext, cartServiceItem, listener);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * A null or empty list keeps the old items, but the listener is replaced first either way.
     */
    public void setData(List<CartServiceItem> list, DialogServiceAdapter.OnServiceChangedListener l) {
        this.listener = l;
        if (list == null || list.size() <= 0) return;
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Unlike setData, any list is taken here, including an empty one or null, which makes
     * getItemCount return 0.
     */
    public void update(List<CartServiceItem> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    static class ServiceItemViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout mServiceItemLayout;
        private final TextView mServiceItemName;
        private final TextView mServiceItemPrice;
        private final TextView mServiceItemTag;
        private TextView mServiceInvalidTag;

        public ServiceItemViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_shopcart_service_item_layout, parent, false));
            mServiceItemLayout = itemView.findViewById(R.id.shopcart_dialog_service_item_rl);
            mServiceItemName = itemView.findViewById(R.id.shopcart_dialog_service_item_name);
            mServiceItemPrice = itemView.findViewById(R.id.shopcart_dialog_service_item_price);
            mServiceItemTag = itemView.findViewById(R.id.shopcart_dialog_service_item_tag);
            mServiceInvalidTag = itemView.findViewById(R.id.shopcart_dialog_service_item_invalidtag);
        }

        void doData(Context context, CartServiceItem cartServiceItem, DialogServiceAdapter.OnServiceChangedListener listener) {
            boolean isChecked = cartServiceItem.isChecked();
            mServiceItemName.setText(cartServiceItem.getName());
            // The price is turned into a string, passed through StringUtils.getDisplayValue1, and
            // placed into the dialog_shopcart_price_tv format string.
            mServiceItemPrice.setText(context.getResources().getString(R.string.dialog_shopcart_price_tv, StringUtils.getDisplayValue1(String.valueOf(cartServiceItem.getPrice()))));
            // The message tag shows only when the message has non-whitespace text; otherwise it is
            // set to GONE.
            if (cartServiceItem.getMessage() != null && !TextUtils.isEmpty(cartServiceItem.getMessage().trim())) {
                mServiceItemTag.setVisibility(View.VISIBLE);
                mServiceItemTag.setText(cartServiceItem.getMessage());
                mServiceItemTag.setBackground(isChecked ? context.getResources().getDrawable(R.drawable.bg_corner_8_solid_red) : context.getResources().getDrawable(R.drawable.bg_corner_8_solid_fff4f3));
            } else {
                mServiceItemTag.setVisibility(View.GONE);
            }
            // Both branches of each checked test set a value, so a recycled holder's card
            // background and text colors reflect only the current item.
            mServiceItemLayout.setBackground(isChecked ? context.getResources().getDrawable(R.drawable.bg_corner_15_solid_pink_stroke_red) : context.getResources().getDrawable(R.drawable.bg_corner_13_5_solid_f7));
            if (isChecked) {
                mServiceItemTag.setTextColor(context.getResources().getColor(R.color.white));
                mServiceItemName.setTextColor(context.getResources().getColor(R.color.shopcart_dialog_service_item_checked_text_color));
                mServiceItemPrice.setTextColor(context.getResources().getColor(R.color.shopcart_dialog_service_item_checked_text_color));
            } else {
                mServiceItemTag.setTextColor(context.getResources().getColor(R.color.shopcart_dialog_service_item_tag_uncheck_tv_color));
                mServiceItemName.setTextColor(context.getResources().getColor(R.color.shopcart_dialog_service_item_uncheck_text_color));
                mServiceItemPrice.setTextColor(context.getResources().getColor(R.color.shopcart_dialog_service_item_uncheck_text_color));
            }
            mServiceItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The code comes from the item this holder was bound with. A rebind
                        // installs a new listener for the new item.
                        listener.onServiceChanged(cartServiceItem.getCode());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
