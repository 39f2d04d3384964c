/*
 * Lets the user pick one serial number from a product's comma-separated SN list in a centred
 * dialog, then passes that choice to an OrderServiceDialog. The constructor inflates the layout
 * and wires up the list, links and presenter. initSnData then turns the SN string into adapter
 * rows and preselects the first one. Item clicks keep exactly one row checked and record its SN in
 * mCheckedSn, which the submit button hands on together with the product. The class also
 * implements the direct-buy view callbacks, which open the settlement page on success or show a
 * toast with the failure message.
 */
package com.lenovo.club.app.page.mall.order.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.mall.MallDirectBuyContract;
import com.lenovo.club.app.core.mall.impl.MallDirectBuyPresenterImpl;
import com.lenovo.club.app.pageinfo.chuda.ClickEvent;
import com.lenovo.club.app.pageinfo.chuda.EventCompat;
import com.lenovo.club.app.pageinfo.chuda.EventInfo;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.dialog.CommonDialog;
import com.lenovo.club.mall.beans.order.OperateResult;
import com.lenovo.club.mall.beans.order.OrderProduct;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InputSnDialog extends CommonDialog implements View.OnClickListener, MallDirectBuyContract.View {

    /**
     * Rows backing the SimpleAdapter. Each map holds a Boolean under "check" and the SN text under
     * "sn", and the adapter reads this list directly, so changes need notifyDataSetChanged.
     */
    private List<Map<String, Object>> mData = new ArrayList<>();
    private SimpleAdapter mAdapter;
    //map中得key
    private String labels[] = new String[]{"check", "sn"};
    //对应得Adapter中得控件id
    private int ids[] = new int[]{R.id.cb_sn_checked, R.id.tv_sn_imei};

    private TextView mTvSnTips;
    private TextView mTvSNDesc;
    private TextView mSubmit;
    private ListView mSnLv;
    private ImageView mCloseBtnIv;
    private View contentView;
    private MallDirectBuyPresenterImpl mDirectBuyPresenter;
    private Context context;
    private Bundle bundle;
    private OrderProduct mProduct;
    /**
     * The SN currently selected in the list; it stays null until initSnData has split a multi-code
     * string.
     */
    private String mCheckedSn;

    /**
     * The views must be looked up before initData, because initData attaches listeners and the
     * adapter to them.
     */
    private InputSnDialog(Context context, int themeResId, Bundle intentData) {
        super(context, themeResId);
        this.context = context;
        this.bundle = intentData;
        LayoutInflater mInflater = getLayoutInflater();
        contentView = mInflater.inflate(R.layout.dialog_input_sn, null);
        mTvSnTips = (TextView) contentView.findViewById(R.id.tv_sn_tips);
        mTvSNDesc = (TextView) contentView.findViewById(R.id.tv_sn_desc);
        mSubmit = (TextView) contentView.findViewById(R.id.tv_submit);
        mSnLv = (ListView) contentView.findViewById(R.id.lv_sn);
        mCloseBtnIv = (ImageView) contentView.findViewById(R.id.iv_close_btn);

        setContent(contentView, 0);
        initData();

        FrameLayout viewContainer = (FrameLayout) contentView.findViewById(R.id.dialog_view_container);
        // This empty child view exists only to receive configuration changes, such as a rotation,
        // so the dialog width is recalculated for the new screen width.
        View v = new View(getContext()) {
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setDialogParams();
            }
        };
        viewContainer.addView(v);
    }

    public InputSnDialog(Context context) {
        this(context, R.style.AwakenDialog, null);
    }

    /**
     * The product is stored before validation, so submit still forwards it even when the SN string
     * is empty. An empty string returns before the old rows are cleared.
     */
    public void initSnData(OrderProduct mProduct) {
        this.mProduct = mProduct;
        String snNumbers = mProduct.getSnCode();
        if (TextUtils.isEmpty(snNumbers)) {
            Logger.error(TAG, "Sn/Imei must not be empty.");
            return;
        } else {
            if (mData.size() > 0) {
                mData.clear();
            }
            // Only a string containing a comma produces rows. For "A1,B2,C3" three rows are added
            // with only "A1" checked, and mCheckedSn becomes "A1". A single code has no comma, so
            // it is only logged.
            if (snNumbers.contains(",")) {
                String snArray[] = snNumbers.split(",");
                mCheckedSn = snArray[0];
                for (int i = 0; i < snArray.length; i++) {
                    Map<String, Object> map = new HashMap<>();
                    map.put(labels[0], i == 0);
                    map.put(labels[1], snArray[i]);
                    mData.add(map);
                }
                mAdapter.notifyDataSetChanged();
                setListViewHeight();
            } else {
                Logger.error(TAG, "This dialog should not be displayed.");
            }
        }
    }

    /**
     * Sizes the list to at most five rows plus the dividers between them. For example, seven items
     * of 48 px with 1 px dividers give 5*48 + 4*1 = 244 px, and the list scrolls for the rest.
     */
    private void setListViewHeight() {
        if (mAdapter != null) {
            int totalHeight = 0;
            // Only the first five items count toward the height
            int rows = Math.min(mAdapter.getCount(), 5);
            for (int i = 0; i < rows; i++) {
                View listItem = mAdapter.getView(i, null, mSnLv);
                // Measuring with 0 for both specs (UNSPECIFIED) gives each row its natural height
                // without needing the list's own size.
                listItem.measure(0, 0);
                // Calculate child view width and height
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams listParams = mSnLv.getLayoutParams();
            listParams.height = totalHeight + (mSnLv.getDividerHeight() * (rows - 1));
            mSnLv.setLayoutParams(listParams);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Centres the dialog and lets both the back key and an outside touch dismiss it.
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setDialogParams();
    }

    private void setDialogParams() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is the screen width minus space_60, which leaves a margin on both sides.
        lp.width = (int) ((TDevice.getScreenWidth(getContext())) - getContext().getResources().getDimensionPixelOffset(R.dimen.space_60));
        getWindow().setAttributes(lp);
    }

    /**
     * The id must belong to a view inside this dialog's content, because the looked-up view is
     * used without a null check.
     */
    public void setVisibility(int id, int visibility) {
        View v = contentView.findViewById(id);
        v.setVisibility(visibility);
    }

    private void initData() {
        mSubmit.setOnClickListener(this);
        // Sets the paint's flags to underline, so the description reads as a link.
        mTvSNDesc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvSnTips.setText(Html.fromHtml(getContext().getString(R.string.tv_sn_input_tips)));
        // The presenter reports back through this dialog's directBuySuccess and showError methods.
        mDirectBuyPresenter = new MallDirectBuyPresenterImpl();
        mDirectBuyPresenter.attachView(this);
        mAdapter = new SimpleAdapter(context, mData, R.layout.item_input_sn, labels, ids);
        mSnLv.setAdapter(mAdapter);

        mCloseBtnIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mTvSNDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.openBrowser(getContext(), "https://support.example/how.html");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Acts like a radio group: every row's "check" flag is rewritten so only the clicked
        // position is true, and that row's SN becomes the current selection.
        mSnLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < mData.size(); i++) {
                    Map<String, Object> map = mData.get(i);
                    map.put(labels[0], i == position);
                    if (i == position) {
                        Object sn = map.get(labels[1]);
                        if (sn instanceof String) {
                            mCheckedSn = (String) sn;
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    public void setRightButton(int id) {
        mSubmit.setText(id);
    }

    public void setRightButton(String text) {
        mSubmit.setText(text);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the service dialog opens, so the two are never shown
        // together. The service dialog receives the product and whatever SN is selected at that
        // moment.
        if (v.getId() == R.id.tv_submit) {
            this.dismiss();
            OrderServiceDialog dialog = new OrderServiceDialog(getContext());
            dialog.setData(mProduct, mCheckedSn);
            dialog.show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void directBuySuccess(OperateResult result) {
        // On success a settlement event is pushed, the settlement page opens with buyType "1" and
        // an empty default payment, and the dialog closes. On failure it stays open and the result
        // message is shown as a toast on its window.
        if (result.isSuccess()) {
            EventInfo eventInfo = EventCompat.creatSettlementNativeEventInfo("","");
            ClickEvent event = new ClickEvent(eventInfo);
            event.pushEvent();
            Bundle extras = new Bundle();
            extras.putString("buyType", "1");
            extras.putString("defaultPayment", "");
            UIHelper.showSimpleBack(getContext(), SimpleBackPage.MALL_SETTLEMENT_NEW_PAGE, extras);
            this.dismiss();
        }else {
            AppContext.showToast(getWindow().getDecorView(), result.getResultMsg());
        }
    }

    @Override
    public void showError(ClubError error, int what) {
        // Shows the error message on this dialog's window.
        AppContext.showToast(getWindow().getDecorView(), error.getErrorMessage());
    }

    /**
     * Callback shape for separate left-button and right-button clicks.
     */
    public interface OnListener {
        void onLeftClick(View v);

        void onRightClick(View v);
    }


}
