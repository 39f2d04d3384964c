/*
 * Shows a dialog where the user picks add-on services for one product, in one of two modes.
 * setData (cart mode) or setDataForSettle (settle mode) records the product code and cart item id,
 * collects the codes of services already attached, fills the product header, creates the presenter
 * if needed and calls requestData. The presenter answers through showCartServices, which
 * pre-checks the saved codes and hands the grouped list to the adapter, or through showError. On
 * submit, cart mode joins the checked codes with '@' and passes them to modifyItem, while settle
 * mode joins them with ',' and hands them to ActionListener.onSure.
 */
package com.lenovo.club.app.page.shopcart.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.mall.MallServicesConstract;
import com.lenovo.club.app.core.mall.impl.MallServicesPresenterImpl;
import com.lenovo.club.app.page.shopcart.adapter.DialogServiceAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.mall.beans.cart.CartServiceItem;
import com.lenovo.club.mall.beans.cart.CartServices;
import com.lenovo.club.mall.beans.cart.NewGoods;
import com.lenovo.club.mall.beans.cart.NewGoodsSettlement;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 购物车服务弹窗
 */
public class ShopCartServiceDialog extends ShopCartDialog implements View.OnClickListener, DialogServiceAdapter.OnServiceChangedListener, MallServicesConstract.View {
    private ImageView mProductIv;
    private TextView mProductPrice;
    private TextView mProductNo;
    private DialogServiceAdapter mAdapter;
    private TextView mBottomTv;
    private MallServicesConstract.Presenter mallItemServiceListPresenter;
    /**
     * Product id, used both as the key for the service request and in the product-number label.
     */
    private String itemCode;
    /**
     * Cart entry id passed to modifyItem on submit in cart mode.
     */
    private String itemId;
    /**
     * Set only by showCartServices; both submit handlers and goServiceDescribe return early while
     * it is still null.
     */
    private CartServices mData;
    /**
     * Codes of services already attached to the product; created by the put methods and read by
     * handleServiceList to pre-check entries.
     */
    private List<String> mSelectServiceList;
    private EmptyLayout mEmptyLayout;

    private ActionListener mListener;
    /**
     * Chooses the submit path in onClick; only setDataForSettle sets MODEL_SETTLE, and setData
     * does not reset it.
     */
    private int mModel = ShopCartServiceDialog.MODEL_DEFAULT;
    public static int MODEL_DEFAULT = 0;
    public static int MODEL_SETTLE = 1;

    public ShopCartServiceDialog(Context context) {
        super(context);
    }

    /**
     * Routes the submit button, both close targets and the empty layout (retry) to onClick; check
     * changes in the adapter come back through onServiceChanged.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        mProductIv = view.findViewById(R.id.shopcart_service_product_iv);
        mProductPrice = view.findViewById(R.id.shopcart_service_product_price);
        mProductNo = view.findViewById(R.id.shopcart_service_product_no);
        RecyclerView mRecyclerView = view.findViewById(R.id.shopcart_dialog_service_rv);
        mBottomTv = view.findViewById(R.id.dialog_shopcart_service_bottom_tv);
        mLoadingView = view.findViewById(R .id.shopcart_dailog_loading);
        view.findViewById(R.id.dialog_shopcart_service_submit).setOnClickListener(this);
        view.findViewById(R.id.dialog_service_close_iv).setOnClickListener(this);
        view.findViewById(R.id.dialog_service_close_iv_layout).setOnClickListener(this);
        mEmptyLayout = view.findViewById(R .id.shopcart_dialog_emptylayout);
        mEmptyLayout.setShopCartState();
        mEmptyLayout.setOnLayoutClickListener(this);
        ViewGroup dialogContainer = view.findViewById(R.id.dialog_container);
        setAdjustHeight(dialogContainer);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new DialogServiceAdapter(getContext());
        mAdapter.setOnServiceChangedListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 设置数据
     *
     * @param newGoods
     * @param itemId   购物车条目id
     */
    public void setData(NewGoods newGoods, String itemId) {
        // newGoods and its price must be non-null, since both are dereferenced here.
        itemCode = newGoods.getId();
        this.itemId = itemId;
        List<NewGoods> mSelectList = newGoods.getServices();
        putSelectServices(mSelectList);
        ImageLoaderUtils.displayLocalImage(StringUtils.getImgUrl(newGoods.getImgUrl()), mProductIv, R.drawable.color_img_default);
        mProductPrice.setText(StringUtils.priceForShoppingcart(newGoods.getPrice().getShowAmount()));
        mProductNo.setText(getContext().getResources().getString(R.string.dialog_shopcart_product_no, itemCode));
        // The presenter is created and attached only once; later setData calls reuse it until
        // onDetachedFromWindow detaches it.
        if (mallItemServiceListPresenter == null) {
            mallItemServiceListPresenter = new MallServicesPresenterImpl();
            mallItemServiceListPresenter.attachViewWithContext(this, mContext);
        }
        requestData();
    }

