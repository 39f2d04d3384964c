/*
 * Shows a paged list of forum articles on top of BaseArticleListFragment, whose shared fields
 * (forum_id, max_id, since_id, mAdapter, mErrorLayout, mState) drive each request. A load takes
 * max_id from the last Articles result, or 0 after a refresh, and asks PostActionImpl for 20
 * articles. On success or failure it updates the adapter state and the error layout. Broadcasts
 * can remove one deleted article or trigger a refresh. A separate chain checks whether the user
 * has bound an itcode, asks for it in a dialog, verifies the code, binds it and then reloads the
 * forum page.
 */
package com.lenovo.club.app.page.article;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.OnTabReselectListener;
import com.lenovo.club.app.core.article.impl.PostActionImpl;
import com.lenovo.club.app.core.user.impl.UserRegistrationActionImpl;
import com.lenovo.club.app.page.MainActivity;
import com.lenovo.club.app.page.article.adapter.PostAdapter;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.ItCodeBindDialog;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.Articles;
import com.lenovo.club.user.ItcodeBinder;

import java.util.ArrayList;
import java.util.List;

public class PostsPageFragment extends BaseArticleListFragment implements OnTabReselectListener {

    protected static final String TAG = PostsPageFragment.class.getSimpleName();
    private Articles articles;
    private String forum_name;
    private PostAdapter adapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forum_id = 0;
        ((MainActivity) getActivity()).getTitleBar().setTitleTextWithImg(getResources().getString(R.string.lenovo_plate_all));
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        mListView.setDividerHeight(0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the first page as soon as the view exists, without waiting for any user action.
        onRefresh();
    }

