/*
 * Displays the shopping cart list inside the parent RecyclerView that CategoryTopView manages, and
 * serves as the view for four presenters: cart items, dispatch address, favorites and coupon
 * display. sendRequestFeedData starts the cart and warehouse-address loads. Every cart result,
 * whether from the first load, an edit, a delete, a favorites move or a SYNC_SHOPCART broadcast,
 * passes through showData. showData stores the result in mGoods, refills the adapter, reports
 * totals to the OnDataChangeListener and broadcasts the item count. Presenters are created lazily
 * and are detached and cleared when the view leaves the window. Most public actions read
 * mGoods.getCart(), so they need a successful cart load first.
 */
package com.lenovo.club.app.page.shopcart.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.common.BaseApplication;
import com.lenovo.club.app.core.mall.MallAddDeleteFavoriteContract;
import com.lenovo.club.app.core.mall.MallCartCouponDisplayContract;
import com.lenovo.club.app.core.mall.MallDispatchContract;
import com.lenovo.club.app.core.mall.MallNewCartItemContract;
import com.lenovo.club.app.core.mall.impl.MallAddDeleteFavoritePresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallCartCouponDisplayPresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallDispatchPresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallNewCartItemPresenterImpl;
import com.lenovo.club.app.page.shopcart.DeliveryPriceProduct;
import com.lenovo.club.app.page.shopcart.NewShopCartHelper;
import com.lenovo.club.app.page.shopcart.adapter.ShopCartAdapterStateHelper;
import com.lenovo.club.app.page.shopcart.adapter.ShopCartFirstAdapter;
import com.lenovo.club.app.page.shopcart.dialog.ShopCartWareHouseDialog;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.LenovoEmojiHelper;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.widget.dialog.ShoppingCartDialog;
import com.lenovo.club.app.widget.twoRV.CategoryTopView;
import com.lenovo.club.mall.beans.DispatchBean;
import com.lenovo.club.mall.beans.NewCartResult;
import com.lenovo.club.mall.beans.cart.CouponStatusWrapper;
import com.lenovo.club.mall.beans.cart.DeliveryPriceInfo;
import com.lenovo.club.mall.beans.cart.FavoriteAndDelete;
import com.lenovo.club.mall.beans.cart.NewCart;
import com.lenovo.club.mall.beans.cart.NewSortedItem;
import com.lenovo.club.mall.beans.cart.PriceInfo;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ShopCartView extends CategoryTopView implements MallNewCartItemContract.View,
        MallAddDeleteFavoriteContract.View, MallCartCouponDisplayContract.View, MallDispatchContract.View {

    /**
     * Intent extra key under which a SYNC_SHOPCART broadcast carries a serialized NewCartResult
     * for mReceiver to display.
     */
    public static final String SHOPCART_KEY = "SHOPCART_KEY";
    /**
     * Host callbacks for the loading, error, balance-bar and totals UI. Several callers use it
     * without a null check, so it must be set before any request is sent.
     */
    private OnDataChangeListener mDataChangeListener;

    /**
     * Last successful cart result. showData replaces it only when isSuccess() is true, and it
     * stays null until then.
     */
    private NewCartResult mGoods;
    private MallNewCartItemContract.Presenter mMallNewCartItemPresenter;
    private MallDispatchContract.Presenter mDispatchPresenter;
    private MallAddDeleteFavoriteContract.Presenter mMallAddDeleteFavoritePresenter;
    private MallCartCouponDisplayContract.Presenter mMallCartCouponDisplayContractPresenter;


    private ShopCartFirstAdapter mShopCartFirstAdapter;

    /**
     * Copy of cart.isCheckedAll() from the last showData. checkItem sends its negation, so the
     * same button checks everything or unchecks everything.
     */
    private boolean isCheck = false;

    public ShopCartView(Context context) {
        this(context, null);
    }

    public ShopCartView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ShopCartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final int getParentRecyclerViewLayoutId() {
        return R.id.rv_shop_cart_home;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The adapter exists only after inflation finishes, so adapter-backed calls such as
        // isEditStatus need this to have run.
        initRecyclerView();
    }

    private final void initRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        setLayoutManager(layoutManager);
        // With no item animator, setData replacing the whole list redraws at once without change
        // animations.
        setItemAnimator(null);
        mShopCartFirstAdapter = new ShopCartFirstAdapter();
        setAdapter(mShopCartFirstAdapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so the receiver is active only while
        // the view is attached.
        registerDeteteBroadcastReciver();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        // Each presenter is detached and nulled here. Any later request path then builds a new one
        // and reattaches it to this view.
        if (mMallCartCouponDisplayContractPresenter != null) {
            mMallCartCouponDisplayContractPresenter.detachView();
            mMallCartCouponDisplayContractPresenter = null;
        }
        if (mMallNewCartItemPresenter != null) {
            mMallNewCartItemPresenter.detachView();
            mMallNewCartItemPresenter = null;
        }
        if (mMallAddDeleteFavoritePresenter != null) {
            mMallAddDeleteFavoritePresenter.detachView();
            mMallAddDeleteFavoritePresenter = null;
        }
        if (mDispatchPresenter != null) {
            mDispatchPresenter.detachView();
            mDispatchPresenter = null;
        }
    }

    public void setOnDataChangeListener(OnDataChangeListener listener) {
        mDataChangeListener = listener;
    }

    private void registerDeteteBroadcastReciver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.lenovo.club.action.REFRESH_SHOPCART");
        filter.addAction("com.lenovo.club.action.SYNC_SHOPCART");
        filter.addAction("com.lenovo.club.action.SHOP_CART_SHOW_LOADING");
        filter.addAction("com.lenovo.club.action.SHOP_CART_HIDE_LOADING");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, filter);
    }

    /**
     * Implemented by the hosting screen. change receives the checked count, the discount and
     * after-discount display amounts, delivery info and selected products, and adjustTopChildView
     * receives the scroll range from before a refresh.
     */
    public interface OnDataChangeListener {
        void showLoadingLayout(boolean isShow);

        void finishRequest();

        void showErrorLayout();

        void showBalanceLayout(boolean check, boolean isEditState);

        void change(boolean check, int checkNum, String all, String goodsPrice,
                    DeliveryPriceInfo mDeliveryPriceInfo, List<DeliveryPriceProduct> mDeliveryPriceProducts
                ,String productDecrPrice);

        void adjustTopChildView(int scrollYDistance);

        void wareHouseAddressChanged(DispatchBean dispatchBean);
    }

    /**
     * When the user is logged out, the login placeholder is shown and the request is reported
     * finished at once. Otherwise the cart and the dispatch address are requested independently,
     * and their results arrive in showCartItems and handleDispatchResult.
     */
    public void sendRequestFeedData() {
        if(getContext()==null){
            return;
        }
        if (!LoginUtils.isLogined(getContext())) {
            showLoginOutView();
            mDataChangeListener.finishRequest();
        } else {
            LenovoEmojiHelper.getInstance().init();
            if (mMallNewCartItemPresenter == null) {
                mMallNewCartItemPresenter = new MallNewCartItemPresenterImpl();
                mMallNewCartItemPresenter.attachViewWithContext(this, getContext());
            }
            mMallNewCartItemPresenter.getCart();

            if (mDispatchPresenter == null) {
                mDispatchPresenter = new MallDispatchPresenterImpl();
                mDispatchPresenter.attachViewWithContext(this, getContext());
            }
            mDispatchPresenter.getDispatchAddress();
        }
    }

    public void checkItem() {
        // Codes are joined with "@". An empty string means no item can be selected, so only a
        // toast is shown. For example, when isCheck is true the call sends false and clears every
        // selection.
        String checkItemCodes = NewShopCartHelper.getAllCanSeletedItemCodes(mGoods.getCart().getAllItems(), "@");
        if (TextUtils.isEmpty(checkItemCodes)) {
            AppContext.showToast(R.string.shopcart_no_goods_to_select);
            return;
        }
        if (mMallNewCartItemPresenter == null) {
            mMallNewCartItemPresenter = new MallNewCartItemPresenterImpl();
            mMallNewCartItemPresenter.attachViewWithContext(this, getContext());
        }
        mMallNewCartItemPresenter.checkItem(checkItemCodes, !isCheck);
    }

    /**
     * Select-all for edit mode. Selectable codes go to the server with the extra true flag, and
     * the reply reaches cartItemEditCheckSuccess, which applies the same flag locally to the
     * non-selectable codes. When only non-selectable items exist, the state is set locally and no
     * request is sent.
     */
    public void allEditSeleted(boolean editCheckItem) {
        String allCanSeletedItemCodes = NewShopCartHelper.getAllCanSeletedItemCodes(mGoods.getCart().getAllItems(), "@");
        String allNoCanSeletedItemCodes = NewShopCartHelper.getAllNoCanSeletedItemCodes(mGoods.getCart().getAllItems(), "@");
        if (TextUtils.isEmpty(allCanSeletedItemCodes) && TextUtils.isEmpty(allNoCanSeletedItemCodes)) {
            AppContext.showToast(R.string.shopcart_no_goods_to_select);
            return;
        }
        if (!TextUtils.isEmpty(allCanSeletedItemCodes)) {
            if (mMallNewCartItemPresenter == null) {
                mMallNewCartItemPresenter = new MallNewCartItemPresenterImpl();
                mMallNewCartItemPresenter.attachViewWithContext(this, getContext());
            }
            mMallNewCartItemPresenter.checkItem(allCanSeletedItemCodes, editCheckItem, true);
        } else {
            ShopCartAdapterStateHelper.getInstance().setMultiState(allNoCanSeletedItemCodes, editCheckItem, "@");
        }
    }


    public void deleteItem() {
        // Only items selected in edit mode are deleted. The count shown in the dialog is the
        // number of "@"-separated codes, so "a@b@c" gives 3.
        final String itemCodes = NewShopCartHelper.getAllEditSeletedItemCodes(mGoods.getCart().getAllItems(), "@");
        if (TextUtils.isEmpty(itemCodes)) {
            AppContext.showToast(R.string.shopcart_no_goods_to_delete);
            return;
        }
        final ShoppingCartDialog dialog = new ShoppingCartDialog(getContext());
        final String message = getContext().getResources().getString(R.string.shopcart_delete_content,
                itemCodes.split("@").length);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setMessage(message);
        dialog.setOnListener(new ShoppingCartDialog.OnListener() {
            @Override
            public void onLeftClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(View v) {
                dialog.dismiss();
                // The presenter may have been cleared by a detach while the dialog was open, so it
                // is rebuilt before the delete call.
                if (mMallNewCartItemPresenter == null) {
                    mMallNewCartItemPresenter = new MallNewCartItemPresenterImpl();
                    mMallNewCartItemPresenter.attachViewWithContext(ShopCartView.this, getContext());
                }
                mMallNewCartItemPresenter.deleteItemCart(itemCodes, "", "");
            }
        });
        dialog.show();
    }

    /**
     * Moves edit-selected items to favorites and removes them from the cart. Packages are excluded
     * from both code lists: favorite codes are joined with ",", and cart codes to delete are
     * joined with "@". The combined result comes back through showResult.
     */
    public void addFavorites() {
        if (mMallAddDeleteFavoritePresenter == null) {
            mMallAddDeleteFavoritePresenter = new MallAddDeleteFavoritePresenterImpl();
            mMallAddDeleteFavoritePresenter.attachViewWithContext(this, getContext());
        }
        final String itemCodes = NewShopCartHelper.getAllEditSeletedCodesWithoutPackage(mGoods.getCart().getAllItems(), ",");
        final String deleteItemCodes = NewShopCartHelper.getAllEditSeletedItemCodesWithoutPackage(mGoods.getCart().getAllItems(), "@");
        final boolean isSelectPackage = NewShopCartHelper.isSelectPackage(mGoods.getCart().getAllItems());
        if (TextUtils.isEmpty(itemCodes)) {
            // A selection made up only of packages gets its own toast, because packages cannot be
            // favorited.
            if (isSelectPackage) {
                AppContext.showToast(R.string.shopcart_no_goods_to_favorite_without_package);
            } else {
                AppContext.showToast(R.string.shopcart_no_goods_to_favorite);
            }
            return;
        }
        final ShoppingCartDialog dialog = new ShoppingCartDialog(getContext());
        final String message;
        if (isSelectPackage) {
            message = getContext().getResources().getString(R.string.shopcart_move_content_without_pacakge);
        } else {
            // The count is the number of comma-separated codes, so "x,y" gives 2. When a package
            // is selected, a fixed message without a count is used instead.
            message = getContext().getResources().getString(R.string.shopcart_move_content, itemCodes.split(",").length);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.setMessage(message);
        dialog.setOnListener(new ShoppingCartDialog.OnListener() {
            @Override
            public void onLeftClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(View v) {
                dialog.dismiss();
                mMallAddDeleteFavoritePresenter.addDeleteFavorites(itemCodes, deleteItemCodes);
            }
        });
        dialog.show();
    }

    /**
     * Skipped unless the current cart has a non-empty goods coupon list. The status is delivered
     * to syncCouponStatus, which hands it to the adapter.
     */
    private void checkCouponStatus() {
        if (mGoods == null || mGoods.getCart() == null || TextUtils.isEmpty(mGoods.getCart().getGoodsCouponList())) {
            return;
        }

        if (mMallCartCouponDisplayContractPresenter == null) {
            mMallCartCouponDisplayContractPresenter = new MallCartCouponDisplayPresenterImpl();
            mMallCartCouponDisplayContractPresenter.attachViewWithContext(this, getContext());
        }
        mMallCartCouponDisplayContractPresenter.checkCouponStatus(mGoods.getCart().getGoodsCouponList());
    }

    public String getInvalidCodes() {
        // Unlike the other helpers, this reads invalid codes from the vendor groups rather than
        // from getAllItems().
        return NewShopCartHelper.getAllInvalidItemCodes(mGoods.getCart().getVendors());
    }

    public boolean isEditStatus() {
        return mShopCartFirstAdapter.isEditStatus();
    }

    /**
     * True when the cart holds any item, selectable or not. showData uses it to choose the edit
     * flag of the balance bar.
     */
    public boolean hasEditGoods() {
        final String allCanSeletedItemCodes = NewShopCartHelper.getAllCanSeletedItemCodes(mGoods.getCart().getAllItems(), "@");
        final String allNoCanSeletedItemCodes = NewShopCartHelper.getAllNoCanSeletedItemCodes(mGoods.getCart().getAllItems(), "@");
        return !(TextUtils.isEmpty(allCanSeletedItemCodes) && TextUtils.isEmpty(allNoCanSeletedItemCodes));
    }

    public void changeEditStatus() {
        mShopCartFirstAdapter.changeEditStatus();
    }

    public boolean isAllEditSelect() {
        return NewShopCartHelper.isAllEditSelect(mGoods.getCart().getAllItems());
    }

    public String getSeletedItemCodes(String pattern) {
        return NewShopCartHelper.getAllEditSeletedItemCodes(mGoods.getCart().getAllItems(), pattern);
    }

    @Override
    public void showWaitDailog() {
        // The presenters' wait dialog is mapped onto the host's loading layout.
        mDataChangeListener.showLoadingLayout(true);
    }

    @Override
    public void hideWaitDailog() {
        mDataChangeListener.showLoadingLayout(false);
    }

    /**
     * The loading state is always cleared and the request always marked finished. Only error type
     * 11 also switches the host to its error layout. Concatenating with "" turns a null message
     * into the text "null".
     */
    @Override
    public void showError(ClubError clubError, int type) {
        if(getContext()==null){
            return;
        }
        mDataChangeListener.showLoadingLayout(false);
        AppContext.showToast("" + clubError.getErrorMessage());
        if (type == 11) {
            mDataChangeListener.showErrorLayout();
        }
        mDataChangeListener.finishRequest();
    }

    /**
     * Only the initial cart load triggers a coupon status check. Delete, update and check results
     * refresh the list alone.
     */
    @Override
    public void showCartItems(NewCartResult newCartResult) {
        if(getContext()==null){
            return;
        }
        showData(newCartResult);
        checkCouponStatus();
    }

    @Override
    public void cartItemDeleteSuccess(NewCartResult newCartResult) {
        showData(newCartResult);
    }

    @Override
    public void cartItemUpdateSuccess(NewCartResult newCartResult) {
        showData(newCartResult);
    }

    @Override
    public void cartItemCheckSuccess(NewCartResult newCartResult) {
        showData(newCartResult);
    }

    @Override
    public void cartItemEditCheckSuccess(NewCartResult newCartResult, boolean checkItem) {
        Logger.debug(TAG, "cartItemEditCheckSuccess");
        // Reads mGoods before showData replaces it, so the non-selectable codes come from the cart
        // as it was before this reply.
        final String allNoCanSeletedItemCodes = NewShopCartHelper.getAllNoCanSeletedItemCodes(mGoods.getCart().getAllItems(), "@");
        ShopCartAdapterStateHelper.getInstance().setMultiState(allNoCanSeletedItemCodes, checkItem, "@");
        showData(newCartResult);
    }


    /**
     * finishRequest runs first, even for a failed result. On failure the message is toasted and
     * mGoods and the list keep their previous contents.
     */
    private void showData(NewCartResult newCartResult) {
        mDataChangeListener.finishRequest();
        if (!newCartResult.isSuccess()) {
            AppContext.showToast(newCartResult.getResultMsg());
            return;
        }
        final NewCartResult goods = newCartResult;
        mGoods = goods;
        final NewCart cart = goods.getCart();
        if (cart != null && cart.getAllItems() != null && cart.getAllItems().size() > 0) {
            // Scroll metrics are taken before setData changes the list. The top view is then
            // adjusted with the old range, and only when the list sat at the bottom without also
            // being at the top.
            final int distance = computeVerticalScrollRange();
            final boolean isScrollTop = isScrollTop();
            final boolean isScrollBottom = isScrollBottom();
            mShopCartFirstAdapter.setData(cart.getAllItems());
            // hasEditGoods reads mGoods, which must already hold this result; that is why the
            // assignment above comes first.
            mDataChangeListener.showBalanceLayout(true, hasEditGoods());
            final PriceInfo discountPriceInfo = cart.getTotalDiscount();
            final PriceInfo priceInfo = cart.getAfterDiscount();
            cart.getPurchaseEnableNum();
            final int checkedNum = cart.getTotalNumChecked();
            isCheck = cart.isCheckedAll();
            String productDecrPrice = NewShopCartHelper.getSelectedProductInfo(cart.getAllItems());
            final List<DeliveryPriceProduct> mReducePrice = NewShopCartHelper.getSelectedProduct(cart.getAllItems());
            mDataChangeListener.change(isCheck, checkedNum, discountPriceInfo.getShowAmount(),
                    priceInfo.getShowAmount(), cart.getDeliveryPriceInfo(), mReducePrice,productDecrPrice);
            if (!isScrollTop && isScrollBottom) {
                mDataChangeListener.adjustTopChildView(distance);
            }
            if (cart.getAllItems().size() == 0) {
                showHaveNoGoodsView();
            }
            // The count broadcast is the cart's own getNum(), not the checked count.
            syncShoppingCartNum(cart.getNum());
        } else {
            // A null cart or an empty item list shows the empty-cart placeholder and broadcasts a
            // count of 0.
            showHaveNoGoodsView();
            syncShoppingCartNum(0);
        }
    }

    /**
     * Sent through LocalBroadcastManager with the application context, so only receivers
     * registered in this process get the count.
     */
    private void syncShoppingCartNum(int totalNum) {
        Intent intent = new Intent("com.lenovo.club.action.SYNC_SHOPCART_NUM");
        intent.setPackage("com.lenovo.club.app");
        intent.putExtra("BUNDLE_KEY_SHOPPING_CART_NUM", totalNum);
        LocalBroadcastManager.getInstance(BaseApplication.context()).sendBroadcast(intent);
    }

    /**
     * Replaces the list with a single placeholder item of type -2 and hides the balance bar.
     * mGoods is left unchanged.
     */
    public void showLoginOutView() {
        List<NewSortedItem> invalidList = new ArrayList<>();
        NewSortedItem invalidObject = new NewSortedItem();
        invalidObject.setItemType(-2);
        invalidList.add(invalidObject);
        mShopCartFirstAdapter.setData(invalidList);
        mDataChangeListener.showBalanceLayout(false, false);
    }

    /**
     * Same as showLoginOutView, but the placeholder item is of type -3.
     */
    public void showHaveNoGoodsView() {
        List<NewSortedItem> invalidList = new ArrayList<>();
        NewSortedItem invalidObject = new NewSortedItem();
        invalidObject.setItemType(-3);
        invalidList.add(invalidObject);
        mShopCartFirstAdapter.setData(invalidList);
        mDataChangeListener.showBalanceLayout(false, false);
    }

    /**
     * A favorites message takes precedence. The cart part of the result is displayed only when no
     * favorites part is present.
     */
    @Override
    public void showResult(FavoriteAndDelete result) {
        if(getContext()==null){
            return;
        }
        if (result.getFavorites() != null) {
            AppContext.showToast(result.getFavorites().getMsg());
        } else if (result.getCart() != null) {
            showData(result.getCart());
        }
    }

    @Override
    public void syncCouponStatus(CouponStatusWrapper couponStatusWrapper) {
        if(getContext()==null){
            return;
        }
        mShopCartFirstAdapter.bindCouponStatus(couponStatusWrapper);
    }

    /**
     * A blank or missing id is stored as null. The listener is still notified, even when the bean
     * is null.
     */
    @Override
    public void handleDispatchResult(DispatchBean bean) {
        if(getContext()==null){
            return;
        }
        if (bean != null && !TextUtils.isEmpty(bean.getId())) {
            id = bean.getId();
        } else {
            id = null;
        }
        if (mDataChangeListener != null) {
            mDataChangeListener.wareHouseAddressChanged(bean);
        }
    }

    /**
     * Warehouse id from the last dispatch result. It is handed to the warehouse dialog and is null
     * until an address with an id arrives.
     */
    private String id;

    public void showWareHouseDialog(FragmentManager fragmentManager) {
        ShopCartWareHouseDialog warehouseDialog = ShopCartWareHouseDialog.newInstance(id);
        warehouseDialog.show(fragmentManager, "warehouse");
    }

    /**
     * Handles broadcasts from other screens. REFRESH_SHOPCART reloads from the server.
     * SYNC_SHOPCART displays the serialized cart in the intent directly, without a request. The
     * two loading actions toggle the host's loading layout only when a listener is set.
     */
    protected final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(android.content.Context context, Intent intent) {
            // Passes the broadcast to the analytics SDK's auto-tracking before handling it.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            final String action = intent.getAction();
            if (action.equals("com.lenovo.club.action.REFRESH_SHOPCART")) {
                sendRequestFeedData();
            } else if (action.equals("com.lenovo.club.action.SYNC_SHOPCART")) {
                final NewCartResult goods = (NewCartResult) intent.getSerializableExtra(SHOPCART_KEY);
                showData(goods);
            } else if (action.equals("com.lenovo.club.action.SHOP_CART_SHOW_LOADING")) {
                if (mDataChangeListener != null) {
                    mDataChangeListener.showLoadingLayout(true);
                }
            } else if (action.equals("com.lenovo.club.action.SHOP_CART_HIDE_LOADING")) {
                if (mDataChangeListener != null) {
                    mDataChangeListener.showLoadingLayout(false);
                }
            }
        }
    };

    /**
     * Holds the view weakly, so a queued message does not keep a detached view alive. Message 0
     * redraws the whole adapter.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<ShopCartView> mWeakReference;

        public MyHandler(ShopCartView shopCartView) {
            mWeakReference = new WeakReference<ShopCartView>(shopCartView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ShopCartView shopCartView = mWeakReference.get();
            if (shopCartView == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    shopCartView.mShopCartFirstAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

}
