/*
 * Fills an AdapterView with article cards from one Mode and reuses inflated rows through a
 * ViewHolder kept in each row's tag. Each card shows the first recommended picture, the unescaped
 * title and the description. A tap opens the post and logs tracking events, while a touch listener
 * on the card decides whether the parent may take over scrolling. Subclasses can change the layout
 * and the picture path through getLayoutId and getRealPicUrl.
 */
package com.lenovo.club.app.page.article.adapter.holder.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.lenovo.club.app.util.HTMLUtil;
import com.lenovo.club.app.util.ImageUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.Mode;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class ArticleListViewAdapter extends BaseAdapter {
    protected static final String TAG = "ArticleListViewAdapter";

    private List<Article> mButtonList;
    /**
     * The distance in pixels beyond which a move counts as a drag. It is shared by all instances
     * and read by the touch listener below.
     */
    private static int touchSlop = ViewConfiguration.getTouchSlop();
    private Mode mMode;
    /**
     * The floor index used in tracking. Clicks send the multicollect event only when it is below
     * 20.
     */
    private int floor;
    private int padding;

    public ArticleListViewAdapter(Context context, int floor) {
        // Every card gets this as left padding, and only the last card also gets it as right
        // padding.
        padding = context.getResources().getDimensionPixelSize(R.dimen.space_8);
        this.floor = floor;
    }

    public void setData(Mode mode) {
        this.mMode = mode;
        // The list is kept by reference from the mode, and getCount returns 0 while it is null.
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
        final ViewHolder holder;
        final View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
            holder.iv_article = (ImageView) view.findViewById(R.id.iv_article);
            holder.ll_content = (ViewGroup) view.findViewById(R.id.ll_content);
            holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            holder.tv_description = (TextView) view.findViewById(R.id.tv_description);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        final Article article = getItem(position);
        String[] ids = article.getRecommendPicIds();
        // Only the first recommended picture id is shown. With no ids the default image is set, so
        // a recycled row does not keep an older picture.
        if (ids != null && ids.length > 0) {
            ImageLoaderUtils.displayLocalImage(getRealPicUrl(ids[0]), holder.iv_article, R.drawable.color_img_default);
        } else {
            holder.iv_article.setImageResource(R.drawable.color_img_default);
        }

        holder.tv_title.setText(HTMLUtil.htmlUnEscapeOnce(article.getSubject()));
        holder.tv_description.setText(article.getDescription());

        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClubMonitor.getMonitorInstance().eventAction("collectHomeItem", EventType.COLLECTION, String.valueOf(mMode.getType()), true);
                UIHelper.showPostDetail(v.getContext(), article);

                // For floors below 20, a multicollect event also records the floor, the position
                // and the article id. For example, floor 3 and position 1 log "3" and "1".
                if (floor < 20) {
                    MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(MultiInfoHelper.TYPE.FLOOR
                            , String.valueOf(floor), String.valueOf(position), new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.ARTICLE, String.valueOf(article.getId())));

                    ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Each card's listener keeps its own start and last coordinates. On DOWN the parent is
        // blocked from intercepting. On MOVE, a vertical step larger than three slops that beats
        // the horizontal step hands events back to the parent, while a dominant horizontal step
        // larger than one slop keeps them here.
        holder.ll_content.setOnTouchListener(new View.OnTouchListener() {
            int mStartX, mStartY;
            int mLastX, mLastY;
            boolean touch;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touch = false;
                        mStartX = x;
                        mStartY = y;
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // dX and dY measure from the previous event, because mLastX and mLastY are
                        // updated after every event at the bottom.
                        int dX = x - mLastX;
                        int dY = y - mLastY;
                        if (Math.abs(dY) > 3 * touchSlop && Math.abs(dY) > Math.abs(dX)) {
                            //让父组件获得事件
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        } else if (Math.abs(dX) > touchSlop && Math.abs(dX) > Math.abs(dY)) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        // Once the finger moves more than one slop from the DOWN point, touch
                        // stays true until the next DOWN. onTouch then consumes the rest of the
                        // gesture, including UP, so the card's click does not fire.
                        int distanceX = mStartX - x;
                        int distanceY = mStartY - y;
                        if (Math.abs(distanceX) > touchSlop || Math.abs(distanceY) > touchSlop) {
                            touch = true;
                        }
                        break;
                }
                mLastX = x;
                mLastY = y;
                return touch;
            }
        });


        // Padding is set on every bind because rows are recycled and a row may move into or out of
        // the last position.
        if (isLastPosition(position)) {
            holder.ll_content.setPadding(padding, 0, padding, 0);
        } else {
            holder.ll_content.setPadding(padding, 0, 0, 0);
        }

        return view;
    }

    private boolean isLastPosition(int position) {
        return position == getCount() - 1;
    }

    protected String getRealPicUrl(String picUrl) {
        // A non-empty name without an "http" prefix is turned into a full path by ImageUtils at
        // PICTURE0 size. Full URLs, empty strings and null are returned unchanged.
        if (!TextUtils.isEmpty(picUrl) && !picUrl.startsWith("http")) {
            return ImageUtils.getImagePath(0L, picUrl, ImageUtils.ImageSize.PICTURE0);
        } else {
            return picUrl;
        }
    }

    protected int getLayoutId() {
        return R.layout.item_hl_article;
    }

    protected static class ViewHolder {
        public ImageView iv_article;
        public TextView tv_title;
        public TextView tv_description;
        public ViewGroup ll_content;
    }
}
