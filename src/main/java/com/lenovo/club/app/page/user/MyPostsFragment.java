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
import com.lenovo.club.app.common.BaseApplication;
import com.lenovo.club.app.common.LenovoBaseListFragment;
import com.lenovo.club.app.common.OnTabReselectListener;
import com.lenovo.club.app.core.article.DeleteArticleContract;
import com.lenovo.club.app.core.article.impl.DeleteArticlePresenterImpl;
import com.lenovo.club.app.core.user.impl.MyPostActionImpl;
import com.lenovo.club.app.page.mall.order.dialog.OrderCommonDialog;
import com.lenovo.club.app.page.user.adapter.MyPostsAdapter;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.Articles;
import com.lenovo.club.user.User;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyPostsFragment extends LenovoBaseListFragment<Article> implements OnTabReselectListener, AdapterView.OnItemLongClickListener,
        DeleteArticleContract.View{
    protected static final String TAG = "MyPostsFragment";

    private static final String CACHE_KEY_PREFIX = "mypostslist_";
    private Articles articles;
    private DeleteArticleContract.Presenter mPresenter;

    public static final String KEY_TAB_TAG="KEY_TAB_TAG";
    private String mTabName="";

    private void registerDeteteBroadcastReciver(){
        IntentFilter filter = new IntentFilter("com.lenovo.club.action.ARTICLE_DETETE");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
    }

    protected final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this,context,intent);
            if (intent.getAction().equals("com.lenovo.club.action.ARTICLE_DETETE")){
                reciveAction(intent);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerDeteteBroadcastReciver();

        Bundle arguments = getArguments();
        if (arguments!=null){
            mTabName=arguments.getString(KEY_TAB_TAG);
        }

        mPresenter =new DeleteArticlePresenterImpl();
        mPresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        if(mPresenter!=null)
            mPresenter.detachView();
    }

    @Override
    protected MyPostsAdapter getListAdapter() {
        return new MyPostsAdapter();
    }

    @Override
    protected void sendRequestData(boolean isRefresh) {
        if(articles == null){
            max_id = 0;
        }
        else {
            max_id = articles.getMaxId();
        }
        execSendQuestTask(isRefresh);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mListView.setDividerHeight(0);
        mListView.setOnItemLongClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Article article = mAdapter.getItem(position);
        if (article != null) {
            if (article.getPicIds() != null && article.getPicIds().length > 0) {
                UIHelper.showPostDetail(parent.getContext(), article, 0);
            } else {
                UIHelper.showPostDetail(view.getContext(), article);
            }
            HashMap<String, Object> sensorsDataMap = new HashMap<>();
            sensorsDataMap.put("page_name",PropertyID.VALUE_PAGE_NAME.我的帖子.name());
            sensorsDataMap.put("area_name",PropertyID.VALUE_AREA_NAME.列表.name());
            sensorsDataMap.put("belong_tab1",mTabName);
            sensorsDataMap.put("content_name",article.getSubject());
            sensorsDataMap.put("related_goods_id",new ArrayList<String>());
            sensorsDataMap.put("related_goods_name",new ArrayList<String>());
            User user = article.getUser();
            if (user!=null){
                sensorsDataMap.put("send_person",user.getNickname());
                sensorsDataMap.put("send_person_level",user.getGroup());
            }
            sensorsDataMap.put("view_number",article.getReadCount());
            sensorsDataMap.put("like_number",article.getLikeCount());
            sensorsDataMap.put("comment_number",article.getRelyCount());
            sensorsDataMap.put("click_position",String.valueOf(position));
            sensorsDataMap.put("content_id",String.valueOf(article.getId()));
            sensorsDataMap.put("content_type", PropertyID.VALUE_CONTENT_TYPE.帖子.name());
            sensorsDataMap.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
            ShenCeHelper.track("SQContentClick", sensorsDataMap);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Article post = mAdapter.getItem(position);
        if(post != null){
            final OrderCommonDialog orderCommonDialog = new OrderCommonDialog.Builder(getActivity()).
                    setMsgTextSize(16).setMsgTextColor(getResources().getColor(R.color.c252525)).
                    addMsgText(getResources().getString(R.string.tv_warnning_delete)).create();

            orderCommonDialog.setLeftText(getResources().getString(R.string.tv_cancel));
                orderCommonDialog.setOnLeftClickListener(new OrderCommonDialog.OnLeftClickListener() {
                    @Override
                    public void onLeftClick() {
                        orderCommonDialog.dismiss();
                    }
                });
            orderCommonDialog.setRightText(getResources().getString(R.string.tv_delete));
                orderCommonDialog.setOnRightClickListener(new OrderCommonDialog.OnRightClickListener() {
                    @Override
                    public void onRightClick() {
                        orderCommonDialog.dismiss();
                        mPresenter.deleteArticle(post.getId());
                    }
                });
            orderCommonDialog.show();
        }
        return true;
    }

    @Override
    public void onTabReselect() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        articles = null;
        super.onRefresh();
    }

    protected void reciveAction(Intent intent){
        if(intent == null )
            return;
        long id = intent.getLongExtra("com.lenovo.club.action.ARTICLE_DETETE", 0);
        ((MyPostsAdapter)mAdapter).removeData(id);
    }

    private void execSendQuestTask(final boolean isRefresh){
        MyPostActionImpl action = new MyPostActionImpl(
                BaseApplication.context());
        action.userTimeline(new ActionCallbackListner<Articles>() {

            @Override
            public void onSuccess(Articles articles, int rspType) {
                requestRequestPostSuccess(articles);
            }

            @Override
            public void onFailure(ClubError error) {
                requestRequestPostFailed(error);
            }
        }, since_id, max_id, 20, isRefresh, getChacheKey("myPost"+AppContext.getInstance().getLoginUid()));
    }

    private void requestRequestPostSuccess(Articles articles) {
        if (getActivity() == null) {
            return;
        }
        List<Article> list = articles.getArticles();
        if(list != null){
            Logger.debug("DataTag","请求论坛列表数据成功:size="+list.size());
            if (isAdded()) {
                // 1: 刷新状态
                if (mState == 1) {
                    onRefreshNetworkSuccess();
                }
                // 数据加载成功后要做初始化工作
                executeOnLoadForumDataSuccess(articles, list);
                executeOnLoadFinish();
            }
        }
    }
    private void executeOnLoadForumDataSuccess(Articles articles, List<Article> list) {
        this.articles = articles;

        // 4: 隐藏错误布局
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // 适配器状态 0: 空, 1: 加载更多, 2: 没有更多
        int adapterState = 0;
        if (max_id <= 0) {
            mAdapter.clear();
        }

        if (null == list)
            list = new ArrayList<Article>();
        if ((mAdapter.getCount()+list.size()) == 0) {
            adapterState = 0;
        } else if (list.size() == 0 || (articles.getTotalNumber() < getPageSize())) {
            adapterState = 2;
            mAdapter.notifyDataSetChanged();
        } else {
            adapterState = 1;
        }
        mAdapter.setState(adapterState);
        mAdapter.addData(list);

        if(mAdapter.getCount()==1) {
            // 显示没有数据等
            if (needShowEmptyNoData()) {
                mErrorLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                mAdapter.setState(0);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void requestRequestPostFailed(ClubError error) {
        if (getActivity() == null) {
            return;
        }
        Logger.info("UserService", "错误码为：" + error.getErrorCode()+"; 错误消息：" + error.getErrorMessage());

        // 1: 网络错误
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        AppContext.showToast(error.getErrorMessage());
    }

    @Override
    protected void offsetErrorLayout() {
        super.offsetErrorLayout();
        int[] location = new int[2];
        View parentView=getView();
        if (parentView!=null){
            parentView.getLocationOnScreen(location);
            float dealY=-location[1]/2;
            mErrorLayout.offsetExceptionView(0,dealY,0,0);
        }
    }

    @Override
    protected void setNoDataErrorLayout() {
        super.setNoDataErrorLayout();
        mErrorLayout.setNoDataContent(R.string.error_center_myarticle_nodata_content);
        mErrorLayout.setNodataIconResId(R.drawable.club_ic_empty_article);
    }


    @Override
    public void showDeleteResult(Boolean result) {
        if(result){
            AppContext.showToast(getResources().getString(R.string.delete_ok));
            onRefresh();
        }else {
            AppContext.showToast("删除帖子失败");
        }
    }

    @Override
    public void showWaitDailog() {
        showWaitDialog();
    }

    @Override
    public void hideWaitDailog() {
        hideWaitDialog();
    }

    @Override
    public void showError(ClubError error, int errorType) {
        AppContext.showToast("删除失败,"+error.getErrorMessage());
    }
}
