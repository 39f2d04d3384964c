/*
 * Renders the consignee address block of a settlement page and keeps the selected address, and
 * later the matched store id, in the order info held by the callback. refreshChildView picks the
 * first SKU and hides the whole block for material types 4, 5 or 6; otherwise setAddressData fills
 * name, masked phone and a joined address, or shows an empty prompt. Clicks open an address page
 * chosen by type ("SH" or "SP"). After an address change, processAddressChangeLogic queries a
 * store service and either saves the first store id or shows a dialog. setCallBack must run before
 * refreshChildView or any click, because both call the callback without a null check.
 */
package com.lenovo.club.app.page.mall.settlement;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.util.RexUtils;
import com.lenovo.club.app.page.mall.settlement.address.AddressLogicHelper;
import com.lenovo.club.app.page.mall.settlement.address.SettleCommonAddressLayout;
import com.lenovo.club.app.page.mall.settlement.dialog.SettlementAddressTooFarDialog;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.goods.AddressStoreLayerApiService;
import com.lenovo.club.app.service.goods.model.AddressStoreResult;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.LoginUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.cart.NewGoodsSettlement;
import com.lenovo.club.mall.beans.cart.NewItemSettlement;
import com.lenovo.club.mall.beans.cart.NewSortedItemSettlement;
import com.lenovo.club.mall.beans.cart.NewVendorsSettlement;
import com.lenovo.club.mall.beans.settlement.Consignee;
import com.lenovo.club.mall.beans.settlement.NewCartSettlement;
import com.lenovo.club.mall.beans.settlement.NewOrderInfo;
import com.lenovo.club.mall.beans.settlement.NewSettlementOrder;
import com.lenovo.club.mall.beans.settlement.VatAddress;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import play.club.clubtag.utils.DensityUtils;

/**
 * Holds the last consignee id and the type between calls, so both the click handlers and the store
 * lookup use the values set by the latest setAddressData and setType calls.
 */
public class SettlementLightningDeliveryAddressLayout extends FrameLayout implements SettlementViewInterface,View.OnClickListener {
    private static final String TAG = "SettlementDeliveryAddressLayout";
    private RelativeLayout addressLayout;
    private RelativeLayout emptyLayout;
    private ConstraintLayout usefulLayout;

    private TextView emptyTv;
    private TextView tv;
    private TextView tvConsigneeName;
    private TextView tvConsigneePhone;
    private TextView tvConsigneeaddress;
    private ImageView imgSettlementAddressNext;
    private Group groupSettlementConsigneeLackAddress;
    private ImageView mBottomDividerIv;
    private SettlementViewCallBack callback;
    /**
     * Created on the first showDoorTooFarDialog call and reused after that, so its click handler
     * is only built once.
     */
    private SettlementAddressTooFarDialog mDoorTooFarDialog;
    private Context context;
    /**
     * Set through setParentCallBack and may stay null; setAddressData checks it before syncing.
     */
    private AddressLogicHelper mHelper;
    /**
     * "SH" or "SP" from setType; chooses the order-info key, the format strings, the background,
     * the divider and the page that clicks open.
     */
    private String type;
    private boolean isNeedCheckAddressLocation = false;
    /**
     * Id of the consignee last passed to setAddressData; forwarded to the address pages as "id".
     */
    private String id;
    /**
     * Item id of the first SKU found by refreshChildView; stays "" until an order with at least
     * one SKU arrives.
     */
    private String mMainGoodsCode = "";

    public void setNeedCheckAddressLocation(final boolean needCheckAddressLocation) {
        isNeedCheckAddressLocation = needCheckAddressLocation;
    }

    public SettlementLightningDeliveryAddressLayout(final Context context) {
        super(context);
        initView(context);
    }

    public SettlementLightningDeliveryAddressLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SettlementLightningDeliveryAddressLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors call this; the layout is inflated directly into this FrameLayout.
     * Only the filled address row gets its click listener here, and the empty row gets one in
     * showEmptyView.
     */
    private void initView(final Context context){
        this.context = context;
        inflate(context, R.layout.settlement_lightning_address_layout,this);
        addressLayout = findViewById(R.id.settlement_address_item_bg);

        usefulLayout = findViewById(R.id.settlement_address_useful);
        emptyLayout = findViewById(R.id.settlement_address_empty);

        emptyTv = findViewById(R.id.empty_tv);

        tvConsigneeName = findViewById(R.id.tv_settlement_consignee_name);
        tvConsigneePhone = findViewById(R.id.tv_settlement_consignee_phone);
        tvConsigneeaddress = findViewById(R.id.tv_settlement_consignee_address);
        imgSettlementAddressNext = findViewById(R.id.img_settlement_address_next);
        groupSettlementConsigneeLackAddress = findViewById(R.id.group_lack_address);
        mBottomDividerIv = findViewById(R.id.iv_address_bottom_divider);
        addressLayout.setOnClickListener(this);
    }

