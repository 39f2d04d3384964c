/*
 * Shows an article as a banner ad, using the same layout and picture rules as the plain ad holder,
 * but a tap opens the post detail page. On a tap it logs a collection event with the article
 * subject, turns the article's reference id into its numeric id, and picks the detail screen by
 * whether the article has pictures. For indexes below 20 it then logs a multi-collect event of the
 * article type, using that id.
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
public class ArticleAdViewHolder extends AbsArticleViewHolder {
    /**
     * Equal to TYPE_8, written here as a literal.
     */
    public static final int ITEM_TYPE = 8;

    private ArticleAdViewHolder(View itemView) {
        super(itemView);
    }

    public static ArticleAdViewHolder create(Context context, ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_recommend_ad_active_item, viewGroup, false);
        return new ArticleAdViewHolder(itemView);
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
     * The article's subject is logged before anything is opened, so the event is sent even if
     * opening the detail page fails.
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
        ClubMonitor.getMonitorInstance().eventAction("collectArticleAd", EventType.COLLECTION, article.getSubject(), true);
        // The reference id must be a decimal long: "12345" sets the id to 12345, while a null or
        // non-numeric value throws, is caught and printed, and leaves the old id in place.
        try {
            long id = Long.parseLong(article.getRefId());
            article.setId(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Articles with no picture ids open the plain detail screen; otherwise the picture-aware
        // variant opens with 0 as its extra argument.
        if (null == article.getPicIds() || article.getPicIds().length <= 0) {
            UIHelper.showPostDetail(view.getContext(), article);
        } else {
            UIHelper.showPostDetail(view.getContext(), article, 0);
        }
        if (index < 20) {
            // Uses the id set just above, so a failed parse reports whatever id the article
            // already had.
            MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.FLOOR, String.valueOf(index), String.valueOf(0), new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.ARTICLE, String.valueOf(article.getId())));
            ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
        }
    }

    @Override
    public void showShimmerStub(int index) {

    }
}
