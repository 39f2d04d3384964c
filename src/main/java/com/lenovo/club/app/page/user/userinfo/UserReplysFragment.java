/*
 * Lists the replies that the presenter's getArticleReplys returns for one user, with
 * pull-to-refresh and a load-more footer. Paging uses a cursor: maxId is 0 for a first page and
 * otherwise comes from the last Replys result, and showReplys reads that same value to choose
 * between replacing and appending the adapter's data. Tapping a reply that belongs to an article
 * opens the post and sends an SQContentClick analytics event. The user id arrives in the
 * PARAMS_USER_ID argument, set by newInstance and read in initData.
 */
package com.lenovo.club.app.page.user.userinfo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.OnItemClickListeners;
import com.lenovo.club.app.common.baseloadmore.OnLoadMoreListener;
import com.lenovo.club.app.common.baseloadmore.SuperViewHolder;
import com.lenovo.club.app.core.user.ArticleReplayContract;
import com.lenovo.club.app.core.user.impl.ArticleReplaysPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.reply.Reply;
import com.lenovo.club.reply.Replys;
import com.lenovo.club.user.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserReplysFragment extends AppBarFragment implements SwipeRefreshLayout.OnRefreshListener, ArticleReplayContract.View {
    public static final String PARAMS_USER_ID = "PARAMS_USER_ID";
    /**
     * Cursor of the current request: 0 means first page, otherwise the max id of the previous
     * result.
     */
    private long maxId = 0l;
    private Long mUid;
    /**
     * Latest result, whose max id feeds the next load-more request; cleared on refresh.
     */
    private Replys mReplys;
    private UserReplysAticlesAdapter mMulteTypeRvArticlesAdapter;
    private ArticleReplayContract.Presenter mPresenter;

    public static UserReplysFragment newInstance(Long userId) {
        UserReplysFragment userReplysFragment = new UserReplysFragment();
        Bundle bundle = new Bundle();
        // putLong unboxes userId, so a null id throws here.
        bundle.putLong(PARAMS_USER_ID, userId);
        userReplysFragment.setArguments(bundle);
        return userReplysFragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mPresenter = new ArticleReplaysPresenterImpl();
        // sendRequestData calls mPresenter, so no request may be sent before this line.
        mPresenter.attachViewWithContext(this, getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Starts with no list; true gives the adapter a footer, which shows the loading, failed or
        // end view set below, in showError and in showReplys.
        mMulteTypeRvArticlesAdapter = new UserReplysAticlesAdapter(getActivity(), null, true);
        mMulteTypeRvArticlesAdapter.setLoadingView(R.layout.load_loading_layout);
        mMulteTypeRvArticlesAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean ifManual) {
                // Passes true, so an empty previous result restarts at cursor 0 with the refresh
                // spinner shown; otherwise the next page follows the last max id.
                sendRequestData(true);
            }
        });
        mMulteTypeRvArticlesAdapter.setOnItemClickListener(new OnItemClickListeners<Reply>() {
            @Override
            public void onItemClick(SuperViewHolder holders, Reply reply, int position) {
                // The row is read back from the adapter by position, and a missing one ends the
                // click.
                Reply itemViewType = mMulteTypeRvArticlesAdapter.getItem(position);
                if (itemViewType == null) {
                    return;
                }
                // Only replies tied to an article open the post and are tracked.
                if (itemViewType.getArticle() != null) {
                    UIHelper.showPostDetail(getActivity(), itemViewType.getArticle());
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("page_name", PropertyID.VALUE_PAGE_NAME.他人页.name());
                    properties.put("area_name", PropertyID.VALUE_AREA_NAME.列表.name());
                    properties.put("belong_tab1", "回帖");
                    properties.put("content_name", itemViewType.getArticle().getSubject());
                    properties.put("related_goods_id", new ArrayList<String>());
                    properties.put("related_goods_name", new ArrayList<String>());
                    User user = itemViewType.getArticle().getUser();
                    // Author name and level are added only when the article has a user.
                    if (user != null) {
                        properties.put("send_person", user.getNickname());
                        properties.put("send_person_level", user.getGroup());
                    }
                    properties.put("view_number", itemViewType.getArticle().getReadCount());
                    properties.put("like_number", itemViewType.getArticle().getLikeCount());
                    properties.put("comment_number", itemViewType.getArticle().getRelyCount());
                    properties.put("click_position", String.valueOf(position));
                    properties.put("content_id", String.valueOf(itemViewType.getArticle().getId()));
                    properties.put("content_type", PropertyID.VALUE_CONTENT_TYPE.帖子.name());
                    properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
                    ShenCeHelper.track("SQContentClick", properties);
                }
            }
        });
        mRecyclerView.setAdapter(mMulteTypeRvArticlesAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The spinner starts at -20 px and ends at 100 px, without scaling.
        mSwipeRefreshLayout.setProgressViewOffset(false, -20, 100);
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUid = bundle.getLong(PARAMS_USER_ID);
        }
        sendRequestData(false);
    }

    @Override
    protected void sendRequestData(boolean isRefresh) {
        // Empty or missing previous data means a first page: cursor 0, and on a refresh the swipe
        // spinner is turned on. Example: after a result with max id 500 and 20 replies the next
        // call sends 500; after an empty result it sends 0 again.
        if (mReplys == null || mReplys.getReplys() == null || mReplys.getReplys().size() == 0) {
            maxId = 0;
            if (isRefresh) setSwipeRefreshLoadingState();
        } else maxId = mReplys.getMaxId();
        mPresenter.getArticleReplys(mUid + "", 0l, maxId, 20);
    }

    @Override
    public void onRefresh() {
        // Dropping the old result and cursor makes sendRequestData treat this as a first page, so
        // showReplys replaces the list instead of appending.
        mReplys = null;
        maxId = 0l;
        mRecyclerView.smoothScrollToPosition(0);
        sendRequestData(true);
    }

    public String getCacheKey() {
        // For user 42 this gives "UserReplysFragment_ARTICLES_42".
        return this.getClass().getSimpleName() + "_ARTICLES_" + mUid;
    }

    @Override
    public void showWaitDailog() {
    }

    @Override
    public void hideWaitDailog() {
        // Hiding the wait state stops the swipe refresh spinner.
        setSwipeRefreshLoadedState();
    }

    @Override
    public void showError(ClubError error, int currentPage) {
        Activity curActivity = getActivity();
        // Nothing is touched once the activity is gone or finishing.
        if (curActivity != null && !curActivity.isFinishing()) {
            AppContext.showToast(error.getErrorMessage());
            mMulteTypeRvArticlesAdapter.setLoadFailedView(R.layout.load_failed_layout);
            setSwipeRefreshLoadedState();
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showReplys(Replys result) {
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            // A null result changes nothing, including the refresh spinner.
            if (result != null) {
                List<Reply> replies;
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                mReplys = result;
                replies = result.getReplys();
                if (null == replies) replies = new ArrayList<>();
                // maxId still holds the cursor of this request, so 0 means a first page: it
                // replaces the adapter data and shows the no-data layout when empty; later pages
                // are appended.
                if (maxId == 0) {
                    if (replies.size() == 0) mErrorLayout.setErrorType(EmptyLayout.NODATA);
                    mMulteTypeRvArticlesAdapter.setNewData(replies);
                } else mMulteTypeRvArticlesAdapter.setLoadMoreData(replies);
                // The footer keeps loading unless the page is empty or holds the whole total below
                // 10: total 5 with 5 replies ends the list, while total 12 with 12 replies or
                // total 30 with 20 replies keeps loading.
                if (!replies.isEmpty() && ((result.getTotalNumber() != replies.size() || result.getTotalNumber() >= 10)))
                    mMulteTypeRvArticlesAdapter.setLoadingView(R.layout.load_loading_layout);
                else mMulteTypeRvArticlesAdapter.setLoadEndView(R.layout.load_end_layout);
                setSwipeRefreshLoadedState();
            }
        }
    }

    @Override
    protected void offsetErrorLayout() {
        super.offsetErrorLayout();
        int[] outLocation = new int[2];
        View rootView = getView();
        if (rootView != null) {
            rootView.getLocationOnScreen(outLocation);
        }
        // Same halved offset: a root view at y 240 gives -120; no root view leaves 0.
        float top = -(outLocation[1] / 2);
        mErrorLayout.offsetExceptionView(0f, top, 0f, 0f);
    }

    @Override
    protected void setNoDataErrorLayout() {
        super.setNoDataErrorLayout();
        // Reply-specific empty text and icon replace the defaults.
        mErrorLayout.setNoDataContent(R.string.error_center_reply_nodata_content);
        mErrorLayout.setNodataIconResId(R.drawable.club_ic_empty_reply);
    }
}
