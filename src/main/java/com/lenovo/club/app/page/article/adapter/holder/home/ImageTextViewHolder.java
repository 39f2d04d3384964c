/*
 * Shows an image-and-text article card: the title, the author, the reply and view counts, and an
 * optional cover picture. The layout doubles as a shimmer placeholder. showShimmerStub hides the
 * counts, and binding makes them visible again through showUserInfoView. A tap parses the
 * reference id into the article's id, opens the post detail page, and for indexes below 20 logs an
 * article multi-collect event.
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
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.shimmerview.SuperTextView;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.Mode;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 图文文章视图
 */
public class ImageTextViewHolder extends AbsArticleViewHolder {
    public static final int ITEM_TYPE = TYPE_3;

    private ImageTextViewHolder(View itemView) {
        super(itemView);
    }

    public static ImageTextViewHolder create(Context context, ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_recommoend_cardview_shimmer, viewGroup, false);

        return new ImageTextViewHolder(itemView);
    }

    /**
     * Counts are made INVISIBLE rather than GONE, so the placeholder keeps the same size as a
     * bound card.
     */
    @Override
    public void showShimmerStub(int index) {
        getView(R.id.llReplyCount).setVisibility(View.INVISIBLE);
        getView(R.id.llViewCount).setVisibility(View.INVISIBLE);
    }

    @Override
    protected void bindData(final List<Mode> listMode, final int index) {
        final Mode mode = listMode.get(index);
        List<Article> listData = mode.getArticles();
        if (listData == null || listData.size() <= 0) {
            return;
        }
        Article article = listData.get(0);
        if (null == article)
            return;

        setText(R.id.tvNewsTitle, HTMLUtil.htmlUnEscapeOnce(article.getSubject()));
        // article.getUser() must not be null, since it is used here and again in showUserInfoView.
        setText(R.id.tvAuthorName, article.getUser().getNickname());
        setText(R.id.tvReplyCount, "" + article.getRelyCount());
        setText(R.id.tvViewCount, "" + article.getReadCount());
        String[] picArr = article.getRecommendPicIds();
        // With no recommend picture, the image is made INVISIBLE, not GONE, so the card layout
        // keeps the same shape.
        if (null != picArr && picArr.length > 0) {
            String picUrl = picArr[0];
            ImageView iv = (ImageView) getView(R.id.ivNewsSrc);
            iv.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayLocalImage(getRealPicUrl(picUrl), iv, R.drawable.color_img_default);
        } else {
            getView(R.id.ivNewsSrc).setVisibility(View.INVISIBLE);
        }

        showUserInfoView(article);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickEvent(view, mode, index);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Undoes showShimmerStub by showing the counts again, and hides the stub text and the user
     * info block. The author view is then rewritten through SuperTextView as "社区推荐·" followed by
     * the nickname, shown with the user's vType, so this value replaces the plain nickname set
     * before it.
     */
    protected void showUserInfoView(Article article) {
        getView(R.id.llReplyCount).setVisibility(View.VISIBLE);
        getView(R.id.llViewCount).setVisibility(View.VISIBLE);
        getView(R.id.tvStub).setVisibility(View.GONE);
        getView(R.id.llUserInfo).setVisibility(View.GONE);
        setText(R.id.tvAuthorName, article.getUser().getNickname());
        ((SuperTextView) getView(R.id.tvAuthorName)).vTypeTextImage("社区推荐·" + article.getUser().getNickname(), article.getUser().getvType());
    }

    /**
     * Reads the first article again at click time; with an empty list or a null first article the
     * tap does nothing.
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
        // A numeric reference id such as "678" becomes the article id 678; a null or non-numeric
        // one is caught and printed, and the article keeps its earlier id.
        try {
            long id = Long.parseLong(article.getRefId());
            article.setId(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Picks the plain detail screen when there are no picture ids, otherwise the variant that
        // also takes 0.
        if (null == article.getPicIds() || article.getPicIds().length <= 0) {
            UIHelper.showPostDetail(view.getContext(), article);
        } else {
            UIHelper.showPostDetail(view.getContext(), article, 0);
        }
        if (index < 20) {
            MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.FLOOR, String.valueOf(index), String.valueOf(0), new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.ARTICLE, String.valueOf(article.getId())));
            ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
        }
    }
}
