/*
 * Settlement-page block that shows either a delivery address or an invoice address, selected
 * through setType with "SH" or "SP". refreshChildView hides the whole block when the order's first
 * SKU has material type 4, 5 or 6. Otherwise it passes the order's consignee to setAddressData,
 * which fills the name, the masked phone and the joined region text, saves the address id through
 * the host callback and syncs the address to an AddressLogicHelper. A missing address, or one with
 * no region parts, switches to the empty layout. Clicks open the address edit page or the address
 * list page through UIHelper with values read from the callback's params, and they open nothing
 * while those params say the block is not clickable. setVatAddress fills the same views from a VAT
 * address without saving an id.
 */
package com.lenovo.club.app.page.mall.settlement;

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

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.util.RexUtils;
import com.lenovo.club.app.page.mall.settlement.address.AddressLogicHelper;
import com.lenovo.club.app.page.mall.settlement.address.SettleCommonAddressLayout;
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

public class SettlementDeliveryAddressLayout extends FrameLayout implements SettlementViewInterface, View.OnClickListener {
    private static final String TAG = "SettlementDeliveryAddressLayout";
    private RelativeLayout addressLayout;
    private TextView tvConsigneeName, tvConsigneePhone, tvConsigneeaddress;
    private ImageView imgSettlementAddressNext , mBottomDividerIv;
    private SettlementViewCallBack callback;
    private TextView emptyTv;
    private TextView tv;
    /**
     * Id of the last consignee passed to setAddressData; it is sent as "id" when the filled layout
     * is clicked, and showEmptyView does not clear it.
     */
    private String id;

    private RelativeLayout emptyLayout;
    private RelativeLayout usefulLayout;

    private Context context;

    // SH:送货地址  SP:发票地址
    public static final String TYPE_SH = "SH";
    public static final String TYPE_SP = "SP";
    /**
     * Null until setType is called. A null type falls back to SH when bundles are built, but it
     * saves the id under "spConsigneeId" and picks the non-SP strings for the name and address.
     */
    private String type;
    private AddressLogicHelper mHelper;

