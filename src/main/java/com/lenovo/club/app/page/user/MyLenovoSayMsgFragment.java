/*
 * Shows the user's own Lenovo Say dynamics as a paged list and, when a row is tapped, opens its
 * detail page and sends an analytics event. A presenter created in onCreate fetches pages of 20
 * and calls back showLenovoSayDynamic or showError. Those callbacks update the adapter and the
 * mErrorLayout inherited from BaseMsgListFragment. The first request waits until the view exists
 * and the fragment is visible; pageNum tracks which server page to ask for next.
 */
package com.lenovo.club.app.page.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.OnTabReselectListener;
import com.lenovo.club.app.core.lenovosay.LenovoSayMsgDynamicContract;
import com.lenovo.club.app.core.lenovosay.impl.LenovoSayMsgDynamicListImpl;
import com.lenovo.club.app.page.user.adapter.LenovoSayMsgListAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.shence.ShenCeHelper;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.lenovosay.SayDynamicList;
import com.lenovo.club.lenovosay.SayMsgDynamic;
import com.lenovo.club.user.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 乐享消息列表 -- 我动态
 */
public class MyLenovoSayMsgFragment extends BaseMsgListFragment<SayMsgDynamic> implements OnTabReselectListener, LenovoSayMsgDynamicContract.View {

    protected static final String TAG = "MyLenovoSayMsgFragment";
    public static final String KEY_TAB_TAG = "KEY_TAB_TAG";
    /**
     * Server page index sent with each request. At 0 the next response replaces the list, and it
     * rises by one for each non-null page received.
     */
    private int pageNum;
    /**
     * Stays empty when there are no arguments. If arguments exist but lack KEY_TAB_TAG,
     * Bundle.getString yields null, and the tracked belong_tab1 value becomes null.
     */
    private String mTabName = "";

    private LenovoSayMsgDynamicContract.Presenter mDynamicPresenter;

