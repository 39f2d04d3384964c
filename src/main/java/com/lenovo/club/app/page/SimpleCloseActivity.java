/*
 * Hosts one fragment chosen by an integer page value from the launching Intent, under a title bar
 * whose left button closes the screen. init resolves the page value once, then initFromIntent
 * looks up the SimpleBackPage, sets the title, creates the page's fragment class by reflection,
 * attaches the optional argument bundle and puts the fragment into the container. The created
 * fragment is held only weakly in mFragment. Back presses, activity results and permission results
 * go to it first when it is a BaseFragment. Closing through the left button or the back key
 * finishes with a bottom-in/top-out transition.
 */
package com.lenovo.club.app.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseActivity;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.TitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;

public class SimpleCloseActivity extends BaseActivity {
    @BindView(R.id.tb_titleBar)
    TitleBar titleBar;

    private static final String TAG = "FLAG_TAG";
    /**
     * -1 means the page is not yet resolved; a subclass that assigns a value before init keeps it
     * instead of reading the Intent extra.
     */
    protected int mPageValue = -1;

    public static final String BUNDLE_KEY_PAGE = "BUNDLE_KEY_PAGE";
    public static final String BUNDLE_KEY_ARGS = "BUNDLE_KEY_ARGS";
    /**
     * Weak, so this activity does not keep the fragment alive; every reader must allow get() to
     * return null, and getCurFragment falls back to the FragmentManager for that case.
     */
    protected WeakReference<Fragment> mFragment;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // A missing extra yields 0, which is then looked up as a page value like any other.
        if (mPageValue == -1) {
            mPageValue = getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0);
        }

        initFromIntent(mPageValue, getIntent());
    }

    /**
     * 初始化 Intent 对象传来的数据参数
     */
    protected void initFromIntent(int mPageValue, Intent data) {
        if (data == null) {
            throw new RuntimeException("you must provide a page info to display");
        }

        // An unknown value fails here, before any view or fragment work, so the activity cannot
        // start with an empty container.
        SimpleBackPage simpleBackPage = SimpleBackPage.getPageByValue(mPageValue);
        if (simpleBackPage == null) {
            throw new IllegalArgumentException("can not find page by value:" + mPageValue);
        }

        setActionBarTitle(titleBar, simpleBackPage.getTitle());
        // 设置返回按钮为关闭按钮样式
        titleBar.setLeftImageview(R.drawable.iv_close_back, this);
        titleBar.setLeftImageViewDefault(this);
        try {
            // Needs a public no-argument constructor on the page class; any failure in this block
            // is rethrown as IllegalArgumentException carrying the page value.
            Fragment fragment = (Fragment) simpleBackPage.getClz().newInstance();
            Bundle args = data.getBundleExtra(BUNDLE_KEY_ARGS);
            if (args != null) {
                fragment.setArguments(args);
            }
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            trans.replace(R.id.container, fragment, TAG);
            // Allowing state loss lets the replace go through even if it runs after the activity
            // state was saved.
            trans.commitAllowingStateLoss();

            // Set only after the commit, so if creation throws, mFragment keeps its earlier value.
            mFragment = new WeakReference<>(fragment);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException("generate fragment error. by value:" + mPageValue);
        }
    }

    @Override
    protected void setActionBarTitle(TitleBar titleBar, String title) {
        // A title that StringUtils.isEmpty rejects, for example null, shows the app name instead.
        titleBar.setTitleText(StringUtils.isEmpty(title) ? getString(R.string.app_name)
                : title);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_fragment;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        boolean optionsItemSelected = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item); // 埋点
        return optionsItemSelected;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance; when its onBackPressed returns true it has consumed
        // the press and the activity stays open.
        if (mFragment != null && mFragment.get() != null
                && mFragment.get() instanceof BaseFragment) {
            if (!((BaseFragment) mFragment.get()).onBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key the fragment consumes returns true at once; otherwise the activity finishes
        // with the close animation and the event still reaches super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && mFragment.get() instanceof BaseFragment
                && ((BaseFragment) mFragment.get()).onBackPressed()) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.tran_bottom_in, R.anim.tran_top_out);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super, so both the activity chain and the hosted fragment see the same
        // result.
        if (mFragment != null && mFragment.get() != null && mFragment.get() instanceof BaseFragment) {
            ((BaseFragment) mFragment.get()).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mFragment != null && mFragment.get() != null && mFragment.get() instanceof BaseFragment) {
            ((BaseFragment) mFragment.get()).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the left title bar area closes the screen, but every click is reported to
        // analytics.
        if (view.getId() == R.id.ll_titleBar_image_left_layout) {
            finish();
            overridePendingTransition(R.anim.tran_bottom_in, R.anim.tran_top_out);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * Prefers the weakly held fragment and falls back to whatever sits in the container, which can
     * be null if nothing was added.
     */
    public Fragment getCurFragment() {
        Fragment fragment;
        if (mFragment != null && ((fragment = mFragment.get()) != null)) {
            return fragment;
        }
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
