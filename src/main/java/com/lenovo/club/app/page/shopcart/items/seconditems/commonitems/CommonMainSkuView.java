/*
 * Renders one main product row of the shopping cart and reacts to the user's actions on it.
 * SecondItem supplies mData, and bindData reads its NewGoods sku. bindGoodsData then fills either
 * the valid or the invalid layout, and showCouponBtn sets the coupon button from mStatusMap.
 * Clicks open dialogs, call the cart API, open pages, or start a favorite or stock-subscribe
 * request through two presenters, whose answers return through showResult and showError. A long
 * press shows a favorite/delete mask over the row, and a local broadcast hides it. Attaching to
 * and detaching from the window registers and releases the receiver and the presenter views.
 */
package com.lenovo.club.app.page.shopcart.items.seconditems.commonitems;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.bean.SimpleBackPage;
import com.lenovo.club.app.core.mall.MallAddDeleteFavoriteContract;
import com.lenovo.club.app.core.mall.MallSubscribeContract;
import com.lenovo.club.app.core.mall.impl.MallAddDeleteFavoritePresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallSubscribePresenterImpl;
import com.lenovo.club.app.page.shopcart.NewShopCartApi;
import com.lenovo.club.app.page.shopcart.adapter.ShopCartThirdTimingAdapter;
import com.lenovo.club.app.page.shopcart.dialog.ShopCartCommonMsgDialog;
import com.lenovo.club.app.page.shopcart.dialog.ShopCartCouponDialog;
import com.lenovo.club.app.page.shopcart.dialog.ShopCartOptionDialog;
import com.lenovo.club.app.page.shopcart.dialog.ShopCartServiceDialog;
import com.lenovo.club.app.page.shopcart.items.seconditems.SecondItem;
import com.lenovo.club.app.page.shopcart.items.widgets.AmountControlView;
import com.lenovo.club.app.page.shopcart.view.ShopcartParentRecyclerView;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.NotificationsUtils;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.app.widget.dialog.ShoppingCartNotifyDialog;
import com.lenovo.club.mall.beans.StockSubscribeState;
import com.lenovo.club.mall.beans.cart.FavoriteAndDelete;
import com.lenovo.club.mall.beans.cart.NewActivity;
import com.lenovo.club.mall.beans.cart.NewGoods;
import com.lenovo.club.mall.beans.cart.NewPromotions;
import com.lenovo.club.mall.beans.cart.PriceInfo;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * <pre>
 *     desc   : 购物车主商品的item(二级Item)
 * </pre>
 */
public class CommonMainSkuView extends SecondItem implements View.OnClickListener, View.OnLongClickListener, MallAddDeleteFavoriteContract.View, MallSubscribeContract.View {

    /**
     * Its visibility is set only in showCouponBtn, never in the per-goods binding.
     */
    private TextView mGetCouponTv;
    /**
     * Shown only for full-reduce items where activityPromotion finds promotions or an activity; it
     * is hidden for item types 0 and 2 otherwise.
     */
    private RecyclerView mActivitiesRv;

    /**
     * Its text switches between the choose and modify strings, depending on whether the sku
     * already has services.
     */
    private TextView mChooseServiceTv;

    private TextView mChooseOptionTv;

    /**
     * Created with true in initView and fed the whole item plus the edit flag on each bind.
     */
    private ShopCartThirdTimingAdapter mAdapter;

    /**
     * Overlay holding the favorite and delete actions. onLongClick sizes it to the row's height,
     * and mReceiver hides it again.
     */
    private View mActionView;
    private TextView mActionFavorite;
    private TextView mActionDelete;

    /**
     * Its selected state mirrors the check flag or the edit selection. Its enabled state decides
     * whether a tap on rl_choose_action calls the check API.
     */
    private TextView mCheckActionTv;

    private TextView mNameTv;
    private ImageView mThumbIv;
    private TextView mComparePriceTv;
    private TextView mPriceTv;

    private AmountControlView mAmountController;

    private TextView mAmountLimitTv;

    private View mDeliveryPriceLayout;
    private TextView mDeliveryPrice;

    private RelativeLayout mCheckActionRl;

    /**
     * Cached from mData in bindData and read by every binding method and click branch, so those
     * run only after a bind with a non-null sku.
     */
    private NewGoods mSku;