    @Override
    public void refreshChildView(final NewSettlementOrder newSettlementOrder, final int goodType) {
        Logger.debug("refreshChildView");
        // A null order or an order without order info hides the block. A rechargeable first SKU
        // also hides it, but mMainGoodsCode is still updated before the early return.
        if(newSettlementOrder != null) {
            final NewGoodsSettlement newGoodsSettlement = getNewGoodsSettlement(newSettlementOrder);
            if (newGoodsSettlement != null) {
                mMainGoodsCode = newGoodsSettlement.getItemId();
                final int materialType = newGoodsSettlement.getMaterialType();
                // Example: material type 5 makes isRechargeable true, so the view is hidden and no
                // address data is bound or saved.
                if (this.isRechargeable(materialType)) {
                    // 如果为可充值商品，则隐藏地址栏
                    setVisibility(GONE);
                    return;
                }
            }

            final NewOrderInfo orderInfo = newSettlementOrder.getOrderInfo();
            if(orderInfo != null) {
                setVisibility(VISIBLE);
                final Consignee consignee = orderInfo.getConsignee();
                setAddressData(consignee);
                // The arrow uses the same clickable flag that onClick checks, so a hidden arrow
                // goes with clicks that only report to tracking.
                imgSettlementAddressNext.setVisibility(callback.getParams().getClickable()?VISIBLE:GONE);
                if(consignee != null && consignee.isNeedComplete()){
                    groupSettlementConsigneeLackAddress.setVisibility(VISIBLE);
                }else{
                    groupSettlementConsigneeLackAddress.setVisibility(GONE);
                }
            }else{
                setVisibility(GONE);
            }
        }else{
            setVisibility(GONE);
        }
    }

    public String getMainGoodsCode() {
        return mMainGoodsCode;
    }

    /**
     * The consignee must be non-null. Unlike refreshChildView, this only toggles the
     * missing-address group and leaves the rest of the block as it is.
     */
    public void refreshConsigneeView(final Consignee consignee){
        if(consignee.isNeedComplete()){
            groupSettlementConsigneeLackAddress.setVisibility(VISIBLE);
        }else{
            groupSettlementConsigneeLackAddress.setVisibility(GONE);
        }
    }

    /**
     * Follows the first vendor, then the first sorted entry, its item and its first SKU. It
     * returns null as soon as any step is null or empty, so later vendors and SKUs are never
     * looked at.
     */
    private static NewGoodsSettlement getNewGoodsSettlement(final NewSettlementOrder newSettlementOrder) {
        NewGoodsSettlement newGoodsSettlement = null;

        final NewOrderInfo orderInfo = newSettlementOrder.getOrderInfo();
        if (orderInfo != null) {
            final NewCartSettlement checkOutCart = orderInfo.getCheckOutCart();
            if (checkOutCart != null) {
                final List<NewVendorsSettlement> vendors = checkOutCart.getVendors();
                if (vendors != null && !vendors.isEmpty()) {
                    final List<NewSortedItemSettlement> sorted = vendors.get(0).getSorted();
                    if (sorted != null && !sorted.isEmpty()) {
                        final NewItemSettlement item = sorted.get(0).getItem();
                        if (item != null) {
                            final List<NewGoodsSettlement> skus = item.getSkus();
                            if (skus != null && !skus.isEmpty()) {
                                newGoodsSettlement = skus.get(0);
                            }
                        }
                    }
                }
            }
        }
        return newGoodsSettlement;
    }

