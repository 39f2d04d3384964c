/*
 * Full-screen home for tagged photos: a ViewPager holds three photo pages and a CommonTabLayout
 * with three titles mirrors it. Tab taps and page swipes both pass through swichStatus, which lets
 * a page that implements OnTabReselectListener react, and each side then moves the other. MenuMsg
 * events from EventBus drive startAnimation, which changes the tab bar's height and fades it at
 * the same time. The back icon finishes the activity.
 */
package com.lenovo.club.app.page.tagphoto;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.InjectView;

import cn.jiajixin.nuwa.Hack;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.TabEntity;
import com.lenovo.club.app.common.BaseActivity;
import com.lenovo.club.app.common.OnTabReselectListener;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.behaver.MenuMsg;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class TagHomeActivity extends BaseActivity{
    @InjectView(R.id.tl_tab)
    CommonTabLayout tabLayout;
    @InjectView(R.id.vp)
    ViewPager mViewPager;
    @InjectView(R.id.ivback)
    ImageView ivback;
    /**
     * Pages in tab order; index i here matches mTitles[i] and the tab entity built from it.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private String[] mTitles = {"最新", "最热", "精选"};
    private int[] mIconUnselectIds = {0,0,0};
    private int[] mIconSelectIds ={0,0,0};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Full tab bar height in pixels, set in initView from 48 dp; startAnimation uses it both as an
     * animation end point and to detect that the bar is already shown. Being static, the value is
     * shared by every instance.
     */
    private static int tabLayoutHeight;

    public TagHomeActivity() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        //设置透明状态栏,这样才能让 ContentView 向上
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //设置透明导航栏
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(MenuMsg menuMsg) {
        // Logs the flag with a timestamp, then passes isHide straight to startAnimation as its
        // isScroll argument.
        Logger.debug("EventBus:->",menuMsg.isHide()+"=============" +System.currentTimeMillis());
        startAnimation(menuMsg.isHide());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tag_home;
    }

    @Override
    public void initView() {
        // A limit of 3 keeps all three pages alive while switching, so none is rebuilt.
        mViewPager.setOffscreenPageLimit(3);
        mFragments.add(new NewlyPhotoPage());
        mFragments.add(new RecommendPhotoPage());
        mFragments.add(new JingHuaPhotoPage());
        // mTitles and both icon arrays have three entries each, matching the three pages added
        // above.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tl_tabLayout();
        tabLayoutHeight = (int) TDevice.dpToPixel(48);
        // The activity itself is the listener; onClick only acts on the ivback id.
        ivback.setOnClickListener(this);

    }


    @Override
    public void initData() {



    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId){
            case R.id.ivback:
                finish();
                break;
        }
    }

    /**
     * Serves pages straight from mFragments, so the fragments created in initView are the ones
     * shown, and titles from mTitles by the same index.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            Class<Hack> hackClass = Hack.class;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    private void tl_tabLayout() {
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tap also calls setCurrentItem, which fires onPageSelected when the page
                // changes; that listener skips pages whose tab is already current.
                swichStatus(position);
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // A swipe lands here first: it notifies the new page through swichStatus and moves the tab
        // indicator to match.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (tabLayout.getCurrentTab() == position) {
                    return;
                }
                swichStatus(position);
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setCurrentItem(0);
    }

    /**
     * Calls onTabReselect on the page at index i only when that page implements
     * OnTabReselectListener; other pages are left alone.
     */
    final void swichStatus(int i){
        Fragment fragment = mFragments.get(i);
        if (fragment instanceof OnTabReselectListener){
            ((OnTabReselectListener)fragment).onTabReselect();
        }
    }

    /**
     * 对Tab的隐藏或者显示进行动态设定
     * @param isScroll true:显示tab
     */
    private void startAnimation(boolean isScroll){
        // The same params object is written by the update listener below on every frame.
        final ViewGroup.LayoutParams layoutParams = tabLayout.getLayoutParams();
        // A show request is skipped when the bar is already full height. A hide request is
        // skipped when the bar is already at 0, otherwise it animates from full height to 0.
        if ((layoutParams.height == tabLayoutHeight && isScroll) || (layoutParams.height == 0 && !isScroll)){
            return;
        }

        ValueAnimator heightAnim;
        ObjectAnimator alphaAnim;
        // Hiding animates the height from full to 0 and alpha from 1 to 0; showing runs both the
        // other way.
        if (!isScroll){
            heightAnim = ValueAnimator.ofInt(tabLayoutHeight, 0);
            alphaAnim = ObjectAnimator.ofFloat(tabLayout, "alpha", 1.0f, 0.0f);
        } else {
            heightAnim = ValueAnimator.ofInt(0, tabLayoutHeight);
            alphaAnim = ObjectAnimator.ofFloat(tabLayout, "alpha", 0.0f, 1.0f);
        }

        heightAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                // Reassigning the params after changing the height makes the bar lay itself out
                // again at the new size.
                layoutParams.height = (Integer) animation.getAnimatedValue();
                tabLayout.setLayoutParams(layoutParams);
            }
        });


        AnimatorSet set = new AnimatorSet();
        // The set's 500 ms duration applies to both animators, so height and fade start and end
        // together.
        set.setDuration(500);
        set.playTogether(heightAnim, alphaAnim);
        set.start();
    }
}
