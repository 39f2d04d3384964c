/*
 * Receives clicks on emoji items, with a separate callback for delete clicks.
 */
package com.rockerhieu.emojicon;

import com.rockerhieu.emojicon.commom.AbsEmojicon;

public interface IOnEmojiconClickedListener {
    void onEmojiconClicked(AbsEmojicon emojicon);

    void onDeleteEmojiconClicked(AbsEmojicon emojicon);

}
