/*
 * Shows the header of a package entry in the cart: a package flag, a title taken from one of the
 * item's promotions and a selection box. In edit mode the box toggles a local edit selection and
 * announces it by local broadcast. Otherwise it asks the cart API to check or uncheck the item,
 * and the box state waits for the next bind. Invalid packages hide the box and clear the flag's
 * selected look.
 */
package com.lenovo.club.app.page.shopcart.items.seconditems.packageitems;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.page.shopcart.NewShopCartApi;
import com.lenovo.club.app.page.shopcart.items.thirditems.ThirdItem;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.mall.beans.cart.NewGoods;
import com.lenovo.club.mall.beans.cart.NewPromotions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class PackageTitleView extends ThirdItem implements View.OnClickListener {

    private TextView mChooseTv;
    private TextView mPackageFlagTv;
    private TextView mPackageTitleTv;

    public PackageTitleView(Context context) {
        super(context);
    }

    public PackageTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PackageTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PackageTitleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_package_title;
    }

    @Override
    protected void initView() {
        mChooseTv = (TextView) findViewById(R.id.cb_choose);
        mPackageFlagTv = (TextView) findViewById(R.id.tv_package_flag);
        mPackageTitleTv = (TextView) findViewById(R.id.tv_package_title);
        mChooseTv.setOnClickListener(PackageTitleView.this);
    }

    @Override
    protected void bindData() {
        // INVISIBLE rather than GONE keeps the space the box occupies, so the header layout does
        // not shift.
        if (mData.getItem().isInvalid()) {
            mPackageFlagTv.setSelected(false);
            mChooseTv.setVisibility(INVISIBLE);
        } else {
            mPackageFlagTv.setSelected(true);
            mChooseTv.setVisibility(VISIBLE);
            checkBtn();
        }

        // The third index from mData chooses which promotion supplies the title. The title is left
        // unchanged when the list or that entry is null.
        List<NewPromotions> promotions = mData.getItem().getPromotions();
        int mThirdIndex = mData.getThirdIndex();
        if(promotions !=null && promotions.get(mThirdIndex)!=null){
            mPackageTitleTv.setText(promotions.get(mThirdIndex).getDesc());
        }
    }

    private void checkBtn() {
        // Edit mode always enables the box and mirrors the edit selection. Normal mode enables it
        // only when the item can be purchased and mirrors the checked flag; when disabled, the
        // selected look is left as it was.
        if (mEdit) {//checked status:edit
            Logger.debug(TAG,"mEdit:true;isEditSelected:"+mData.isSelectEdit());

            mChooseTv.setEnabled(true);
            mChooseTv.setSelected(mData.isSelectEdit());
        } else {//checked status:normal

            Logger.debug(TAG,"mEdit:false;purchaseEnable:"+mData.isPurchaseEnable()+";check:"+mData.isCheck());

            if (mData.isPurchaseEnable()) {
                mChooseTv.setEnabled(true);
                mChooseTv.setSelected(mData.isCheck());
            } else {
                mChooseTv.setEnabled(false);
            }

        }
    }

    private boolean displayCheckBtn() {
        List<NewPromotions> provs = mData.getItem().getPromotions();
        if (provs != null && provs.size() > 1) {
            return false;
        }
        if (mData.getItem().getActivity() != null) {
            return false;
        }
        for (int i = 0; (mData.getSkus() != null && i < mData.getSkus().size()); i++) {
            NewGoods snapshot = mData.getSkus().get(i);
            List<NewPromotions> subProvs = snapshot.getPromotions();
            if (subProvs != null && subProvs.size() > 0) {
                return false;
            }
            if (snapshot.getActivity() != null) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cb_choose) {// 选择条目
            // Edit selection is local: the flag is flipped on mData, the box updates at once, and
            // a local broadcast tells listeners the selection changed.
            if (mEdit) {//编辑模式下
                Logger.debug(TAG,"Edit Action-->before:"+ mData.isSelectEdit());
                boolean checked = !mData.isSelectEdit();
                mData.setSelectEdit(checked);
                mChooseTv.setSelected(checked);
                Logger.debug(TAG,"Edit Action-->after:"+checked);
                LocalBroadcastManager.getInstance(AppContext.context()).sendBroadcast(new Intent("com.lenovo.club.action.NOTIF_SHOPCART_SELECT"));
            } else {
                // Normal mode changes nothing locally and requests the opposite of the box's
                // current look; for example, a selected box sends checkItem(itemId, false).
                boolean oldSelected = mChooseTv.isSelected();
                Logger.debug(TAG,"request the check api:itemId:"+mData.getItemId()+";active:"+!oldSelected);
                NewShopCartApi shopCartApi = new NewShopCartApi();
                shopCartApi.checkItem(mData.getItemId(), !oldSelected);
            }

        }
        // Tracking runs for every click, whatever the id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
