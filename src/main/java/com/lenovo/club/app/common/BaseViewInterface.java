/*
 * Contract for views that set up their widgets, then load data.
 */
package com.lenovo.club.app.common;

public interface BaseViewInterface {

    public void initView();
    
    public void initData();

}