    /*地址改变后同步*/
    public void setAddressData(final Consignee consignee){
        // A null consignee shows the empty prompt. Otherwise the id is saved to the order info
        // before the text is bound. An empty name or phone leaves whatever text the view already
        // had.
        Logger.debug(TAG,"setAddressData:::::");
        if(consignee != null) {
            /*同步临时地址obj*/
            if (mHelper != null) {
                // Keeps the helper's temporary address object in step with the consignee shown
                // here.
                mHelper.synAddressObj(consignee, 2);
            }

            emptyLayout.setVisibility(GONE);
            usefulLayout.setVisibility(VISIBLE);
            String name = consignee.getName();
            String phone = consignee.getMobile();
            String province = consignee.getProvinceCode();
            String city = consignee.getCityCode();
            String county = consignee.getCountyCode();
            String village = consignee.getTownshipCode();
            String detail = consignee.getAddress();
            id = consignee.getId();

            if (callback != null) {
                // The id goes under "consigneeId" only for "SH"; "SP" and an unset type both save
                // it under "spConsigneeId".
                if (TextUtils.equals(type, TYPE_SH)) {
                    callback.saveOrderInfo("consigneeId", id);
                } else {
                    callback.saveOrderInfo("spConsigneeId", id);
                }
            }

            if (!TextUtils.isEmpty(name)) {
                tvConsigneeName.setText("SP".equals(type) ? String.format(context.getResources().getString(R.string.settlement_addresslayout_name_sp_tv), name)
                        : String.format(context.getResources().getString(R.string.settlement_addresslayout_name_tv), name));
            }

            if (!TextUtils.isEmpty(phone)) {
                // Only numbers that RexUtils.isMobile accepts are masked through LoginUtils; any
                // other string is shown unchanged.
                phone = RexUtils.isMobile(phone) ? LoginUtils.getInstance().proguardMobile(phone) : phone;
                tvConsigneePhone.setText(phone);
            }

            // When all four region codes are empty, the empty prompt replaces the row that was
            // just made visible, even if the name and phone are set.
            if(TextUtils.isEmpty(province)&&TextUtils.isEmpty(city)&&TextUtils.isEmpty(county)&&TextUtils.isEmpty(village)){
                showEmptyView();
            }else{
                // "tag " is four characters. The image span covers indices 0–3 and leaves the
                // space as a gap before the address; in the other branches replace(0, 4, "")
                // clears all four characters so the address starts at index 0.
                SpannableStringBuilder spaceString = new SpannableStringBuilder("tag ");
                // Unlike the TextUtils.equals checks elsewhere, this calls equals on type
                // directly, so setType must have been called before an address with any region
                // code arrives.
                if (type.equals(TYPE_SH)) {
                    if (consignee.getIsdefault() == 1) {
                        // The tag layout is inflated without a parent and only turned into a
                        // bitmap; it is never added to the view tree.
                        View layout = LayoutInflater.from(context).inflate(R.layout.settlement_address_tag, null);
                        final Bitmap bitmap = convertViewToBitmap(layout);
                        Drawable drawable = new BitmapDrawable(bitmap);
                        int drawableH = drawable.getIntrinsicHeight();
                        int drawableW = drawable.getIntrinsicWidth();
                        int dimension = getResources().getDimensionPixelOffset(R.dimen.space_15);
                        // Scales the width to keep the bitmap's aspect ratio at the target height.
                        // Example: a 90×30 bitmap with a 45 px target gives 90*45/30 = 135, so the
                        // bounds are 135×45. Multiplying before dividing keeps integer precision.
                        int draV = drawableW * dimension / drawableH;
                        drawable.setBounds(0, 0, draV, dimension);
                        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                        spaceString.setSpan(imageSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spaceString.replace(0, 4, "");
                    }
                }else{
                    spaceString.replace(0, 4, "");
                }
                // The non-empty parts are joined with no separators, in the order province, city,
                // county, township, detail.
                String add = (TextUtils.isEmpty(province)?"":province )+(TextUtils.isEmpty(city) ?"": city )+(TextUtils.isEmpty(county) ?"": county)
                                    + (TextUtils.isEmpty(village)?"":village) + (TextUtils.isEmpty(detail)?"":detail);

                spaceString.append("SP".equals(type) ? String.format(context.getResources().getString(R.string.settlement_addresslayout_address_sp_tv), add)
                        : String.format(context.getResources().getString(R.string.settlement_addresslayout_address_tv),add));
                tvConsigneeaddress.setText(spaceString);
            }
        }else{
            showEmptyView();
        }
    }

    /**
     * The empty row only becomes clickable once this has run. The "SP" text is used only for type
     * "SP"; every other value, including null, gets the "SH" text.
     */
    public void showEmptyView(){
        Logger.debug(TAG,"showEmptyView:::::");
        emptyLayout.setVisibility(VISIBLE);
        usefulLayout.setVisibility(GONE);

        emptyLayout.setOnClickListener(this);

        if (TextUtils.equals(type, TYPE_SP)) {
            emptyTv.setText(R.string.settlement_addresslayout_address_empty_sp_tv);
        } else {
            emptyTv.setText(R.string.settlement_addresslayout_address_empty_sh_tv);
        }
    }

    @Override
    public void setCallBack(final SettlementViewCallBack callBack){
        callback = callBack;
    }

    public void setParentCallBack(final AddressLogicHelper presenter){
        mHelper = presenter;
    }

    @Override
    public void onError(final String type, final String msg) {
        // Only errors tagged "consigneeId" are shown to the user; other types are ignored here.
        if(TextUtils.equals("consigneeId",type)){
            AppContext.showToast(this,msg);
            Logger.debug("地址更新导致checkout失败了。。。。。::"+msg);
        }
    }


    @Override
    public void onClick(final View v) {
        // When the page is not clickable, the click is still reported to Sensors tracking before
        // returning, so tracking sees every click.
        if(!callback.getParams().getClickable()){
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        final int id = v.getId();
        if(id == R.id.settlement_address_item_bg){
            goAddressChoosePage();
        }else if(id == R.id.settlement_address_empty){
            // The empty row opens the edit page with an int key of 0 and a type that falls back to
            // "SH". The lecooCode, goodsNum and delivery flag are copied from the callback params.
            final Bundle data = new Bundle();
            data.putInt("key",0);
            data.putString("type",TextUtils.isEmpty(type)?TYPE_SH:type);
            data.putString("lecooCode",callback.getParams().getString("lecooCode"));
            data.putString("goodsNum",callback.getParams().getString("goodsNum"));
            data.putBoolean("isXiaoshidaDeliveryType",callback.getParams().getBoolean("isXiaoshidaDeliveryType"));
            UIHelper.showSimpleBack(getContext(), SimpleBackPage.ADDRESS_SETTING_EDIT_PAGE,data);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * "SP" opens the edit page with an int key of 1. Any other type opens the settlement address
     * page, where "key" holds the type string and "addressTypeOmo" is true. The too-far dialog's
     * switch button also comes here.
     */
    private void goAddressChoosePage(){
        if ("SP".equals(type)) {
            final Bundle data = new Bundle();
            data.putInt("key", 1);
            data.putString("type", "SP");
            data.putString("id", id);
            UIHelper.showSimpleBack(getContext(), SimpleBackPage.ADDRESS_SETTING_EDIT_PAGE,data);
        } else {
            final Bundle data = new Bundle();
            data.putString("key",TextUtils.isEmpty(type)?TYPE_SH:type);
            data.putString("id",id);
            data.putString("lecooCode",callback.getParams().getString("lecooCode"));
            data.putString("goodsNum",callback.getParams().getString("goodsNum"));
            data.putBoolean("isXiaoshidaDeliveryType",callback.getParams().getBoolean("isXiaoshidaDeliveryType"));
            data.putBoolean("addressTypeOmo",true);
            UIHelper.showSimpleBack(context, SimpleBackPage.MALL_SETTLEMENT_ADDRESS_PAGE,data);
        }

    }


    public static final String TYPE_SH = "SH";
    public static final String TYPE_SP = "SP";
    /**
     * A white background only for "SH"; every other value, including null, gets the SP background
     * color. The divider follows the same rule.
     */
    public void setType(final String type) {
        this.type = type;
        if (addressLayout != null) {
            addressLayout.setBackgroundColor(getContext().getResources().getColor(TYPE_SH.equals(type) ? R.color.white : R.color.settlement_address_sp_bg_color));
        }
        //收货地址展示SH  分割线才显示
        mBottomDividerIv.setVisibility(TextUtils.equals(type, TYPE_SH) ? VISIBLE : GONE);

    }


    /**
     * The view is not attached, so it is measured with UNSPECIFIED specs to its wrap size and laid
     * out at the origin before the drawing cache is built. Without these steps the cache would
     * have no size.
     */
    private Bitmap convertViewToBitmap(final View view){
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * A null argument changes nothing. It always uses the SP format strings and hides the arrow,
     * and unlike setAddressData it neither saves an id nor syncs the helper.
     */
    public void setVatAddress(final VatAddress vatAddress){
        if(vatAddress != null) {
            emptyLayout.setVisibility(GONE);
            usefulLayout.setVisibility(VISIBLE);
            String name = vatAddress.getName();
            String province = vatAddress.getProvince();
            String city = vatAddress.getCity();
            String county = vatAddress.getCounty();
            String village = vatAddress.getArea();
            String detail = vatAddress.getAddress();

            tvConsigneeName.setText(String.format(context.getResources().getString(R.string.settlement_addresslayout_name_sp_tv), name));

            String add = (TextUtils.isEmpty(province)?"":province )+(TextUtils.isEmpty(city) ?"": city )+(TextUtils.isEmpty(county) ?"": county)
                    + (TextUtils.isEmpty(village)?"":village) + (TextUtils.isEmpty(detail)?"":detail);
            tvConsigneeaddress.setText(String.format(context.getResources().getString(R.string.settlement_addresslayout_address_sp_tv), add));
            imgSettlementAddressNext.setVisibility(GONE);
        }
    }

    /* 收货地址切换后，重新匹配门店并保存门店id*/
    public void processAddressChangeLogic(final boolean hasChangeLocation, final Consignee addressBean, final String skuId, final SettleCommonAddressLayout.Interceptor inter) {
        //请求门店数据
        final AddressStoreLayerApiService topTabApiService = new AddressStoreLayerApiService();
        // With a changed location, the consignee's latitude, longitude and city code are sent and
        // location stays null; otherwise only the consignee id is sent as location. addressBean
        // must be non-null in both branches.
        String location = null;
        String locationLatitude=null;
        String locationLongitude=null;
        String regionId=null;
        if(hasChangeLocation){
            locationLatitude = addressBean.getLatitude();
            locationLongitude = addressBean.getLongitude();
            regionId = addressBean.getCityCode();
        }else{
            location = addressBean.getId();
        }

        topTabApiService.buildParams(3, skuId, 1, location, null, locationLatitude, locationLongitude, regionId)
                .executRequest(new ActionCallbackListner<AddressStoreResult.Result>() {
                    @Override
                    public void onSuccess(final AddressStoreResult.Result data, final int byActionEntity) {
                        // A null result or a null store list does nothing at all, and the
                        // interceptor is not called back.
                        if(data != null && data.getStoreList() != null){
                            final List<AddressStoreResult.Store> storeList = data.getStoreList();
                            // With no store matched, the dialog is shown only when an interceptor
                            // exists and its showDoorTooFarDialog returns true. goNextStep is not
                            // called in this branch.
                            if(storeList.isEmpty()){
                                //没匹配到门店，提示地址过远
                                if (inter != null && inter.showDoorTooFarDialog()) {
                                    showDoorTooFarDialog();
                                }
                            }else{
                                // Only the first store counts. Its id is saved as "omoVid" before
                                // the interceptor is told to continue and the change toast is
                                // shown.
                                final Long vId = storeList.get(0).getStoreId();
                                if(callback != null){
                                    callback.saveOrderInfo("omoVid", vId);
                                }
                                if (inter != null) {
                                    inter.goNextStep(true);
                                }
                                AppContext.showToast(SettlementLightningDeliveryAddressLayout.this,"收货地址发生变更，已为您重新匹配可配送门店");
                            }
                        }
                    }

                    @Override
                    public void onFailure(final ClubError error) {
                        // On failure the error message is shown, and goNextStep(false) lets the
                        // interceptor stop its flow.
                        AppContext.showToast(SettlementLightningDeliveryAddressLayout.this, error.getErrorMessage());
                        Logger.debug("结算页，闪送tab门店列表接口失败,e=" + error.getErrorMessage());
                        if (inter != null) {
                            inter.goNextStep(false);
                        }
                    }
                });
    }


    public void showDoorTooFarDialog() {
        if (mDoorTooFarDialog == null) {
            mDoorTooFarDialog = new SettlementAddressTooFarDialog();
            // Not cancelable, so the user must either switch the address or use the right button,
            // which finishes the hosting activity if the context is one.
            mDoorTooFarDialog.setCancelable(false);
            final SettlementAddressTooFarDialog.OnClick onClick = new SettlementAddressTooFarDialog.OnClick() {
                @Override
                public void onSwitchAddressClick() {
                    goAddressChoosePage();
                }

                @Override
                public void onRightClick() {
                    final Context context = getContext();
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            };
            mDoorTooFarDialog.setCallBack(onClick);
        }
        // The cast requires the hosting context to be a FragmentActivity. The dialog is shown only
        // while that activity is alive and the dialog is not already added, so repeated calls do
        // not stack it.
        final FragmentActivity context = (FragmentActivity) getContext();
        if (context != null && !context.isFinishing() && !context.isDestroyed() && !mDoorTooFarDialog.isAdded()) {
            mDoorTooFarDialog.show(context.getSupportFragmentManager(), "dialogNoDoor");
        }
    }


    /**
     * @param materialType 物料类型
     * @return 当前物料类型是否可充值
     */
    private boolean isRechargeable(final int materialType) {
        // Any other value, including 0, returns false, and the address block stays visible.
        return 4 == materialType || 5 == materialType
                || 6 == materialType;
    }
}
