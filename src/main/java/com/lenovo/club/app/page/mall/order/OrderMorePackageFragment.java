/*
 * Lists the packages of an order that was split into several shipments. The order code from the
 * arguments starts a trace request in initView. showTraceMessage counts packages with a non-empty
 * logistics number as shipped, writes the summary line and gives the package list and the order
 * image to the adapter. Tapping a package opens OrderInformationFragment with logtype 1, the
 * package, its position and the image, so that screen can show it without its own request. The
 * error view retries the same request.
 */
package com.lenovo.club.app.page.mall.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.mall.OrderMoreTraceContract;
import com.lenovo.club.app.core.mall.impl.OrderMoreTracePresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.mall.adapter.OrderMorePackageListAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.order.DeliveryPackage;
import com.lenovo.club.mall.beans.order.DeliveryTrack;
import com.lenovo.club.mall.beans.order.OrderTrace;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 我的包裹列表页
 */
public class OrderMorePackageFragment extends BaseFragment implements OrderMoreTraceContract.View {
    private ImageView img_package; //图标
    private ImageView img_order_back; //返回
    private ImageView img_error; //错误

    private RelativeLayout relative_error; //错误
    private RelativeLayout order_loading;
    private RelativeLayout titleLayout;

    private TextView tv_order_title; //标题
    private TextView tv_error; //错误
    private TextView tv_more_package; // 当前订单已拆分成2个包裹，1个包裹已发出

    /**
     * Recounted on each response and reset to 0 first, so retries do not add to an earlier count.
     */
    private int deliveredCount = 0; //已发出

    private String orderCode;

    private RecyclerView mRecyclerView;
    private OrderMoreTracePresenterImpl mPresenter;
    private OrderMorePackageListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_more_package, container, false);
        // orderCode is read before initView because initView sends the request when it is
        // non-empty.
        Bundle bundle = getArguments();
        if (null != bundle) {
            this.orderCode = getArguments().getString("orderCode");
        }
        initView(view);
        return view;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        SimpleBackActivity atv = (SimpleBackActivity) getActivity();
        if (atv != null) {
            atv.getTitleBar().setVisibility(View.GONE);
        }

        // The presenter is attached before the request below is sent.
        if (mPresenter == null) {
            mPresenter = new OrderMoreTracePresenterImpl();
            mPresenter.attachViewWithContext(this, getContext());
        }

        tv_order_title = (TextView) view.findViewById(R.id.tv_order_title);
        img_order_back = (ImageView) view.findViewById(R.id.img_order_back);
        titleLayout = (RelativeLayout) view.findViewById(R.id.order_title_layout);
        img_package = (ImageView) view.findViewById(R.id.img_package);
        tv_more_package = (TextView) view.findViewById(R.id.tv_more_package);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        relative_error = (RelativeLayout) view.findViewById(R.id.relative_error);
        order_loading = (RelativeLayout) view.findViewById(R.id.order_loading);
        img_error = (ImageView) view.findViewById(R.id.img_error);
        tv_error = (TextView) view.findViewById(R.id.tv_error);
        tv_error.setOnClickListener(this);
        img_error.setOnClickListener(this);
        img_order_back.setOnClickListener(this);
        tv_order_title.setText("我的包裹");
        // With an empty order code no request is sent, and the loading and error views keep their
        // layout defaults.
        if (!StringUtils.isEmpty(this.orderCode)) {
            relative_error.setVisibility(View.GONE);
            order_loading.setVisibility(View.VISIBLE);
            //发送请求 得到物流信息数据
            mPresenter.getMoreTrace(this.orderCode);
        }

        // showTraceMessage writes into mAdapter, so the adapter must exist before any result is
        // delivered.
        mAdapter = new OrderMorePackageListAdapter(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnMorePackageClickListener(new OrderMorePackageListAdapter.OnMorePackageClickListener() {
            @Override
            public void goOrderTrace(DeliveryPackage deliveryPackage, int position, String imageUrl) {
                Bundle bundle = new Bundle();
                // logtype 1 makes OrderInformationFragment read a DeliveryPackage and take its
                // multi-package branch. position lets it pick the same package from a fresh
                // response on retry. No expectDate is passed, so that screen hides its time row.
                bundle.putInt("logtype", 1);
                bundle.putString("orderCode", orderCode);
                bundle.putString("imageUrl", imageUrl);
                bundle.putInt("position", position);
                bundle.putSerializable(OrderInformationFragment.GO_ORDER_TRACE, deliveryPackage);
                UIHelper.showSimpleBack(OrderMorePackageFragment.this.getActivity(),
                        SimpleBackPage.MY_ORDER_LOGISTICS_NEW_INFORMATION, bundle);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_error: //错误
            case R.id.img_error: //错误
                // Retry hides the error view and shows loading until a callback hides it.
                if (!StringUtils.isEmpty(this.orderCode)) {
                    relative_error.setVisibility(View.GONE);
                    order_loading.setVisibility(View.VISIBLE);
                    mPresenter.getMoreTrace(this.orderCode);
                }
                break;
            case R.id.img_order_back: //返回
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the transparent status bar and fits the title row whenever the fragment
        // resumes or its hidden state changes.
        StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent), false, false);
        StatusBarUtil.fitView(getActivity(), titleLayout);
    }

    @Override
    public void onHiddenChanged(boolean hide) {
        super.onHiddenChanged(hide);
        StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent), false, false);
        StatusBarUtil.fitView(getActivity(), titleLayout);
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showTraceMessage(OrderTrace orderTrace) {
        // Loading is hidden for both null and non-null results.
        order_loading.setVisibility(View.GONE);
        //物流信息回调成功
        if (orderTrace != null) {
            DeliveryTrack deliveryTrack = orderTrace.getDeliveryTrack();
            deliveredCount = 0;
            // A package counts as shipped when its logistics number is non-empty; e.g. three
            // packages, two with numbers, give a summary of three packages split, two shipped.
            for (int i = 0; i < deliveryTrack.getPackageLogisticses().size(); i++) {
                if (!StringUtils.isEmpty(deliveryTrack.getPackageLogisticses().get(i).getLogisticsNo())) {
                    deliveredCount++;
                }
            }
            //图片地址
            String imageUrl = orderTrace.getDeliveryTrack().getImageUrl();
            tv_more_package.setText("当前订单已拆分成" + orderTrace.getDeliveryTrack().getPackageLogisticses().size() + "个包裹，" + deliveredCount + "个包裹已发出");
            mAdapter.setNewData(deliveryTrack.getPackageLogisticses(), imageUrl);
        } else {
            //显示错误界面
            relative_error.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(ClubError clubError, int requestType) {
        // Hides loading, shows the retry error view and toasts the server's message.
        order_loading.setVisibility(View.GONE);
        //物流信息回调失败
        //显示错误界面
        relative_error.setVisibility(View.VISIBLE);
        //显示错误信息
        AppContext.showToast(clubError.getErrorMessage());
    }

    @Override
    public void onDestroy() {
        // mPresenter is created in initView, so this assumes the view was built before the
        // fragment is destroyed.
        mPresenter.detachView();
        super.onDestroy();
    }
}
