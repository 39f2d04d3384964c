/*
 * Binds a video entry in the feed: the cover image goes into the image view, the unescaped title
 * into the text view, and a tap on the content area opens the entry's URL through
 * UIHelper.openMallWeb. The adapter picks this holder for products whose business key is "video",
 * and create inflates the video row layout with the parent's layout params but without attaching
 * it.
 */
package com.lenovo.club.app.split.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.home.ProductV2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class VideoHomeViewHolder extends BaseFeedViewHolder {
    public static final int ITEM_TYPE = 3;

    public ImageView iv_goods;
    public TextView tv_title;
    public ViewGroup ll_content;

    private VideoHomeViewHolder(View itemView) {
        super(itemView);
        ll_content = (ViewGroup)itemView.findViewById(R.id.ll_content);
        iv_goods = (ImageView) itemView.findViewById(R.id.iv_goods);
        tv_title = (TextView) itemView.findViewById(R.id.tv_title);
    }

    public static VideoHomeViewHolder create(ViewGroup parent){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_video_item, parent, false);
        return new VideoHomeViewHolder(view);
    }

    @Override
    public void bindData(List<ProductV2> mDatas, int position) {
        final ProductV2 product = mDatas.get(position);

        ImageLoaderUtils.displayLocalImage(product.getCover(),iv_goods,R.drawable.color_img_default);
        tv_title.setText(HTMLUtil.htmlUnEscapeOnce(product.getTitle()));

        // The listener is replaced on every bind so it captures the product now shown, not one
        // from an earlier bind of this recycled holder.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.openMallWeb(v.getContext(), product.getUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }
}
