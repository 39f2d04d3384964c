/*
 * Shows the category picker, one row per SiotSortTypeData with its display text. The row at
 * itemClick has red text and a visible indicator view, and every other row has black text and no
 * indicator. setSelect records the chosen position and redraws every row.
 */
package com.lenovo.club.app.page.extendfunc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.general.SiotSortTypeData;

/**
 * 类描述：互动科技页面分类选择适配器
 */

public class SiotTypeDevicesAdapter extends BaseRecyclerAdapter<SiotSortTypeData> {

    private Context mContext;
    /**
     * Selected position; it starts at 0, so the first category is highlighted before any call to
     * setSelect.
     */
    private int itemClick=0;

    public SiotTypeDevicesAdapter(Context context) {
        mContext = context;
    }


    public void setSelect(int position){
        itemClick=position;
        // Every row is redrawn because both the old and the new selected rows need rebinding.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewData(RecyclerView.ViewHolder holder, int position) {
        TextView textView=(TextView) holder.itemView.findViewById(R.id.tv_left);
        View view=holder.itemView.findViewById(R.id.view);
        // Both branches set the colour and the indicator, since a reused row keeps the styling
        // from its last bind.
        if (itemClick==position){
            textView.setTextColor(mContext.getResources().getColor(R.color.red));
            view.setVisibility(View.VISIBLE);
        }else{
            textView.setTextColor(mContext.getResources().getColor(R.color.black));
            view.setVisibility(View.GONE);
        }
        textView.setText(mDatas.get(position).getDisplayDesc());
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return SuperViewHolder.create(parent.getContext(),R.layout.item_sort_left,parent );
    }

    @Override
    public int getRealItemCount() {
        return mDatas.size();
    }
}
