/*
 * Text view that caps its height at a set number of lines and switches between that cap and
 * unlimited lines each time it is clicked. The cap comes from the maxCollapsedLines attribute, or
 * 8 when the attribute is absent, and the constructor applies it. Every new text returns the view
 * to the collapsed state. A click flips the state only when the text exceeds the cap or is
 * currently expanded.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.lenovo.club.app.R;

/**
 * 可展开的文字：超过 maxCollapsedLines 行时先折叠显示，点击展开/收起
 */
public class ExpandableTextView extends AppCompatTextView implements View.OnClickListener {

    /**
     * Cap used when the layout gives no maxCollapsedLines.
     */
    private static final int MAX_COLLAPSED_LINES = 8;

    private int mMaxCollapsedLines;
    /**
     * True while the line cap is in force; it starts true to match the setMaxLines call in the
     * constructor.
     */
    private boolean mCollapsed = true;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        mMaxCollapsedLines = a.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, MAX_COLLAPSED_LINES);
        a.recycle();
        setMaxLines(mMaxCollapsedLines);
        // The view is its own click listener, so a later setOnClickListener call from outside
        // would replace the toggle.
        setOnClickListener(this);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // 新内容总是先折叠显示
        mCollapsed = true;
        // A cap of 0 is skipped because setMaxLines(0) would show no lines; the field is still 0
        // if setText runs from the superclass constructor before the attribute is read.
        if (mMaxCollapsedLines > 0) {
            setMaxLines(mMaxCollapsedLines);
        }
        super.setText(text, type);
    }

    @Override
    public void onClick(View v) {
        // Example with cap 8: a 5-line text in the collapsed state returns here and never toggles;
        // a 12-line text switches to Integer.MAX_VALUE lines and back.
        if (getLineCount() <= mMaxCollapsedLines && mCollapsed) {
            return;
        }
        mCollapsed = !mCollapsed;
        setMaxLines(mCollapsed ? mMaxCollapsedLines : Integer.MAX_VALUE);
    }
}
