/*
 * Hosts three photo list fragments below a tab bar and a toolbar. onCreate registers with
 * EventBus, adds or recovers the fragments, then measures the tab bar to keep its full height;
 * initView builds the tabs and wires the back button. Tab selections reach SwitchTo, the selected
 * index survives recreation, and MenuMsg events slide and fade the tab bar.
 */
package com.lenovo.club.app.page.tagphoto;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.InjectView;

import cn.jiajixin.nuwa.Hack;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.TabEntity;
import com.lenovo.club.app.common.BaseActivity;
import com.lenovo.club.app.widget.behaver.MenuMsg;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class TagPhotoHomeActivity extends BaseActivity {

    private String[] mTitles = {"精选", "最热", "最新"};
    /**
     * initTab indexes both icon arrays with each title's index, so they need at least as many
     * entries as mTitles.
     */
    private int[] mIconUnselectIds = {0, 0, 0};
    private int[] mIconSelectIds = {0, 0, 0};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @InjectView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @InjectView(R.id.toolbar)
    Toolbar mToolbar;
    private JingHuaPhotoPage newsMainFragment;
    private RecommendPhotoPage photosMainFragment;
    private NewlyPhotoPage videoMainFragment;
    /**
     * Static, so every instance shares it and each onCreate overwrites it; startAnimation uses it
     * as the expanded height.
     */
    private static int tabLayoutHeight; //TabLayout初始高度

    public TagPhotoHomeActivity() {
        // Hook for the Nuwa hotfix framework
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Pairs with unregister in onDestroy; without it onEventMainThread never receives MenuMsg.
        EventBus.getDefault().register(this);
        initFragment(savedInstanceState);
        // Zero specs mean unspecified, so this yields the tab bar's natural height before layout.
        tabLayout.measure(0,0);
        tabLayoutHeight = tabLayout.getMeasuredHeight();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tabLayout != null) {
            outState.putInt("HOME_CURRENT_TAB_POSITION", tabLayout.getCurrentTab());
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(MenuMsg msg) {
        startAnimation(msg.isHide());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tag_photo_home;
    }

    @Override
    public void initView() {
        initTab();
        mToolbar.setNavigationIcon(R.drawable.back);
        mToolbar.setNavigationOnClickListener(new TagPhotoHomeActivity$1(this));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Appends one TabEntity per title to mTabEntities, so calling it twice would duplicate the
     * tabs.
     */
    private void initTab() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new TagPhotoHomeActivity$2(this));
    }

    private void initFragment(Bundle savedInstanceState) {
        int currentTabPosition = 0;
        FragmentTransaction ft = getSupportFragmentManager().a();
        if (savedInstanceState != null) {
            newsMainFragment = (JingHuaPhotoPage) getSupportFragmentManager().findFragmentByTag("newsMainFragment");
            photosMainFragment = (RecommendPhotoPage) getSupportFragmentManager().findFragmentByTag("photosMainFragment");
            videoMainFragment = (NewlyPhotoPage) getSupportFragmentManager().findFragmentByTag("videoMainFragment");
            // Yields 0 if onSaveInstanceState stored no index.
            currentTabPosition = savedInstanceState.getInt("HOME_CURRENT_TAB_POSITION");
        } else {
            newsMainFragment = new JingHuaPhotoPage();
            photosMainFragment = new RecommendPhotoPage();
            videoMainFragment = new NewlyPhotoPage();
            ft.a(R.id.fl_body, newsMainFragment, "newsMainFragment");
            ft.a(R.id.fl_body, photosMainFragment, "photosMainFragment");
            ft.a(R.id.fl_body, videoMainFragment, "videoMainFragment");
        }
        ft.h();
        // Shows the fragment for the index and selects the same tab, e.g. a saved 2 shows
        // videoMainFragment on the third tab.
        SwitchTo(currentTabPosition);
        tabLayout.setCurrentTab(currentTabPosition);
    }

    /**
     * Each case passes the other two fragments to b and the chosen one to c, then calls i, all on
     * a new transaction; an index outside 0 to 2 matches no case and calls nothing. The fragment
     * fields must already be set by initFragment.
     */
    final void SwitchTo(int position) {
        FragmentTransaction ft = getSupportFragmentManager().a();
        switch (position) {
            case 0:
                ft.b(photosMainFragment);
                ft.b(videoMainFragment);
                ft.c(newsMainFragment);
                ft.i();
                break;
            case 1:
                ft.b(newsMainFragment);
                ft.b(videoMainFragment);
                ft.c(photosMainFragment);
                ft.i();
                break;
            case 2:
                ft.b(newsMainFragment);
                ft.b(photosMainFragment);
                ft.c(videoMainFragment);
                ft.i();
                break;
        }
    }

    /**
     * Plays height and alpha together for 500 ms: false runs tabLayoutHeight to 0 and alpha 1 to
     * 0, true the reverse, e.g. a 120 px bar collapses from 120 to 0. The same layout params
     * object is changed on every frame.
     */
    private void startAnimation(boolean isHide){
        ViewGroup.LayoutParams layoutParams = tabLayout.getLayoutParams();
        ValueAnimator heightAnim;
        ObjectAnimator alphaAnim;
        if(!isHide){
            heightAnim = ValueAnimator.ofInt(tabLayoutHeight, 0);
            alphaAnim = ObjectAnimator.ofFloat(tabLayout, "alpha", 1f, 0f);
        }else{
            heightAnim = ValueAnimator.ofInt(0, tabLayoutHeight);
            alphaAnim = ObjectAnimator.ofFloat(tabLayout, "alpha", 0f, 1f);
        }
        heightAnim.addUpdateListener(new TagPhotoHomeActivity$3(this, layoutParams));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.playTogether(heightAnim, alphaAnim);
        animatorSet.start();
    }
}
