/*
 * Base fragment that forwards lifecycle and visibility changes to the analytics tracking helper.
 * It leaves the IViewPagerScroll methods to subclasses. Every override calls the superclass first
 * and then reports the event, so the fragment's own state is updated before tracking sees it.
 */
package com.rockerhieu.emojicon.commom;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.rockerhieu.emojicon.IViewPagerScroll;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

public abstract class BaseFragment extends Fragment implements IViewPagerScroll {

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
