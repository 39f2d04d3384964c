/*
 * Shows the refund progress for one order code taken from the arguments. initView hides the host's
 * title bar and wires the views. When an order code exists, it sends a refundState request through
 * the presenter, then calls initData to set up the track list. The presenter answers through
 * showRefundStateMessage or showError, which replace the loading panel with either the filled
 * detail view or the error panel. Tapping the error icon or its text repeats the request.
 */
package com.lenovo.club.app.page.mall.order;

import android.os.Bundle;
import android.os.Trace;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.mall.OrderRefundStateContract;
import com.lenovo.club.app.core.mall.impl.OrderRefundStatePresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.mall.adapter.TraceListAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.mall.beans.order.OrderRefundState;
import com.lenovo.club.mall.beans.order.Track;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 退款进度查看页面
 */
public class OrderChargebackStateFragment extends BaseFragment implements OrderRefundStateContract.View {


    private RecyclerView rv_trajectory;
    private TraceListAdapter adapter;
    private TextView order_money_channel;
    private TextView tv_goods_order_code;
    private TextView tv_refund_context;
    private TextView order_money_title;
    private TextView tv_refund_state;
    private TextView tv_order_title;
    private String orderCode;
    private List<Trace> traceList = new ArrayList<>();
    private RelativeLayout relative_error;
    private RelativeLayout order_loading;
    private ImageView img_order_back;
    private ImageView img_error;
    private TextView tv_error;
    private OrderRefundStateContract.Presenter mPricePresenter;
    private RelativeLayout titleLayout;

    public OrderChargebackStateFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderCode = bundle.getString("orderCode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_chargeback_state, container, false);
        initView(view);
        return view;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The page expects a SimpleBackActivity host and hides its bar, because the layout has its
        // own title row and back button.
        SimpleBackActivity activity = (SimpleBackActivity) getActivity();
        if (activity != null) {
            activity.getTitleBar().setVisibility(View.GONE);
        }
        // The guard keeps a single attached presenter even if initView runs again.
        if (mPricePresenter == null) {
            mPricePresenter = new OrderRefundStatePresenterImpl();
            mPricePresenter.attachViewWithContext(this, getContext());
        }
        titleLayout = (RelativeLayout) view.findViewById(R.id.order_title_layout);

        tv_order_title = (TextView) view.findViewById(R.id.tv_order_title);
        img_order_back = (ImageView) view.findViewById(R.id.img_order_back);
        rv_trajectory = (RecyclerView) view.findViewById(R.id.rv_trajectory);
        order_money_channel = (TextView) view.findViewById(R.id.order_money_channel);
        order_money_title = (TextView) view.findViewById(R.id.order_money_title);
        tv_refund_state = (TextView) view.findViewById(R.id.tv_refund_state);
        tv_goods_order_code = (TextView) view.findViewById(R.id.tv_goods_order_code);
        tv_refund_context = (TextView) view.findViewById(R.id.tv_refund_context);

        relative_error = (RelativeLayout) view.findViewById(R.id.relative_error);
        order_loading = (RelativeLayout) view.findViewById(R.id.order_loading);
        img_error = (ImageView) view.findViewById(R.id.img_error);
        tv_error = (TextView) view.findViewById(R.id.tv_error);

        tv_order_title.setText("进度详情");

        // The error panel is hidden and the loading panel shown before asking, so the later
        // callback only has to swap them; with no order code, no request is sent.
        if (!StringUtils.isEmpty(orderCode)) {
            relative_error.setVisibility(View.GONE);
            order_loading.setVisibility(View.VISIBLE);
            mPricePresenter.refundState(orderCode);
        }

        img_error.setOnClickListener(this);
        tv_error.setOnClickListener(this);
        img_order_back.setOnClickListener(this);
        // initData runs last and creates the adapter that showRefundStateMessage fills with the
        // track list.
        initData();
    }

    @Override
    public void initData() {
        adapter = new TraceListAdapter(getContext());
        rv_trajectory.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_trajectory.setHasFixedSize(true);

        // Nested scrolling is turned off so the track list does not scroll separately inside the
        // page.
        rv_trajectory.setNestedScrollingEnabled(false);

        rv_trajectory.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent), false, false);
        StatusBarUtil.fitView(getActivity(), titleLayout);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_order_back:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.img_error:
            case R.id.tv_error:
                // Retry repeats the initial request path: hide the error, show loading, ask again,
                // and only when an order code exists.
                if (!StringUtils.isEmpty(orderCode)) {
                    relative_error.setVisibility(View.GONE);
                    order_loading.setVisibility(View.VISIBLE);
                    mPricePresenter.refundState(orderCode);
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent), false, false);
        StatusBarUtil.fitView(getActivity(), titleLayout);
    }

    @Override
    public void showRefundStateMessage(OrderRefundState refundState) {
        // Loading is hidden in every case, and a null or unsuccessful state falls through to the
        // error panel.
        order_loading.setVisibility(View.GONE);
        if (refundState != null && refundState.isSuccess()) {
            tv_refund_state.setText(refundState.getRefundStatus());
            tv_goods_order_code.setText(orderCode);
            // Empty server texts fall back to fixed Chinese defaults for the title and the refund
            // notice.
            if (!StringUtils.isEmpty(refundState.getStateTitle())) {
                order_money_title.setText(refundState.getStateTitle());
            } else {
                order_money_title.setText("退款明细");
            }

            if (!StringUtils.isEmpty(refundState.getStateContext())) {
                tv_refund_context.setText(refundState.getStateContext());
            } else {
                tv_refund_context.setText("退款将返退还您实际支付的账户和金额，优惠券将可能不再返还");
            }
            // The channel line appears only when both the pay way and the amount are present; pay
            // way P with amount 99.00 shows as "P：¥99.00", and otherwise the line is hidden.
            if (!StringUtils.isEmpty(refundState.getPayWay()) && !StringUtils.isEmpty(refundState.getRefundAmount())) {
                order_money_channel.setVisibility(View.VISIBLE);
                order_money_channel.setText(refundState.getPayWay() + "：¥" + refundState.getRefundAmount());
            } else {
                order_money_channel.setVisibility(View.GONE);
            }

            List<Track> refundContentList = refundState.getRefundContentList();
            // Replaces the list contents with the refund tracks from the response.
            adapter.setNewData(refundContentList, 1);
        } else {
            relative_error.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(ClubError error, int type) {
        // On failure the retry panel stays visible beside the toast with the error message.
        order_loading.setVisibility(View.GONE);
        relative_error.setVisibility(View.VISIBLE);
        AppContext.showToast(error.getErrorMessage());
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void onDestroy() {
        // Releases this view from the presenter before the fragment is destroyed.
        mPricePresenter.detachView();
        super.onDestroy();
    }
}
