/*
 * Binds a list of CostGift records to a RecyclerView, one row per gift, showing the gift's image
 * and how many were given. getViewHolder inflates item_gift and caches its two child views in a
 * holder. onBindViewData then reads the record at that position from the inherited mDatas list and
 * fills the image and count.
 */
package com.lenovo.club.app.page.user.userinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.gift.CostGift;

import play.club.clubtag.utils.ImageLoaderUtils;

public class UserGiftAdapter extends BaseRecyclerAdapter<CostGift> {

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves adding the row to the RecyclerView itself, which
        // it requires.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewData(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because getViewHolder creates only this ViewHolder type.
        ViewHolder holder = (ViewHolder) viewHolder;
        Context context = holder.itemView.getContext();
        doSwitchData(context, holder, position);
    }

    private void doSwitchData(Context context, ViewHolder holder, int position) {
        // position indexes mDatas directly, and getGift() must be non-null for the image line to
        // work.
        CostGift data = mDatas.get(position);
        ImageLoaderUtils.displayLocalImage(data.getGift().getImgSrc(), holder.ivGiftImg, R.drawable.color_img_default);
        // String.valueOf makes setText show the number as text instead of taking it as a string
        // resource id.
        holder.tvGiftNum.setText(String.valueOf(data.getGiftNum()));
    }


    /**
     * Looks up the image and count views once per inflated row, so rebinding reuses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivGiftImg;
        public TextView tvGiftNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ivGiftImg = (ImageView) itemView.findViewById(R.id.iv_gift_img);
            tvGiftNum = (TextView) itemView.findViewById(R.id.tv_gift_num);
        }
    }
}
