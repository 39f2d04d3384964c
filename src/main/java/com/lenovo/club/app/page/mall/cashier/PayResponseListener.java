package com.lenovo.club.app.page.mall.cashier;

/**
 * The three outcomes of a payment attempt.
 */
public interface PayResponseListener {
    void onPaySuccess();
    void onPayFailure();
    void onPayCancel();
}
