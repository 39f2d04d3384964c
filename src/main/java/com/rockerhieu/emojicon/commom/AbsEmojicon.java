/*
 * Common type for emoji items: each one yields its emoji text and can travel in a Parcel.
 */
package com.rockerhieu.emojicon.commom;

import android.os.Parcelable;

public interface AbsEmojicon extends Parcelable {

    String getEmoji();

}
