/*
 * Base bottom-sheet dialog for changing a cart item. Subclasses supply the layout through
 * getLayoutId and find their views in initView, and the base sizes the sheet to four fifths of the
 * screen. A subclass calls modifyItem, which creates the modify presenter when needed, sends the
 * change and shows the loading view. The reply arrives in showNewCart, which broadcasts the new
 * cart and dismisses, or in showError, which toasts. Detaching from the window releases the
 * presenter, so the next modifyItem builds a new one.
 */
package com.lenovo.club.app.page.shopcart.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.mall.MallModifyItemConstract;
import com.lenovo.club.app.core.mall.impl.MallModifyItemPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.mall.beans.NewCartResult;

import java.util.HashMap;

public class ShopCartDialog extends BottomSheetDialog implements MallModifyItemConstract.View {
    protected String TAG = getClass().getSimpleName();
    protected Context mContext;
    private View contentView, viewToast;
    /**
     * Left for subclasses to assign; while it is null, showLoadingBar and hideLoadingBar do
     * nothing.
     */
    protected View mLoadingView;

    protected MallModifyItemConstract.Presenter mModifyPresenter;


    public ShopCartDialog(Context context) {
        this(context, 0);
    }

    public ShopCartDialog(Context context, int theme) {
        super(context, R.style.dialog_phone);
        mContext = context;
        initContentView();
    }

    /**
     * initView runs before setContentView, so subclasses must look up views on the contentView
     * passed to them, not through the dialog.
     */
    private void initContentView() {
        contentView = getLayoutInflater().inflate(getLayoutId(), null);
        if (contentView == null) return;
        if (getWindow() != null) {
            viewToast = getWindow().getDecorView().findViewById(android.R.id.content);
        }
        initView(contentView);
        setContentView(contentView);
        setBottomSheetBehavior();
    }


    /**
     * The base returns 0; each subclass returns its own layout resource.
     */
    protected int getLayoutId() {
        return 0;
    }

    protected void initView(View contentView) {

    }

    protected void setAdjustHeight(ViewGroup frameLayout) {
        frameLayout.addView(new View(getContext()) {
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setBottomSheetBehavior();
            }
        });
    }

    protected void setBottomSheetBehavior() {
        int peekHeight = getPeekHeight();
        contentView.getLayoutParams().height = peekHeight;
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) contentView.getParent());
        behavior.setPeekHeight(peekHeight);
        setCallBack(behavior);
    }

    protected void setCallBack(BottomSheetBehavior<View> behaviour) {

    }

    protected int getPeekHeight() {
        final float height = TDevice.getScreenHeight(getContext());
        return (int) (height - height / 5F);
    }

    protected void showToast(String msg) {
        if (!TextUtils.isEmpty(msg) && viewToast != null) {
            AppContext.showToast(viewToast, msg);
        }
    }

    protected void showToast(String msg, int gravityBottom) {
        if (!TextUtils.isEmpty(msg) && viewToast != null) {
            AppContext.showToast(viewToast, msg, gravityBottom);
        }
    }

    /**
     * Joins the map's values with "@" in HashMap iteration order, which is not insertion order;
     * values a and b give "a@b". A null or empty map returns null. The separator is added only
     * after non-empty text, so a leading empty value adds no "@".
     */
    protected String getParams(HashMap<String, String> params) {
        String attrIds = null;
        if (params != null && params.size() > 0) {
            for (String key : params.keySet()) {
                String value = params.get(key);
                attrIds = TextUtils.isEmpty(attrIds) ? "" : attrIds + "@";
                attrIds += value;
            }
        }
        return attrIds;
    }


    /**
     * Creates and attaches the presenter with this dialog's context on first use or after a
     * detach. Loading is shown after the request is sent and is hidden in showNewCart or
     * showError.
     */
    protected void modifyItem(String itemId, int quantity, String attrIds) {
        if (mModifyPresenter == null) {
            mModifyPresenter = new MallModifyItemPresenterImpl();
            mModifyPresenter.attachViewWithContext(this, mContext);
        }
        mModifyPresenter.modifyItemFromCart(itemId, quantity, attrIds);
        showLoadingBar();
    }

    @Override
    public void showNewCart(NewCartResult result) {
        hideLoadingBar();
        Intent intent = new Intent("com.lenovo.club.action.SYNC_SHOPCART");
        //重置商品 列表数据 发送广播
        intent.putExtra("SHOPCART_KEY", result);
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
        dismiss();
    }

    @Override
    public void showError(ClubError error, int requestCode) {
        hideLoadingBar();
        showToast(error.getErrorMessage());
    }

    /**
     * The presenter is set to null after detaching so that modifyItem creates and attaches a new
     * one if the dialog is shown again.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.debug(TAG, "onDetachedFromWindow--->");
        if (mModifyPresenter != null) {
            mModifyPresenter.detachView();
            mModifyPresenter = null;
        }
    }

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

    /**
     * Left empty because modifyItem, showNewCart and showError drive the loading view instead of
     * these presenter callbacks.
     */
    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }
}
