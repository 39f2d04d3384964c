/*
 * Action interface for a sign-in call that takes a product id and batch code, plus view detaching.
 */
package com.lenovo.club.app.core.sign;

public interface SignAction {
    public void signin(String productId, String batchCode);
    public void detachView();
}
