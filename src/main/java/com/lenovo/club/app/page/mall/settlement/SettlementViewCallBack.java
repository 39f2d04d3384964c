package com.lenovo.club.app.page.mall.settlement;

/**
 * Modules save values by string key, for example "paytype" or "greatValueCheckCode", and read them
 * back through getParams.
 */
public interface SettlementViewCallBack {

    /**
     * 调用接口刷新订单数据
     */
    void refreshOrderInfo(String type, Object params);

    /**
     * 保存数据
     * @param type type
     * @param data data
     */
    void saveOrderInfo(String type,Object data);

    /**
     * 显示loading
     */
    void showWaitLoading();

    /**
     * 关闭loading
     */
    void hideWaitLoading();

    /**
     * 关闭Activity
     */
    void finishActivity();


    void setSettlementMainType(int type);

    Params getParams();
}
