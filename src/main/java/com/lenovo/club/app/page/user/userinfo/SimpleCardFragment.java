/*
 * Shows its title as a bare TextView. Its lifecycle overrides call the framework first and then
 * report to an analytics tracker. A performance node is started in onCreate and ended in onResume
 * with the same two ids, so the recorded span runs from creation to resume.
 */
package com.lenovo.club.app.page.user.userinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lenovo.app.apm.sdk.statistic.manager.ApmNodeManager;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

public class SimpleCardFragment extends Fragment {

    /**
     * Set only in onCreate from the arguments. It stays null when no arguments were given.
     */
    private String mTitle;


    /**
     * The title is kept in the arguments, so a recreated fragment keeps it; onCreate reads it
     * into the field.
     */
    public static SimpleCardFragment getInstance(String title) {
        SimpleCardFragment sf = new SimpleCardFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Recorded before super.onCreate so that the span also covers the framework's own creation
        // work.
        ApmNodeManager.INSTANCE.recordNodeStart(1002, -997, 200, "com/lenovo/club/app/page/user/userinfo/SimpleCardFragment", "onCreate", "(Landroid/os/Bundle;)V", this);
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is made with the plain constructor instead of
        // getInstance. The title then stays null and the text view shows nothing.
        Bundle args = getArguments();
        if (args != null) {
            mTitle = args.getString("title");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout is inflated. The view is just a TextView created with the container's context.
        TextView v = new TextView(container.getContext());
        v.setText(mTitle);
        return v;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each tracking call comes after the matching super call, so the tracker sees the state
        // the framework has already applied.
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
        // Ends the node started in onCreate. It runs after resume tracking, so the span covers
        // creation through resume.
        ApmNodeManager.INSTANCE.recordNodeEnd(1002, -997, "com/lenovo/club/app/page/user/userinfo/SimpleCardFragment", "onResume", "()V", this);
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
