/*
 * Shows one category's product feed as a two-column staggered grid inside the nested-scroll setup
 * of ChildRecyclerView. setData stores the tab data and builds the layout manager, spacing and
 * HomeFeedAdapter. Attaching to a window requests the first page, and the adapter's load-more
 * callback requests the next pages through the same method. One presenter, created on the first
 * request, calls back into the shared fields index, mCode and mFeeds, which decide whether a
 * response replaces or extends the list.
 */
package com.lenovo.club.app.widget.homeview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.OnLoadMoreListener;
import com.lenovo.club.app.core.home.HomeFeedV2Contract;
import com.lenovo.club.app.core.home.impl.HomeFeedV2PresenterImpl;
import com.lenovo.club.app.page.home.adapter.HomeFeedAdapter;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.home.module.TabConfig;
import com.lenovo.club.banners.IdxBanner;
import com.lenovo.club.home.HomeFeedV2;
import com.lenovo.club.home.ProductV2;

import java.util.List;

public class CategoryView extends ChildRecyclerView {

    private static final String TAG = "CategoryView";
    private List<IdxBanner> mTabs;
    private int mTabPosition;
    private int mHomeTabPosition;
    private TabConfig mTabConfig;
    private MultiInfoHelper.TYPE type;
    private int index = 0;
    private String mCode;
    private HomeFeedAdapter mHomeFeedAdapter;
    private HomeFeedV2Contract.Presenter mFeedPresenter;
    private HomeFeedV2 mFeeds;

    public CategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CategoryView(Context context) {
        this(context, null);
    }

    public CategoryView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public void setData(List<IdxBanner> tabs, int position) {
        // Home-module form: home tab position 0 and no TabConfig.
        setData(tabs, position, 0, null, MultiInfoHelper.TYPE.HOME_MODULE);
    }

    /**
     * Call this before the view is attached: the request made on attach uses mCode, and responses
     * go to the adapter built here. position must be a valid index into tabs.
     */
    public void setData(List<IdxBanner> tabs, int position, int mHomeTabPosition, TabConfig mTabConfig, MultiInfoHelper.TYPE type) {
        this.mCode = tabs.get(position).getProuctNo();
        this.mTabs = tabs;
        this.mTabPosition = position;
        this.mHomeTabPosition = mHomeTabPosition;
        this.mTabConfig = mTabConfig;
        this.type = type;
        initRecyclerView();
        // Bottom padding of space_60 with clipping off lets the last items be drawn in the padded
        // area instead of being cut at it.
        setClipToPadding(false);
        setPadding(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.space_60));
    }

    private final void initRecyclerView() {
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        // GAP_HANDLING_NONE stops the manager from moving items between spans by itself, so column
        // gaps are fixed by the idle check below.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // One entry per span: each holds the first fully visible adapter position in that
                // column.
                int[] lastVisiblePositions = new int[2];
                staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(lastVisiblePositions);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: back at the top, positions {0, 1} mean item 1 is fully shown in the
                    // second column, so span assignments are recomputed and the columns are laid
                    // out again.
                    boolean revise = lastVisiblePositions[0] == 1 || lastVisiblePositions[1] == 1;
                    if (revise) {
                        //手动的调用StaggeredGridLayoutManager的invalidateSpanAssignments()方法
                        staggeredGridLayoutManager.invalidateSpanAssignments();
                    }
                }
            }
        });
        setLayoutManager(staggeredGridLayoutManager);
        final int top  = getResources().getDimensionPixelSize(R.dimen.space_6);
        final int left = getResources().getDimensionPixelSize(R.dimen.space_3);
        addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item gets space_6 above and space_3 on each side, so the two columns sit
                // space_3 + space_3 apart.
                outRect.top = top;
                outRect.left = outRect.right = left;
            }
        });
        setItemAnimator(null);
        mHomeFeedAdapter = new HomeFeedAdapter(getContext(), mTabs, mTabPosition, mHomeTabPosition, mTabConfig, type);
        mHomeFeedAdapter.setLoadingView(R.layout.load_loading_layout);
        mHomeFeedAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                // isReload is ignored; each load-more asks for the next page with refresh false.
                sendRequestFeedData(mCode, false);
            }
        });
        setAdapter(mHomeFeedAdapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Every attach requests again with refresh true. The last response is cleared first so the
        // index resets to 0; see sendRequestFeedData.
        mFeeds = null;
        sendRequestFeedData(mCode, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * The page index follows the last response: if it held products the index goes up by one,
     * otherwise it goes back to 0. Example: attach gives index 0; 10 products then a load-more
     * give index 1; if that page is empty, the next call starts again at 0.
     */
    public void sendRequestFeedData(String code, boolean refresh) {
        this.mCode = code;
        if (mFeeds != null && mFeeds.getProducts() != null && mFeeds.getProducts().size() != 0) {
            index++;
        } else {
            index = 0;
        }
        // The presenter and its callback are made once and reused; the callback reads index and
        // mCode when a response arrives, not as they were when the request was sent.
        if (mFeedPresenter == null) {
            mFeedPresenter = new HomeFeedV2PresenterImpl();
            mFeedPresenter.attachViewWithContext(new HomeFeedV2Contract.View() {
                @Override
                public void showFeed(HomeFeedV2 feeds) {
                    // The response is stored even when null, because the next request bases its
                    // index on it.
                    CategoryView.this.mFeeds = feeds;
                    if (getContext() == null) {
                        return;
                    }
                    if (feeds != null) {
                        List<ProductV2> data = feeds.getProducts();
                        // Index 0 replaces the adapter's list; later pages are appended and the
                        // loading-more state ends.
                        if (index == 0) {
                            ((HomeFeedAdapter) getAdapter()).setNewData(data);
                        } else {
                            ((HomeFeedAdapter) getAdapter()).addNewData(data);
                            ((HomeFeedAdapter) getAdapter()).finishLoadingMore();
                        }
                        // A null or empty page shows the end footer; otherwise the loading footer
                        // is restored for the next load-more.
                        if (data == null || data.size() == 0) {
                            ((HomeFeedAdapter) getAdapter()).setLoadEndView(R.layout.load_bottom_layout);
                        } else {
                            ((HomeFeedAdapter) getAdapter()).setLoadingView(R.layout.load_loading_layout);
                        }
                    }
                }

                @Override
                public String getCacheKey() {
                    // The key changes with both page index and category code, so each page of each
                    // category is cached apart.
                    return getClass().getSimpleName() + "_APIKEY_HomeFeedV2_MAXID_" + index + "_CODE_" + mCode;
                }

                @Override
                public void showError(ClubError errorMessage, int targetState) {
                    if (getContext() == null) {
                        return;
                    }
                    AppContext.showToast(errorMessage.getErrorMessage() + "");
                    ((HomeFeedAdapter) getAdapter()).setLoadFailedView(R.layout.load_failed_layout);
                }

                @Override
                public void showWaitDailog() {
                }

                @Override
                public void hideWaitDailog() {
                }
            }, getContext());
        }
        // The page index is the second argument; the third is fixed at 10.
        mFeedPresenter.feedV2(mCode, index, 10, refresh);
    }
}
