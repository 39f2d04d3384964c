/*
 * Turns emoji characters in any text given to the view into image spans before TextView shows it,
 * by passing a copy of the text through EmojiconHandler.addEmojis. The emoji size starts as the
 * text size, read in the constructor. setEmojiconSize sets the text again so the new size applies,
 * while setUseSystemDefault only affects text set after it.
 */
package com.rockerhieu.emojicon.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 显示 emoji 的 TextView：有表情图片时用图片代替 emoji 字符
 */
public class EmojiconTextView extends AppCompatTextView {

    private int mEmojiconSize;
    private int mEmojiconAlignment = 1;
    private boolean mUseSystemDefault = false;

    public EmojiconTextView(Context context) {
        this(context, null);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public EmojiconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mEmojiconSize = (int) getTextSize();
        // During super's constructor mEmojiconSize was still 0, so the override skipped the emoji
        // pass; setting the inflated text again now applies it.
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null text, empty text or a size of 0 or less reaches TextView unchanged.
        if (text != null && text.length() > 0 && mEmojiconSize > 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            EmojiconHandler.addEmojis(getContext(), builder, mEmojiconSize, mEmojiconAlignment,
                    (int) getTextSize(), 0, -1, mUseSystemDefault);
            text = builder;
        }
        super.setText(text, type);
    }

    /**
     * 表情大小（像素）
     */
    public void setEmojiconSize(int pixels) {
        mEmojiconSize = pixels;
        super.setText(getText());
    }

    /**
     * true 时始终用系统字体显示 emoji
     */
    public void setUseSystemDefault(boolean useSystemDefault) {
        mUseSystemDefault = useSystemDefault;
    }
}
