package com.lenovo.club.app.jpush.util;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.jpush.android.api.JPushMessage;

/**
 * Hands the push SDK's replies to tag, alias and mobile-number requests (which
 * MyJPushMessageReceiver receives) on to every registered listener; a listener tells its own
 * requests apart by the reply's sequence.
 */
public class TagAliasOperatorHelper {

    public interface MsgListener {
        void onMessage(Context context, JPushMessage jPushMessage);
    }

    private static volatile TagAliasOperatorHelper mInstance;

    private final List<MsgListener> mListeners = new CopyOnWriteArrayList<>();

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            synchronized (TagAliasOperatorHelper.class) {
                if (mInstance == null) {
                    mInstance = new TagAliasOperatorHelper();
                }
            }
        }
        return mInstance;
    }

    public void registerListener(MsgListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(MsgListener listener) {
        mListeners.remove(listener);
    }

    private void dispatch(Context context, JPushMessage jPushMessage) {
        for (MsgListener listener : mListeners) {
            listener.onMessage(context, jPushMessage);
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        dispatch(context, jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        dispatch(context, jPushMessage);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        dispatch(context, jPushMessage);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        dispatch(context, jPushMessage);
    }
}
