/*
 * Shows news items as cards with a title, formatted creation date, image and redirect label. In
 * `BaseRecyclerAdapter`'s placeholder mode, the stub text is shown and the redirect label hidden.
 * Real binding reverses both visibilities, so a holder that once showed the placeholder switches
 * back correctly.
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
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.mall.beans.news.NewsText;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 资讯中心
 */
public class NewsCenterRecylerAdapter extends BaseRecyclerAdapter<NewsText> {

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cardview_news_center, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewData(RecyclerView.ViewHolder holder, int position) {
        // Placeholder mode reuses the same holder type and only toggles the two labels, so title,
        // time and image keep whatever they last held.
        if (isPlaceHolder()) {
            ViewHolder realHolder = (ViewHolder) holder;
            realHolder.mTvStub.setVisibility(View.VISIBLE);
            realHolder.mTvRedirectNews.setVisibility(View.GONE);
            return;
        }
        doSwitchData(holder.itemView.getContext(), (ViewHolder) holder, position);
    }

    private void doSwitchData(Context mContext, final ViewHolder holder, final int position) {
        final NewsText data = mDatas.get(position);
        holder.mTvNewsTitle.setText(data.getNewsTitle());
        // The stub is hidden and the redirect label shown on every bind, because a recycled holder
        // may still be in its placeholder state.
        holder.mTvStub.setVisibility(View.GONE);
        holder.mTvNewsTime.setText(StringUtils.getDateString(data.getNewsCreatedate()));
        holder.mTvRedirectNews.setVisibility(View.VISIBLE);
        // The image URL is passed unchanged, with no path conversion; `color_img_default` is the
        // default drawable.
        ImageLoaderUtils.displayLocalImage(data.getImageUrl(), holder.mIvNewsImg, R.drawable.color_img_default);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Visible only in placeholder mode, and hidden again on every real bind.
         */
        public TextView mTvStub;
        // 新闻标题
        public TextView mTvNewsTitle;
        // 图片
        public ImageView mIvNewsImg;
        // 新闻时间
        public TextView mTvNewsTime;
        public TextView mTvRedirectNews;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvNewsTitle = (TextView) itemView.findViewById(R.id.tv_news_title);
            mTvStub = (TextView) itemView.findViewById(R.id.tvStub);
            mIvNewsImg = (ImageView) itemView.findViewById(R.id.iv_news_img);
            mTvNewsTime = (TextView) itemView.findViewById(R.id.tv_news_time);
            mTvRedirectNews = (TextView) itemView.findViewById(R.id.tv_redirect_news);
        }
    }

}
