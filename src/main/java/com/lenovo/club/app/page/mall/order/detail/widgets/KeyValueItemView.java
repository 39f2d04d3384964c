/*
 * Provides a RelativeLayout that shows a key label beside a value label, inflated from
 * layout_key_value. Every constructor routes through init, which reads the starting texts from the
 * KeyValueItemView styleable attributes. Afterwards, setKey, setValue and setMaxLineForValue
 * change the labels at runtime.
 */
package com.lenovo.club.app.page.mall.order.detail.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.club.app.R;

/**
 * 最简单的一个“Key Value”自定义View
 */
public class KeyValueItemView extends RelativeLayout {

    private TextView mKeyTv;
    private TextView mValueTv;

    /**
     * These hold the texts as read in init; setKey and setValue change only the TextViews, not
     * these fields.
     */
    private String mKeyString;
    private String mValueString;

    public KeyValueItemView(Context context) {
        super(context);
        init(context, null);
    }

    public KeyValueItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public KeyValueItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public KeyValueItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    //布局文件加载后，默认设置的字符串
    private void init(Context context, AttributeSet attrs) {

        // Inflation must come first, because the two TextViews exist only once the layout is
        // inflated into this view.
        inflate(context, R.layout.layout_key_value, this);
        mKeyTv = (TextView) findViewById(R.id.tv_key);
        mValueTv = (TextView) findViewById(R.id.tv_value);

        /*
         * 解析自定义的属性。
         */
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable
                .KeyValueItemView, 0, 0);
        // Indices 0 and 1 follow the attribute order in the KeyValueItemView styleable; when attrs
        // is null, as from the one-argument constructor, both strings are null and the labels
        // start empty.
        mKeyString = typedArray.getString(0);
        mValueString = typedArray.getString(1);
        // Recycling happens only after both strings are read, since the array must not be touched
        // afterwards.
        typedArray.recycle();

        mKeyTv.setText(mKeyString);
        mValueTv.setText(mValueString);
    }

    //运行时动态给key设置属性
    public void setKey(String key) {
        mKeyTv.setText(key);
    }

    //运行时动态给value设置属性
    public void setValue(String value) {
        mValueTv.setText(value);
    }

    /**
     * This caps how many lines the value label may wrap to.
     */
    public void setMaxLineForValue(int value) {
        mValueTv.setMaxLines(value);
    }

}
