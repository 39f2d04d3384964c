package com.lenovo.club.app.jpush.util;

import android.content.Context;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * Sends tag and alias requests to the push SDK (handleAction), and hands the SDK's replies to tag,
 * alias and mobile-number requests (which MyJPushMessageReceiver receives) on to every registered
 * listener; a listener tells its own requests apart by the reply's sequence.
 */
public class TagAliasOperatorHelper {

    public static final int ACTION_ADD = 1;
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;
    public static final int ACTION_CLEAN = 4;
    public static final int ACTION_GET = 5;

    /**
     * The number of the last request; callers count it up before each request they send.
     */
    public static int sequence = 1;

    /**
     * One request: what to do (ACTION_*), and the alias or the tags it is about.
     */
    public static class TagAliasBean {
        public int action;
        public Set<String> tags;
        public String alias;
        public boolean isAliasAction;
    }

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

    /**
     * Sends the request; its result comes back through the receiver with this sequence.
     */
    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        if (context == null || bean == null) {
            return;
        }
        if (bean.isAliasAction) {
            switch (bean.action) {
                case ACTION_SET:
                    JPushInterface.setAlias(context, sequence, bean.alias);
                    break;
                case ACTION_DELETE:
                    JPushInterface.deleteAlias(context, sequence);
                    break;
                case ACTION_GET:
                    JPushInterface.getAlias(context, sequence);
                    break;
                default:
                    break;
            }
            return;
        }
        switch (bean.action) {
            case ACTION_ADD:
                JPushInterface.addTags(context, sequence, bean.tags);
                break;
            case ACTION_SET:
                JPushInterface.setTags(context, sequence, bean.tags);
                break;
            case ACTION_DELETE:
                JPushInterface.deleteTags(context, sequence, bean.tags);
                break;
            case ACTION_CLEAN:
                JPushInterface.cleanTags(context, sequence);
                break;
            case ACTION_GET:
                JPushInterface.getAllTags(context, sequence);
                break;
            default:
                break;
        }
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
