/*
 * Search screen for choosing a mall product to link to a post, hosted in SimpleBackActivity with
 * its search box in the activity's title bar. A search action from the keyboard clears the list
 * and starts a fresh paged search through MallSearchPresenterImpl, and the presenter answers
 * through showSearchResult or showError, which feed the inherited adapter and error layout.
 * Tapping a result returns it to the caller as an activity result, unless its code is already
 * among the codes passed in the arguments. The presenter is attached in onCreate and detached in
 * onDestroy, and initView must run before initData because initData uses the edit text that
 * initView obtains. Nothing loads until the user searches.
 */
package com.lenovo.club.app.page.lenovosay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseRecyclerAdapter;
import com.lenovo.club.app.common.LenovoBaseRecyclerFragment;
import com.lenovo.club.app.core.mall.MallSearchContract;
import com.lenovo.club.app.core.mall.impl.MallSearchPresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.lenovosay.adapter.RelateMallAdapter;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.ClearEditText;
import com.lenovo.club.app.widget.TitleBar;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.mall.beans.search.MallItem;
import com.lenovo.club.mall.beans.search.MallItemsResult;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 选择关联商品
 */
public class RelateMallFragment extends LenovoBaseRecyclerFragment<MallItem> implements MallSearchContract.View {

    /**
     * One key in both directions: the incoming argument holds a String[] of already linked product
     * codes, and the result extra holds the chosen MallItem.
     */
    public static final String KEY_RELATE_MALL = "KEY_RELATE_MALL";

    private MallSearchContract.Presenter mPresenter;
    private ClearEditText clearEditText;
    TitleBar titleBar;
    /**
     * Latest result, kept so executeOnLoadForumDataSuccess can read its next cursor and total
     * count.
     */
    private MallItemsResult mMallItemsResult;
    /**
     * Set only when a search is submitted; initView writes it back into the box if the view is
     * rebuilt.
     */
    private String keyword;
    /**
     * Codes already linked; null when no arguments were given, which disables the duplicate check.
     */
    private String[] mRelatedCodes;
    private RelateMallAdapter mRelateMallAdapter;


