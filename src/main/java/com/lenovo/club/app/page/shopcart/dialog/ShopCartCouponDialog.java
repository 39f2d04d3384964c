/*
 * Shows a bottom-sheet list of coupons for one cart item and lets the user select or claim them.
 * Construction inflates the layout, sizes the sheet, wires the adapter and both presenters, then
 * requests the list for the cart item id right away. The list presenter answers through
 * showCouponList, which stores the result in coupons. Adapter callbacks send selections to the
 * list presenter and claims to the bind presenter, whose answer patches the stored list at
 * bindCouponPos and redraws it. When the dialog leaves the window it detaches both presenters and
 * broadcasts a cart refresh.
 */
package com.lenovo.club.app.page.shopcart.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.mall.MallCartBindCouponContract;
import com.lenovo.club.app.core.mall.MallCartItemCouponContact;
import com.lenovo.club.app.core.mall.impl.MallCartBindCouponPresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallCartItemCouponPresenterImpl;
import com.lenovo.club.app.page.shopcart.adapter.ShopCartCouponListAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.mall.beans.cart.BindCouponResult;
import com.lenovo.club.mall.beans.cart.CartItemCoupon;
import com.lenovo.club.mall.beans.cart.CartItemCouponsWrapper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class ShopCartCouponDialog extends BottomSheetDialog implements View.OnClickListener, ShopCartCouponListAdapter.CouponActionCallback,
        MallCartItemCouponContact.View, MallCartBindCouponContract.View {
    private static final String TAG = "ShopCartCouponDialog";
    protected Context mContext;

    /**
     * viewToast is the window's content view and anchors every toast; it stays null when there is
     * no window, and then showToast shows nothing.
     */
    private View contentView, viewToast;
    protected View mLoadingView;
    private EmptyLayout mEmptyLayout;
    private RecyclerView mRecyclerView;
    private ShopCartCouponListAdapter mAdapter;
    private ImageView mCloseIv;
    /**
     * Cart item id sent with every list, selection and bind request.
     */
    private String mCartItemId;

    private MallCartItemCouponPresenterImpl mCouponPresenter;//选中商品
    private MallCartBindCouponPresenterImpl mCouponBindPresenter;//领取

    public ShopCartCouponDialog(Context context, String cartItemId) {
        super(context, R.style.dialog_phone);
        mContext = context;
        mCartItemId = cartItemId;
        initContentView();
    }

    /**
     * Order matters here: setContentView must come before initView so findViewById can find the
     * views. It also gives contentView the bottom-sheet parent that setBottomSheetBehavior reads.
     * initData comes last because it fires the first list request.
     */
    private void initContentView() {
        contentView = getLayoutInflater().inflate(R.layout.dialog_shopcart_coupon_list, null);
        if (contentView == null) return;
        if (getWindow() != null) {
            viewToast = getWindow().getDecorView().findViewById(android.R.id.content);
        }
        setContentView(contentView);
        initView();
        setBottomSheetBehavior();
        initData();
    }

    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ShopCartCouponListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        //禁止刷新动画
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter.setChooseCallback(this);
        // Each presenter is created once and attached to this dialog, so its results arrive in
        // showCouponList, requestBindCouponResult and showError.
        if (mCouponPresenter == null) {
            mCouponPresenter = new MallCartItemCouponPresenterImpl();
            mCouponPresenter.attachView(this);
        }
        if (mCouponBindPresenter == null) {
            mCouponBindPresenter = new MallCartBindCouponPresenterImpl();
            mCouponBindPresenter.attachView(this);
        }
        requestCouponList();
    }


    /**
     * 是否显示温馨提示:优惠券可用
     */
    private boolean displayReminder;
    /**
     * 绑定领取的优惠券位子
     */
    private int bindCouponPos = -1;

    protected void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_coupon_list);
        mEmptyLayout = (EmptyLayout) findViewById(R.id.shopcart_dialog_emptylayout);
        mLoadingView = findViewById(R.id.shopcart_dailog_loading);
        mCloseIv = findViewById(R.id.dialog_shopcart_close_iv);
        mCloseIv.setOnClickListener(this);
        mEmptyLayout.setShopCartState();
        // Clicks on the empty layout reach onClick, where they reload the list, so the error state
        // doubles as a retry area.
        mEmptyLayout.setOnLayoutClickListener(this);
        mEmptyLayout.setNoDataContent(" ");
        mEmptyLayout.setNodataIconResId(R.drawable.coupon_error_img);
        setAdjustHeight((ViewGroup) findViewById(R.id.dialog_container));
    }

    /**
     * Adds an empty child view whose only job is to receive configuration changes, such as
     * rotation, and recompute the sheet height from the new screen size.
     */
    protected void setAdjustHeight(ViewGroup frameLayout) {
        frameLayout.addView(new View(getContext()) {
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setBottomSheetBehavior();
            }
        });
    }

    /**
     * Content height and peek height are set to the same value, so the collapsed sheet already
     * shows the whole content.
     */
    protected void setBottomSheetBehavior() {
        int peekHeight = getPeekHeight();
        contentView.getLayoutParams().height = peekHeight;
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) contentView.getParent());
        behavior.setPeekHeight(peekHeight);
        setCallBack(behavior);
    }

    /**
     * Four fifths of the screen height, truncated; a 2340-pixel screen gives 2340 - 468 = 1872.
     */
    protected int getPeekHeight() {
        final float height = TDevice.getScreenHeight(getContext());
        return (int) (height - height / 5F);
    }

    /**
     * Empty hook that subclasses can use to attach sheet callbacks; it is called again after every
     * resize.
     */
    protected void setCallBack(BottomSheetBehavior<View> behaviour) {

    }

    protected void showToast(String msg) {
        if (!TextUtils.isEmpty(msg) && viewToast != null) {
            AppContext.showToast(viewToast, msg);
        }
    }

    /**
     * Runs on each dismissal; the refresh broadcast goes out every time, whether or not any coupon
     * was chosen or claimed.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.debug(TAG, "onDetachedFromWindow--->");
        if (mCouponPresenter != null) {
            mCouponPresenter.detachView();
        }
        if (mCouponBindPresenter != null) {
            mCouponBindPresenter.detachView();
        }
        //重置商品 列表数据 发送广播
        Intent intent = new Intent("com.lenovo.club.action.REFRESH_SHOPCART");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    /**
     * While loading, the dialog cannot be cancelled; if the loading view was not found, both
     * loading methods do nothing.
     */
    protected void showLoadingBar() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(View.VISIBLE);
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
    public void showWaitDailog() {
        showLoadingBar();
    }

    @Override
    public void hideWaitDailog() {
        hideLoadingBar();
    }

    @Override
    public void showError(ClubError error, int requestCode) {
        // The empty layout is hidden first. Only request code 1 switches it to the network-error
        // state, which the user can tap to reload; other codes just hide it and toast.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (requestCode == 1) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
        showToast(error.getErrorMessage());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_shopcart_close_iv:
                dismiss();
                break;
            case R.id.shopcart_dialog_emptylayout:
                requestCouponList();
                break;
        }
        // Tracking runs for every click, including ids not handled above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void requestCouponList() {
        mCouponPresenter.getCouponList(mCartItemId);
    }

    @Override
    public void chooseGoods(boolean isChecked, String couponId, boolean couponCheck) {
        Logger.debug(TAG, "选中商品：" + couponId + ";check:" + isChecked + ";couponCheck:" + couponCheck);
        // The reminder toast appears at most once per dialog, on the first check of a coupon whose
        // couponCheck is false; later such checks only forward the selection.
        if (!couponCheck && !displayReminder && isChecked) {
            displayReminder = true;
            showToast(getContext().getString(R.string.shopcart_coupon_reminder));
        }
        mCouponPresenter.chooseGoods(couponId, isChecked, mCartItemId);
    }

    @Override
    public void actionToBindCoupon(String couponId, int pos) {
        Logger.debug(TAG, "领取优惠券：" + couponId);
        // Stored because requestBindCouponResult reads this position to find the row to update.
        bindCouponPos = pos;
        String account = AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", "");
        //绑定优惠券
        mCouponBindPresenter.bindCoupon(account, couponId, mCartItemId);
    }

    @Override
    public void hangOutOrToOrder(String couponId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("couponId", couponId);
        UIHelper.showSimpleBack(getContext(), SimpleBackPage.MALL_GO_COLLECT_PAGE, bundle);
    }

    @Override
    public void requestBindCouponResult(BindCouponResult result) {
        Logger.debug(TAG, "bindCouponResult:" + result.toString());
        if (result.isSuccess()) {
            // The guard skips the update when no bind was started (-1), when the list never
            // loaded, or when the position is past its end; for example, pos 3 on a 3-item list
            // does nothing.
            if (bindCouponPos >= 0 && coupons != null && coupons.size() > 0 && coupons.size() > bindCouponPos) {
                if (mAdapter != null) {
                    if (coupons.get(bindCouponPos) != null && coupons.get(bindCouponPos).getCouponInfo() != null) {
                        // Status 1 is written into the stored list in place and the whole list is
                        // resubmitted, so the row redraws without a new list request.
                        coupons.get(bindCouponPos).getCouponInfo().setStatus(1);
                    }
                    mAdapter.setNewData(coupons);
                }
            }
        } else {
            showToast(result.getResultMsg());
        }
    }

    /**
     * Last successfully loaded list; requestBindCouponResult edits it in place, and a later failed
     * request leaves it as it was.
     */
    private List<CartItemCoupon> coupons;

    @Override
    public void showCouponList(CartItemCouponsWrapper result, int requestCode) {
        // Hidden first so an earlier error or empty state does not stay over new data.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        Logger.debug(TAG, "showCouponList:" + result.toString());
        if (result.isSuccess()) {
            coupons = result.getCoupons();
            // A successful reply with a null or empty list shows the no-data state and leaves the
            // adapter's old rows untouched.
            if (coupons != null && coupons.size() > 0) {
                mAdapter.setNewData(coupons);
            } else {
                mEmptyLayout.setErrorType(EmptyLayout.NODATA);
            }
        } else {
            // Result code 20059 is shown as the empty state, not as a network error; any other
            // failure code shows the retry layout.
            if (TextUtils.equals("20059", result.getResultCode())) {
                mEmptyLayout.setErrorType(EmptyLayout.NODATA);
            } else {
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
            showToast(result.getResultMsg());
        }
    }

}
