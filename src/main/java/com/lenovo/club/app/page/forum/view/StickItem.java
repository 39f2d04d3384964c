/*
 * Shows up to two pinned posts as clickable rows: a top row, and an optional bottom row with a
 * divider. updateData copies the list, writes the first one or two subjects into the rows and
 * stores each row's post id as its tag. A click looks up the post by that tag and opens its detail
 * page. It then sends a content-click analytics event built from the post and from the tab name,
 * tab position and index saved by the last updateData call.
 */
package com.lenovo.club.app.page.forum.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.article.Article;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 如果置顶帖子<=2，那么全部展示
 * 如果>2，展示前两个
 */
public class StickItem extends FrameLayout implements View.OnClickListener {

    private TextView adTop;
    private TextView adBottom;
    private LinearLayout llTop;
    private LinearLayout llBottom;
    private View line;
    /**
     * Own copy of the last non-empty list passed in, cleared and refilled on each update so clicks
     * resolve against the current posts.
     */
    private List<Article> mDatas;

    private int mTabPosition;
    private String mTabName;
    /**
     * Base for the click_position property: when two rows show, the bottom row reports this value
     * and the top row reports one less.
     */
    private int mLastIndex;

    public StickItem(Context context) {
        this(context,null);
    }

    public StickItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
        mDatas = new ArrayList<>(2);
    }

    private void initLayout() {
        // Inflated without a parent, then added as this frame's single child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_notice_ads, null);
        adTop = (TextView) view.findViewById(R.id.tvAdTop);
        adBottom = (TextView) view.findViewById(R.id.tvAdBottom);

        llTop = (LinearLayout) view.findViewById(R.id.llAdTop);
        llBottom = (LinearLayout) view.findViewById(R.id.llAdBottom);
        line = view.findViewById(R.id.line);
        llTop.setOnClickListener(this);
        llBottom.setOnClickListener(this);
        addView(view);
    }

    /**
     * Null or empty input hides the whole item and leaves the rows' text and tags as they were.
     * Any other input shows the item and replaces the list. Posts after the second stay in mDatas
     * but are not displayed.
     */
    public void updateData(List<Article> datas,int lastIndex,String tabName,int tabPosition) {
        if (datas != null && !datas.isEmpty()) {
            mLastIndex = lastIndex;
            mTabName = tabName;
            mTabPosition = tabPosition;
            if (getVisibility() != View.VISIBLE) {
                setVisibility(View.VISIBLE);
            }
            mDatas.clear();
            mDatas.addAll(datas);

        }else {
            mDatas.clear();
            setVisibility(View.GONE);
        }
        if (mDatas.size() > 0) {
            adTop.setText(mDatas.get(0).getSubject());
            llTop.setTag(mDatas.get(0).getId());
            // With one post the bottom row and divider are hidden. The bottom row's text mirrors
            // the top row and its tag keeps its old value, but the row cannot be clicked while it
            // is gone.
            if (mDatas.size() < 2) {
                adBottom.setText(mDatas.get(0).getSubject());
                if (llBottom.getVisibility() != View.GONE) {
                    llBottom.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }
            } else {
                adBottom.setText(mDatas.get(1).getSubject());
                llBottom.setTag(mDatas.get(1).getId());
                if (llBottom.getVisibility() != View.VISIBLE) {
                    llBottom.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Linear search over the current posts; when nothing matches it returns null, and onClick then
     * skips navigation and tracking.
     */
    private Article getArticleById(Long id) {
        for (Article article : mDatas) {
            if (article.getId() == id) {
                return article;
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // The row's tag holds the post id that updateData set.
        Article article = getArticleById((Long) v.getTag());
        if (article != null) {

            // Posts with picture ids open through the detail overload that takes an extra 0
            // argument; all other posts use the two-argument one.
            if (article.getPicIds() != null && article.getPicIds().length > 0) {//图文混排
                UIHelper.showPostDetail(getContext(), article, 0);
            } else {
                UIHelper.showPostDetail(getContext(), article);
            }

            HashMap<String, Object> properties = new HashMap<>();

            properties.put("page_name", PropertyID.VALUE_PAGE_NAME.版块详情.name());
            properties.put("area_name", PropertyID.VALUE_AREA_NAME.置顶.name());
            // Only tab positions 0 to 2 get a belong_tab1 label; for any other position the key is
            // left out.
            if (mTabPosition == 0) {
                properties.put("belong_tab1", "默认");
            } else if (mTabPosition == 1) {
                properties.put("belong_tab1", "最新");
            } else if (mTabPosition == 2) {
                properties.put("belong_tab1", "精华");
            }
            properties.put("belong_tab2", mTabName);

            properties.put("content_name", article.getSubject());
            properties.put("related_goods_id", new ArrayList<>());
            properties.put("related_goods_name", new ArrayList<>());

            // Author fields are added only when the post has a user.
            User user = article.getUser();
            if (user != null) {
                properties.put("send_person", user.getNickname());
                properties.put("send_person_level", user.getGroup());
            }
            properties.put("view_number", article.getReadCount());
            properties.put("like_number", article.getLikeCount());
            properties.put("comment_number", article.getRelyCount());
            // With mLastIndex 5 and two rows, the top row reports "4" and the bottom row "5"; with
            // one row the top row reports "5".
            if (mDatas.size() >= 2) {
                switch (v.getId()) {
                    case R.id.llAdTop:
                        properties.put("click_position", String.valueOf(mLastIndex - 1));
                        break;
                    case R.id.llAdBottom:
                        properties.put("click_position", String.valueOf(mLastIndex));
                        break;
                    default:
                        break;
                }
            } else {
                properties.put("click_position", String.valueOf(mLastIndex));
            }
            properties.put("content_id", String.valueOf(article.getId()));
            properties.put("content_type", PropertyID.VALUE_CONTENT_TYPE.帖子.name());
            properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            ShenCeHelper.track("SQContentClick", properties);
        }
        // Runs on every click, including when no post was found.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
