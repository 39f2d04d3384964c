/*
 * Shows a confirmation page whose RecyclerView carries a header (with the tv_shaidan button and a
 * recommendation title), followed by a two-column grid of recommended goods. onCreateView binds
 * the views and then calls initView, which builds the list and attaches two presenters. The
 * recommendation presenter reports back through showRecommendGoodsList or showError. The
 * comment-URL presenter is only asked when the button is clicked, and it answers through
 * showResult. The returned URL is kept in mCommentUrl, so later clicks open it without another
 * request, and onDestroyView releases the binding and both presenters.
 */
package com.lenovo.club.app.page.mall.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.common.baseloadmore.RecyclerUtil;
import com.lenovo.club.app.core.mall.MallAiRecommendNewContract;
import com.lenovo.club.app.core.mall.OrderCommentUrlContract;
import com.lenovo.club.app.core.mall.impl.MallAiRecommendNewPresenterImpl;
import com.lenovo.club.app.core.mall.impl.OrderCommentUrlImpl;
import com.lenovo.club.app.page.mall.order.list.adapter.MallAiRecommendGoodsNewAdapter;
import com.lenovo.club.app.page.user.adapter.holder.AiRecommendDecoration;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.order.Comment;
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGoodNew;
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGoodsNew;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认收货
 */
public class OrderReceiptFragment extends BaseFragment implements MallAiRecommendNewContract.View, OrderCommentUrlContract.View {

    /**
     * Filled in by ButterKnife.bind in onCreateView, so it is only usable between that call and
     * unbind in onDestroyView.
     */
    @BindView(R.id.ai_recommend_rv)
    RecyclerView mAiRecommendRv;
    private Unbinder unbinder;
    private TextView mShaidan;
    private View mReceiptHeader;
    private MallAiRecommendNewPresenterImpl mallAiRecommendPresenter;
    private MallAiRecommendGoodsNewAdapter mMallAiRecommendGoodsAdapter;
    private View mRvTitle;

    // 晒单评论相关
    private String mCommentUrl;
    /**
     * Created once in initView; onClick calls it when no URL has been cached yet.
     */
    private OrderCommentUrlContract.Presenter mOrderCommentUrlPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each release is null-checked because initView may not have run before the view is
        // destroyed.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mallAiRecommendPresenter != null){
            mallAiRecommendPresenter.detachView();
        }
        if (mOrderCommentUrlPresenter != null){
            mOrderCommentUrlPresenter.detachView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_receipt, container, false);
        // Binding has to come before initView, since initRecyclerView reads mAiRecommendRv.
        unbinder = ButterKnife.bind(this,view);
        initView(view);
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        initRecyclerView();

        // The presenter is created and attached only once per fragment instance, but the
        // recommendation request below is sent every time the view is built.
        if (mallAiRecommendPresenter == null) {
            mallAiRecommendPresenter = new MallAiRecommendNewPresenterImpl();
            mallAiRecommendPresenter.attachViewWithContext(this, getActivity());
        }
        // Asks for "confirm" recommendations with the arguments 0 and 8; the answer arrives in
        // showRecommendGoodsList or showError.
        mallAiRecommendPresenter.getAiRecommendGoods("confirm",0,8);

        if (mOrderCommentUrlPresenter == null) {
            mOrderCommentUrlPresenter = new OrderCommentUrlImpl();
            mOrderCommentUrlPresenter.attachViewWithContext(this, getActivity());
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    private void initRecyclerView() {
        // The header is inflated without a parent and handed to the adapter as a header view, so
        // it scrolls together with the grid.
        mReceiptHeader = LayoutInflater.from(getActivity()).inflate(R.layout.view_order_receipt_header, null);
        mShaidan = mReceiptHeader.findViewById(R.id.tv_shaidan);
        // The fragment itself handles the click, and the branch in onClick picks out this view by
        // its id.
        mShaidan.setOnClickListener(this);
        mRvTitle = mReceiptHeader.findViewById(R.id.ll_ai_recommend_title);

        // The adapter is built with false and the same "confirm" tag used for the request.
        mMallAiRecommendGoodsAdapter = new MallAiRecommendGoodsNewAdapter(getContext(),false,"confirm");
        mMallAiRecommendGoodsAdapter.addHeaderView(mReceiptHeader);
        // Lays the recommended goods out in two columns, with the space_7 dimension as the item
        // spacing.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mAiRecommendRv.setLayoutManager(gridLayoutManager);
        mAiRecommendRv.addItemDecoration(new AiRecommendDecoration(getContext().getResources().getDimensionPixelOffset(R.dimen.space_7)));
        mAiRecommendRv.setAdapter(mMallAiRecommendGoodsAdapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // If a URL is already cached it is opened at once and tracked before the early return;
        // otherwise the URL is requested and showResult opens it when it arrives.
        if (v.getId() == R.id.tv_shaidan) {
            if (!StringUtils.isEmpty(mCommentUrl)) {
                UIHelper.openMallWeb(getActivity(), mCommentUrl);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            mOrderCommentUrlPresenter.getCommentUrl();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showRecommendGoodsList(MallAiRecommendGoodsNew mallAiRecommendGoods) {
        List<MallAiRecommendGoodNew> products = mallAiRecommendGoods.getProducts();
        // A non-empty list shows the title and replaces the adapter data. The footer is added only
        // when none exists, so repeated loads do not stack footers.
        if (products.size() > 0) {
            mRvTitle.setVisibility(View.VISIBLE);
            mMallAiRecommendGoodsAdapter.setNewData(products);
            if (mMallAiRecommendGoodsAdapter.getFootersCount() == 0){
                mMallAiRecommendGoodsAdapter.addFootView(RecyclerUtil.inflate(getActivity(), R.layout.load_bottom_layout));
            }
        } else {
            // An empty result hides the title and clears any goods left from an earlier load.
            mRvTitle.setVisibility(View.GONE);
            mMallAiRecommendGoodsAdapter.setNewData(new ArrayList<>());
        }
    }

    /**
     * No loading indicator is shown for either presenter.
     */
    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showError(ClubError error, int loadingType) {
        // Only the recommendation title is hidden on error; the comment button in the header
        // stays visible.
        mRvTitle.setVisibility(View.GONE);
        mMallAiRecommendGoodsAdapter.setNewData(new ArrayList<>());
    }

    @Override
    public void showResult(Comment comment) {
        // Caching the URL lets the next click open the page directly instead of requesting it
        // again.
        mCommentUrl = comment.getRet();
        UIHelper.openMallWeb(getActivity(), mCommentUrl);
    }
}
