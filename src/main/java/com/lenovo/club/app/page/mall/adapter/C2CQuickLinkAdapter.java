/*
 * Shows quick links as a grid of icon-and-title cells. Each QuickLink is first copied into a
 * search Banner holding picture, title and URL, and binding reads only those copies. A tap logs
 * the title, then either opens one of two native pages chosen by the title text or opens the link
 * URL in the mall web view.
 */
package com.lenovo.club.app.page.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.ctc.QuickLink;
import com.lenovo.club.search.Banner;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class C2CQuickLinkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Remains null when the constructor gets a null or empty list, and getItemCount then reports
     * zero.
     */
    private List<Banner> mDatas;

    public C2CQuickLinkAdapter(Context context, List<QuickLink> list) {
        mContext = context;
        updataData(list);
    }

    /**
     * Builds a fresh Banner list in input order, one entry per link, and swaps it in only when the
     * input is non-empty; otherwise the previous list is kept.
     */
    public void updataData(List<QuickLink> list) {
        if (list != null && list.size() > 0) {
            List<Banner> banners = new ArrayList<>();
            Banner banner;
            for (QuickLink link : list) {
                banner = new Banner();
                banner.setPic(link.getImgUrl());
                banner.setTitle(link.getName());
                banner.setUrl(link.getLinkUrl());
                banners.add(banner);
            }
            mDatas = banners;
        }
    }


    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SuperViewHolder.create(mContext, R.layout.c2c_cell_quicklink_item, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        SuperViewHolder holder = (SuperViewHolder) h;
        ImageView ivPic = holder.getView(R.id.iv_pic);
        TextView tvALl = holder.getView(R.id.tv_fun_desc);
        LinearLayout llContent = holder.getView(R.id.ll_content);
        // The Banner is read once per bind, so the click listener below uses the item that was at
        // this position when the row was bound.
        Banner banner = mDatas.get(position);
        ImageLoaderUtils.displayLocalImage(banner.getPic(), ivPic, R.drawable.color_img_default);
        tvALl.setText(banner.getTitle());
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClubMonitor.getMonitorInstance().eventAction("collectC2CQuickLink", EventType.COLLECTION, banner.getTitle(), true);
                // The two native pages are chosen by comparing the title with fixed text; every
                // other title opens the URL in the mall web view.
                if (banner.getTitle().equals("个人中心")) {
                    UIHelper.showSimpleBack(mContext, SimpleBackPage.C2CUSERCENTER);
                } else if (banner.getTitle().equals("分享活动")) {
                    UIHelper.showSimpleBack(mContext, SimpleBackPage.C2CACITIVITIES);
                } else {
                    UIHelper.openMallWeb(mContext, banner.getUrl());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

}
