/*
 * Callback contract through which order list parts ask for a full reload.
 */
package com.lenovo.club.app.page.mall.order.list;

public interface OrderListClickListener {
    //刷新整个列表
    public void refreshOrderList();
}
