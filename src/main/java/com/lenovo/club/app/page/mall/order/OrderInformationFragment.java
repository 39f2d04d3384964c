/*
 * Shows the logistics detail screen for one delivery: a goods card with status, carrier or
 * delivery method, a tracking or order number and an expected date, a timeline of trace entries, a
 * prompt to enable notifications and a two-column grid of recommended goods. The delivery data
 * comes either from the arguments bundle (a DeliveryTrack when logtype is 0, a DeliveryPackage
 * otherwise) or, when neither object was passed, from OrderMoreTracePresenterImpl. Its
 * showTraceMessage callback stores the result and calls initData again to fill the same views.
 * onCreate must run before onCreateView, because initView and initData read the fields it sets.
 * The two presenters are attached in initView and detached in onDestroy.
 */
package com.lenovo.club.app.page.mall.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.common.baseloadmore.RecyclerUtil;
import com.lenovo.club.app.core.mall.MallAiRecommendNewContract;
import com.lenovo.club.app.core.mall.OrderMoreTraceContract;
import com.lenovo.club.app.core.mall.impl.MallAiRecommendNewPresenterImpl;
import com.lenovo.club.app.core.mall.impl.OrderMoreTracePresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.mall.adapter.TraceListAdapter;
import com.lenovo.club.app.page.mall.order.adapter.OrderRecommendAdapter;
import com.lenovo.club.app.page.user.adapter.holder.AiRecommendDecoration;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.NotificationsUtils;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.mall.beans.order.DeliveryPackage;
import com.lenovo.club.mall.beans.order.DeliveryTrack;
import com.lenovo.club.mall.beans.order.OrderTrace;
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGoodNew;
import com.lenovo.club.mall.beans.recommend.MallAiRecommendGoodsNew;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 物流信息
 */
public class OrderInformationFragment extends BaseFragment implements OrderMoreTraceContract.View, MallAiRecommendNewContract.View {
    /**
     * Bundle key for the serialized DeliveryTrack or DeliveryPackage; OrderMorePackageFragment
     * puts a DeliveryPackage under it with logtype 1.
     */
    public final static String GO_ORDER_TRACE = "GO_ORDER_TRACE";
    private ImageView img_goods; //物流信息商品图片
    private ImageView img_order_back; //返回
    private ImageView img_notice_close;  //关闭通知卡片
    private ImageView img_error; //错误
    private RelativeLayout rl_notice;  //通知卡片
    private RelativeLayout rl_recycle; //以旧换新卡片
    private RecyclerView rv_trajectory; //物流轨迹
    private RecyclerView rv_recommend;
    private RelativeLayout relative_error; //错误
    private RelativeLayout order_loading;
    private RelativeLayout titleLayout;
    private TextView tv_order_title; //标题
    private TextView tv_error; //错误
    private TextView tv_copy; //复制
    private TextView tv_notice_but; //去开启
    private TextView tv_goods_state; //物流信息商品状态
    private TextView tv_goods_store_title; //物流公司或配送方式
    private TextView tv_goods_order_code; //物流信息商品单号
    private TextView tv_goods_time; //物流信息商品时间
    private TextView refund_title;
    private String orderCode;
    /**
     * Set by initData only when the shown track or package has a non-empty logistics number; the
     * copy button prefers it over orderCode.
     */
    private String logisticsNo;
    private String imageUrl; //图片地址
    private String expectDate;//预配送日期
    private int logtype; //类型 0:单包裹类型 1：多包裹、异地配送
    /**
     * Index into the response's package list, used by showTraceMessage to pick this screen's
     * package when logtype is not 0; it is 0 when the argument is absent.
     */
    private int position;
    private DeliveryTrack deliveryTrack;
    private DeliveryPackage deliveryPackage;

    private OrderMoreTracePresenterImpl mPresenter;
    /**
     * Allows one automatic trace request from initData; a later initData call that still has no
     * delivery object shows the error view instead of requesting again.
     */
    private boolean isFirstRequest = true;
    private TraceListAdapter traceListAdapter;
    private MallAiRecommendNewPresenterImpl mallAiRecommendNewPresenter;

