/*
 * Shows a two-page tabbed screen of the gifts a user received and sent, either in the user's own
 * centre or in another user's. Arguments read in onCreate set the mode and the user id. The mode
 * chooses the tab-name array and the title, while the pages always take the own-centre names and
 * pass the user id to each child page under "KEY_VALUE". From onActivityCreated until
 * onDestroyView the fragment listens on the default EventBus for Gifts and SentGifts. It stores
 * the latest of each and rebuilds the tabs with totals appended to the first two names.
 */
package com.lenovo.club.app.page.user;

import android.os.Bundle;
import android.view.View;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.TabEntity;
import com.lenovo.club.app.common.BaseCommonTabViewPagerFragment;
import com.lenovo.club.app.common.ViewPageInfo;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.user.userinfo.UserReceivedGiftsFragment;
import com.lenovo.club.app.page.user.userinfo.UserSentGiftsFragment;
import com.lenovo.club.app.widget.CommonTabLayout;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.gift.Gifts;
import com.lenovo.club.gift.SentGifts;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 说明: 用户礼物详细信息
 */
public class UserGiftFragment extends BaseCommonTabViewPagerFragment {

    public static final String KEY_TAG_VALUE ="KEY_TAG_VALUE";
    public static final String KEY_USERID_VALUE ="KEY_USERID_VALUE";

    /**
     * 判断是 个人中心的 礼物
     */

    public static final int TAG_KEY_SELF = 0;
    /**
     * 判断是他人中心的 礼物
     */
    public static final int TAG_KEY_OTHER = 1;
    /**
     * 判断是个人中心 还是 他人中心
     */
    private int  mTagKey;

    /**
     * 个人礼物信息
     */

    private Gifts mGifts;

    /**
     * 个人赠送的 礼物信息
     */

    private SentGifts mSentGifts;

    /**
     * Stays 0 when no argument is supplied; both child pages receive it through getGiftBundle.
     */
    private long  mUserId;

    /**
     * Both icon arrays have three zero entries, indexed by tab position in initTabData and
     * refreshTabNum, so the tab-name arrays may hold at most three names.
     */
    private int[] mIconUnselectIds = {
            0,0,0};

    private int[] mIconSelectIds = {
            0,0,0};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // mTagKey falls back to TAG_KEY_SELF when the key is absent; with no bundle at all,
            // both fields stay 0, which is also TAG_KEY_SELF.
            mTagKey = bundle.getInt(KEY_TAG_VALUE,TAG_KEY_SELF);
            mUserId = bundle.getLong(KEY_USERID_VALUE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pairs with the unregister in onDestroyView, so the Gifts and SentGifts handlers run only
        // while this fragment's view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void setScreenPageLimit() {
        // With only two pages, a limit of 3 keeps both pages alive when the user switches tabs.
        mViewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void initTabData(CommonTabLayout tabLayout) {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        String[] tabNames = null ;
        if(mTagKey == TAG_KEY_SELF) {
            tabNames = getResources().getStringArray(R.array.array_gift_options);
        }else {
            tabNames = getResources().getStringArray(R.array.array_other_gift_options);
        }
        for (int i = 0; i < tabNames.length; i++) {
            tabEntities.add(new TabEntity(tabNames[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabLayout.setTabData(tabEntities);
    }

    @Override
    protected ArrayList<ViewPageInfo> onAdapterData() {
        // Page titles always come from the own-centre array, even in other-user mode where the tab
        // strip uses the other array; entries 0 and 1 must exist.
        String[] title = getResources().getStringArray(R.array.array_gift_options);
        ArrayList<ViewPageInfo> viewPageInfoArray = new ArrayList<>();

        // Each page gets a fresh bundle from getGiftBundle, so both receive mUserId under
        // "KEY_VALUE".
        ViewPageInfo userHomepage = new ViewPageInfo(title[0], "my_get_gift", UserReceivedGiftsFragment.class, getGiftBundle());
        ViewPageInfo myPost = new ViewPageInfo(title[1], "my_give_gift", UserSentGiftsFragment.class, getGiftBundle());

        viewPageInfoArray.add(userHomepage);
        viewPageInfoArray.add(myPost);
        return viewPageInfoArray;
    }


    private Bundle getGiftBundle(){
        Bundle bundle = new Bundle();
        bundle.putLong("KEY_VALUE",mUserId);
        return bundle;
    }

    @Override
    public void onClick(View v) {
        // Only reports the click to analytics; nothing else is dispatched from here.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }



    @Override
    public void initView(View view) {
        super.initView(view);
        // Requires a SimpleBackActivity host; any other activity makes this cast throw.
        TitleBar titleBar = ((SimpleBackActivity)getActivity()).getTitleBar();
        if(mTagKey == TAG_KEY_SELF){
            titleBar.setTitleText(R.string.actionbar_title_my_gift);
        }else {
            titleBar.setTitleText(R.string.actionbar_title_other_gift);
        }
    }

    @Override
    public void initData() {
       super.initData();
    }

    /**
     * EventBus delivers each posted Gifts here on the main thread; the newest value replaces any
     * earlier one.
     */
    public void onEventMainThread(Gifts gifts){
        this.mGifts = gifts;
        refreshTabNum();

    }

    public void onEventMainThread(SentGifts sentGifts){
        this.mSentGifts = sentGifts;
        refreshTabNum();
    }

    /**
     * 刷新tabLayout
     */

    private void refreshTabNum(){
        // Rebuilds the whole tab list on every event. Example: with first name N and
        // getTotalGiftNum returning 5, tab 0 reads "N 5". A tab whose event has not arrived yet
        // keeps its plain name, and any third tab is never numbered.
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        String[] tabNames = null;
        if(mTagKey == TAG_KEY_SELF) {
            tabNames = getResources().getStringArray(R.array.array_gift_options);
        }else {
            tabNames = getResources().getStringArray(R.array.array_other_gift_options);
        }
        for (int i = 0; i < tabNames.length; i++) {
            if(i == 0) {
                if(mGifts != null)
                    tabEntities.add(new TabEntity(tabNames[i] + " " + mGifts.getTotalGiftNum(), mIconSelectIds[i], mIconUnselectIds[i]));
                else
                    tabEntities.add(new TabEntity(tabNames[i], mIconSelectIds[i], mIconUnselectIds[i]));
            }else if(i == 1){
                if(mSentGifts != null)
                    tabEntities.add(new TabEntity(tabNames[i]+" "+mSentGifts.getTotalGiftNum(),mIconSelectIds[i],mIconUnselectIds[i]));
                else
                    tabEntities.add(new TabEntity(tabNames[i],mIconSelectIds[i],mIconUnselectIds[i]));
            }else {
                tabEntities.add(new TabEntity(tabNames[i], mIconSelectIds[i], mIconUnselectIds[i]));
            }
        }
        // mTablayout comes from the base class; setTabData replaces every entry, including the
        // labels set by initTabData.
        mTablayout.setTabData(tabEntities);
    }
}
