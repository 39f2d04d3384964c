/*
 * Hosts the user-registration pager with two tabs, one for registering by mobile phone and one by
 * email, each built from a fragment class and given this fragment's own arguments.
 * onSetupTabAdapter fills the tab adapter it receives. The click, view and data hooks do nothing,
 * and each resume pushes A/B-test monitor data.
 */
package com.lenovo.club.app.page.user;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseViewPagerFragment;
import com.lenovo.club.app.common.ViewPageFragmentAdapter;
import com.lenovo.club.app.util.ABTestMonitorHelper;

public class UserRegisterViewPagerFragment extends BaseViewPagerFragment {

    public UserRegisterViewPagerFragment() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onSetupTabAdapter(ViewPageFragmentAdapter adapter) {
        // Titles are taken by index from a string array resource, so it needs at least two
        // entries: the first labels the phone tab and the second the email tab.
        String[] titles = getResources().getStringArray(R.array.user_registration_options);
        adapter.addTab(titles[0],
                "user_register_mobile",
                UserRegisterByPhoneFragment.class,
                getArguments());

        adapter.addTab(titles[1],
                "user_register_email",
                UserRegisterByEmailFragment.class,
                getArguments());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after the superclass resume each time the screen comes back, not only on first
        // display.
        ABTestMonitorHelper.pushMonitorData();
    }


}
