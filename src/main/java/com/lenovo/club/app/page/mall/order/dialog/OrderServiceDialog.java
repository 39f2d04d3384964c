/*
 * Shows, in a bottom sheet, the services that can be bought for one device, looked up by its SN or
 * IMEI, and lets the user buy the selected one directly. The constructor builds the views, the
 * list adapter and the direct-buy presenter. setData then fills the product header and starts the
 * lookup, whose result arrives in showServiceList or showError. The adapter reports each pick
 * through onServiceChanged, and the checkout click sends the stored service code with the SN to
 * directBuy; on success directBuySuccess opens the settlement page. A shared loading overlay
 * blocks cancelling while either request runs, and both presenters are detached when the window
 * detaches.
 */
package com.lenovo.club.app.page.mall.order.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.mall.MallDirectBuyContract;
import com.lenovo.club.app.core.mall.MallOrderServiceBySnContract;
import com.lenovo.club.app.core.mall.impl.MallDirectBuyPresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallOrderServiceBySnPresenterImpl;
import com.lenovo.club.app.page.mall.adapter.ServiceBySnAdapter;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.mall.beans.order.OperateResult;
import com.lenovo.club.mall.beans.order.OrderProduct;
import com.lenovo.club.mall.beans.order.ServiceBySnResponse;
import com.lenovo.club.mall.beans.order.ServiceGoods;
import com.lenovo.club.mall.beans.order.ServiceGoodsWrap;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class OrderServiceDialog extends BottomSheetDialog implements View.OnClickListener,
        ServiceBySnAdapter.OnServiceChangedListener, MallOrderServiceBySnContract.View, MallDirectBuyContract.View {

    private static final String TAG = "OrderServiceDialog";
    /**
     * showError treats only this tag as a direct-buy failure; any other tag is handled as a
     * failure of the service-list request.
     */
    private static final int REQUEST_TAG_DIRECT_BUY = 1;
    protected Context mContext;
    private ImageView mProductIv;
    private TextView mProductPrice, mProductNo;
    /**
     * Shown in the header only; the purchase itself is keyed by mSnOrImei.
     */
    private String mProductCode;
    /**
     * Used twice: as the lookup key for the service list and as an argument to directBuy.
     */
    private String mSnOrImei;
    private View contentView;

    private RecyclerView mRv;
    private EmptyLayout mEmptyLayout;
    private View dividerView;
    private View mGoToCheckoutTv;

    private ServiceBySnAdapter mAdapter;

    protected View mLoadingView;

    private MallOrderServiceBySnContract.Presenter mallItemServiceListPresenter;
    private ServiceBySnResponse mData;
    /**
     * Written only by the adapter through onServiceChanged; while it is null or empty, checkout
     * stops with a toast.
     */
    private String mSelectedServiceCode;
    private MallDirectBuyPresenterImpl mDirectBuyPresenter;

    /**
     * Left empty because this dialog shows its own overlay through showLoadingBar and
     * hideLoadingBar.
     */
    @Override
    public void showWaitDailog() {
    }

    @Override
    public void hideWaitDailog() {
    }

    public OrderServiceDialog(Context mContext) {
        super(mContext, R.style.dialog_phone);
        this.mContext = mContext;
        initContentView();
    }

    private void initContentView() {
        // Inflated with no parent, so layout params come from setContentView. If inflation returns
        // null, no views are bound and the sheet height is not set.
        contentView = getLayoutInflater().inflate(getLayoutId(), null);
        if (contentView == null) {
            return;
        }
        initView(contentView);
        // setBottomSheetBehavior must run after this line, because contentView.getParent() is the
        // bottom-sheet container only once the view is attached to the dialog.
        setContentView(contentView);
        setBottomSheetBehavior();
    }

    protected void setBottomSheetBehavior() {
        int peekHeight = getPeekHeight();
        // The content height and the peek height get the same value, so the sheet opens at its
        // full content height.
        contentView.getLayoutParams().height = peekHeight;

        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) contentView.getParent());
        behavior.setPeekHeight(peekHeight);
    }

    protected int getPeekHeight() {
        float height = TDevice.getScreenHeight(getContext());
        // Keeps four fifths of the screen height. For example, a 2000 px screen gives 2000 - 400 =
        // 1600 px.
        return (int) (height - height / 5);
    }

    protected void initView(View view) {
        mProductIv = view.findViewById(R.id.iv_product_thumb);
        mProductPrice = view.findViewById(R.id.tv_product_price);
        mProductNo = view.findViewById(R.id.tv_product_no);
        dividerView = view.findViewById(R.id.view_line);
        mRv = view.findViewById(R.id.rv_service_list);
        mLoadingView = view.findViewById(R.id.rl_loading_layout);
        mGoToCheckoutTv = view.findViewById(R.id.tv_go_to_checkout);
        // This is the same view as mGoToCheckoutTv; clicks on it run the direct-buy path in
        // onClick.
        view.findViewById(R.id.tv_go_to_checkout).setOnClickListener(this);
        view.findViewById(R.id.rl_close_layout).setOnClickListener(this);

        mEmptyLayout = view.findViewById(R.id.el_loading);
        mEmptyLayout.setShopCartState();
        // A click on the empty layout arrives in onClick as el_loading and retries the lookup.
        mEmptyLayout.setOnLayoutClickListener(this);

        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ServiceBySnAdapter(getContext());
        mAdapter.setOnServiceChangedListener(this);
        mRv.setAdapter(mAdapter);

        // Created here with a request tag, while the service-list presenter is created later in
        // setData, on its first call.
        mDirectBuyPresenter = new MallDirectBuyPresenterImpl(REQUEST_TAG_DIRECT_BUY);
        mDirectBuyPresenter.attachView(this);
    }

    /**
     * Expects a non-null product with a non-null pay amount. Every call sends a new lookup, but
     * the presenter is created and attached only once.
     */
    public void setData(OrderProduct product, String imei) {
        mProductCode = product.getProductCode();
        mSnOrImei = imei;
        displayProductImage(product.getProductPhoto());
        mProductPrice.setText(StringUtils.priceForShoppingcart(product.getProductPay().getAmount()));
        mProductNo.setText(getContext().getResources().getString(R.string.dialog_shopcart_product_no, mProductCode));
        if (mallItemServiceListPresenter == null) {
            mallItemServiceListPresenter = new MallOrderServiceBySnPresenterImpl();
            mallItemServiceListPresenter.attachViewWithContext(this, mContext);
        }
        requestData();
    }

    private void requestData() {
        mallItemServiceListPresenter.getServiceBySn(mSnOrImei);
        showLoadingBar();
        // Only the network-error and clickable no-data states switch to loading. Any other state,
        // such as a list already hidden, is left as it is.
        if (mEmptyLayout.getErrorState() == EmptyLayout.NETWORK_ERROR ||
                mEmptyLayout.getErrorState() == EmptyLayout.NODATA_ENABLE_CLICK) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
    }

    private void displayProductImage(String imageUrl) {
        String url = StringUtils.getImgUrl(imageUrl);
        ImageLoaderUtils.displayLocalImage(url, mProductIv, R.drawable.color_img_default);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_go_to_checkout:
                handleServiceParams();
                break;
            case R.id.rl_close_layout:
                this.dismiss();
                break;
            case R.id.el_loading:
                requestData();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Checks run in order: a service must be picked first, then a non-empty SN. Either failure
     * returns before the overlay is shown, so the dialog stays cancellable.
     */
    private void handleServiceParams() {
        if (TextUtils.isEmpty(mSelectedServiceCode)) {
            AppContext.showToast(getWindow().getDecorView(), R.string.dialog_shopcart_service_none_service);
            return;
        }
        if (TextUtils.isEmpty(mSnOrImei)) {
            Logger.error(TAG, "Sn or Imei must not be empty!");
            AppContext.showToast(getWindow().getDecorView(), R.string.dialog_shopcart_service_empty_sn);
            return;
        }

        showLoadingBar();
        // Only the selected service code and the SN or IMEI carry data; every other argument is a
        // fixed literal.
        mDirectBuyPresenter.directBuy(null, "", "", "",
                1, 0, "",
                mSelectedServiceCode, mSnOrImei,
                null, "");
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onAttachedToWindow() {
        Logger.debug(TAG, "onAttachedToWindow-->");
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.debug(TAG, "onDetachedFromWindow-->");
        if (mallItemServiceListPresenter != null) {
            mallItemServiceListPresenter.detachView();
        }
        if (mDirectBuyPresenter != null) {
            mDirectBuyPresenter.detachView();
        }
    }

    @Override
    public void onServiceChanged(String serviceCode) {
        mSelectedServiceCode = serviceCode;
    }

    @Override
    public void showError(ClubError error, int requestTag) {
        // Both branches hide the overlay and show the server message as a toast. Only a
        // service-list failure changes the empty layout: it shows the error state when the adapter
        // has no rows, and otherwise stays hidden so an already shown list remains visible.
        if (requestTag != REQUEST_TAG_DIRECT_BUY) {
            hideLoadingBar();
            if (mAdapter != null && mAdapter.getItemCount() == 0) {
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            } else {
                mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
            AppContext.showToast(getWindow().getDecorView(), error.getErrorMessage());
        } else {
            hideLoadingBar();
            AppContext.showToast(getWindow().getDecorView(), error.getErrorMessage());
        }
    }

    protected void showLoadingBar() {
        // The null check lets a layout without the overlay view skip this. While the overlay is
        // visible, back and outside taps cannot cancel the dialog.
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            this.setCancelable(false);
        }
    }

    protected void hideLoadingBar() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
            this.setCancelable(true);
        }
    }

    @Override
    public void directBuySuccess(OperateResult result) {
        // The overlay is hidden before the result is checked, so it also goes away when the server
        // reports a failure. The dialog itself stays open in both cases.
        hideLoadingBar();
        if (result.isSuccess()) {
            // The settlement page receives fixed values: empty token and timestamp, buy type "1",
            // and an empty default payment.
            int orderType = 2222;
            String token = "";
            String tokenTimeStamp = "";
            String buyType = "1";

            EventInfo eventInfo = EventCompat.creatSettlementNativeEventInfo("", "");
            // The analytics click event is pushed before the page opens, with empty arguments.
            new ClickEvent(eventInfo).pushEvent();

            Bundle bundle = new Bundle();
            bundle.putInt("orderType", orderType);
            bundle.putString("buyType", buyType);
            bundle.putString("token", token);
            bundle.putString("tokenTimeStamp", tokenTimeStamp);
            bundle.putString("defaultPayment", "");
            UIHelper.showSimpleBack(this.getContext(), SimpleBackPage.MALL_SETTLEMENT_NEW_PAGE, bundle);
        } else {
            AppContext.showToast(getWindow().getDecorView(), result.getResultMsg());
        }
    }

    @Override
    public void showServiceList(ServiceBySnResponse response) {
        hideLoadingBar();
        mData = response;
        // handle response
        int rc = mData.getRc();
        String errorMsg = mData.getErrorMsg();
        // A reply counts as successful only when rc is 0 and it carries no error message; a zero
        // rc with a message still falls into the error branch.
        if (rc == 0 && TextUtils.isEmpty(errorMsg)) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            List<ServiceGoodsWrap> data = mData.getData();
            // A null data list hides the empty layout but leaves the list, the divider and the
            // checkout button unchanged.
            if (data != null) {
                List<ServiceGoodsWrap> wrapList = filter(data);
                if (wrapList.size() > 0) {
                    dividerView.setVisibility(View.VISIBLE);
                    // The divider and the checkout button appear only when at least one group
                    // survives filtering.
                    mGoToCheckoutTv.setVisibility(View.VISIBLE);
                    mAdapter.setData(wrapList);
                } else {
                    // When filtering leaves nothing, a no-data message replaces the list and
                    // checkout is hidden, so a purchase cannot start.
                    mEmptyLayout.setNoDataContent(getContext().getString(R.string.order_detail_sn_no_service));
                    mEmptyLayout.setErrorType(EmptyLayout.NODATA);
                    dividerView.setVisibility(View.GONE);
                    mGoToCheckoutTv.setVisibility(View.GONE);
                }
            }
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            // A non-zero rc with an empty message shows the error state without a toast.
            if (!TextUtils.isEmpty(errorMsg)){
                AppContext.showToast(getWindow().getDecorView(), errorMsg);
            }
        }
    }

    /**
     * Keeps only groups that have a category and at least one service.
     */
    private List<ServiceGoodsWrap> filter(List<ServiceGoodsWrap> serviceGoodsWraps) {
        // A null input gives an empty list, not null. For example, the groups [("A", 2 services),
        // ("", 1 service), ("B", null)] give just [A].
        List<ServiceGoodsWrap> result = new ArrayList<>();
        if (serviceGoodsWraps == null) {
            return result;
        }
        for (int i = 0; i < serviceGoodsWraps.size(); i++) {
            ServiceGoodsWrap wrap = serviceGoodsWraps.get(i);
            List<ServiceGoods> list = wrap.getList();
            if (TextUtils.isEmpty(wrap.getCategory()) || list == null || list.size() <= 0) {
                continue;
            }
            result.add(wrap);
        }
        return result;
    }

    /**
     * Subclasses may return another layout, but initView still looks up the ids used here, so that
     * layout needs the same ids.
     */
    protected int getLayoutId() {
        return R.layout.dialog_order_service_layout;
    }
}
