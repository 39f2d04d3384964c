/*
 * Wraps the mall cart-count presenter so a caller gets the fetched count through one small
 * callback instead of implementing the whole view contract. The constructor attaches an anonymous
 * view at once. Only showResult is forwarded; error and wait-dialog calls are dropped here.
 */
package com.lenovo.club.app.page.shopcart;

import com.lenovo.club.app.core.mall.MallCartCountContract;
import com.lenovo.club.app.core.mall.impl.MallCartCountPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.mall.beans.cart.NewMallCount;

public class ShoppingCartCountHelper {
    private MallCartCountContract.Presenter mPresenter;
    private String TAG = getClass().getSimpleName();
    private Callback mCallback;

    public ShoppingCartCountHelper() {
        mPresenter = new MallCartCountPresenterImpl();
        mPresenter.attachView(new MallCartCountContract.View() {
            @Override
            public void showResult(NewMallCount count) {
                // A result that arrives before any getNewGoodsNum call has set a callback is
                // discarded.
                if(mCallback != null){
                    mCallback.onResult(count);
                }
            }

            @Override
            public void hideWaitDailog() {

            }

            @Override
            public void showError(ClubError clubError, int optType) {

            }

            @Override
            public void showWaitDailog() {

            }
        });
    }

    public void getNewGoodsNum(Callback callback) {
       // Only the latest callback is kept, so a second call before the first result arrives sends
       // that result to the newer callback.
       this.mCallback = callback;
        mPresenter.getNewGoodsNum();
    }

    public interface Callback{
        void onResult(NewMallCount newMallCount);
    }

}
