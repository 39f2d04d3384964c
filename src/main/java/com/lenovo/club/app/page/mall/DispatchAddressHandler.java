/*
 * Keeps one shared presenter that sends a consignee's delivery region to the mall dispatch service
 * and only logs the outcome. getInstance creates the instance lazily, and the constructor attaches
 * a view whose callbacks write the success flag or error message to the debug log, while the
 * wait-dialog callbacks do nothing. Callers then pass a consignee to updateDispatch.
 */
package com.lenovo.club.app.page.mall;

import com.lenovo.club.app.core.mall.MallDispatchContract;
import com.lenovo.club.app.core.mall.impl.MallDispatchPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.mall.beans.DispatchBean;
import com.lenovo.club.mall.beans.settlement.Consignee;

public class DispatchAddressHandler {

    private static final String TAG = "DispatchAddressHandler";

    private static DispatchAddressHandler mInstance;

    private MallDispatchContract.Presenter presenter;

    private DispatchAddressHandler(){
        init();
    }

    /**
     * Synchronized so concurrent first calls still create a single instance.
     */
    public synchronized static DispatchAddressHandler getInstance(){
        if (mInstance == null){
            mInstance = new DispatchAddressHandler();
        }
        return mInstance;
    }

    private void init(){
        presenter = new MallDispatchPresenterImpl();
        presenter.attachView(new MallDispatchContract.View() {
            @Override
            public void handleDispatchResult(DispatchBean result) {
                Logger.debug(TAG, "updateDispatchAddress-->" + result.isSuccess());
            }

            @Override
            public void hideWaitDailog() {

            }

            @Override
            public void showWaitDailog() {

            }

            @Override
            public void showError(ClubError error, int what) {
                Logger.debug(TAG, "updateDispatchAddress-->" + error.getErrorMessage());
            }
        });
    }

    public void updateDispatch(Consignee consignee){
        // A null consignee sends nothing.
        if (null == consignee){
            return;
        }
        // Sends the consignee id with its county, city and province codes and numbers.
        presenter.updateDispatchAddress(consignee.getId(), consignee.getCountyCode(), consignee.getCountyNo(), consignee.getCityCode(), consignee.getCityNo(), consignee.getProvinceCode(), consignee.getProvinceNo());
    }


}
