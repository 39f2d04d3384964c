/*
 * Wraps setContentView so the content view is kept in mContent for setMessage and subclasses; TAG
 * holds the runtime subclass's simple name.
 */
package com.lenovo.club.app.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

/**
 * 通用对话框基类：子类把自己的内容 View 交给 setContent 显示
 */
public class CommonDialog extends AppCompatDialog {

    protected final String TAG = getClass().getSimpleName();

    protected View mContent;
    protected int contentPadding;

    public CommonDialog(Context context) {
        super(context);
    }

    public CommonDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * 设置内容 View，padding 大于 0 时四周留出 padding（像素）
     */
    public void setContent(View view, int padding) {
        mContent = view;
        contentPadding = padding;
        // A padding of 0 or less leaves the view's own padding untouched, so setContent(view)
        // keeps padding set in XML.
        if (view != null && padding > 0) {
            view.setPadding(padding, padding, padding, padding);
        }
        setContentView(view);
    }

    public void setContent(View view) {
        setContent(view, 0);
    }

    /**
     * 设置内容 View，四边分别留出给定的 padding（像素）
     */
    public void setContent(View view, int left, int top, int right, int bottom) {
        // Unlike the uniform version, this always overwrites all four paddings and leaves
        // contentPadding unchanged.
        mContent = view;
        if (view != null) {
            view.setPadding(left, top, right, bottom);
        }
        setContentView(view);
    }

    /**
     * 设置提示文字：内容 View 是 TextView 时显示在其上；带自己文字控件的子类覆盖这两个方法
     */
    public void setMessage(int resId) {
        // Routes through the String overload, so a subclass that overrides only that one also
        // covers resource ids.
        setMessage(getContext().getString(resId));
    }

    public void setMessage(String message) {
        if (mContent instanceof TextView) {
            ((TextView) mContent).setText(message);
        }
    }
}
