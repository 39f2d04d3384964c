/*
 * Declares a single no-argument callback, setContrastCount, with no return value.
 */
package com.lenovo.club.app.page.search;

public interface OnContrastListener {

    void setContrastCount();

}
