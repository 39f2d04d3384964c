/*
 * Edit text whose right compound drawable acts as a clear button. The drawable set in XML is taken
 * at construction and shown only while the field has focus and holds text. Focus and text
 * listeners that the view registers on itself keep the icon in step. Releasing a touch on the
 * icon's area empties the text and notifies OnClearContent.
 */
package com.lenovo.club.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 带清除按钮的输入框：有文字且获得焦点时右侧显示清除图标，点击清空并回调 OnClearContent
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable mClearDrawable;
    private boolean hasFocus;
    private OnClearContent mOnClearContent;

    public interface OnClearContent {
        void onClearText();
    }

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Index 2 is the right drawable (left, top, right, bottom); it is saved before being
        // hidden so it can be shown again later.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable != null && mClearDrawable.getBounds().isEmpty()) {
            // Compound drawables are drawn with their existing bounds, so one with empty bounds
            // would be invisible; it is given its intrinsic size.
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        setClearIconVisible(false);
        // The view listens to itself; setting another focus listener from outside replaces this
        // one and stops the focus-driven icon updates.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    /**
     * 设置清除图标（需已 setBounds）
     */
    public void setClearDrawable(Drawable drawable) {
        mClearDrawable = drawable;
        setClearIconVisible(hasFocus && getText() != null && getText().length() > 0);
    }

    public void setOnClearTextLisner(OnClearContent onClearContent) {
        mOnClearContent = onClearContent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int x = (int) event.getX();
            // The hit area lies between the text area's right edge and the right padding: with
            // width 300, total right padding 60 and padding 12, x must fall strictly between 240
            // and 288.
            boolean touchable = x > getWidth() - getTotalPaddingRight() && x < getWidth() - getPaddingRight();
            if (touchable) {
                // setText fires onTextChanged, which hides the icon while the field has focus.
                setText("");
                if (mOnClearContent != null) {
                    mOnClearContent.onClearText();
                }
            }
        }
        // Always passes the event on, so normal cursor and focus handling still run after a clear.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        setClearIconVisible(hasFocus && getText() != null && getText().length() > 0);
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are kept as they are.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Without focus the icon is left as it is; onFocusChange sets it when focus changes.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
