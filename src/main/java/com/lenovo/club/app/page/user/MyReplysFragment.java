/*
 * Lists replies in pages fetched through a reply presenter, opens the replied-to post on tap and
 * deletes a reply after a confirmation dialog on long press. Loading starts in sendRequestData,
 * which asks the presenter for the page after max_id. The presenter answers through showReplys or
 * showError, and showReplys merges the page into the adapter and moves max_id forward. A
 * successful delete, a re-tapped tab, or a local broadcast for a deleted article or reply each
 * trigger onRefresh. Both presenters and the broadcast receiver are bound in onCreate and released
 * in onDestroy.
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
import com.lenovo.club.app.core.article.DeleteReplyContract;
import com.lenovo.club.app.core.article.impl.DeleteReplyPresenterImpl;
import com.lenovo.club.app.core.user.ArticleReplayContract;
import com.lenovo.club.app.core.user.impl.ArticleReplaysPresenterImpl;
import com.lenovo.club.app.page.mall.order.dialog.OrderCommonDialog;
import com.lenovo.club.app.page.user.adapter.MyReplysAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.reply.Reply;
import com.lenovo.club.reply.Replys;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyReplysFragment extends LenovoBaseListFragment<Reply> implements OnTabReselectListener, AdapterView.OnItemLongClickListener, ArticleReplayContract.View, DeleteReplyContract.View {

    protected static final String TAG = MyReplysFragment.class.getSimpleName();
    /**
     * Argument key whose string becomes mTabName, which is sent as belong_tab1 in click tracking.
     */
    public static final String KEY_TAB_TAG = "KEY_TAB_TAG";
    /**
     * Stays empty when there are no arguments, but becomes null if arguments exist without this
     * key, since Bundle.getString returns null for a missing key.
     */
    private String mTabName = "";
    private ArticleReplayContract.Presenter presenter;
    private DeleteReplyContract.Presenter mDeletePresenter;

    /**
     * Registers mReceiver for both delete actions with the local broadcast manager; called from
     * onCreate and paired with the unregister in onDestroy.
     */
    private void registerDeleteBroadcastReceiver() {
        IntentFilter filter = new IntentFilter("com.lenovo.club.action.ARTICLE_DETETE");
        filter.addAction("com.lenovo.club.action.REPLY_DELETE");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
    }

    /**
     * Both handled actions lead to the same reload and differ only by action string; any other
     * action is ignored.
     */
    final protected BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Passes the broadcast to the Sensors Data push tracking helper before deciding
            // whether to reload.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

            if (intent.getAction().equals("com.lenovo.club.action.ARTICLE_DETETE")) {
                onRefresh();
            } else if (intent.getAction().equals("com.lenovo.club.action.REPLY_DELETE")) {
                onRefresh();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerDeleteBroadcastReceiver();

        Bundle bundle = getArguments();
        if (bundle != null) {
            mTabName = bundle.getString(KEY_TAB_TAG);
        }

        // Each presenter gets this fragment as its view, so results come back through showReplys,
        // showError and showDeleteResult.
        presenter = new ArticleReplaysPresenterImpl();
        presenter.attachView(this);

        mDeletePresenter = new DeleteReplyPresenterImpl();
        mDeletePresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        // Presenters are detached first; after super.onDestroy the receiver from onCreate is
        // unregistered so broadcasts stop reaching this fragment.
        if (presenter != null) {
            presenter.detachView();
        }
        if (mDeletePresenter != null) {
            mDeletePresenter.detachView();
        }
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }

    @Override
    protected MyReplysAdapter getListAdapter() {
        return new MyReplysAdapter();
    }

    @Override
    protected void sendRequestData(boolean requestCacheData) {
        execSendQuestTask();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Rows are drawn without dividers, and the long-click listener is what makes deletion from
        // the list possible.
        mListView.setDividerHeight(0);

        mListView.setOnItemLongClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // A null item at the tapped position is ignored, so nothing opens and nothing is tracked.
        Reply reply = mAdapter.getItem(position);

        if (reply != null) {
            // Opens the article the reply belongs to, not the reply itself, then reports an
            // SQContentClick event built from that article's data.
            UIHelper.showPostDetail(view.getContext(), reply.getArticle());
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("page_name", PropertyID.VALUE_PAGE_NAME.我的帖子.name());
            properties.put("area_name", PropertyID.VALUE_AREA_NAME.列表.name());
            properties.put("belong_tab1", mTabName);
            properties.put("content_name", reply.getArticle().getSubject());
            // The goods fields are always sent as empty lists.
            properties.put("related_goods_id", new ArrayList<Long>());
            properties.put("related_goods_name", new ArrayList<String>());

            User saler = reply.getArticle().getUser();
            // Author nickname and level are added only when the article has a user; otherwise
            // those two keys are left out of the event.
            if (saler != null) {
                properties.put("send_person", saler.getNickname());
                properties.put("send_person_level", saler.getGroup());
            }

            properties.put("view_number", reply.getArticle().getReadCount());
            properties.put("like_number", reply.getArticle().getLikeCount());
            properties.put("comment_number", reply.getArticle().getRelyCount());
            // click_position and content_id are sent as strings, while the view, like and comment
            // counts above stay numeric.
            properties.put("click_position", String.valueOf(position));
            properties.put("content_id", String.valueOf(reply.getArticle().getId()));
            properties.put("content_type", PropertyID.VALUE_CONTENT_TYPE.帖子.name());
            properties.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            ShenCeHelper.track("SQContentClick", properties);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        Reply articleReply = mAdapter.getItem(position);
        if (articleReply != null) {
            // The dialog shows a delete warning with Cancel on the left and Delete on the right.
            final OrderCommonDialog dialog = new OrderCommonDialog.Builder(getActivity())
                    .setMsgTextSize(16).setMsgTextColor(getResources().getColor(R.color.c252525))
                    .addMsgText(getResources().getString(R.string.tv_warnning_delete)).create();
            dialog.setLeftText(getResources().getString(R.string.tv_cancel));
            dialog.setOnLeftClickListener(new OrderCommonDialog.OnLeftClickListener() {
                @Override
                public void onLeftClick() {
                    dialog.dismiss();
                }
            });

            dialog.setRightText(getResources().getString(R.string.tv_delete));
            dialog.setOnRightClickListener(new OrderCommonDialog.OnRightClickListener() {

                @Override
                public void onRightClick() {
                    dialog.dismiss();
                    // Deletes by the reply's id; the outcome arrives in showDeleteResult, which
                    // reloads the list on success.
                    mDeletePresenter.deleteReply(articleReply.getId());
                }
            });
            dialog.show();
        }
        // Returning true consumes the long press so ListView does not also fire onItemClick for
        // it; true is returned even when no reply is found.
        return true;
    }

    @Override
    public void onTabReselect() {
        onRefresh();

    }

    private void execSendQuestTask() {
        // Requests up to 20 replies using the inherited since_id and max_id cursors; max_id is
        // updated from each successful response.
        presenter.getArticleReplys(since_id, max_id, 20);
    }

    /**
     * Holds the last response passed to showReplys.
     */
    private Replys replys;

    @SuppressWarnings("unchecked")
    private void executeOnLoadForumDataSuccess(final Replys data, List<Reply> replyList) {
        // Hides any error or loading layout before the page is merged.
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A max_id of zero or less marks a first-page load, so old rows are dropped before the new
        // page is appended.
        if (max_id <= 0) {
            mAdapter.clear();
        }
        // A null list is replaced by an empty one and max_id is left unchanged; otherwise max_id
        // takes the response's value for the next request.
        if (replyList == null) {
            replyList = new ArrayList<>();
        } else {
            max_id = data.getMaxId();

            for (Reply reply : replyList) {
                Logger.debug("ReplyT", reply.getContent());
            }
        }

        // State 0 means nothing to show, 1 means more pages may follow, 2 means the list has
        // ended. With page size 20: empty adapter and empty page give 0; 20 new replies with a
        // total of 35 give 1; 5 replies with a total of 5 give 2.
        int adapterState;
        if (mAdapter.getCount() + replyList.size() == 0) {
            adapterState = 0;
        } else if (replyList.size() != 0 && data.getTotalNumber() >= getPageSize()) {
            adapterState = 1;
        } else {
            mAdapter.notifyDataSetChanged();
            adapterState = 2;
        }
        mAdapter.setState(adapterState);
        mAdapter.addData(replyList);
        // When the adapter reports a single entry after adding, either the no-data layout is shown
        // or, if needShowEmptyNoData declines, the adapter is set to state 0 and redrawn.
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
    public void hideWaitDailog() {

    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void showReplys(Replys replys) {
        this.replys = replys;
        List<Reply> replyList = replys.getReplys();
        // A fragment no longer attached ends the call without touching views. A null list goes on
        // as an empty page, so the load still finishes.
        if (!isAdded()) {
            return;
        }
        // When the inherited mState is 1, onRefreshNetworkSuccess runs before the page is merged;
        // executeOnLoadFinish then closes the load.
        if (mState == 1) {
            onRefreshNetworkSuccess();
        }
        executeOnLoadForumDataSuccess(replys, replyList);
        executeOnLoadFinish();
    }

    @Override
    public void showError(ClubError errorMessage, int method) {
        // Ends the load, then shows the network error layout and the error's message as a toast.
        executeOnLoadFinish();
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        AppContext.showToast(errorMessage.getErrorMessage());
    }

    @Override
    protected void offsetErrorLayout() {
        super.offsetErrorLayout();
        int[] location = new int[2];
        View view = getView();
        if (view != null) {
            view.getLocationOnScreen(location);
            // Moves the error view up by half of the fragment's top on screen. The division is
            // done on ints before the float conversion, so a top of 301 px gives -150.
            float v = -location[1] / 2;
            mErrorLayout.offsetExceptionView(0, v, 0, 0);
        }
    }

    @Override
    protected void setNoDataErrorLayout() {
        super.setNoDataErrorLayout();
        // Sets the reply-specific empty text and icon on top of the base no-data layout.
        mErrorLayout.setNoDataContent(R.string.error_center_myreply_nodata_content);
        mErrorLayout.setNodataIconResId(R.drawable.club_ic_empty_reply);
    }

    @Override
    public void showDeleteResult(Boolean data, long id) {
        // On success the list is reloaded so the deleted reply disappears; on failure only a toast
        // appears and the list stays as it is.
        if (data) {
            AppContext.showToast(getResources().getString(R.string.delete_ok));
            onRefresh();
        } else {
            AppContext.showToast("删除回复失败");
        }
    }
}
