/*
 * Runs three mall presenters by hand: each method builds a presenter, attaches an anonymous view
 * that logs every result or error through Logger, then starts one request. Nothing is asserted, so
 * the outcome can only be read from the log. The wait-dialog callbacks are left empty, so these
 * methods drive no dialog of their own.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.mall.impl.MallCartItemPresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallClassificationPresenterImpl;
import com.lenovo.club.app.core.mall.impl.MallSearchPresenterImpl;
import com.lenovo.club.app.service.ClubError;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.mall.beans.CartResult;
import com.lenovo.club.mall.beans.Classifications;
import com.lenovo.club.mall.beans.search.MallItemsResult;

/**
 * Holds no fields; each test method works only with its own local presenter and view, so the
 * methods can be called in any order.
 */
public class TestMall {
//将要接入任何API的View先创建一个BaseContract.BaseView接口扩展View

    /**
     * 获取购物车列表
     */
    public void testCart() {
        // A fresh presenter per call, so no view attached by an earlier run is reused.
        final MallCartItemPresenterImpl mallCart = new MallCartItemPresenterImpl();
        // The view is attached before getCart is called so that the presenter has a receiver for
        // its callbacks.
        mallCart.attachView(new MallCartItemContract.View() {
            @Override
            public void showCartItems(CartResult cartResult) {
                Logger.info("CartMall======= 获取到购物车列表 showCartItems");
                // Logs the result's toString so its content can be inspected in the log output.
                Logger.info("CartMall======= " + cartResult.toString());
            }

            @Override
            public void cartItemDeleteSuccess(CartResult cartResult) {
                Logger.info("CartMall======= 获取到购物车列表 cartItemDeleteSuccess");
                Logger.info("CartMall======= " + cartResult.toString());
            }

            @Override
            public void cartItemUpdateSuccess(CartResult cartResult) {
                Logger.info("CartMall======= 获取到购物车列表 cartItemUpdateSuccess");
                Logger.info("CartMall======= " + cartResult.toString());
            }

            @Override
            public void cartItemCheckSuccess(CartResult cartResult) {
                Logger.info("CartMall======= 获取到购物车列表 cartItemCheckSuccess");
                Logger.info("CartMall======= " + cartResult.toString());
            }

            @Override
            public void showError(ClubError error, int tag) {
                // The tag argument is ignored here; only the error message is logged.
                Logger.error("CartMall======= 获取到购物车列表 " + " " + error.getErrorMessage());
            }

            @Override
            public void hideWaitDailog() {

            }

            @Override
            public void showWaitDailog() {

            }
        });
        //执行getCart
        mallCart.getCart();

    }

    /**
     * 搜索商品
     */
    public void testSearch() {
        final MallSearchPresenterImpl search = new MallSearchPresenterImpl();
        // Attached before search is called, following the same order as testCart.
        search.attachView(new MallSearchContract.View() {
            @Override
            public void showSearchResult(MallItemsResult mallItemsResult) {
                Logger.info("CartMall======= 获取到搜索结果 showSearchResult");
                Logger.info("CartMall======= " + mallItemsResult.toString());
            }

            @Override
            public void showError(ClubError error, int tag) {
                Logger.error("CartMall======= 获取到搜索结果 " + " " + error.getErrorMessage());
            }

            @Override
            public void hideWaitDailog() {

            }

            @Override
            public void showWaitDailog() {

            }
        });
        // Starts one search with thirteen fixed literal arguments; what each position means is set
        // by MallSearchPresenterImpl.search, so check that signature before changing any value.
        search.search(0, 1, "", "", "", 0, "", 1L, 10, true, "1.nfPkQ4EraDs", 3, true);

    }


    /**
     * 商品分类
     */
    public void testClassification() {
        final MallClassificationPresenterImpl classificationPresenter = new MallClassificationPresenterImpl();
        // Same pattern as the other tests: attach the logging view first, then trigger the
        // request.
        classificationPresenter.attachView(new MallClassificationContract.View() {
            @Override
            public void showClassifications(Classifications classifications) {
                Logger.info("CartMall======= 获取到商品分类果 showClassifications");
                Logger.info("CartMall======= " + classifications.toString());
            }

            @Override
            public void showError(ClubError error, int tag) {
                Logger.error("CartMall======= 获取到商品分类果 " + " " + error.getErrorMessage());
            }

            @Override
            public void hideWaitDailog() {

            }

            @Override
            public void showWaitDailog() {

            }
        });
        // Takes no arguments; its result arrives in showClassifications above.
        classificationPresenter.mallClassification();
    }
}
