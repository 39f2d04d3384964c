/*
 * Lets the user pick optional add-ons for a cart item and set their quantities. setData takes a
 * list whose first entry is the main goods and whose remaining entries are add-ons already in the
 * cart, and seeds mSelectedList and mCountMap from them before requesting promotions. The adapter
 * reports checks, count changes and unavailable codes through the OnSelectOptionListener
 * callbacks. These update the shared map and list, push them back with updateStatus and refresh
 * the bottom total. Submitting turns the selected codes and counts into JSON for modifyItem,
 * unless a selected code was reported unavailable.
 */
package com.lenovo.club.app.page.shopcart.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.R;
import com.lenovo.club.app.core.mall.MallPromotionsContract;
import com.lenovo.club.app.core.mall.impl.MallPromotionsPresenterImpl;
import com.lenovo.club.app.page.mallweb.util.JsonUtil;
import com.lenovo.club.app.page.shopcart.adapter.DialogOptionAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.mall.beans.cart.CartPromotions;
import com.lenovo.club.mall.beans.cart.CartPromotionsItem;
import com.lenovo.club.mall.beans.cart.NewGoods;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopCartOptionDialog extends ShopCartDialog implements View.OnClickListener, DialogOptionAdapter.OnSelectOptionListener, MallPromotionsContract.View {

    private MallPromotionsContract.Presenter mPromotionsPresenter;

    private DialogOptionAdapter dialogOptionAdapter;

    private TextView mBottomTv;

    private EmptyLayout mEmptyLayout;

    /**
     * Codes the adapter reports as unavailable through onSelectOptionStatus, kept without
     * duplicates. The list is created on the first report.
     */
    private List<String> mList;

    /**
     * Quantity per add-on code. It may still hold codes that are no longer selected; only codes in
     * mSelectedList count toward the total and the submitted list.
     */
    private HashMap<String, Integer> mCountMap;

    /**
     * Selected add-on codes, kept in the order they were selected.
     */
    private List<String> mSelectedList;

    private String itemCode;

    /**
     * Main item quantity, which stays 1 until setData reads it. It is passed to the adapter
     * together with the options.
     */
    private int num = 1;//对应主商品数量

    private String itemId;

    public ShopCartOptionDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(View v) {
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.dialog_shopcart_option_rv);
        mBottomTv = (TextView) v.findViewById(R.id.dialog_shopcart_option_bottom_tv);
        mLoadingView = v.findViewById(R.id.shopcart_dailog_loading);
        v.findViewById(R.id.dialog_shopcart_option_submit).setOnClickListener(this);
        v.findViewById(R.id.dialog_shopcart_close_iv).setOnClickListener(this);
        v.findViewById(R.id.dialog_shopcart_close_iv_layout).setOnClickListener(this);
        mEmptyLayout = (EmptyLayout) v.findViewById(R.id.shopcart_dialog_emptylayout);
        mEmptyLayout.setShopCartState();
        mEmptyLayout.setOnLayoutClickListener(this);
        mEmptyLayout.setNodataIconResId(R.drawable.shopcart_dialog_option_empty_img);
        mEmptyLayout.setNoDataContent(R.string.dialog_shopcart_option_empty_tv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        dialogOptionAdapter = new DialogOptionAdapter(getContext());
        dialogOptionAdapter.setOnSelectOptionListener(this);
        recyclerView.setAdapter(dialogOptionAdapter);
        setAdjustHeight((ViewGroup) v.findViewById(R.id.dialog_container));
        // The guard keeps one presenter per dialog instance.
        if (mPromotionsPresenter == null) {
            mPromotionsPresenter = new MallPromotionsPresenterImpl();
            mPromotionsPresenter.attachViewWithContext(this, mContext);
        }
    }

    /**
     * Returns early, without sending any request, when the list is empty or its first entry is
     * null.
     */
    public void setData(List<NewGoods> goods, String itemId) {
            if (goods == null || goods.size() == 0) {
                return;
            }
            NewGoods newGoods = goods.get(0);
            if (newGoods == null) {
                return;
            }
            this.itemCode = newGoods.getId();
            this.itemId = itemId;
            this.num = newGoods.getNum();
            //初始化map 和 list数据
            if (mCountMap == null){
                mCountMap = new HashMap<>();
            }
            if (mSelectedList == null){
                mSelectedList = new ArrayList<>();
            }
            // Entries after the first are the add-ons already chosen. For example, [main, A×2,
            // B×1] puts A→2 and B→1 in the map and A, B in the selected list. Null entries are
            // skipped.
            if (goods.size() > 1) {
                for (int i = 1; i < goods.size(); i++) {
                    NewGoods goods1 = goods.get(i);
                    if (goods1 == null) {
                        continue;
                    }
                    mCountMap.put(goods1.getId(), goods1.getNum());
                    mSelectedList.add(goods1.getId());
                }
            }
            // The bottom text starts at 0 until the response arrives and setBottomTv recomputes
            // it.
            mBottomTv.setText(HtmlCompat.fromHtml(getContext().getResources().getString(R.string.dialog_shopcart_option_bottom_tv, 0), HtmlCompat.FROM_HTML_MODE_COMPACT));
            requestData();
    }

    /**
     * Sends the request with the fixed "shoppingcart" source. An error or tappable no-data layout
     * is switched to loading, so a retry shows progress.
     */
    private void requestData() {
        mPromotionsPresenter.getCartPromotions(itemCode, "shoppingcart");
        showLoadingBar();
        if (mEmptyLayout.getErrorState() == EmptyLayout.NETWORK_ERROR || mEmptyLayout.getErrorState() == EmptyLayout.NODATA_ENABLE_CLICK) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_shopcart_option_submit://选配确定
                handleOptionParams();
                break;
            case R.id.dialog_shopcart_close_iv://关闭按钮
            case R.id.dialog_shopcart_close_iv_layout://关闭按钮
                dismiss();
                break;
            case R.id.img_error_layout://缺省页面
            case R.id.shopcart_dialog_emptylayout:
                requestData();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds one OptionParams per selected code, in selection order, and a code without a count is
     * sent with 0. With A and B selected and counts A→2, the list holds (A, 2) and (B, 0). If any
     * selected code is in mList, the loop stops, a centred toast is shown and nothing is
     * submitted.
     */
    private void handleOptionParams(){
        if (mCountMap == null || mSelectedList == null){
            return;
        }
        boolean flag = false;
        List<OptionParams> paramsList = new ArrayList<>();
        for (String code : mSelectedList){
            if (mList != null && mList.contains(code)) {
                flag = true;
                break;
            }
            Integer integer = mCountMap.get(code);
            integer = (integer == null ? 0 : integer);
            OptionParams item = new OptionParams(code,integer );
            paramsList.add(item);
        }
        if (flag) {
            showToast(getContext().getResources().getString(R.string.dialog_shopcart_invalid_toast_tv), Gravity.CENTER);
            return;
        }
        // The list is serialised with JsonUtil and sent with type 1 for the stored itemId.
        String selectedList = JsonUtil.list2Json(paramsList);
        modifyItem(itemId, 1, selectedList);
        Logger.debug(TAG, "selected option --->" + selectedList);
    }

    /**
     * The callback passes the count from before the tap, so the stored value is num + 1; a tap on
     * 2 stores 3. The adapter is then refreshed with the same map and list.
     */
    @Override
    public void onSelectOptionAdd(String code, int num) {
        Logger.debug(TAG, "onSelectOptionAdd==>code=" + code + "::count=" + num);
        mCountMap.put(code, num+1);
        dialogOptionAdapter.updateStatus(mCountMap, mSelectedList);
        setBottomTv();
    }

    /**
     * Works like the add callback in reverse: a count of 3 is stored as 2.
     */
    @Override
    public void onSelectOptionReduce(String code, int num) {
        Logger.debug(TAG, "onSelectOptionReduce==>code=" + code + "::count=" + num);
        mCountMap.put(code, num - 1);
        dialogOptionAdapter.updateStatus(mCountMap, mSelectedList);
        setBottomTv();
    }

    /**
     * Checking appends the code and unchecking removes its first occurrence. Either way the given
     * count is stored, so an unchecked code keeps its count in the map but no longer adds to the
     * total.
     */
    @Override
    public void onSelectOptionChecked(String code, int num, boolean isChecked) {
        Logger.debug(TAG, "onSelectOption==>code=" + code + "::count=" + num + "::checked=" + isChecked);
        if (isChecked) {
            mSelectedList.add(code);
        } else {
            mSelectedList.remove(code);
        }
        mCountMap.put(code, num);
        dialogOptionAdapter.updateStatus(mCountMap, mSelectedList);
        setBottomTv();
    }

    /**
     * Empty codes and codes already recorded are ignored, so mList never holds duplicates.
     */
    @Override
    public void onSelectOptionStatus(String code) {
        Logger.debug(TAG, "onSelectOptionStatus==>code=" + code);
        if(TextUtils.isEmpty(code)){
            return;
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (mList.contains(code)){
            return;
        }
        mList.add(code);
    }

    /**
     * Sums the counts of selected codes only. With A→2 and B→1 selected and C→5 unselected, the
     * result is 3. mSelectedList is created together with mCountMap in setData, so it is set
     * whenever the map is.
     */
    private int getOptionsCount() {
        int count = 0;
        if(mCountMap != null){
            for (String code : mSelectedList){
                Integer integer = mCountMap.get(code);
                count = count + (integer == null ? 0 : integer);
            }
        }
        return count;
    }

    /**
     * Pairs an add-on code with its quantity. handleOptionParams serialises these pairs into the
     * submit payload.
     */
    class OptionParams {
        String gcode;
        int num;

        public OptionParams(String code, int count){
            gcode = code;
            num = count;
        }

        public String getGcode() {
            return gcode;
        }

        public void setGcode(String gcode) {
            this.gcode = gcode;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    @Override
    public void showWaitDailog() {

    }

    @Override
    public void hideWaitDailog() {

    }

    /**
     * A non-empty option list replaces the empty layout and goes to the adapter with the main
     * quantity, along with the seeded selection and counts. An empty or missing list shows the
     * tappable no-data state.
     */
    @Override
    public void showCartPromotions(CartPromotions data) {
        hideLoadingBar();
        List<CartPromotionsItem> options = data.getOption();
        if (options != null && options.size() > 0) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            dialogOptionAdapter.setData(options, num);
            dialogOptionAdapter.updateStatus(mCountMap, mSelectedList);
            setBottomTv();
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
        }
    }

    private void setBottomTv(){
        mBottomTv.setText(HtmlCompat.fromHtml(getContext().getResources().getString(R.string.dialog_shopcart_option_bottom_tv, getOptionsCount()), HtmlCompat.FROM_HTML_MODE_COMPACT));
    }

    /**
     * Keeps existing rows visible when the adapter already has items. The network-error layout,
     * which retries on tap, is shown only when it has none, and the error message is always shown
     * as a toast.
     */
    @Override
    public void showError(ClubError clubError, int requestType) {
        hideLoadingBar();
        if (dialogOptionAdapter != null && dialogOptionAdapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        showToast(clubError.getErrorMessage());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_shopcart_option_layout;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.debug(TAG, "onDetachedFromWindow--->");
        // Detaches the presenter's view when the dialog leaves the window.
        if (mPromotionsPresenter != null) {
            mPromotionsPresenter.detachView();
        }
    }

}
