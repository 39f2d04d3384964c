/*
 * Updates or deletes the value-added services attached to a cart item through
 * MallItemServiceApiService, with this presenter as the callback for both. Each entry point checks
 * its arguments first and reports a blank one through onFailure with code "400", before any dialog
 * or request. onSuccess tells the two replies apart by obj: 101 goes to the delete callback and
 * any other value to the update callback, and the wait dialog is hidden after either.
 */
package com.lenovo.club.app.core.mall.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallItemServiceCountContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallItemServiceApiService;
import com.lenovo.club.mall.beans.CartResult;

/**
 * Description: 更新商品增值服务数量
 */
public class MallItemServiceCountPresenterImpl extends BasePresenterImpl<MallItemServiceCountContract.View> implements MallItemServiceCountContract.Presenter, ActionCallbackListner<CartResult> {

    /**
     * 更新商品增值服务数量
     *
     * @param parentItemId 父商品id
     * @param serviceItems 服务id
     */
    @Override
    public void updateItemServcie(String parentItemId, String serviceItems) {
        // Validation runs before the view check, so a blank id still reaches onFailure, which
        // itself does nothing while no view is attached.
        if (TextUtils.isEmpty(parentItemId)) {
            onFailure(ClubError.buildClubError("400", "itemId 参数非法...itemId= null"));
            return;
        }
        if (mView != null) {
            mView.showWaitDailog();
            new MallItemServiceApiService().buildUpdateItemServiceParams(parentItemId, serviceItems).executRequest(this);
        }
    }

    @Override
    public void deleteItemServiceParams(String parentItemId, String serviceItems) {
        // Unlike updateItemServcie, delete also requires a non-empty serviceItems; update passes
        // serviceItems through even when it is empty.
        if (TextUtils.isEmpty(parentItemId)) {
            onFailure(ClubError.buildClubError("400", "itemId 参数非法...itemId= null"));
            return;
        }
        if (TextUtils.isEmpty(serviceItems)) {
            onFailure(ClubError.buildClubError("400", "services 参数非法...services= null"));
            return;
        }
        if (mView != null) {
            mView.showWaitDailog();
            new MallItemServiceApiService().buildDeleteItemServiceParams(parentItemId, serviceItems).executRequest(this);
        }
    }

    @Override
    public void onSuccess(CartResult data, int obj) {
        if (mView != null) {
            // Any obj other than 101 counts as an update, so an unexpected value still lands in
            // updateItemServiceSuccess.
            if (obj == 101) {
                mView.deleteItemServiceSuccess(data);
            } else {
                mView.updateItemServiceSuccess(data);
            }
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        if (mView != null) {
            mView.hideWaitDailog();
            // Errors are reported under the inherited tag, which no method in this class sets.
            mView.showError(error, tag);
        }
    }
}
