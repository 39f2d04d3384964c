/*
 * Decides whether the page identified by a key may open, allowing a set number of openings per
 * calendar day. Each key keeps one cached string in AppContext under KEY_BOTTOM_TIME plus the key:
 * the last open time in milliseconds and the remaining count, joined by "@". needOpenPage reads
 * this string through sameDay and jumpCount, and rewrites it with saveCache each time it returns
 * true.
 */
package com.lenovo.club.app.util;

import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.service.utils.Logger;

import java.util.Calendar;

public class BottomTabHelper {

  private static final String TAG = "BottomTabHelper";

  private BottomTabHelper() {
  }

  /**
   * Volatile, so the double-checked locking in getAppManager never hands out a partly built
   * instance.
   */
  private static volatile BottomTabHelper instance;

  public static BottomTabHelper getAppManager() {
    if (instance == null) {
      synchronized (BottomTabHelper.class) {
        if (instance == null) {
          instance = new BottomTabHelper();
        }
      }
    }
    return instance;
  }

  /**
   * key 跳转页面标识
   * jumpTimes 跳转次数
   * now  当前时间
   */
  public boolean needOpenPage(String key, int jumpTimes, long now) {
    if (jumpTimes <= 0) {//首先校验跳转次数
      Logger.debug(TAG, "没有次数，不跳转");
      return false;
    }
    Logger.debug(TAG, "是否同一天？");
    if (!sameDay(key, now)) {//判断是否同一天
      Logger.debug(TAG, "不是同一天，跳转新页面");
      saveCache(key, jumpTimes - 1, now);//不同一天，更新缓存
      return true;//不同一天，直接展示页面
    }//如果同一天：校验剩余跳转次数
    Logger.debug(TAG, "同一天，是否还有跳转次数？");
    int surplusTime = jumpCount(key);
    if (surplusTime > 0) {
      Logger.debug(TAG, "同一天，有跳转次数，跳转新页面");
      saveCache(key, surplusTime - 1, now);//还有再次跳转次数,更新缓存剩余次数
      return true;
    }//没有跳转次数了
    Logger.debug(TAG, "同一天，没有跳转次数");
    return false;
  }

  /**
   * 缓存的跳转时间与当前时间是不是同一天
   */
  private boolean sameDay(String key, long now) {
    String cacheTime = AppContext.get(KEY_BOTTOM_TIME + key, "");
    if (StringUtils.isEmpty(cacheTime)) return false;//为空，不是同一天
    String[] time = cacheTime.split("@");
    long lastTime = Long.valueOf(time[0]);
    Calendar last = Calendar.getInstance();
    last.setTimeInMillis(lastTime);
    int lastDay = last.get(Calendar.DAY_OF_YEAR);//上次跳转时间
    Logger.debug(TAG, "缓存时间---> " + lastDay);
    Calendar currentTime = Calendar.getInstance();
    currentTime.setTimeInMillis(now);//当前时间
    int currentDay = currentTime.get(Calendar.DAY_OF_YEAR);
    Logger.debug(TAG, "当前时间---> " + currentDay);
    // The day of year and the year must both match, so the same day of year in another year counts
    // as a new day. Both values come from the default time zone.
    return currentDay == lastDay && currentTime.get(Calendar.YEAR) == last.get(Calendar.YEAR);
  }

  /**
   * 检查跳转次数
   */
  private int jumpCount(String key) {
    String cacheTime = AppContext.get(KEY_BOTTOM_TIME + key, "");
    if (StringUtils.isEmpty(cacheTime)) return 0;
    String[] time = cacheTime.split("@");
    return Integer.valueOf(time[1]);
  }

  /**
   * 更新缓存的跳转时间和剩余次数
   */
  private void saveCache(String key, int times, long time) {
    String info = String.valueOf(time) + "@" + times;
    AppContext.set(KEY_BOTTOM_TIME + key, info);
  }

  private static final String KEY_BOTTOM_TIME = "KEY_BOTTOM_TIME";
}
