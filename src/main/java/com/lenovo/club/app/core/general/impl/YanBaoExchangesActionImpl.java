/*
 * Requests a list of exchangeable extended-warranty items and pushes the result or the error to
 * the view. The no-argument overload fills in defaults and delegates to the three-argument one.
 * That overload normalises the count, shows the wait dialog and, when both bounds are present,
 * runs a new engine with this object as the callback. The view field is used without null checks.
 */
package com.lenovo.club.app.core.general.impl;

import android.content.Context;

import com.lenovo.club.app.core.BaseActionImpl;
import com.lenovo.club.app.core.general.YanBaoExchangeListContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.general.YanBaoExchangeListEngin;
import com.lenovo.club.general.YanbaoExchanges;

/**
 * 热兑商品列表
 */
public class YanBaoExchangesActionImpl extends BaseActionImpl implements YanBaoExchangeListContract.YanBaoExchangesAction, ActionCallbackListner<YanbaoExchanges> {
    private YanBaoExchangeListContract.YanBaoExchangestView mView;
    private YanBaoExchangeListEngin mApiCore;

    public YanBaoExchangesActionImpl(Context context, YanBaoExchangeListContract.YanBaoExchangestView view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void requestYanBaoExchanges() {
        // Defaults: start and end are both 0 and type is 20, the same value the fallback below
        // uses.
        requestYanBaoExchanges(Long.valueOf(0), Long.valueOf(0), 20);
    }

    @Override
    public void requestYanBaoExchanges(Long start, Long end, int type) {
        // Any non-positive type becomes 20, so requestYanBaoExchanges(0L, 0L, -5) sends 20.
        if (type <= 0) type = 20;  //默认每页20条
        mView.showWaitDailog();
        // If either bound is null, no request is sent, so neither callback runs to hide the dialog
        // shown above.
        if (end != null && start != null) {
            mApiCore = new YanBaoExchangeListEngin();
            mApiCore.buildRequestParams(end, start, type).executRequest(this);
        }
    }

    @Override
    public void onSuccess(YanbaoExchanges data, int tag) {
        mView.showYanBaoExchangeList(data);
        mView.hideWaitDailog();
    }

    @Override
    public void onFailure(ClubError error) {
        mView.hideWaitDailog();
        mView.showLoadFailMsg(error, 0);
    }

    /**
     * Left empty: this action sets no PageInfo request property.
     */
    @Override
    protected void initBasicInfo() {

    }
}
