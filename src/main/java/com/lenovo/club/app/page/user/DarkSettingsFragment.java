/*
 * Settings screen with two toggles, one that forces night mode and one that follows the system.
 * Turning either on switches the other off, and turning either off forces day mode through
 * AppCompatDelegate. Both states are stored with AppContext under KEY_DARK_CUSTOM and
 * KEY_DARK_SYSTEM. When the view is created, Butter Knife binds the views, then initView attaches
 * the listeners and initData restores the stored states. Tapping a row toggles its button.
 */
package com.lenovo.club.app.page.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.widget.togglebutton.ToggleButton;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 深色模式设置
 */
public class DarkSettingsFragment extends BaseFragment {

    @BindView(R.id.custom_dark_btn)
    ToggleButton customDarkBtn;
    @BindView(R.id.system_dark_btn)
    ToggleButton systemDarkBtn;
    @BindView(R.id.custom_dark)
    View customDark;
    @BindView(R.id.system_dark)
    View systemDark;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dark,container,false);
        // The Unbinder is kept so onDestroyView can release the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void initView(View view) {
        // Example: turning custom on while system is on sets MODE_NIGHT_YES, switches system off,
        // stores KEY_DARK_SYSTEM=false, then stores KEY_DARK_CUSTOM=true.
        customDarkBtn.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(ToggleButton btn, boolean on) {
                Logger.debug(TAG,"customDarkBtn on---> " + on);
                if(on){
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);// 夜间
                    if(systemDarkBtn.isToggle()){
                        systemDarkBtn.setToggleOff();
                        AppContext.set("KEY_DARK_SYSTEM", false);
                    }
                }else{
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                }
                AppContext.set("KEY_DARK_CUSTOM",on);
            }
        });

        // Turning system on sets MODE_NIGHT_FOLLOW_SYSTEM and clears custom, both the button and
        // its key; turning it off sets MODE_NIGHT_NO. Either way KEY_DARK_SYSTEM ends up holding
        // the new state.
        systemDarkBtn.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(ToggleButton btn, boolean on) {
                Logger.debug(TAG,"systemDarkBtn on---> " + on);
                AppContext.get("KEY_DARK_CUSTOM", false);
                if(on){
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                    if(customDarkBtn.isToggle()){
                        customDarkBtn.setToggleOff();
                        AppContext.set("KEY_DARK_CUSTOM",false);
                    }
                }else{
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                }
                AppContext.set("KEY_DARK_SYSTEM",on);
            }
        });
        customDark.setOnClickListener(this);
        systemDark.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // With nothing stored, custom defaults to off and following the system defaults to on.
        setToggle(AppContext.get("KEY_DARK_CUSTOM", false),customDarkBtn);
        setToggle(AppContext.get("KEY_DARK_SYSTEM", true),systemDarkBtn);
    }
    private void setToggleChanged(ToggleButton towDimensionBtn, final String key) {
        towDimensionBtn.setOnToggleChanged(new ToggleButton.OnToggleChanged() {

            @Override
            public void onToggle(ToggleButton btn, boolean tag) {
                AppContext.set(key, tag);
            }
        });
    }

    private void setToggle(boolean isToggle, ToggleButton towDimensionBtn) {
        if (isToggle)
            towDimensionBtn.setToggleOn();
        else
            towDimensionBtn.setToggleOff();
    }

    /**
     * Whole-row taps are passed to the matching button's toggle().
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.custom_dark:
                customDarkBtn.toggle();
                break;
            case R.id.system_dark:
                systemDarkBtn.toggle();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