    //防止跟别的页面切换，出现发多次网络请求，定义一个参数
    private boolean isLoadData = false;
    /**
     * Set from setUserVisibleHint, while isViewCreated is set from onViewCreated; loadData needs
     * both, in whichever order they arrive.
     */
    private boolean isVisibleToUser = false;
    private boolean isViewCreated = false;//改变默认的创建时机

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTabName = getArguments().getString(KEY_TAB_TAG);
        }
        // The presenter lives from here until onDestroy detaches it, so its callbacks can outlive
        // the view; showLenovoSayDynamic checks isAdded for that reason.
        mDynamicPresenter = new LenovoSayMsgDynamicListImpl();
        //设置View
        mDynamicPresenter.attachView(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        loadData();
    }

    @Override
    public void onDestroy() {
        if (mDynamicPresenter != null) {
            mDynamicPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    protected boolean requestDataIfViewCreated() {
        return false;
    }

    @Override
    protected LenovoSayMsgListAdapter getListAdapter() {
        return new LenovoSayMsgListAdapter();
    }

    @Override
    protected void refreshDataRequestParams() {
        super.refreshDataRequestParams();
        this.pageNum = 0;
    }

    @Override
    protected void sendRequestData(boolean isRefresh) {
        // isRefresh is ignored. The page comes only from pageNum, which refreshDataRequestParams
        // resets to 0 for a refresh.
        mDynamicPresenter.getLenovoSayDynamic(pageNum,20);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mListView.setDividerHeight(0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SayMsgDynamic msgDynamic = mAdapter.getItem(position);
        if (msgDynamic == null) {
            return;
        }

        // Navigation happens first. The click is then tracked as SQContentClick, with view, like
        // and comment counts sent as 0 and the adapter position sent as a string.
        UIHelper.openSayDetail(getActivity(), String.valueOf(msgDynamic.getId()), true);
        {
            HashMap<String, Object> params = new HashMap<>();
            params.put("page_name", PropertyID.VALUE_PAGE_NAME.社区.name());
            params.put("area_name", PropertyID.VALUE_AREA_NAME.列表.name());
            params.put("belong_tab1", mTabName);
            params.put("content_name", msgDynamic.getContent());
            //相关商品和相关商品名字传空列表
            params.put("related_goods_id", new ArrayList<String>());
            params.put("related_goods_name", new ArrayList<String>());

            User user = msgDynamic.getUser();
            if (user != null) {
                params.put("send_person", user.getNickname());
                params.put("send_person_level", user.getGroup());
            }

            params.put("view_number", 0);
            params.put("like_number", 0);
            params.put("comment_number", 0);
            params.put("click_position", String.valueOf(position));
            params.put("content_id", String.valueOf(msgDynamic.getId()));
            params.put("content_type", PropertyID.VALUE_CONTENT_TYPE.想Show.name());
            params.put("page_type", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());

            ShenCeHelper.track("SQContentClick", params);
        }

    }

    @Override
    public void onTabReselect() {
        onRefresh();
    }

    @Override
    public void showLenovoSayDynamic(SayDynamicList list) {
        // A null article list goes on as an empty page, so the load still finishes.
        ArrayList<SayMsgDynamic> sayMsgDynamic = list.getArticles();
        // Results that arrive after the fragment is detached are dropped, leaving the adapter and
        // layout untouched.
        if (!isAdded())
            return;

        // When mState is 1, onRefreshNetworkSuccess runs before the rows are added. The first load
        // from loadData sets mState to 0, so it skips this.
        if (mState == 1) {
            onRefreshNetworkSuccess();
        }
        executeOnLoadForumDataSuccess(sayMsgDynamic);
        executeOnLoadFinish();
    }

    private void executeOnLoadForumDataSuccess(List<SayMsgDynamic> sayMsgDynamic) {
        //请求成功，设置提示布局状态
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

        // The tab message count is reset here too. pageNum is raised only after this check, so the
        // first page of a refresh clears the list and then appends.
        if (pageNum <= 0) {//初次加载或者下拉刷新时要清空集合数据
            mAdapter.clear();
            if (mOnChangeTabMsg != null) {
                mOnChangeTabMsg.refreshTabMsg(2, 0);
            }
        }
        // 如果没加载数据，生成空列表，保证加载完成后 知道已经加载过一次
        if (sayMsgDynamic == null) {
            sayMsgDynamic = new ArrayList<>();
        } else {
            // 加载一页，增加一次页数记数。另外，这个一页，指网络请求的页码，不等于显示内容的页码。
            this.pageNum++;
        }
        // Adapter state is 0 when both the list and the new page are empty, 1 when the page holds
        // at least getPageSize() items, and 2 otherwise. For example, with a page size of 20 and
        // 15 rows already shown, 20 new items give 1 and 7 give 2.
        int state = 2;
        if (mAdapter.getCount() + sayMsgDynamic.size() == 0) {
            // 没有任何数据
            state = 0;
        } else if (sayMsgDynamic.size() != 0 && sayMsgDynamic.size() >= getPageSize()) {
            // 满一页，可以继续加载
            state = 1;
        } else {
            // 新的列表为空，或列表长度小于请求长度
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.setState(state);
        mAdapter.addData(sayMsgDynamic);
        //  第一页时，设置失败占位图，不采用adapter中的emptyview，
        if (mAdapter.getCount() == 1) {
            if (needShowEmptyNoData()) {
                //设置为无数据时的布局
                mErrorLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                mAdapter.setState(0);

                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showError(ClubError error, int requestSerializable) {
        // The error layout is shown even when earlier pages are already in the adapter. pageNum is
        // left unchanged, so a retry asks for the same page.
        executeOnLoadFinish();
        //内容加载失败
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        AppContext.showToastShort(error.getErrorMessage());
    }

    @Override
    public void showWaitDailog() {
    }

    @Override
    public void hideWaitDailog() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        loadData();
    }

    /**
     * isLoadData is private and never reset, so this requests at most once per fragment instance.
     * It also leaves mErrorLayout alone until isViewCreated is true.
     */
    private void loadData() {//自定义加载数据的时机：可见且视图已创建时只加载一次
        if (isVisibleToUser && isViewCreated && !isLoadData) {//第一次，加载数据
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
        if (getView() != null) {
            getView().getLocationOnScreen(location);
            // The integer screen y is halved before the float conversion, truncating toward zero:
            // a top of 301 gives an offset of -150.
            float y = -location[1] / 2;//按视图在屏幕上纵坐标的一半向上偏移
            mErrorLayout.offsetExceptionView(0, y, 0, 0);
        }
    }

    @Override
    protected void setNoDataErrorLayout() {
        // Applied after super, so these settings replace any the base class set for the same
        // properties.
        super.setNoDataErrorLayout();
        mErrorLayout.setNoDataContent(R.string.error_center_club_msg_center);
        mErrorLayout.setBackgroundColor(getContext().getResources().getColor(R.color.lenovo_grey_100));
        mErrorLayout.setNodataIconResId(R.drawable.club_ic_empty_msg);
    }
}
