/*
 * Lists an order's warranty products in a bottom sheet and lets the user claim their warranty with
 * one confirm button. setData stores the order code and fills the adapter. The confirm click
 * creates the claim presenter on first use and sends the order code. Loading display is left to
 * the host through OnWarrantyProductEvent, which also receives the SN code on success. The
 * presenter is detached when the window detaches.
 */
package com.lenovo.club.app.page.mall.order.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.mall.MallOrderWarrantyReceiveContract;
import com.lenovo.club.app.core.mall.impl.MallOrderWarrantyReceivePresenterImpl;
import com.lenovo.club.app.page.mall.order.adapter.WarrantyProductAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.order.OrderActionStatus;
import com.lenovo.club.mall.beans.order.WarrantyProduct;
import com.lenovo.club.mall.beans.order.WarrantyProducts;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class WarrantyProductDialog extends BottomSheetDialog implements View.OnClickListener, MallOrderWarrantyReceiveContract.View {

    protected String TAG = getClass().getSimpleName();

    protected Context mContext;
    private String orderCode;
    /**
     * Target view for the showToast helpers. When the window was null at construction, it stays
     * null and those toasts are silently dropped.
     */
    private View viewToast;

    private View contentView;

    private RecyclerView mRv;

    protected View mLoadingView;
    /**
     * Host callbacks for loading display and the claim result. With none set, no loading is shown
     * and a successful claim does not dismiss the dialog.
     */
    private OnWarrantyProductEvent listener;

    private WarrantyProductAdapter warrantyProductAdapter;
    private MallOrderWarrantyReceiveContract.Presenter mReceivePresenter;

    public WarrantyProductDialog(Context mContext) {
        this(mContext, 0);
    }

    public WarrantyProductDialog(Context mContext, int style) {
        super(mContext, R.style.dialog_phone);
        this.mContext = mContext;
        initContentView();
    }

    @Override
    public void showWaitDailog() {
    }

    @Override
    public void hideWaitDailog() {
    }

    private void initContentView() {
        contentView = getLayoutInflater().inflate(getLayoutId(), null);
        if (contentView == null) {
            return;
        }

        if (getWindow() != null) {
            // getDecorView creates the window decor if needed, so the standard content frame
            // exists even before setContentView.
            viewToast = getWindow().getDecorView().findViewById(android.R.id.content);
        }

        initView(contentView);
        setContentView(contentView);

        setBottomSheetBehavior();
    }

    protected void setBottomSheetBehavior() {
        int peekHeight = getPeekHeight();
        // The content height and the peek height match, so the sheet opens fully expanded to four
        // fifths of the screen.
        contentView.getLayoutParams().height = peekHeight;

        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) contentView.getParent());
        behavior.setPeekHeight(peekHeight);
    }

    protected int getPeekHeight() {
        float height = TDevice.getScreenHeight(this.getContext());
        return (int) (height - height / 5);
    }

    private void initView(final View view) {
        view.findViewById(R.id.order_warranty_title_explain).setOnClickListener(this);
        view.findViewById(R.id.order_warranty_title_close).setOnClickListener(this);
        view.findViewById(R.id.order_warranty_layout_confirm).setOnClickListener(this);

        mRv = view.findViewById(R.id.order_warranty_product_rv);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        warrantyProductAdapter = new WarrantyProductAdapter(mContext);
        mRv.setAdapter(warrantyProductAdapter);
    }

    /**
     * data must be non-null. orderCode is kept for the later claim request.
     */
    public void setData(String orderCode, WarrantyProducts data) {
        this.orderCode = orderCode;
        List<WarrantyProduct> t = data.getProductList();
        warrantyProductAdapter.setData(t);
    }

    private void showToast(String msg) {
        if (!TextUtils.isEmpty(msg) && viewToast != null) {
            AppContext.showToast(viewToast, msg);
        }
    }

    private void showToast(String msg, int length) {
        if (!TextUtils.isEmpty(msg) && viewToast != null) {
            AppContext.showToast(viewToast, msg, length);
        }
    }

    @Override
    public void showError(ClubError error, int requestTag) {
        // The host loading view is hidden first, whatever request failed.
        if (listener != null) {
            listener.hideLoadingView();
        }
        Logger.debug("showError-->" + TAG, error.getErrorMessage());
        // The toast goes through the helper, which skips empty messages and a missing target view.
        showToast(error.getErrorMessage(), 17);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.debug(TAG, "onDetachedFromWindow--->");
        if (mReceivePresenter != null) {
            mReceivePresenter.detachView();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_warranty_title_close:
                this.dismiss();
                break;
            case R.id.order_warranty_title_explain:
                UIHelper.showSimpleBack(mContext, SimpleBackPage.WARRANTY_RULES);
                break;
            case R.id.order_warranty_layout_confirm:
                receiveWarranty();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void receiveWarranty() {
        // The presenter is created and attached on the first confirm click and reused for later
        // ones. The request is sent before the host shows loading.
        if (mReceivePresenter == null) {
            mReceivePresenter = new MallOrderWarrantyReceivePresenterImpl();
            mReceivePresenter.attachViewWithContext(this, mContext);
        }
        mReceivePresenter.receiveWarranty(orderCode);
        if (listener != null) {
            listener.showLoadingView();
        }
    }

    @Override
    public void showReceiveStatus(OrderActionStatus orderActionStatus) {
        // The host loading view is hidden before the result is checked.
        if (listener != null) {
            listener.hideLoadingView();
        }
        if (orderActionStatus.isSuccess()) {
            // Success hands the SN code to the listener and then dismisses, and both happen only
            // when a listener is set.
            if (listener != null) {
                listener.onWarrantyReceived(orderActionStatus.getSnCode());
                this.dismiss();
            }
        } else {
            // Failures toast on the decor view directly, not through the viewToast helper, so an
            // empty message is still passed on.
            AppContext.showToast(getWindow().getDecorView(), orderActionStatus.getResultMsg());
        }
    }

    public void setOnWarrantyProductEvent(OnWarrantyProductEvent listener) {
        this.listener = listener;
    }

    private int getLayoutId() {
        return R.layout.order_warranty_layout;
    }

    /**
     * Implemented by the host screen, which owns the loading view and reacts to the claimed SN
     * code.
     */
    public interface OnWarrantyProductEvent {
        void showLoadingView();

        void hideLoadingView();

        void onWarrantyReceived(String snCode);
    }
}
