/*
 * Shows a bottom dialog where a cart item's type A personalization is picked from three lists: a
 * horizontal list of positions, a vertical list of picture categories and a two-column grid of
 * pictures. setData records the item and its current type A choice, then asks the position
 * presenter for positions. The first position's code goes to the picture-list presenter, whose
 * reply fills the category list and the grid. Picking a picture folds the current position and
 * picture into the type A entry of the shared PersonalizationParamsList, and submit sends that
 * whole list as JSON to the modify presenter. A successful modify broadcasts the new cart and
 * closes the dialog, and the loading view and non-cancelable state last from each request until
 * its reply or an error.
 */
package com.lenovo.club.app.page.shopcart.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.core.mall.MallModifyItemConstract;
import com.lenovo.club.app.core.mall.MallPersonalizationPicListContract;
import com.lenovo.club.app.core.mall.MallPersonalizationPostionContract;
import com.lenovo.club.app.core.mall.impl.MallModifyItemPresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallPersonalizationPicListPresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallPersonalizationPostionPresenterImpl;
import com.lenovo.club.app.page.shopcart.adapter.DialogPersonalContentAdapter;
import com.lenovo.club.app.page.shopcart.adapter.DialogPersonalHorizontalAdapter;
import com.lenovo.club.app.page.shopcart.adapter.DialogPersonalVerticalAdapter;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.widget.empty.EmptyLayout;
import com.lenovo.club.mall.beans.NewCartResult;
import com.lenovo.club.mall.beans.cart.NewGoods;
import com.lenovo.club.mall.beans.cart.Personalization;
import com.lenovo.club.mall.beans.cart.PersonalizationCateItem;
import com.lenovo.club.mall.beans.cart.PersonalizationPicItem;
import com.lenovo.club.mall.beans.cart.PersonalizationPicList;
import com.lenovo.club.mall.beans.cart.PersonalizationPostionList;
import com.lenovo.club.mall.beans.cart.PersonalizationPriceItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * 个性化A型
 */

