/*
 * Detects the soft keyboard showing and hiding per activity by watching global layout changes of a
 * view taken from the activity root. A lazily created singleton keeps one KeyBoardStatusListener
 * per activity in a map. Registering attaches that listener to the view tree, and unregistering
 * detaches it and drops it from the map. On each layout pass the listener compares the view's
 * bottom with the window's visible frame and calls the client's OnKeyboardChangeListener only when
 * the shown or hidden state flips.
 */
package com.lenovo.club.app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.lenovo.club.app.service.utils.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class KeyBoardListener {

    private static final String TAG = "KeyBoardListener";
    /**
     * key:activity的名字+hashCode,value:KeyBoardStatusListener
     */
    private final Map<String, KeyBoardStatusListener> mListenerMap = new HashMap<>();

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private volatile static KeyBoardListener sInstance;

    private KeyBoardListener() {
    }

    public static KeyBoardListener getInstance() {
        if (sInstance == null) {
            synchronized (KeyBoardListener.class) {
                if (sInstance == null) {
                    sInstance = new KeyBoardListener();
                }
            }
        }
        return sInstance;
    }

    public void registerOnKeyboardChangeListener(Activity activity, OnKeyboardChangeListener listener) {
        String clsName = activity.getClass().getSimpleName();
        // The key is the simple class name plus hashCode, so two live instances of one activity
        // class get separate entries. A second register for the same activity is ignored and keeps
        // the first listener.
        String key = clsName + activity.hashCode();
        if (mListenerMap.containsKey(key)) {
            return;
        }
        Logger.debug(TAG, "registerOnKeyboardChangeListener, activity=" + key);
        //当前activity视图的根View
        ViewGroup rootView = ExtKt.activityRoot(activity);
        // The listener watches the first child of the root that ExtKt.activityRoot returns; if
        // that child is null, registerSelf and removeSelf do nothing.
        View decorView = rootView.getChildAt(0);
        KeyBoardStatusListener l1 = new KeyBoardStatusListener(decorView, listener);
        l1.registerSelf();
        mListenerMap.put(key, l1);
    }

    public void unRegisterOnKeyboardChangeListener(Activity activity) {
        String clsName = activity.getClass().getSimpleName();
        //不同activity的key不同
        String key = clsName + activity.hashCode();
        // Each register needs a matching unregister with the same activity, since until then the
        // map keeps the listener, its view and the client listener reachable.
        KeyBoardStatusListener l1 = mListenerMap.remove(key);
        if (l1 != null) {
            Logger.debug(TAG, "unRegisterOnKeyboardChangeListener, activity=" + key);
            l1.removeSelf();
        }
    }

    public interface OnKeyboardChangeListener {

        /**
         * @param keyboardHeight 键盘显示出来的高度
         */
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHidden();
    }

    static class KeyBoardStatusListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private final View root;
        private final OnKeyboardChangeListener listener;
        /**
         * Holds the last reported state so callbacks fire only on a change, not on every layout
         * pass.
         */
        private volatile boolean isShowing = false;
        private final Lock mLock = new ReentrantLock();

        public KeyBoardStatusListener(View root, OnKeyboardChangeListener listener) {
            this.root = root;
            this.listener = listener;
        }

        public void setShowing(boolean showing) {
            try {
                mLock.lock();
                isShowing = showing;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mLock.unlock();
            }
        }

        public void registerSelf() {
            if (root != null) {
                root.getViewTreeObserver().addOnGlobalLayoutListener(this);
            }
        }

        public void removeSelf() {
            if (root != null) {
                root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }

        @Override
        public void onGlobalLayout() {
            try {
                // Detaches before measuring and reattaches at the end, so the client callbacks run
                // while this listener is off the view tree.
                removeSelf();
                int heightDiff = root.getBottom() - getRectBottom();
                // Example: a root bottom of 2340 and a visible frame bottom of 1500 give 840 px,
                // which is above the 100 threshold, so onKeyboardShow(840) fires once. A later
                // pass with a difference of 0 fires onKeyboardHidden once.
                if (heightDiff > 100) { // 大小超过100时，一般为显示虚拟键盘事件
                    if (!isShowing) {
                        Logger.debug(TAG, "onKeyboardShow, heightDiff=" + heightDiff);
                        setShowing(true);
                        listener.onKeyboardShow(heightDiff);
                    }
                } else {
                    if (isShowing) {
                        Logger.debug(TAG, "onKeyboardHidden.");
                        setShowing(false);
                        listener.onKeyboardHidden();
                    }
                }
                registerSelf();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * getWindowVisibleDisplayFrame fills rect with the window area not covered by system UI
         * such as the keyboard, and only its bottom is used.
         */
        private int getRectBottom() {
            Rect rect = new Rect();
            root.getWindowVisibleDisplayFrame(rect);
            return rect.bottom;
        }
    }
}
