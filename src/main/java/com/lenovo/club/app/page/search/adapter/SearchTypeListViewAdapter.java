/*
 * Shows mall search categories as rows of image plus title. setData replaces the list contents and
 * stores the callback, and getView binds each MallSearchCat into a recycled or new row. A click
 * clears every selection, toggles this row, refreshes the list and reports the item through the
 * callback, which leaves at most one item selected. A touch listener on each row decides whether
 * ancestors may intercept the gesture, releasing it for steep vertical drags and holding it for
 * horizontal ones. Selection lives on the shared MallSearchCat objects, so it survives view
 * recycling.
 */
package com.lenovo.club.app.page.search.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.search.SearchMallHeader;
import com.lenovo.club.mall.beans.search.MallSearchCat;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class SearchTypeListViewAdapter extends BaseAdapter {
    protected static final String TAG = "SearchTypeListViewAdapter";
    /**
     * setData copies references into this list, so later changes to the caller's list don't appear
     * here. The MallSearchCat objects themselves are shared, and their selected flag is changed in
     * place.
     */
    private List<MallSearchCat> mData = new ArrayList<>();
    /**
     * Pixel size of space_4, used as start padding on every row and as end padding on the last row
     * only.
     */
    private int padding;
    private SearchMallHeader.Callback mCallback;

    public SearchTypeListViewAdapter(Context context) {
        this.padding = context.getResources().getDimensionPixelOffset(R.dimen.space_4);
    }

    /**
     * datas must be non-null, since addAll would fail on null. An empty list clears the adapter,
     * and the callback replaces any earlier one and may be null.
     */
    public void setData(List<MallSearchCat> datas, SearchMallHeader.Callback callback) {
        mData.clear();
        mData.addAll(datas);
        this.mCallback = callback;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public MallSearchCat getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they don't follow an item across setData.
        return position;
    }

    private void resetSelectedState() {
        for (MallSearchCat item : this.mData) {
            item.setSelected(false);
        }
    }

    /*
     * 获取ItemView的布局ID
     */
    protected int getLayoutId() {
        return R.layout.item_hl_search_type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SearchTypeListViewAdapter.ViewHolder vh;
        final View view;
        if (convertView == null) {
            vh = new SearchTypeListViewAdapter.ViewHolder();
            // Inflated with a null parent, so the list supplies default layout params for the row.
            view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), null);
            vh.ll_content = (ViewGroup) view.findViewById(R.id.ll_content);
            vh.fl_bg = (FrameLayout) view.findViewById(R.id.fl_bg);
            vh.iv_goods = (ImageView) view.findViewById(R.id.iv_goods);
            vh.tv_title = (TextView) view.findViewById(R.id.tv_title);
            view.setTag(vh);

        } else {
            view = convertView;
            vh = (SearchTypeListViewAdapter.ViewHolder) view.getTag();
        }
        final MallSearchCat item = getItem(position);
        // All visuals are set from the model on every bind, because a recycled view still shows
        // the state of the item it held before.
        ImageLoaderUtils.displayLocalImage(item.getCategorImgAddress(), vh.iv_goods, R.drawable.color_img_default);
        vh.tv_title.setText(item.getName());
        vh.fl_bg.setSelected(item.isSelected());
        vh.tv_title.setSelected(item.isSelected());

        // A new listener is created on each bind, so it captures this item and holder rather than
        // those of the view's previous item.
        vh.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSelectedState();
                // The view still shows the pre-reset state here. Tapping a selected row therefore
                // deselects it, and tapping any other row makes it the only selected one.
                vh.fl_bg.setSelected(!vh.fl_bg.isSelected());
                vh.tv_title.setSelected(!vh.tv_title.isSelected());
                item.setSelected(vh.fl_bg.isSelected());
                // This redraw lets other visible rows drop their highlight now that their flags
                // are cleared.
                notifyDataSetChanged();
                if (mCallback != null) {
                    mCallback.onTypeClick(item);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        vh.ll_content.setOnTouchListener(new View.OnTouchListener() {
            // 触摸时的横纵坐标
            int mStartX, mStartY;
            // 记录上次触摸的横纵坐标
            int mLastX, mLastY;
            // 是否移动
            boolean touch;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touch = false;
                        mStartX = x;
                        mStartY = y;
                        // The gesture is claimed at once so no ancestor intercepts it before its
                        // direction is known.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int deltaX = x - mLastX; // 横向的增量
                        int deltaY = y - mLastY; // 纵向的增量
                        // Deltas are measured per event, not in total. For example, with touchSlop
                        // 8, a step of dy 30 and dx 5 passes 30 > 24 and 30 > 5, so the gesture is
                        // released.
                        if (Math.abs(deltaY) > 3 * touchSlop && Math.abs(deltaY) > Math.abs(deltaX)) {
                            // 纵向滑动，listView处理
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        } else if (Math.abs(deltaX) > touchSlop && Math.abs(deltaX) > Math.abs(deltaY)) {
                            // 横向滑动，HorizontalListView处理
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        int absDeltaX = mStartX - x; // 横向的总滑动
                        int absDeltaY = mStartY - y; // 纵向的总滑动
                        // Once the total distance from the down point passes the slop, touch stays
                        // true until the next ACTION_DOWN. Every later event is then consumed, so
                        // the row's click listener doesn't fire for that gesture.
                        if (Math.abs(absDeltaX) > touchSlop || Math.abs(absDeltaY) > touchSlop) {
                            touch = true;
                        }
                        break;
                    default:
                        break;
                }
                // These are updated on every action, including DOWN, so the first MOVE delta is
                // measured from the down point.
                mLastX = x;
                mLastY = y;
                return touch;
            }
        });
        // Padding is set on every bind because a recycled row keeps whatever padding it last had.
        if (isLastPosition(position)) {
            vh.ll_content.setPadding(padding, 0, padding, 0);
        } else {
            vh.ll_content.setPadding(padding, 0, 0, 0);
        }
        return view;
    }

    /**
     * Read once when the class loads, through the context-free ViewConfiguration.getTouchSlop(),
     * and shared by every row's touch listener.
     */
    private static int touchSlop = ViewConfiguration.getTouchSlop();

    private boolean isLastPosition(int position) {
        // With an empty list this compares against -1, which no position matches.
        return position == getCount() - 1;
    }

    protected static class ViewHolder {
        public FrameLayout fl_bg;
        public ImageView iv_goods;
        public TextView tv_title;
        public ViewGroup ll_content;
    }
}
