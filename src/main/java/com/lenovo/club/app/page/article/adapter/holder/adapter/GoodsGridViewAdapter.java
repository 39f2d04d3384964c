/*
 * Fills a grid with goods from one Mode and reuses inflated cells through a ViewHolder kept in
 * each cell's tag. Each cell shows a thumbnail, the unescaped title and a price with a currency
 * prefix. A tap opens the goods page in the mall web view and logs tracking events. A null entry
 * leaves an empty cell that keeps its place in the grid.
 */
package com.lenovo.club.app.page.article.adapter.holder.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.pageinfo.modle.mall.MallMode;
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.Mode;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class GoodsGridViewAdapter extends BaseAdapter {
    protected static final String TAG = "GoodsGridViewAdapter";

    private List<Article> mButtonList;
    private Mode mMode;
    /**
     * The floor index reported in tracking. The multicollect event is sent only when it is below
     * 20.
     */
    private int floor;

    public GoodsGridViewAdapter(int floor) {
        this.floor = floor;
    }

    public void setData(Mode mode) {
        this.mMode = mode;
        // The list is kept by reference, and getCount gives 0 while the mode has no article list.
        this.mButtonList = mode.getArticles();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mButtonList != null ? mButtonList.size() : 0;
    }

    @Override
    public Article getItem(int position) {
        return mButtonList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // Cells are recycled, so every bind sets visibility, text and the listener, including the
        // empty case below.
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), null);
            holder.iv_goods = (ImageView) view.findViewById(R.id.iv_goods);
            holder.ll_content = (ViewGroup) view.findViewById(R.id.ll_content);
            holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            holder.tv_price = (TextView) view.findViewById(R.id.tv_price);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        final Article article = getItem(position);
        // A null entry still takes a cell. INVISIBLE keeps its size so the grid stays aligned, and
        // its click listener is cleared.
        if (article == null) {
            holder.iv_goods.setVisibility(View.INVISIBLE);
            holder.tv_title.setVisibility(View.INVISIBLE);
            holder.tv_price.setVisibility(View.INVISIBLE);
            holder.tv_title.setText("null");
            holder.tv_price.setText("null");
            holder.ll_content.setOnClickListener(null);

            return view;
        } else {
            // Visibility is restored here because a recycled cell may have been hidden by an
            // earlier null entry.
            holder.iv_goods.setVisibility(View.VISIBLE);
            holder.tv_title.setVisibility(View.VISIBLE);
            holder.tv_price.setVisibility(View.VISIBLE);
        }

        ImageLoaderUtils.displayLocalImage(article.getThumbnail(), holder.iv_goods, R.drawable.color_img_default);
        holder.tv_title.setText(HTMLUtil.htmlUnEscapeOnce(article.getSubject()));
        // The price text is "￥ " plus the raw price string, so a price of 99 shows as "￥ 99".
        holder.tv_price.setText("￥ " + article.getPrice());

        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs a collection event keyed by the mode type, then opens the mall web page for
                // the article's refId.
                ClubMonitor.getMonitorInstance().eventAction("collectHomeItem", EventType.COLLECTION, String.valueOf(mMode.getType()), true);
                UIHelper.openMallWeb(v.getContext(), article.getRefId());

                // For floors below 20, a multicollect event carries the floor, the position and an
                // Extra built from the article's old id and from the mall data that MallMode
                // derives from mMode at this position.
                if (floor < 20) {
                    MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(String.valueOf(article.getOldId()))
                            .fullMallData(MallMode.transformData(mMode, position))
                            .create();

                    MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.FLOOR
                            , String.valueOf(floor), String.valueOf(position), new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, extra));

                    ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return view;
    }

    /**
     * Subclasses can override this to inflate another cell layout that has the same child ids.
     */
    protected int getLayoutId() {
        return R.layout.item_gv_goods;
    }

    protected static class ViewHolder {
        public ImageView iv_goods;
        public TextView tv_title;
        public TextView tv_price;
        public ViewGroup ll_content;
    }
}
