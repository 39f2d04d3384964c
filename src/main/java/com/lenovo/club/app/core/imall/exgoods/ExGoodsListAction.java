/*
 * Declares loading one page of a user's exchanged goods list.
 */
package com.lenovo.club.app.core.imall.exgoods;

public interface ExGoodsListAction {

    void getUserExList(int userId, int currentPage, boolean isRefresh);

}
