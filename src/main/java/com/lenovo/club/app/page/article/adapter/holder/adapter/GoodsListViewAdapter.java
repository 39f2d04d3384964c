/*
 * Binds a mode's list of goods articles to item rows, each showing a thumbnail, a title and a
 * price. setData must be called first; it stores the Mode, whose article list feeds getCount,
 * getItem and getView. The Mode also supplies the type and mall data that a click reports. A click
 * opens the article's mall page and logs collection events; the floor passed in at construction
 * decides whether a multi-collect event is also sent. A touch listener on each row decides whether
 * the row or its parent handles a drag, and stops a drag from also counting as a click.
 */
package com.lenovo.club.app.page.article.adapter.holder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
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

public class GoodsListViewAdapter extends BaseAdapter {
    protected static final String TAG = "GoodsListViewAdapter";
    private List<Article> mButtonList;
    /**
     * Distance in pixels a finger must move before a gesture counts as a drag, read once when the
     * class loads and shared by every row.
     */
    private static int touchSlop = ViewConfiguration.getTouchSlop();
    private Mode mMode;
    /**
     * Left padding for every row, and right padding for the last row only.
     */
    private int padding;
    /**
     * Floor number of this list on the host page; only floors below 20 send the multi-collect
     * event.
     */
    private int floor;

    public GoodsListViewAdapter(Context context,int floor) {
        padding = context.getResources().getDimensionPixelSize(R.dimen.space_8);
        this.floor = floor;
    }

    /**
     * The mode must not be null, since its article list is read at once; the list is held by
     * reference, not copied.
     */
    public void setData(Mode mode) {
        mMode = mode;
        mButtonList = mode.getArticles();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mButtonList != null ? mButtonList.size() : 0;
    }

    @Override
    public Article getItem(int position) {
        // Throws if setData was never called, but getCount is then 0, so a bound list never asks.
        return mButtonList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutId(), null);
            viewHolder.ll_content = (ViewGroup) convertView.findViewById(R.id.ll_content);
            viewHolder.iv_goods = (ImageView) convertView.findViewById(R.id.iv_goods);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The click and touch listeners are set again on every bind, so a recycled row always acts
        // on its current article and position.
        final Article article = getItem(position);
        ImageLoaderUtils.displayLocalImage(article.getThumbnail(), viewHolder.iv_goods, R.drawable.color_img_default);
        viewHolder.tv_title.setText(HTMLUtil.htmlUnEscapeOnce(article.getSubject()));
        viewHolder.tv_price.setText("￥ " + article.getPrice());
        viewHolder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClubMonitor.getMonitorInstance().eventAction("collectHomeItem", EventType.COLLECTION, String.valueOf(mMode.getType()), true);
                UIHelper.openMallWeb(v.getContext(), article.getRefId());
                // Example: floor 3 and position 2 report floor "3", slot "2" and the mall data for
                // item 2 of the mode; floor 25 skips this block.
                if (floor < 20){
                    MultiInfoHelper.Extra extra=new MultiInfoHelper.Extra.Builder(String.valueOf(article.getOldId())).fullMallData(MallMode.transformData(mMode,position)).create();
                    MultiInfoHelper.MultiInfo info = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.FLOOR, String.valueOf(floor), String.valueOf(position), new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS,extra));
                    ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, info, true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The listener keeps its own gesture state, reset at each ACTION_DOWN and updated after
        // every event so the next move can measure its step.
        viewHolder.ll_content.setOnTouchListener(new View.OnTouchListener() {
            int mLastX;
            int mLastY;
            int mStartX;
            int mStartY;
            boolean touch;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touch = false;
                        mStartX = x;
                        mStartY = y;
                        // Claims the gesture at once, so the parent does not take it before the
                        // direction is known.
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int dx = x - mLastX;
                        int dy = y - mLastY;
                        // A mostly vertical step larger than three slops hands the gesture back to
                        // the parent; with a slop of 8, a step of dy 30 and dx 5 qualifies because
                        // 30 > 24. A mostly horizontal step larger than one slop keeps it in the
                        // row.
                        if (Math.abs(dy) > 3 * touchSlop && Math.abs(dy) > Math.abs(dx)) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        } else if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                            view.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        dx = mStartX - x;
                        dy = mStartY - y;
                        // Once the finger has moved past the slop from where it went down, touch
                        // stays true through ACTION_UP, so the returned true consumes the up event
                        // and the row's click never fires.
                        if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                            touch = true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                mLastX = x;
                mLastY = y;
                return touch;
            }
        });

        // Only the last row gets right padding, so the gap after the final item matches the gap
        // before the first.
        if (isLastPosition(position)) {
            viewHolder.ll_content.setPadding(padding, 0, padding, 0);
        } else {
            viewHolder.ll_content.setPadding(padding, 0, 0, 0);
        }
        return convertView;
    }

    private boolean isLastPosition(int position) {
        return position == (getCount() - 1);
    }

    /**
     * Subclasses may supply another layout, but it must contain ll_content, iv_goods, tv_title and
     * tv_price, or getView fails on a null view.
     */
    protected int getLayoutId() {
        return R.layout.item_hl_goods;
    }

    protected static class ViewHolder {
        public ViewGroup ll_content;
        public ImageView iv_goods;
        public TextView tv_title;
        public TextView tv_price;
    }
}
