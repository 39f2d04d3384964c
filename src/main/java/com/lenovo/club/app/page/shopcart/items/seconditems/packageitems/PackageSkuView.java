/*
 * Renders one SKU row of a package cart entry: thumbnail, name, a styled "x N" quantity, an
 * hour-delivery tag, a faded invalid state and, on the first SKU only, a button to choose or
 * modify services. A long press on the content, name or thumbnail shows an action mask sized to
 * the row. The mask carries a delete action that asks for confirmation in a dialog before calling
 * the cart delete API. A local broadcast carrying ACTION_DISMISS_OPERATE hides the mask again, and
 * its receiver is registered only between attach and detach. The favorite contract callback also
 * deletes the item when the result code is "0" or "-1".
 */
package com.lenovo.club.app.page.shopcart.items.seconditems.packageitems;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.mall.MallAddFavoriteContract;
import com.lenovo.club.app.page.shopcart.NewShopCartApi;
import com.lenovo.club.app.page.shopcart.dialog.ShopCartCommonMsgDialog;
import com.lenovo.club.app.page.shopcart.dialog.ShopCartServiceDialog;
import com.lenovo.club.app.page.shopcart.items.seconditems.SecondItem;
import com.lenovo.club.app.page.shopcart.view.ShopcartParentRecyclerView;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.UIHelper;
import com.lenovo.club.mall.beans.cart.NewFavorite;
import com.lenovo.club.mall.beans.cart.NewGoods;
import com.lenovo.club.mall.beans.cart.NewPromotions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class PackageSkuView extends SecondItem implements View.OnClickListener,View.OnLongClickListener, MallAddFavoriteContract.View
       {

    private RelativeLayout mPackageContentRl;
    private ImageView mSkuThumbIv;
    private TextView mChooseServiceTv;
    private TextView mSkuNameTv;
    private TextView mSkuAmountTv;
    private View mActionView;
    private TextView mCheckActionTv;
    private TextView mActionFavorite;
    private TextView mActionDelete;
    /**
     * Nearest ShopcartParentRecyclerView ancestor, looked up on attach. It stays null when none is
     * found; long presses then still show the mask but notify no parent.
     */
    private ShopcartParentRecyclerView mParentTopView;
    /**
     * SKU set by the last bindData; the click handlers read its URL and pass it to the service
     * dialog, so they depend on a prior non-null bind.
     */
    private NewGoods mSku;
    private RelativeLayout mProductInfoRl;
    private TextView mInvalidTv;
    private ImageView mIvHourTimeTag;
    /**
     * Multiplication sign used in the quantity text; desAndAmount also searches for it to place
     * its spans.
     */
    private static final String MULTI_SYMBOL = "x";

    /**
     * Reacts only to ACTION_DISMISS_OPERATE, and only hides the mask if it is showing; the
     * tracking call runs for every delivered intent.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if(TextUtils.equals(intent.getAction(),PackageSkuView.ACTION_DISMISS_OPERATE)){
                if(mActionView.getVisibility() == VISIBLE){
                    mActionView.setVisibility(GONE);
                }
            }
        }
    };

    public PackageSkuView(Context context) {
        super(context);
    }

    public PackageSkuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PackageSkuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PackageSkuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_package_sku;
    }


    @Override
    protected void initView() {

        mIvHourTimeTag = (ImageView) findViewById(R.id.iv_hour_time_tag);
        mInvalidTv = (TextView) findViewById(R.id.tv_invalid_txt);
        mChooseServiceTv = (TextView) findViewById(R.id.tv_product_choose_service);
        mSkuNameTv = (TextView) findViewById(R.id.tv_product_title);
        mSkuAmountTv = (TextView) findViewById(R.id.tv_product_amount);
        mSkuThumbIv = (ImageView) findViewById(R.id.iv_product_thumb);

        mProductInfoRl = (RelativeLayout) findViewById(R.id.rl_product_info);
        mPackageContentRl = (RelativeLayout) findViewById(R.id.layout_content);
        mActionView = findViewById(R.id.layout_action);
        mCheckActionTv = (TextView) findViewById(R.id.tv_choose_action);
        mActionFavorite = (TextView) findViewById(R.id.tv_action_favorite);
        mActionDelete = (TextView) findViewById(R.id.tv_action_delete);

        // Favoriting is not offered from this row, so its button stays hidden even though the
        // favorite callbacks are implemented.
        mActionFavorite.setVisibility(GONE);

        mActionView.setOnClickListener(this);
        mActionDelete.setOnClickListener(this);
        mChooseServiceTv.setOnClickListener(this);
        // All three long-press targets share onLongClick, so the mask appears whichever part is
        // pressed.
        mPackageContentRl.setOnLongClickListener(this);
        mSkuNameTv.setOnLongClickListener(this);
        mSkuThumbIv.setOnLongClickListener(this);
        mSkuThumbIv.setOnClickListener(this);
        mSkuNameTv.setOnClickListener(this);
    }

    /**
     * Matched in mReceiver and used as the filter registered in onAttachedToWindow; a local
     * broadcast with this action hides any open mask.
     */
    public static final String ACTION_DISMISS_OPERATE = "intent_action_dismiss_item_action_mask";

    @Override
    protected void bindData() {

        mSku = mData.getSku();

        // A package row without a SKU hides itself entirely. Visibility is restored below because
        // the same view can be bound again later with a SKU.
        if(mSku == null){
            setVisibility(GONE);
            Logger.error("sku should not be null!");
            return;
        }
        setVisibility(VISIBLE);


        // Invalid entries drop the hour tag and use the faded look; the name, quantity and image
        // below are still filled in both cases.
        if(mData.getItem().isInvalid() ){
            mIvHourTimeTag.setVisibility(GONE);
            showInValid();
        }else {
            if(mSku.getAttributes() != null && mSku.getAttributes().isHours()){
                //小时达
                mIvHourTimeTag.setVisibility(VISIBLE);
            }else{
                mIvHourTimeTag.setVisibility(GONE);
            }

            // showValid makes the service button visible for index 0, and the check below narrows
            // that to SKUs that contain services.
            showValid();

            // Services are offered only on the first SKU of the package. The label reads "modify"
            // when services are already attached and "choose" otherwise.
            if(mSku.isContainsService() && (mData.getSkuIndex() == 0)){
                mChooseServiceTv.setVisibility(VISIBLE);

                List<NewGoods> svs = mSku.getServices();
                if (svs != null && svs.size() > 0) {
                    mChooseServiceTv.setText(getContext().getString(R.string.shopcart_modify_services) );
                } else {
                    mChooseServiceTv.setText(getContext().getString(R.string.shopcart_choose_services));
                }

            }else{
                mChooseServiceTv.setVisibility(GONE);
            }

        }
        mSkuNameTv.setText(mSku.getName());

        // The quantity comes from the SKU, not from the package item.
        mSkuAmountTv.setText(desAndAmount(String.valueOf(mSku.getNum())));

        ImageLoaderUtils.displayLocalImageCenterCrop(StringUtils.getImgUrl(mSku.getImgUrl()), mSkuThumbIv, R.drawable.color_img_default);
    }

    private void showValid() {
        // Resets the fading applied by showInValid, since both states share the same views.
        mSkuThumbIv.setImageAlpha(255);
        mInvalidTv.setVisibility(GONE);
        mProductInfoRl.setAlpha(1.0f);
        mChooseServiceTv.setVisibility(mData.getSkuIndex()==0? VISIBLE:GONE);
    }

    private void showInValid() {
        mInvalidTv.setVisibility(VISIBLE);
        mChooseServiceTv.setVisibility(GONE);
        mInvalidTv.setText(getContext().getString(R.string.shopcart_goods_sellout));
        // Integer arithmetic gives 255*60/100 = 153, about 60 percent opacity for the thumbnail,
        // while the info block drops to 40 percent.
        mSkuThumbIv.setImageAlpha(255*60/100);
        mProductInfoRl.setAlpha(0.4f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_action_delete:
                showDeleteItemDialog();
                break;
            case R.id.iv_product_thumb:
            case R.id.tv_product_title:
                // Opening the product page is suppressed in edit mode, so taps on the thumbnail or
                // name do nothing while editing.
                if (!mEdit) {
                    UIHelper.openMallWeb(getContext(), mSku.getUrl());
                }
                break;
            case R.id.tv_product_choose_service:
                // The dialog receives this SKU together with the id of the package item that owns
                // it.
                ShopCartServiceDialog dialog=new ShopCartServiceDialog(getContext());
                dialog.setData(mSku,mData.getItemId());
                dialog.show();
                break;
        }
        // Runs after the switch for every click, including ids that have no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showDeleteItemDialog() {

        // Deletion needs explicit confirmation: the left button only closes the dialog, and the
        // right one closes it and sends the delete request.
        final ShopCartCommonMsgDialog dialog = new ShopCartCommonMsgDialog.Builder(getContext())
                .addMsgText(getContext().getString(R.string.shopcart_confirm_delete_package_tip))
                .create();

        dialog.setOnLeftClickListener(new ShopCartCommonMsgDialog.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                dialog.dismiss();
            }
        });
        dialog.setOnRightClickListener(new ShopCartCommonMsgDialog.OnRightClickListener() {
            @Override
            public void onRightClick() {
                Logger.debug(TAG,"request the delete api:itemId:"+mData.getItemId());
                dialog.dismiss();
                // Deletes the whole package item by its item id, not the single SKU; the two
                // trailing arguments are passed empty.
                new NewShopCartApi().deleteItemCart(mData.getItemId(), "", "");
            }
        });

        dialog.show();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Walks up the parent chain until it reaches a ShopcartParentRecyclerView or runs out of
        // parents. A found parent is cached, so later attaches skip the walk.
        if (mParentTopView == null) {
            ViewParent group = getParent();
            while (!(group instanceof ShopcartParentRecyclerView) && group != null) {
                group = group.getParent();
            }
            if (group != null) {
                mParentTopView = (ShopcartParentRecyclerView) group;
            }
        }
        // Pairs with the unregister in onDetachedFromWindow, so only attached rows receive dismiss
        // broadcasts.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(
                mReceiver, new IntentFilter(ACTION_DISMISS_OPERATE)
        );
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
    }

    @Override
    public boolean onLongClick(View view) {
        mActionView.setVisibility(VISIBLE);
        // The mask takes this row's current height so it covers the whole row.
        ViewGroup.LayoutParams params = mActionView.getLayoutParams();
        params.height = getHeight();
        mActionView.setLayoutParams(params);
        mActionView.setVisibility(VISIBLE);
        // Tells the parent list that a mask is open; skipped when no such parent was found on
        // attach.
        if (mParentTopView != null) {
            mParentTopView.onShowActionMask();
        }
        // Returning true consumes the long press, so the click listener on the same view does not
        // also fire.
        return true;
    }

    @Override
    public void bindRecyclerPool(RecyclerView.RecycledViewPool pool) {

    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showResult(NewFavorite result) {
        // Result codes "0" and "-1" both lead to deleting the item from the cart; any other code
        // is ignored without feedback.
        if(TextUtils.equals(result.getRc(),"0") || TextUtils.equals(result.getRc(),"-1")){
            new NewShopCartApi().deleteItemCart(mData.getItemId(),"","");
        }
    }

    @Override
    public void showError(ClubError error, int errorCode) {
        // Failures are shown only as a toast with the error's message.
        AppContext.showToast(error.getErrorMessage());
    }

    private SpannableString desAndAmount(String amount) {
        // Builds "<unit label> x <amount>"; the first "x" found marks where the styling starts.
        String text = getContext().getString(R.string.shopcart_package_unit_num) +" "+ MULTI_SYMBOL + " " + amount;
        SpannableString string = new SpannableString(text);
        int used = text.indexOf(MULTI_SYMBOL);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(8, true);
        // With label "L" and amount 2 the text is "L x 2" and used is 2. The x at [2,3) gets 8dp,
        // and [3,5), the space plus the amount, gets 13dp bold.
        string.setSpan(absoluteSizeSpan, used, used + 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan absoluteSizeSpan1 = new AbsoluteSizeSpan(13, true);
        string.setSpan(absoluteSizeSpan1, used + 1, text.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        //加粗
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        string.setSpan(styleSpan,
                used + 1, text.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        return string;
    }

    @Deprecated
    //不使用,组合整机没有Check的check图标
    private void checkBtn() {
        if (mEdit) {//checked status:edit
            Logger.debug(TAG,"mEdit:true;isEditSelected:"+mData.isSelectEdit());

            mCheckActionTv.setEnabled(true);
            mCheckActionTv.setSelected(mData.isSelectEdit());
        } else {//checked status:normal

            Logger.debug(TAG,"mEdit:false;purchaseEnable:"+mData.isPurchaseEnable()+";check:"+mData.isCheck());

            if (mData.isPurchaseEnable()) {
                mCheckActionTv.setEnabled(true);
                mCheckActionTv.setSelected(mData.isCheck());
            } else {
                mCheckActionTv.setEnabled(false);
            }

        }
    }

    //不使用,组合整机没有Check的check图标
    private boolean displayCheckBtn() {
        if(mData.getSkuIndex() != 0){
            return false;
        }
        List<NewPromotions> provs = mData.getItem().getPromotions();
        if (provs != null && provs.size() > 1) {
            return true;
        }
        if (mData.getItem().getActivity() != null) {
            return true;
        }
        for (int i = 0; (mData.getSkus() != null && i < mData.getSkus().size()); i++) {
            NewGoods snapshot = mData.getSkus().get(i);
            List<NewPromotions> subProvs = snapshot.getPromotions();
            if (subProvs != null && subProvs.size() > 0) {
                return true;
            }
            if (snapshot.getActivity() != null) {
                return true;
            }
        }

        return false;
    }
}