    public void setDataForSettle(NewGoodsSettlement newGoodsSettlement, List<NewGoodsSettlement> selectGoods, String price, String imgUrl) {
        // In settle mode the cart item id comes from the settlement bean, while price and image
        // URL are passed in separately instead of being read from the bean.
        mModel = MODEL_SETTLE;
        itemCode = newGoodsSettlement.getId();
        itemId = newGoodsSettlement.getItemId();
        // Already-attached services come from selectGoods, not from newGoodsSettlement.
        putSelectServicesForSettle(selectGoods);
        ImageLoaderUtils.displayLocalImage(StringUtils.getImgUrl(imgUrl), mProductIv, R.drawable.color_img_default);
        mProductPrice.setText(StringUtils.priceForSettlement(price));
        mProductNo.setText(getContext().getResources().getString(R.string.dialog_shopcart_product_no, itemCode));
        if (mallItemServiceListPresenter == null) {
            mallItemServiceListPresenter = new MallServicesPresenterImpl();
            mallItemServiceListPresenter.attachViewWithContext(this, mContext);
        }
        requestData();
    }

    /**
     * 设置监听事件
     *
     * @param actionListener
     */
    public void setActionListener(ActionListener actionListener) {
        mListener = actionListener;
    }

    /**
     * Adds the ids of non-null entries to the existing list without clearing it first; null or
     * empty input still makes sure the list exists.
     */
    private void putSelectServicesForSettle(List<NewGoodsSettlement> mSelectList) {
        if (mSelectServiceList == null) {
            mSelectServiceList = new ArrayList<>();
        }
        if (mSelectList == null || mSelectList.size() <= 0) {
            return;
        }
        for (NewGoodsSettlement nGood : mSelectList) {
            if (nGood == null) {
                continue;
            }
            mSelectServiceList.add(nGood.getId());
        }
    }

    /**
     * Starts the request, then shows the loading bar. If the empty layout is in the network-error
     * or clickable no-data state, it switches to loading, so a retry from onClick shows progress
     * instead of the old error.
     */
    private void requestData() {
        mallItemServiceListPresenter.getCartServices(itemCode);
        showLoadingBar();
        if (mEmptyLayout.getErrorState() == EmptyLayout.NETWORK_ERROR || mEmptyLayout.getErrorState() == EmptyLayout.NODATA_ENABLE_CLICK) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_shopcart_service_layout;
    }

    /**
     * The count is put into an HTML string resource and rendered in compact mode, so the markup in
     * the resource styles the number.
     */
    private void setBottomTv() {
        mBottomTv.setText(HtmlCompat.fromHtml(getContext().getResources().getString(R.string.dialog_shopcart_service_bottom_tv, checkSelectService()),HtmlCompat.FROM_HTML_MODE_COMPACT));
    }

