/*
 * Shows a full-screen popup with a paged list of gift detail entries for one CostGift and user id.
 * It has a translucent backdrop, a title, a ListView and an EmptyLayout for loading and error
 * states. Construction configures the window and inflates the content, then runs initView,
 * initListener and initData in that order. As a result, getListAdapter and the first requestData
 * call run inside the constructor, before any subclass field initializers. Scrolling to the
 * adapter's footer triggers further requestData calls guarded by mState, and adapterState turns
 * the size of each fetched page into a footer state.
 */
package com.lenovo.club.app.page.user.userinfo;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseListAdapter;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.article.Article;
import com.lenovo.club.gift.CostGift;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public abstract class BaseGiftDetailedPopWindow<T> extends PopupWindow implements AdapterView.OnItemClickListener, View.OnClickListener,
        AbsListView.OnScrollListener, PopupWindow.OnDismissListener {

    protected final String TAG = "BaseGiftDetailedPopWindow";
    protected EmptyLayout mErrorLayout;
    protected Context mContext;
    protected TextView mTvTitle;
    protected ListView mListView;

    private View rlParent;
    private View rlClose;
    private View mInflate;


    protected static final int STATE_NONE = 0;
    protected static final int STATE_LOADMORE = 2;
    protected static final int STATE_NOMORE = 3;
    protected static final int STATE_PRESSNONE = 4;


    protected BaseListAdapter<T> mAdapter;
    protected CostGift mGift;
    protected long mUserId;
    /**
     * Paging guard: onScrollStateChanged starts a load only from STATE_NONE and switches to
     * STATE_LOADMORE when it issues the request.
     */
    protected int mState = STATE_NONE;
    /**
     * Reset to 0 whenever initData(CostGift, long) switches the popup to another gift.
     */
    protected long maxTime;


    public BaseGiftDetailedPopWindow(Context context, CostGift mGift,long id) {
        super(context);
        this.mContext=context;
        this.mGift=mGift;
        this.mUserId=id;
        initWindow();
    }

    private void initWindow() {
        //设置宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置弹出窗体可点击
        setFocusable(true);
        setOutsideTouchable(true);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //背景半透明
        ColorDrawable dw = new ColorDrawable(0xaf000000);
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.anim_popup_dir);
        // 设置弹出窗体的布局
        mInflate = LayoutInflater.from(mContext).inflate(R.layout.popup_gift_detailed, null);
        setContentView(mInflate);

        initView();
        initListener();
        initData();

    }

    protected void initView() {
        mTvTitle= (TextView) mInflate.findViewById(R.id.tv_title);
        mListView= (ListView) mInflate.findViewById(R.id.lv_content);

        rlParent = mInflate.findViewById(R.id.rl_parent);
        rlClose = mInflate.findViewById(R.id.rl_close);
        mErrorLayout = (EmptyLayout) mInflate.findViewById(R.id.error_layout);
        mErrorLayout.getRootView().setBackgroundColor(mContext.getResources().getColor(R.color.white));
    }

    protected void initListener() {
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
        rlParent.setOnClickListener(this);
        rlClose.setOnClickListener(this);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                requestData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        this.setOnDismissListener(this);

    }

    /**
     * With no adapter yet, creates one and, unless requestDataIfViewCreated says otherwise, shows
     * the loading state and starts the first request from STATE_NONE. With an existing adapter, it
     * only reattaches the adapter and hides the status layout.
     */
    protected void initData() {
        if (mAdapter==null){
            mAdapter=getListAdapter();
            mListView.setAdapter(mAdapter);
            if (requestDataIfViewCreated()) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                mState = STATE_NONE;
                requestData();
            } else {
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
        }else {
            mListView.setAdapter(mAdapter);
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }

    }

    /**
     * Hook: returning false makes initData hide the status layout instead of issuing the first
     * request.
     */
    protected boolean requestDataIfViewCreated() {
        return true;
    }

    protected void requestData() {

    }

    /**
     * Reuses the popup for another gift or user. It clears the old rows and resets maxTime before
     * requesting, so entries from the previous gift are not mixed in. Relies on mAdapter having
     * been set by the constructor's initData.
     */
    public void initData(CostGift giftItem,long id){
        this.mGift=giftItem;
        this.mUserId=id;
        maxTime=0;
        mAdapter.clear();
        requestData();
    }

    protected abstract BaseListAdapter<T> getListAdapter();

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Empty lists and loads already in flight are ignored.
        if (mAdapter == null || mAdapter.getCount() == 0)
            return;
        // 正在加载更多时，不处理滚动事件
        if (mState == STATE_LOADMORE) {
            return;
        }
        boolean isLastRow = false;
        // 判断是否滚动到底部
        try {
            // The bottom is reached when the footer's adapter position equals the last visible
            // position; any exception from this lookup counts as not at the bottom.
            isLastRow = absListView.getPositionForView(mAdapter
                    .getFooterView()) == absListView.getLastVisiblePosition();
        } catch (Exception e) {
            isLastRow = false;
        }
        // More rows are requested only when idle and when the adapter reports state 1 or 5. The
        // footer switches to its loading look right after the request is issued.
        if (mState == STATE_NONE
                && isLastRow
                && (mAdapter.getState() == 1 || mAdapter
                .getState() == 5)) {
            mState = STATE_LOADMORE;
            requestData();
            mAdapter.setFooterViewLoading();
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {

    }

    /**
     * 改变AdapterView状态
     * @param pagSize
     */
    protected void adapterState(int pagSize) {
        // Maps the size of the page just fetched to an adapter state: 0 for an empty adapter, 4
        // when fewer than 20 rows arrived, 1 otherwise. For example, a page of 15 rows gives state
        // 4 and a page of 20 gives state 1.
        int state = 0;// 默认状态
        if (mAdapter.getCount() == 0) {
            state = 0;
        } else if (pagSize < 20) {
            mAdapter.notifyDataSetChanged();
            state = 4;
        } else {
            state = 1;
        }
        mAdapter.setState(state);
        // The empty check compares the count with 0 in state 4 and with 1 otherwise. State 1 with
        // a count of 1 shows NODATA, or resets the adapter to state 0 if needShowEmptyNoData
        // returns false. State 0 with a count of 0 compares 0 with 1 and shows nothing.
        int dataSize = (state == 4) ? 0 : 1;
        if (mAdapter.getCount() == dataSize) {
            if (needShowEmptyNoData()) {
                mErrorLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                mAdapter.setState(0);
                mAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Hook: returning false makes adapterState reset the adapter to state 0 instead of showing the
     * NODATA layout.
     */
    protected boolean needShowEmptyNoData(){
        return true;
    }

    @Override
    public void onClick(View v) {
        // The close button and the backdrop both dismiss the popup; every click is still reported
        // to the tracking helper.
        switch (v.getId()) {
            case R.id.rl_close:
            case R.id.rl_parent:
                dismiss();
                break;
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is cast to CostGift whatever T is. Only its article id is carried into the
        // Article that opens the post detail page.
        CostGift giftItem = (CostGift) parent.getAdapter().getItem(position);
        Article post = new Article();
        post.setId(giftItem.getArticleId());
        UIHelper.showPostDetail(mContext, post);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Only on API 24 is the height set explicitly to the space below the anchor. With a 1920
        // px screen and an anchor whose visible bottom is at 300, the window gets 1620 px.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }
}
