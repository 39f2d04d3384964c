/*
 * Declares loading the detail of one exchange order by its id.
 */
package com.lenovo.club.app.core.imall.exgoods;

public interface OrderDetailAction {

    void getUserExDetail(String orderId);
}
