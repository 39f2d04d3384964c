/*
 * Binds the first article of a list item into the same card layout used for image cards, but
 * always keeps the image row hidden, so only the title, author and counts appear. bindData fills
 * the views and installs a click listener. That listener runs clickEvent, which opens the article
 * detail and reports a collection event for positions below twenty.
 */
package com.lenovo.club.app.page.article.adapter.holder.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class TextViewHolder extends AbsArticleViewHolder {

    public static final int ITEM_TYPE = 4;

    private TextViewHolder(View view) {
        super(view);
    }

    public static TextViewHolder create(Context context, ViewGroup viewGroup) {
        // Inflates the same layout as the image card, so the image row has to be hidden whenever
        // this holder is shown.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_images_cardview_shimmer, viewGroup, false);
        return new TextViewHolder(view);
    }

    /**
     * Unlike the image card, the image row is GONE even while the placeholder is showing.
     */
    @Override
    public void showShimmerStub(int size) {
        getView(R.id.llReplyCount).setVisibility(View.INVISIBLE);
        getView(R.id.llViewCount).setVisibility(View.INVISIBLE);
        getView(R.id.llImagesContainer).setVisibility(View.GONE);
    }

    @Override
    protected void bindData(List<Mode> datas, int position) {
        final Mode mode = datas.get(position);
        // Assumes the article list is non-null and has at least one element; only a null first
        // element is guarded.
        final Article article = mode.getArticles().get(0);

        if (article == null)
            return;

        // Hidden on every bind because the shared layout contains the image row.
        getView(R.id.llImagesContainer).setVisibility(View.GONE);
        setText(R.id.tvNewsTitle, HTMLUtil.htmlUnEscapeOnce(article.getSubject()));
        setText(R.id.tvAuthorName, article.getUser().getNickname());
        setText(R.id.tvReplyCount, article.getRelyCount() + "");
        setText(R.id.tvViewCount, article.getReadCount() + "");
        showUserInfoView(article);

        // The listener is replaced on each bind and captures this bind's mode and position.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickEvent(v, mode, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Makes the counters visible and hides the stub and user-info rows. The nickname written here
     * is then overwritten with the prefixed text and the vType.
     */
    protected void showUserInfoView(Article article) {
        getView(R.id.llReplyCount).setVisibility(View.VISIBLE);
        getView(R.id.llViewCount).setVisibility(View.VISIBLE);
        getView(R.id.tvStub).setVisibility(View.GONE);
        getView(R.id.llUserInfo).setVisibility(View.GONE);
        setText(R.id.tvAuthorName, article.getUser().getNickname());
        ((SuperTextView) getView(R.id.tvAuthorName)).vTypeTextImage("社区推荐·" + article.getUser().getNickname(), article.getUser().getvType());
    }

    private void clickEvent(View v, Mode mode, int position) {
        // Makes the same assumption about a non-empty article list as bindData.
        final Article article = mode.getArticles().get(0);
        if (article == null) {
            return;
        }
        // 打开文章详情
        try {
            // A non-numeric refId prints the exception and leaves the previous id in place.
            article.setId(Long.parseLong(article.getRefId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The detail screen is opened through the overload with an extra 0 when picture ids exist.
        if (article.getPicIds() != null && article.getPicIds().length > 0) {
            UIHelper.showPostDetail(v.getContext(), article, 0);
        } else {
            UIHelper.showPostDetail(v.getContext(), article);
        }
        // Positions 0 to 19 report the position, a fixed "0" and the article id.
        if (position < 20) {
            MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.FLOOR,
                    String.valueOf(position),
                    String.valueOf(0),
                    new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.ARTICLE,
                            String.valueOf(article.getId()))
            );
            ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
        }
    }

}
