/*
 * Loads area lists into an edit-user-info view and forwards goods exchange and order creation to
 * asynchronous service calls. getArealist checks the area id, then shows a wait dialog tagged with
 * the level. Its callback hides the dialog and shows either the areas or the error, passing the
 * same level so the view can tell which list the result belongs to. exGoods and createOder build a
 * fresh service object per call and pass the caller's listener straight through, so their results
 * never touch the view held here.
 */
package com.lenovo.club.app.core.imall.exgoods.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.club.app.core.R;
import com.lenovo.club.app.core.imall.exgoods.AreaListAction;
import com.lenovo.club.app.core.imall.view.EditUserInfoView;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.imall.AreasList;
import com.lenovo.club.app.service.imall.AsyncCreateOder;
import com.lenovo.club.app.service.imall.AsyncExchangeGoods;
import com.lenovo.club.imall.bean.Areas;
import com.lenovo.club.imall.bean.CreateOder;
import com.lenovo.club.imall.bean.GoodsDetail;

public class AreaListActionImpl implements AreaListAction {

    private Context mContext;
    private EditUserInfoView mEdituserInfoView;
    private AreasList mApiCore;

    public AreaListActionImpl(Context context, EditUserInfoView editUserInfoView) {
        this.mContext = context;
        this.mEdituserInfoView = editUserInfoView;
    }

    @Override
    public void getArealist(final String areaId, final int level) {
        // An empty id or the literal text "null" is rejected before any request, because
        // Integer.valueOf below would throw NumberFormatException on either; other non-numeric
        // text is not checked here.
        if (TextUtils.isEmpty(areaId) || areaId.equals("null")) {
            mEdituserInfoView.showLoadFailMsg(mContext.getString(R.string.param_error), level);
            return;
        }
        mEdituserInfoView.showWaitDailog(level);
        mApiCore = new AreasList();
        // mApiCore is replaced on each call, so it refers only to the latest request.
        mApiCore.executRequest(Integer.valueOf(areaId), new ActionCallbackListner<Areas>() {
            @Override
            public void onSuccess(Areas areas, int tag) {
                // A null result still hides the dialog, only without showing a list.
                if (areas != null) {
                    mEdituserInfoView.showAreaList(areas, level);
                }
                mEdituserInfoView.hideWaitDailog(level);
            }

            @Override
            public void onFailure(ClubError clubError) {
                mEdituserInfoView.hideWaitDailog(level);
                mEdituserInfoView.showLoadFailMsg(clubError.getErrorMessage(), level);
            }
        });
    }

    @Override
    public void exGoods(ActionCallbackListner<GoodsDetail> listener, String goods_id) {
        // With no listener the call is dropped silently and no request is made.
        if (listener == null)
            return;
        AsyncExchangeGoods apiCore = new AsyncExchangeGoods(1);
        apiCore.exGoods(listener, goods_id);
    }

    @Override
    public void createOder(ActionCallbackListner<CreateOder> listener, int addr_id, int goods_id, String remarks, String coupon_code, String giftCard) {
        // Like exGoods, a null listener ends the call before any service object is created.
        if (listener == null)
            return;
        AsyncCreateOder apiCore = new AsyncCreateOder(1);
        apiCore.createOder(listener, addr_id, goods_id, remarks, coupon_code, giftCard);
    }
}
