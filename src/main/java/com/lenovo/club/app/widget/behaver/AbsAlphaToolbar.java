/*
 * The base constructor inflates the subclass layout straight into this FrameLayout and calls the
 * setup hooks before the subclass constructor body runs.
 */
package com.lenovo.club.app.widget.behaver;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * 随滚动渐变的标题栏基类：加载 getLayoutId() 的布局后依次调用 initView、initData，
 * {@link ToolbarAlphaBehaverV0} 按滚动比例调用 onGradientColor
 */
public abstract class AbsAlphaToolbar extends FrameLayout {

    protected Context mContext;

    public AbsAlphaToolbar(Context context) {
        this(context, null);
    }

    public AbsAlphaToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // These calls run inside the superclass constructor. Subclass field initializers execute
        // afterwards and overwrite anything initView or initData stored in fields that have
        // initializers.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * @param percent 滚动距离与标题栏高度之比
     */
    public abstract void onGradientColor(float percent);
}
