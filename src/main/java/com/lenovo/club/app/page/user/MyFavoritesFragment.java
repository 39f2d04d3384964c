/*
 * Shows the signed-in user's favorite posts as a paged list and keeps it in step with local
 * broadcasts. onCreate registers a receiver that removes a deleted post or reloads the list, and
 * onDestroy unregisters it. Each page request goes through FavoriteListActionImpl with max_id as
 * the cursor. Success stores the response in favorites, then rebuilds the adapter's footer state
 * and rows from it. Tapping a row opens the post detail and sends a click event with the post's
 * fields.
 */
package com.lenovo.club.app.page.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.LenovoBaseListFragment;
import com.lenovo.club.app.common.OnTabReselectListener;
import com.lenovo.club.app.core.user.impl.FavoriteListActionImpl;
import com.lenovo.club.app.page.user.adapter.MyFavoritesAdapter;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.favorite.Favorite;
import com.lenovo.club.favorite.Favorites;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的收藏列表
 */

public class MyFavoritesFragment extends LenovoBaseListFragment<Favorite> implements OnTabReselectListener {

    public static final String KEY_TAB_TAG = "KEY_TAB_TAG";

    protected static final String TAG = "MyFavoritesFragment";

    /**
     * 收藏列表
     */
    private Favorites favorites;

    private String mTabName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mReceiver is a field initializer, so it already exists here; the same instance is
        // unregistered in onDestroy.
        registerDeteteBroadcastReciver();
        Bundle arguments = getArguments();
        // Without arguments mTabName stays "", and that empty value goes into the click event's
        // belong_tab1.
        if (arguments != null)
            mTabName = arguments.getString(KEY_TAB_TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the receiver does not outlive the fragment.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }

    private void registerDeteteBroadcastReciver() {
        // One filter carries both actions; onReceive tells them apart by the action string.
        IntentFilter filter = new IntentFilter("com.lenovo.club.action.ARTICLE_DETETE");
        filter.addAction("INTENT_ACTION_REFRESH_FACORITE");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
    }

