/*
 * Binds video entries to card items that show a title, a cover image and a play icon. The
 * ViewHolder looks up the three views once, and the binding fills them from the entry at the bound
 * position. In placeholder state the play icon is hidden and no entry data is bound.
 */
package com.lenovo.club.app.page.article.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.mall.beans.news.VideoText;

import play.club.clubtag.utils.ImageLoaderUtils;

public class VideoCenterRecylerAdapter extends BaseRecyclerAdapter<VideoText> {
    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cardview_video_center,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewData(RecyclerView.ViewHolder holder, int position) {
        // Placeholder rows skip data binding, so the icon is hidden here and shown again by
        // doSwitchData once real data is bound.
        if(isPlaceHolder()){
            ((ViewHolder)holder).mIvPlay.setVisibility(View.GONE);
            return;
        }
    doSwitchData(holder.itemView.getContext(), (ViewHolder) holder,position);
    }


    private  void doSwitchData(Context context, ViewHolder holder, int position){
        VideoText data =  mDatas.get(position);
        holder.mTvVideoTitle.setText(data.getName());
        // Set back to visible on every bind, because a reused holder may still have it hidden from
        // a placeholder bind.
        holder.mIvPlay.setVisibility(View.VISIBLE);
        // The default drawable is passed as the fallback image for the cover view.
        ImageLoaderUtils.displayLocalImage(data.getImage(), holder.mIvVideoImg, R.drawable.color_img_default);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView mIvVideoImg;
        public ImageView mIvPlay;
        public TextView mTvVideoTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvVideoImg= (ImageView)itemView.findViewById(R.id.iv_video_img);
            mIvPlay= (ImageView)itemView.findViewById(R.id.iv_play);
            mTvVideoTitle = (TextView)itemView.findViewById(R.id.tv_video_title);
        }

    }
}