    @Override
    protected void reciveAction(Intent intent) {
        if (intent != null) {
            if (intent.getAction().equals("com.lenovo.club.action.ARTICLE_DETETE")) {
                // The article id comes from an extra that uses the same key as the action, and a
                // missing extra gives 0. The id is removed from adapter, the instance kept by
                // getListAdapter.
                long articleId = intent.getLongExtra("com.lenovo.club.action.ARTICLE_DETETE", 0);
                adapter.removeData(articleId);
            } else if (intent.getAction().equals("INTENT_ACTION_REFRESH_FORUM")) {
                onRefresh();
            }
        }

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * 切换版块
     */
    final void switchForumPage() {
        ((MainActivity) getActivity()).getTitleBar().setTitleTextWithImg(forum_name);
        if (mAdapter != null) {
            mAdapter.clear();
        }
        onRefresh();
    }


    @Override
    protected PostAdapter getListAdapter() {
        // The instance is also stored in adapter so that broadcast deletes can call removeData on
        // it; delete requests from rows are forwarded to deletePost.
        adapter = new PostAdapter();
        adapter.setDeleteListner(new PostAdapter.OnDeleteArticle() {
            @Override
            public void onDelete(long articleId) {
                deletePost(articleId);
            }
        });
        return adapter;
    }


    @Override
    protected void sendRequestData(boolean needCached) {
        execSendQuestTask(needCached);
    }

    /**
     * 文章详情的跳转
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Article article = (Article) mAdapter.getItem(position);
        if (article != null) {
            // Articles with picture ids open through the overload that takes an extra 0 argument;
            // all other articles use the two-argument form.
            if (article.getPicIds() != null && article.getPicIds().length > 0) {
                UIHelper.showPostDetail(parent.getContext(), article, 0);
            } else {
                UIHelper.showPostDetail(view.getContext(), article);
            }
        }
    }


    @Override
    public void onTabReselect() {
        forum_id = 0;
        if (mAdapter != null) {
            mAdapter.clear();
        }
        onRefresh();
    }


    private void execSendQuestTask(boolean needCached) {
        asyncLoadArticle(needCached);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mReceiver);
    }

    /**
     * On a first page (max_id 0 or less), existing rows are cleared before new ones are added. The
     * adapter state comes from the counts: 0 when nothing is shown at all, 2 when this page is
     * empty but earlier rows remain, and 1 otherwise. For example, a first page of 20 gives total
     * 20 and state 1, and an empty page after 40 rows gives state 2. If exactly one item is left
     * afterwards, needShowEmptyNoData chooses between error type 3 and state 0.
     */
    private void executeOnLoadForumDataSuccess(List<Article> data) {
        mErrorLayout.setErrorType(4);
        if (max_id <= 0)
            mAdapter.clear();
        if (data == null) {
            data = new ArrayList<Article>();
        }
        int total = mAdapter.getCount() + data.size();
        int state;
        if (total == 0) {
            state = 0;
        } else if (data.size() == 0) {
            state = 2;
            mAdapter.notifyDataSetChanged();
        } else {
            state = 1;
        }
        mAdapter.setState(state);
        mAdapter.addData(data);
        if (mAdapter.getCount() == 1) {
            if (needShowEmptyNoData()) {
                mErrorLayout.setErrorType(3);
            } else {
                mAdapter.setState(0);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 加载数据，有已加载的数据时从其max_id继续
     */
    private void asyncLoadArticle(final boolean needCached) {
        // Continues from the previous result's max id. After onRefresh, articles is null, so
        // max_id becomes 0 and the first page is requested.
        if (articles != null) {
            max_id = articles.getMaxId();
        } else {
            max_id = 0;
        }
        requestPostList(needCached);
    }

    @Override
    public void onRefresh() {
        // Clearing articles first makes the next load start again from max_id 0 instead of
        // continuing from the last page.
        articles = null;
        super.onRefresh();
    }


    /**
     * The outcome depends on the page. A failed first page with nothing shown switches the error
     * layout to type 1, while one with rows still shown only shows a toast. A failed later page
     * sets mState to 0 and the adapter state to 5, then shows a toast.
     */
    final void requestArticleListFailed(ClubError clubError) {
        executeOnLoadFinish();
        if (max_id <= 0) {
            if (mAdapter.getCount() < 1) {
                mErrorLayout.setErrorType(1);
            } else {
                AppContext.showToast(clubError.getErrorMessage());
            }
        } else {
            mState = 0;
            mAdapter.setState(5);
            AppContext.showToast(clubError.getErrorMessage());
        }
    }

    final void requestArticleListSuccess(Articles results) {
        // Keeping the result lets the next asyncLoadArticle continue from its max id.
        articles = results;
        if (articles.getArticles() == null || articles.getArticles().size() == 0) {
            mAdapter.setState(2);
        }
        executeOnLoadForumDataSuccess(articles.getArticles());
        executeOnLoadFinish();
    }


    private void requestPostList(boolean needCached) {
        PostActionImpl action = new PostActionImpl(getActivity());
        // Asks for 20 articles after max_id, using the current forum_id and since_id. The cache
        // key string includes forum_id and max_id, for example "PostList_0_0" for the first page
        // of forum 0.
        action.getArticleList(new ActionCallbackListner<Articles>() {
            @Override
            public void onSuccess(Articles obj, int code) {
                requestArticleListSuccess(obj);
            }

            @Override
            public void onFailure(ClubError error) {
                requestArticleListFailed(error);
            }
        }, 0, forum_id, max_id, since_id, 20, Logger.isDebug, needCached, getChacheKey("PostList_" + forum_id + "_" + max_id));

    }

    /**
     * 检查是否登录和绑定it码
     */
    private void checkLoginAndBinding() {
        if (!LoginUtils.isLogined(getActivity())) {
            //去登录
            Intent intent = new Intent("com.lenovo.club.action.LOGIN");
            AppContext.getInstance().sendBroadcast(intent);
        } else {
            isBindItcode();
        }
    }


    private void isBindItcode() {
        UserRegistrationActionImpl userRegistrationAction = new UserRegistrationActionImpl(AppContext.getInstance());
        userRegistrationAction.isBindItcode(new ActionCallbackListner<ItcodeBinder>() {
            @Override
            public void onSuccess(ItcodeBinder itcodeBinder, int code) {
                // A bound itcode switches straight to the forum page, and an unbound one opens the
                // bind dialog; a null result or a failed request does nothing.
                if (itcodeBinder != null) {
                    if (itcodeBinder.isBind()) {
                        //切换版块
                        switchForumPage();
                    } else {//显示绑定对话框
                        showItcodeBindDlg();
                    }
                }
            }

            @Override
            public void onFailure(ClubError error) {
            }
        });
    }


    final void showItcodeBindDlg() {
        // The dialog cannot be closed with back or an outside tap, so it closes only through its
        // OK callback, which also starts verification.
        final ItCodeBindDialog dialog = new ItCodeBindDialog(getActivity(), R.style.AwakenDialog, 0);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnBindClickListener(new ItCodeBindDialog.OnItcodeBindDialogClickListener() {
            @Override
            public void onOk(String itcode, String checkCode) {
                authVerifyCode(itcode, checkCode);
                dialog.dismiss();
            }
        }).show();

    }


    final void authVerifyCode(final String itcode, String checkCode) {
        UserRegistrationActionImpl userRegistrationAction = new UserRegistrationActionImpl(AppContext.getInstance());
        userRegistrationAction.authVercode(new ActionCallbackListner<Boolean>() {
            @Override
            public void onSuccess(Boolean result, int code) {

                // Only a verified code goes on to binding. A false or null result, or a failure
                // that carries an error, reopens the dialog so the user can try again.
                if (result != null && result) {
                    bindItcode(itcode);
                } else {
                    showItcodeBindDlg();
                }
            }

            @Override
            public void onFailure(ClubError error) {
                if (error != null) {
                    AppContext.showToast(error.getErrorMessage());
                    showItcodeBindDlg();
                }
            }
        }, itcode, checkCode);
    }

    final void bindItcode(final String itcode) {
        UserRegistrationActionImpl userRegistrationAction = new UserRegistrationActionImpl(AppContext.getInstance());
        userRegistrationAction.bindItcode(new ActionCallbackListner<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean, int code) {
                // Any successful reply reloads the forum page, whatever its Boolean value; a
                // failure that carries an error shows a toast and reopens the dialog.
                switchForumPage();
            }

            @Override
            public void onFailure(ClubError error) {
                if (error != null) {
                    AppContext.showToast(error.getErrorMessage());
                    showItcodeBindDlg();
                }
            }
        }, itcode);

    }
}