    private View mRvTitle;
    private View mReceiptHeader;
    private OrderRecommendAdapter mMallAiRecommendGoodsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            this.orderCode = getArguments().getString("orderCode");
            this.imageUrl = getArguments().getString("imageUrl");
            this.expectDate = getArguments().getString("expectDate");
            // getInt returns 0 for a missing key, so a bundle without logtype is treated as a
            // single package.
            this.logtype = getArguments().getInt("logtype");
            this.position = getArguments().getInt("position");
            // The same key holds either type, so the cast must match logtype or it throws
            // ClassCastException.
            if (logtype == 0) {
                this.deliveryTrack = (DeliveryTrack) getArguments().getSerializable(GO_ORDER_TRACE);
            } else {
                this.deliveryPackage = (DeliveryPackage) getArguments().getSerializable(GO_ORDER_TRACE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_information, container, false);
        // initView must come first, since initData writes into the views and the timeline adapter
        // that initView creates.
        initView(view);
        initData();
        return view;
    }

    @Override
    public void initView(final View view) {
        super.initView(view);
        // The cast requires the host to be a SimpleBackActivity; its shared title bar is hidden
        // because this layout has its own title row.
        SimpleBackActivity atv = (SimpleBackActivity) getActivity();
        if (atv != null) {
            atv.getTitleBar().setVisibility(View.GONE);
        }

        tv_order_title = (TextView) view.findViewById(R.id.tv_order_title);
        img_goods = (ImageView) view.findViewById(R.id.img_goods);
        rv_recommend = (RecyclerView) view.findViewById(R.id.rv_recommend);
        rl_notice = (RelativeLayout) view.findViewById(R.id.rl_notice);
        img_notice_close = (ImageView) view.findViewById(R.id.img_notice_close);
        img_order_back = (ImageView) view.findViewById(R.id.img_order_back);
        tv_order_title = (TextView) view.findViewById(R.id.tv_order_title);
        tv_copy = (TextView) view.findViewById(R.id.tv_copy);
        tv_notice_but = (TextView) view.findViewById(R.id.tv_notice_but);
        tv_goods_state = (TextView) view.findViewById(R.id.tv_goods_state);
        tv_goods_store_title = (TextView) view.findViewById(R.id.tv_goods_store_title);
        tv_goods_order_code = (TextView) view.findViewById(R.id.tv_goods_order_code);
        tv_goods_time = (TextView) view.findViewById(R.id.tv_goods_time);
        titleLayout = (RelativeLayout) view.findViewById(R.id.order_title_layout);
        rv_trajectory = (RecyclerView) view.findViewById(R.id.rv_trajectory);
        relative_error = (RelativeLayout) view.findViewById(R.id.relative_error);
        order_loading = (RelativeLayout) view.findViewById(R.id.order_loading);
        img_error = (ImageView) view.findViewById(R.id.img_error);
        tv_error = (TextView) view.findViewById(R.id.tv_error);
        rl_recycle = (RelativeLayout) view.findViewById(R.id.rl_recycle);
        // The notice card is visible only while notifications are disabled; onResume repeats this
        // check, so the card updates after the user returns from settings.
        boolean notBoo = NotificationsUtils.isNotificationEnabled(getContext());
        if (notBoo) {
            rl_notice.setVisibility(View.GONE);
        } else {
            rl_notice.setVisibility(View.VISIBLE);
        }
        // The null check keeps one presenter if the view is built again while the fragment lives
        // on.
        if (mPresenter == null) {
            mPresenter = new OrderMoreTracePresenterImpl();
            mPresenter.attachViewWithContext(this, getContext());
        }

        tv_order_title.setText("物流信息");
        img_error.setOnClickListener(this);
        tv_error.setOnClickListener(this);
        img_order_back.setOnClickListener(this);
        tv_notice_but.setOnClickListener(this);
        img_notice_close.setOnClickListener(this);
        tv_copy.setOnClickListener(this);

        //物流轨迹
        traceListAdapter = new TraceListAdapter(getContext());
        rv_trajectory.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_trajectory.setHasFixedSize(true);
        rv_trajectory.setNestedScrollingEnabled(false);
        rv_trajectory.setAdapter(traceListAdapter);


        initRecyclerView();

        if (mallAiRecommendNewPresenter == null) {
            mallAiRecommendNewPresenter = new MallAiRecommendNewPresenterImpl();
            mallAiRecommendNewPresenter.attachViewWithContext(this, getActivity());
        }
        // The result arrives in showRecommendGoodsList, which fills the grid set up by
        // initRecyclerView just above.
        mallAiRecommendNewPresenter.getAiRecommendGoods("logistics", 0, 8);
    }

