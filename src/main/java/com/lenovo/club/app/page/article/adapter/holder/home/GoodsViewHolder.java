/*
 * Shows one goods card for a mode, with the first article's subject, description, price and
 * thumbnail. A tap opens the article's reference in the mall web page and, for indexes below 20,
 * logs a goods multi-collect event keyed by the article's old id.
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
 * 商品视图
 */
public class GoodsViewHolder extends AbsArticleViewHolder {
    public static final int ITEM_TYPE = TYPE_6;

    private GoodsViewHolder(View itemView) {
        super(itemView);
    }

    public static GoodsViewHolder create(Context context, ViewGroup viewGroup) {
        // Inflated against the parent for layout params but not attached.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_recommend_goods_item, viewGroup, false);
        return new GoodsViewHolder(itemView);
    }

    @Override
    protected void bindData(final List<Mode> listMode, final int index) {
        // Only the first article is shown; an empty list or a null first article leaves the card
        // and its click listener as they were.
        final Mode mode = listMode.get(index);
        List<Article> listData = mode.getArticles();
        if (listData == null || listData.size() <= 0) {
            return;
        }
        Article article = listData.get(0);
        if (null == article) {
            return;
        }
        setText(R.id.tvNewsTitle, article.getSubject());
        setText(R.id.tvItenDesc, article.getDescription());
        // The price is shown as the yuan sign, a space and the article's price, so a price of 99
        // reads "￥ 99".
        setText(R.id.tvItemPrice, "￥ " + article.getPrice());
        ImageView iv = (ImageView) getView(R.id.ivNewsSrc);
        // The thumbnail goes to the loader as given, without getRealPicUrl, so it must already be
        // a loadable address.
        ImageLoaderUtils.displayLocalImage(article.getThumbnail(), iv, R.drawable.color_img_default);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickEvent(view, mode, index);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Looks the article up again from the mode when tapped, so the tap acts on the mode's current
     * first article.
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
            // Unlike the list adapter, this sends only the old id and no full mall data, with the
            // slot fixed at "0".
            MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.FLOOR, String.valueOf(index), String.valueOf(0), new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, String.valueOf(article.getOldId())));
            ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
        }
    }

    @Override
    public void showShimmerStub(int index) {

    }
}
