/*
 * Binds a video entry of the product list into a feed card: cover image, a title with HTML
 * entities unescaped once, and a tap that opens the entry's URL through the mall web opener. When
 * tab data is present the tap also sends a FLOOR multi-collect statistics event keyed by that URL.
 */
package com.lenovo.club.app.page.home.adapter.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.ProductV2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class VideoHomeViewHolder extends BaseFeedViewHolder {

    public static final int ITEM_TYPE = 3;

    public ImageView iv_goods;
    public TextView tv_title;
    public ViewGroup ll_content;


    /**
     * Child views are found once, so rebinds of a recycled card only update them.
     */
    private VideoHomeViewHolder(View itemView) {
        super(itemView);
        ll_content = itemView.findViewById(R.id.ll_content);
        iv_goods = itemView.findViewById(R.id.iv_goods);
        tv_title = itemView.findViewById(R.id.tv_title);
    }

    public static VideoHomeViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_feed_video_item, parent, false);
        return new VideoHomeViewHolder(view);
    }

    @Override
    public void bindData(final List<ProductV2> products, final int floor, final List<IdxBanner> tabs,
                         final int tabPosition) {
        // floor must index products, or get throws; the video fields used are cover, title and
        // url.
        final ProductV2 product = products.get(floor);
        ImageLoaderUtils.displayLocalImage(product.getCover(), iv_goods, R.drawable.color_img_default);
        tv_title.setText(HTMLUtil.htmlUnEscapeOnce(product.getTitle()));
        // A fresh listener on every bind replaces the old one, so the tap reports the entry bound
        // last.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.openMallWeb(v.getContext(), product.getUrl());
                // Statistics run only with non-null tabs and a tabPosition other than -1; unlike
                // the goods card, no click event is pushed and no home tab position or flags are
                // sent.
                if (tabs != null && tabPosition != -1) {
                    IdxBanner bannerInfo = tabs.get(tabPosition);
                    // 统计
                    String tabId = String.valueOf(bannerInfo.getId());
                    MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(product.getUrl())
                            .tabId(tabId)
                            .tabName("首页（" + bannerInfo.getTitle() + "）")
                            .tabSubName(bannerInfo.getDesc())
                            .create();
                    MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.FLOOR, String.valueOf(tabPosition),
                            String.valueOf(floor), new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, extra));
                    ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

}
