/*
 * Wraps the emoji library to turn emoji in a string into image spans of a fixed 10 dp size, set
 * once at class load, tinted with the given color.
 */
package com.lenovo.club.app.util;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.rockerhieu.emojicon.widget.EmojiconHandler;

public class EmojiNotificationHelper {

    private static float emojiSize = TDevice.dpToPixel(10);

    public static SpannableStringBuilder replaceEmoji(Context context, String src,int color) {
        SpannableStringBuilder sp = new SpannableStringBuilder(src);
        EmojiconHandler.addEmojis(context, sp, (int) emojiSize, 1, color, 0, -1, false);
        return sp;
    }

}
