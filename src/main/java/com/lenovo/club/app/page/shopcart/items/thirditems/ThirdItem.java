/*
 * Base class for cart-item rows that inflate their own layout and show activity info for each
 * type. Every constructor inflates the subclass's layout into this frame and calls initView.
 * setData later stores the data and edit flag, then either hands off to bindData or hides the view
 * when the type is not supported.
 */
package com.lenovo.club.app.page.shopcart.items.thirditems;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lenovo.club.app.page.shopcart.items.NewSortedItemWrap;

/**
 * 第三级item，为服务器区分出的类型，里面有部分逻辑的处理
 */

public abstract class ThirdItem extends FrameLayout {
    protected NewSortedItemWrap mData;//第三级item需要的数据
    protected Context context;
    /**
     * Set from the runtime class, so log lines carry the subclass name.
     */
    protected String TAG = this.getClass().getSimpleName();
    protected boolean mEdit;//是否处于编辑状态

    public ThirdItem(Context context) {
        super(context);
        init();
    }

    public ThirdItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThirdItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ThirdItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * 初始化 布局
     */
    private void init() {
        // Runs inside the constructor, before any subclass constructor body or field initializer.
        // Because of that, initView may only store into subclass fields declared without an
        // initializer; fields that have one are assigned again after it returns.
        this.context = getContext();
        inflate(getContext(), getLayoutId(), this);
        initView();
    }

    /**
     * 绑定数据，不支持的类型隐藏
     *isEdit :是否处于编辑状态
     * @param data
     */
    public void setData(NewSortedItemWrap data,boolean isEdit) {
        this.mData = data;
        this.mEdit=isEdit;
        // A supported item is bound, but its visibility is not changed here.
        if (data.isSupportType()) {
            bindData();
        } else {
            setVisibility(GONE);
        }
    }

    protected abstract void initView();

    protected abstract void bindData();

    protected abstract int getLayoutId();
}