    /**
     * Copied from mData on each bind. Outside full-reduce, goods are bound only when it is 0 or 2.
     */
    private int mItemType;

    /**
     * After bindGoodsData exactly one of these two roots is visible, chosen by the item's invalid
     * flag.
     */
    private View mInValidView;
    private View mValidView;
    private TextView mProductReminderTv;
    private TextView mInvalidTv;
    private TextView mInvalidSimilar;
    private TextView mNameInvalidTv;
    private TextView mPriceInvalidTv;
    private ImageView mThumbInvalidIv;
    private ImageView mIvHourTimeTag;

    /**
     * Nearest ShopcartParentRecyclerView ancestor, found once in onAttachedToWindow and then
     * reused; onLongClick notifies it when the mask appears.
     */
    private ShopcartParentRecyclerView mParentTopView;

    /**
     * Both presenters are created in initView, attached in onAttachedToWindow and detached in
     * onDetachedFromWindow.
     */
    private MallAddDeleteFavoritePresenterImpl mMallAddDeletePresenter;

    private MallSubscribeContract.Presenter mSubscribePresenter;

    /**
     * Registered only while attached, for the single action
     * "intent_action_dismiss_item_action_mask". It only hides the mask if it is showing, so
     * repeated broadcasts are harmless.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The analytics hook runs before the action check, so it sees every broadcast this
            // receiver gets.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (TextUtils.equals(intent.getAction(), "intent_action_dismiss_item_action_mask")) {
                //这事说明需要取消显示正在拖动的itemview了
                if (mActionView.getVisibility() == VISIBLE) {
                    mActionView.setVisibility(GONE);
                }
            }
        }
    };

    /**
     * All four constructors only forward to SecondItem.
     */
    public CommonMainSkuView(Context context) {
        super(context);
    }