    final protected BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this,context, intent);
            String action = intent.getAction();
            if (action.equals("com.lenovo.club.action.ARTICLE_DETETE")) {
                // A delete removes one row in place without a reload.
                reciveAction(intent);
            } else if (action.equals("INTENT_ACTION_REFRESH_FACORITE")) {
                // A refresh request reloads the list through the base class.
                onRefresh();
            }
        }
    };

    protected void reciveAction(Intent intent) {
        if (intent == null) {
            return;
        }
        // The post id travels in a long extra whose key is the action string itself; with no extra
        // the id is 0.
        long postId = intent.getLongExtra("com.lenovo.club.action.ARTICLE_DETETE", 0);
        ((MyFavoritesAdapter) mAdapter).removeData(postId);
    }

    @Override
    protected MyFavoritesAdapter getListAdapter() {
        return new MyFavoritesAdapter();
    }

    @Override
    protected void sendRequestData(boolean requestNotifity) {
        // Every base-class load, first page or next page, goes through getFavoritesList.
        getFavoritesList(requestNotifity);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mListView.setDividerHeight(0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is looked up in the adapter; a null item sends no event and opens nothing.
        final Favorite favorite = mAdapter.getItem(position);
        if (favorite != null) {
            UIHelper.showPostDetail(view.getContext(), favorite.getArticle());
            HashMap<String, Object> params = new HashMap<>();

            // The page name recorded is the 我的帖子 constant from PropertyID, not a
            // favorites-specific name.
            params.put("page_name", PropertyID.VALUE_PAGE_NAME.我的帖子.name());
            params.put("area_name", PropertyID.VALUE_AREA_NAME.列表.name());
            params.put("belong_tab1", mTabName);
            params.put("content_name", favorite.getArticle().getSubject());


            params.put("related_goods_id", new ArrayList<String>());
            params.put("related_goods_name", new ArrayList<String>());


            User user = favorite.getArticle().getUser();
            // Poster nickname and group are added only when the article has a user, so the event
            // may lack both keys.
            if (user != null) {
                params.put("send_person", user.getNickname());
                params.put("send_person_level", user.getGroup());
            }

            params.put("view_number", favorite.getArticle().getReadCount());
            params.put("like_number", favorite.getArticle().getLikeCount());
            params.put("comment_number", favorite.getArticle().getRelyCount());


            // Position and id are sent as strings, while the counts above are sent with their own
            // types.
            params.put("click_position", String.valueOf(position));
            params.put("content_id", String.valueOf(favorite.getArticle().getId()));
            params.put("content_type", PropertyID.VALUE_CONTENT_TYPE.帖子.name());
            params.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());


            ShenCeHelper.track("SQContentClick", params);
        }

    }

    @Override
    public void onTabReselect() {
        onRefresh();
    }

    /**
     * 填充详细帖子到界面
     */
    private void executeOnLoadFavoritesSuccess(List<Favorite> data) {
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // max_id of 0 or less marks a first page, so the old rows are dropped before new ones are
        // added.
        if (max_id <= 0) {
            mAdapter.clear();
        }
        if (data == null) {
            data = new ArrayList<Favorite>();
        } else {
            // The next request and its cache key use this cursor. A null list leaves max_id
            // unchanged, so the same page is asked for again.
            max_id = favorites.getMaxId();
        }
        // 判断等于是因为最后有一项为加载数据的项
        int state = 0;
        // Example: an empty adapter plus 0 new items gives state 0. 8 items with a total of 8,
        // below the page size, gives state 2. 20 items with a larger total gives state 1.
        if (mAdapter.getCount() + data.size() == 0) {
            state = 0;
        } else if (data.size() == 0 || (favorites.getTotalNumber() < getPageSize())) {
            state = 2;
            mAdapter.notifyDataSetChanged();
        } else if (data.size() > 0) {
            state = 1;
        }
        mAdapter.setState(state);
        mAdapter.addData(data);
        // A count of 1 means only the loader row is left, so there are no favorites at all.
        if (mAdapter.getCount() == 1) {
            if (needShowEmptyNoData()) {
                mErrorLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                // When the empty view is not wanted, the footer is reset to state 0 instead.
                mAdapter.setState(0);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void getFavoritesList(final boolean refresh) {
        FavoriteListActionImpl action = new FavoriteListActionImpl(getActivity());
        action.getFavorites(new ActionCallbackListner<Favorites>() {
            @Override
            public void onSuccess(Favorites data, int notice) {
                requestFavoriteListSuccess(data);
            }

            @Override
            public void onFailure(ClubError error) {
                requestFavoriteListFailed(error);
            }
        }, max_id, 20, refresh, getChacheKey(AppContext.getInstance().getLoginUid() + "FavoriteList_" + max_id));
    }

    /**
     * 帖子请求失败
     */
    private void requestFavoriteListFailed(ClubError error) {
        // A fragment no longer attached to an activity ignores the late callback.
        if (getActivity() == null)
            return;
        executeOnLoadFinish();
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    /**
     * 帖子请求成功
     */
    private void requestFavoriteListSuccess(final Favorites operaFavorite) {
        if (getActivity() == null)
            return;
        // favorites must be set before executeOnLoadFavoritesSuccess, which reads its max id and
        // total count.
        favorites = operaFavorite;
        if (favorites.getFavorites().size() == 0) {
            // executeOnLoadFavoritesSuccess sets the state again, so this value can be replaced.
            mAdapter.setState(2);
        }
        executeOnLoadFavoritesSuccess(favorites.getFavorites());
        // Called after the rows are added, so the base class finishes the load with the adapter
        // already filled.
        executeOnLoadFinish();

    }

    @Override
    protected void offsetErrorLayout() {
        super.offsetErrorLayout();
        int[] favoriteController = new int[2];
        View favoriteRootView = getView();
        if (favoriteRootView != null) {
            favoriteRootView.getLocationOnScreen(favoriteController);

            // The division is done on ints before the result becomes a float. A view top at y=301
            // gives -150, which lifts the error view by half its screen offset.
            float translationY = -favoriteController[1] / 2;
            mErrorLayout.offsetExceptionView(0, translationY, 0, 0);
        }
    }

    @Override
    protected void setNoDataErrorLayout() {
        super.setNoDataErrorLayout();
        // The base empty-state settings are applied first, then the favorites text and icon
        // replace them.
        mErrorLayout.setNoDataContent(R.string.error_center_myfavorite_nodata_content);
        mErrorLayout.setNodataIconResId(R.drawable.club_ic_empty_favorite);
    }
}
