/*
 * Fills the placeholder pane of the split layout with a two-column staggered product feed that
 * loads page by page. initData requests the first page with cache allowed, and each load-more from
 * the adapter requests again without cache. A shared index tracks the page: it rises when the
 * previous response had products, resets to 0 otherwise, and steps back after an error. The
 * presenter is created on the first request. Its view callback replaces the adapter's list for
 * page 0 and appends for later pages. The back key is handed to DoubleClickExitHelper.
 */
package com.lenovo.club.app.split;

import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseActivity;
import com.lenovo.club.app.common.baseloadmore.OnLoadMoreListener;
import com.lenovo.club.app.core.home.HomeFeedV2Contract;
import com.lenovo.club.app.core.home.impl.HomeFeedV2PresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.widget.DoubleClickExitHelper;
import com.lenovo.club.home.HomeFeedV2;
import com.lenovo.club.home.ProductV2;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class SplitPlaceHolderActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mBack;
    @BindView(R.id.rcv_home_feed)
    RecyclerView mRecyclerView;
    private SplitPlaceHolderAdapter mHomeFeedAdapter;
    private HomeFeedV2 mFeeds;
    /**
     * Page number sent to feedV2 and built into the cache key; 0 means the response replaces the
     * adapter's list.
     */
    private int index = 0;
    private DoubleClickExitHelper mDoubleClickExit;
    private HomeFeedV2Contract.Presenter mFeedPresenter;
    /**
     * Feed code, rewritten on every sendRequestFeedData call; every call shown here passes this
     * field back in, so it stays "all".
     */
    private String mCode = "all";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_split_place_holder;
    }

    @Override
    public void initView() {
        initRecyclerView();
        mBack.setOnClickListener(this);
        mDoubleClickExit = new DoubleClickExitHelper(this);
    }

    @Override
    public void initData() {
        sendRequestFeedData(mCode, true);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is decided entirely by DoubleClickExitHelper, whose return value says whether
            // the event is consumed.
            return mDoubleClickExit.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }


    private final void initRecyclerView() {
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            /* for item position won't change after invalidateSpanAssignments invoked */
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        // GAP_HANDLING_NONE stops the manager from moving items between columns on its own; the
        // scroll listener below triggers that re-layout explicitly.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The array length must match the span count of 2; it receives the first fully
                // visible position in each column.
                int[] firstVisibleItems = new int[2];
                staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(firstVisibleItems);
                // Columns are recomputed only once scrolling stops with position 1 first fully
                // visible in either column, e.g. [1, 2] or [0, 1], but not [0, 3].
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    if (firstVisibleItems[0] == 1 || firstVisibleItems[1] == 1) {
                        //解决上拉加载更多时会出现空白问题
                        staggeredGridLayoutManager.invalidateSpanAssignments();
                    }

            }
        });
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        int top = getResources().getDimensionPixelSize(R.dimen.space_6);
        int left = getResources().getDimensionPixelSize(R.dimen.space_3);
        // Every item gets space_6 above and space_3 on each side, so neighbouring columns sit two
        // space_3 apart.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = top;
                outRect.left = outRect.right = left;

            }
        });
        mRecyclerView.setItemAnimator(null);
        //添加加载更多事件
        mHomeFeedAdapter =new SplitPlaceHolderAdapter(this);
        mHomeFeedAdapter.setLoadingView(R.layout.load_loading_layout);
        // isReload is ignored; every load-more asks for the next page without cache, and
        // sendRequestFeedData decides whether index advances.
        mHomeFeedAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                sendRequestFeedData(mCode, false);

            }
        });
        mRecyclerView.setAdapter(mHomeFeedAdapter);

    }

    public void sendRequestFeedData(String mCode, boolean isCache) {
        this.mCode = mCode;
        // index advances only if the last stored response held at least one product. After two
        // full pages index is 2, but if that page comes back empty, the next call resets to 0 and
        // the list is replaced.
        if (mFeeds != null && mFeeds.getProducts() != null && mFeeds.getProducts().size() != 0) {
            index++;
        } else {
            index = 0;
        }
        // The presenter and its anonymous view are made once and reused, so the callbacks read
        // index and mCode from the activity's fields at the time a response arrives.
        if (mFeedPresenter == null) {
            this.mFeedPresenter = new HomeFeedV2PresenterImpl();
            mFeedPresenter.attachViewWithContext(new HomeFeedV2Contract.View() {
                @Override
                public void showFeed(HomeFeedV2 bean) {
                    // mFeeds is updated before the finishing check, so it always holds the latest
                    // response, which the next index calculation reads.
                    mFeeds = bean;
                    if (SplitPlaceHolderActivity.this == null || SplitPlaceHolderActivity.this.isFinishing()) {
                        return;
                    }
                    if (bean != null) {

                        List<ProductV2> data = bean.getProducts();
                        // Page 0 replaces the list; later pages append and end the load-more
                        // spinner.
                        if (index == 0) {
                            mHomeFeedAdapter.setNewData(data);
                        } else {
                            mHomeFeedAdapter.addNewData(data);
                            mHomeFeedAdapter.finishLoadingMore();
                        }

                        // A null or empty product list switches the footer to the end view;
                        // otherwise the loading footer is restored.
                        if (data == null || data.size() == 0) {
                            //无更多数据
                            mHomeFeedAdapter.setLoadEndView(R.layout.load_bottom_layout);

                        } else {
                            //有更多数据
                            mHomeFeedAdapter.setLoadingView(R.layout.load_loading_layout);
                        }
                    }
                }

                @Override
                public String getCacheKey() {
                    // Each page and code gets its own cache entry, e.g. the key ends in
                    // _APIKEY_HomeFeedV2_MAXID_2_CODE_all for page 2 of "all".
                    return getClass().getSimpleName() + "_APIKEY_HomeFeedV2_MAXID_" + index + "_CODE_" + SplitPlaceHolderActivity.this.mCode;
                }

                @Override
                public void showError(ClubError error, int currentTool) {
                    if (SplitPlaceHolderActivity.this == null || SplitPlaceHolderActivity.this.isFinishing()) return;
                    AppContext.showToast(error.getErrorMessage() + "");
                    // A failed page 2 leaves index at 1. mFeeds still holds the last good page, so
                    // the retry's increment asks for page 2 again; page 0 never goes negative.
                    if (index > 0) index--;
                    mHomeFeedAdapter.setLoadFailedView(R.layout.load_failed_layout);
                }

                @Override
                public void showWaitDailog() {

                }

                @Override
                public void hideWaitDailog() {
                }

            }, this);

        }
        // Asks for 10 items per page.
        mFeedPresenter.feedV2(mCode, index, 10, isCache);
    }
}