    /**
     * 统计选中的 总数量
     */
    private int checkSelectService() {
        int count = 0;
        List<CartServiceItem> serviceItems = mData.getCartServiceList();
        if (serviceItems == null) {
            return count;
        }
        for (CartServiceItem itemData : serviceItems) {
            if (itemData == null) {
                continue;
            }
            List<CartServiceItem> modelDatas = itemData.getDataList();
            if (modelDatas == null) {
                continue;
            }
            for (CartServiceItem modelData : modelDatas) {
                if (modelData == null) {
                    continue;
                }
                if (modelData.isChecked()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 添加保存的数据
     *
     * @param mSelectList
     */
    private void putSelectServices(List<NewGoods> mSelectList) {
        if (mSelectServiceList == null) {
            mSelectServiceList = new ArrayList<>();
        }
        if (mSelectList == null || mSelectList.size() <= 0) {
            return;
        }
        for (NewGoods nGood : mSelectList) {
            if (nGood == null) {
                continue;
            }
            mSelectServiceList.add(nGood.getId());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_shopcart_service_submit://提交
                // The break inside this branch stops settle mode from also running the cart-mode
                // handler.
                if (mModel == MODEL_SETTLE) {
                    handleServiceParamsForSettle();
                    break;
                }
                handleServiceParams();
                break;
            // Both the empty layout and its inner error area retry the request.
            case R.id.shopcart_dialog_emptylayout:
            case R.id.img_error_layout:
                requestData();
                break;
            case R.id.dialog_service_close_iv:
            // The listener gets onCancel before the dialog dismisses itself.
            case R.id.dialog_service_close_iv_layout:
                if (mListener != null) {
                    mListener.onCancel();
                }
                dismiss();
                break;
        }
        // Click tracking runs for every click, including ids that no case matches.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 提交时的数据返回处理
     */
    private void handleServiceParamsForSettle() {
        if (mData == null) {
            return;
        }
        String selectCodeList = getSelectedServiceCodeWithDot();
        if (mListener != null) {
            boolean isUpdate = mListener.onSure(selectCodeList);
            if (isUpdate) {
                dismiss();
            }
        } else {
            dismiss();
        }
    }

    /**
     * 提交时的数据返回处理
     */
    private void handleServiceParams() {
        if (mData == null) {
            return;
        }
        String selectCodeList = getSelectedServiceCode();
        // Cart mode updates the cart entry directly through modifyItem with the '@'-joined codes
        // instead of going through the listener, and it does not dismiss the dialog here.
        modifyItem(itemId, 3, selectCodeList);
        Logger.debug(TAG, "SelectedServiceCode===>" + selectCodeList);
    }

    /**
     * 提交服务的接口
     */
    private String getSelectedServiceCode() {
        // A null getCartServiceList() gives "". Checked codes are joined in list order with
        // '@': checked A1 and B2 give "A1@B2", and nothing checked gives "".
        String subCode = "";
        List<CartServiceItem> serviceItems = mData.getCartServiceList();
        if (serviceItems == null) {
            return subCode;
        }
        for (CartServiceItem itemData : serviceItems) {
            if (itemData == null) {
                continue;
            }
            List<CartServiceItem> modelDatas = itemData.getDataList();
            if (modelDatas == null) {
                continue;
            }
            for (CartServiceItem modelData : modelDatas) {
                if (modelData == null) {
                    continue;
                }
                if (modelData.isChecked()) {
                    if (!TextUtils.isEmpty(subCode)) {
                        subCode += "@";
                    }
                    subCode = subCode + modelData.getCode();
                }
            }
        }
        return subCode;
    }

    /**
     * 确认订单页，提交服务的接口
     */
    private String getSelectedServiceCodeWithDot() {
        // Walks the same groups as getSelectedServiceCode but joins checked codes with ','. For
        // example, checked A1 and B2 give "A1,B2", and nothing checked gives "".
        String subCode = "";
        List<CartServiceItem> serviceItems = mData.getCartServiceList();
        if (serviceItems == null) {
            return subCode;
        }
        for (CartServiceItem itemData : serviceItems) {
            if (itemData == null) {
                continue;
            }
            List<CartServiceItem> modelDatas = itemData.getDataList();
            if (modelDatas == null) {
                continue;
            }
            for (CartServiceItem modelData : modelDatas) {
                if (modelData == null) {
                    continue;
                }
                if (modelData.isChecked()) {
                    if (!TextUtils.isEmpty(subCode)) {
                        subCode += ",";
                    }
                    subCode = subCode + modelData.getCode();
                }
            }
        }
        return subCode;
    }

    /**
     * 监听事件接口
     */
    public interface ActionListener {
        /**
         * 确认
         *
         * @param selectedCode
         */
        boolean onSure(String selectedCode);

        /**
         * Called from the close icon or its surrounding area just before the dialog dismisses;
         * onSure's return value decides whether a settle-mode submit closes the dialog.
         */
        void onCancel();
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
        // Detaching stops the presenter from calling back into a dialog that is no longer shown;
        // the presenter is still null if neither data setter ran.
        super.onDetachedFromWindow();
        Logger.debug(TAG, "onDetachedFromWindow-->");
        if (mallItemServiceListPresenter != null)
            mallItemServiceListPresenter.detachView();
    }

    @Override
    public void showCartServices(CartServices newData) {
        hideLoadingBar();
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mData = newData;
        List<CartServiceItem> dataList = mData.getCartServiceList();
        if (dataList != null) {
            dataList = handleServiceList(dataList, mSelectServiceList);
            mAdapter.setData(dataList);
        }
        setBottomTv();
    }

    /**
     * 处理接口返回的数据，是否有选中的服务
     */
    private List<CartServiceItem> handleServiceList(List<CartServiceItem> dataList, List<String> mSelectServiceList) {
        if (mSelectServiceList == null || mSelectServiceList.size() == 0) {
            return dataList;
        }
        for (CartServiceItem itemData : dataList) {
            if (itemData == null) {
                continue;
            }
            List<CartServiceItem> modelDatas = itemData.getDataList();
            if (modelDatas == null) {
                continue;
            }
            for (CartServiceItem modelData : modelDatas) {
                if (modelData == null) {
                    continue;
                }
                if (mSelectServiceList.contains(modelData.getCode())) {
                    modelData.setChecked(true);
                }
            }
        }
        return dataList;
    }

    @Override
    public void onServiceChanged(String changedCode) {
        setBottomTv();
    }

    @Override
    public void goServiceDescribe() {
        if (mData == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_SHOPCART_SERVICE", mData);
        UIHelper.showSimpleBack(getContext(), SimpleBackPage.MALL_SERVICE_DESCRIBE, bundle);
    }

    @Override
    public void onServiceStatus(String serviceCode) {
    }

    @Override
    public void showError(ClubError e, int errorCode) {
        hideLoadingBar();
        if (mAdapter != null && mAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        showToast(e.getErrorMessage());
    }

    @Override
    public void showWaitDailog() {
    }
    @Override
    public void hideWaitDailog() {
    }
}
