/*
 * Shows the user's community coin total in a list header and a paged list of coin records below
 * it. Both are fetched through one CoinsDetailAction, which calls back into this fragment through
 * CoinsView. Header loads call getUserCoins and land in showUserCoins; list loads call
 * getUserCoinsdetail with page size 20 and land in showCoinsList or showLoadFailMsg. pageNum is
 * shared by the request, display and failure paths: refresh resets it to 0, each list request
 * pre-increments it, and a failed page steps it back.
 */
package com.lenovo.club.app.page.extendfunc.imall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.common.BeseHaveHeaderListFragment;
import com.lenovo.club.app.core.imall.exgoods.CoinsDetailAction;
import com.lenovo.club.app.core.imall.exgoods.impl.CoinsDetailActionImpl;
import com.lenovo.club.app.core.imall.view.CoinsView;
import com.lenovo.club.app.page.extendfunc.imall.adapter.UserMoneyAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.article.Article;
import com.lenovo.club.imall.bean.CoinsDetail;
import com.lenovo.club.imall.bean.CoinsItem;
import com.lenovo.club.imall.bean.CoinsListPage;
import com.lenovo.club.imall.bean.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class UserMoneyListPage extends BeseHaveHeaderListFragment<CoinsItem,String> implements CoinsView{

    private CoinsDetailAction cdAction;
    /**
     * Last page requested; 0 means none yet, so the next request asks for page 1.
     */
    private int pageNum;
    private TextView tvUserMonyCount;
    /**
     * Latest page response; display reads its current_page and last_page to decide whether more
     * pages remain.
     */
    private CoinsListPage pageData;
    private UserMoneyAdapter adapter;
    private TitleBar titleBar;
    private View head;
    private TextView tvMoneyRule;

    @Override
    public void onResume() {
        super.onResume();
        mListView.setDividerHeight(0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the title bar's right text closes the page, but the click is reported to analytics
        // for any view.
        if (id == R.id.tv_titleBar_text_right) {
            getActivity().finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    protected void requestHeaderDetailData(boolean refresh) {
        // The action is created lazily here and in sendRequestData because either request may run
        // first.
        if(cdAction == null){
            cdAction = new CoinsDetailActionImpl(getActivity(),this);
        }
        cdAction.getUserCoins();
    }

    @Override
    protected void executeOnLoadHeaderSuccess(String s) {

    }

    @Override
    protected void sendRequestData(boolean refresh) {
        if(cdAction == null){
            cdAction = new CoinsDetailActionImpl(getActivity(),this);
        }
        // Page size 20 must match the "< 20" last-page test in display; the pre-increment is why a
        // failed load steps pageNum back.
        cdAction.getUserCoinsdetail(20,++pageNum);
    }

    @Override
    public void onRefresh() {
        // Reset before the base refresh so the next list request asks for page 1 and display
        // clears the old rows.
        pageNum = 0;
        super.onRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        CoinsItem item = (CoinsItem) adapterView.getAdapter().getItem(i);
        String extra;
        if(null == item){
            return;
        }
        // Only records with increase code 2 open an order: their extra string is passed as the
        // order id, and an empty one is ignored.
        if(item.getIncrease_code() == 2){
            extra = item.getExtra();
            if(!TextUtils.isEmpty(extra)){
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.IMALL_ORDER_DETAIL,getBundle(extra));
            }
        }
    }

    private Bundle getBundle(String orderId){
        Bundle bundle = new Bundle();
        // The order detail page receives the order id under this key; UserOrderListPage uses the
        // same key.
        bundle.putString("lenovo_club_app_PARAMS_ORDER_ID",orderId);
        return bundle;
    }

    @Override
    protected View initHeaderView() {
        // Inflated with no parent so the list can take it as a header; head must be assigned
        // before initHeaderData looks up its children.
        head = LayoutInflater
                .from(getActivity()).inflate(R.layout.head_clubmoney_list, null,
                        false);
        initHeaderData();
        return head;
    }

    @Override
    protected BaseListAdapter<CoinsItem> getListAdapter() {
        adapter = new UserMoneyAdapter();
        return adapter;
    }


    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }



    private void initHeaderData() {
        tvUserMonyCount = (TextView)head.findViewById(R.id.tv_user_mony_count);//社区币总数

        tvMoneyRule =(TextView)head.findViewById(R.id.tvMoneyRule);//积分规则
        tvMoneyRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Article article = new Article();
                // The rules text opens one fixed post by id, with the subject passed as its title.
                article.setId(Long.parseLong(918880876756994L+""));
                article.setSubject("帖子详情");
                UIHelper.showPostDetail(getActivity(), article);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }



    @Override
    protected boolean requestDataIfViewCreated() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showCoinsList(CoinsDetail coins) {
        // Callbacks can arrive after the screen has closed, so they are dropped then.
        if(getActivity() == null || getActivity().isFinishing()){
            return;
        }
        pageData = coins.data;
        // A missing or empty page marks the footer finished before display runs.
        if(null == pageData || pageData.getCoinsList().size() == 0){
            mAdapter.setState(2);
        }
        display(pageData == null ? null : pageData.getCoinsList());
        executeOnLoadFinish();
    }
    private void display(List<CoinsItem> items) {
        int state = 0;
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // The first page replaces the rows; later pages append.
        if (this.pageNum <= 1) {
            mAdapter.clear();
        }
        if (items == null) {
            // A null list becomes empty so the size checks need no null test; when pageData is
            // null, the next test stops at items.size() == 0 before reading it.
            items = new ArrayList(1);
        }

        // State 0 when nothing exists at all, 2 when this page ends the list, and 1 when more may
        // follow. For example, page 1 with 20 rows, current_page 1 and last_page 3 gives 1; page 3
        // with 7 rows gives 2.
        if (mAdapter.getCount() + items.size() == 0) {
            state = 0;
        } else if (items.size() == 0 || pageData.getCurrent_page() == pageData.getLast_page()||pageData.getCoinsList().size() < 20) {
            state = 2;
            mAdapter.notifyDataSetChanged();
        } else {
            state = 1;
        }
        mAdapter.setState(state);
        mAdapter.addData(items);
        // 判断等于1的时候，是因为总有一个"没有数据""的item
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
    public void showUserCoins(User coins) {
        // A missing user or data object leaves the previously shown total in place.
        if(getActivity() == null || getActivity().isFinishing() || coins == null || coins.getData() == null){
            return;
        }
        tvUserMonyCount.setText(coins.getData().getCoins()+"");
    }

    @Override
    public void showLoadFailMsg(ClubError error, int requestCode) {
        if(getActivity() == null || getActivity().isFinishing()){
            return;
        }
        // With no rows shown, the full-screen network error covers the list before the shared
        // handling runs.
        if (mAdapter.getCount() < 1) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        showLoadFailMsg(error.getErrorMessage(), requestCode);
    }
    private void showLoadFailMsg(String message, int requestCode) {
        executeOnLoadFinish();
        // On the first page with rows still shown, a toast is enough; on later pages mState goes
        // back to 0 and the footer switches to state 5.
        if (this.pageNum <= 1) {
            if (mAdapter.getCount() < 1) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            } else {
                AppContext.showToast(
                        message, 2000,
                        R.drawable.club_ic_delete,
                        80);
            }
        } else {
            mState = 0;
            mAdapter.setState(5);
            AppContext.showToast(
                    message, 2000,
                    R.drawable.club_ic_delete,
                    80);
        }
        // Undoes the pre-increment in sendRequestData, so the next load asks for the same page
        // again. The coin total's failure (-1) requested no page.
        if (requestCode != -1) {
            pageNum--;
        }
    }
}
