/*
 * Callback type that takes an int status and returns nothing.
 */
package com.lenovo.club.app.page.mallweb.javascript;

/**
 * JavaScript方法回调接口
 */
public interface CallbackFunction {
    /**
     * Being the only abstract method here, it lets the interface be given as a lambda.
     */
    void function(int status);
}
