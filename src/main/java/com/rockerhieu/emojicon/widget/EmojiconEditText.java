/*
 * An AppCompatEditText that, after each text change, asks EmojiconHandler to place emoji images
 * over the changed range. Size, alignment and the system-default switch are kept in fields and
 * used on every change.
 */
package com.rockerhieu.emojicon.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 可输入 emoji 的输入框：输入内容变化时把 emoji 换成表情图片
 */
public class EmojiconEditText extends AppCompatEditText {

    /**
     * Set from the text size in the constructor. It stays 0 while the superclass constructor runs,
     * so changes made then are skipped.
     */
    private int mEmojiconSize;
    /**
     * Passed on as the vertical alignment of each EmojiconSpan.
     */
    private int mEmojiconAlignment = 1;
    private boolean mUseSystemDefault = false;

    public EmojiconEditText(Context context) {
        this(context, null);
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EmojiconEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mEmojiconSize = (int) getTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // A size of 0 or less turns replacement off.
        if (getText() != null && mEmojiconSize > 0) {
            // Only the range just typed, from start for lengthAfter chars, is scanned.
            EmojiconHandler.addEmojis(getContext(), getText(), mEmojiconSize, mEmojiconAlignment,
                    (int) getTextSize(), start, lengthAfter, mUseSystemDefault);
        }
    }

    /**
     * Affects only later changes. Text already in the field keeps its current images.
     */
    public void setEmojiconSize(int pixels) {
        mEmojiconSize = pixels;
    }

    public void setUseSystemDefault(boolean useSystemDefault) {
        mUseSystemDefault = useSystemDefault;
    }
}