    public CommonMainSkuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonMainSkuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommonMainSkuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        // Supplies every id looked up in initView, for both the valid and the invalid layouts.
        return R.layout.layout_common_main_product;
    }

    @Override
    protected void initView() {
        // Views of both layouts and the action mask are found once here; later binds only change
        // visibility, text and selection.
        mValidView = findViewById(R.id.layout_valid);
        mInValidView = findViewById(R.id.layout_invalid);
        mActionView = findViewById(R.id.layout_action);
        mGetCouponTv = findViewById(R.id.tv_get_coupon);
        mActivitiesRv = findViewById(R.id.rv_activities);
        mIvHourTimeTag = findViewById(R.id.iv_hour_time_tag);

        mCheckActionTv = findViewById(R.id.tv_choose_action);
        mCheckActionRl = findViewById(R.id.rl_choose_action);
        mThumbIv = findViewById(R.id.iv_product_thumb);
        mNameTv = findViewById(R.id.tv_product_title);
        mChooseServiceTv = findViewById(R.id.tv_choose_service);
        mChooseOptionTv = findViewById(R.id.tv_choose_option);
        mComparePriceTv = findViewById(R.id.tv_compare_price_tip);
        mPriceTv = findViewById(R.id.tv_product_price);

        mAmountController = findViewById(R.id.acv_amount_controller);

        mAmountLimitTv = findViewById(R.id.tv_product_amount_limit);

        mDeliveryPriceLayout = findViewById(R.id.tv_product_delivery_price_layout);
        mDeliveryPrice = findViewById(R.id.tv_product_delivery_price);


        mProductReminderTv = findViewById(R.id.tv_product_reminder_invalid);
        mInvalidTv = findViewById(R.id.tv_invalid_txt);
        mNameInvalidTv = findViewById(R.id.tv_product_title_invalid);
        mPriceInvalidTv = findViewById(R.id.tv_product_price_invalid);
        mInvalidSimilar = findViewById(R.id.tv_lookup_similar_invalid);
        mThumbInvalidIv = findViewById(R.id.iv_product_thumb_invalid);

        mActionFavorite = findViewById(R.id.tv_action_favorite);
        mActionDelete = findViewById(R.id.tv_action_delete);


        // Long presses on the row, both thumbnails and both titles all go to onLongClick, which
        // shows the action mask.
        setOnLongClickListener(this);
        // rl/ids not listed in onClick's switch fall to its default branch, so a tap on the mask
        // only reaches the click tracking.
        mActionView.setOnClickListener(this);

        mThumbInvalidIv.setOnLongClickListener(this);
        mThumbIv.setOnLongClickListener(this);
        mProductReminderTv.setOnClickListener(this);
        mInvalidSimilar.setOnClickListener(this);
        mNameInvalidTv.setOnLongClickListener(this);

        mNameTv.setOnLongClickListener(this);

        mActionDelete.setOnClickListener(this);
        mActionFavorite.setOnClickListener(this);
        mCheckActionRl.setOnClickListener(this);
        mChooseServiceTv.setOnClickListener(this);
        mChooseOptionTv.setOnClickListener(this);
        mGetCouponTv.setOnClickListener(this);
        mThumbInvalidIv.setOnClickListener(this);
        mThumbIv.setOnClickListener(this);
        mNameInvalidTv.setOnClickListener(this);
        mNameTv.setOnClickListener(this);
        mInvalidSimilar.setOnClickListener(this);

        // setCompoundDrawables draws nothing without bounds, so each arrow gets explicit 8-by-4
        // bounds. Each TextView gets its own drawable instance.
        Drawable drawable1 = getResources().getDrawable(R.drawable.icon_shopcart_downpull_arrow);
        drawable1.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.space_8),
                getResources().getDimensionPixelOffset(R.dimen.space_4));
        mChooseServiceTv.setCompoundDrawables(null, null, drawable1, null);

        Drawable drawable2 = getResources().getDrawable(R.drawable.icon_shopcart_downpull_arrow);
        drawable2.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.space_8),
                getResources().getDimensionPixelOffset(R.dimen.space_4));
        mChooseOptionTv.setCompoundDrawables(null, null, drawable2, null);

        // Vertical, non-reversed list for the activity rows; its pool can be replaced through
        // bindRecyclerPool.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mActivitiesRv.setLayoutManager(layoutManager);
        mAdapter = new ShopCartThirdTimingAdapter(true);
        mActivitiesRv.setAdapter(mAdapter);
        mMallAddDeletePresenter = new MallAddDeleteFavoritePresenterImpl();
        mSubscribePresenter = new MallSubscribePresenterImpl();
    }

    @Override
    protected void bindData() {
        // A missing sku hides the whole row and returns early, skipping the hour tag, goods
        // binding and coupon button.
        mSku = mData.getSku();
        if (null == mSku) {
            setVisibility(View.GONE);
            Logger.error("sku should not be null!");
            return;
        }
        setVisibility(View.VISIBLE);
        // The hour tag shows only when attributes exist and isHours is true; a null attributes
        // object counts as false.
        if (mSku.getAttributes() != null) {
            if (mSku.getAttributes().isHours()) {
                mIvHourTimeTag.setVisibility(View.VISIBLE);
            } else {
                mIvHourTimeTag.setVisibility(View.GONE);
            }
        } else {
            mIvHourTimeTag.setVisibility(View.GONE);
        }

        mItemType = mData.getItemType();
        // Full-reduce items always bind goods. Other items bind goods only for types 0 and 2, and
        // for any other type the goods views are left as they were.
        if (mData.belongFullReduce()) {
            if (activityPromotion()) {
                mActivitiesRv.setVisibility(VISIBLE);
                mAdapter.setData(mData, mEdit);
            } else {
                mActivitiesRv.setVisibility(GONE);
            }
            bindGoodsData();
        } else {
            if (mItemType == 0 || mItemType == 2) {
                mActivitiesRv.setVisibility(GONE);
                bindGoodsData();
            }
        }
        // Runs for every non-null sku, whichever branch above was taken.
        showCouponBtn();

    }

    private void bindGoodsData() {
        // The invalid flag comes from mData.getItem(), not from the sku, and chooses which root
        // layout is shown.
        if (mData.getItem().isInvalid()) {
            mValidView.setVisibility(GONE);
            mInValidView.setVisibility(VISIBLE);
            invalidGoods();
        } else {
            mValidView.setVisibility(VISIBLE);
            mInValidView.setVisibility(GONE);
            validGoods();
        }
    }

    private void validGoods() {
        Logger.debug(TAG, "index:" + mData.getSkuIndex());
        checkBtn();
        validGoodsInfo();
        stock();
        serviceTxt();
        optionTxt();
        comparePrice();
    }

    private void invalidGoods() {
        // Non-marketable wins over sold out, and only the sold-out case offers the reminder
        // button. For example, a marketable sku with stock 0 shows the sellout text and the
        // reminder; with stock 1 both are hidden.
        mInvalidTv.setVisibility(View.VISIBLE);
        if (!mSku.isMarketable()) {
            mInvalidTv.setText(getContext().getString(R.string.shopcart_goods_non_marketable));
            mProductReminderTv.setVisibility(GONE);
        } else if (mSku.getStock() <= 0) {
            mInvalidTv.setText(getContext().getString(R.string.shopcart_goods_sellout));
            mProductReminderTv.setVisibility(View.VISIBLE);
        } else {
            mProductReminderTv.setVisibility(View.GONE);
            mInvalidTv.setVisibility(View.GONE);
        }
        mNameInvalidTv.setText(mSku.getName());
        ImageLoaderUtils.displayLocalImageCenterCrop(StringUtils.getImgUrl(mSku.getImgUrl()), mThumbInvalidIv, R.drawable.color_img_default);
        // The invalid price always uses the regular price amount; isDeposit only changes the
        // prefix that processPrice picks.
        mPriceInvalidTv.setText(processPrice(isDeposit(), mSku.getPrice().getShowAmount()));
    }

    /**
     * 是否定金预售
     *
     * @return
     */
    private boolean isDeposit() {
        // Both fields must be 2: salesType 2 with presellway 1 gives false.
        return mSku.getSalesType() == 2 && mSku.getPresellway() == 2;
    }

    private void validGoodsInfo() {
        mNameTv.setText(mSku.getName());
        ImageLoaderUtils.displayLocalImageCenterCrop(StringUtils.getImgUrl(mSku.getImgUrl()), mThumbIv, R.drawable.color_img_default);
        // For deposit items the shown amount is the deposit's. When the deposit is null, the empty
        // string set below is what processPrice receives.
        PriceInfo deposit = mSku.getDeposit();
        String showAmount = "";
        if (deposit != null) {
            showAmount = deposit.getShowAmount();
        }
        final String amount = mSku.getPrice().getShowAmount();

        mPriceTv.setText(processPrice(isDeposit(), isDeposit() ? showAmount : amount));

        String deliveryPrice = mSku.getDeliveryPrice();
        // TextUtils.isEmpty is true for both null and "", so either one hides the delivery row.
        if (TextUtils.isEmpty(deliveryPrice)) {
            mDeliveryPriceLayout.setVisibility(View.GONE);
        } else {
            mDeliveryPriceLayout.setVisibility(View.VISIBLE);
            mDeliveryPrice.setText(String.format("¥%s", StringUtils.getDisplayValue1(deliveryPrice)));
        }

    }


    /**
     * 加减控件和限购信息
     */
    private void stock() {
        // The amount control is capped at the lower of stock and the purchase limit: stock 10 with
        // maxPurchase 3 caps it at 3.
        final int stock = mSku.getStock();
        int maximum = mSku.getMaxPurchase();

        int num = mSku.getNum();

        mAmountController.updateData(mData, Math.min(maximum, stock));

        Logger.debug(TAG, "name:" + mSku.getName() + ";stock:" + stock + ";maxPurchase:" + maximum);
        // The checks below run in priority order and the first match wins: purchase disabled, then
        // stock below the cart count, then low stock, then the purchase limit.
        if (!mData.isPurchaseEnable()) {
            mAmountLimitTv.setText("");
            return;
        }

        // Stock 2 with 4 in the cart shows the not-enough text before the low-stock warning is
        // considered.
        if (stock < num) {
            mAmountLimitTv.setText(getContext().getString(R.string.shopcart_goods_stock_not_enough));
            return;
        }

        // Any stock from the cart count up to 3 shows the warning, even when a purchase limit
        // applies.
        if (stock <= 3) {
            mAmountLimitTv.setText(getContext().getString(R.string.shopcart_goods_warning));
            return;
        }

        if (maximum <= 5) {
            // This reduces to normal goods with num below the limit. With limit 5, normal goods
            // and num 2 show nothing, and num 5 shows the limit text with 5. Non-normal goods
            // always show it while the limit is at most 5.
            if (mData.isNormalGoods() && (!mData.isNormalGoods() || num < maximum)) {
                mAmountLimitTv.setText("");
            } else {
                mAmountLimitTv.setText(String.format(getContext().getString(R.string.shopcart_limit_purchase), maximum));
            }
            return;
        }

        mAmountLimitTv.setText("");
    }

    /**
     * 服务
     */
    private void serviceTxt() {
        // A sku without services hides the button and returns; otherwise the text depends on
        // whether the services list is null or empty.
        if (mSku.isContainsService()) {
            mChooseServiceTv.setVisibility(View.VISIBLE);
        } else {
            mChooseServiceTv.setVisibility(View.GONE);
            return;
        }

        final List<NewGoods> services = mSku.getServices();
        if (null == services || services.size() <= 0) {
            mChooseServiceTv.setText(getContext().getString(R.string.shopcart_choose_services));
        } else {
            mChooseServiceTv.setText(getContext().getString(R.string.shopcart_modify_services));
        }
    }

    /**
     * 选项
     */
    private void optionTxt() {
        Logger.debug(TAG, "mSku.getAttributes()--> " + mSku.getAttributes());
        // INVISIBLE rather than GONE keeps the option button's space in the layout.
        if (null == mSku.getAttributes() || !mSku.getAttributes().isOptions()) {
            mChooseOptionTv.setVisibility(View.INVISIBLE);
        } else {
            Logger.debug(TAG, "mSku.getAttributes().isOptions()--> " + mSku.getAttributes().isOptions());
            mChooseOptionTv.setVisibility(View.VISIBLE);

            // The modify text appears only when the item holds more than one sku; null, empty or a
            // single sku shows the choose text.
            final List<NewGoods> options = mData.getSkus();
            if (null == options || options.size() <= 1) {
                mChooseOptionTv.setText(getContext().getString(R.string.shopcart_choose_options));
            } else {
                mChooseOptionTv.setText(getContext().getString(R.string.shopcart_modify_options));
            }
        }

    }

    /**
     * 比价
     */
    private void comparePrice() {
        // Reset first so a rebound row does not keep text from an earlier item; the comparison
        // description then shows only when non-empty.
        mComparePriceTv.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mSku.getPriceComparisonDesc())) {
            mComparePriceTv.setVisibility(View.VISIBLE);
            mComparePriceTv.setText(mSku.getPriceComparisonDesc());
        }
        // For deposit items with a non-empty deduction amount, the deduction text replaces the
        // comparison text. The one exception is presellType 0 with a deposit amount of exactly
        // "-0.01", which hides the tip even if a comparison description was set.
        if (isDeposit()) { //定金预售
            if (null != mSku.getDeduction() && !TextUtils.isEmpty(mSku.getDeduction().getShowAmount())) {
                if (mSku.getPresellType() == 0) {
                    if (mSku.getDeposit() != null) {
                        if ("-0.01".equals(mSku.getDeposit().getAmount())) {
                            mComparePriceTv.setVisibility(View.GONE);
                            return;
                        }
                    }
                }
                mComparePriceTv.setVisibility(View.VISIBLE);

                String vanlue = String.format(getContext().getString(R.string.shopcart_deposit_value), mSku.getDeduction().getShowAmount());
                mComparePriceTv.setText(vanlue);
            }
        }

    }

    private void checkBtn() {

        // In edit mode the box is always enabled and reflects the edit selection.
        if (mEdit) {
            Logger.debug(TAG, "mEdit:true;isEditSelected:" + mData.isSelectEdit());
            mCheckActionTv.setEnabled(true);
            mCheckActionTv.setSelected(mData.isSelectEdit());
        } else {
            Logger.debug(TAG, "mEdit:false;purchaseEnable:" + mData.isPurchaseEnable() + ";check:" + mData.isCheck());
            // Outside edit mode, a non-purchasable item disables the box and leaves its selected
            // state unchanged.
            if (mData.isPurchaseEnable()) {
                mCheckActionTv.setEnabled(true);
                mCheckActionTv.setSelected(mData.isCheck());
            } else {
                mCheckActionTv.setEnabled(false);
            }
        }
    }

    /**
     * 一级item包含活动
     *
     * @return
     */
    private boolean activityPromotion() {
        // True when the sku has a non-empty promotions list or any non-null activity. A null sku
        // gives false.
        NewGoods goods = mData.getSku();
        boolean activity = false;
        if (null != goods) {
            List<NewPromotions> promotions = goods.getPromotions();
            NewActivity activities = goods.getActivity();
            if ((null != promotions && promotions.size() > 0)
                    || null != activities) {
                activity = true;
            }

        }
        return activity;
    }

    @Override
    public void bindRecyclerPool(RecyclerView.RecycledViewPool pool) {
        // Lets the nested activity lists of many rows share one view pool.
        mActivitiesRv.setRecycledViewPool(pool);
    }


    /**
     * Deposit items use the deposit-price format, except presellType 0 with a deposit amount of
     * "-0.01", which uses the plain price format like non-deposit items.
     */
    private SpannableString processPrice(boolean isDeposit, String amount) {
        String price = String.format(isDeposit ? (mSku.getPresellType() == 0 && (mSku.getDeposit() != null && "-0.01".equals(mSku.getDeposit().getAmount()))
                ? getContext().getString(R.string.shopcart_personal_price) : getContext().getString(R.string.shopcart_personal_deposit_price)) : getContext().getString(R.string.shopcart_personal_price), StringUtils.getDisplayValue1(amount)
        );
        // Both positions are the first matches in the whole formatted text, prefix included, not
        // only in the number.
        int top = price.indexOf(".");

        int first = price.indexOf("¥");

        SpannableString spannable = new SpannableString(
                price
        );
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(getContext().getResources().getDimensionPixelSize(R.dimen.space_12), false);

        // The text from the start through the first ¥ is drawn at space_12. If the text were
        // "¥199.00", that span covers index 0 to 1. If no ¥ is found, first is -1 and the span is
        // empty.
        spannable.setSpan(
                sizeSpan,
                0,
                first + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );

        // Without a '.', only the ¥ span applies. With "¥199.00", ".00" (index 4 to 7) gets the
        // smaller space_9 size.
        if (top != -1) {
            spannable.setSpan(
                    new AbsoluteSizeSpan(getContext().getResources().getDimensionPixelSize(R.dimen.space_9), false),
                    top,
                    spannable.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            );
        }

        return spannable;

    }

    /**
     * The button shows only when mStatusMap holds true for this sku id, the type is 0, 9, or 2
     * without optional-full, and the item is valid and purchasable. When mStatusMap is null, the
     * visibility is not touched.
     */
    public void showCouponBtn() {
        if (mStatusMap != null) {
            Boolean isShow = mStatusMap.get(mData.getSku().getId());
            // A missing map entry comes back as null and counts as not shown.
            if (isShow != null && isShow) {
                if (mData.getItemType() == 0 ||
                        (mData.getItemType() == 2 && !mData.isOptionalFull()) || mData.getItemType() == 9) {
                    if (mData.getItem().isInvalid()) {
                        mGetCouponTv.setVisibility(GONE);
                        return;
                    }
                    if (!mData.isPurchaseEnable()) {
                        mGetCouponTv.setVisibility(GONE);
                        return;
                    }
                    mGetCouponTv.setVisibility(VISIBLE);
                    return;
                }
            }

            mGetCouponTv.setVisibility(GONE);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_product_thumb:
            case R.id.iv_product_thumb_invalid:
            case R.id.tv_product_title_invalid:
            case R.id.tv_product_title:

                // Product image and title taps open the product page normally, but in edit mode
                // they toggle the edit selection instead.
                if (!mEdit) {
                    String url = mSku.getUrl();
                    UIHelper.openMallWeb(getContext(), url);
                } else {
                    operateEdit();
                }
                break;
            case R.id.rl_choose_action:
                if (mEdit) {
                    //编辑状态
                    operateEdit();
                } else if (mCheckActionTv.isEnabled()) {
                    // Sends the opposite of the current selected state. The box itself is not
                    // toggled here, only on a later bind.
                    final boolean isChecked = mCheckActionTv.isSelected();
                    Logger.debug(TAG, "request the check api:itemId:" + mData.getItemId() + ";active:" + !isChecked);
                    new NewShopCartApi().checkItem(mData.getItemId(), !isChecked);
                }
                break;
            case R.id.tv_action_delete:
                Logger.debug(TAG, "request the delete api:itemId:" + mData.getItemId());
                // Deletion happens only after the confirm dialog's right button.
                showDeleteItemDialog();
                break;
            case R.id.tv_action_favorite:
                showAddFavoriteDialog();
                break;
            case R.id.tv_choose_service:
                Logger.debug(TAG, "service dialog");
                ShopCartServiceDialog dlgService = new ShopCartServiceDialog(getContext());
                // The service dialog gets this sku and the item id.
                dlgService.setData(mSku, mData.getItemId());
                dlgService.show();
                break;
            case R.id.tv_choose_option:
                Logger.debug(TAG, "service dialog");
                ShopCartOptionDialog dlgOption = new ShopCartOptionDialog(getContext());
                // The option dialog gets every sku of the item, the same list optionTxt counts.
                dlgOption.setData(mData.getSkus(), mData.getItemId());
                dlgOption.show();
                break;
            case R.id.tv_get_coupon: {
                ShopCartCouponDialog dialog = new ShopCartCouponDialog(this.getContext(), this.mData.getItemId());
                dialog.show();
                break;
            }
            case R.id.tv_lookup_similar_invalid:
                NewGoods sku = mData.getSku();
                Bundle bundle = new Bundle();
                bundle.putString("SkuImgUrl", sku.getImgUrl());
                bundle.putString("SkuName", sku.getName());
                bundle.putString("SkuGoodsCode", sku.getId());

                // SkuGoodsType uses the same priority as invalidGoods. A marketable, in-stock sku
                // adds no such key.
                if (!mSku.isMarketable()) {
                    bundle.putString("SkuGoodsType", getContext().getString(R.string.shopcart_goods_non_marketable));
                } else if (mSku.getStock() <= 0) {
                    bundle.putString("SkuGoodsType", getContext().getString(R.string.shopcart_goods_sellout));
                }

                UIHelper.showSimpleBack(this.getContext(), SimpleBackPage.MALL_RECOMM_PAGE, bundle);
                // A monitor event with the sku id is recorded after the page is opened.
                ClubMonitor.getMonitorInstance().eventAction("shopCartFindSimilar", EventType.COLLECTION, sku.getId(), true);
                break;


            case R.id.tv_product_reminder_invalid:
                // Subscribing needs notifications enabled. Otherwise the notify dialog offers to
                // open push settings. The account comes from AppContext, defaulting to "".
                if (NotificationsUtils.isNotificationEnabled(getContext())) {
                    if (null != mSubscribePresenter) {
                        mSubscribePresenter.subscribe(mSku.getId(), mSku.getName(), "", "", AppContext.get("KEY_LENOVO_LOGIN_ACCOUNT", ""),
                                0, mSku.getUrl());
                    }
                } else {
                    showNotifyDialog();
                }
                break;

            default:
                //do nothing
                break;
        }

        // Runs after the switch, for every click, including default-branch taps.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void operateEdit() {
        Logger.debug(TAG, "Edit Action-->before:" + mData.isSelectEdit());
        // Flips the selection in the data and the view together, then broadcasts
        // NOTIF_SHOPCART_SELECT so listeners elsewhere in the cart learn of the change.
        boolean isSelectEdit = !mData.isSelectEdit();
        mData.setSelectEdit(isSelectEdit);
        mCheckActionTv.setSelected(isSelectEdit);
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(new Intent("com.lenovo.club.action.NOTIF_SHOPCART_SELECT"));
        Logger.debug(TAG, "Edit Action-->after:" + isSelectEdit);
    }

    private void showNotifyDialog() {
        final ShoppingCartNotifyDialog shoppingCartNotifyDialog = new ShoppingCartNotifyDialog(getContext());
        shoppingCartNotifyDialog.setOnListener(new ShoppingCartNotifyDialog.OnListener() {
            @Override
            public void onLeftClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                // Passes request code 3456 with the context cast to an Activity.
                NotificationsUtils.openPush((Activity) getContext(), 3456);
            }
        });
        shoppingCartNotifyDialog.show();
    }

    private void showDeleteItemDialog() {
        ShopCartCommonMsgDialog.Builder builder = new ShopCartCommonMsgDialog.Builder(getContext());
        // The count 1 fills the message's format slot, since this row deletes a single item.
        final ShopCartCommonMsgDialog dialog = builder.addMsgText(String.format(getContext().getString(R.string.shopcart_confirm_delete_item_tip), 1)).create();
        dialog.setOnLeftClickListener(new ShopCartCommonMsgDialog.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }
        });
        dialog.setOnRightClickListener(new ShopCartCommonMsgDialog.OnRightClickListener() {
            @Override
            public void onRightClick() {
                dialog.dismiss();
                // Only the item id is passed; both other arguments are empty strings.
                new NewShopCartApi().deleteItemCart(mData.getItemId(), "", "");
            }
        });
        dialog.show();

    }

    private void showAddFavoriteDialog() {
        ShopCartCommonMsgDialog.Builder builder = new ShopCartCommonMsgDialog.Builder(getContext());
        final ShopCartCommonMsgDialog dialog = builder.addMsgText(String.format(getContext().getString(R.string.shopcart_confirm_add_favorite_tip), 1)).create();
        dialog.setOnLeftClickListener(new ShopCartCommonMsgDialog.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }
        });
        dialog.setOnRightClickListener(new ShopCartCommonMsgDialog.OnRightClickListener() {
            @Override
            public void onRightClick() {
                dialog.dismiss();
                Logger.debug(TAG, "request the add favorite api:gcode:" + mSku.getId());
                // The answer comes back through showResult(FavoriteAndDelete) or showError.
                mMallAddDeletePresenter.addDeleteFavorites(mSku.getId(), mData.getItemId());
            }
        });
        dialog.show();

    }

    @Override
    public boolean onLongClick(View v) {
        // The mask takes the row's current height so it covers the whole item before it is shown.
        ViewGroup.LayoutParams layoutParams = mActionView.getLayoutParams();
        layoutParams.height = getHeight();
        mActionView.setLayoutParams(layoutParams);
        mActionView.setVisibility(VISIBLE);

        if (null != mParentTopView) {
            mParentTopView.onShowActionMask();
        }

        // Returning true consumes the long press, so no click follows it.
        return true;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Walks up the parents until it finds a ShopcartParentRecyclerView, and does so only while
        // none is cached. If none exists the field stays null and long presses skip the
        // notification.
        if (null == mParentTopView) {
            ViewParent parent = getParent();
            while (parent != null) {
                if (parent instanceof ShopcartParentRecyclerView) {
                    break;
                }
                parent = parent.getParent();
            }
            if (null != parent) {
                mParentTopView = (ShopcartParentRecyclerView) parent;
            }
        }

        // Every attach re-attaches both presenters and registers the receiver;
        // onDetachedFromWindow undoes each of these.
        mMallAddDeletePresenter.attachView(this);
        mSubscribePresenter.attachView(this);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, new IntentFilter("intent_action_dismiss_item_action_mask"));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters the receiver registered on attach, so mask broadcasts stop reaching a
        // detached row.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        mMallAddDeletePresenter.detachView();
        if (null != mSubscribePresenter) {
            mSubscribePresenter.detachView();
        }
    }


    @Override
    public void showWaitDailog() {
    }

    @Override
    public void hideWaitDailog() {
    }

    @Override
    public void showError(ClubError clubError, int type) {
        // Type 11 shows the fixed subscribe-failure text; any other type shows the error's own
        // message.
        if (type == 11) {
            AppContext.showToast(getContext().getString(R.string.shopcart_subscribe_failure_tips));
        } else {
            AppContext.showToast(clubError.getErrorMessage());
        }

    }

    @Override
    public void showResult(FavoriteAndDelete favoriteAndDelete) {

        Logger.debug(TAG, "cartItemFavoriteDelete");
        // A favorites result only shows its message. Otherwise a cart result is broadcast as
        // SYNC_SHOPCART under SHOPCART_KEY for the cart to refresh from.
        if (null != favoriteAndDelete.getFavorites()) {
            AppContext.showToast(favoriteAndDelete.getFavorites().getMsg());

        } else if (null != favoriteAndDelete.getCart()) {
            Intent intent = new Intent("com.lenovo.club.action.SYNC_SHOPCART");
            intent.putExtra("SHOPCART_KEY", favoriteAndDelete.getCart());
            LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
        }
    }

    @Override
    public void showResult(StockSubscribeState stockSubscribeState) {
        // Only result code "0000" shows the server's message; any other code shows the fixed
        // failure text.
        if ("0000".equals(stockSubscribeState.getResultCode())) {
            AppContext.showToastShort(stockSubscribeState.getResultMsg());
        } else {
            AppContext.showToast(getContext().getString(R.string.shopcart_subscribe_failure_tips));
        }
    }
}
