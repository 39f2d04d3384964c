/*
 * Shows a two-column grid of recommended goods with a title header under an order list. The grid
 * does not scroll vertically by itself. onFinishInflate builds the header, which stays invisible
 * until goods arrive, and the adapter. The presenter is created on attach or on the first request,
 * and released on detach. sendRequestFeedData stores the scenario and asks for goods; the
 * presenter answers through showRecommendGoodsList or showError. A click records a tracking event
 * and a multi-collect event tagged from the scenario, then opens the goods page.
 */
package com.lenovo.club.app.page.mall.order.list;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.baseloadmore.RecyclerUtil;
import com.lenovo.club.app.core.mall.MallAiRecommendNewContract;
import com.lenovo.club.app.core.mall.impl.MallAiRecommendNewPresenterImpl;
import com.lenovo.club.app.page.mall.order.list.adapter.MallAiRecommendGoodsNewAdapter;
import com.lenovo.club.app.page.user.adapter.holder.AiRecommendDecoration;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.pageinfo.chuda.ExData;
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGoodNew;
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGoodsNew;

import java.util.ArrayList;
import java.util.List;

public class OrderRecommendView extends RecyclerView implements MallAiRecommendNewContract.View, MallAiRecommendGoodsNewAdapter.OnItemClickListener {
    private MallAiRecommendNewPresenterImpl mallAiRecommendNewPresenter;
    private MallAiRecommendGoodsNewAdapter mMallAiRecommendGoodsAdapter;
    /**
     * Last scenario passed to sendRequestFeedData. getType maps it to a tracking type.
     */
    private String scenario;
    /**
     * Kept INVISIBLE rather than GONE, so it keeps its layout space while empty.
     */
    private View mHeaderView;

    public OrderRecommendView(Context context) {
        this(context, null);
    }

    public OrderRecommendView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public OrderRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        // All setup happens here, so the view must be inflated from XML. Built only in code, the
        // header and adapter stay null.
        super.onFinishInflate();
        mHeaderView = RecyclerUtil.inflate(getContext(), R.layout.item_ai_header);
        mHeaderView.setVisibility(INVISIBLE);
        TextView recommendTv = mHeaderView.findViewById(R.id.ll_ai_recommend_title);
        recommendTv.setText(getContext().getResources().getString(R.string.tv_recommend_order));
        initRecyclerView();
    }

    private final void initRecyclerView() {
        addItemDecoration(new AiRecommendDecoration(getContext().getResources().getDimensionPixelOffset(R.dimen.space_7)));
        // canScrollVertically returning false means the grid never scrolls vertically on its own.
        setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // 初始化adapter
        mMallAiRecommendGoodsAdapter = new MallAiRecommendGoodsNewAdapter(getContext(), true,MallAiRecommendGoodsNewAdapter.ORDER);
        mMallAiRecommendGoodsAdapter.addHeaderView(mHeaderView);
        // 设置adapter
        setAdapter(mMallAiRecommendGoodsAdapter);
        // No item animator, so replacing the whole list with setNewData shows no change
        // animations.
        setItemAnimator(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Created lazily. sendRequestFeedData does the same, so a request made before attach still
        // has a presenter.
        if (mallAiRecommendNewPresenter == null) {
            mallAiRecommendNewPresenter = new MallAiRecommendNewPresenterImpl();
            mallAiRecommendNewPresenter.attachViewWithContext(this, getContext());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mallAiRecommendNewPresenter != null) {
            // Detached and dropped, so the next attach builds a fresh presenter.
            mallAiRecommendNewPresenter.detachView();
            mallAiRecommendNewPresenter = null;
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public void showRecommendGoodsList(MallAiRecommendGoodsNew list) {
        List<MallAiRecommendGoodNew> goodsList = list.getProducts();
        // An empty product list hides the block the same way an error does.
        if (goodsList.size() > 0) {
            mHeaderView.setVisibility(VISIBLE);
            mMallAiRecommendGoodsAdapter.setNewData(goodsList);
            // The end-of-list footer is added only with data; hideAiListLayout removes it again.
            mMallAiRecommendGoodsAdapter.setLoadEndView(R.layout.load_bottom_layout);
            mMallAiRecommendGoodsAdapter.setItemClickListener(this);
        } else {
            hideAiListLayout();
        }
    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void showError(ClubError error, int requestType) {
        // Any error leaves an empty, invisible block instead of a partial list.
        hideAiListLayout();
    }

    private void hideAiListLayout() {
        mHeaderView.setVisibility(INVISIBLE);
        // Clears the data and footer while keeping the header, which is only hidden.
        mMallAiRecommendGoodsAdapter.setNewData(new ArrayList<>());
        mMallAiRecommendGoodsAdapter.removeFooterView();
    }

    public void sendRequestFeedData(String pageScenario) {
        scenario = pageScenario;
        if (mallAiRecommendNewPresenter == null) {
            mallAiRecommendNewPresenter = new MallAiRecommendNewPresenterImpl();
            mallAiRecommendNewPresenter.attachViewWithContext(this, getContext());
        }
        // Each call sends a new request with 0 and 8 and overwrites scenario.
        mallAiRecommendNewPresenter.getAiRecommendGoods(pageScenario, 0, 8);
    }

    /**
     * 推荐商品点击 添加埋点
     */
    @Override
    public void onItemClick(MallAiRecommendGoodNew goods, int pos) {
        EventInfo ei = EventCompat.creatWapEventInfo(goods.getRefId(), ExData.AreaID.智能推荐);
        new ClickEvent(ei).pushEvent();
        /*-----------多元-----------*/
        MultiInfoHelper.Extra extra = new MultiInfoHelper.Extra.Builder(String.valueOf(goods.getId()))
                .price(String.valueOf(goods.getPrice()))
                .flag0(goods.getFlag())
                .create();
        // Position is sent as text, and the type may be null when the scenario is empty or not one
        // of the listed values.
        MultiInfoHelper.MultiInfo multiInfo = MultiInfoHelper.combineInfo(getType(), String.valueOf(pos), String.valueOf(0),
                new MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.GOODS, extra));
        ClubMonitor.getMonitorInstance().eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true);
        /*------------多元---------*/
        UIHelper.openMallWeb(getContext(), goods.getRefId());
    }

    private MultiInfoHelper.TYPE getType(){
        // Maps a scenario string to a tracking type, for example "back" to ORDER_BACK. Null, empty
        // or unlisted strings give null.
        if(TextUtils.isEmpty(scenario)) return null;
        switch (scenario){
            case "delivery":
                return MultiInfoHelper.TYPE.ORDER_DELIVERY;
            case "back":
                return MultiInfoHelper.TYPE.ORDER_BACK;
            case "all":
                return MultiInfoHelper.TYPE.ORDER_ALL;
            case "search":
                return MultiInfoHelper.TYPE.ORDER_SEARCH;
            case "arrearage":
                return MultiInfoHelper.TYPE.ORDER_ARREARAGE;
        }
        return null;
    }

}
