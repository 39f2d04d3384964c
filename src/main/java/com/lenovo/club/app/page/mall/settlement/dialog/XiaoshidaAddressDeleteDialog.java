/*
 * Shows a bottom-sheet dialog that lists settlement addresses, lets one be picked and deletes the
 * picked one. Construction inflates the layout, wires the views, sizes the sheet and at once asks
 * the list presenter for addresses. The list callback fills the adapter and preselects the first
 * address. Item taps replace the shared selected consignee, and the delete button hands that
 * consignee to a manage presenter created on first use. A successful delete notifies the
 * registered OnDeleteListener and closes the dialog, and any presenter that was created is
 * detached when the dialog leaves the window.
 */
package com.lenovo.club.app.page.mall.settlement.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.mall.MallSettlementAddressListContract;
import com.lenovo.club.app.core.mall.MallSettlementAddressManageContract;
import com.lenovo.club.app.core.mall.impl.MallSettlementAddressListPresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallSettlementAddressManagePresenterImpl;
import com.lenovo.club.app.page.mall.adapter.DialogAddressListAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.mall.beans.settlement.Consignee;
import com.lenovo.club.mall.beans.settlement.SettlementAddress;
import com.lenovo.club.mall.beans.settlement.SettlementResult;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 地址列表dailog
 */

