/*
 * Shows a two-tab, paged list of MallGoods under a header with the user's coin balance, the tab
 * buttons, one sort toggle shared by both tabs and a rules link. Each tab keeps its own Status,
 * holding sort order, page counters, first-page clock values and item list. The int field status
 * picks which Status sendRequestData, the success callback and executeOnLoadMallSuccess use.
 * refreshDataRequestParams resets the current tab so its next request asks for page 1, and each
 * response moves that tab's next page forward through setPage. The balance is fetched on resume
 * and on a user-change broadcast, and lands in the static goldNum via showUserCoins.
 */
package com.lenovo.club.app.page.extendfunc.imall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseApplication;
import com.lenovo.club.app.common.BeseHaveHeaderListFragment;
import com.lenovo.club.app.common.OnTabReselectListener;
import com.lenovo.club.app.core.imall.exgoods.CoinsDetailAction;
import com.lenovo.club.app.core.imall.exgoods.impl.CoinsDetailActionImpl;
import com.lenovo.club.app.core.imall.exgoods.impl.MallGoodsActionImpl;
import com.lenovo.club.app.core.imall.view.CoinsView;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.extendfunc.imall.adapter.GoldMallAdapter;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.shence.PropertyID;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.article.Article;
import com.lenovo.club.imall.bean.CoinsDetail;
import com.lenovo.club.imall.bean.Mall;
import com.lenovo.club.imall.bean.MallGoods;
import com.lenovo.club.imall.bean.User;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoldMallFragment extends
    BeseHaveHeaderListFragment<MallGoods, Serializable> implements OnTabReselectListener, CoinsView {

  protected static final String TAG = "GoldMallFragment";
  private TitleBar titleBar;
  /**
   * Index of the tab now shown, 0 or 1, into tabStatuss; requests and response handlers all read
   * it.
   */
  private int status = 0;
  /**
   * Both entries are created in initHeaderView and stay null until then, so changeTabState and
   * sendRequestData need the header built first.
   */
  private Status[] tabStatuss = new Status[2];
  private TextView tv_user_mony_count;
  private CoinsDetailAction cdAction;
  /**
   * Static, so the last fetched balance is shared by all instances and outlives this fragment; it
   * is set to 0 whenever no user is logged in.
   */
  public static int goldNum;

  /**
   * A goods-exchange broadcast reloads the list; a user-change broadcast reloads only the coin
   * balance.
   */
  private BroadcastReceiver mReceiver = new BroadcastReceiver() {

    @Override
    public void onReceive(Context context, Intent intent) {
      PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
      String action = intent.getAction();
      if (action.equals("MALL_EXGOODS")) {
        onRefresh();
      }else if(action.equals("com.lenovo.club.action.USER_CHANGE")) {
        loaderCoins();
      }
    }
  };

  /**
   * Registered in onCreate and removed in onDestroy, so the receiver lives as long as the
   * fragment, not just its view.
   */
  private void registerBrodcastReciver(){

    IntentFilter filter = new IntentFilter();
    filter.addAction("MALL_EXGOODS");
    filter.addAction("com.lenovo.club.action.USER_CHANGE");
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    registerBrodcastReciver();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ((GoldMallAdapter) mAdapter).cancelTime();
    if(mReceiver != null && getContext() != null)
      LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
  }

  /** Paging, sort order and list data of one tab. */
  public class Status {
    static final String ASC = "asc";
    static final String DESC = "desc";
    View view;
    TextView sortView;
    String sort = ASC;
    ArrayList<MallGoods> data;
    long time;
    long startTime;
    int currentPage;
    int last_page;
    int nextPage;

    /**
     * Flips between asc and desc; the shared sort view shows as selected for ascending order.
     */
    public void changeSort() {
      sort = ASC.equals(sort) ? DESC : ASC;
      if (ASC.equals(sort)) {
        sortView.setSelected(true);
      } else {
        sortView.setSelected(false);
      }
    }

    Status() {
      data = new ArrayList<>();
    }

    /**
     * Only re-syncs the shared sort view with this tab's order, which is needed after a tab switch
     * because both tabs use one view.
     */
    public void visibaleSort() {
      if (ASC.equals(sort)) {
        sortView.setSelected(true);
      } else {
        sortView.setSelected(false);
      }
    }

    public String getSort() {

      return sort;
    }

    /**
     * With currentPage 0 and nextPage 1, the next request fetches the first page.
     */
    public void init() {
      currentPage = 0;
      nextPage = 1;
    }

    /**
     * Example: page 2 with last page 5 gives nextPage 3; page 5 of 5 gives -1, meaning no further
     * page. time and startTime are set only on page 1, so later pages keep the first page's server
     * time and elapsedRealtime pair.
     */
    public void setPage(Mall mall) {
      currentPage = mall.getData().getList().getCurrent_page();
      if (currentPage == 1) {
        time = mall.getTime();
        startTime = SystemClock.elapsedRealtime();
      }
      last_page = mall.getData().getList().getLast_page();
      nextPage = last_page > currentPage ? (currentPage + 1) : -1;
    }

    public ArrayList<MallGoods> getData() {
      return data;
    }

    public long getTime() {
      return time;
    }

    public long getStartTime() {
      return startTime;
    }

    public int getCurrentPage() {
      return currentPage;
    }

    public int getLastPage() {
      return last_page;
    }

    public int getNextPage() {
      return nextPage;
    }
  }

  @Override
  protected GoldMallAdapter getListAdapter() {
    return new GoldMallAdapter(getActivity());
  }

  @Override
  protected void sendRequestData(boolean refresh) {
    Logger.info("info", " rewardListService.getMall(status, tabStatuss[status].time)");
    new MallGoodsActionImpl(getActivity())
        .geMallGoods(new ActionCallbackListner<Mall>() {
                       @Override
                       public void onSuccess(Mall mall, int resultCode) {
                         requestMallGoodsListSuccess(mall,resultCode);
                       }

                       @Override
                       public void onFailure(ClubError error) {
                         requestMallGoodsListFailed(error);
                       }
                     }
            , status, tabStatuss[status].getSort(), 20, tabStatuss[status].getNextPage());
  }

  private void requestMallGoodsListFailed(ClubError error)
  {
    // Skips UI work once the activity is gone or finishing, since the callback can arrive after
    // the page has closed.
    if ((this.getActivity() == null) || (this.getActivity().isFinishing())) {
      return;
    }
    this.executeOnLoadFinish();
    super.mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
  }

  private void requestMallGoodsListSuccess(Mall mall, int requestStatus)
  {

    // The result code is compared with the current tab index, so a response whose code no longer
    // matches the tab shown, for example after a quick tab switch, is dropped before it touches
    // the paging.
    if (status != requestStatus) return;

    if ((this.getActivity() == null) || (this.getActivity().isFinishing())) {
      return;
    }
    // Paging must be updated first: executeOnLoadMallSuccess reads current and last page to decide
    // whether to clear the list and which load state to set.
    tabStatuss[status].setPage(mall);
    if(mall.getData().getList().getData().size() == 0)
      mAdapter.setState(2);
    this.executeOnLoadMallSuccess(mall.getData().getList().getData());
    this.executeOnLoadFinish();
  }

  @Override
  protected void requestHeaderDetailData(boolean refresh) {
    initTab();
    // Assumes the host activity is a SimpleBackActivity; clicks on the right title text are
    // handled in onClick.
    titleBar = ((SimpleBackActivity) getActivity()).getTitleBar();
    titleBar.setRightTitleText(getResources().getString(R.string.actionbar_title_mall_change), this);
  }

  @Override
  protected View initHeaderView() {
    // Index 0 is the progress tab and index 1 the finish tab; both Status objects point at the
    // same sort view.
    View view = LayoutInflater.from(getActivity()).inflate(
        R.layout.header_gold_mall_view, null);
    view.findViewById(R.id.ll_my_gold).setOnClickListener(this);
    tv_user_mony_count = (TextView) view.findViewById(R.id.tv_user_mony_count);
    TextView tv_gold_rule = (TextView) view.findViewById(R.id.tv_gold_rule);
    tv_gold_rule.setOnClickListener(this);

    TextView tvProgress = (TextView) view.findViewById(R.id.tv_activation_progress);
    tvProgress.setOnClickListener(this);
    Status status = new Status();
    tabStatuss[0] = status;
    status.view = tvProgress;

    TextView tvFinish = (TextView) view.findViewById(R.id.tv_activation_finish);
    tvFinish.setOnClickListener(this);

    Status statusFinish = new Status();
    tabStatuss[1] = statusFinish;
    statusFinish.view = tvFinish;

    TextView tv_sort = (TextView) view.findViewById(R.id.tv_activation_sort);
    tv_sort.setOnClickListener(this);
    tabStatuss[0].sortView = tv_sort;
    tabStatuss[1].sortView = tv_sort;
    return view;
  }

  private void initTab() {

    status = 0;
    changeTabState();
  }

  private void changeTabState() {

    // Inside this loop status names the Status object and hides the int field; after the loop
    // status is again the tab index.
    for (Status status : tabStatuss) {

      status.view.setSelected(false);
    }
    tabStatuss[status].view.setSelected(true);
    tabStatuss[status].visibaleSort();
    ((GoldMallAdapter) mAdapter).setStatus(status);
    ((GoldMallAdapter) mAdapter).setData(tabStatuss[status].getData(), tabStatuss[status]);
    // The adapter already holds this tab's list and Status, so the refresh loads into that tab.
    onRefresh();
  }

  @Override
  public void onResume() {
    super.onResume();
    loaderCoins();
  }

  private void loaderCoins() {

    // When logged in, the request finishes later in showUserCoins, so the text set below shows the
    // previous goldNum until then.
    if (LoginUtils.isLogined(getActivity())) {
      cdAction = new CoinsDetailActionImpl(getActivity(), this);
      cdAction.getUserCoins();
    } else {
      goldNum = 0;
    }
    tv_user_mony_count.setText("" + goldNum);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {

  }

  @Override
  public void showWaitDailog() {

  }

  @Override
  public void hideWaitDailog() {

  }

  @Override
  public void showLoadFailMsg(ClubError error, int errorCode) {

  }

  @Override
  public void onTabReselect() {

    onRefresh();
  }

  @Override
  public boolean onBackPressed() {

    return super.onBackPressed();
  }

  @Override
  protected void refreshDataRequestParams() {

    super.refreshDataRequestParams();
    // Only the current tab's counters go back to page 1; the other tab keeps its paging.
    tabStatuss[status].init();
  }

  private void executeOnLoadMallSuccess(List<MallGoods> data) {

    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    // Page 1 replaces the list contents; later pages are appended.
    if (tabStatuss[status].getCurrentPage() <= 1) {
      mAdapter.clear();
    }
    if (data == null) {
      data = new ArrayList<>();
    }

    int adapterState;
    // State 0 means nothing at all, 2 means this page ends the list, and 1 means more may follow.
    // With getPageSize 20: 12 items on page 1 of 3 gives 2; 20 items on page 2 of 3 gives 1; 20 on
    // page 3 of 3 gives 2.
    if ((mAdapter.getCount() + data.size()) == 0) {
      adapterState = 0;
    } else if(data.size() == 0 || data.size() < getPageSize() || tabStatuss[status].getCurrentPage() == tabStatuss[status].getLastPage()) {
      adapterState = 2;
      mAdapter.notifyDataSetChanged();
    }else {
      adapterState = 1;
    }
    mAdapter.setState(adapterState);
    mAdapter.addData(data);
    // Adapter timing restarts only when a first page arrives.
    if (tabStatuss[status].getCurrentPage() <= 1)
      ((GoldMallAdapter) mAdapter).timing();
    // With exactly one entry, either the no-data layout is shown, if needShowEmptyNoData allows,
    // or the state is forced to 0.
    if (mAdapter.getCount() == 1) {
      if (needShowEmptyNoData()){
        mErrorLayout.setErrorType(EmptyLayout.NODATA);
      }else{
        mAdapter.setState(0);
        mAdapter.notifyDataSetChanged();
      }
    }

  }

  @Override
  public void onClick(View view) {

    super.onClick(view);

    // Read once per click; the title button and the balance row both require login.
    final boolean isLogin = LoginUtils.isLogined(getActivity());
    switch (view.getId()) {
      case R.id.tv_titleBar_text_right: {
         // Without login, a login broadcast tagged with page type and source page is sent instead
         // of opening the order list.
         if (!isLogin) {
          Intent intent = new Intent("com.lenovo.club.action.LOGIN");
          intent.setPackage("com.lenovo.club.app");
          intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
          intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.社区商店.name());
          LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
        } else {
          UIHelper.showSimpleBack(getActivity(), SimpleBackPage.IMALL_ORDER_LIST);
        }
      }
        break;
      case R.id.ll_my_gold: {
        if (!isLogin) {
          Intent intent = new Intent("com.lenovo.club.action.LOGIN");
          intent.setPackage("com.lenovo.club.app");
          intent.putExtra("KEY_PAGE_TYPE", PropertyID.VALUE_PAGE_TYPE.APP原生页面.name());
          intent.putExtra("KEY_SOURCE_PAGE", PropertyID.VALUE_PAGE_NAME.社区商店.name());
          LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
        } else {
          UIHelper.showSimpleBack(getActivity(),SimpleBackPage.IMALL_USER_MONEY_LIST);
        }
      }
        break;
      case R.id.tv_activation_progress:
        // The index is set before changeTabState because that method reads it.
        status = 0;
        changeTabState();
        break;
      case R.id.tv_activation_finish:
        status = 1;
        changeTabState();
        break;
      case R.id.tv_activation_sort:
        // Only the current tab's order flips, then the list reloads from page 1.
        tabStatuss[status].changeSort();
        onRefresh();
        break;
      case R.id.tv_gold_rule:
        Article article = new Article();
        article.setId(Long.parseLong("918880876756994"));
        article.setSubject("帖子详情");
        UIHelper.showPostDetail(getActivity(),article);

        break;
    }
    // Every click, including ids not matched above, is reported to the analytics helper after
    // handling.
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  @Override
  protected void executeOnLoadHeaderSuccess(Serializable data) {

  }

  @Override
  public void showUserCoins(User user) {
    // A null user or null data leaves the shown balance and goldNum unchanged.
    if (user != null && user.getData() != null) {
      goldNum = user.getData().getCoins();
      tv_user_mony_count.setText("" + goldNum);
    }
  }

  @Override
  public void showCoinsList(CoinsDetail coinsDetail) {

  }
}
