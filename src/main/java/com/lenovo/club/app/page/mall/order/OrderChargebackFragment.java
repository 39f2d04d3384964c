/*
 * Collects a refund request for one order. The arguments supply the order code, the refund notice
 * and the ordered products. The user picks a reason in RefundDialog and types a description, and
 * tv_ok sends both through the OrderRefundContract presenter. The dialog reports its choice back
 * through setRefundContent, which sets sort and isAddShopCart. On a successful result,
 * showRefundMessage shows a toast, sends a local broadcast, may put the order's products back in
 * the cart through a second presenter, and closes the activity.
 */
package com.lenovo.club.app.page.mall.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseFragment;
import com.lenovo.club.app.core.mall.MallOrderCartAddItemContract;
import com.lenovo.club.app.core.mall.OrderRefundContract;
import com.lenovo.club.app.core.mall.impl.MallOrderCartAddItemPresenterImpl;
import com.lenovo.club.app.core.mall.impl.OrderRefundPresenterImpl;
import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.mall.settlement.dialog.RefundDialog;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.util.StatusBarUtil;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.mall.beans.order.OrderActionStatus;
import com.lenovo.club.mall.beans.order.OrderProduct;
import com.lenovo.club.mall.beans.order.OrderRefundState;
import com.lenovo.club.mall.beans.search.MallItemsResult;
import com.rockerhieu.emojicon.widget.EmojiconEditText;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 订单退款申请页面
 */
