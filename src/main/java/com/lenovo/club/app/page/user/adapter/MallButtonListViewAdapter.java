/*
 * Shows mall entry buttons in an adapter-backed grid, each with an icon, a title and an optional
 * number badge. It reuses ButtonListViewAdapter's banner data and holder, but uses its own layout
 * and a holder subclass that adds the badge view. getView binds each Banner, sizes the cell from
 * the screen width and the item count, and routes taps to ButtonHelper.doJump with this page's
 * name for tracking. The badge appears only when the banner's tag is a MallCount with a positive
 * count.
 */
package com.lenovo.club.app.page.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.page.article.adapter.ButtonListViewAdapter;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.directmessage.MallCount;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class MallButtonListViewAdapter extends ButtonListViewAdapter {
    @Override
    protected void layoutView(com.lenovo.club.app.page.article.adapter.ButtonListViewAdapter.ViewHolder holder) {
        // With 3 items the count is raised to 4, so each cell is a quarter of the screen wide and
        // the row leaves a gap. With 5 items each cell is a fifth wide.
        int count = getCount();
        // at least four columns per screen width
        if (count < 4) {
            count = 4;
        }
        ViewGroup.LayoutParams layoutParams = holder.ll_content.getLayoutParams();
        // The cast truncates, so on a 1080-pixel screen with 7 items each cell is 154 pixels and a
        // few pixels stay unused.
        layoutParams.width = (int) (TDevice.getScreenWidth(holder.ll_content.getContext()) / count);
        holder.ll_content.setLayoutParams(layoutParams);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        MallViewHolder holder;
        if (convertView == null) {
            holder = new MallViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), null);
            holder.im = (ImageView) convertView.findViewById(R.id.iv_pic);
            holder.tv_fun_desc = (TextView) convertView.findViewById(R.id.tv_fun_desc);
            holder.ll_content = (LinearLayout) convertView.findViewById(R.id.ll_content);
            holder.ivPicDot = (TextView) convertView.findViewById(R.id.iv_pic_dot);
            convertView.setTag(holder);
        } else {
            holder = (MallViewHolder) convertView.getTag();
        }
        final Banner banner = this.getItem(position);
        // This class always returns true here, so icons are drawn fit-centre unless a subclass
        // overrides getImageType.
        if (getImageType()) {
            ImageLoaderUtils.displayLocalImageFitCenter(banner.getPic(), holder.im, R.drawable.color_img_default);
        } else {
            ImageLoaderUtils.displayLocalImage(banner.getPic(), holder.im, R.drawable.color_img_default);
        }
        holder.tv_fun_desc.setText(banner.getTitle());
         layoutView(holder);
        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ButtonHelper.doJump(parent.getContext(),view,banner, PropertyID.VALUE_PAGE_NAME.我的.name());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        Object object = banner.getTag();
        Logger.debug("ButtonListViewAdapter", "count-----> " + object);
        if (object instanceof MallCount) {
            MallCount temp = (MallCount) object;
            int count = temp.getCount();
            // A count of 3 shows a badge reading "3"; zero or a negative count hides it.
            if (count > 0) {
                holder.ivPicDot.setVisibility(View.VISIBLE);
                holder.ivPicDot.setText(String.valueOf(count));
            } else {
                holder.ivPicDot.setVisibility(View.GONE);
            }
        } else {
            // Hiding the badge explicitly matters because a recycled view may still show the
            // previous item's badge.
            holder.ivPicDot.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void updataData(List<IdxBanner> bannerList) {
        // Forwards to the parent's setter, which owns the banner list this adapter reads through
        // getItem.
        setIdxBannersData(bannerList);
    }

    protected boolean getImageType() {
        return true;
    }

    protected void doJump(ViewGroup parent, View view, final Banner banner) {
        // the jump is handled by the click listener set in getView
    }

    protected int getLayoutId() {
        return R.layout.personal_mall_item;
    }

    protected static class MallViewHolder extends ViewHolder {
        /**
         * Subclassing the parent's holder lets the inherited layoutView accept this holder.
         */
        public TextView ivPicDot;
    }

}
