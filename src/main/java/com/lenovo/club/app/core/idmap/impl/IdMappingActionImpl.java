/*
 * Converts ids through an IdMapingEngin request and reports the result to an IdMapView. The class
 * is its own callback, so the outcome reaches the same view passed to the constructor.
 */
package com.lenovo.club.app.core.idmap.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.idmap.IdMappingAction;
import com.lenovo.club.app.core.idmap.view.IdMapView;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.idmapping.IdMapingEngin;
import com.lenovo.club.idmapping.IdMap;

public class IdMappingActionImpl implements IdMappingAction ,ActionCallbackListner<IdMap> {

    private IdMapingEngin mApiCore;
    private IdMapView mMapView;

    /**
     * The view is used without null checks in every method, so it must not be null.
     */
    public IdMappingActionImpl(IdMapView view) {
        this.mMapView = view;
    }


    @Override
    public void idConvert(String id, Integer srcId, Integer destId) {
        // An empty or null id is rejected at once with a fixed message, and no request is made.
        if(TextUtils.isEmpty(id)){
            mMapView.showLoadFailMsg("转换id为空");
            return;
        }
        // Each call builds a new engine; the field holds only the most recent one.
        mApiCore = new IdMapingEngin();
        mApiCore.buidRequestParams(id, srcId, destId).executRequest(this);
    }


    @Override
    public void onSuccess(IdMap model, int msg) {
        mMapView.showSwapMap(model);
    }


    @Override
    public void onFailure(ClubError error) {
        // The ClubError details are dropped, and the view receives only a fixed message.
        mMapView.showLoadFailMsg("error");
    }
}
