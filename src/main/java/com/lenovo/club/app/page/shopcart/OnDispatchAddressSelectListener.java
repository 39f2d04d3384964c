/*
 * Callbacks from the address list: pick an address, close the dialog, or add a new one.
 */
package com.lenovo.club.app.page.shopcart;

public interface OnDispatchAddressSelectListener {

    void onDispatchAddressSelect(String id, String townshipCode, String townshipNo, String countyCode, String countyNo, String cityCode,String cityNo,String provinceCode,String provinceNo);

    void dismissDialog();

    void goNext();

    /**
     * No-op default; its parameters put each No before its Code.
     */
    default void onAddressStepSelect(int type,String id, String townshipCode, String townshipNo, String countyNo, String countyCode, String cityNo,String cityCode,String provinceCode) {

    }
}
