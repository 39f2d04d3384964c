/*
 * Shows a paged list of the user's article dynamics; tapping a row opens either a reply detail
 * page or a post detail page and sends an analytics click event. One presenter loads pages of 20
 * starting at next_start and answers through showArticleDynamic or showError. A second presenter,
 * attached to an inline view, fetches a reply before its detail page opens. The first load starts
 * from onResume once the view exists, and later resumes refresh the list unless a network error is
 * showing. Each response is stored in mArticleDynamic first and is then used to advance next_start
 * and to choose the adapter state.
 */
package com.lenovo.club.app.page.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.OnTabReselectListener;
import com.lenovo.club.app.core.article.ArticleDynamicContract;
import com.lenovo.club.app.core.article.impl.ArticleDynamicPresenterImpl;
import com.lenovo.club.app.core.user.ReplayDetailedContract;
import com.lenovo.club.app.core.user.impl.ReplayDetailedPresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.user.adapter.MyArticleDynamicAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.ArticleDynamic;
import com.lenovo.club.article.ArticleDynamics;
import com.lenovo.club.reply.Reply;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyArticleDynamicFragment extends BaseMsgListFragment<ArticleDynamic> implements OnTabReselectListener, ArticleDynamicContract.View {
    /**
     * Argument key for the tab title, which is kept in mTabName and sent with click events.
     */
    public static final String KEY_TAB_TAG = "KEY_TAB_TAG";
    protected static final String TAG = "MyArticleDynamicFragment";
    private String mTabName = "";
    private ArticleDynamicContract.Presenter mDynamicPresenter;
    private ReplayDetailedContract.Presenter mPresenter;

    private int next_start;
    private ArticleDynamics mArticleDynamic;
    /**
     * isLoadData becomes true with the first request and isViewCreated is set in onViewCreated;
     * loadData needs both flags.
     */
    private boolean isLoadData = false;
    private boolean isViewCreated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mTabName = arguments.getString(KEY_TAB_TAG);
        }
        mDynamicPresenter = new ArticleDynamicPresenterImpl();
        mDynamicPresenter.attachView(this);

        mPresenter = new ReplayDetailedPresenterImpl();
        // The reply-detail presenter gets its own view, so its dialogs, errors and results stay
        // separate from the list callbacks.
        mPresenter.attachView(new ReplayDetailedContract.View() {
            @Override
            public void showWaitDailog() {
               showWaitDialog();
            }

            @Override
            public void hideWaitDailog() {
                hideWaitDialog();
            }

            @Override
            public void showError(ClubError error, int type) {
                AppContext.showToastShort(error.getErrorMessage());
            }

            @Override
            public void showReplyDetailed(Reply reply) {
                Bundle bundle = new Bundle();
                // The fetched Reply is passed to the reply-detail page under "DYNAMIC_KEY".
                bundle.putSerializable("DYNAMIC_KEY", reply);
                UIHelper.showSimpleClose(getActivity(), SimpleBackPage.REPLY_DETAILED, bundle);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
    }

    @Override
    public void onDestroy() {
        if (mDynamicPresenter != null) {
            mDynamicPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null) {
            // The host activity must be a SimpleBackActivity, and any other host throws
            // ClassCastException here.
            TitleBar titleBar = ((SimpleBackActivity) getActivity()).getTitleBar();
            titleBar.setBackgroundColor(this.getResources().getColor(R.color.white));
            StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent), false, false);
            StatusBarUtil.fitView(getActivity(), titleBar);
        }

        // The first resume starts the initial load, and later resumes, such as coming back from a
        // detail page, refresh from the start.
        if (!isLoadData) {
            loadData();
        } else {
            //没有报错的时候才去刷新数据
            if (mErrorLayout.getErrorState() != EmptyLayout.NETWORK_ERROR) {
                onRefresh();
            }
        }
    }

    @Override
    protected MyArticleDynamicAdapter getListAdapter() {
        return new MyArticleDynamicAdapter();
    }

    @Override
    protected boolean requestDataIfViewCreated() {
        // Returns false, and the first request is instead sent by loadData from onResume.
        return false;
    }

    @Override
    protected void refreshDataRequestParams() {
        super.refreshDataRequestParams();
        // Setting next_start to 0 makes the next response count as a first page, so
        // executeOnLoadForumDataSuccess clears the adapter.
        next_start = 0;
    }

    @Override
    protected void sendRequestData(boolean refreshFlag) {
        // refreshFlag is not used, because the page position comes only from next_start, with 20
        // items per request.
        mDynamicPresenter.getArticleDynamicList(next_start, 20);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mListView.setDividerHeight(0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArticleDynamic dynamic = mAdapter.getItem(position);

        if (dynamic != null) {
            // A positive reply id takes precedence: the reply is fetched first, and its page opens
            // from showReplyDetailed. Only when there is no reply id does a positive article id
            // open the post detail page, using an Article that carries just that id.
            if (dynamic.getReplyId() > 0) {
                openReplyDetailedPage(dynamic.getReplyId());
            } else if (dynamic.getArticleId() > 0) {
                Article article = new Article();
                article.setId(dynamic.getArticleId());
                UIHelper.showPostDetail(getActivity(), article);
            }
            //神策数据
            HashMap<String, Object> propertys = new HashMap<>();
            propertys.put("page_name", PropertyID.VALUE_PAGE_NAME.社区.name());
            propertys.put("area_name", PropertyID.VALUE_AREA_NAME.列表.name());
            propertys.put("belong_tab1", mTabName);
            propertys.put("content_name", dynamic.getTitle());
            propertys.put("related_goods_id", new ArrayList<>());
            propertys.put("related_goods_name", new ArrayList<>());
            propertys.put("send_person", dynamic.getUserName());
            propertys.put("view_number", 0);
            propertys.put("like_number", 0);
            propertys.put("comment_number", 0);
            // The position is the adapter index, sent as a string.
            propertys.put("click_position", String.valueOf(position));
            propertys.put("content_id", String.valueOf(dynamic.getArticleId()));
            propertys.put("content_type", PropertyID.VALUE_CONTENT_TYPE.帖子.name());
            propertys.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            ShenCeHelper.track("SQContentClick", propertys);
        }
    }

    private void openReplyDetailedPage(long replyId) {
        mPresenter.replyDetailed(replyId);
    }

    @Override
    public void onTabReselect() {
        onRefresh();
    }

    private void executeOnLoadForumDataSuccess(List<ArticleDynamic> data) {
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A next_start of 0 or less marks a first page, so the old rows are cleared and
        // refreshTabMsg(1, 0) is called if a listener is set.
        if (next_start <= 0) {
            mAdapter.clear();
            if (mOnChangeTabMsg != null) {
                mOnChangeTabMsg.refreshTabMsg(1, 0);
            }
        }
        if (data == null) {
            data = new ArrayList<>();
        } else {
            // The cursor for the next page is read from the stored response, so showArticleDynamic
            // must assign mArticleDynamic before calling this method.
            next_start = mArticleDynamic.getNextStart();
            for (ArticleDynamic msg : data) {
                Logger.debug("ReplyT", msg.getTitle());
            }
        }
        int state;
        // For example, with the adapter just cleared and 5 items received, a total of 5 that is
        // below the page size gives state 2. An empty adapter with no items gives 0, and a full
        // page from a larger total gives 1.
        if (mAdapter.getCount() + data.size() == 0) {
            state = 0;
        } else if (data.size() == 0 || (mArticleDynamic.getTotalNumber()) < getPageSize()) {
            state = 2;
            mAdapter.notifyDataSetChanged();
        } else {
            state = 1;
        }
        mAdapter.setState(state);
        mAdapter.addData(data);

        // If the count is exactly one after the data is added, the result is NODATA when
        // needShowEmptyNoData allows it; otherwise the adapter state is set back to 0 and the list
        // is redrawn.
        if (mAdapter.getCount() == 1) {
            if (needShowEmptyNoData()) {
                mErrorLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                mAdapter.setState(0);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showArticleDynamic(ArticleDynamics mArticleDynamic) {
        // The parameter shadows the field, so this. is needed here. Storing the response first is
        // what lets executeOnLoadForumDataSuccess read the next start and the total number.
        this.mArticleDynamic = mArticleDynamic;
        List<ArticleDynamic> btnList = mArticleDynamic.getPcNotifications();

        // A null list or a detached fragment drops the response without calling
        // executeOnLoadFinish.
        if (btnList != null && isAdded()) {
            // loadData sets mState to 0, and onRefreshNetworkSuccess is called before the rows are
            // applied only when mState is 1.
            if (mState == 1) {
                onRefreshNetworkSuccess();
            }
            executeOnLoadForumDataSuccess(btnList);
            executeOnLoadFinish();
        }
    }

    @Override
    public void showError(ClubError error, int type) {
        // The error layout then stays on NETWORK_ERROR, which makes onResume skip its automatic
        // refresh.
        executeOnLoadFinish();
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        AppContext.showToastShort(error.getErrorMessage());
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    private void loadData() {
        // If the view is not created yet, nothing happens and isLoadData stays false, so the next
        // onResume tries again. isLoadData is never reset in this class, so this sends at most one
        // request.
        if (isViewCreated && !isLoadData) {
            isLoadData = true;
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            mState = 0;
            requestData(false);
        }
    }

    @Override
    protected void offsetErrorLayout() {
        super.offsetErrorLayout();
        int[] location = new int[2];
        View parent = getView();
        if (parent != null) {
            parent.getLocationOnScreen(location);
            // Moves the error view up by half of the fragment's on-screen top using integer
            // division; for example, a top at y 201 gives -100.
            float offsetY = -location[1] / 2;

            mErrorLayout.offsetExceptionView(0, offsetY, 0, 0);
        }
    }

    @Override
    protected void setNoDataErrorLayout() {
        super.setNoDataErrorLayout();
        // The empty state for this list uses its own message, a grey background and its own empty
        // icon.
        mErrorLayout.setNoDataContent(R.string.error_center_club_msg_center);
        mErrorLayout.setBackgroundColor(getContext().getResources().getColor(R.color.lenovo_grey_100));
        mErrorLayout.setNodataIconResId(R.drawable.club_ic_empty_msg);
    }

}
