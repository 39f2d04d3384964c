/*
 * Shows the friends or followers of a given user in a grid inside a scroll view, as one page of a
 * view pager. newInstance packs the page index and user id into the arguments. onCreateView binds
 * the views and immediately starts the matching asynchronous request. A successful response builds
 * a fresh adapter from the returned users and attaches it to the grid, and a failure shows the
 * server's error message as a toast. Drag detection is handed to a ScrollViewDelegate working on
 * the bound scroll view.
 */
package com.lenovo.club.app.page.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.im.impl.MyFriendActionImpl;
import com.lenovo.club.app.page.user.adapter.MyFriendsAdapter;
import com.lenovo.club.app.page.user.delegate.ScrollViewDelegate;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.widget.ExpandGridView;
import com.lenovo.club.friend.Followers;
import com.lenovo.club.friend.Friends;
import com.lenovo.club.user.User;

import java.util.ArrayList;
import java.util.List;

public class ScrollViewFragment extends BaseViewPagerFragment {

    private ScrollViewDelegate mScrollViewDelegate = new ScrollViewDelegate();
    @InjectView(R.id.scrollview)
    ScrollView mScrollView;
    @InjectView(R.id.gview_friends)
    ExpandGridView friendsGridView;

    private List<User> userList = new ArrayList<>();
    private MyFriendsAdapter adapter;

    /**
     * index chooses the list (1 for friends, anything else for followers) and hisUid is the user
     * whose list is fetched.
     */
    public static ScrollViewFragment newInstance(int index, long hisUid) {
        ScrollViewFragment fragment = new ScrollViewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("BaseFragment.BUNDLE_FRAGMENT_INDEX", index);
        bundle.putLong("BUNDLE_KEY_HIS_UID", hisUid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initData runs after injection, so the grid field is set by the time any response is
        // handled.
        View root = inflater.inflate(R.layout.fragment_scroll_view, container, false);
        ButterKnife.inject(this, root);
        initData();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public boolean isViewBeingDragged(MotionEvent event) {
        // Answers whether the touch event is dragging the scroll view, leaving the actual check to
        // mScrollViewDelegate.
        return mScrollViewDelegate.isViewBeingDragged(event, mScrollView);
    }

    @Override
    public void initData() {
        // Page 1 lists friends, any other page lists followers
        if (mFragmentIndex == 1) {
            getFriendList(mHisUid, true);
        } else {
            // A new action object is made for each request; its callbacks report back through
            // loadFollowersSuccess or loadFollowersFailed.
            MyFriendActionImpl action = new MyFriendActionImpl(getActivity());
            action.getFollowers(new ActionCallbackListner<Followers>() {
                @Override
                public void onSuccess(Followers data, int reason) {
                    Logger.info("AsyncFollowListService", "请求数据OK");
                    loadFollowersSuccess(data);
                }

                @Override
                public void onFailure(ClubError data) {
                    Logger.info("AsyncFollowListService", "请求数据失败");
                    loadFollowersFailed(data);
                }
            }, mHisUid);
        }
    }

    private void getFriendList(long uid, boolean isRefresh) {
        MyFriendActionImpl action = new MyFriendActionImpl(getActivity());
        action.getFriends(new ActionCallbackListner<Friends>() {
            @Override
            public void onSuccess(Friends data, int reason) {
                loadFriendsSuccess(data);
            }

            @Override
            public void onFailure(ClubError data) {
                loadFriendsFailed(data);
            }
        }, uid);
    }

    final void loadFriendsFailed(ClubError data) {
        AppContext.showToast(data.getErrorMessage());
    }

    final void loadFriendsSuccess(Friends data) {
        // The response can arrive after onDestroyView has reset the injected fields to null, so in
        // that case the result is dropped instead of touching a missing view.
        if (friendsGridView == null) {
            return;
        }
        // Each response replaces the list and creates a new adapter rather than updating the old
        // one, so results from repeated loads do not mix.
        userList = data.getUsers();
        adapter = new MyFriendsAdapter();
        adapter.setFriends(userList);
        friendsGridView.setAdapter(adapter);
    }

    final void loadFollowersFailed(ClubError data) {
        AppContext.showToast(data.getErrorMessage());
    }

    /**
     * Same handling as loadFriendsSuccess, only taking the users from a Followers response.
     */
    final void loadFollowersSuccess(Followers data) {
        if (friendsGridView == null) {
            return;
        }
        userList = data.getUsers();
        adapter = new MyFriendsAdapter();
        adapter.setFriends(userList);
        friendsGridView.setAdapter(adapter);
    }

}
