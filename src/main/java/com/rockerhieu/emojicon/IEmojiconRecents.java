/*
 * Lets implementers record a chosen emoji as recent, with a Context available for storage.
 */
package com.rockerhieu.emojicon;

import android.content.Context;

import com.rockerhieu.emojicon.commom.AbsEmojicon;

public interface IEmojiconRecents {
    void addRecentEmoji(Context context, AbsEmojicon emoji);
}
