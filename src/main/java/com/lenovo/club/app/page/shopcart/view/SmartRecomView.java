/*
 * Shows recommended goods in a two-column grid with a header, and a footer once goods arrive.
 * sendRequestFeedData stores the tab height, pads the bottom and asks the presenter for cart
 * recommendations, and the presenter answers through showRecommendGoodsList or showError. The
 * presenter is created and attached on window attach or on the first request, whichever comes
 * first. It is detached and dropped on window detach, so a request made after that builds a new
 * one. The bottom padding is the tab height plus, while the balance bar shows, one fixed spacing.
 */
package com.lenovo.club.app.page.shopcart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.RecyclerUtil;
import com.lenovo.club.app.core.mall.MallAiRecommendContract;
import com.lenovo.club.app.core.mall.impl.MallAiRecommendPresenterImpl;
import com.lenovo.club.app.page.user.adapter.MallAiRecommendGoodsAdapter;
import com.lenovo.club.app.page.user.adapter.holder.AiRecommendDecoration;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.widget.twoRV.CategoryBottomView;
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGood;
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGoods;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-column grid of the goods recommended for the cart, below the cart's list. It is the view
 * of its own presenter, created lazily and dropped with the window.
 */
public class SmartRecomView extends CategoryBottomView implements MallAiRecommendContract.View {
    private View mHeaderView;
    private MallAiRecommendGoodsAdapter mAdapter;
    private MallAiRecommendPresenterImpl mPresenter;
    private int mTabHeight;
    private boolean mBottomDisplay;

    public SmartRecomView(Context context) {
        this(context, null);
    }

    public SmartRecomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRecomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected int getParentRecyclerViewLayoutId() {
        // Id of the outer RecyclerView this list sits in, given to the base class.
        return R.id.rv_shop_cart_home;
    }

    private void init() {
        mHeaderView = RecyclerUtil.inflate(getContext(), R.layout.item_ai_header);
        // Invisible, keeping its space, until goods arrive.
        mHeaderView.setVisibility(INVISIBLE);
        addItemDecoration(new AiRecommendDecoration(getContext().getResources().getDimensionPixelOffset(R.dimen.space_7)));
        setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new MallAiRecommendGoodsAdapter(getContext(), false, MallAiRecommendGoodsAdapter.CART);
        mAdapter.addHeaderView(mHeaderView);
        setAdapter(mAdapter);
        // With no item animator, replacing the data redraws the grid without change animations.
        setItemAnimator(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A presenter is made only if none exists, since sendRequestFeedData may already have made
        // one before attach.
        if (mPresenter == null) {
            mPresenter = new MallAiRecommendPresenterImpl();
            mPresenter.attachViewWithContext(this, getContext());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mPresenter != null) {
            // After detaching and nulling, the next attach or request builds and attaches a new
            // presenter.
            mPresenter.detachView();
            mPresenter = null;
        }
    }

    /**
     * Loads the cart's recommendations; tabHeight is the bottom navigation's height the list
     * must clear.
     */
    public void sendRequestFeedData(int tabHeight) {
        mTabHeight = tabHeight;
        updateBottomPadding();
        if (mPresenter == null) {
            mPresenter = new MallAiRecommendPresenterImpl();
            mPresenter.attachViewWithContext(this, getContext());
        }
        mPresenter.getAiRecommendGoodsCart();
    }

    /**
     * Whether the cart's balance bar shows below the list; the list then clears it too.
     */
    public void setBottomDisplay(boolean show) {
        mBottomDisplay = show;
        updateBottomPadding();
    }

    private void updateBottomPadding() {
        // Example: a tab height of 120 with the bar shown adds the space_50 offset to 120; with
        // the bar hidden the padding is just 120.
        int bottom = mTabHeight + (mBottomDisplay ? getResources().getDimensionPixelOffset(R.dimen.space_50) : 0);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), bottom);
    }

    @Override
    public void showRecommendGoodsList(MallAiRecommendGoods recommendGoods) {
        List<MallAiRecommendGood> goods = recommendGoods == null ? null : recommendGoods.getProducts();
        // A null result, a null product list and an empty one all count as no goods and hide the
        // list.
        if (goods != null && goods.size() > 0) {
            mHeaderView.setVisibility(VISIBLE);
            mAdapter.setNewData(goods);
            // The footer is added only once and stays for later results until hideList removes it.
            if (mAdapter.getFootersCount() == 0) {
                mAdapter.addFootView(RecyclerUtil.inflate(getContext(), R.layout.load_bottom_layout));
            }
        } else {
            hideList();
        }
    }

    @Override
    public void showError(ClubError error, int requestType) {
        // Any error hides the list the same way an empty result does.
        hideList();
    }

    @Override
    public void showWaitDailog() {
    }

    @Override
    public void hideWaitDailog() {
    }

    /**
     * Empties the goods and removes the footer, so the next non-empty result adds the footer
     * again.
     */
    private void hideList() {
        mHeaderView.setVisibility(INVISIBLE);
        mAdapter.setNewData(new ArrayList<>());
        mAdapter.removeFooterView();
    }
}