public class ShopCartPersonalizationTypeADialogV2 extends Dialog implements View.OnClickListener,
        DialogPersonalHorizontalAdapter.OnHorizontalSelectedListener, DialogPersonalVerticalAdapter.OnVerticalSelectedListener,
        DialogPersonalContentAdapter.OnSelectPersonalizationListener, MallPersonalizationPostionContract.View,
        MallPersonalizationPicListContract.View, MallModifyItemConstract.View{
    private final String TAG=getClass().getSimpleName();
    private String itemCode;
    private String itemId;
    private String materialCode;
    private EmptyLayout mEmptyLayout;
    private View mLoadingView;
    private DialogPersonalHorizontalAdapter mHorizontalAdapter;
    private DialogPersonalVerticalAdapter mVerticalAdapter;
    private DialogPersonalContentAdapter mContentAdapter;
    private RecyclerView mVerticalV;
    private RecyclerView mContentV;
    private MallPersonalizationPostionContract.Presenter configPresenter;
    private MallPersonalizationPicListContract.Presenter catePresenter;

    /**
     * Positions from the pTypeA list of the last position reply; an index from the horizontal
     * adapter picks one of them.
     */
    private List<PersonalizationPriceItem> personalizationPriceItems;
    /**
     * Picture categories for the current position, re-marked by checkPersonalizationCateItems so
     * the chosen picture shows as checked.
     */
    private List<PersonalizationCateItem> personalizationCateItems;
    /**
     * Pictures of the first category from the last picture reply; set to null when that reply has
     * no categories.
     */
    private List<PersonalizationPicItem> picArr;

    /**
     * Holds every personalization entry of the goods. Only its type A entry is replaced here, and
     * the whole list is serialised on submit.
     */
    private PersonalizationParamsList personalizationParamsList;
    /**选中的feature*/
    private PersonalizationParams selectItem;
    /**选中的图片列表中的位置*/
    private PersonalizationPicItem selectedPicItem;
    /***选中的位置列表中的位置*/
    private PersonalizationPriceItem selectedPositionItem;
    /**vertical adapter列表中的内容选项位置*/
    private int mVerticalPos;
    /**
     * Content view of the window, used as the anchor for toasts. If it is null, showToast shows
     * nothing.
     */
    private View viewToast;
    private Context mContext;

    private TextView mProductNo;

    private TextView mProductPrice;
    private ImageView mProductIv;

    /**
     * Builds the whole view tree and both query presenters at construction, so setData can fill
     * the views before the dialog is shown.
     */
    public ShopCartPersonalizationTypeADialogV2(Context context, int style) {
        super(context,style);
        initView(context);
    }
    public ShopCartPersonalizationTypeADialogV2(Context context) {
        this(context, R.style.dialog_phone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies full width and the peek height each time the dialog is created.
        setDialogHeight();
    }

    /**
     * Stretches the window to the screen width, takes its height from getPeekHeight and pins it to
     * the bottom edge. It runs again on a configuration change, so a rotated screen gets fresh
     * values.
     */
    private void setDialogHeight(){
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = (int) TDevice.getScreenWidth(getContext());
            params.height = getPeekHeight();
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }


    /**
     * Four fifths of the screen height: for a 2000 px screen, 2000 - 2000/5 = 1600 px. Subclasses
     * may override it.
     */
    protected  int getPeekHeight(){
        float screenHeight =  TDevice.getScreenHeight(getContext());
        return (int) (screenHeight -screenHeight/5);
    }

    /**
     * Inflates getLayoutId() and sends close, submit and empty-layout clicks to onClick. It sets
     * up the three lists with this dialog as their selection listener and creates each query
     * presenter once.
     */
    protected void initView(Context context) {
        mContext = context;
        View rootView = LayoutInflater.from(context).inflate(getLayoutId(),null);
        mProductIv = rootView.findViewById(R.id.shopcart_personal_product_iv);
        mProductPrice = rootView.findViewById(R.id.shopcart_personal_product_price);
        mProductNo = rootView.findViewById(R.id.shopcart_personal_product_no);
        RecyclerView mHorizontalV=rootView.findViewById(R.id.shopcart_personal_column_horizontal);
        mVerticalV=rootView.findViewById(R.id.shopcart_personal_column_vertical);
        mContentV=rootView.findViewById(R.id.shopcart_personal_content);
        mEmptyLayout = rootView.findViewById(R.id.shopcart_dialog_emptylayout);
        // The empty layout also works as a retry button: a click on it reaches onClick, which
        // repeats requestData.
        mEmptyLayout.setShopCartState();
        mEmptyLayout.setOnLayoutClickListener(this);
        mEmptyLayout.setNodataIconResId(R.drawable.shopcart_personalization_default_img);
        mEmptyLayout.setNoDataContent(R.string.dialog_shopcart_personal_empty_tv);
        mLoadingView = rootView.findViewById(R.id.shopcart_dailog_loading);
        rootView.findViewById(R.id.dialog_shopcart_close_iv).setOnClickListener(this);
        rootView.findViewById(R.id.dialog_shopcart_close_iv_layout).setOnClickListener(this);
        rootView.findViewById(R.id.dialog_shopcart_personal_submit).setOnClickListener(this);
        if(null != getWindow())
            viewToast=getWindow().getDecorView().findViewById(android.R.id.content);
        super.setContentView(rootView);

        mHorizontalV.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        mHorizontalAdapter=new DialogPersonalHorizontalAdapter(getContext());
        mHorizontalAdapter.setOnHorizontalSelectedListener(this);
        mHorizontalV.setAdapter(mHorizontalAdapter);

        mVerticalV.setLayoutManager(new LinearLayoutManager(getContext()));
        mVerticalAdapter=new DialogPersonalVerticalAdapter(getContext());
        mVerticalAdapter.setOnVerticalSelectedListener(this);
        mVerticalV.setAdapter(mVerticalAdapter);

        // Pictures are laid out two per row.
        mContentV.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mContentAdapter=new DialogPersonalContentAdapter(getContext());
        mContentAdapter.setOnSelectPersonalizationListener(this);
        mContentV.setAdapter(mContentAdapter);

        // Each presenter is created and attached to this view once and stays attached until
        // onDetachedFromWindow.
        if(null==configPresenter) {
            configPresenter=new MallPersonalizationPostionPresenterImpl();
            configPresenter.attachViewWithContext(this,getContext());
        }

        if (null == catePresenter) {
            catePresenter = new MallPersonalizationPicListPresenterImpl();
            catePresenter.attachViewWithContext(this, mContext);
        }

        RelativeLayout dialogContainer =rootView.findViewById(R.id.dialog_container);
        // Dialog has no configuration callback of its own, so an empty child view in the tree
        // listens for configuration changes and reapplies the window size.
        dialogContainer.addView(new View(getContext()) {
            @Override
            protected void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                setDialogHeight();
            }
        });



    }
    /**
     * The existing type A entry, if any, seeds selectedPicItem with only a code, so the matching
     * picture is checked when the pictures arrive. A ptpicCode of "1024" gives code 1024; an empty
     * or non-numeric one leaves 0. The method ends by starting the position request.
     */
    public void setData(NewGoods newGoods,int position,String itemId) {
        itemCode=newGoods.getId();
        this.itemId=itemId;
        materialCode=newGoods.getMaterialCode();
        ImageLoaderUtils.displayLocalImage(StringUtils.getImgUrl(newGoods.getImgUrl()), mProductIv,
                R.drawable.color_img_default);
        mProductPrice.setText(StringUtils.priceForShoppingcart(newGoods.getPrice().getShowAmount()));
        mProductNo.setText(getContext().getResources().getString(R.string.dialog_shopcart_product_no,itemCode));
        List<Personalization>list= newGoods.getPerList();
        personalizationParamsList = new PersonalizationParamsList(list, materialCode);
        selectItem = personalizationParamsList.getPersonalizationA();
        if(null!=selectItem) {
            selectedPicItem=new PersonalizationPicItem();
            String word=selectItem.getPtpicCode();
            long code=0;
            if (!TextUtils.isEmpty(word)) {
                try {
                    code=Long.parseLong(word);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            selectedPicItem.setCode(code);
        }
        requestData();
    }
    /**
     * Starts the chain of requests. The position reply in showPersonalizationPosition triggers the
     * picture request, and the loading view stays up through both unless the position reply is
     * empty or an error arrives.
     */
    private void requestData(){
        configPresenter.getPersonalizationPostion(itemCode);
        showLoadingBar();
    }
    /**
     * Selecting a position marks it, makes it the position used by later picture picks and reloads
     * the pictures for its code. An index past the list or a null entry only moves the mark.
     */
    @Override
    public void onHorizontalSelected(int position) {
        mHorizontalAdapter.updateStatus(position);
        if(null!=personalizationPriceItems&&personalizationPriceItems.size()>position){
            PersonalizationPriceItem selectedItem = personalizationPriceItems.get(position);
            if(null==selectedItem)
                return;
            selectedPositionItem=selectedItem;
            long code = selectedItem.getCode();
            catePresenter.getPersonalizationPicList(code + "");
            showLoadingBar();
        }
    }

    /**
     * Switches the grid to the pictures of the chosen category and remembers the index, so
     * onSelectPersonalization can redraw the same category.
     */
    @Override
    public void onVerticalSelected(int position) {
        mVerticalAdapter.updateStatus(position);
        mVerticalPos = position;
        if(null!=personalizationCateItems&&personalizationCateItems.size()>0){
            PersonalizationCateItem cateItem = personalizationCateItems.get(position);
            if(null==cateItem)
                return;
            List<PersonalizationPicItem> picItems = cateItem.getPicArr();
            mContentAdapter.setData(picItems);
        }
    }

    /**
     * A null argument keeps the previous picture. The type A entry is rebuilt from the current
     * position and picture and written back into the params list at once, so submit sends the
     * latest pick. The categories are then re-marked and the grid of the current category reloaded
     * to move the check mark.
     */
    @Override
    public void onSelectPersonalization(PersonalizationPicItem selectedPicItem) {
        if (null != selectedPicItem) {
            this.selectedPicItem = selectedPicItem;
        }
        if(null==this.selectItem){
            selectItem = new PersonalizationParams();
        }
        selectItem = selectItem.transform("A", materialCode, selectedPositionItem, this.selectedPicItem);

        personalizationParamsList.setPersonalizationA(selectItem);
        Logger.debug(TAG, "selectedPicItem-->" + this.selectedPicItem);
        // 更新选中列表中的位置
        personalizationCateItems = checkPersonalizationCateItems(personalizationCateItems);
        if(null!=personalizationCateItems&&personalizationCateItems.size()>mVerticalPos){
            PersonalizationCateItem cateItem = personalizationCateItems.get(mVerticalPos);
            if(null==cateItem)
                return;
            List<PersonalizationPicItem> picItems = cateItem.getPicArr();
            mContentAdapter.setData(picItems);
        }
    }

    /**
     * The empty layout and its error area retry the whole load, the close icon and its wider
     * layout both dismiss, and submit sends the current params. Every click is then reported to
     * the analytics tracker.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.shopcart_dialog_emptylayout:
            case R.id.img_error_layout:
                requestData();
                break;
            case R.id.dialog_shopcart_close_iv_layout:
            case R.id.dialog_shopcart_close_iv:
                dismiss();
                break;
            case R.id.dialog_shopcart_personal_submit:
                modifyItemWithParams();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The modify presenter is created lazily and reset in onDetachedFromWindow. The JSON holds
     * every entry of the params list, not only type A, and the reply arrives in showNewCart or
     * showError.
     */
    private void modifyItemWithParams(){
        if (null == mModifyPresenter) {
            mModifyPresenter = new MallModifyItemPresenterImpl();
            mModifyPresenter.attachViewWithContext(this, mContext);
        }
        String params = personalizationParamsList.getJsonStr();
        mModifyPresenter.modifyItemFromCart(itemId, 4, params);
        Logger.debug(TAG, "selected personalization --->" + params);
        showLoadingBar();
    }

    /**
     * A null or empty pTypeA list shows the clickable no-data state and ends loading. Otherwise
     * the first position is marked and selected, and its picture request keeps the loading view
     * up. A null first entry ends loading with no pictures.
     */
    @Override
    public void showPersonalizationPosition(PersonalizationPostionList personalizationPostionList) {
        if(null==personalizationPostionList) {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            hideLoadingBar();
            return;
        }
        personalizationPriceItems = personalizationPostionList.getpTypeA();
        if (null != personalizationPriceItems
                && personalizationPriceItems.size() != 0) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            mHorizontalAdapter.setData(personalizationPriceItems);
            mHorizontalAdapter.updateStatus(0);
            PersonalizationPriceItem selectedItem = personalizationPriceItems.get(0);
            if (null == selectedItem) {
                hideLoadingBar();
                return;
            }
            selectedPositionItem = selectedItem;
            long code = selectedItem.getCode();
            catePresenter.getPersonalizationPicList(code + "");
        } else {
            mEmptyLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            hideLoadingBar();
        }

    }

    /**
     * Loading ends on any reply. Categories are re-marked against selectedPicItem before display
     * and the first category is shown; for example, with a stored code of 1024 the picture with
     * code 1024 appears checked in whichever category holds it.
     */
    @Override
    public void showPersonalizationPicList(PersonalizationPicList personalizationPicList) {
        hideLoadingBar();
        if(null==personalizationPicList)
            return;
        personalizationCateItems=personalizationPicList.getData();
        if (null != personalizationCateItems
                && personalizationCateItems.size() != 0) {
            personalizationCateItems = checkPersonalizationCateItems(personalizationCateItems);
            mVerticalV.setVisibility(View.VISIBLE);
            mContentV.setVisibility(View.VISIBLE);
            mVerticalAdapter.setData(personalizationCateItems);
            mVerticalAdapter.updateStatus(0);
            mVerticalPos=0;
            PersonalizationCateItem cate = personalizationCateItems.get(0);
            if (null == cate) {
                return;
            }
            picArr = cate.getPicArr();
            mContentAdapter.setData(picArr);
        } else {
            // The adapters ignore an empty list, so the lists are hidden instead and no picture
            // of the previous position stays on show.
            mVerticalPos = 0;
            picArr = null;
            mVerticalV.setVisibility(View.INVISIBLE);
            mContentV.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 更新选中的图片列表
     */
    private List<PersonalizationCateItem> checkPersonalizationCateItems(List<PersonalizationCateItem> items) {
        if(null==items||items.size()==0)
            return items;
        for (PersonalizationCateItem item : items) {
            if(null==item)
                continue;
            if(null==item.getPicArr()||item.getPicArr().size()<=0)
                continue;
            for (PersonalizationPicItem person : item.getPicArr()) {
                if(null==person)
                    continue;
                if (null != selectedPicItem && person.getCode() == selectedPicItem.getCode()) {
                    person.setChecked(true);
                } else {
                    person.setChecked(false);
                }
            }
        }
        Logger.debug(TAG, "checkPersonalizationCateItems->" + items.toString());
        return items;
    }

    @Override
    public void hideWaitDailog() {

    }

    @Override
    public void showWaitDailog() {

    }

    /**
     * The modify succeeded: the new cart result goes out as a local broadcast under the
     * SHOPCART_KEY extra, and the dialog closes.
     */
    @Override
    public void showNewCart(NewCartResult cartCount) {
        hideLoadingBar();
        Intent intent = new Intent("com.lenovo.club.action.SYNC_SHOPCART");
        intent.putExtra("SHOPCART_KEY", cartCount);
        LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(intent);
        dismiss();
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
     * Toasts only when there is text and an anchor view.
     */
    protected void showToast(String msg) {
        if(!TextUtils.isEmpty(msg)&& null != viewToast){
            AppContext.showToast(viewToast,msg);
        }

    }

    /**
     * Detaches every presenter from this view when the dialog leaves the window. Only the modify
     * presenter is nulled, so the next submit creates and attaches a fresh one.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.debug(TAG, "onDetachedFromWindow--->");
        if (configPresenter != null) {
            configPresenter.detachView();
        }
        if (catePresenter != null) {
            catePresenter.detachView();
        }
        if (mModifyPresenter != null) {
            mModifyPresenter.detachView();
            mModifyPresenter = null;
        }
    }


    /**
     * While a request runs, the dialog can't be cancelled by the back key or an outside touch;
     * hideLoadingBar undoes both.
     */
    protected void showLoadingBar() {

        if (null != mLoadingView) {
            mLoadingView.setVisibility(View.VISIBLE);
            setCancelable(false);
        }
    }

    protected void hideLoadingBar() {
        if (null != mLoadingView) {
            mLoadingView.setVisibility(View.GONE);
            setCancelable(true);
        }
    }

    /**
     * Layout inflated by initView; a subclass can return another layout that has the same view
     * ids.
     */
    protected int getLayoutId() {
        return R.layout.dialog_shopcart_personalization_typea_layout;
    }
    protected MallModifyItemConstract.Presenter mModifyPresenter;
}
