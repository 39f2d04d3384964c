/*
 * Declares a single check that a view answers: whether it is ready for a pull at the touch point
 * x, y.
 */
package com.lenovo.club.app.page.user.delegate;

import android.view.View;

public abstract interface ViewDelegate {
    public abstract boolean isReadyForPull(View view, float x, float y);
}
