package com.lenovo.club.app.page.home;

import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the home title bar the background colour of the banner under it (as the banner scrolls),
 * or that the colour is back to its default.
 */
public class BgColorListener {

    private static volatile BgColorListener sInstance;

    private final List<Observer> observers = new ArrayList<>();

    private BgColorListener() {
    }

    public static BgColorListener getInstance() {
        if (sInstance == null) {
            synchronized (BgColorListener.class) {
                if (sInstance == null) {
                    sInstance = new BgColorListener();
                }
            }
        }
        return sInstance;
    }

    /**
     * 设置观察者
     */
    public void registerListener(Observer observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /**
     * 移除观察者
     */
    public void unRegisterListener(Observer observer) {
        observers.remove(observer);
    }

    /**
     * banner 滑动时通知当前背景色
     */
    public void notifyDataSetChanged(ViewParent viewParent, int filterColor, boolean bgSwitch) {
        for (Observer observer : new ArrayList<>(observers)) {
            observer.notifyDataSetChanged(viewParent, filterColor, bgSwitch);
        }
    }

    /**
     * 通知恢复初始化颜色
     */
    public void resetColor() {
        for (Observer observer : new ArrayList<>(observers)) {
            observer.resetColor();
        }
    }

    public interface Observer {

        void notifyDataSetChanged(ViewParent viewParent, int filterColor, boolean bgSwitch);

        void resetColor();
    }
}