    private void initRecyclerView() {
        mReceiptHeader = LayoutInflater.from(getActivity()).inflate(R.layout.view_order_recommend_header, null);
        // The recommendation title inside the header; showRecommendGoodsList hides it when no
        // products come back.
        mRvTitle = mReceiptHeader.findViewById(R.id.ll_ai_recommend_title);
        mMallAiRecommendGoodsAdapter = new OrderRecommendAdapter(getContext(), false, OrderRecommendAdapter.ORDER);
        mMallAiRecommendGoodsAdapter.addHeaderView(mReceiptHeader);
        // Two columns, with AiRecommendDecoration given the space_7 dimension in pixels.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        rv_recommend.setLayoutManager(layoutManager);
        rv_recommend.setHasFixedSize(true);
        rv_recommend.setNestedScrollingEnabled(false);
        rv_recommend.addItemDecoration(new AiRecommendDecoration(getContext().
                getResources().getDimensionPixelOffset(R.dimen.space_7)));
        rv_recommend.setAdapter(mMallAiRecommendGoodsAdapter);
    }

    @Override
    public void initData() {
        //判断从订单详情跳转过来还是从进度条进入过来
        if (deliveryTrack == null && deliveryPackage == null) { //从订单进入
            // Only reached when no delivery object was passed; the callback sets one, so the next
            // initData call takes the display branch instead.
            if (isFirstRequest) {
                isFirstRequest = false;
                //发送请求 得到物流信息数据
                mPresenter.getMoreTrace(orderCode);
            } else {
                //显示错误界面
                relative_error.setVisibility(View.VISIBLE);
            }
        } else {
            // A logtype of 0 reads everything from deliveryTrack, including its own expected date
            // and image; other values read status and numbers from deliveryPackage but take the
            // date and image from the arguments or response.
            if (logtype == 0) {
                //单包裹
                if (deliveryTrack != null) {
                    relative_error.setVisibility(View.GONE);
                    tv_goods_state.setText(this.deliveryTrack.getLogisticsStatusName());
                    if (this.deliveryTrack.getExpectDate() != null && !StringUtils.isEmpty(this.deliveryTrack.getExpectDate())) {
                        tv_goods_time.setVisibility(View.VISIBLE);
                        tv_goods_time.setText(this.deliveryTrack.getExpectDate());
                    } else {
                        tv_goods_time.setVisibility(View.GONE);
                    }
                    ImageLoaderUtils.displayLocalImage(this.deliveryTrack.getImageUrl(), img_goods, R.drawable.color_img_default);
                    // Without a logistics number the card shows the delivery method and the order
                    // code; with one it shows the carrier and that number, which copying then
                    // uses.
                    if (StringUtils.isEmpty(deliveryTrack.getLogisticsNo())) {
                        tv_goods_store_title.setText("配送方式：" + this.deliveryTrack.getLogisticsName());
                        tv_goods_order_code.setText("订单编号：" + orderCode);
                    } else {
                        this.logisticsNo = this.deliveryTrack.getLogisticsNo();
                        tv_goods_store_title.setText("物流公司：" + this.deliveryTrack.getLogisticsName());
                        tv_goods_order_code.setText("物流编号：" + this.deliveryTrack.getLogisticsNo());
                    }
                    // Replaces the whole timeline with the track's entries.
                    traceListAdapter.setNewData(this.deliveryTrack.getLogistics0(), 0);
                } else {
                    //显示错误界面
                    relative_error.setVisibility(View.VISIBLE);
                }
            } else {
                //多包裹
                if (deliveryPackage != null) {
                    relative_error.setVisibility(View.GONE);
                    tv_goods_state.setText(this.deliveryPackage.getLogisticsStatusName());
                    if (this.expectDate != null && !StringUtils.isEmpty(this.expectDate)) {
                        tv_goods_time.setVisibility(View.VISIBLE);
                        tv_goods_time.setText(this.expectDate);
                    } else {
                        tv_goods_time.setVisibility(View.GONE);
                    }
                    ImageLoaderUtils.displayLocalImage(this.imageUrl, img_goods, R.drawable.color_img_default);
                    if (StringUtils.isEmpty(this.deliveryPackage.getLogisticsNo())) {
                        tv_goods_store_title.setText("配送方式：" + this.deliveryPackage.getLogisticsName());
                        tv_goods_order_code.setText("订单编号：" + orderCode);
                    } else {
                        this.logisticsNo = this.deliveryPackage.getLogisticsNo();
                        tv_goods_store_title.setText("物流公司：" + this.deliveryPackage.getLogisticsName());
                        tv_goods_order_code.setText("物流编号：" + this.deliveryPackage.getLogisticsNo());
                    }
                    // Replaces the whole timeline with the chosen package's entries.
                    traceListAdapter.setNewData(this.deliveryPackage.getLogistics(), 0);
                } else {
                    //显示错误界面
                    relative_error.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_error: //错误
            case R.id.img_error: //错误
                // Retry needs a non-empty order code; loading stays visible until showTraceMessage
                // or showError hides it. A successful result overwrites any delivery object passed
                // in the arguments.
                if (null != this.orderCode && !StringUtils.isEmpty(this.orderCode)) {
                    relative_error.setVisibility(View.GONE);
                    order_loading.setVisibility(View.VISIBLE);
                    mPresenter.getMoreTrace(this.orderCode);
                }
                break;
            case R.id.img_notice_close: //关闭通知卡片
                rl_notice.setVisibility(View.GONE);
                break;
            case R.id.img_order_back: //返回
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.tv_copy: //复制
                // Copies the logistics number when one was shown, otherwise the order code; the
                // event below always records orderCode.
                if (!StringUtils.isEmpty(logisticsNo)) {
                    TDevice.copyTextToBoard(logisticsNo, "复制成功");
                } else {
                    TDevice.copyTextToBoard(orderCode, "复制成功");
                }
                ClubMonitor.getMonitorInstance().eventAction("orderCopyOrderCode", EventType.COLLECTION, orderCode, true);
                break;
            case R.id.tv_notice_but: //去开启
                // Opens the push settings; onResume rechecks the permission when the user comes
                // back and hides the card if it is now on.
                NotificationsUtils.openPush(getActivity(), 3456);
                ClubMonitor.getMonitorInstance().eventAction("clickOrderTrace", EventType.Click,true);
                break;
        }
        // Every click, including ids with no case above, is reported to the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onHiddenChanged both reapply the transparent status bar and fit titleLayout
        // under it, so the style is restored whenever the fragment shows again.
        StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent), false, false);
        StatusBarUtil.fitView(getActivity(), titleLayout);
        // Returns before the notification check if there is no context or the view has not been
        // built.
        if (null == getContext()) {
            return;
        }
        if (null == rl_notice) {
            return;
        }
        boolean notBoo = NotificationsUtils.isNotificationEnabled(getContext());
        if (notBoo) {
            rl_notice.setVisibility(View.GONE);
        } else {
            rl_notice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hide) {
        super.onHiddenChanged(hide);
        StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent), false, false);
        StatusBarUtil.fitView(getActivity(), titleLayout);
    }

    /**
     * Left empty; progress is shown through order_loading instead.
     */
    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showTraceMessage(OrderTrace orderTrace) {
        // Loading is hidden on every result, including null.
        order_loading.setVisibility(View.GONE);
        //物流信息回调成功
        if (orderTrace != null) {
            DeliveryTrack deliveryTrack = orderTrace.getDeliveryTrack();
            // The response's logtype overrides the argument value, so the same screen can switch
            // between the single and multi-package branches.
            logtype = deliveryTrack.getLogtype();
            //0:单包裹类型
            if (logtype == 0) {
                this.deliveryTrack = deliveryTrack;
                initData();
            } else {
                //1：多包裹、异地配送
                deliveryPackage = deliveryTrack.getPackageLogisticses().get(position);
                imageUrl = deliveryTrack.getImageUrl();
                initData();
            }
        } else {
            //显示错误界面
            relative_error.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(ClubError clubError, int requestType) {
        // Hides loading, shows the error view that retries on tap and toasts the server message.
        order_loading.setVisibility(View.GONE);
        //物流信息回调失败
        //显示错误界面
        relative_error.setVisibility(View.VISIBLE);
        //显示错误信息
        AppContext.showToast(clubError.getErrorMessage());
    }

    @Override
    public void onDestroy() {
        // Both presenters are detached before super.onDestroy so later callbacks no longer reach
        // this fragment's views.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mallAiRecommendNewPresenter != null) {
            mallAiRecommendNewPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showRecommendGoodsList(MallAiRecommendGoodsNew data) {
        List<MallAiRecommendGoodNew> productsList = data.getProducts();
        // Requires getProducts to return a list; an empty list hides the title and clears the
        // grid.
        if (productsList.size() > 0) {
            mRvTitle.setVisibility(View.VISIBLE);
            mMallAiRecommendGoodsAdapter.setNewData(productsList);
            // Adds the bottom footer only once, so repeated results do not stack footers.
            if (mMallAiRecommendGoodsAdapter.getFootersCount() == 0) {
                mMallAiRecommendGoodsAdapter.
                        addFootView(RecyclerUtil.inflate(getActivity(), R.layout.load_bottom_layout));
            }
        } else {
            mRvTitle.setVisibility(View.GONE);
            mMallAiRecommendGoodsAdapter.setNewData(new ArrayList<>());
        }
    }
}
