/*
 * A RecyclerView that shows recommended goods in a two-column grid below a header, and serves as
 * the view for a recommendation presenter. onFinishInflate builds the header and adapter. The
 * presenter is created on attach or on the first sendRequestFeedData call, whichever comes first,
 * and is dropped on detach. Results come back through showRecommendGoodsList or showError, which
 * either fill the grid and reveal the header and bottom footer, or clear the grid and hide the
 * header. Both callbacks use the header and adapter made in onFinishInflate, so the view must have
 * been inflated before a request is sent.
 */
package com.lenovo.club.app.page.mall.order.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.RecyclerUtil;
import com.lenovo.club.app.core.mall.MallAiRecommendContract;
import com.lenovo.club.app.core.mall.impl.MallAiRecommendPresenterImpl;
import com.lenovo.club.app.page.user.adapter.MallAiRecommendGoodsAdapter;
import com.lenovo.club.app.page.user.adapter.holder.AiRecommendDecoration;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGood;
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGoods;

import java.util.ArrayList;
import java.util.List;

public class NewRecommendView extends RecyclerView implements MallAiRecommendContract.View {
    private View mHeaderView;
    private MallAiRecommendGoodsAdapter mMallAiRecommendGoodsAdapter;
    private MallAiRecommendPresenterImpl mallAiRecommendNewPresenter;
    private String code;

    public NewRecommendView(Context context) {
        this(context, null);
    }

    public NewRecommendView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NewRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mHeaderView = RecyclerUtil.inflate(getContext(), R.layout.item_ai_header);
        // INVISIBLE rather than GONE, so the header keeps its layout space while no goods are
        // shown.
        mHeaderView.setVisibility(INVISIBLE);


        initRecyclerView();

    }

    private final void initRecyclerView() {

        AiRecommendDecoration aiRecommendDecoration = new AiRecommendDecoration(getContext().getResources().getDimensionPixelOffset(R.dimen.space_7));
        addItemDecoration(aiRecommendDecoration);

        // Two spans per row; because canScrollVertically returns false, the grid never scrolls by
        // itself and lays out all rows for an enclosing container to scroll.
        setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mMallAiRecommendGoodsAdapter = new MallAiRecommendGoodsAdapter(getContext(), false, MallAiRecommendGoodsAdapter.PAID);
        mMallAiRecommendGoodsAdapter.addHeaderView(mHeaderView);

        setAdapter(mMallAiRecommendGoodsAdapter);
        // With no item animator, replacing the data in setNewData swaps rows without change
        // animations.
        setItemAnimator(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The same null guard appears in sendRequestFeedData, so only one presenter is attached at
        // a time, whichever path runs first.
        if (mallAiRecommendNewPresenter == null) {
            mallAiRecommendNewPresenter = new MallAiRecommendPresenterImpl();
            mallAiRecommendNewPresenter.attachViewWithContext(this, getContext());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nulling the presenter after detaching makes the next attach or request build a fresh one
        // bound to this view.
        if (mallAiRecommendNewPresenter != null) {
            mallAiRecommendNewPresenter.detachView();
            mallAiRecommendNewPresenter = null;
        }
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public void showRecommendGoodsList(MallAiRecommendGoods recommendGoods) {
        List<MallAiRecommendGood> mallAiRecommendGoodList = recommendGoods.getProducts();
        // A non-empty result replaces the whole grid; the footer is only added when none exists,
        // so repeated results do not stack footers.
        if (mallAiRecommendGoodList.size() > 0) {
            mHeaderView.setVisibility(VISIBLE);
            mMallAiRecommendGoodsAdapter.setNewData(mallAiRecommendGoodList);
            mMallAiRecommendGoodsAdapter.setLoadEndView(R.layout.load_bottom_layout);
            if (mMallAiRecommendGoodsAdapter.getFootersCount() == 0) {
                View footer = RecyclerUtil.inflate(getContext(), R.layout.load_bottom_layout);
                mMallAiRecommendGoodsAdapter.addFootView(footer);
            }
        } else {
            // An empty product list is handled exactly like a failed request.
            hideAiListLayout();
        }
    }

    @Override
    public void showError(ClubError error, int t) {
        hideAiListLayout();
    }

    /**
     * Clears the grid by swapping in an empty list, hides the header and drops the footer, undoing
     * what a successful result set up.
     */
    private void hideAiListLayout() {
        mHeaderView.setVisibility(INVISIBLE);
        mMallAiRecommendGoodsAdapter.setNewData(new ArrayList<>());
        mMallAiRecommendGoodsAdapter.removeFooterView();
    }

    /**
     * The scene is only stored in code; only feedId is passed on to the presenter's paid-goods
     * request.
     */
    public void sendRequestFeedData(String scene, String feedId) {
        code = scene;
        if (mallAiRecommendNewPresenter == null) {
            mallAiRecommendNewPresenter = new MallAiRecommendPresenterImpl();
            mallAiRecommendNewPresenter.attachViewWithContext(this, getContext());
        }
        mallAiRecommendNewPresenter.getAiRecommendGoodsPaid(feedId);
    }
}
