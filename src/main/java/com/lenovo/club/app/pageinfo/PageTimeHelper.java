/*
 * Records when pages start and, when they end, reports a time record to ClubMonitor with an
 * immediate push. A lazily built singleton holds one HashMap that keys each open page by the
 * hashCode of its activity or of a fragment. start adds an entry only when its checks pass; end
 * removes the entry and reports it. SimpleBackActivity and SimpleCloseActivity are stored under
 * the activity key with their current fragment's class name, so a fragment start that finds the
 * same class under its host's key is skipped.
 */
package com.lenovo.club.app.pageinfo;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.lenovo.club.app.page.SimpleBackActivity;
import com.lenovo.club.app.page.SimpleCloseActivity;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.commons.util.StringUtils;

import io.flutter.embedding.android.FlutterActivity;

import java.util.HashMap;

/**
 * 页面停留时长管理类
 * 调用start()开始统计
 * 调用end()结束统计并上报
 */

public class PageTimeHelper {

    /**
     * 日志Tag
     */
    private static final String TAG = "PageTimeHelper";

    /**
     * 单例实例
     */
    private static volatile PageTimeHelper instance = null;
    /**
     * 按hashCode保存的页面停留时长信息
     */
    private HashMap<Integer, PageTime> hashMap;

    private PageTimeHelper() {
        hashMap = new HashMap<Integer, PageTime>(10);
    }

    /**
     * 单例
     */
    public static PageTimeHelper getInstance() {
        // Double-checked locking on the class, paired with the volatile field, so only one helper
        // is ever built.
        if (instance == null) {
            synchronized (PageTimeHelper.class) {
                if (instance == null) {
                    instance = new PageTimeHelper();
                }
            }

        }
        return instance;
    }

    /**
     * 组装PageTime信息类，更新到Map中
     */
    public void start(Activity activity) {
        // Flutter screens are neither timed nor reported; end skips them in the same way.
        if (activity instanceof FlutterActivity) {
            return;
        }
        int hashCode = activity.hashCode();
        String className = getClassName(activity);
        Logger.debug(TAG, "startActivity----> ");
        // An empty name, such as a SimpleBackActivity with no current fragment, records nothing,
        // so the matching end finds no entry and reports nothing.
        if (!StringUtils.isEmpty(className)) {
            // A second start before end keeps the first timestamp.
            if (hashMap.containsKey(hashCode)) {
                //hashMap中包含当前的keyHashCode，说明没有被销毁，是第二次调用，所以不再记录
                Logger.debug(TAG, "startActivity---已包含--" + className);
                return;
            } else {
                Logger.debug(TAG, "startActivity---统计--" + className);

                //hashMap中不包含当前的hashCode，说明没有保存，添加到hashMap中
                PageTime pageTime = new PageTime(className, System.currentTimeMillis());
                hashMap.put(hashCode, pageTime);
            }
        }
    }

    /**
     * Fragment开始统计停留时长
     */
    public void startFragment(Fragment fragment) {
        Logger.debug(TAG, "onResume----> ");
        start(fragment);

    }

    public void start(Fragment fragment) {
        // Requires an attached fragment, since the host activity's hashCode is read first.
        int hashCode = fragment.getActivity().hashCode();
        String className = fragment.getClass().getName();
        Logger.debug(TAG, "ClassName----> " + className);

        Logger.debug(TAG, "startFragment----> ");
        if (!StringUtils.isEmpty(className)) {
            if (hashMap.containsKey(hashCode)) {

                // The same class under the activity key means the host activity already times this
                // fragment, as getClassName arranges for SimpleBackActivity.
                if (className.equals(hashMap.get(hashCode).getPageClassName()))
                    //已经包含当前对象，说明当前页面没有被销毁，已经统计了，不再处理
                {
                    Logger.debug(TAG, "startFragment---已经统计--" + className);
                    return;
                } else {
                    Logger.debug(TAG, "startFragment---漏统计--" + className);
                    int fragementHashCode = fragment.hashCode();
                    //没有找到当前页面上fragement对应的className，按fragment记录
                    PageTime pageTime = new PageTime(className, System.currentTimeMillis());
                    // Stored under the fragment's own hashCode. This branch does not check for an
                    // existing entry, so a repeated start here resets the start time.
                    hashMap.put(fragementHashCode, pageTime);
                }
            } else {
                int fragementHashCode = fragment.hashCode();
                // Unlike the branch above, an existing fragment entry is kept here, together with
                // its first timestamp.
                if (!hashMap.containsKey(fragementHashCode)) {
                    Logger.debug(TAG, "startFragment---统计--" + className);
                    PageTime pageTime = new PageTime(className, System.currentTimeMillis());
                    hashMap.put(fragementHashCode, pageTime);
                }
            }
        }
    }

    /**
     * 结束停留时长统计
     */
    public void end(Activity activity) {
        if (activity instanceof FlutterActivity) {
            return;
        }
        String className = getClassName(activity);
        Logger.debug(TAG, "endActivity----> ");
        int hashCode = activity.hashCode();

        //如果hashMap中包含当前hashCode，说明是整个Activity的退出
        if (hashMap.containsKey(hashCode)) {
            PageTime pageTime = hashMap.get(hashCode);
            hashMap.remove(hashCode);
            Logger.debug(TAG, "endActivity---remove--> " + className);
            // Reports the stored class name and its start time from System.currentTimeMillis as
            // the time argument, pushing at once.
            ClubMonitor.getMonitorInstance().pageTimeAction(pageTime.getPageClassName(),pageTime.getStartTime(), EventType.Time,true);
        }

    }

    public void endFragment(Fragment fragment) {
        Logger.debug(TAG, "onPause----> ");
        end(fragment);
    }

    public void end(Fragment fragment) {
        String className = fragment.getClass().getName();
        Logger.debug(TAG, "endFragment----> ");
        int hashCode = fragment.hashCode();
        // Looks only at the fragment's own key, so a fragment timed through its host activity's
        // entry is reported by end(Activity).
        if (hashMap.containsKey(hashCode)) {
            PageTime pageTime = hashMap.get(hashCode);
            hashMap.remove(hashCode);
            Logger.debug(TAG, "endFragment---remove--> " + className);
            ClubMonitor.getMonitorInstance().pageTimeAction(pageTime.getPageClassName(),pageTime.getStartTime(), EventType.Time,true);
        }
    }

    /**
     * 根据页面类型获取页面名称
     */
    private String getClassName(Activity activity) {
        //承载fragment的页面取当前fragment的类名
        String className = "";
        // Returns an empty string when the host activity has no current fragment.
        if (activity instanceof SimpleBackActivity) {
            Fragment fragment = ((SimpleBackActivity) activity).getCurFragment();
            if (fragment != null) className = fragment.getClass().getName();
        } else if (activity instanceof SimpleCloseActivity) {
            Fragment fragment = ((SimpleCloseActivity) activity).getCurFragment();
            if (fragment != null) className = fragment.getClass().getName();
        } else {
            className = activity.getClass().getName();
        }
        Logger.debug(TAG, "ClassName----> " + className);

        return className;
    }

    /**
     * 页面停留时长实体类
     * 保存当前页面页面ClassName和起始时长startTime
     */
    class PageTime {
        /**
         * The name and start time are fixed at creation; each start builds a new instance.
         */
        private String pageClassName;
        private long startTime;

        public PageTime(String pageClassName, long startTime) {
            this.pageClassName = pageClassName;
            this.startTime = startTime;
        }

        public String getPageClassName() {
            return pageClassName;
        }

        public long getStartTime() {
            return startTime;
        }
    }
}
