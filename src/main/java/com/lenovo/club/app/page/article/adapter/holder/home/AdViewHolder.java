/*
 * Shows one banner ad for a mode, using the first recommend picture of the mode's first article. A
 * tap opens that article's reference in the mall web page and, for indexes below 20, logs a
 * multi-collect event of the WAP type.
 */
package com.lenovo.club.app.page.article.adapter.holder.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.Mode;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 广告视图
 */
public class AdViewHolder extends AbsArticleViewHolder {
    public static final int ITEM_TYPE = TYPE_7;

    private AdViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Inflates with the parent only for layout params; attaching is left to the list.
     */
    public static AdViewHolder create(Context context, ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_recommend_ad_active_item, viewGroup, false);
        return new AdViewHolder(itemView);
    }

    @Override
    protected void bindData(final List<Mode> listMode, final int index) {
        final Mode mode = listMode.get(index);
        List<Article> listData = mode.getArticles();
        if (listData == null || listData.size() <= 0) {
            return;
        }
        Article article = listData.get(0);
        if (null == article) {
            return;
        }
        String[] picArr = article.getRecommendPicIds();
        // With no recommend pictures, picUrl stays null, and getRealPicUrl passes the null through
        // to the image loader unchanged.
        String picUrl = null;
        if (null != picArr && picArr.length > 0) {
            picUrl = picArr[0];
        }
        ImageLoaderUtils.displayLocalImage(getRealPicUrl(picUrl), (ImageView) getView(R.id.ivAdActive), R.drawable.color_img_default);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickEvent(view, mode, index);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Reads the article from the mode again at click time instead of reusing the one bound
     * earlier.
     */
    private void clickEvent(View view, Mode mode, int index) {
        List<Article> listData = mode.getArticles();
        if (listData == null || listData.size() <= 0) {
            return;
        }
        Article article = listData.get(0);
        if (null == article) {
            return;
        }
        UIHelper.openMallWeb(view.getContext(), article.getRefId());
        if (index < 20) {
            // The holder's index is reported as the floor and the slot is always "0", because the
            // banner holds a single item.
            MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.FLOOR, String.valueOf(index), String.valueOf(0), new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.WAP, article.getRefId()));
            ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
        }
    }

    @Override
    public void showShimmerStub(int index) {

    }
}
