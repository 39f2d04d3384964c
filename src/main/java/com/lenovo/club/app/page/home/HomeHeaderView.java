package com.lenovo.club.app.page.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.lenovo.club.app.databinding.HeaderHomeViewBinding;
import com.lenovo.club.app.page.home.helper.LifeListener;
import com.lenovo.club.app.page.home.module.AbsHomeModule;
import com.lenovo.club.app.page.home.module.ModuleContainer;
import com.lenovo.club.app.page.home.module.ServiceStoreModule;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.home.HomeAll;
import com.lenovo.club.home.HomeModule;

import java.util.ArrayList;
import java.util.List;

/**
 * The modules of a HomeAll, one under another, over the page's background picture. Its
 * LifeListener hands the host's lifecycle on to every module.
 */
public class HomeHeaderView extends FrameLayout {

    private final HeaderHomeViewBinding mBinding;
    private final List<AbsHomeModule> mModules = new ArrayList<>();

    private final LifeListener mLifeListener = new LifeListener() {
        @Override
        public void onHiddenChanged(boolean hidden) {
            for (AbsHomeModule module : new ArrayList<>(mModules)) {
                module.onHiddenChanged(hidden);
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            for (AbsHomeModule module : new ArrayList<>(mModules)) {
                module.onCreate(savedInstanceState);
            }
        }

        @Override
        public void onStart() {
            for (AbsHomeModule module : new ArrayList<>(mModules)) {
                module.onStart();
            }
        }

        @Override
        public void onResume() {
            for (AbsHomeModule module : new ArrayList<>(mModules)) {
                module.onResume();
            }
        }

        @Override
        public void onPause() {
            for (AbsHomeModule module : new ArrayList<>(mModules)) {
                module.onPause();
            }
        }

        @Override
        public void onStop() {
            for (AbsHomeModule module : new ArrayList<>(mModules)) {
                module.onStop();
            }
        }

        @Override
        public void onDestroy() {
            for (AbsHomeModule module : new ArrayList<>(mModules)) {
                module.onDestroy();
            }
        }

        @Override
        public void onScrollChange() {
            for (AbsHomeModule module : new ArrayList<>(mModules)) {
                module.onScrollChange();
            }
        }

        @Override
        public void onScrollChangeFromChild() {
            for (AbsHomeModule module : new ArrayList<>(mModules)) {
                module.onScrollChangeFromChild();
            }
        }
    };

    public HomeHeaderView(Context context) {
        this(context, null);
    }

    public HomeHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = HeaderHomeViewBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * Builds the views of data's modules in place of the ones shown before; type says where they
     * are shown, for tracking.
     */
    public void showResult(HomeAll data, MultiInfoHelper.TYPE type) {
        LinearLayout container = mBinding.vModuleContainer;
        for (AbsHomeModule module : mModules) {
            module.onDestroy();
        }
        mModules.clear();
        container.removeAllViews();
        if (data == null || data.getModules() == null) {
            mBinding.vBg.setVisibility(View.GONE);
            return;
        }
        HomeModule background = ModuleContainer.getBackGroudModule(data);
        if (background != null && !TextUtils.isEmpty(background.getBackgroundPic())) {
            mBinding.vBg.setVisibility(View.VISIBLE);
            Glide.with(this).load(background.getBackgroundPic()).into(mBinding.vBg);
        } else {
            mBinding.vBg.setVisibility(View.GONE);
        }
        mModules.addAll(ModuleContainer.createHeaderView(container, data, -1, null, type));
    }

    /**
     * How many modules are shown: the floor that follows the last of them.
     */
    public int getFloorSum() {
        return mModules.size();
    }

    public LifeListener getLifeListener() {
        return mLifeListener;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (AbsHomeModule module : mModules) {
            if (module instanceof ServiceStoreModule) {
                ((ServiceStoreModule) module).onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
