/*
 * Loads a mall's goods list and shows it in a MallGoodsListView, with the class acting as its own
 * request listener. Separately, getMinAndMaxPriceMall trims a loaded mall in place so that its
 * list holds only three goods around a given coin amount.
 */
package com.lenovo.club.app.core.imall.exgoods.impl;

import com.lenovo.club.app.core.imall.exgoods.MallGoodsListContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.imall.AsyncActivationList;
import com.lenovo.club.imall.bean.Mall;
import com.lenovo.club.imall.bean.MallGoods;

import java.util.ArrayList;
import java.util.Iterator;

public class MallGoodsListActiomImpl implements MallGoodsListContract.MallGoodsListAction, ActionCallbackListner<Mall> {

    private MallGoodsListContract.MallGoodsListView mView;
    private AsyncActivationList mApiCore;
    /**
     * These are sentinel indexes: LOW_MONEY means every remaining item costs more than the amount,
     * and FULL_MONEY means none does.
     */
    private final int LOW_MONEY = -1;
    private final int FULL_MONEY = -2;

    public MallGoodsListActiomImpl(MallGoodsListContract.MallGoodsListView mView){
        this.mView = mView;
    }

    @Override
    public void getMallGoodsList(int goodsId, String phone, int userId, int page) {
        mApiCore = new AsyncActivationList(1);
        mApiCore.getMall(this, goodsId, phone, userId, page);
    }

    @Override
    public void onSuccess(Mall mall, int tag) {
        mView.showMallGoodsInfo(mall);
    }

    @Override
    public void onFailure(ClubError clubError) {
        mView.showLoadFailMsg(clubError, 1);
    }

    /**
     * 去掉 record 为 1 的商品后，取出与我的币数量相邻的三个商品
     * @param mall
     * @param money 我的币数量
     * @return
     */
    @Override
    public Mall getMinAndMaxPriceMall(Mall mall, int money) {
        int index = -1;
        ArrayList<MallGoods> list = new ArrayList<MallGoods>(3);
        // mall, its data and its list must be non-null. Only the innermost list may be null, and
        // in that case the mall is returned unchanged.
        ArrayList<MallGoods> data = mall.getData().getList().getData();
        if(data == null) return mall;
        if(data != null){
            // Goods whose record is 1 are removed directly from the mall's own list, so the
            // caller's data changes even when fewer than three goods remain.
            for (Iterator<MallGoods> it = data.iterator(); it.hasNext();){
                MallGoods mallGoods = it.next();
                if(mallGoods.getRecord() == 1)
                    it.remove();
            }
        }

        // With fewer than three goods after filtering, the mall is returned with the filtered list
        // but without picking a window.
        if(data.size() < 3) return mall;
        // The window logic treats the list as sorted by ascending coins_price, so only the first
        // and last prices are compared here.
        if(data.get(0).getCoins_price() > money){
            index = LOW_MONEY;
        }else if(data.get(data.size() -1).getCoins_price() <= money){
            index = FULL_MONEY;
        }else{
            // Finds the last item affordable with money and stops at the first one that costs
            // more. For example, prices 10,20,30,40 with money 25 give index 1.
            for (int i = 0; i < data.size(); i++){
                if(data.get(i).getCoins_price() <= money)
                    index = i;
                else break;
            }
        }
        // Clamps the center so a neighbour exists on each side: index 0 or LOW_MONEY becomes 1,
        // and FULL_MONEY or the last position becomes size-2. For example, prices 10,20,30,40 with
        // money 50 give FULL_MONEY and center 2, so 20,30,40 are kept.
        if(index == 0 || index == -1){
            index = 1;
        }
        if(index == -2 || index == (data.size()-1)){
            index = data.size()-2;
        }
        list.add(data.get(index-1));
        list.add(data.get(index));
        list.add(data.get(index+1));
        // Replaces the list on the mall passed in, so the returned mall is that same object.
        mall.getData().getList().setData(list);
        return mall;
    }

}
