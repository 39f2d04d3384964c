package com.lenovo.club.app.page.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.home.adapter.HomeFeedAdapter;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.home.HomeFeedV2;
import com.lenovo.club.home.ProductV2;

import java.util.List;

/**
 * The home page of browse mode: the product feed alone, two columns, paged by load-more.
 */
public class SimpleHomePageView extends FrameLayout {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final RecyclerView mRecyclerView;
    private final HomeFeedAdapter mAdapter;
    private OnLoadMoreListener mOnLoadMoreListener;

    public SimpleHomePageView(Context context) {
        this(context, null);
    }

    public SimpleHomePageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleHomePageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setItemAnimator(null);
        // No tabs here: a tab position of -1 keeps the feed cards from reporting one.
        mAdapter = new HomeFeedAdapter(context, null, -1, 0, null, MultiInfoHelper.TYPE.HOME_MODULE);
        mAdapter.setLoadingView(R.layout.load_loading_layout);
        // The adapter takes its load-more listener before it is set on the list.
        mAdapter.setOnLoadMoreListener(new com.lenovo.club.app.common.baseloadmore.OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                if (mOnLoadMoreListener != null) {
                    mOnLoadMoreListener.onLoadMore();
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /**
     * Shows a page of the feed: page 0 replaces the list, a later page is appended.
     */
    public void setFeedData(HomeFeedV2 feeds, int index) {
        if (feeds == null) {
            return;
        }
        List<ProductV2> data = feeds.getProducts();
        if (index == 0) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addNewData(data);
            mAdapter.finishLoadingMore();
        }
        if (data == null || data.size() == 0) {
            mAdapter.setLoadEndView(R.layout.load_bottom_layout);
        } else {
            mAdapter.setLoadingView(R.layout.load_loading_layout);
        }
    }

    public void setLoadFailedView(int loadFailedViewResId) {
        mAdapter.setLoadFailedView(loadFailedViewResId);
    }
}
