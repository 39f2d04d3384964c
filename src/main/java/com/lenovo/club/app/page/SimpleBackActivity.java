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
import com.lenovo.club.app.widget.TitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;

/**
 * Hosts one fragment chosen by a SimpleBackPage value (BUNDLE_KEY_PAGE), handing it the
 * BUNDLE_KEY_ARGS bundle as arguments. The title bar shows the page title and a back button.
 */
public class SimpleBackActivity extends BaseActivity {

    @BindView(R.id.tb_titleBar)
    TitleBar titleBar;

    private static final String TAG = "FLAG_TAG";
    protected int mPageValue = -1;

    public static final String BUNDLE_KEY_PAGE = "BUNDLE_KEY_PAGE";
    public static final String BUNDLE_KEY_ARGS = "BUNDLE_KEY_ARGS";
    protected WeakReference<Fragment> mFragment;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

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

        SimpleBackPage simpleBackPage = SimpleBackPage.getPageByValue(mPageValue);
        if (simpleBackPage == null) {
            throw new IllegalArgumentException("can not find page by value:" + mPageValue);
        }

        setActionBarTitle(titleBar, simpleBackPage.getTitle());
        try {
            Fragment fragment = (Fragment) simpleBackPage.getClz().newInstance();
            Bundle args = data.getBundleExtra(BUNDLE_KEY_ARGS);
            if (args != null) {
                fragment.setArguments(args);
            }
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            trans.replace(R.id.container, fragment, TAG);
            trans.commitAllowingStateLoss();

            mFragment = new WeakReference<>(fragment);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException("generate fragment error. by value:" + mPageValue);
        }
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
    public boolean onOptionsItemSelected(MenuItem item) {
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
        if (keyCode == KeyEvent.ACTION_DOWN && mFragment != null
                && mFragment.get() instanceof BaseFragment) {
            ((BaseFragment) mFragment.get()).onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public TitleBar getTitleBar() {
        return titleBar;
    }

    public Fragment getCurFragment() {
        Fragment fragment;
        if (mFragment != null && ((fragment = mFragment.get()) != null)) {
            return fragment;
        }
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
