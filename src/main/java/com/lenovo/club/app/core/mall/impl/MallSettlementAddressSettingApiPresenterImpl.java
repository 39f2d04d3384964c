/*
 * Presenter that fills an address picker one level at a time: provinces for a country, cities for
 * a province, counties for a city and towns for a county. Each getter sends a new
 * MallSettlementAddressSettingApiService request with the parent ids it needs and registers itself
 * as callback. The single onSuccess uses the tag the callback delivers to send the
 * SettlementBorough result to the view method for its level.
 */
package com.lenovo.club.app.core.mall.impl;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallSettlementAddressSettingApiContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallSettlementAddressSettingApiService;
import com.lenovo.club.mall.beans.settlement.SettlementBorough;

public class MallSettlementAddressSettingApiPresenterImpl extends
        BasePresenterImpl<MallSettlementAddressSettingApiContract.View> implements
        MallSettlementAddressSettingApiContract.Presenter, ActionCallbackListner<SettlementBorough> {

    @Override
    public void getProvince(String countryId) {
        // Each deeper getter also takes every parent id above it, so a town lookup needs the
        // country, province, city and county ids chosen earlier.
        MallSettlementAddressSettingApiService mallSettlementAddressSettingApiService = new MallSettlementAddressSettingApiService();
        mallSettlementAddressSettingApiService.buildGetProvinceParams(countryId).executRequest(this);
    }

    @Override
    public void getCity(String countryId, String provinceId) {
        MallSettlementAddressSettingApiService mallSettlementAddressSettingApiService = new MallSettlementAddressSettingApiService();
        mallSettlementAddressSettingApiService.buildGetCitiesParams(countryId, provinceId).executRequest(this);
    }

    @Override
    public void getCounty(String countryId, String provinceId, String cityId) {
        MallSettlementAddressSettingApiService mallSettlementAddressSettingApiService = new MallSettlementAddressSettingApiService();
        mallSettlementAddressSettingApiService.buildGetCountyParams(countryId, provinceId, cityId).executRequest(this);
    }

    @Override
    public void getTown(String countryId, String provinceId, String cityId, String countyId) {
        MallSettlementAddressSettingApiService mallSettlementAddressSettingApiService = new MallSettlementAddressSettingApiService();
        mallSettlementAddressSettingApiService.buildGetTownParams(countryId, provinceId, cityId, countyId).executRequest(this);
    }

    @Override
    public void onSuccess(SettlementBorough object, int tag) {
        if (mView != null) {
            // Tag 11 goes to provinces, 13 to cities, 14 to counties and 15 to towns; 12 has no
            // branch.
            if (tag == 11) {
                mView.getProvinceSuccess(object);
            } else if (tag == 13) {
                mView.getCitySuccess(object);
            } else if (tag == 14) {
                mView.getCountySuccess(object);
            } else if (tag == 15) {
                mView.getTownSuccess(object);
            } else {
                onFailure(ClubError.buildClubError("401", "返回结果未知......"));
                // Returns here because onFailure has already hidden the wait dialog and shown the
                // unknown-result error.
                return;
            }
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            // Reports the inherited tag field, not the level that failed, because no getter sets
            // it.
            mView.showError(error, tag);
        }
    }
}
