/*
 * Swaps emoji characters in a Spannable for ImageSpans of a fixed size. The drawable for each code
 * point is looked up by its hex name once, and the result is cached in a static map shared by all
 * callers under a lock. Code points up to 0xff and code points with no drawable are left as plain
 * text.
 */
package com.rockerhieu.emojicon.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.util.SparseIntArray;

import androidx.core.content.ContextCompat;

/**
 * 把文字中的 emoji 字符换成表情图片。图片是 drawable "emoji_&lt;十六进制码点&gt;"（如 emoji_1f604），
 * 没有对应图片的 emoji 仍按系统字体显示。
 */
public final class EmojiconHandler {

    /**
     * Maps a code point to its drawable id. A stored 0 means the lookup found nothing.
     */
    private static final SparseIntArray sEmojisMap = new SparseIntArray();

    private EmojiconHandler() {
    }

    /**
     * 码点对应的表情图片资源，没有时为 0
     */
    public static int getEmojiResource(Context context, int codePoint) {
        // The cache is static and can be reached from more than one thread, so reads and writes
        // happen under its lock.
        synchronized (sEmojisMap) {
            int index = sEmojisMap.indexOfKey(codePoint);
            if (index >= 0) {
                return sEmojisMap.valueAt(index);
            }
            int resId = context.getResources().getIdentifier("emoji_" + Integer.toHexString(codePoint),
                    "drawable", context.getPackageName());
            // A 0 from getIdentifier is cached too, so a missing drawable is searched for only
            // once.
            sEmojisMap.put(codePoint, resId);
            return resId;
        }
    }

    /**
     * 把 text 中 [index, index + length) 范围（length 为 -1 时到末尾）的 emoji 换成 emojiSize 大小的图片。
     * useSystemDefault 为 true 时不替换。
     */
    public static void addEmojis(Context context, Spannable text, int emojiSize, int emojiAlignment, int textSize,
                                 int index, int length, boolean useSystemDefault) {
        if (useSystemDefault || text == null) {
            return;
        }
        int textLength = text.length();
        // Chars from index to the end. For example, length 10 and index 3 give 7.
        int textLengthToProcessMax = textLength - index;
        // For example, with length 10 and index 3: a length of 4 stops at 7, while -1 or 7 and
        // above run to 10.
        int textLengthToProcess = length < 0 || length >= textLengthToProcessMax ? textLength : (length + index);
        // 去掉已有的表情图片
        EmojiconSpan[] oldSpans = text.getSpans(0, textLength, EmojiconSpan.class);
        for (EmojiconSpan span : oldSpans) {
            text.removeSpan(span);
        }
        int skip;
        // Steps one code point at a time, so a surrogate pair is read and covered as one unit.
        for (int i = index; i < textLengthToProcess; i += skip) {
            int unicode = Character.codePointAt(text, i);
            skip = Character.charCount(unicode);
            // For example, U+2764 looks up emoji_2764 and steps 1. Anything up to 0xff, such as
            // "a", is never looked up.
            int icon = unicode > 0xff ? getEmojiResource(context, unicode) : 0;
            if (icon > 0) {
                Drawable drawable = ContextCompat.getDrawable(context, icon);
                if (drawable != null) {
                    // A square of emojiSize pixels, whatever the drawable's own size.
                    drawable.setBounds(0, 0, emojiSize, emojiSize);
                    text.setSpan(new EmojiconSpan(drawable, emojiAlignment), i, i + skip,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * 表情图片的 ImageSpan
     */
    public static class EmojiconSpan extends ImageSpan {
        public EmojiconSpan(Drawable drawable, int verticalAlignment) {
            super(drawable, verticalAlignment);
        }
    }
}
