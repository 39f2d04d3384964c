/*
 * Declares the hook through which a caller supplies its own placeholder style for one view.
 */
package com.lenovo.club.app.placeholder;

import android.view.View;

import me.samlss.broccoli.PlaceholderParameter;

public abstract class AbsBroccoliParameter {
    /**
     * 返回占位样式的参数对象
     * @param view
     * @return
     */
    protected abstract PlaceholderParameter getParameter(View view);
}
