/*
 * Tracks open FragmentActivity instances in a process-wide stack, where the last entry added
 * counts as the current activity. Activities call addActivity and removeActivity themselves;
 * finishActivity removes an entry and then finishes it, while finishAllActivity finishes every
 * entry and clears the stack. Lookups by class or simple name scan from the oldest entry. AppExit
 * ends AppTimeEventManager timing, closes all activities and then kills the process after a delay.
 */
package com.lenovo.club.app;

import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.lenovo.club.app.pageinfo.chuda.time.AppTimeEventManager;
import com.lenovo.club.app.service.utils.Logger;

import java.util.Stack;

/**
 *这是一个管理Activity的工具类
 * 这有助于消退未使用Activity
 */
public class AppManager {
    private final String TAG = getClass().getSimpleName();

    private AppManager() {}

    /**
     * Double-checked locking: volatile ensures a thread that skips the synchronized block still
     * sees a fully built instance.
     */
    private volatile static AppManager instance;

    public static AppManager getAppManager() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    /**
     * Static and created on the first addActivity; before that, every method except
     * finishActivity(Class) treats null as an empty stack.
     */
    private static Stack<FragmentActivity> activityStack;

    /**
     * 注册Activity
     *
     * @param activity
     */
    public void addActivity(FragmentActivity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        // Duplicates are allowed, and Vector.remove(Object) removes only the first matching entry.
        activityStack.add(activity);
        Logger.debug(TAG, "addActivity-->" + activity.getClass().getSimpleName());
    }

    /**
     * 获取当前Activity
     *
     * @return activity
     */
    public FragmentActivity currentActivity() {
        if (activityStack == null) {
            return null;
        }

        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * 获取上一个Activity
     *
     * @return activity
     */
    public FragmentActivity preActivity() {
        if (activityStack == null) {
            return null;
        }

        if (activityStack.isEmpty()) {
            return null;
        }
        int size = activityStack.size();
        if (size < 2) {
            return null;
        } else {
            // With stack [A, B, C], size is 3 and elementAt(1) returns B.
            return activityStack.elementAt(size - 2);
        }
    }

    /**
     * 获取当前Activity
     *
     * @return activity
     */
    public FragmentActivity currentActiveTopActivity() {
        if (activityStack == null) {
            return null;
        }

        if (activityStack.isEmpty()) {
            return null;
        }
        FragmentActivity activity = activityStack.lastElement();
        // Removes null or finishing entries from the top until a live one is found, changing the
        // stack. For example, [A, B(finishing)] drops B and returns A.
        while (activity == null || activity.isFinishing()) {
            activityStack.remove(activity);
            if (activityStack.isEmpty()) {
                return null;
            }
            activity = activityStack.lastElement();
        }
        return activity;
    }

    /**
     * 注销一个Activity
     *
     * @param activity
     */
    public void removeActivity(FragmentActivity activity) {
        if (activityStack == null) {
            return;
        }
        activityStack.remove(activity);
    }

    /**
     * 结束current
     */
    public void finishActivity() {
        if (activityStack == null) {
            return;
        }
        if (activityStack.isEmpty()) {
            return;
        }
        finishActivity(activityStack.lastElement());
    }

    public void finishActivity(FragmentActivity activity) {
        if (activityStack == null) {
            return;
        }
        // Removed before finish() is called, so the entry is already gone when the activity later
        // calls removeActivity; the isFinishing check skips a repeated finish().
        activityStack.remove(activity);
        Logger.debug(TAG, "finishActivity-->" + (activity != null ? activity.getClass().getSimpleName() : null));
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Compares exact classes, so subclasses do not match, and only the oldest matching entry is
     * finished.
     */
    public void finishActivity(Class<?> cls) {
        for (FragmentActivity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
                // The break is required because finishActivity removes the entry from
                // activityStack during the for-each; continuing the loop would throw
                // ConcurrentModificationException.
                break;
            }
        }
    }

    /**
     * 注销所有的Activity
     */
    public void finishAllActivity() {
        if (activityStack == null) {
            return;
        }
        int n = activityStack.size();
        // Indexing by position is safe here because finish() only schedules destruction and does
        // not remove entries during the loop; the stack is then cleared in one step.
        for (int i = 0; i < n; i++) {
            if (activityStack.get(i) != null && !activityStack.get(i).isFinishing()) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 获取指定的Activity
     *
     * @param cls special class
     * @return special activity
     */
    public static FragmentActivity getActivity(Class<?> cls) {
        // Static, and returns the oldest entry whose runtime class equals cls exactly, or null.
        if (activityStack != null) {
            for (FragmentActivity activity : activityStack) {
                if (activity.getClass().equals(cls)) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * 判断是否包含指定类名的Activity
     */
    public boolean containClass(String name) {
        if (activityStack != null) {
            for (FragmentActivity activity : activityStack) {
                // Compares simple names only, so classes with the same name in different packages
                // both match.
                if (activity.getClass().getSimpleName().equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 退出所有Activity
     *
     * @param context
     */
    public void AppExit(Context context) {
        try {
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one; any exception is swallowed here, and then the process is not killed.
            AppTimeEventManager.getInstance().end();
            finishAllActivity();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The 800 ms delay gives the finish() calls time to run before the process is
                    // killed.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }, 800);
        } catch (Exception e) {
        }
    }

    /**
     * 退出所有Activity
     */
    public void AppExit() {
        // Same sequence as AppExit(Context), but without a try block, so exceptions reach the
        // caller.
        AppTimeEventManager.getInstance().end();
        finishAllActivity();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }, 800);
    }

}
