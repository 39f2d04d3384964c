/*
 * Lists mall items with an image, title and price, each row carrying a delete button. getRealView
 * builds each row and doSwitch fills it. Deleting removes the item from the inherited list and
 * refreshes, then tells the drag listener which position was removed.
 */
package com.lenovo.club.app.page.lenovosay.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.widget.helper.OnStartDragListener;
import com.lenovo.club.mall.beans.search.MallItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.utils.ImageLoaderUtils;

public class MallAdapter extends BaseListAdapter<MallItem> {

    /**
     * May be null, in which case a removal only changes this adapter's list.
     */
    private OnStartDragListener mDragStartListener;

    public MallAdapter(OnStartDragListener dragListener) {
        mDragStartListener = dragListener;
    }

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused: every call inflates a new row and binds a new holder.
        View toReturn = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_relate_mall, parent, false);
        doSwitch(parent.getContext(), new ViewHolder(toReturn), position);
        return toReturn;
    }

    private void doSwitch(final Context context, final ViewHolder holder, final int position) {
        MallItem item = mDatas.get(position);
        ImageLoaderUtils.displayLocalImage(item.getPath(), holder.iv_mall, R.drawable.color_img_default);
        // Name and price go through Html.fromHtml and back to plain text, so markup and entities
        // in them show decoded rather than raw; the price gets a yuan sign in front.
        holder.tv_mall_title.setText(Html.fromHtml(item.getName()).toString());
        holder.tv_mall_price.setText(Html.fromHtml("￥" + item.getAppPrice()) .toString());
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The removal happens before the listener is told, so the listener sees the list
                // already shortened.
                mDatas.remove(position);
                notifyDataSetChanged();
                if (mDragStartListener != null) {
                    mDragStartListener.onRemove(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    class ViewHolder {
        @BindView(R.id.iv_mall)
        ImageView iv_mall;
        @BindView(R.id.tv_mall_title)
        TextView tv_mall_title;
        @BindView(R.id.tv_mall_price)
        TextView tv_mall_price;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
