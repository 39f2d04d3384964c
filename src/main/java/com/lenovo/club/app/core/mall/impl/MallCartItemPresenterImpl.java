/*
 * Drives the shopping-cart screen: each of four operations records a numeric tag, checks its
 * arguments and sends one request through MallCartItemApiService with this object as the callback.
 * Results come back to onSuccess, which picks the view method by the tag it receives. onFailure
 * reports errors with the tag of the last operation started. Invalid arguments never reach the
 * network; they go straight to onFailure with code "400". All view calls are skipped once mView is
 * null.
 */
package com.lenovo.club.app.core.mall.impl;

import android.text.TextUtils;

import com.lenovo.club.app.core.BasePresenterImpl;
import com.lenovo.club.app.core.mall.MallCartItemContract;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.mall.MallCartItemApiService;
import com.lenovo.club.mall.beans.CartResult;

public class MallCartItemPresenterImpl extends BasePresenterImpl<MallCartItemContract.View>
        implements MallCartItemContract.Presenter,
        ActionCallbackListner<CartResult> {
    @Override
    public void getCart() {
        // Tag 11 marks a cart fetch; onSuccess matches it to showCartItems.
        tag = 11;
        if (mView != null) {
            new MallCartItemApiService()
                    .buildGetCartParams()
                    .executRequest(this);
        }
    }

    @Override
    public void deleteItemCart(String itemId) {
        // Set before validation so that an empty itemId is still reported to the view with tag 13.
        tag = 13;
        if (TextUtils.isEmpty(itemId)) {
            onFailure(ClubError.buildClubError("400",
                    "itemId 参数非法..." + "itemId= null"));
            return;
        }

        if (mView != null) {
            mView.showWaitDailog();
            new MallCartItemApiService()
                    .buildCartItemDeleteParams(itemId)
                    .executRequest(this);
        }
    }

    @Override
    public void udpateItemQuantity(String itemId, int count) {
        tag = 14;
        if (TextUtils.isEmpty(itemId)) {
            onFailure(ClubError.buildClubError("400",
                    "itemId 参数非法..." + "itemId= null"));
            return;
        }
        // Zero passes this check; only negative counts, e.g. -1, are rejected with code 400.
        if (count < 0) {
            onFailure(ClubError.buildClubError("400",
                    "count 参数非法..." + "count= " + count));
            return;
        }

        if (mView != null) {
            mView.showWaitDailog();
            new MallCartItemApiService()
                    .buildCartItemUpdateCount(itemId, count)
                    .executRequest(this);
        }
    }

    @Override
    public void checkItem(String itemId, Boolean active) {
        tag = 15;
        if (TextUtils.isEmpty(itemId)) {
            onFailure(ClubError.buildClubError("400",
                    "itemId 参数非法..." + "itemId= null"));
            return;
        }
        // The parameter is a Boolean, not a boolean, so null has to be rejected before it reaches
        // the request builder.
        if (active == null) {
            onFailure(ClubError.buildClubError("400",
                    "active 参数非法..." + "active= null"));
            return;
        }
        if (mView != null) {
            mView.showWaitDailog();
            new MallCartItemApiService()
                    .buildCartItemCheckParams(itemId, active)
                    .executRequest(this);
        }
    }

    @Override
    public void onSuccess(CartResult cartResult, int tag) {
        if (mView != null) {
            // The tag comes from the callback, not the field; 11, 15, 13 and 14 are the values the
            // request methods set.
            if(tag == 11){
                mView.showCartItems(cartResult);
            }else if (tag == 15) {
                mView.cartItemCheckSuccess(cartResult);
            } else if (tag == 13) {
                mView.cartItemDeleteSuccess(cartResult);
            } else if (tag == 14) {
                mView.cartItemUpdateSuccess(cartResult);
            } else {
                // Any other tag is turned into a 401 error; onFailure already hides the dialog, so
                // return skips the hide below.
                onFailure(ClubError.buildClubError("401","返回结果未知......"));
                return;
            }
            mView.hideWaitDailog();
        }
    }

    @Override
    public void onFailure(ClubError error) {
        // The view gets the field tag for both validation and request failures, which is the tag
        // of whichever operation was started most recently.
        if (mView != null) {
            mView.hideWaitDailog();
            mView.showError(error,tag);
        }
    }
}
