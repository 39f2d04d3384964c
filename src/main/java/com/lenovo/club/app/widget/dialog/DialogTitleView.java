/*
 * Adds nothing to FrameLayout. The three constructors pass straight through, and the ones taking
 * an attribute set let layout XML inflate it by its own class name.
 */
package com.lenovo.club.app.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 通用对话框（dialog_common）的标题区域容器
 */
public class DialogTitleView extends FrameLayout {

    public DialogTitleView(Context context) {
        super(context);
    }

    public DialogTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DialogTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
