package com.lenovo.club.app.page.forum.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.forum.ForumInfoActivity;
import com.lenovo.club.app.page.forum.adapter.ForumAdapter;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.ThemeUtil;
import com.lenovo.club.app.widget.pinnedlist.PinnedHeaderListView;
import com.lenovo.club.forums.Forum;
import com.lenovo.club.forums.Forums;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Two-pane forum browser: a left list of group names and a right pinned-header list of each
 * group's forums, kept in step with each other. setForumsData fills both panes and, for a
 * logged-in user, puts an extra group of followed forums first. Clicking a group name scrolls the
 * right list to that group's header, and scrolling the right list by hand highlights the group
 * currently at its top. Clicking a forum notifies the OnItemSelected listener or, if there is
 * none, opens ForumInfoActivity. Only the two-argument constructor calls initView, so the other
 * constructors leave the lists and adapters null.
 */
public class ForumView extends FrameLayout {

    private Context mContext;

    /**
     * The same list object backs mMenuAdapter, so setForumsData clears and refills it and then
     * calls notifyDataSetChanged.
     */
    private List<String> menus = new ArrayList<>(5);
    private ArrayAdapter<String> mMenuAdapter;
    private ForumAdapter mForumAdapter;
    private ListView mMLeftView;
    private PinnedHeaderListView mMRightView;


    /**
     * The data actually displayed; it may be the combined copy with the followed group at index 0,
     * so the right list's section indexes refer to this and not to the Forums passed in.
     */
    private Forums mForums;
    /**
     * A left-row click sets this false, so the onScroll that follows setSelection leaves the
     * clicked highlight alone; it becomes true again once the right list reports a scroll state
     * other than idle.
     */
    private boolean isScroll = true;
    private OnItemSelected mOnItemSelected;

    public ForumView(Context context) {
        super(context);
    }

    public ForumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ForumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnItemSelected{
        void onForumSelected(Forum forum);
    }

    public void setOnItemSelected(OnItemSelected onItemSelected){
        mOnItemSelected = onItemSelected;
    }

    private void initView(Context context) {
        mContext = context;
        inflate(context, R.layout.forum_view, this);
        mMLeftView = findViewById(R.id.classify_mainlist);
        mMRightView = findViewById(R.id.classify_morelist);
        mMenuAdapter = new ArrayAdapter<>(mContext ,R.layout.forum_menu_item,menus);
        mMLeftView.setAdapter(mMenuAdapter);

        // mForums is still null here; the adapter receives real data later through setData in
        // setForumsData.
        mForumAdapter = new ForumAdapter(mContext,mForums);
        mMRightView.setAdapter(mForumAdapter);

        mMLeftView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                isScroll = false;
                // getChildCount counts only laid-out rows, so child i is adapter position
                // getFirstVisiblePosition()+i.
                for(int i=0; i<mMLeftView.getChildCount();i++) {
                    if (i + mMLeftView.getFirstVisiblePosition() == position) {
                        ((TextView)mMLeftView.getChildAt(i)).setTextColor(ThemeUtil.getValueOfColorAttr(getContext(), R.attr.themeColor));
                    } else {
                        ((TextView)mMLeftView.getChildAt(i)).setTextColor(ThemeUtil.getValueOfColorAttr(getContext(), R.attr.titleGrayColor));
                    }
                }
                // each preceding section contributes its items plus one header row
                int mToPosition = 0;
                // Example: clicking position 2 when sections 0 and 1 hold 3 and 5 forums gives
                // (3+1)+(5+1)=10, the header row of section 2.
                for (int i=0;i<position;i++){
                    mToPosition = mToPosition + mForumAdapter.getCountForSection(i)+1;
                }
                mMRightView.setSelection(mToPosition);
                HashMap<String,Object> map = new HashMap<>();
                // A left-list position is also an index into menus, since that list backs the left
                // adapter.
                map.put("tab_name",menus.get(position));
                ShenCeHelper.track("LTAreaTabClick",map);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        mMRightView.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {

            public void onSectionClick(AdapterView<?> adapterView, View view, int section, long id) {
            }

            public void onItemClick(AdapterView<?> adapterView, View view, int section, int position, long id) {
                // section and position index into mForums, the same data the adapter shows, so the
                // followed group resolves correctly when it is present.
                Forum forum = mForums.getForums().get(section).getForums().get(position);
                if (mOnItemSelected!=null){
                    mOnItemSelected.onForumSelected(forum);
                }else {
                    // Unlike the popup's handler, this fallback also passes the group name.
                    ForumInfoActivity.instanceOpen(mContext, mForums.getForums().get(section).getName(), forum.getId(), forum.isFollow());
                }
                HashMap<String,Object> map = new HashMap<>();
                map.put("tab_name",mForums.getForums().get(section).getName());
                map.put("detail_name",forum.getName());
                ShenCeHelper.track("LTAreaDetailClick",map);
            }
        });

        mMRightView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    isScroll = false;
                }else{
                    isScroll = true;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (isScroll){
                    for(int i=0; i<mMLeftView.getChildCount();i++) {
                        // getSectionForPosition maps the top visible row to its group; the left
                        // row at that adapter position is given the theme colour and every other
                        // laid-out row turns grey.
                        if (i + mMLeftView.getFirstVisiblePosition() == mForumAdapter.getSectionForPosition(firstVisibleItem)) {
                            ((TextView)mMLeftView.getChildAt(i)).setTextColor(ThemeUtil.getValueOfColorAttr(getContext(), R.attr.themeColor));
                        } else {
                            ((TextView)mMLeftView.getChildAt(i)).setTextColor(ThemeUtil.getValueOfColorAttr(getContext(), R.attr.titleGrayColor));
                        }
                    }
                }
            }
        });
    }

    public Forums getForumsData() {
        return mForums;
    }

    public void setForumsData(Forums forums) {
        menus.clear();
        // A null argument leaves mForums and the right adapter's data as they were.
        if (forums!=null){
            // Login is checked on every call, so the followed group appears or disappears with the
            // login state at that moment.
            if (LoginUtils.isLogined(getContext())) {
                mForums = combinationFollowData(forums);
            }else {
                mForums = forums;
            }
            for (Forum forum: this.mForums.getForums()) {
                menus.add(forum.getName());
            }
            mMenuAdapter.notifyDataSetChanged();
            mForumAdapter.setData(mForums);
        }

    }

    /**
     * Builds a new Forums holding the followed group, if there is one, followed by the original
     * groups. The same forum objects are added, not copies, so a follow flag changed on one
     * appears in both groups. Example: groups A{x followed, y} and B{z followed} give [我的关注{x, z},
     * A, B].
     */
    private Forums combinationFollowData(Forums forums){
        Forums forums1 = new Forums();
        List<Forum> forumList = new ArrayList<>();
        if (hasFollowData(forums)){
            Forum followForum = new Forum();
            followForum.setName("我的关注");
            followForum.forums = new ArrayList<>();
            for (Forum tempForums: forums.getForums()){
                for (Forum forum: tempForums.getForums()){
                    if (forum.isFollow()){
                        followForum.forums.add(forum);
                    }
                }
            }
            forumList.add(followForum);
        }
        forumList.addAll(forums.getForums());
        forums1.setForums(forumList);
        return  forums1;
    }

    /**
     * Returns at the first followed forum found; with no groups, or with no followed forum in any
     * of them, it gives false, so an empty followed group is never added.
     */
    private boolean hasFollowData(Forums forums){
        for (Forum forums1: forums.getForums()){
            for (Forum forum: forums1.getForums()){
                if (forum.isFollow()){
                    return true;
                }
            }
        }
        return  false;
    }


}
