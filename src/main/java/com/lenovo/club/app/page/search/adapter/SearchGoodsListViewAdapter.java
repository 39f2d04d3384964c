/*
 * Shows a list of mall products, each with an image and a name; tapping one opens the product's
 * mall page and records the tap for statistics. getView builds or reuses a row, binds the image
 * and title, and sets fresh click and touch listeners each time. The touch listener decides
 * whether a drag belongs to the row or to its parent, and swallows the tap once the finger has
 * moved past the touch slop. The last row gets extra padding on its right.
 */
package com.lenovo.club.app.page.search.adapter;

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
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.search.MallSelLocation;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 商品库数据Adapter
 *
 */
public class SearchGoodsListViewAdapter extends BaseAdapter {

    protected static final String TAG = "SearchGoodsListViewAdapter";
    /**
     * Read once when the class loads and shared by the touch listeners of every row.
     */
    private static int touchSlop = ViewConfiguration.getTouchSlop();

    private List<MallSelLocation> mData = new ArrayList<>();

    private int padding;

    public SearchGoodsListViewAdapter(Context context) {
        // Used as left spacing on every row, and also as right spacing on the last one.
        padding = context.getResources().getDimensionPixelOffset(R.dimen.space_12);
    }

    public void setData(List<MallSelLocation> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public MallSelLocation getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The layout comes from getLayoutId, so a subclass can change it; that layout must
            // contain ll_content, iv_goods and tv_title.
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), null);
            holder.ll_content = convertView.findViewById(R.id.ll_content);
            holder.iv_goods = convertView.findViewById(R.id.iv_goods);
            holder.tv_title = convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MallSelLocation selLocation = getItem(position);
        ImageLoaderUtils.displayLocalImage(selLocation.getMobileURL(), holder.iv_goods, R.drawable.color_img_default);
        holder.tv_title.setText(selLocation.getProductName());

        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.openMallWeb(v.getContext(), selLocation.getMobileDetailURL());

                // Records the tap with its row position, for example "3" for the fourth item,
                // together with the detail url that was opened.
                MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.SEARCH_SEL_LOCATION, String.valueOf(0), String.valueOf(position),
                        new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.WAP, selLocation.getMobileDetailURL()));
                ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.ll_content.setOnTouchListener(new View.OnTouchListener() {
            boolean touch = false;//移动超过touchSlop后为true，消费事件，不再触发点击
            int mStartX = 0, mStartY = 0;
            int mLastX = 0, mLastY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // When this returns true the event is consumed and the row's own click handling
                // does not see it; that is how a drag is kept from also counting as a tap.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touch = false;
                        mStartX = x;
                        mStartY = y;

                        // Keeps the parent from taking the gesture until the movement shows its
                        // direction.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Deltas are measured from the previous event, which for the first move is
                        // the down point, because the last position is saved after every event.
                        // With a slop of 8, a step of 30 vertical and 5 horizontal exceeds 24 and
                        // hands the gesture to the parent, while a step of 10 horizontal and 2
                        // vertical keeps it in the row.
                        int deltaX = x - mLastX;
                        int deltaY = y - mLastY;
                        if (Math.abs(deltaY) > (touchSlop * 3) && Math.abs(deltaY) > Math.abs(deltaX)) {  //明显的上下滑动时交给父控件处理
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        } else if (Math.abs(deltaX) > touchSlop && Math.abs(deltaX) > Math.abs(deltaY)) {//左右滑动时,父控件不要响应事件（解决与父控件的事件冲突：左右滑动无效）
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }

                        // Distance is measured from the down point, so small steps that add up
                        // past the slop still mark a drag; touch then stays true until the next
                        // down.
                        int distanceX = mStartX - x;
                        int distanceY = mStartY - y;
                        if (Math.abs(distanceX) > touchSlop || Math.abs(distanceY) > touchSlop) {//离按下位置超过touchSlop即视为滑动
                            touch = true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        break;
                }
                mLastX = x;
                mLastY = y;
                return touch;
            }
        });
        // With five items, only position 4 also gets right padding.
        if (isLastPosition(position)) {
            holder.ll_content.setPadding(padding, 0, padding, 0);
        } else {
            holder.ll_content.setPadding(padding, 0, 0, 0);
        }
        return convertView;
    }

    private boolean isLastPosition(int position) {
        return position == getCount() - 1;
    }

    /**
     * Subclasses can override this to supply another row layout with the same view ids.
     */
    protected int getLayoutId() {
        return R.layout.item_hl_search_goods;
    }

    protected static class ViewHolder {
        public ViewGroup ll_content;
        public ImageView iv_goods;
        public TextView tv_title;
    }
}
