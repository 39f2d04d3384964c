/*
 * Loads the two-level forum list for the logged-in user through the forum presenter and shows it
 * in ForumView, using EmptyLayout as the loading, error and tap-to-retry screen. FollowStatu
 * events update the follow flag of matching second-level forums in the held Forums object, then
 * redraw the view and save the changed list back to the cache. The fragment stays registered on
 * EventBus from onCreate to onDestroy, longer than its view lives.
 */
package com.lenovo.club.app.page.forum;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.forums.ForumContract;
import com.lenovo.club.app.core.forums.impl.ForumPresenterImpl;
import com.lenovo.club.app.page.forum.evententity.FollowStatu;
import com.lenovo.club.app.page.forum.view.ForumView;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.forums.Forum;
import com.lenovo.club.forums.Forums;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ForumFragment extends BaseFragment implements ForumContract.View {

    @BindView(R.id.forumView)
    ForumView mForumView;

    @BindView(R.id.error_layout)
    EmptyLayout mErrorLayout;

    private ForumContract.Presenter<ForumContract.View> mForumPresenter;

    private Forums mForums;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Walks every first-level forum and each of its sub-forums, setting the follow flag on any
     * whose id matches; the view is redrawn and the cache rewritten only when at least one forum
     * changed.
     */
    public void onEventMainThread(FollowStatu followStatu){
        // the forum list may not be loaded yet
        if (mForums == null) {
            return;
        }
        List<Forum> main_forums = mForums.getForums();
        boolean isDataChanged = false;
        for (Forum forum:main_forums) {
            List<Forum> second_forums = forum.getForums();
            for (Forum second_forum:second_forums){
                if (followStatu.getForumId() == second_forum.getId()){
                    second_forum.setFollow(followStatu.isFollowStatu());
                    isDataChanged = true;
                }
            }
        }
        if (isDataChanged){
            // Events can arrive after onDestroyView, when unbind has set mForumView to null, so
            // the view is guarded while the data still gets cached.
            if (mForumView != null) mForumView.setForumsData(mForums);
            mForumPresenter.saveNewCache(mForums);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forums_menu;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding has to happen before initView, which uses mErrorLayout straight away.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void initView(View view) {
        // Tapping the error screen shows the loading state and requests the list again.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                sendRequest(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mForumPresenter = new ForumPresenterImpl();
        mForumPresenter.attachViewWithContext(this, getActivity());
        sendRequest(true);
    }

    private void sendRequest(boolean isCache) {
        // The isCache argument is not passed on; every call requests the list for the current
        // login uid.
        mForumPresenter.getForumsList_v2(AppContext.getInstance().getLoginUid());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mForumPresenter != null) mForumPresenter.detachView();
        if (unbinder != null) unbinder.unbind();

    }

    @Override
    public void showForums(Forums forums) {
        mForums = forums;
        mForumView.setForumsData(forums);
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void showWaitDailog() {
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    @Override
    public void hideWaitDailog() {
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void showError(ClubError error, int errorType) {
        if (mForums != null) {
            // Once a list is on screen, a failure only shows a toast and keeps the old data;
            // without data the full-screen error with the message is shown.
            AppContext.showToast("" + error.getErrorMessage());
        } else {
            this.mErrorLayout.setErrorMessage(error.getErrorMessage());
            this.mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }
}
