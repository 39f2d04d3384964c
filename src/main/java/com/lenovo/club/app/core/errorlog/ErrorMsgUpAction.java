/*
 * Contract for submitting one error message string.
 */
package com.lenovo.club.app.core.errorlog;

public interface ErrorMsgUpAction {
    void errorMsgAdd(String middleMsg);
}
