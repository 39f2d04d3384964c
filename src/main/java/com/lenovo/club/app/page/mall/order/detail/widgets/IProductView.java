/*
 * Product views filled with an item, its MallOrder and a cto flag, with visibility switching.
 */
package com.lenovo.club.app.page.mall.order.detail.widgets;

import com.lenovo.club.mall.beans.order.MallOrder;

public interface IProductView<T> {
    void setData(T info, MallOrder order,boolean cto);
    void switchVisible();
}
