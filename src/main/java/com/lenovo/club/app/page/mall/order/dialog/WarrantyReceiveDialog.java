/*
 * Shows a small centered dialog after a warranty claim. It offers to bind the claimed SN to the
 * user's device when an SN is present, and otherwise only a link to warranty details. A bind click
 * creates the presenter on first use and sends the order code and SN. The result arrives in
 * showBindStatus or showError, both of which hide the host's loading view and then dismiss the
 * dialog. A successful bind opens the user-device page.
 */
package com.lenovo.club.app.page.mall.order.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.mall.MallOrderWarrantyBindSnContract;
import com.lenovo.club.app.core.mall.impl.MallOrderWarrantyBindSnPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.order.OrderActionStatus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class WarrantyReceiveDialog extends Dialog implements View.OnClickListener, MallOrderWarrantyBindSnContract.View {

    private String TAG = getClass().getSimpleName().toString();
    private Context context;
    private String orderCode, snCode;
    private LinearLayout mBindLayout;
    private TextView mDetailTv;
    /**
     * Optional host callbacks used only to show and hide a loading view around the bind request.
     */
    private OnWarrantyReceiveEvent listener;

    private MallOrderWarrantyBindSnContract.Presenter mPresenter;

    public WarrantyReceiveDialog(Context context) {
        this(context, R.style.AwakenDialog);
    }

    public WarrantyReceiveDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View view = getLayoutInflater().inflate(R.layout.order_dialog_warranty_receive_layout, null);
        setContentView(view);
        WindowManager.LayoutParams lp;
        if (getWindow() != null) {
            // The width is the smaller of the screen width and the space_280 dimension, and the
            // height is fixed to space_336. For example, a 720 px screen with the dimension at 840
            // px gives a width of 720 px.
            lp = getWindow().getAttributes();
            int space280 = getContext().getResources().getDimensionPixelOffset(R.dimen.space_280);
            lp.width = (int) Math.min(TDevice.getScreenWidth(getContext()), space280);
            lp.height = getContext().getResources().getDimensionPixelOffset(R.dimen.space_336);
            getWindow().setAttributes(lp);
        }
        mBindLayout = view.findViewById(R.id.warranty_dialog_bind_layout);
        mDetailTv = view.findViewById(R.id.warranty_dialog_show_detail_btn);
        view.findViewById(R.id.warranty_dialog_show_detail_btn).setOnClickListener(this);
        view.findViewById(R.id.warranty_dialog_bind_tv).setOnClickListener(this);
        view.findViewById(R.id.warranty_dialog_show_detail_tv).setOnClickListener(this);
        view.findViewById(R.id.warranty_dialog_close_btn).setOnClickListener(this);
    }

    /**
     * Call this before the dialog is used, because bindSn reads both stored codes. A null or empty
     * SN shows only the detail button; otherwise only the bind layout is shown.
     */
    public void setData(String orderCode, String snCode) {
        this.orderCode = orderCode;
        this.snCode = snCode;
        if (TextUtils.isEmpty(snCode)) {
            mBindLayout.setVisibility(View.GONE);
            mDetailTv.setVisibility(View.VISIBLE);
        } else {
            mBindLayout.setVisibility(View.VISIBLE);
            mDetailTv.setVisibility(View.GONE);
        }
    }

    private void bindSn() {
        // The presenter is created and attached on the first bind click only, then reused.
        if (mPresenter == null) {
            mPresenter = new MallOrderWarrantyBindSnPresenterImpl();
            mPresenter.attachViewWithContext(this, context);
        }
        mPresenter.warrantyBindSn(orderCode, snCode);
        if (listener != null) {
            listener.showLoadingView();
        }
    }

    @Override
    public void showWaitDailog() {
    }

    @Override
    public void hideWaitDailog() {
    }

    @Override
    public void showBindStatus(OrderActionStatus orderActionStatus) {
        if (listener != null) {
            listener.hideLoadingView();
        }
        // A null status dismisses the dialog without any toast or navigation.
        if (orderActionStatus == null){
            dismiss();
            return;
        }
        // Success opens the user-device page with a fixed bundle, and failure toasts the server
        // message. Both paths reach the dismiss below.
        if (orderActionStatus.isSuccess()) {
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_MSG_PAGE", 0);
            bundle.putBoolean("KEY_PAGE_SHOW", true);
            UIHelper.showSimpleBack(context, SimpleBackPage.USER_DEVICE, bundle);
        } else {
            AppContext.showToast(orderActionStatus.getResultMsg());
        }
        dismiss();
    }

    @Override
    public void showError(ClubError error, int requestTag) {
        if (listener != null) {
            listener.hideLoadingView();
        }
        // Any request failure toasts and closes the dialog, so the user has to reopen it to retry.
        AppContext.showToast(error.getErrorMessage());
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.warranty_dialog_show_detail_btn:
            // The detail button and the detail text lead to the same warranty-center page, flagged
            // as already claimed.
            case R.id.warranty_dialog_show_detail_tv:
                Bundle bundle = new Bundle();
                bundle.putBoolean("haveGotten", true);
                UIHelper.showSimpleBackWithFlag(context, SimpleBackPage.WARRANTY_CENTER, bundle);
                break;
            case R.id.warranty_dialog_bind_tv:
                bindSn();
                break;
            case R.id.warranty_dialog_close_btn:
                this.dismiss();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.debug(TAG, "onDetachedFromWindow--->");
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    public void setOnWarrantyReceiveEvent(OnWarrantyReceiveEvent listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host, which owns the loading view shown while the bind request runs.
     */
    public interface OnWarrantyReceiveEvent {
        void showLoadingView();

        void hideLoadingView();
    }
}
