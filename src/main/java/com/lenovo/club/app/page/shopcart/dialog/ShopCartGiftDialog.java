/*
 * Shows a cart item's gifts in a dialog. setData records the main item and any gift already
 * chosen, then requestData asks the promotions presenter for that item's promotions.
 * showCartPromotions fills a fixed list of default gifts and a RecyclerView of selectable gifts.
 * Taps in the adapter come back through onGiftChanged, which keeps at most one selected code in
 * currentCode, and the submit button hands that code to modifyItem. requestData uses the presenter
 * and empty layout that initView sets, so setData works only after initView.
 */
package com.lenovo.club.app.page.shopcart.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.core.mall.MallPromotionsContract;
import com.lenovo.club.app.core.mall.impl.MallPromotionsPresenterImpl;
import com.lenovo.club.app.page.shopcart.adapter.DialogGiftAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.mall.beans.cart.CartPromotions;
import com.lenovo.club.mall.beans.cart.CartPromotionsItem;
import com.lenovo.club.mall.beans.cart.NewGoods;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

public class ShopCartGiftDialog extends ShopCartDialog implements View.OnClickListener, DialogGiftAdapter.OnGiftChangedListener, MallPromotionsContract.View {

    private RecyclerView mGiftRv;

    private EmptyLayout mEmptyLayout;

    private DialogGiftAdapter dialogGiftAdapter;

    /**
     * Created once in initView and detached in onDetachedFromWindow. Results arrive through the
     * MallPromotionsContract.View callbacks below.
     */
    private MallPromotionsContract.Presenter mPromotionsPresenter;

    private String itemCode;

    private LinearLayout mDefaultList;

    /**
     * Default gifts from the last response. showError counts them to decide whether anything is on
     * screen.
     */
    private List<CartPromotionsItem> gifts;

    private int num; //对应主商品数量

    private String currentCode  = null; //当前选择的赠品编码

    /**
     * Collects every default gift code, joined by '@'. For example, codes A then B give "A@B", and
     * the first code gets no leading '@' because the field starts out null.
     */
    private String defaultCode = null;  //赠品code 用@分割

    private String itemId;//主商品itemId

