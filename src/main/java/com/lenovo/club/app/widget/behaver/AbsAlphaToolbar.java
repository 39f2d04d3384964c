package com.lenovo.club.app.widget.behaver;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 随内容滚动渐变的顶部栏：构造时加载 getLayoutId() 的布局，再依次调用 initView、initData；
 * ToolbarAlphaBehaverV0 在滚动时通过 onGradientColor 传入渐变比例。
 */
public abstract class AbsAlphaToolbar extends FrameLayout {

    protected Context mContext;

    public AbsAlphaToolbar(Context context) {
        this(context, null);
    }

    public AbsAlphaToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        inflate(context, getLayoutId(), this);
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public abstract void onGradientColor(float percent);
}
