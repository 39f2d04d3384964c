/*
 * Shows the pick-up person and OMO store on the settlement page, and lets the user change them in
 * an AddressStoreDialog. refreshChildView takes the first SKU of the order, keeps its OMO stock
 * info and hides the view for material types 4 to 6. It then hands the consignee to
 * setAddressData, which fills the name and phone from that consignee or from the helper's parent
 * address. Dialog choices are merged into the shared AddressLogic, sent to the host as order-info
 * keys through SettlementViewCallBack, and a changed store id triggers refreshOrderInfo.
 * setCallBack must run before data arrives, because synPickUpData calls the callback directly.
 */
package com.lenovo.club.app.page.mall.settlement;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.core.util.RexUtils;
import com.lenovo.club.app.databinding.SettlementAddressLayout2Binding;
import com.lenovo.club.app.page.goods.dialog.address.AddressStoreDialog;
import com.lenovo.club.app.page.mall.settlement.address.AddressLogicHelper;
import com.lenovo.club.app.page.mall.settlement.address.SettleCommonAddressLayout;
import com.lenovo.club.app.service.goods.model.AddressStoreResult;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.mall.beans.cart.Attributes;
import com.lenovo.club.mall.beans.cart.NewGoodsSettlement;
import com.lenovo.club.mall.beans.cart.NewItemSettlement;
import com.lenovo.club.mall.beans.cart.NewSortedItemSettlement;
import com.lenovo.club.mall.beans.cart.NewVendorsSettlement;
import com.lenovo.club.mall.beans.cart.OmoStockInfo;
import com.lenovo.club.mall.beans.settlement.Consignee;
import com.lenovo.club.mall.beans.settlement.NewCartSettlement;
import com.lenovo.club.mall.beans.settlement.NewOrderInfo;
import com.lenovo.club.mall.beans.settlement.NewSettlementOrder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * <p>包含OMO地址取货和上门自提页面
 */
public class SettlementDeliveryAddressLayout2 extends FrameLayout implements SettlementViewInterface, View.OnClickListener {

    private final static String TAG = "SettlementDeliveryAddressLayout2";

    /**
     * Selection state of the pick-up block: delivery mode, chosen store, pick-up person,
     * coordinates and a changed flag. The dialog listener fills one instance, and getLogic hands a
     * copy to outside callers.
     */
    public static class AddressLogic {
        // 是否上门自提地址 默认是地址取货
        public boolean isLocationAddress = false;
        // 地址ID
        public String addressId = "";
        // 选择的门店对象(null时表示未选择)
        public AddressStoreResult.Store store;
        // 取货人姓名
        public String personName;
        // 取货人手机号
        public String personPhone;

        public String latitude = "";
        public String longitude = "";
        // 用于标记：自提地址是否已经修改了
        public boolean isAddressChange = false;
        // 城市名称
        public String cityName = "";

        public AddressLogic() {
        }

        /**
         * Overwrites every field from item, and a null item leaves this object as it was. The
         * store reference is shared with item, not duplicated.
         */
        void copyFrom(AddressLogic item) {
            if (item == null) {
                return;
            }
            this.isLocationAddress = item.isLocationAddress;
            this.addressId = item.addressId;
            this.store = item.store;
            this.personName = item.personName;
            this.personPhone = item.personPhone;
            this.latitude = item.latitude;
            this.longitude = item.longitude;
            this.isAddressChange = item.isAddressChange;
            this.cityName = item.cityName;
        }

        /**
         * Shallow copy: scalar and String fields are copied, but the store object is the same
         * instance in both.
         */
        public AddressLogic copy() {
            AddressLogic target = new AddressLogic();
            target.isLocationAddress = this.isLocationAddress;
            target.addressId = this.addressId;
            target.store = this.store;
            target.personName = this.personName;
            target.personPhone = this.personPhone;
            target.latitude = this.latitude;
            target.longitude = this.longitude;
            target.isAddressChange = this.isAddressChange;
            target.cityName = this.cityName;
            return target;
        }
    }

