/*
 * Pairs a view that takes an EmojiBase through setEmojiBase with a presenter whose queryEmojiBase
 * call takes no arguments.
 */
package com.lenovo.club.app.core.emoji;

import com.lenovo.club.app.core.BaseContract;
import com.lenovo.club.emoji.EmojiBase;

public interface EmojiContract {
    /**
     * View层实现的接口
     */
    interface View extends BaseContract.BaseView {
        void setEmojiBase(EmojiBase emojiBase);
    }

    /**
     * Presenter需要实现的接口
     */
    interface Presenter extends BaseContract.BasePresenter<View> {
        void queryEmojiBase();
    }
}
