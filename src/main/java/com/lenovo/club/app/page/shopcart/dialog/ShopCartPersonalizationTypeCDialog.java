/*
 * Shows a bottom dialog where a cart item's type C personalization, a short text, is entered.
 * setData fills the product header, pre-fills the text and price from the item's stored type C
 * entry and asks the presenter for the type C positions. The first position returned is folded
 * into that entry. Submit checks the text, writes it into the entry inside the shared
 * PersonalizationParamsList and hands the whole list as JSON to the base dialog's modifyItem. The
 * loading view, toasts and height adjustment come from ShopCartDialog.
 */
package com.lenovo.club.app.page.shopcart.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.core.mall.MallPersonalizationPostionContract;
import com.lenovo.club.app.core.mall.impl.MallPersonalizationPostionPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.mall.beans.cart.NewGoods;
import com.lenovo.club.mall.beans.cart.Personalization;
import com.lenovo.club.mall.beans.cart.PersonalizationPostionList;
import com.lenovo.club.mall.beans.cart.PersonalizationPriceItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 个性化C型
 */

public class ShopCartPersonalizationTypeCDialog extends ShopCartDialog implements View.OnClickListener,
        MallPersonalizationPostionContract.View {
    /**
     * Largest number of UTF-16 chars the text may have: 15 passes, 16 is rejected.
     */
    private static final int MAX_LENGTH = 15;
    private String itemCode;
    private String itemId;
    private String materialCode;
    private EmptyLayout mEmptyLayout;

    private MallPersonalizationPostionContract.Presenter configPresenter;

    /**
     * All personalization entries of the goods. Only type C is replaced here, and the whole list
     * is sent on submit.
     */
    private PersonalizationParamsList personalizationParamsList;
    /**选中的feature*/
    private PersonalizationParams selectItem;

    private TextView mProductNo;

    private TextView mProductPrice;
    private ImageView mProductIv;
    private TextView mPriceTv;
    private EditText mEdit;

    public ShopCartPersonalizationTypeCDialog(Context context) {
        super(context);
    }

    /**
     * Binds the header, price label, text field, loading view, empty layout and click targets from
     * the layout of getLayoutId, then creates the position presenter once.
     */
    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mProductIv = rootView.findViewById(R.id.shopcart_personal_product_iv);
        mProductPrice = rootView.findViewById(R.id.shopcart_personal_product_price);
        mProductNo = rootView.findViewById(R.id.shopcart_personal_product_no);
        mPriceTv=rootView.findViewById(R.id.shopcart_personal_c_price);
        mEdit=rootView.findViewById(R.id.shopcart_personal_c_et);
        mLoadingView = rootView.findViewById(R.id.shopcart_dailog_loading);
        mEmptyLayout = rootView.findViewById(R.id.shopcart_dialog_emptylayout);
        mEmptyLayout.setShopCartState();
        mEmptyLayout.setOnLayoutClickListener(this);
        mEmptyLayout.setNodataIconResId(R.drawable.shopcart_personalization_default_img);
        mEmptyLayout.setNoDataContent(R.string.dialog_shopcart_personal_empty_tv);
        rootView.findViewById(R.id.dialog_shopcart_close_iv).setOnClickListener(this);
        rootView.findViewById(R.id.dialog_shopcart_close_iv_layout).setOnClickListener(this);
        rootView.findViewById(R.id.dialog_shopcart_personal_submit).setOnClickListener(this);

        // 手机屏幕高度过小是否需要调整dialog大小
        setAdjustHeight((ViewGroup) rootView.findViewById(R.id.dialog_container));

        if(null==configPresenter) {
            configPresenter=new MallPersonalizationPostionPresenterImpl();
            configPresenter.attachViewWithContext(this,mContext);
        }

    }
    /**
     * The stored word goes into the field with the cursor after its last char, and the price label
     * shows the entry's price. With no stored type C entry, both stay as laid out. The position
     * request keeps the loading view up until its reply or an error.
     */
    public void setData(NewGoods newGoods,int position,String itemId) {
        itemCode=newGoods.getId();
        this.itemId=itemId;
        materialCode=newGoods.getMaterialCode();

        ImageLoaderUtils.displayLocalImage(StringUtils.getImgUrl(newGoods.getImgUrl()), mProductIv,
                R.drawable.color_img_default);
        mProductPrice.setText(StringUtils.priceForShoppingcart(newGoods.getPrice().getShowAmount()));
        mProductNo.setText(getContext().getResources().getString(R.string.dialog_shopcart_product_no,newGoods.getId()));

        List<Personalization>list=newGoods.getPerList();
        personalizationParamsList = new PersonalizationParamsList(list, materialCode);
        selectItem = personalizationParamsList.getPersonalizationC();
        if(null!=selectItem){
            // The stored word is shown as it is.
            // The cursor is placed at the end of the text.
            String personalText=selectItem.getPtword();
            if(!TextUtils.isEmpty(personalText)){
                String text=personalText;
                mEdit.setText(text);
                mEdit.setSelection(text.length());
            }
            mPriceTv.setText(mContext.getResources().getString(R.string.dialog_shopcart_personal_textprice_tv, StringUtils.getDisplayValue1(selectItem.getPrice())));
        }
        configPresenter.getPersonalizationPostion(itemCode);
        showLoadingBar();
    }

    /**
     * The close targets dismiss and submit validates and sends. Every click is then reported to
     * the analytics tracker.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_shopcart_close_iv_layout:
            case R.id.dialog_shopcart_close_iv:
                dismiss();
                break;
            case R.id.dialog_shopcart_personal_submit:
                modifyItem();
                break;
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Checks run in order and stop at the first failure, each with its own centred toast: empty,
     * longer than MAX_LENGTH, leading space, then StringUtils.isPersonalizationText. For example,
     * " Hi" fails only on its leading space, and a 16 char text fails on length. With no type C
     * entry, neither stored nor built from a position reply, a valid text is dropped with no
     * message.
     */
    private void modifyItem() {
        String text = mEdit.getText().toString();
        if(TextUtils.isEmpty(text)){
            showToast(getContext().getResources().getString(R.string.dialog_shopcart_personal_edit_empty_toast_tv), Gravity.CENTER);
            return;
        }
        if (text.length() > MAX_LENGTH) {
            showToast(getContext().getResources().getString(R.string.dialog_shopcart_personal_edit_toast_tv), Gravity.CENTER);
            return;
        }
        if (text.startsWith(" ")) {
            showToast(getContext().getResources().getString(R.string.dialog_shopcart_personal_edit_space_toast_tv), Gravity.CENTER);
            return;
        }
        // 判断输入的字符是否符合条件
        if (!StringUtils.isPersonalizationText(text)) {
            showToast(getContext().getResources().getString(R.string.dialog_shopcart_personal_edit_error_toast_tv), Gravity.CENTER);
            return;
        }
        if (null == selectItem) {
            return;
        }
        selectItem.setPtword(text);
        personalizationParamsList.setPersonalizationC(selectItem);
        modifyItem(itemId, 4, personalizationParamsList.getJsonStr());
        Logger.debug(TAG, "editText===>"+text);
    }
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.debug(TAG, "onAttachedToWindow--->");
    }

    /**
     * Loading ends on any reply, and a null or empty pTypeC list shows the clickable no-data
     * state. Otherwise only the first position is used: the entry, created if absent, is rebuilt
     * as type C with it, so submit carries that position.
     */
    @Override
    public void showPersonalizationPosition(PersonalizationPostionList personalizationPostionList) {
        hideLoadingBar();
        if(null==personalizationPostionList) {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            return;
        }
        List<PersonalizationPriceItem>personalizationPriceItems = personalizationPostionList.getpTypeC();
        if (null != personalizationPriceItems
                && personalizationPriceItems.size() != 0) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            PersonalizationPriceItem selectedItem = personalizationPriceItems.get(0);
            if (null == selectedItem) {
                return;
            }
            if(null==selectItem){
                selectItem = new PersonalizationParams();
            }
            selectItem = selectItem.transform("C", materialCode, selectedItem);
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showWaitDailog() {

    }


    /**
     * Hides the empty layout, ends loading and toasts the error message.
     */
    @Override
    public void showError(ClubError error, int code) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        hideLoadingBar();
        showToast(error.getErrorMessage());
    }

    /**
     * Detaches the position presenter from this view when the dialog leaves the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.debug(TAG, "onDetachedFromWindow--->");
        if (configPresenter != null) {
            configPresenter.detachView();
        }
    }

    /**
     * Layout that initView binds.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_shopcart_personalization_typec_layout;
    }
}