public class XiaoshidaAddressDeleteDialog extends BottomSheetDialog implements View.OnClickListener,
        MallSettlementAddressListContract.View, MallSettlementAddressManageContract.View,
        DialogAddressListAdapter.OnItemClickListener {

    private static final String TAG = "SettlementAddressDeleteDialog";
    protected Context mContext;
    private EmptyLayout mEmptyLayout;
    /**
     * Content view of the dialog's own window, used as the anchor for toasts; it stays null if the
     * window was unavailable.
     */
    private View viewToast;
    private View contentView;
    private ImageView mCloseIv;
    protected View mLoadingView;
    private RecyclerView mRecyclerView;
    private DialogAddressListAdapter mAdapter;
    /**
     * Created once in initData and reused for every reload, including retries from the empty
     * layout.
     */
    private MallSettlementAddressListContract.Presenter presenter;
    /**
     * Stays null until the first delete tap, so it may never exist.
     */
    private MallSettlementAddressManageContract.Presenter managePresenter;

    private Consignee consignee;//选中地址项


    private OnDeleteListener listener;

    public XiaoshidaAddressDeleteDialog(Context context) {
        super(context, R.style.dialog_phone);
        mContext = context;
        // Everything, including the first network request, starts here, so the dialog begins
        // loading as soon as it is constructed.
        initContentView();
    }

    private void initContentView() {

        contentView = getLayoutInflater().inflate(R.layout.dialog_settlement_address_list, null);
        // If inflation yields nothing, the rest of the setup is skipped and no views or presenters
        // are wired.
        if (contentView == null) return;
        if (this.getWindow() != null)
            viewToast = this.getWindow().getDecorView().findViewById(android.R.id.content);
        // Must come before initView and setBottomSheetBehavior: findViewById searches the
        // installed content, and the sheet behavior is read from the parent that setContentView
        // gives contentView.
        setContentView(contentView);

        initView();
        setBottomSheetBehavior();
        initData();
    }

    private void initData() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new DialogAddressListAdapter(getContext(), this);
        mRecyclerView.setAdapter(mAdapter);

        // The null check keeps a second call from attaching a fresh presenter over the existing
        // one.
        if (presenter == null) {
            presenter = new MallSettlementAddressListPresenterImpl();
            presenter.attachViewWithContext(this, getContext());
        }
        getAddressList();
    }

    private void getAddressList() {
        // Fixed query arguments; the empty layout shows its loading state until
        // showSettlementAddressList or showError replaces it.
        presenter.queryAddressList("1", "SH", 1L, 20);
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    protected void initView() {
        mRecyclerView = findViewById(R.id.rv_address_list);
        mEmptyLayout = findViewById(R.id.dialog_emptylayout);
        mLoadingView = findViewById(R.id.dailog_loading);
        mCloseIv = findViewById(R.id.dialog_close_iv);
        findViewById(R.id.dailog_delete_tv).setOnClickListener(this);
        mCloseIv.setOnClickListener(this);
        mEmptyLayout.setShopCartState();
        // Taps on the empty layout reach onClick, where its id triggers a reload of the list.
        mEmptyLayout.setOnLayoutClickListener(this);
        ViewGroup container = findViewById(R.id.dialog_container);
        setAdjustHeight(container);
    }

    protected void setAdjustHeight(ViewGroup container) {
        // An otherwise empty child view whose only job is to hear configuration changes such as
        // rotation and recompute the sheet height for the new screen size.
        container.addView(new View(getContext()) {
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setBottomSheetBehavior();
            }
        });
    }

    protected void setBottomSheetBehavior() {
        int peekHeight = getPeekHeight();
        // Content height and peek height are set to the same value, so the collapsed sheet already
        // shows the whole content.
        contentView.getLayoutParams().height = peekHeight;
        final BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) contentView.getParent());
        behavior.setPeekHeight(peekHeight);
        setCallBack(behavior);
    }

    /**
     * Hook for subclasses to register sheet callbacks; it does nothing here.
     */
    protected void setCallBack(final BottomSheetBehavior<View> behavior) {
    }

    protected int getPeekHeight() {
        float screenHeight = TDevice.getScreenHeight(getContext());
        // Four fifths of the screen height, truncated to int: a 2000 px screen gives 2000 - 400 =
        // 1600.
        return (int) (screenHeight - screenHeight / 5);
    }

    protected void showToast(String message) {
        // Empty messages and a missing anchor view are silently dropped.
        if (!TextUtils.isEmpty(message) && viewToast != null)
            AppContext.showToast(viewToast, message);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.debug(TAG, "onDetachedFromWindow--->");
        if (presenter != null)
            presenter.detachView();
        // The manage presenter exists only if a delete was tried, hence the separate null check.
        if (managePresenter != null) {
            managePresenter.detachView();
        }
    }

    protected void showLoadingBar() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
            // While the loading view shows, back press and outside taps cannot close the dialog;
            // hideLoadingBar restores this.
            setCancelable(false);
        }
    }

    protected void hideLoadingBar() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.GONE);
            setCancelable(true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dailog_delete_tv:
                //删除地址
                deleteAddress();
                break;
            case R.id.dialog_emptylayout:
                getAddressList();
                break;
            case R.id.dialog_close_iv:
                dismiss();
                break;
        }
        // Runs after every click, whichever branch was taken.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void deleteAddress() {
        if (managePresenter == null) {
            managePresenter = new MallSettlementAddressManagePresenterImpl();
            managePresenter.attachViewWithContext(this, getContext());
        }
        // Without a selected consignee the tap does nothing beyond creating the presenter; the
        // selection is normally set by the list callback or an item tap.
        if (consignee != null)
            managePresenter.deleteAddress("1", consignee.getType(), consignee.getId());
    }

    @Override
    public void showError(ClubError clubError, int errorCode) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Only the message is shown; the list keeps whatever it held before.
        showToast(clubError.getErrorMessage());
    }

    @Override
    public void showSettlementAddressList(SettlementAddress settlementAddress, int errorCode) {
        hideLoadingBar();
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A null result, missing address info, null list or empty list all show the no-data state,
        // which can be tapped to retry.
        if (settlementAddress == null || settlementAddress.getAddressInfo() == null
                || settlementAddress.getAddressInfo().getAddress() == null || settlementAddress.getAddressInfo().getAddress().size() <= 0) {
            //无数据
            mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        } else {
            List<Consignee> list = settlementAddress.getAddressInfo().getAddress();
            // The first address is preselected, so delete works even if the user taps no item.
            consignee = list.get(0);
            if (mAdapter != null) {
                mAdapter.setNewData(list);
            }
            mAdapter.setCheckItem(consignee);
        }
    }

    @Override
    public void addressDeleteSuccess(SettlementResult settlementResult) {
        // The listener is told before the dialog closes, and only when one has been set.
        if (listener != null) listener.onDelete();
        dismiss();
    }

    /**
     * The next five callbacks are required by the manage contract; this dialog only deletes, so
     * they do nothing.
     */
    @Override
    public void setAddressDefaultSuccess(SettlementResult settlementResult) {

    }

    @Override
    public void addressUpdateSuccess(SettlementResult settlementResult) {

    }

    @Override
    public void addressAddSuccess(SettlementResult settlementResult) {

    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void onItemClick(Consignee consignee) {
        // Replaces the target of the next delete and moves the adapter's check mark to match.
        this.consignee = consignee;

        if (mAdapter != null) {
            mAdapter.setCheckItem(consignee);
        }
    }


    /**
     * Called once per successful delete, just before the dialog dismisses itself.
     */
    public interface OnDeleteListener {
        void onDelete();
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.listener = listener;
    }
}
