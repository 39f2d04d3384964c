/*
 * Hosts three FollowFragment pages under a tab bar for one user's social lists. initData reads the
 * user id and starting page from the arguments, then hands off to the base class. onAdapterData
 * builds each page with that id and a follow type of 0, 1 or 2. setScreenPageLimit opens the pager
 * and tab bar on the saved index.
 */
package com.lenovo.club.app.page.user;

import android.os.Bundle;
import android.view.View;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.TabEntity;
import com.lenovo.club.app.common.BaseCommonTabViewPagerFragment;
import com.lenovo.club.app.common.ViewPageInfo;
import com.lenovo.club.app.page.user.userinfo.FollowFragment;
import com.lenovo.club.app.widget.CommonTabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class MyFollowFragment extends BaseCommonTabViewPagerFragment {

    public static final String PARAMS_FOLLOW_COUNT = "PARAMS_FOLLOW_COUNT";
    public static final String PARAMS_FRIEND_PAGE_INDEX = "PARAMS_FRIEND_PAGE_INDEX";
    public static final String PARAMS_FOLLOW_USER_ID = "PARAMS_FOLLOW_USER_ID";

    public static final String PARAMS_FRIEND_COUNT = "PARAMS_FRIEND_COUNT";

    private int mIndex;
    private long mUid;

    @Override
    protected void setScreenPageLimit() {
        // A limit of 3 keeps the two pages next to the current one alive, so all three lists keep
        // their state while switching.
        mViewPager.setOffscreenPageLimit(3);
        // Tab bar and pager are both moved to mIndex so the shown tab and page match.
        mTablayout.setCurrentTab(mIndex);
        mViewPager.setCurrentItem(mIndex);
    }

    private Bundle getBundle(int follow_type) {
        return new Bundle();
    }


    /**
     * All icon ids are 0, so the tabs have no icons.
     */
    private int[] mIconUnselectIds = {
            0, 0, 0};
    private int[] mIconSelectIds = {
            0, 0, 0};

    @Override
    protected void initTabData(CommonTabLayout commonTabLayout) {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        String[] mTitles = getResources().getStringArray(R.array.array_follow_options);
        // The tab bar uses titles 0, 1, 2 in order, while the pager below adds titles 0, 2, 1.
        mTabEntities.add(new TabEntity(mTitles[0], mIconSelectIds[0], mIconUnselectIds[0]));
        mTabEntities.add(new TabEntity(mTitles[1], mIconSelectIds[1], mIconUnselectIds[1]));
        mTabEntities.add(new TabEntity(mTitles[2], mIconSelectIds[1], mIconUnselectIds[1]));
        commonTabLayout.setTabData(mTabEntities);
    }


    @Override
    protected ArrayList<ViewPageInfo> onAdapterData() {
        String[] mTitles = getResources().getStringArray(R.array.array_follow_options);
        ArrayList<ViewPageInfo> viewPageInfos = new ArrayList<>();

        viewPageInfos.add(new
                ViewPageInfo(mTitles[0], "my_follow", FollowFragment.class, getFriendsBundle()));
        viewPageInfos.add(new
                ViewPageInfo(mTitles[2], "my_interested", FollowFragment.class, getInterestedBundle()));
        viewPageInfos.add(new
                ViewPageInfo(mTitles[1], "my_friends", FollowFragment.class, getFollowBundle()));
        return viewPageInfos;
    }


    private Bundle getFollowBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong("PARAMS_USER_ID", mUid);
        bundle.putInt("PARAMS_FOLLOW_TYPE", 2);
        return bundle;
    }

    private Bundle getFriendsBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong("PARAMS_USER_ID", mUid);
        bundle.putInt("PARAMS_FOLLOW_TYPE", 0);
        return bundle;
    }

    private Bundle getInterestedBundle() {
        Bundle bundle = new Bundle();
        bundle.putLong("PARAMS_USER_ID", mUid);
        bundle.putInt("PARAMS_FOLLOW_TYPE", 1);
        return bundle;
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments mUid and mIndex stay 0, so every page gets user id 0 and the first
            // tab is opened.
            mUid = bundle.getLong(PARAMS_FOLLOW_USER_ID);
            mIndex = bundle.getInt(PARAMS_FRIEND_PAGE_INDEX);
        }

        // The base call runs only after mUid and mIndex are set from the arguments.
        super.initData();
    }
}
