/*
 * Shows the logged-in user's friends or followers in a grid, loading them through
 * MyFriendActionImpl, whose callbacks build a fresh MyFriendsAdapter from the returned users.
 * Arguments choose the list, the title and whether to ask the server to reset the follower count.
 * A broadcast receiver, registered in onCreate and unregistered in onDestroy, reloads the friends
 * list when follow state changes. Because the receiver outlives the view, the success handlers
 * skip their work once ButterKnife.reset has cleared the grid.
 */
package com.lenovo.club.app.page.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jiajixin.nuwa.Hack;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.im.impl.MyFriendActionImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.user.adapter.MyFriendsAdapter;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.friend.Followers;
import com.lenovo.club.friend.Friends;
import com.lenovo.club.user.User;

import java.util.ArrayList;
import java.util.List;

public class MyFriendsFragment extends BaseFragment {
    /**
     * Argument keys read in onCreateView: relation type (1 for friends, anything else for
     * followers), whether to reset the follower count, and a string resource id for the title.
     */
    public final static String BUNDLE_KEY_RELATION_TYPE="BUNDLE_KEY_RELATION_TYPE";
    public final static String BUNDLE_KEY_CLEAR_FOLLOWER_COUNT="BUNDLE_KEY_CLEAR_FOLLOWER_COUNT";
    public final static String BUNDLE_KEY_PAGE_TITLE="BUNDLE_KEY_PAGE_TITLE";

    @InjectView(R.id.gview_friends)
    GridView friendsGridView;

    private List<User> userList=new ArrayList<>();
    private MyFriendsAdapter adapter;

    private boolean isClearFollowerCount;

    /**
     * Stays 0, the followers case, when no arguments are given.
     */
    int relationType;

    public MyFriendsFragment() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Views are injected before initData, so the grid is bound before any response can arrive.
        View root=inflater.inflate(R.layout.fragment_my_friends, container, false);

        ButterKnife.inject(this, root);

        Bundle bundle=getArguments();

        // Default title when there are no arguments; with arguments it is replaced by
        // BUNDLE_KEY_PAGE_TITLE, which reads 0 when that key is missing, so callers passing
        // arguments must include it. The host activity must be a SimpleBackActivity for the title
        // cast below.
        int actionBarTitle=R.string.actionbar_title_my_friend;

        if(null!=bundle){
            relationType=bundle.getInt(BUNDLE_KEY_RELATION_TYPE);
            isClearFollowerCount=bundle.getBoolean(BUNDLE_KEY_CLEAR_FOLLOWER_COUNT,false);
            actionBarTitle=bundle.getInt(BUNDLE_KEY_PAGE_TITLE);
        }

        ((SimpleBackActivity)getActivity()).getTitleBar().setTitleText(getString(actionBarTitle));

        initData();

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.reset(this);
    }

    /**
     * Reacts only to INTENT_ACTION_REFRESH_FOLLOW_STATE and reloads only when showing friends; a
     * followers list ignores it.
     */
    protected final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("INTENT_ACTION_REFRESH_FOLLOW_STATE")) {
                if(1 == relationType){
                    initData();
                }
            }
        }
    };

    private void registerDeteteBroadcastReciver(){
        IntentFilter filter = new IntentFilter("INTENT_ACTION_REFRESH_FOLLOW_STATE");
        getActivity().registerReceiver(mReceiver, filter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than with the view, so refreshes are caught for the whole
        // fragment lifetime; onDestroy unregisters the same receiver.
        registerDeteteBroadcastReciver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mReceiver);
    }

    @Override
    public void initData() {

        // Does nothing without a login uid; a non-numeric uid would throw from parseLong.
        String uid = AppContext.getInstance().getLoginUid();

        if (!StringUtils.isEmpty(uid)) {

            long userId = Long.parseLong(uid);

            if(1 == relationType){
                boolean isForceRequest = true;
                getFriendList(userId, isForceRequest);
            }else{
                // Followers are fetched with a new action object on each call; success and failure
                // go to loadFollowersSuccess and loadFollowersFailed.
                MyFriendActionImpl impl = new MyFriendActionImpl(getActivity());
                ActionCallbackListner<Followers> actionCallbackListner = new ActionCallbackListner<Followers>() {
                    @Override
                    public void onSuccess(Followers followers, int totalPages) {
                        Logger.info("AsyncFollowListService", "请求数据OK");
                        loadFollowersSuccess(followers);
                    }
                    @Override
                    public void onFailure(ClubError error) {
                        Logger.info("AsyncFollowListService", "请求数据失败");
                        loadFollowersFailed(error);
                    }
                };
                impl.getFollowers(actionCallbackListner,userId);
            }
            //初始化清空粉丝数量
            if(isClearFollowerCount){
                // The reset runs on every initData call while the flag is set, including reloads
                // from the broadcast, and its callbacks only log the outcome.
                MyFriendActionImpl impl = new MyFriendActionImpl(getActivity());
                ActionCallbackListner<Boolean> actionCallbackListner = new ActionCallbackListner<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean, int totalPages) {
                        Logger.info("AsyncCountResetService", "请求数据OK");
                    }

                    @Override
                    public void onFailure(ClubError error) {
                        Logger.info("AsyncCountResetService", "请求数据失败");
                    }
                };
                impl.resetFollowerCount(actionCallbackListner);
            }

        }

    }

    private void getFriendList(long userId, boolean isForceRequest) {
        // Fetches friends with a new action object per call and routes the result to
        // loadFriendsSuccess or loadFriendsFailed.
        MyFriendActionImpl impl = new MyFriendActionImpl(getActivity());
        ActionCallbackListner <Friends> actionCallbackListner = new ActionCallbackListner<Friends>() {
            @Override
            public void onSuccess(Friends friendList, int totalPages) {
                loadFriendsSuccess(friendList);
            }

            @Override
            public void onFailure(ClubError error) {
                loadFriendsFailed(error);
            }
        };
        impl.getFriends(actionCallbackListner,userId);
    }
    
    final void loadFriendsFailed(ClubError error) {
        // Failure only shows the error message as a toast; the grid keeps whatever it showed
        // before.
        AppContext.showToast(error.getErrorMessage());
    }

    final void loadFriendsSuccess(Friends friendList) {
        // The response may arrive after onDestroyView, when ButterKnife.reset has set the grid to
        // null, so nothing is drawn then. Otherwise the whole list is replaced by a new adapter
        // rather than appended to.
        if(null==friendsGridView){
            return;
        }

        userList = friendList.getUsers();
        adapter=new MyFriendsAdapter();
        adapter.setFriends(userList);
        friendsGridView.setAdapter(adapter);
    }
	
	final void loadFollowersFailed(ClubError error) {
		AppContext.showToast(error.getErrorMessage());
    }

    final  void loadFollowersSuccess(Followers followers) {
        if(null==friendsGridView){
            return;
        }
        // Same replacement as the friends case, using the followers' users.
        userList = followers.getUsers();
        adapter=new MyFriendsAdapter();
        adapter.setFriends(userList);
        friendsGridView.setAdapter(adapter);
    }
}
