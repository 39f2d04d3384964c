/*
 * Declares paged loading of coin detail records and loading the user's coin summary.
 */
package com.lenovo.club.app.core.imall.exgoods;

public interface CoinsDetailAction {

    void getUserCoinsdetail(int pageSize ,int pageNum);

    void getUserCoins();
}