    public ShopCartGiftDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        mDefaultList = (LinearLayout) v.findViewById(R.id.shopcart_default_gift_list);
        mGiftRv = (RecyclerView) v.findViewById(R.id.dialog_shopcart_gift_rv);
        mLoadingView = v.findViewById(R.id.shopcart_dailog_loading);
        v.findViewById(R.id.dialog_shopcart_gift_submit).setOnClickListener(this);
        v.findViewById(R.id.dialog_shopcart_close_iv).setOnClickListener(this);
        v.findViewById(R.id.dialog_shopcart_close_iv_layout).setOnClickListener(this);
        mGiftRv.setLayoutManager(new LinearLayoutManager(getContext()));
        dialogGiftAdapter = new DialogGiftAdapter(getContext());
        dialogGiftAdapter.setOnGiftChangedListener(this);
        mEmptyLayout = (EmptyLayout) v.findViewById(R.id.shopcart_dialog_emptylayout);
        mEmptyLayout.setShopCartState();
        mEmptyLayout.setOnLayoutClickListener(this);
        mEmptyLayout.setNodataIconResId(R.drawable.shopcart_dialog_gift_default_img);
        mEmptyLayout.setNoDataContent(R.string.dialog_shopcart_gift_empty_tv);
        setAdjustHeight((ViewGroup) v.findViewById(R.id.dialog_container));
        mGiftRv.setAdapter(dialogGiftAdapter);
        // The null check keeps a single presenter if initView runs again, so only one view is
        // attached.
        if (mPromotionsPresenter == null) {
            mPromotionsPresenter = new MallPromotionsPresenterImpl();
            mPromotionsPresenter.attachViewWithContext(this, mContext);
        }
    }

    /**
     * Reads the main goods' id and quantity, which later bound the gift amounts, then starts the
     * request. goods must not be null, because its id is read straight away.
     */
    public void setData(NewGoods goods, String itemId) {
        this.itemCode = goods.getId();
        this.itemId = itemId;
        this.num = goods.getNum();
        List<NewGoods> mGifts = goods.getGifts();
        //目前赠品只允许选取一个
        if (mGifts != null && mGifts.size() > 0) {
            // Only one gift may be picked, so the flagged gift becomes the preselection. If
            // several carry the flag, the last one in the list wins, and null entries are skipped.
            for (int i = 0; i < mGifts.size(); i++) {
                NewGoods newGoods = mGifts.get(i);
                if(newGoods==null){
                    continue;
                }
                if (newGoods.isOptionGiftFlag()) {
                    currentCode = newGoods.getId();
                }
            }
        }
        requestData();
    }

    /**
     * Sends the request with the fixed "shoppingcart" source string. An empty layout left in the
     * network-error or tappable no-data state is switched to loading, so a retry shows progress
     * instead of the old message.
     */
    private void requestData() {
        mPromotionsPresenter.getCartPromotions(itemCode, "shoppingcart");
        showLoadingBar();
        if (mEmptyLayout.getErrorState() == EmptyLayout.NETWORK_ERROR || mEmptyLayout.getErrorState() == EmptyLayout.NODATA_ENABLE_CLICK) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
    }

    /**
     * Tapping the selected gift again clears the choice. With currentCode "A", code "A" sets it to
     * null and code "B" sets it to "B". The adapter is then refreshed with the new single
     * selection.
     */
    @Override
    public void onGiftChanged(String code) {
        //再次点击当前已选中的赠品时 表示取消选中
        if (!TextUtils.isEmpty(currentCode) && currentCode.equals(code)) {
            currentCode = null;
        } else {
            currentCode = code;
        }
        dialogGiftAdapter.updateStatus(currentCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_shopcart_gift_submit://赠品确定按钮
                // currentCode is null when nothing is selected, and that null is passed on
                // unchanged.
                String selectedList = currentCode;
                modifyItem(itemId, 2, selectedList);
                Logger.debug(TAG, "selected gifts==>" + selectedList);
                break;
            case R.id.dialog_shopcart_close_iv://关闭按钮
            case R.id.dialog_shopcart_close_iv_layout://关闭按钮
                dismiss();
                break;
            // Both the error image and the empty layout itself retry the request.
            case R.id.img_error_layout://缺省页面
            case R.id.shopcart_dialog_emptylayout:
                requestData();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showCartPromotions(CartPromotions data) {
        hideLoadingBar();
        // The empty layout is hidden first. It is shown again only for a null response or when
        // both gift lists are empty.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (data == null) {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            return;
        }

        gifts = data.getGifts();
        if (gifts != null && gifts.size() > 0) {
            for (CartPromotionsItem promotionsItem : gifts) {
                if (promotionsItem != null) {
                    // Each valid default gift adds its code and appends one inflated row to
                    // mDefaultList.
                    defaultCode = (TextUtils.isEmpty(defaultCode) ? "" : (defaultCode + "@")) + promotionsItem.getCode();
                    View v = View.inflate(getContext(), R.layout.dialog_shopcart_gift_default_layout, null);
                    ImageView giftIv = (ImageView) v.findViewById(R.id.item_gift_iv);
                    // Only status 1 counts as available. Unavailable gifts get half alpha (0x7F of
                    // 0xFF) and a lighter name colour.
                    boolean valid = promotionsItem.getGoodsStatus() == 1 ? true : false;
                    giftIv.setImageAlpha(valid ? 0xFF : 0x7F);
                    ImageLoaderUtils.displayLocalImage(StringUtils.getImgUrl(promotionsItem.getPath()), giftIv, R.drawable.color_img_default);
                    TextView giftNameTv = (TextView) v.findViewById(R.id.item_gift_product_name);
                    giftNameTv.setText(promotionsItem.getGoodsName());
                    giftNameTv.setTextColor(mContext.getResources().getColor(valid?R.color.black:R.color.black_50));
                    TextView giftNumTv = (TextView) v.findViewById(R.id.item__gift_product_amount_tv);
                    if (valid) {
                        //该sku库存是否大于主商品数量
                        if (promotionsItem.getSalesNumber() >= num) {
                            // The amount shown is limited by stock. With num 3 and salesNumber 5
                            // the text uses 3; with salesNumber 2 it uses the shortage text with
                            // 2.
                            giftNumTv.setText(mContext.getResources().getString(R.string.dialog_shopcart_gift_amount_tv, num));
                        } else {
                            giftNumTv.setText(mContext.getResources().getString(R.string.dialog_shopcart_gift_shortage_tv, promotionsItem.getSalesNumber()));
                        }
                    }else {
                        giftNumTv.setText(mContext.getResources().getString(R.string.dialog_shopcart_gift_invaild_tv));
                    }
                    // The colour depends only on stock against num, so an unavailable gift with
                    // enough stock still gets the normal amount colour.
                    giftNumTv.setTextColor(promotionsItem.getSalesNumber() >= num ? mContext.getResources().getColor(R.color.shopcart_dialog_amount_color):mContext.getResources().getColor(R.color.shopcart_dialog_price_color));
                    mDefaultList.addView(v);
                }
            }
        }

        List<CartPromotionsItem> giftsSelectable = data.getGiftsSelectable();
        // No-data is shown only when both lists are empty. When default gifts exist but selectable
        // ones do not, the adapter still receives the selectable list, which may be null or empty.
        if (giftsSelectable == null || giftsSelectable.size() == 0) {
            if (gifts == null || gifts.size() == 0) {
                mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                return;
            }
        }

        dialogGiftAdapter.setData(giftsSelectable, num);
        // Reapplies the code preselected in setData once the adapter has items.
        dialogGiftAdapter.updateStatus(currentCode);
    }

    @Override
    public void showError(ClubError clubError, int requestType) {
        hideLoadingBar();
        // Adds the default gifts and the adapter rows. A total of 0, as after a failed first
        // request, shows the network-error layout that retries on tap. Otherwise the existing
        // content stays visible and only a toast is shown.
        int count = 0;
        if (gifts != null) {
            count = gifts.size();
        }
        count += (dialogGiftAdapter != null ? dialogGiftAdapter.getItemCount() : 0);
        if (count == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        showToast(clubError.getErrorMessage());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_shopcart_gift_layout;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching releases the view from the presenter when the dialog leaves the window.
        Logger.debug(TAG, "onDetachedFromWindow--->");
        if (mPromotionsPresenter != null) {
            mPromotionsPresenter.detachView();
        }
    }

}