    private Context context;
    private SettlementAddressLayout2Binding mBinding;
    private SettlementViewCallBack mCallback;
    /**
     * While true, setAddressData overwrites name and phone from the incoming consignee. A dialog
     * choice sets it to false so a later refresh keeps what the user picked, until the helper's
     * isAddressChange(true) returns true again.
     */
    private boolean allowGetPersonInfoFromAddressObj = true;
    /**
     * Final and changed in place, so the dialog listener, setAddressData and updateViewData all
     * read and write the same object.
     */
    private final AddressLogic mLogic = new AddressLogic();
    private AddressLogicHelper mHelper;
    /**
     * Built on the first valid click and reused afterwards, so its InitParam reflects the state at
     * that first click only.
     */
    private AddressStoreDialog mAddressStoreDialog;
    /**
     * Both are set as a side effect of getNewGoodsSettlement and cleared at the start of each
     * refreshChildView. A click does nothing while either is null.
     */
    private NewGoodsSettlement mNewGoodsSettlementForOmo;
    private OmoStockInfo mCurrentStockInfo;
    /**
     * Last consignee given to setAddressData. It may be replaced by the helper's parent address,
     * and it seeds the dialog on creation after conversion to the service-model Consignee.
     */
    private Consignee mCurrentConsignee;
    // 当前展示的结算商品编号
    private String mMainGoodsCode = "";

