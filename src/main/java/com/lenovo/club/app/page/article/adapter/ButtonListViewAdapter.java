/*
 * Base adapter for a row of icon-and-title buttons backed by a list of Banner. Data arrives
 * through setData or, converted from IdxBanner, setIdxBannersData, and both refresh the list.
 * getView binds the picture and title, sizes each cell so that up to four fit the screen width,
 * and on click runs the subclass's doJump and then doMonitor. Subclasses can also override the
 * layout, the image scaling and the per-item styling.
 */
package com.lenovo.club.app.page.article.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public abstract class ButtonListViewAdapter extends BaseAdapter {

    protected static final String TAG = "ButtonListViewAdapter";

    /**
     * Replaced as a whole by setData or setIdxBannersData; null counts as empty.
     */
    private List<Banner> mButtonList;

    public void setData(List<Banner> banners) {
        mButtonList = banners;
        notifyDataSetChanged();
    }

    public void setIdxBannersData(List<IdxBanner> idxBanners){
        mButtonList=Banner.idx2Banner(idxBanners);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mButtonList != null ? mButtonList.size() : 0;
    }

    /**
     * No null or range check, so callers must pass a position below getCount.
     */
    @Override
    public Banner getItem(int position) {
        return mButtonList.get(position);
    }

    /**
     * The position doubles as the id, so an item's id does not follow it when the data changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each cell gets the screen width divided by the item count, capped at 4: 3 items on a 1080 px
     * screen get 360 px each, and 6 items get 270 px each.
     */
    protected void layoutView(ViewHolder holder) {
        int count = getCount();
        if (count > 4) {
            count = 4;
        }
        ViewGroup.LayoutParams p = holder.ll_content.getLayoutParams();
        p.width = (int) (TDevice.getScreenWidth(holder.ll_content.getContext()) / count);
        holder.ll_content.setLayoutParams(p);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    getLayoutId(), null);
            holder.im = (ImageView) convertView.findViewById(R.id.iv_pic);
            holder.tv_fun_desc = (TextView) convertView
                    .findViewById(R.id.tv_fun_desc);
            holder.ll_content = (LinearLayout) convertView
                    .findViewById(R.id.ll_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Image, title, width, styling and click handler are all rebound on every call, because a
        // recycled view still carries the previous item's.
        final Banner banner = getItem(position);

        if(getImageType()) {
            ImageLoaderUtils.displayLocalImageFitCenter(banner.getPic(), holder.im, R.drawable.color_img_default);
        } else {
            ImageLoaderUtils.displayLocalImage(banner.getPic(), holder.im, R.drawable.color_img_default);
        }
        holder.tv_fun_desc.setText(banner.getTitle());
        layoutView(holder);
        configTextColorAndBackgroud(holder, banner);
        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The subclass jump runs first, then the click report for this position, then the
                // analytics click tracking.
                doJump(parent, v, banner);

                doMonitor(position);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }

    protected boolean getImageType() { //是否按 fitCenter 显示图片
        return false;
    }

    /**
     * Reports the clicked banner's id as a string; subclasses may override this.
     */
    protected void doMonitor(int position) {
        Banner b = getItem(position);
        ClubMonitor.getMonitorInstance().eventAction("collectHomeMoreButton",
                EventType.COLLECTION, String.valueOf(b.getId()), true);
    }

    protected abstract void doJump(ViewGroup parent, View v, Banner banner);

    protected int getLayoutId() {
        return R.layout.horizontallist_item_view;
    }

    /**
     * Empty hook, called after the width is set on each bind, for subclasses to style a cell per
     * banner.
     */
    protected void configTextColorAndBackgroud(ViewHolder holder, Banner banner) {
    }

    public static class ViewHolder {
        protected ViewHolder() {

        }

        public ImageView im;
        public TextView tv_fun_desc;
        public LinearLayout ll_content;
    }
}
