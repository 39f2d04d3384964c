/*
 * Pairs a View that has CartResult success callbacks for delete and update with a Presenter
 * offering a delete call keyed by parentId and childId and an update call keyed by cartId and
 * cartItemId.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.CartResult;

public interface MallItemServiceCountContract {

    /**
     * 编辑服务个数项
     */
    interface View extends BaseContract.BaseView {

        void deleteItemServiceSuccess(CartResult cartResult);

        void updateItemServiceSuccess(CartResult cartResult);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void deleteItemServiceParams(String parentId, String childId);

        void updateItemServcie(String cartId, String cartItemId);
    }
}
