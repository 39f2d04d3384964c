/*
 * Shows a keyword search screen with two grids of suggested keywords, server hot keys and locally
 * stored history, and switches by visibility to a paged, swipe-refreshable list of matching
 * articles. A search starts from the title-bar edit box or a grid tap and goes through doSearch,
 * requestLoadData and sendRequestData, which reads the keyword back from the edit box and sends it
 * with the current max_id cursor. Results come back to loadSearchResultSuccess, which fills the
 * adapter, advances max_id and picks the adapter state that decides whether scrolling to the end
 * loads another page. Refresh, load-more and result handling share mState: 1 while a fresh load
 * runs, 2 while a further page loads, 0 when idle.
 */
package com.lenovo.club.app.page.article;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.core.article.impl.SearchActionImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.article.adapter.SearchResultAdapter;
import com.lenovo.club.app.page.article.adapter.SearchTipsGridViewAdapter;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.ClearEditText;
import com.lenovo.club.app.widget.MyGridView;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.article.Article;
import com.lenovo.club.article.Articles;
import com.lenovo.club.general.HotKey;
import com.lenovo.club.general.HotKeys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchPageFragment extends BaseFragment implements
        SwipeRefreshLayout.a_2, AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener {
    /**
     * Used as the storage key for the search history string, not as its separator; entries inside
     * the stored value are separated by ':'.
     */
    public static final String HOT_KEY_SPLIT = "HOT_KEY_SPLIT_lenovo";
    /**
     * Error-layout state saved in onDestroyView and reapplied at the end of initView when the view
     * is recreated; -1 means nothing was saved.
     */
    protected int mStoreEmptyState = -1;
    @InjectView(R.id.swiperefreshlayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.listview)
    protected ListView mListView;
    protected BaseListAdapter<Article> mAdapter;
    @InjectView(R.id.gv_hotSearch)
    protected MyGridView gv_hotSearch;
    @InjectView(R.id.gv_historySearch)
    protected MyGridView gv_historySearch;
    private SearchTipsGridViewAdapter hotKeysadapter;
    private SearchTipsGridViewAdapter historyHotKeyAdapter;
    @InjectView(R.id.error_layout)
    protected EmptyLayout mErrorLayout;
    @InjectView(R.id.sv_search)
    protected ScrollView sv_searchTips;
    @InjectView(R.id.rl_searchResultList)
    protected RelativeLayout rl_searchResultList;
    /**
     * Paging cursor. A value of 0 asks for the first page and makes the next result replace the
     * list; each non-null result sets it to the response's max id.
     */
    long max_id;
    protected ClubError mResult;
    @InjectView(R.id.tv_search_count_desc)
    TextView tv_search_count_desc;
    private boolean isRequestHotKey = true;
    private String keyword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(
                R.layout.fragment_search_discuss,
                null);
        butterknife.ButterKnife.inject(this, view);
        initView(view);
        initData();
        return view;
    }

    //标题栏的输入框
    ClearEditText et_ssearchAction;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // The edit box comes from the host activity's title bar, so the host must be a
        // SimpleBackActivity. It has to be set before any search, because sendRequestData reads
        // the keyword from it.
        et_ssearchAction = ((SimpleBackActivity) getActivity()).getTitleBar().setTitleBarWithSearchAction(getActivity());


        // Clearing the box returns to the suggestion grids and rereads history, which picks up
        // searches made since the last read. It also resets the cursor so the next search starts
        // from the first page.
        et_ssearchAction.setOnClearTextLisner(new ClearEditText.OnClearContent() {
            @Override
            public void onClearText() {
                sv_searchTips.setVisibility(View.VISIBLE);
                rl_searchResultList.setVisibility(View.GONE);
                initHistoryKeywordAdaper();
                max_id = 0;
            }
        });
        et_ssearchAction.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Validation runs before the action id is checked, so any editor action with an
                // empty or over-60-character keyword shows a toast and is not consumed. Only the
                // search action with a valid keyword starts a search.
                String content = et_ssearchAction.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    AppContext.showToast("搜索关键词不能为空");
                    return false;
                } else if (content.length() > 60) {
                    AppContext.showToast("搜索关键词长度最多60");
                    return false;

                } else if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mAdapter != null) {
                        mAdapter.clear();
                    }
                    doSearch(content);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initView(View view) {

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                requestLoadData();
            }
        });
        mListView.setDividerHeight(0);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);

        // An adapter kept from an earlier view of this fragment is reattached without reloading;
        // otherwise a new one is created and the hot-key request is started.
        if (mAdapter != null) {
            mListView.setAdapter(mAdapter);
            mErrorLayout.setErrorType(4);

        } else {
            mAdapter = getListAdapter();
            mListView.setAdapter(mAdapter);
            if (requestDataIfViewCreated()) {
                mErrorLayout.setErrorType(2);
                mState = 0;
                startRequesthotKey();
            } else {
                mErrorLayout.setErrorType(4);
            }
        }
        // A state saved when the previous view was destroyed overrides the one chosen above.
        if (mStoreEmptyState != -1)
            mErrorLayout.setErrorType(mStoreEmptyState);

    }

    @Override
    public void onPause() {
        TDevice.hideSoftKeyboard(getActivity().getCurrentFocus());
        super.onPause();
    }

    final void doSearch(String content) {
        // Here content only feeds the history. The search itself uses the edit box text read in
        // sendRequestData, so callers must put the keyword in the box first.
        TDevice.hideSoftKeyboard(et_ssearchAction);
        sv_searchTips.setVisibility(View.GONE);
        rl_searchResultList.setVisibility(View.VISIBLE);

        //保存搜索的hotKey
        String hotKeys = content + ":" + AppContext.get(HOT_KEY_SPLIT, "");
        Logger.info("Hotkeys", hotKeys);
        // The new keyword is prepended to the stored history with ':' so the newest comes first;
        // duplicates are dropped the next time history is read. Example: stored ':y:x', searching
        // 'x' stores 'x::y:x', which reads back as [x, y].
        AppContext.set(SearchPageFragment.HOT_KEY_SPLIT, hotKeys);

        Logger.debug("itemHot:--> " + content);
        requestLoadData();
    }

    final void requestLoadData() {
        mState = 1;
        mErrorLayout.setErrorType(2);
        // Resetting the cursor makes this a first-page load, so the result replaces the list
        // instead of appending.
        max_id = 0;
        requestData(true);
    }


    @Override
    public void initData() {
        super.initData();
        initHotKeyAdapter();
        initHistoryKeywordAdaper();
        initItemHotKeyClick();
    }

    final void initHistoryKeywordAdaper() {

        String hotKeys = AppContext.get(SearchPageFragment.HOT_KEY_SPLIT, "");
        Logger.info("Hotkeys", "读取hotkeys" + hotKeys);
        if (!TextUtils.isEmpty(hotKeys)) {

            // split drops trailing empty strings, so 'x:' gives [x]; the leading empty entry of a
            // stored ':a:b' is skipped in removeDuplicateWithOrder.
            List<String> keyWords = Arrays.asList(hotKeys.split(":"));
            if (historyHotKeyAdapter == null) {
                historyHotKeyAdapter = new SearchTipsGridViewAdapter(getActivity(),
                        removeDuplicateWithOrder(keyWords));
                gv_historySearch.setAdapter(historyHotKeyAdapter);
            } else {
                historyHotKeyAdapter.updateAdapterList(removeDuplicateWithOrder(keyWords));
            }
        }

    }


    private void initHotKeyAdapter() {
        if (hotKeysadapter == null) {
            hotKeysadapter = new SearchTipsGridViewAdapter(getActivity(), getData());
            gv_hotSearch.setAdapter(hotKeysadapter);
        }
    }


    /**
     * The hot-key grid starts with an empty list; loadHotKeyOk later fills it from the network
     * result.
     */
    private List<String> getData() {
        return new ArrayList<>();
    }


    //去掉重复的HotKey
    private List<String> removeDuplicateWithOrder(List<String> list) {
        // Keeps the first occurrence of each non-empty entry in list order, and also rewrites the
        // stored history as the deduplicated list with each entry prefixed by ':'. Example: [y,
        // '', x, y] returns [y, x] and stores ':y:x'.
        Set set = new HashSet();
        List newList = new ArrayList();
        String hotKeys = "";
        for (String str : list) {
            if (TextUtils.isEmpty(str))
                continue;
            if (set.add(str)) {
                newList.add(str);
                hotKeys += ":" + str;
            }
        }
        AppContext.set(SearchPageFragment.HOT_KEY_SPLIT, hotKeys);
        return newList;
    }


    protected boolean requestDataIfViewCreated() {
        return true;
    }

    protected SearchResultAdapter getListAdapter() {
        return new SearchResultAdapter();
    }


    @Override
    public void onDestroyView() {
        // The error-layout state is saved before the views are reset, so initView can restore it
        // on the next view.
        mStoreEmptyState = mErrorLayout.getErrorState();
        super.onDestroyView();
        butterknife.ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initItemHotKeyClick() {
        gv_hotSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                handleItemClickEvent(position, false);
            }
        });

        gv_historySearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                handleItemClickEvent(position, true);
            }
        });
    }

    /**
     * Reads the keyword from whichever grid was tapped, puts it in the edit box with the cursor at
     * the end, then searches; doSearch depends on the box holding the keyword. A keyword over 60
     * characters stays in the box but is not searched.
     */
    final void handleItemClickEvent(int position, boolean history) {
        String item;
        if (history) {
            item = (String) historyHotKeyAdapter.getItem(position);
        } else {
            item = (String) hotKeysadapter.getItem(position);
        }
        et_ssearchAction.setText(item);
        et_ssearchAction.setSelection(item.length());
        if (item.length() > 60) {
            AppContext.showToast("搜索关键词长度最多60");
            return;
        }
        doSearch(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Article article = mAdapter.getItem(position);
        if (article != null) {
            // Articles with at least one picture id use the detail overload that takes an extra 0;
            // all others use the plain overload.
            if (article.getPicIds() != null && article.getPicIds().length > 0) {
                UIHelper.showPostDetail(parent.getContext(), article, 0);
            } else {
                UIHelper.showPostDetail(view.getContext(), article);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onRefresh() {
        // Ignored while a fresh load runs (mState 1), so a pull cannot start a second first-page
        // request. The swipe layout stays disabled until executeOnLoadFinish re-enables it.
        if (mState != 1) {
            mListView.setSelection(0);
            setSwipeRefreshLoadingState();
            max_id = 0;
            mAdapter.clear();
            mState = 1;
            requestData(true);
        }
    }

    protected void requestData(boolean refresh) {
        sendRequestData();
    }

    protected boolean needAutoRefresh() {
        return true;
    }

    protected long getAutoRefreshTime() {
        return 12 * 60 * 60;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    protected void sendRequestData() {
        keyword = et_ssearchAction.getText().toString();
        execRequestTask(keyword, max_id);
    }

    protected boolean needShowEmptyNoData() {
        return true;
    }

    protected int getPageSize() {
        return 20;
    }

    protected void onRefreshNetworkSuccess() {
    }

    protected void executeOnLoadFinish() {
        setSwipeRefreshLoadedState();
        mState = 0;
    }

    protected void setSwipeRefreshLoadingState() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    protected void setSwipeRefreshLoadedState() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // There is nothing to page through when the list is empty, and no new page is requested
        // while a load (mState 1 or 2) is already running.
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        // 正在加载更多或刷新时不再触发加载
        if (mState == 2 || mState == 1) {
            Logger.info("State", "mState=" + mState);
            return;
        }
        boolean scrollEnd = false;
        // The list counts as at its end when the adapter's footer view sits at the last visible
        // position; any exception from the lookup counts as not at the end.
        try {
            if (view.getPositionForView(mAdapter.getFooterView()) == view.getLastVisiblePosition())
                scrollEnd = true;
        } catch (Exception e) {
            scrollEnd = false;
        }
        Logger.info("State", scrollEnd + "state=" + mState);
        if (mState == 0 && scrollEnd) {
            // Only adapter states 1 and 5 allow another page. Results set state 1 only for a full
            // page, so a short page stops further loading.
            if ((mAdapter.getState() == 1 || mAdapter.getState() == 5)) {
                mState = 2;
                requestData(false);
                mAdapter.setFooterViewLoading();
            }
        }
    }

    private void execRequestTask(String keyword, long maxId) {
        startSearchRequest(keyword, maxId);
    }

    private Articles article;

    private void executeOnLoadForumDataSuccess(List<Article> data) {
        mState = 0;
        mErrorLayout.setErrorType(4);
        // This is checked before max_id is updated below, so only a first-page result replaces the
        // list and later pages append.
        if (max_id == 0) {
            mAdapter.clear();
        }
        if (data == null) {
            data = new ArrayList<>();
        } else {
            max_id = article.getMaxId();
        }

        int state;
        // Example with page size 20: an adapter count and returned rows both 0 give state 3; 20
        // rows with total number 35 give state 1; 12 rows with total 12, or no rows on a later
        // page, give state 2.
        int size = mAdapter.getCount() + data.size();
        if (size == 0) {
            state = 3;
        } else if (data.size() == 0 || !(article.getTotalNumber() >= getPageSize())) {
            state = 2;
        } else {
            state = 1;
        }

        ((SearchResultAdapter) mAdapter).setHotkey(keyword);
        // The keyword read in sendRequestData is handed to the adapter just before the rows are
        // added.
        mAdapter.addData(data);
        Logger.info("State", mState + "Search=" + state);
        mAdapter.setState(state);
        // The count shown is the adapter count minus one, e.g. a count of 21 shows 20; a count of
        // 1 or less is treated as no results.
        tv_search_count_desc.setText("共找到 " + (mAdapter.getCount() - 1) + "篇帖子");
        if (mAdapter.getCount() <= 1) {
            if (needShowEmptyNoData()) {
                mErrorLayout.setErrorType(3);
            } else {
                mAdapter.setState(0);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private String getHotKeyCacheKey() {
        return "HOT_KEY_CACHE_LENOVO_SEARCH";
    }

    /**
     * Fetches server hot keys using a cache key from the base class. Success fills the hot grid;
     * failure only updates the error layout.
     */
    private void startRequesthotKey() {
        //向网络获取hotKey
        new SearchActionImpl(getActivity()).getHotKey(new ActionCallbackListner<HotKeys>() {
            @Override
            public void onSuccess(HotKeys hotKeys, int errorCode) {
                loadHotKeySuceess(hotKeys);
            }

            @Override
            public void onFailure(ClubError error) {
                loadHotKeyFailed();
            }
        }, false, getChacheKey("HotKey_net_"));

    }


    private List<String> hotkey;

    /**
     * Keeps each hot key's text in server order and skips empty ones.
     */
    private List<String> getHotkeyList(HotKeys hotKeys) {
        List<String> hotkeyList = new ArrayList<>();
        for (HotKey hotKey : hotKeys.getHotKeys()) {
            if (TextUtils.isEmpty(hotKey.getTxt()))
                continue;
            hotkeyList.add(hotKey.getTxt());
        }
        return hotkeyList;
    }

    final void loadHotKeySuceess(HotKeys hotKeys) {
        mErrorLayout.setErrorType(4);
        this.hotkey = getHotkeyList(hotKeys);
        loadHotKeyOk();
    }

    private void loadHotKeyFailed() {
        // mErrorLayout is null once the view has been reset, so the check lets a late failure
        // return without touching it.
        if (mErrorLayout != null) {
            mErrorLayout.setErrorType(4);
        }
    }

    private void loadHotKeyOk() {
        if (hotKeysadapter == null) {
            hotKeysadapter = new SearchTipsGridViewAdapter(getActivity(), hotkey);
            gv_hotSearch.setAdapter(hotKeysadapter);
        } else {
            hotKeysadapter.updateAdapterList(hotkey);
        }
    }


    private void startSearchRequest(String query, long maxId) {
        // The literal 20 matches getPageSize, which result handling compares against the
        // response's total number.
        new SearchActionImpl(getActivity()).searchArticle(new ActionCallbackListner<Articles>() {
            @Override
            public void onSuccess(Articles articles, int errorCode) {
                loadSearchResultSuccess(articles);
            }

            @Override
            public void onFailure(ClubError error) {
                loadSearchResultfailed(error);
            }
        }, query, 0, maxId, 0L, 20);
    }

    final void loadSearchResultfailed(ClubError error) {
        // Returning mState to 0 and re-enabling the swipe layout lets the user refresh or page
        // again after a failure.
        mState = 0;
        setSwipeRefreshLoadedState();
        AppContext.showToast(error.getErrorMessage());
        mErrorLayout.setErrorType(4);

    }

    final void loadSearchResultSuccess(Articles articles) {
        // The response is stored first, because executeOnLoadForumDataSuccess reads its max id and
        // total number from this field.
        this.article = articles;

        if (this.article.getArticles() != null && this.article.getArticles().size() == 0) {
            mAdapter.setState(2);
        }
        // A response that arrives after the fragment is detached stops here, before any view is
        // touched; the adapter state may already have been set above.
        if (!isAdded()) {
            return;
        }
        if (mState == 1) {
            onRefreshNetworkSuccess();
        }
        executeOnLoadForumDataSuccess(this.article.getArticles());
        // Runs after the rows are added, so mState returns to 0 and the swipe layout is
        // re-enabled.
        executeOnLoadFinish();
    }
}
