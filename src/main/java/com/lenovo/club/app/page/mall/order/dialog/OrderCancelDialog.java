/*
 * Shows a bottom-anchored dialog where the user picks a reason to cancel a mall order, submits the
 * cancellation, and can optionally put the order's products back into the cart. setData fills the
 * rules text and adds one selectable row per non-empty reason. Picking a row records the reason
 * and enables submit. Until the user taps the checkbox themselves, picking a row also ticks the
 * return-to-cart checkbox. Submit goes to a lazily created cancel presenter, and cancelResult
 * either chains into the add-to-cart presenter through returnShopCart or closes the dialog. The
 * listener's showLoadingView is called on submit and hideLoadingView on the paths that end the
 * flow here; both presenters are detached when the dialog leaves the window.
 */
package com.lenovo.club.app.page.mall.order.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.mall.MallOrderCancelContract;
import com.lenovo.club.app.core.mall.MallOrderCartAddItemContract;
import com.lenovo.club.app.core.mall.impl.MallOrderCancelPresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallOrderCartAddItemPresenterImpl;
import com.lenovo.club.app.page.mall.CancelOrderReasonItem;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.mall.beans.order.MallOrder;
import com.lenovo.club.mall.beans.order.OrderActionStatus;
import com.lenovo.club.mall.beans.order.OrderOperateResult;
import com.lenovo.club.mall.beans.order.OrderProduct;
import com.lenovo.club.mall.beans.order.OrderRefundState;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 取消订单页面
 */
public class OrderCancelDialog extends Dialog implements View.OnClickListener, MallOrderCancelContract.View, MallOrderCartAddItemContract.View {

    /**
     * Log tag, resolved from the runtime class so subclasses log under their own name.
     */
    protected String TAG = getClass().getSimpleName();


    private View contentView;

    private LinearLayout mReasonList;
    private TextView mRulesTv;
    private TextView mCommitTv;//提交
    private CheckBox mReturnShopCart;
    private MallOrderCancelContract.Presenter mCancelPresenter;
    private MallOrderCartAddItemContract.Presenter mAddItemPresenter;
    /**
     * Starts true and flips to false the first time the user taps the checkbox; while it is true,
     * choosing a reason ticks the checkbox automatically.
     */
    private boolean isAutoChecked = true;
    /**
     * Text of the last chosen reason, sent with the cancel request; submit stays disabled until a
     * row sets it.
     */
    private String reason;
    private MallOrder order;
    protected Context mContext;
    private View mCheckedBackCartView;
    /**
     * The window's content view, used as the anchor for toasts; if the window was missing it stays
     * null and toasts are skipped.
     */
    private View viewToast;
    /**
     * Receives the cancel-success and loading show/hide events; every call site checks it for
     * null, so the dialog works without one.
     */
    private OnOrderCancelEvent listener;

    public OrderCancelDialog(Context context) {
        this(context, 0);
    }

    public OrderCancelDialog(Context context, int themeResId) {
        // The dialog_phone style is always applied, and the views are built here, so setData can
        // be called before show().
        super(context, R.style.dialog_phone);
        this.mContext = context;
        initContentView();
    }

    private void initContentView() {
        LayoutInflater layoutInflater = getLayoutInflater();
        contentView = layoutInflater.inflate(getLayoutId(), null);
        // If inflation yields nothing, window sizing and view binding are skipped and the dialog
        // has no content.
        if (contentView == null) {
            return;
        }
        setDialogParams();
        initView(contentView);
        setContentView(contentView);
    }

    private void setDialogParams() {
        if (getWindow() != null) {
            viewToast = getWindow().getDecorView().findViewById(android.R.id.content);
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // Full screen width and four fifths of the height, pinned to the bottom of the screen.
            attributes.width = (int) TDevice.getScreenWidth(getContext());
            attributes.height = getPeekHeight();
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setAttributes(attributes);
        }
    }

    protected int getPeekHeight() {
        float screenHeight = TDevice.getScreenHeight(getContext());
        // Removes one fifth of the screen height, e.g. 2000 px tall gives 2000 - 400 = 1600 px.
        return (int) (screenHeight - screenHeight / 5);
    }