    /**
     * Every constructor ends in initView, so the binding and the click handler exist however the
     * view is created.
     */
    public SettlementDeliveryAddressLayout2(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SettlementDeliveryAddressLayout2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SettlementDeliveryAddressLayout2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflates with attachToRoot true, so the layout becomes the child of this FrameLayout and
        // mBinding.getRoot() is that child.
        this.mBinding = SettlementAddressLayout2Binding.inflate(LayoutInflater.from(context),this,true);
        // The whole inflated block is the tap target. Showing the dialog needs a FragmentActivity
        // context and loaded OMO goods and stock info.
        this.mBinding.getRoot().setOnClickListener(view -> {
            Context viewContext = getContext();
            if (!(viewContext instanceof FragmentActivity)) {
                Logger.warn(TAG, "getContext() is not FragmentActivity, ignore");
                // The click-tracking call is repeated before each early return so every path is
                // tracked once.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            FragmentActivity activity = (FragmentActivity) viewContext;
            if (mNewGoodsSettlementForOmo == null || mCurrentStockInfo == null) {
                Logger.debug(TAG, "mNewGoodsSettlementForOmo or mCurrentStockInfo is null, ignore");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The dialog is made once; later clicks only reshow the same instance with its
            // original parameters.
            if (mAddressStoreDialog == null) {
                com.lenovo.club.app.service.mall.model.Consignee tempOld = mCurrentConsignee == null ? null
                        : com.lenovo.club.app.service.mall.model.Consignee.convertOld2New(mCurrentConsignee);
                mAddressStoreDialog = new AddressStoreDialog();
                AddressStoreDialog.InitParam initParam = new AddressStoreDialog.InitParam(
                        4,
                        mNewGoodsSettlementForOmo.getId(),
                        mLogic.isLocationAddress,
                        0,
                        mCurrentStockInfo.getStoreId() + "",
                        mLogic.personName,
                        mLogic.personPhone,
                        tempOld
                );
                mAddressStoreDialog.setData(initParam);
                mAddressStoreDialog.setOnAddressStoreDialogListener(item -> {
                    // The dialog's result is merged into mLogic first, so the checks below read
                    // the newly chosen store.
                    mLogic.copyFrom(item);
                    if (mCurrentStockInfo == null) {
                        Logger.debug(TAG, "mCurrentStockInfo is null, ignore");
                        return;
                    }
                    AddressStoreResult.Store store = mLogic.store;
                    if (store == null) {
                        Logger.debug(TAG, "store is null, ignore");
                        return;
                    }
                    Long oldStoreId = mCurrentStockInfo.getStoreId();
                    Long newStoreId = store.getStoreId();
                    // A refresh happens only when both ids exist and differ. Example: old 12 and
                    // new 15 calls refreshOrderInfo("omoVid", 15); 12 and 12, or a null on either
                    // side, only logs.
                    if (null != oldStoreId && null != newStoreId && !oldStoreId.equals(newStoreId)) {
                        if (mCallback != null) {
                            //添加OmoStoreID
                            mCallback.refreshOrderInfo("omoVid", newStoreId);
                        } else {
                            Logger.warn(TAG, "mCallback is null, ignore");
                        }
                    } else {
                        Logger.debug(TAG, "door store not change, ignore");
                    }
                    // Stops the next setAddressData from replacing the name and phone the user
                    // just picked with the consignee's values.
                    allowGetPersonInfoFromAddressObj = false;
                    if (mCallback != null) {
                        mCallback.saveOrderInfo("omoConsigneeMobile", mLogic.personPhone);
                        mCallback.saveOrderInfo("omoConsigneeName", mLogic.personName);
                    }
                    // A new consigneeId is saved only for a changed address in address pick-up
                    // mode with a non-empty id.
                    if (item.isAddressChange && !item.isLocationAddress) {
                        if (!TextUtils.isEmpty(item.addressId)) {
                            mCallback.saveOrderInfo("consigneeId", item.addressId);
                        }
                    }
                    updateViewData();
                });
            }
            // isAdded avoids showing a fragment that is already attached when the user taps again.
            if (!mAddressStoreDialog.isAdded()) {
                mAddressStoreDialog.show(activity.getSupportFragmentManager(), "AddressStoreDialog");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    public String getMainGoodsCode() {
        return mMainGoodsCode;
    }

    @Override
    public void refreshChildView(NewSettlementOrder orderList, int componentCount) {
        // Each refresh starts from null OMO state, so values from an earlier order can't leak into
        // this one.
        Logger.debug("refreshChildView");

        mCurrentStockInfo = null;
        mCurrentConsignee = null;
        mNewGoodsSettlementForOmo = null;

        if (orderList != null) {
            NewGoodsSettlement goodsSettlement = getNewGoodsSettlement(orderList);
            if (goodsSettlement != null) {
                mMainGoodsCode = goodsSettlement.getItemId();
                // Checked before the order info, so a rechargeable item hides the view even when
                // consignee data is present. mMainGoodsCode is still updated first.
                if (isRechargeable(goodsSettlement.getMaterialType())) {
                    // 虚拟产品不显示地址组件
                    setVisibility(GONE);
                    return;
                }
            }
            NewOrderInfo newOrderInfo = orderList.getOrderInfo();
            if (newOrderInfo != null) {
                setVisibility(VISIBLE);
                // mCurrentStockInfo here is whatever getNewGoodsSettlement just stored, or null if
                // the first SKU had no attributes.
                setAddressData(newOrderInfo.getConsignee(), mCurrentStockInfo);
            } else {
                setVisibility(GONE);
            }
        } else {
            setVisibility(GONE);
        }

    }

    /**
     * Walks the first vendor, then its first sorted entry, its item and the first SKU. As side
     * effects it stores that SKU and, when it has attributes, its OmoStockInfo. Any null or empty
     * level on the way returns null and leaves both fields unset.
     */
    private NewGoodsSettlement getNewGoodsSettlement(NewSettlementOrder orderList) {
        NewOrderInfo newOrderInfo = orderList.getOrderInfo();
        if (newOrderInfo != null) {
            NewCartSettlement newCartSettlement = newOrderInfo.getCheckOutCart();
            if (newCartSettlement != null) {
                List<NewVendorsSettlement> vendorsList = newCartSettlement.getVendors();
                if (vendorsList != null && !vendorsList.isEmpty()) {
                    NewVendorsSettlement vendorsSettlement = vendorsList.get(0);
                    List<NewSortedItemSettlement> itemList = vendorsSettlement.getSorted();
                    if (itemList != null && !itemList.isEmpty()) {
                        NewItemSettlement newItemSettlement = itemList.get(0).getItem();
                        if (newItemSettlement != null) {
                            List<NewGoodsSettlement> newGoodsSettlementList = newItemSettlement.getSkus();
                            if (newGoodsSettlementList != null && !newGoodsSettlementList.isEmpty()) {
                                NewGoodsSettlement firstGoods = newGoodsSettlementList.get(0);
                                mNewGoodsSettlementForOmo = firstGoods;
                                if (firstGoods != null) {
                                    Attributes attr = firstGoods.getAttributes();
                                    if (attr != null) {
                                        mCurrentStockInfo = attr.getOmoStockInfo();
                                        return firstGoods;
                                    }
                                }
                                return firstGoods;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Shows the store name and address only when stock info exists and blanks and hides them
     * otherwise. It then decides where the pick-up person comes from and refreshes the name and
     * phone views.
     */
    public void setAddressData(Consignee pickUpData, OmoStockInfo mNowOMOStockInfo) {
        mCurrentConsignee = pickUpData;
        if (pickUpData != null && mHelper != null) {
            // Gives the consignee to the helper with mode 1 before isAddressChange is asked below,
            // so the helper sees the current address.
            mHelper.synAddressObj(pickUpData, 1);
        }
        if (mNowOMOStockInfo != null) {
            String address = mNowOMOStockInfo.getStoreAddress();
            String storeName = mNowOMOStockInfo.getStoreName();
            mBinding.tvSettlementAddressName.setText(address);
            mBinding.tvSettlementDoorStoreName.setText(storeName);
            mBinding.tvSettlementAddressName.setVisibility(VISIBLE);
            mBinding.tvSettlementDoorStoreName.setVisibility(VISIBLE);
        } else {
            mBinding.tvSettlementAddressName.setText("");
            mBinding.tvSettlementDoorStoreName.setText("");
            mBinding.tvSettlementAddressName.setVisibility(GONE);
            mBinding.tvSettlementDoorStoreName.setVisibility(GONE);
        }
        if (!allowGetPersonInfoFromAddressObj && mHelper != null) {
            // Re-enables copying from the consignee only when the helper reports a change;
            // otherwise the user's dialog choice is kept.
            allowGetPersonInfoFromAddressObj = mHelper.isAddressChange(true);
        }
        // Source order: the given consignee, then the helper's parent address, stored as
        // mCurrentConsignee too, and finally empty strings.
        if (allowGetPersonInfoFromAddressObj) {
            if (pickUpData != null) {
                synPickUpData(pickUpData);
            } else if (mHelper != null && mHelper.getParentAddressObj() != null) {
                pickUpData = mCurrentConsignee = mHelper.getParentAddressObj(); // 容错: 家庭地址数据兜底
                synPickUpData(pickUpData);
            } else { // 兜底
                mLogic.personName = "";
                mLogic.personPhone = "";
            }
        }
        updateViewData();
    }

    /**
     * Copies name and phone into mLogic and saves mobile, name and consignee id as order info, so
     * the host order matches the view.
     */
    private void synPickUpData(Consignee pickUpData) {
        if (pickUpData == null) return;
        // 读取姓名手机号
        mLogic.personName = pickUpData.getName();
        mLogic.personPhone = pickUpData.getMobile();
        mCallback.saveOrderInfo("omoConsigneeMobile", mLogic.personPhone);
        mCallback.saveOrderInfo("omoConsigneeName", mLogic.personName);
        mCallback.saveOrderInfo("consigneeId", pickUpData.getId());
    }

    /**
     * A phone that passes RexUtils.isMobile is shown masked through proguardMobile. Any other
     * non-empty value is shown as is, and null or empty shows as "".
     */
    private void updateViewData() {
        String finalMobile = mLogic.personPhone;
        if (!TextUtils.isEmpty(finalMobile)) {
            if (RexUtils.isMobile(finalMobile)) {
                finalMobile = LoginUtils.getInstance().proguardMobile(finalMobile);
            }
        } else {
            finalMobile = "";
        }
        mBinding.tvUserName.setText(mLogic.personName);
        mBinding.tvUserPhone.setText(finalMobile);
    }

    @Override
    public void setCallBack(SettlementViewCallBack mCallback) {
        this.mCallback = mCallback;
    }

    public void setParentCallBack(AddressLogicHelper helper) {
        this.mHelper = helper;
    }

    @Override
    public void onError(String rlt, String msg) {
        // Only errors for the consigneeId key are surfaced as a toast; all other keys are ignored
        // here.
        if (TextUtils.equals("consigneeId",rlt)) {
            AppContext.showToast(this, msg);
            Logger.debug("地址更新导致checkout失败了。。。。。::" + msg);
        }
    }

    @Override
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Always lets the interceptor continue with true; a null listener is ignored.
     */
    public void processAddressChangeLogic(SettleCommonAddressLayout.Interceptor listener) {
        if (listener != null) {
            listener.goNextStep(true);
        }
    }

    /**
     * Returns a copy so callers can't change this view's fields, though the store object is
     * shared.
     */
    public AddressLogic getLogic() {
        return mLogic.copy();
    }

    public void synAddressChangeState(boolean result) {
        // Lets the host set the changed flag directly, for example after the helper compares
        // addresses.
        mLogic.isAddressChange = result;
    }

    //是否可充值类物料
    private boolean isRechargeable(int materialType) {
        // Example: material type 5 returns true and the view is hidden; type 3 returns false.
        return 4 == materialType || 5 == materialType || 6 == materialType;
    }
}