public class OrderChargebackFragment extends BaseFragment implements
        OrderRefundContract.View, MallOrderCartAddItemContract.View {


    private TextView tv_ok;
    private EmojiconEditText et_content;
    private TextView refund_reason_content;
    private TextView tv_refund_context;
    private TextView content_length;
    private ImageView img_order_back;
    private RelativeLayout rl_refund;
    private RelativeLayout rl_editText;
    private TextView tv_refund_title;
    private RefundDialog refundDialog;//退款原因对话框
    private OrderRefundState orderRefund;
    private List<OrderProduct> mallOrder;//订单商品
    private RelativeLayout titleLayout;
    private MallOrderCartAddItemContract.Presenter mAddItemPresenter;
    private String orderCode;
    /**
     * True once a refund reason has been chosen through setRefundContent; tv_ok refuses to submit
     * while it is false.
     */
    private boolean sort;
    /**
     * Whether the chosen reason asks for the products to go back into the cart; it is also set by
     * setRefundContent and read only after a successful refund.
     */
    private boolean isAddShopCart = false;
    private String revokeCategory, revokeReason, addType;
    private OrderRefundContract.Presenter mPricePresenter;
    private boolean isBlack;
    /**
     * Starts true, but when an arguments bundle exists without the canAddToCart key,
     * Bundle.getBoolean yields false and the cart refill is then skipped.
     */
    private boolean isCanAddToCart = true;

    public OrderChargebackFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Every argument is optional; with no bundle the fields keep their defaults, orderRefund
        // stays null and the refund notice is not filled in.
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderCode = bundle.getString("orderCode");
            orderRefund = (OrderRefundState) bundle.getSerializable("orderRefund");
            mallOrder = (List<OrderProduct>) bundle.getSerializable("mallOrder");
            addType = bundle.getString("CTO_TYPE");
            isBlack = bundle.getBoolean("isBlack");
            isCanAddToCart = bundle.getBoolean("canAddToCart");

        }


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_chargeback, container, false);
        initView(view);
        return view;
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        // The page expects a SimpleBackActivity host and hides its title bar, because the layout
        // brings its own title row with a back button.
        SimpleBackActivity activity = (SimpleBackActivity) getActivity();
        if (activity != null) {
            activity.getTitleBar().setVisibility(View.GONE);
        }

        // The guard lets a repeated initView call reuse the presenter that is already attached
        // instead of attaching a second one.
        if (mPricePresenter == null) {
            mPricePresenter = new OrderRefundPresenterImpl();
            mPricePresenter.attachViewWithContext(this, getContext());
        }
        titleLayout = (RelativeLayout) view.findViewById(R.id.order_title_layout);
        rl_editText = (RelativeLayout) view.findViewById(R.id.rl_editText);
        img_order_back = (ImageView) view.findViewById(R.id.img_order_back);
        rl_refund = (RelativeLayout) view.findViewById(R.id.rl_refund);
        et_content = (EmojiconEditText) view.findViewById(R.id.et_content);
        content_length = (TextView) view.findViewById(R.id.content_length);
        refund_reason_content = (TextView) view.findViewById(R.id.refund_reason_content);
        tv_refund_context = (TextView) view.findViewById(R.id.tv_refund_context);
        tv_refund_title = (TextView) view.findViewById(R.id.tv_refund_title);
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        img_order_back.setOnClickListener(this);
        rl_refund.setOnClickListener(this);
        tv_ok.setOnClickListener(this);

        // The dialog receives this fragment so a picked reason can come back through
        // setRefundContent; it must exist before showRefundContext hands it the refund data.
        refundDialog = new RefundDialog(this, getContext());

        if (orderRefund != null) {
            showRefundContext();
        }

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the typed count against 200, so 12 characters display as "12/200"; only
                // the label changes here, and the text itself is not trimmed.
                content_length.setText(et_content.getText().length() + "/200");
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_order_back://返回
                if (getActivity() != null) {
                    getActivity().finish();
                }

                break;
            case R.id.rl_refund://退款原因
                refundDialog.show();
                break;
            case R.id.tv_ok://确定
                // Both values are read at click time, so the request carries whatever the reason
                // label and the text field show at that moment.
                revokeCategory = refund_reason_content.getText().toString();
                revokeReason = et_content.getText().toString();


                // The checks run in order: a missing reason is reported before an empty
                // description, and only when both pass is the request sent and the click event
                // recorded.
                if (!sort) {
                    AppContext.showToast("请选择退款原因");
                } else if (StringUtils.isEmpty(revokeReason)) {
                    AppContext.showToast("请描述退款的具体原因");
                } else {
                    if (mPricePresenter != null) {
                        mPricePresenter.toRefund(revokeReason, orderCode, revokeCategory);
                    }

                    ClubMonitor.getMonitorInstance().eventAction("clickOrderChargeBack", EventType.COLLECTION, orderCode, true);

                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent), false, false);
        StatusBarUtil.fitView(getActivity(), titleLayout);


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        StatusBarUtil.initWindowStyle(getActivity(), getResources().getColor(R.color.transparent), false, false);
        StatusBarUtil.fitView(getActivity(), titleLayout);

    }

    //退款原因获取
    public void setRefundContent(String data, boolean sort, boolean isAddShopCart) {
        // Receives the reason chosen in the dialog; the two flags decide whether submission is
        // allowed and whether the products return to the cart afterwards.
        this.sort = sort;
        this.isAddShopCart = isAddShopCart;
        refund_reason_content.setText(data);
    }


    @Override
    public void showRefundMessage(MallItemsResult result) {

        // A null result is ignored without any message; a result whose isAppleSuccess is false
        // shows the server message and keeps the page open.
        if (result != null) {
            if (result.isAppleSuccess()) {

                AppContext.showToastWithFinish(getView(), getResources().getString(R.string.order_chargeback_toast_text));
                // The local broadcast carries buttonType 3 so that receivers in this process learn
                // the refund action finished.
                Intent intent = new Intent("intent_action_button_clicked_result");
                intent.putExtra("buttonType", 3);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

                // The refill needs both the reason's flag and the canAddToCart argument, and it is
                // started before the activity is finished.
                if (isAddShopCart && isCanAddToCart) {//退款成功后商品加回购物车
                    returnShopCart();
                }
                if (getActivity() != null) {
                    getActivity().finish();
                }

            } else {
                AppContext.showToast(getView(), result.getResultMsg());
            }
        }

    }


    @Override
    public void showError(ClubError error, int type) {
        AppContext.showToast(error.getErrorMessage());
    }

    @Override
    public void onDestroy() {
        mPricePresenter.detachView();
        super.onDestroy();
    }


    private void showRefundContext() {

        tv_refund_title.setText(orderRefund.getTitle());
        tv_refund_context.setText(orderRefund.getContext());
        // Passes the refund data and the cart permission to the dialog, so it holds them before it
        // is first shown.
        refundDialog.setContextSort(orderRefund, isCanAddToCart);

    }


    /**
     * 退款成功后商品加回购物车
     */
    private void returnShopCart() {
        // Nothing is added when the product list is null or empty, when addType is "9", or when
        // isBlack is set.
        if (mallOrder != null && mallOrder.size() != 0) {
            if ("9".equals(addType))
                return;
            if (isBlack) {
                return;
            }
            StringBuilder skuIds = new StringBuilder();

            // Only non-null, non-physical main SKUs with a product code qualify. A comma goes in
            // only once the builder already holds text, so codes A1 and B2 become "A1,B2".
            for (OrderProduct mallPacketEntry : mallOrder) {
                if (mallPacketEntry != null && !mallPacketEntry.isPhysical() && mallPacketEntry.isMainSku()
                        && !TextUtils.isEmpty(mallPacketEntry.getProductCode())) {
                    skuIds.append(TextUtils.isEmpty(skuIds) ? "" : ",");
                    skuIds.append(mallPacketEntry.getProductCode());

                }
            }
            if (!TextUtils.isEmpty(skuIds)) {
                // The cart presenter is created lazily on the first refill and reused after that.
                if (mAddItemPresenter == null) {
                    mAddItemPresenter = new MallOrderCartAddItemPresenterImpl();
                    mAddItemPresenter.attachViewWithContext(this, getContext());
                }
                mAddItemPresenter.cartAddItem(String.valueOf(skuIds));
            }
        }
    }

    @Override
    public void showAddItemStatus(OrderActionStatus status) {
        // Shows the server message for the cart refill whatever its outcome.
        AppContext.showToast(status.getResultMsg());
    }

    /**
     * The loading hooks from the contracts are left empty, so this page shows no wait dialog.
     */
    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }
}
