/*
 * Fills grid cells with the name and thumbnail of each SiotSortItemData, using rows built from
 * item_sort_item_right by SuperViewHolder. Items are read from mDatas, which BaseRecyclerAdapter
 * holds. SiotListDevicesAdapter creates one of these adapters for each category row it binds.
 */
package com.lenovo.club.app.page.extendfunc.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.general.SiotSortItemData;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 类描述：详情信息 互动科技类别展示
 */

public class SiotItemDevicesAdapter extends BaseRecyclerAdapter<SiotSortItemData> {

    private Context mContext;
    private int itemClick=0;

    public SiotItemDevicesAdapter(Context context) {
        mContext = context;
    }




    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewData(RecyclerView.ViewHolder holder, int position) {
        // Both views are looked up again on every bind instead of being cached in the holder.
        TextView goodsTitle = (TextView) holder.itemView.findViewById(R.id.tv_goods_title);
        ImageView goodsImg= (ImageView) holder.itemView.findViewById(R.id.img_goods);
        SiotSortItemData siotSortItemData=mDatas.get(position);
        goodsTitle.setText(siotSortItemData.getName());
        // The thumbnail URL is passed along with R.drawable.color_img_default as the default
        // image.
        ImageLoaderUtils.displayLocalImage(siotSortItemData.getThumbnailUrl(),goodsImg, R.drawable.color_img_default);
    }



    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return SuperViewHolder.create(parent.getContext(),R.layout.item_sort_item_right,parent );
    }

    @Override
    public int getRealItemCount() {
        return mDatas.size();
    }
}