    private void initView(View contentView) {
        contentView.findViewById(R.id.cancel_dialog_close).setOnClickListener(this);
        mRulesTv = (TextView) contentView.findViewById(R.id.cancel_dialog_rules_tv);
        mCommitTv = (TextView) contentView.findViewById(R.id.cancel_dialog_commit);
        mReasonList = (LinearLayout) contentView.findViewById(R.id.cancel_dialog_reason_list);
        mReturnShopCart = (CheckBox) contentView.findViewById(R.id.cancel_dialog_fallback_checkbox);
        mCheckedBackCartView = contentView.findViewById(R.id.cancel_dialog_fallback_shopcart);
        mReturnShopCart.setOnClickListener(this);
        mCommitTv.setOnClickListener(this);
        // Nothing is preselected: the checkbox starts unticked and submit stays disabled until a
        // reason row is picked.
        mReturnShopCart.setChecked(false);
        mCommitTv.setEnabled(false);

        RelativeLayout container = contentView.findViewById(R.id.dialog_container);
        // An invisible child view whose only job is to receive configuration changes, such as
        // rotation, and recompute the window width and height for the new screen size.
        View occupyView = new View(getContext()) {
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setDialogParams();
            }
        };
        container.addView(occupyView);
    }

    /**
     * A null refund state leaves the rules text and reason rows untouched; the cart option row is
     * shown only when the order allows adding to cart. Rows are appended, so calling this twice
     * duplicates them.
     */
    public void setData(MallOrder order, OrderRefundState orderRefundState) {
        this.order = order;
        if (orderRefundState != null) {
            String context = orderRefundState.getContext();
            List<String> category = orderRefundState.getCategory();
            mRulesTv.setText(context);
            addReasonItem(category);
        }
        if (order != null && order.isCanAddToCart()) {
            mCheckedBackCartView.setVisibility(View.VISIBLE);
        } else {
            mCheckedBackCartView.setVisibility(View.GONE);
        }
    }

    /**
     * Empty text and a missing anchor view are both ignored silently.
     */
    private void showToast(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (viewToast != null) AppContext.showToast(viewToast, text);
        }
    }

    private void showToast(String text, int gravity) {
        if (!TextUtils.isEmpty(text)) {
            if (viewToast != null) AppContext.showToast(viewToast, text, gravity);
        }
    }


    /**
     * A null or empty list adds no rows, which leaves submit permanently disabled.
     */
    private void addReasonItem(List<String> category) {
        if (category == null) {
            return;
        }
        if (category.size() == 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < category.size(); i++) {
            String reason = category.get(i);
            // Empty reasons get no row, so row positions can differ from list positions.
            if (!TextUtils.isEmpty(reason)) {
                CancelOrderReasonItem item = new CancelOrderReasonItem(mContext);
                item.setData(reason);
                mReasonList.addView(item, layoutParams);
                // Uses the child's index in the container rather than i, because
                // refreshCheckedStatus compares against child indexes; e.g. ["a", "", "b"] gives
                // "b" index 1, not 2.
                final int finalI = mReasonList.indexOfChild(item);
                item.setOnCheckedClickListener(new CancelOrderReasonItem.OnCheckedClickListener() {
                    @Override
                    public void onChecked(String reason) {
                        // Makes the rows act as a single choice by unchecking every other row.
                        refreshCheckedStatus(finalI);
                        OrderCancelDialog.this.reason = reason;
                        if (!mReturnShopCart.isChecked() && isAutoChecked) {
                            mReturnShopCart.setChecked(true);
                        }
                        if (!mCommitTv.isEnabled()) {
                            mCommitTv.setEnabled(true);
                        }
                    }
                });
            }
        }
    }

    /**
     * Checks only the row at checkedPosition and unchecks the rest; children that are not reason
     * rows are skipped and do not affect the indexes.
     */
    private void refreshCheckedStatus(int checkedPosition) {
        if (mReasonList == null) {
            return;
        }
        for (int i = 0; i < mReasonList.getChildCount(); i++) {
            View view = mReasonList.getChildAt(i);
            if (view instanceof CancelOrderReasonItem) {
                ((CancelOrderReasonItem) view).setChecked(i == checkedPosition);
            }
        }
    }

    /**
     * Loading UI is driven through the listener instead, so this presenter hook and hideWaitDailog
     * do nothing here.
     */
    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showError(ClubError error, int code) {
        if (listener != null) {
            listener.hideLoadingView();
        }
        Logger.debug("showError-->" + TAG, error.getErrorMessage());
        showToast(error.getErrorMessage(), Gravity.CENTER);
    }

    @Override
    public void onDetachedFromWindow() {
        // Each presenter is non-null only if its request was started, so detaching is conditional.
        super.onDetachedFromWindow();
        Logger.debug(TAG, "onDetachedFromWindow--->");
        if (mCancelPresenter != null) {
            mCancelPresenter.detachView();
        }
        if (mAddItemPresenter != null) {
            mAddItemPresenter.detachView();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_dialog_close:
                dismiss();
                break;
            case R.id.cancel_dialog_commit:
                cancelOrder();
                break;
            // Any tap on the checkbox, ticking or unticking, stops further automatic ticking.
            case R.id.cancel_dialog_fallback_checkbox:
                isAutoChecked = false;
                break;
        }
        // Every click is reported to analytics after it has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private int getLayoutId() {
        return R.layout.order_cancel_layout;
    }


    /**
     * 取消订单
     */
    private void cancelOrder() {
        // Created on first submit and reused on later submits. setData must have supplied a
        // non-null order, because its code is read without a check.
        if (mCancelPresenter == null) {
            mCancelPresenter = new MallOrderCancelPresenterImpl();
            mCancelPresenter.attachViewWithContext(this,mContext);
        }
        mCancelPresenter.toCancelOrder(order.getOrderCode(), reason);
        if (listener != null) {
            // Loading is shown after the request is sent; cancelResult or showError hides it.
            listener.showLoadingView();
        }
    }

    /**
     * Ends the flow by hiding loading and dismissing when there is no order, no products, add type
     * "9", a black-gold order, or no qualifying product; otherwise it sends the product codes and
     * waits for showAddItemStatus or showError.
     */
    private void returnShopCart() {
        if (order == null) {
            if (listener != null) {
                listener.hideLoadingView();
            }
            dismiss();
            return;
        }
        List<OrderProduct> products = order.getProducts();
        if (products == null || products.size() == 0) {

            if (listener != null) {
                listener.hideLoadingView();
            }
            dismiss();
            return;
        }
        StringBuilder builder = new StringBuilder();
        //加入购物车
        if ("9".equals(order.getOrderAddType()) || order.isBlackGoldOrder()) {
            if (listener != null) {
                listener.hideLoadingView();
            }
            dismiss();
            return;
        }
        for (OrderProduct product : products) {
            // A product qualifies only if it is non-null, physical, a main SKU and has a non-empty
            // code.
            if (product != null && product.isPhysical() && product.isMainSku() && !TextUtils.isEmpty(product.getProductCode())) {
                // A comma goes only between codes, e.g. codes A and B give "A,B".
                builder.append(TextUtils.isEmpty(builder) ? "" : ",");
                builder.append(product.getProductCode());
            }
        }
        if (TextUtils.isEmpty(builder)) {
            if (listener != null) {
                listener.hideLoadingView();
            }
            dismiss();
            return;
        }

        if (mAddItemPresenter == null) {
            mAddItemPresenter = new MallOrderCartAddItemPresenterImpl();
            mAddItemPresenter.attachViewWithContext(this, mContext);
        }
        mAddItemPresenter.cartAddItem(String.valueOf(builder));
    }

    /**
     * A null result only hides loading and keeps the dialog open.
     */
    @Override
    public void cancelResult(OrderOperateResult result) {
        if (result == null) {
            if (listener != null) {
                listener.hideLoadingView();
            }
            return;
        }
        if (result.isSuccess()) {
            // The listener hears about a successful cancel before any cart step, so the cart step
            // does not hold it back.
            if (listener != null) {
                listener.cancelOrder();
            }
            // The cart step runs only if the checkbox is ticked and the order still allows adding
            // to cart; returnShopCart then owns hiding loading and dismissing.
            if (mReturnShopCart.isChecked() && order != null && order.isCanAddToCart()) {
                returnShopCart();
                return;
            }
            if (listener != null) {
                listener.hideLoadingView();
            }
            dismiss();
        } else {
            if (listener != null) {
                listener.hideLoadingView();
            }
            // On failure the dialog stays open and the server message is shown centred, so the
            // user can resubmit.
            showToast(result.getResultMsg(), Gravity.CENTER);
        }
    }


    /**
     * Stores a single listener, replacing any earlier one.
     */
    public void setOnWarrantyProductEvent(OnOrderCancelEvent eventListener) {
        this.listener = eventListener;
    }

    @Override
    public void showAddItemStatus(OrderActionStatus result) {
        if (listener != null) {
            listener.hideLoadingView();
        }
        dismiss();
    }


    /**
     * Lets the host page react to the cancel and mirror its loading state.
     */
    public interface OnOrderCancelEvent {
        void cancelOrder();

        void showLoadingView();

        void hideLoadingView();
    }
}
