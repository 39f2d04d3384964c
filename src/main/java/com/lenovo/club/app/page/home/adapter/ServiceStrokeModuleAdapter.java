/*
 * Shows a horizontal strip of banner images. Image size comes from a size hint in the first
 * banner's image URL, and the number of images per screen comes from the module subtitle. Each
 * bind resizes the image, loads it, and sets a click listener that records a multi-collect event
 * and then jumps to the banner target. The aspect ratio and the captured default margins are
 * shared by all rows, so values set while binding one position are reused by the others.
 */
package com.lenovo.club.app.page.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.page.article.adapter.ButtonHelper;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.service.home.module.TabConfig;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeModule;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class ServiceStrokeModuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<IdxBanner> mData = new ArrayList<>();

    private HomeModule module;
    private Context mContext;
    private int mTabPosition;
    private TabConfig mTabConfig;
    /**
     * Width divided by height, parsed from the first banner's URL. It stays 0 until a parse
     * succeeds, and resizeImageView then lets the height wrap content.
     */
    private float rate;
    /**
     * Left and right margins from the layout before any were overwritten. They are captured once
     * and restored on items that are not at either edge.
     */
    private int[] mDefaultMargins;

    private MultiInfoHelper.TYPE type;

    public ServiceStrokeModuleAdapter(Context context, HomeModule module, int mTabPosition, TabConfig mTabConfig, MultiInfoHelper.TYPE type) {
        this.module = module;
        mContext = context;
        this.mTabPosition = mTabPosition;
        this.mTabConfig = mTabConfig;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SuperViewHolder.create(mContext, R.layout.item_home_stroke, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SuperViewHolder h = ((SuperViewHolder) holder);
        final ImageView mThumbIv = (ImageView) h.getView(R.id.img_stroke);
        // Resizing runs before the item is fetched. resizeImageView reads mData.get(0), which
        // exists whenever a position is being bound.
        resizeImageView(mThumbIv, position);
        final IdxBanner item = mData.get(position);
        ImageLoaderUtils.displayLocalImage(item.getImg(), mThumbIv, R.drawable.color_img_default);

        (h.getConvertView()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is recorded before the jump. Its extra is keyed by the image URL and
                // carries the module's mall data for this position.
                MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(item.getImg()).fullMallData(MallMode.transformData(module, position)).create();
                MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(type,
                        String.valueOf(module.getFloor()),
                        String.valueOf(position),
                        String.valueOf(mTabPosition),
                        mTabConfig != null ? mTabConfig.getFlags() : "", MultiInfoHelper.btnDesc(item.getUrl(), extra));
                ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
                ButtonHelper.doJump(mContext, mThumbIv, Banner.idx2Banner(item),PropertyID.VALUE_PAGE_NAME.服务页.name(), ExData.AreaID.新横滑组件);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * The aspect ratio sits in the rate field and is recomputed when position 0 is bound, or while
     * no ratio is known yet; later positions reuse it.
     */
    private void resizeImageView(ImageView holderItemImg, int position) {

        // Expects a URL such as "a.png?s=750x400": width is read between the '=' after the '?' and
        // the following 'x', height from after that 'x' to the next '&' or the end. This example
        // gives 750, 400 and a rate of 1.875.
        String imgUrl = mData.get(0).getImg();
        if ((position == 0 || rate == 0) && imgUrl.contains("?") && imgUrl.contains("=") && imgUrl.contains("x")) {
            String size = imgUrl.substring(imgUrl.indexOf("?") + 1);
            size = size.substring(size.indexOf("=") + 1).split("&")[0];
            int xIndex = size.indexOf("x");
            try {
                int width = Integer.parseInt(size.substring(0, xIndex));
                int height = Integer.parseInt(size.substring(xIndex + 1));
                if (height > width) {//竖排
                    rate = (float) width / (float) height;
                } else { //横排
                    rate = (float) width / (float) height;
                }
            } catch (NumberFormatException | IndexOutOfBoundsException e) {
                // No usable size suffix; the previous ratio stays.
            }
        }

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holderItemImg.getLayoutParams();
        // The first time, the margins are captured before this method changes any of them, so the
        // defaults survive the edge adjustments below.
        if (mDefaultMargins == null) {
            mDefaultMargins = new int[]{lp.leftMargin, lp.rightMargin};
        }
        int num;

        try {
            // The module subtitle gives how many images fill a screen width. A value of 0 or
            // non-numeric text falls back to 2.
            num = Integer.parseInt(module.getSubTitle());
            if (num == 0) {
                num = 2;
            }
        } catch (NumberFormatException e) {
            num = 2;
        }

        // Dividing by num + 0.25 shows num full images plus a quarter of the next. Example: a 1080
        // px screen with space_20 at 40 px and num 2 gives 1040 / 2.25 = 462 px wide, and with a
        // rate of 1.875 the height is 246 px.
        int width = (int) ((TDevice.getScreenWidth(mContext) - mContext.getResources().
                getDimensionPixelOffset(R.dimen.space_20)) / (num + 0.25));
        float height = width / rate;
        lp.width = width;
        // Only the first and last items get the space_10 outer margin. Other positions get the
        // defaults back, because a recycled view keeps whatever margins it had before.
        if (position == 0) {
            lp.leftMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.space_10);
        } else {
            lp.leftMargin = mDefaultMargins[0];
        }
        if (position == mData.size() - 1) {
            lp.rightMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.space_10);
        } else {
            lp.rightMargin = mDefaultMargins[1];
        }
        lp.height = rate > 0 ? (int) height : ViewGroup.LayoutParams.WRAP_CONTENT;
        holderItemImg.setLayoutParams(lp);

    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * Replaces the whole list and refreshes. A null list throws from addAll.
     */
    public void setData(List<IdxBanner> s) {
        if (mData.size() > 0) {
            mData.clear();
        }
        mData.addAll(s);
        notifyDataSetChanged();
    }
}
