/*
 * Binds the first article of a list item into a recommendation card with title, author, reply and
 * view counts and up to three recommended pictures. create inflates the card layout, and
 * showShimmerStub adjusts it while a placeholder is shown. bindData fills the views for one
 * position and installs a click listener that calls clickEvent. clickEvent opens the article
 * detail and, for the first twenty positions, reports a collection event to the monitor.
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

public class ImageViewHolder extends AbsArticleViewHolder {

    public static final int ITEM_TYPE = 2;

    private ImageViewHolder(View view) {
        super(view);
    }

    public static ImageViewHolder create(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_images_cardview_shimmer, viewGroup, false);
        return new ImageViewHolder(view);
    }

    /**
     * The counters are made INVISIBLE rather than GONE so they keep their space, and the image row
     * stays visible; the size argument is not used here.
     */
    @Override
    public void showShimmerStub(int size) {
        getView(R.id.llReplyCount).setVisibility(View.INVISIBLE);
        getView(R.id.llViewCount).setVisibility(View.INVISIBLE);
        getView(R.id.llImagesContainer).setVisibility(View.VISIBLE);
    }

    @Override
    protected void bindData(List<Mode> datas, int position) {
        // Assumes position is a valid index into datas.
        final Mode mode = datas.get(position);
        List<Article> articleList = mode.getArticles();

        // With a null or empty article list nothing is bound and no click listener is installed
        // for this position.
        if (articleList != null && articleList.size() > 0) {
            final Article article = articleList.get(0);
            if (article == null)
                return;
            setText(R.id.tvNewsTitle, HTMLUtil.htmlUnEscapeOnce(article.getSubject()));
            // Assumes the article always carries a non-null user.
            setText(R.id.tvAuthorName, article.getUser().getNickname());
            // Appending "" turns the numeric counts into strings for setText.
            setText(R.id.tvReplyCount, article.getRelyCount() + "");
            setText(R.id.tvViewCount, article.getReadCount() + "");

            // The container is shown first; the branches below then hide it or fill it depending
            // on how many picture ids there are.
            getView(R.id.llImagesContainer).setVisibility(View.VISIBLE);
            final String[] picIds = article.getRecommendPicIds();

            // Zero ids hide the row, two ids fill two slots, three or more fill all three, and a
            // single id also hides the row. For example, five ids display ids 0, 1 and 2 and
            // ignore the rest.
            if (picIds == null || picIds.length == 0) {
                getView(R.id.llImagesContainer).setVisibility(View.GONE);
            } else if (picIds.length >= 3) {
                getView(R.id.llImagesContainer).setVisibility(View.VISIBLE);
                String url = getRealPicUrl(picIds[0]);
                ImageView ivLeft = (ImageView) getView(R.id.ivLeft);
                ImageLoaderUtils.displayLocalImage(url, ivLeft, R.drawable.color_img_default);

                url = getRealPicUrl(picIds[1]);
                ImageView ivMiddle = (ImageView) getView(R.id.ivMiddle);
                ImageLoaderUtils.displayLocalImage(url, ivMiddle, R.drawable.color_img_default);

                url = getRealPicUrl(picIds[2]);
                ImageView ivRight = (ImageView) getView(R.id.ivRight);
                ImageLoaderUtils.displayLocalImage(url, ivRight, R.drawable.color_img_default);

                // Visibility is set explicitly because a recycled holder may still have the right
                // slot INVISIBLE from an earlier two-picture binding.
                ivLeft.setVisibility(View.VISIBLE);
                ivMiddle.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.VISIBLE);

            } else if (picIds.length == 2) {
                getView(R.id.llImagesContainer).setVisibility(View.VISIBLE);
                String url = getRealPicUrl(picIds[0]);
                ImageView ivLeft = (ImageView) getView(R.id.ivLeft);
                ivLeft.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayLocalImage(url, ivLeft, R.drawable.color_img_default);

                url = getRealPicUrl(picIds[1]);
                ImageView ivMiddle = (ImageView) getView(R.id.ivMiddle);
                ivMiddle.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayLocalImage(url, ivMiddle, R.drawable.color_img_default);

                // The right slot becomes INVISIBLE, not GONE, so it keeps its share of the row.
                getView(R.id.ivRight).setVisibility(View.INVISIBLE);
            } else {
                // Reached only when exactly one id is present.
                getView(R.id.llImagesContainer).setVisibility(View.GONE);
            }

            showUserInfoView(article);
            // The listener is replaced on every bind and captures this bind's mode and position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickEvent(v, mode, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }

    /**
     * Shows the counters, hides the stub and user-info rows, then writes the author line.
     */
    protected void showUserInfoView(Article article) {
        getView(R.id.llReplyCount).setVisibility(View.VISIBLE);
        getView(R.id.llViewCount).setVisibility(View.VISIBLE);
        getView(R.id.tvStub).setVisibility(View.GONE);
        getView(R.id.llUserInfo).setVisibility(View.GONE);
        // The plain nickname set here is replaced by the following call, which writes the prefixed
        // text together with the user's vType.
        setText(R.id.tvAuthorName, article.getUser().getNickname());
        ((SuperTextView) getView(R.id.tvAuthorName)).vTypeTextImage("社区推荐·" + article.getUser().getNickname(), article.getUser().getvType());
    }

    /**
     * 点击事件
     *
     * @param v
     * @param mode
     * @param position
     */
    private void clickEvent(View v, Mode mode, int position) {

        // Reads the article again from the Mode captured at bind time rather than from a field.
        List<Article> articlesData = mode.getArticles();

        if (articlesData != null && articlesData.size() > 0) {
            Article mArticle = articlesData.get(0);

            if (mArticle == null)
                return;

            // 打开文章详情
            try {
                // The id is derived from refId; for example "123" gives 123. If refId is not a
                // number, the stack trace is printed and the id keeps its previous value.
                mArticle.setId(Long.parseLong(mArticle.getRefId()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Articles with picture ids open through the overload that takes an extra 0; all
            // others use the plain overload.
            if (mArticle.getPicIds() != null && mArticle.getPicIds().length > 0) {
                UIHelper.showPostDetail(v.getContext(), mArticle, 0);
            } else {
                UIHelper.showPostDetail(v.getContext(), mArticle);
            }

            // Only positions 0 to 19 are reported: the position becomes the floor value, the
            // second field is fixed at "0", and the article id is the description.
            if (position < 20) {
                MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.FLOOR,
                        String.valueOf(position),
                        String.valueOf(0),
                        new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.ARTICLE,
                                String.valueOf(mArticle.getId()))
                );
                ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
            }

        }
    }

}