    @Override
    protected BaseRecyclerAdapter<MallItem> getListAdapter() {
        mRelateMallAdapter = new RelateMallAdapter();
        return mRelateMallAdapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opens with the soft keyboard visible and panning the window instead of resizing it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mPresenter = new MallSearchPresenterImpl();
        mPresenter.attachView(this);
        Bundle arguments = getArguments();
        if (null != arguments) {
            mRelatedCodes = arguments.getStringArray(KEY_RELATE_MALL);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Requires the host activity to be a SimpleBackActivity; any other host makes this cast
        // throw.
        titleBar = ((SimpleBackActivity)getActivity()).getTitleBar();
        titleBar.getTv_title_search_close().setTextColor(getResources().getColor(R.color.default_text));
        clearEditText = titleBar.setTitleBarWithSearchAction(getActivity());
        titleBar.getBottomLine().setVisibility(View.GONE);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_search_black);
        // setCompoundDrawables draws using each drawable's bounds, so both icons must be given
        // explicit bounds, here the space_20 size.
        drawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.space_20), getResources().getDimensionPixelOffset(R.dimen.space_20));
        Drawable rightDrawable = getResources().getDrawable(R.drawable.delete_selector);
        rightDrawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.space_20), getResources().getDimensionPixelOffset(R.dimen.space_20));
        int space = getResources().getDimensionPixelOffset(R.dimen.space_4);
        clearEditText.setPadding(0, space, space, space);
        clearEditText.setCompoundDrawables(drawable, null, rightDrawable, null);
        clearEditText.setBackgroundResource(R.drawable.bg_white_corners_16);
        clearEditText.setHint(R.string.tv_hint_search_mall);
        if (!StringUtils.isEmpty(keyword)) {
            clearEditText.setText(keyword);
            clearEditText.setSelection(keyword.length());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initData() {
        super.initData();
        // Validation runs for every editor action before the action id is checked: a blank key or
        // one longer than 80 characters (counted as chars, e.g. 81 rejected, 80 accepted) shows a
        // toast. Only IME_ACTION_SEARCH stores the keyword, searches and hides the keyboard.
        clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String key = clearEditText.getText().toString().trim();
                if (TextUtils.isEmpty(key)) {
                    AppContext.showToast("搜索关键词不能为空");
                    return false;
                }
                //must be less than 80
                int bytelen = key.length();
                if (bytelen > 80) {
                    AppContext.showToast("搜索关键词长度最多80");
                    return false;
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = key;
                    onSearchMall();
                    TDevice.hideSoftKeyboard(clearEditText);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Empties the list first so old results are not shown while the new search loads.
     */
    private void onSearchMall() {
        if (mAdapter != null) {
            mAdapter.clear();
        }
        requestLoadData();
    }


    /**
     * mState 1 marks a refresh, so showSearchResult calls onRefreshNetworkSuccess for this
     * response.
     */
    private void requestLoadData() {
        // 重置当前页状态
        mState = 1;
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // 重置请求数据的页码和分页参数
        refreshDataRequestParams();
        // 请求数据
        requestData(true);
    }

    /**
     * Runs the base handling, then issues the search using the current keyword and max_id cursor.
     */
    @Override
    protected void sendRequestData(boolean clearData) {
        super.sendRequestData(clearData);
        startSearchRequest();

    }

    @Override
    public void onItemClick(View view, int position, MallItem mallItem) {
        super.onItemClick(view, position, mallItem);
        if (null == mallItem) return;
        // A tapped product whose code matches any code passed in shows a toast and is not
        // returned.
        if (null != mRelatedCodes) {
            String code;
            for (int i = 0; i < mRelatedCodes.length; i++) {
                code = mRelatedCodes[i];
                Logger.debug(TAG, "code--> " + code);
                Logger.debug(TAG, "mallItem.getCode()---> " + mallItem.getCode());
                if (mallItem.getCode().equals(code)) {
                    AppContext.showToast(R.string.tv_say_relate_mall_repeat);
                    return;
                }
            }
        }
        // Records a collection event for the product code, then returns the item with RESULT_OK
        // and closes the screen.
        ClubMonitor.getMonitorInstance().eventAction("collectRelateMall", EventType.COLLECTION, mallItem.getCode(), true);
        Intent intent = new Intent();
        intent.putExtra(KEY_RELATE_MALL, mallItem);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }


    private void startSearchRequest() {
        // Only the keyword, the max_id cursor and the page size vary between calls; all other
        // arguments are fixed.
        mPresenter.search(0, 1, keyword, "", "", 0, "", max_id, getPageSize(), false, "", 3, true);
    }

    @Override
    public void showSearchResult(MallItemsResult mallItemsResult) {
        this.mMallItemsResult = mallItemsResult;
        // An empty page first sets adapter state 2; executeOnLoadForumDataSuccess then computes
        // the final state.
        if (mallItemsResult.getItems() == null || mallItemsResult.getItems().size() == 0) {
            mAdapter.setState(2);
        }
        // Skipped once the fragment is no longer added, so a late response does not touch its
        // views.
        if (isAdded()) {
            if (mState == 1) {
                onRefreshNetworkSuccess();
            }
            executeOnLoadForumDataSuccess(mallItemsResult.getItems());
            executeOnLoadFinish();
        }
    }

    @Override
    public void showError(ClubError clubError, int errorCode) {
        loadSearchResultfailed(clubError);
    }

    /**
     * Clears the loading state and replaces the list with the network error layout after showing
     * the server's message.
     */
    private void loadSearchResultfailed(ClubError clubError) {
        mState = 0;
        executeOnLoadFinish();
        AppContext.showToast(clubError.getErrorMessage());
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    private void executeOnLoadForumDataSuccess(List<MallItem> data) {
        // 将页面状态重置为 None
        mState = 0;
        // 设置当前错误页面状态为已加载完成
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // 判断是否是下拉刷新，是则清空数据
        if (max_id == 0) {
            mAdapter.clear();
        }
        // A null list is treated as an empty page, and the cursor is not advanced.
        if (data == null) {
            data = new ArrayList<>();
        } else {
            max_id = mMallItemsResult.getNext_max_id();
        }
        // 设置当前加载状态
        int state;
        // Example with page size 20: no rows before and none returned gives state 0; a total of 12
        // gives state 2, as does an empty page; a full page with a total of 40 gives state 1.
        if ((mAdapter.getRealItemCount() + data.size()) == 0) {                // 0条数据
            state = 0;
        } else if (data.size() == 0 || (mMallItemsResult.getTotalNum() < getPageSize())) {
            state = 2;
        } else {
            state = 1;
        }
        // 填充数据
        mAdapter.addData(data);
        Logger.info("State", mState + "Search=" + state);
        mAdapter.setState(state);
        // With at most one real row, the empty-data layout is shown, because needShowEmptyNoData
        // returns true here.
        if (mAdapter.getRealItemCount() <= 1) {
            if (needShowEmptyNoData()) {
                mErrorLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                mAdapter.setState(0);
            }
        }
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {


    }

    @Override
    protected boolean needShowEmptyNoData() {
        return true;
    }

    /**
     * Returning false keeps the list empty when the view is created; the first request comes from
     * a search.
     */
    @Override
    protected boolean requestDataIfViewCreated() {
        return false;
    }

    /**
     * Replaces the base empty-state text and icon with ones for the product search.
     */
    @Override
    protected void setNoDataErrorLayout() {
        super.setNoDataErrorLayout();
        mErrorLayout.setNoDataContent(R.string.tv_say_relate_mall_empty);
        mErrorLayout.setNodataIconResId(R.drawable.ic_err_say_relate_empty);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_relate_mall;
    }

}
