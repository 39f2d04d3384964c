/*
 * Lists the user's reading history: each row shows a decoded article title, its read time and a
 * delete icon. Tapping the icon hands the article and its bound position to an `ImgDeleteOneDate`
 * listener. Placeholder and footer handling come from `BaseRecyclerAdapter`; this adapter supplies
 * its own footer layout and no-more text.
 */
package com.lenovo.club.app.page.article.adapter;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.UBBDecoder;
import com.lenovo.club.article.Article;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.utils.TimeUtils;

public class MyHistoryListAdapter extends BaseRecyclerAdapter<Article> {

    private ImgDeleteOneDate imgDeleteOneDate;

    public MyHistoryListAdapter() {
        // Replaces the base adapter's no-more footer text with the `loading_no_more_empty_string`
        // resource.
        _noMoreText = R.string.loading_no_more_empty_string;
    }

    @Override
    public void onBindViewData(RecyclerView.ViewHolder viewHolder, int position) {
        // In placeholder mode, nothing is bound and the row keeps its layout defaults.
        if (isPlaceHolder()) {
            SuperViewHolder holder = (SuperViewHolder) viewHolder;
            return;
        }
        if (viewHolder instanceof SuperViewHolder) {
            showItemInfo((SuperViewHolder) viewHolder, position);
        } else {
            // Any holder that is not a `SuperViewHolder` is only logged and left unbound.
            Logger.error(getClass().getName() + " --> 展示数据错误 (ViewHolder Type is error)");
        }

    }

    private void showItemInfo(SuperViewHolder holder, final int pos) {
        final Article item = mDatas.get(pos);
        if (item != null) {
            // Titles are first HTML-unescaped once, then UBB-decoded, then stripped of remaining
            // UBB markup, and finally parsed as HTML into a `Spanned`. Unescaping first turns
            // encoded markup into real tags that the later steps can act on.
            Spanned t = Html.fromHtml("<span>" + UBBDecoder.filterUbb(UBBDecoder.decode(HTMLUtil.htmlUnEscapeOnce(item.getSubject()))) + "</span>");
            TextView title = holder.getView(R.id.club_history_title);
            title.setText(t);
            // `getReadTime()` is formatted by `TimeUtils.getTime`.
            holder.setText(R.id.club_history_time, TimeUtils.getTime(item.getReadTime()));
            holder.getView(R.id.club_history_delete_icon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // `setImgDeleteOneDate` must be called before any delete tap, because the
                    // listener is called without a null check. `pos` is the position captured at
                    // bind time.
                    imgDeleteOneDate.onDeleteOne(item, pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return SuperViewHolder.create(parent.getContext(), R.layout.club_history_item, parent);
    }

    public void setImgDeleteOneDate(ImgDeleteOneDate imgDeleteOneDate) {
        this.imgDeleteOneDate = imgDeleteOneDate;
    }

    public interface ImgDeleteOneDate {
        void onDeleteOne(Article article, int position);
    }

    @Override
    protected int getFootViewLayout() {
        // Supplies this list's own footer layout to the base adapter instead of the default one.
        return R.layout.list_history_footer;
    }

}
