/*
 * Pairs a View that receives a CodeTransform with a Presenter taking one barcode string, bound
 * through BasePresenter<View>.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.CodeTransform;

public interface MallCodeToUrlContract {

    /**
     * 二维码扫描商品，进入详情页url转换
     */
    interface View extends BaseContract.BaseView {

        void showResult(CodeTransform codeTransform);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void codeToDetailUrl(String barcode);
    }

}
