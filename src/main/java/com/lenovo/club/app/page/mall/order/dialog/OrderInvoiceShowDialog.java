/*
 * Shows a bottom sheet with links to a product invoice and a freight invoice, plus a cancel
 * button. setData stores the two URLs. Tapping a link opens the INVOICE_PREVIEW page with that URL
 * under "INVOICE_URL_KEY" when the URL is non-empty, and closes the dialog either way. The content
 * is built in the constructor; width, gravity and closing on an outside touch are applied in
 * onCreate and applied again on configuration changes.
 */
package com.lenovo.club.app.page.mall.order.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.dialog.CommonDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 订单电子发票
 */

public class OrderInvoiceShowDialog extends CommonDialog implements View.OnClickListener {
    private TextView mProductTv;
    private TextView mFreightTv;
    private TextView mCancelTv;
    /**
     * Context used to start the preview page.
     */
    private Context context;
    private String invoiceUrl;
    private String freihtUrl;
    private View contentView;

    /**
     * Private, so the public constructor's dialog_phone style is always the one used.
     */
    private OrderInvoiceShowDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    public OrderInvoiceShowDialog(Context context) {
        this(context, R.style.dialog_phone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on the first show, so the window is sized at that point rather than at
        // construction.
        getWindow().setGravity(Gravity.BOTTOM);
        setDialogParams();
    }

    private void setDialogParams() {
        // Uses the current display width so the sheet spans the full width of the screen; rerun
        // after rotation by the helper view below.
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽度
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        getWindow().setAttributes(p);    //设置生效
        setCanceledOnTouchOutside(true);//外部点击取消
    }

    private void initView() {
        LayoutInflater layoutInflater = getLayoutInflater();
        contentView = layoutInflater.inflate(R.layout.order_invoice_show_dialog_layout, null);
        mProductTv = (TextView) contentView.findViewById(R.id.order_invoice_product_tv);
        mFreightTv = (TextView) contentView.findViewById(R.id.order_invoice_freight_tv);
        mCancelTv = (TextView) contentView.findViewById(R.id.order_invoice_cancel_tv);
        mProductTv.setOnClickListener(this);
        mFreightTv.setOnClickListener(this);
        mCancelTv.setOnClickListener(this);
        setContent(contentView, 0);
        FrameLayout container = contentView.findViewById(R.id.dialog_view_container);
        // An invisible child view that exists only to catch configuration changes and reapply the
        // full-width window parameters.
        View view = new View(getContext()) {
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setDialogParams();
            }
        };
        container.addView(view);
    }

    /**
     * Either URL may be null or empty; its button then just closes the dialog.
     */
    public void setData(String invoiceUrl, String freihtUrl) {
        this.invoiceUrl = invoiceUrl;
        this.freihtUrl = freihtUrl;
    }

    @Override
    public void onClick(View v) {
        // A fresh Bundle is made on each click but is filled only by the two link branches.
        Bundle args = new Bundle();
        switch (v.getId()) {
            case R.id.order_invoice_cancel_tv:
                dismiss();
                break;
            case R.id.order_invoice_freight_tv:
                // The preview opens only for a non-empty URL, but the dialog is dismissed in both
                // cases.
                if (!TextUtils.isEmpty(freihtUrl)) {
                    args.putString("INVOICE_URL_KEY", freihtUrl);
                    UIHelper.showSimpleBack(context, SimpleBackPage.INVOICE_PREVIEW, args);
                }
                dismiss();
                break;
            case R.id.order_invoice_product_tv:
                if (!TextUtils.isEmpty(invoiceUrl)) {
                    args.putString("INVOICE_URL_KEY", invoiceUrl);
                    UIHelper.showSimpleBack(context, SimpleBackPage.INVOICE_PREVIEW, args);
                }
                dismiss();
                break;
        }
        // Every click is reported to analytics after it has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