    public SettlementDeliveryAddressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SettlementDeliveryAddressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SettlementDeliveryAddressLayout(Context context) {
        super(context);
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.settlement_address_layout, this);
        addressLayout = (RelativeLayout) findViewById(R.id.settlement_address_item_bg);
        usefulLayout = (RelativeLayout) findViewById(R.id.settlement_address_useful);
        emptyLayout = (RelativeLayout) findViewById(R.id.settlement_address_empty);
        emptyTv = (TextView) findViewById(R.id.empty_tv);
        tvConsigneeName = (TextView) findViewById(R.id.tv_settlement_consignee_name);
        tvConsigneePhone = (TextView) findViewById(R.id.tv_settlement_consignee_phone);
        tvConsigneeaddress = (TextView) findViewById(R.id.tv_settlement_consignee_address);
        imgSettlementAddressNext = (ImageView) findViewById(R.id.img_settlement_address_next);
        mBottomDividerIv = (ImageView) findViewById(R.id.iv_address_bottom_divider);
        // Only the filled layout gets its click listener here; the empty layout gets one in
        // showEmptyView.
        addressLayout.setOnClickListener(this);
    }

    @Override
    public void refreshChildView(NewSettlementOrder mSettlementOrder, int position) {
        Logger.debug("refreshChildView");
        if (mSettlementOrder != null) {
            NewGoodsSettlement newGoodsSettlement = getNewGoodsSettlement(mSettlementOrder);
            // The material-type check runs before the address is looked at, so material type 5
            // hides the block even when a consignee exists.
            if (newGoodsSettlement != null && isRechargeable(newGoodsSettlement.getMaterialType())) {
                setVisibility(GONE);
                return;
            }
            final NewOrderInfo orderInfo = mSettlementOrder.getOrderInfo();
            if (orderInfo != null) {
                setVisibility(VISIBLE);
                setAddressData(orderInfo.getConsignee());
                // The callback is used here without a null check, so setCallBack must be called
                // before the first refresh with order info.
                imgSettlementAddressNext.setVisibility(callback.getParams().getClickable() ? VISIBLE : GONE);
            } else {
                setVisibility(GONE);
            }
        } else {
            setVisibility(GONE);
        }
    }

    // material types 4, 5 and 6 need no delivery address
    private boolean isRechargeable(int materialType) {
        return 4 == materialType
                || 5 == materialType
                || 6 == materialType;
    }

    /**
     * Walks the first vendor, its first sorted group, that group's item and the item's first SKU.
     * Any null or empty link returns null, and then the block is not hidden by material type.
     */
    private static NewGoodsSettlement getNewGoodsSettlement(NewSettlementOrder order) {
        NewOrderInfo orderinfo = order.getOrderInfo();
        if (orderinfo != null) {
            NewCartSettlement newCartSettlement = orderinfo.getCheckOutCart();
            if (newCartSettlement != null) {
                List<NewVendorsSettlement> vendors = newCartSettlement.getVendors();
                if (vendors != null && !vendors.isEmpty()) {
                    List<NewSortedItemSettlement> sorteds = vendors.get(0).getSorted();
                    if (sorteds != null && !sorteds.isEmpty()) {
                        NewItemSettlement item = sorteds.get(0).getItem();
                        if (item != null) {
                            List<NewGoodsSettlement> skus = item.getSkus();
                            if (skus != null && !skus.isEmpty()) {
                                return skus.get(0);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    public void setAddressData(Consignee add) {
        Logger.debug(TAG, "setAddressData:::::");
        if (add != null) {
            /*同步临时地址obj*/
            if (mHelper != null) {
                // Keeps the helper's copy of the address in step with the consignee being shown.
                mHelper.synAddressObj(add, 0);
            }
            emptyLayout.setVisibility(View.GONE);
            usefulLayout.setVisibility(View.VISIBLE);
            String mName = add.getName();
            String mMobile = add.getMobile();
            // These locals hold the values from the code getters, and those values are what appear
            // as region text.
            String mProvinceName = add.getProvinceCode();
            String mCityName = add.getCityCode();
            String mDistrictName = add.getCountyCode();
            String mTownshipName = add.getTownshipCode();
            String mAddress = add.getAddress();
            // The id is recorded and saved before the region check, so an address that ends up on
            // the empty view still has its id saved.
            id = add.getId();
            if (callback != null) {
                if (TextUtils.equals(type, TYPE_SH)) {
                    // Delivery addresses are saved as "consigneeId", the same key that onError
                    // reacts to.
                    callback.saveOrderInfo("consigneeId", id);
                } else {
                    callback.saveOrderInfo("spConsigneeId", id);
                }
            }
            // An empty name or mobile leaves the text from any earlier address in place.
            if (!TextUtils.isEmpty(mName)) {
                tvConsigneeName.setText(TYPE_SP.equals(type) ? String.format(context.getResources().getString(R.string.settlement_addresslayout_name_sp_tv), mName)
                        : String.format(context.getResources().getString(R.string.settlement_addresslayout_name_tv), mName));
            }
            if (!TextUtils.isEmpty(mMobile)) {
                // Numbers that RexUtils.isMobile accepts are shown through proguardMobile; any
                // other string is shown unchanged.
                tvConsigneePhone.setText(RexUtils.isMobile(mMobile) ? LoginUtils.getInstance().proguardMobile(mMobile) : mMobile);
            }
            // All four region parts empty switches to the empty view even when the name, phone and
            // street are set; the street alone does not count.
            if (TextUtils.isEmpty(mProvinceName)
                    && TextUtils.isEmpty(mCityName)
                    && TextUtils.isEmpty(mDistrictName)
                    && TextUtils.isEmpty(mTownshipName)) {

                showEmptyView();
            } else {
                // "tag " is a placeholder: a default delivery address gets the image span over its
                // first three characters, and otherwise all four characters are removed so the
                // text starts with the address.
                SpannableStringBuilder builder = new SpannableStringBuilder("tag ");
                //判断是否是默认地址
                if (TextUtils.equals(type, TYPE_SH) && add.getIsdefault() == 1) {
                    Bitmap bitmap = convertViewToBitmap(LayoutInflater.from(context).inflate(R.layout.settlement_address_tag, null));
                    Drawable drawable = new BitmapDrawable(bitmap);
                    int intrinsicHeight = drawable.getIntrinsicHeight();
                    int intrinsicWidth = drawable.getIntrinsicWidth();
                    int result = getResources().getDimensionPixelOffset(R.dimen.space_15);
                    // Scales the tag to the space_15 height while keeping its aspect ratio: a
                    // 60x20 bitmap with a 30 px target gets bounds of 90x30.
                    drawable.setBounds(0, 0, intrinsicWidth * result / intrinsicHeight, result);
                    builder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    builder.replace(0, 4, "");
                }
                StringBuilder sb = new StringBuilder();
                // Parts are joined with no separators, and empty parts are skipped.
                sb.append(TextUtils.isEmpty(mProvinceName) ? "" : mProvinceName)
                        .append(TextUtils.isEmpty(mCityName) ? "" : mCityName)
                        .append(TextUtils.isEmpty(mDistrictName) ? "" : mDistrictName)
                        .append(TextUtils.isEmpty(mTownshipName) ? "" : mTownshipName)
                        .append(TextUtils.isEmpty(mAddress) ? "" : mAddress);
                final String strAddress = sb.toString();

                builder.append(TYPE_SP.equals(type) ? String.format(context.getResources().getString(R.string.settlement_addresslayout_address_sp_tv), strAddress)
                        : String.format(context.getResources().getString(R.string.settlement_addresslayout_address_tv), strAddress));
                tvConsigneeaddress.setText(builder);
            }
        } else {
            showEmptyView();
        }
    }

    public void showEmptyView() {
        Logger.debug(TAG, "showEmptyView:::::");
        emptyLayout.setVisibility(View.VISIBLE);
        usefulLayout.setVisibility(View.GONE);
        // The click listener is set again each time the empty view is shown.
        emptyLayout.setOnClickListener(this);
        if (TextUtils.equals(type, TYPE_SP)) {
            emptyTv.setText(R.string.settlement_addresslayout_address_empty_sp_tv);
        } else {
            emptyTv.setText(R.string.settlement_addresslayout_address_empty_sh_tv);
        }

    }

    @Override
    public void setCallBack(SettlementViewCallBack callback) {
        this.callback = callback;
    }


    @Override
    public void onError(String key, String msg) {
        // Only checkout errors caused by the delivery address are toasted; errors under other keys
        // are ignored.
        if (TextUtils.equals("consigneeId", key)) {
            AppContext.showToast(this, msg);
            Logger.debug("地址更新导致checkout失败了。。。。。::" + msg);
        }
    }

    @Override
    public void onClick(View v) {
        // When the params are not clickable, the click is only tracked and no page opens. The
        // callback must be set before any click.
        if (!callback.getParams().getClickable()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        switch (v.getId()) {
            // The empty view opens the edit page with the int key 0 and a type that defaults to
            // SH.
            case R.id.settlement_address_empty:
                Bundle params_empty = new Bundle();
                params_empty.putInt("key", 0);
                params_empty.putString("type", TextUtils.isEmpty(type) ? TYPE_SH : type);
                params_empty.putString("lecooCode", callback.getParams().getString("lecooCode"));
                params_empty.putString("goodsNum", callback.getParams().getString("goodsNum"));
                params_empty.putBoolean("isXiaoshidaDeliveryType", callback.getParams().getBoolean("isXiaoshidaDeliveryType"));
                UIHelper.showSimpleBack(getContext(), SimpleBackPage.MALL_SETTLEMENT_ADDRESS_EDIT_PAGE, params_empty);
                break;
            case R.id.settlement_address_item_bg:
                // An invoice address opens the edit page with the int key 1 and its id. Any other
                // type opens the address list page, where "key" carries the type string instead.
                if (TYPE_SP.equals(type)) {
                    Bundle params = new Bundle();
                    params.putInt("key", 1);
                    params.putString("type", TYPE_SP);
                    params.putString("id", id);
                    UIHelper.showSimpleBack(getContext(), SimpleBackPage.MALL_SETTLEMENT_ADDRESS_EDIT_PAGE, params);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("key", TextUtils.isEmpty(type) ? TYPE_SH : type);
                    bundle.putString("id", id);
                    bundle.putString("lecooCode", callback.getParams().getString("lecooCode"));
                    bundle.putString("goodsNum", callback.getParams().getString("goodsNum"));
                    bundle.putBoolean("isXiaoshidaDeliveryType", callback.getParams().getBoolean("isXiaoshidaDeliveryType"));
                    UIHelper.showSimpleBack(context, SimpleBackPage.MALL_SETTLEMENT_ADDRESS_PAGE, bundle);
                }
                break;

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setParentCallBack(AddressLogicHelper helper) {
        this.mHelper = helper;
    }

    /**
     * The home address needs no check here, so a given listener always proceeds.
     */
    public void processAddressChangeLogic(SettleCommonAddressLayout.Interceptor listener) {
        if (listener != null) {
            listener.goNextStep(true);
        }
    }

    /**
     * The background is white only for SH, and any other value including null gets the invoice
     * color; the bottom divider also shows only for SH.
     */
    public void setType(String type) {
        this.type = type;
        if (addressLayout != null) {
            addressLayout.setBackgroundColor(getContext().getResources().getColor(TYPE_SH.equals(type) ? R.color.white : R.color.settlement_address_sp_bg_color));
        }
        mBottomDividerIv.setVisibility(TextUtils.equals(type, TYPE_SH) ? VISIBLE : GONE);
    }

    // View 普通视图 View转成Bitmap
    private Bitmap convertViewToBitmap(View view) {
        // Zero sizes with UNSPECIFIED let the view measure to its own content size, which layout
        // then applies.
        final int DefaultHeight = 0;
        final int DefaultWidth = 0;
        view.measure(View.MeasureSpec.makeMeasureSpec(DefaultWidth, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(DefaultHeight, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        // The bitmap is the drawing cache of the inflated tag layout, taken after the measure and
        // layout above.
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * A null VAT address leaves the view as it was. Otherwise the phone text is left untouched,
     * the arrow is hidden, and no id is saved or synced to the helper.
     */
    public void setVatAddress(VatAddress vatAddress) {
        if (vatAddress != null) {
            emptyLayout.setVisibility(View.GONE);
            usefulLayout.setVisibility(View.VISIBLE);
            String name = vatAddress.getName();
            String province = vatAddress.getProvince();
            String city = vatAddress.getCity();
            String county = vatAddress.getCounty();
            String area = vatAddress.getArea();
            String address = vatAddress.getAddress();
            tvConsigneeName.setText(String.format(context.getResources().getString(R.string.settlement_addresslayout_name_sp_tv), name));
            tvConsigneeaddress.setText(String.format(context.getResources().getString(R.string.settlement_addresslayout_address_sp_tv),
                    (TextUtils.isEmpty(province) ? "" : province)
                            + (TextUtils.isEmpty(city) ? "" : city)
                            + (TextUtils.isEmpty(county) ? "" : county)
                            + (TextUtils.isEmpty(area) ? "" : area)
                            + (TextUtils.isEmpty(address) ? "" : address)));
            imgSettlementAddressNext.setVisibility(View.GONE);
        }
    }
}
