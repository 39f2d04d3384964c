/*
 * Shows related mall items as cells, each with an image, a title and a price. The title and price
 * are run through Html.fromHtml and only the plain text is shown. When the adapter is attached to
 * a GridLayoutManager, it installs a span lookup so the last item fills the whole row and every
 * other item takes one span.
 */
package com.lenovo.club.app.page.lenovosay.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.mall.beans.search.MallItem;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 关联商品
 */
public class RelateMallAdapter extends BaseRecyclerAdapter<MallItem> {
    @Override
    public void onBindViewData(RecyclerView.ViewHolder holder, int position) {
        doAddData(holder.itemView.getContext(), (ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View headerView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.list_cell_relate_mall, parent, false);
        return new ViewHolder(headerView);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example with 5 items and a span count of 2: position 4 gives 4 + 1 == 5, so
                    // it takes both spans, while positions 0 to 3 take one span each.
                    return ((position + 1) == getRealItemCount()) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    private void doAddData(final Context context, final ViewHolder holder, int position) {
        // position indexes mDatas directly, the list kept by the base adapter.
        final MallItem item = mDatas.get(position);
        ImageLoaderUtils.displayLocalImage(item.getPath(), holder.mIvGoodsSrc, R.drawable.color_img_default);
        // Converting through Html.fromHtml and then toString keeps the text but drops any markup
        // styling.
        holder.mTvGoodsTitle.setText(Html.fromHtml(item.getName()).toString());
        holder.mTvGoodsPrice.setText(Html.fromHtml(item.getAppPrice()).toString());

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvGoodsSrc;
        TextView mTvGoodsTitle;
        TextView mTvGoodsPrice;

        /**
         * Looks up each view once by id when the holder is created, so binding only sets content.
         */
        public ViewHolder(View headerView) {
            super(headerView);
            mIvGoodsSrc = (ImageView) headerView.findViewById(R.id.ivGoodsSrc);
            mTvGoodsTitle = (TextView) headerView.findViewById(R.id.tvGoodsTitle);
            mTvGoodsPrice = (TextView) headerView.findViewById(R.id.tvGoodsPrice);
        }
    }
}
