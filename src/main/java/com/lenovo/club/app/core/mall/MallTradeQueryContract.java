/*
 * Declares a trade query presenter and a view with three callbacks: a loading bar toggle carrying
 * a long money amount, and status and failure callbacks that both take a TradeQueryResult.
 */
package com.lenovo.club.app.core.mall;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.mall.beans.cashier.TradeQueryResult;

public interface MallTradeQueryContract {

    interface View extends BaseContract.BaseView{
        void showLoadingBar(boolean needLoad,long money);
        void tradeStatus(TradeQueryResult result);
        void tradeQueryFailure(TradeQueryResult result);
    }

    interface presenter extends BaseContract.BasePresenter<View>{
        void tradeQuery(String lastUpdateTime,
                        String mPrice,
                        boolean needQuery,
                        String orderStatus);
    }

}
