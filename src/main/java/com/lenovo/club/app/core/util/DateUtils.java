/*
 * Formats the device's current date, or a millisecond timestamp, as Chinese-locale strings and
 * numbers. Each method reads the current time itself through Calendar.getInstance or new Date, so
 * results follow the default time zone and change across midnight. getTimeStr builds on
 * getStartTimeNowDay to choose between the today, yesterday, this-year and older formats.
 */
package com.lenovo.club.app.core.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * Indexed by DAY_OF_WEEK minus one: Calendar.SUNDAY is 1, so Sunday maps to index 0 and
     * Saturday, which is 7, to index 6.
     */
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private DateUtils() {
    }

    private static String format(Date date, String pattern) {
        // A new SimpleDateFormat is built per call, so no formatter instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 按格式获取当前日期
     */
    public static String getNowDate(String pattern) {
        return format(new Date(), pattern);
    }

    /**
     * 当前日期加星期，如 2020.01.01 星期三
     */
    public static String getNowStrWithWeek(String pattern) {
        Calendar calendar = Calendar.getInstance();
        // Example: on a Wednesday DAY_OF_WEEK is 4, so index 3 gives 星期三, which is appended after
        // a space.
        return format(calendar.getTime(), pattern) + " " + WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 当前月份，如 1月
     */
    public static String getMonthStr() {
        // Calendar.MONTH counts from 0, so January gives 0 + 1 = 1 and the text 1月.
        return (Calendar.getInstance().get(Calendar.MONTH) + 1) + "月";
    }

    /**
     * 当月第一天，yyyyMMdd
     */
    public static String getFirstDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(calendar.getTime(), "yyyyMMdd");
    }

    /**
     * 当月最后一天，yyyyMMdd
     */
    public static String getDefaultDay() {
        Calendar calendar = Calendar.getInstance();
        // getActualMaximum accounts for the current year, so February gives day 29 in a leap year
        // and 28 otherwise.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(calendar.getTime(), "yyyyMMdd");
    }

    /**
     * 本周（周日开始）的周日，再偏移weeks周；按pattern（如yyyyMMdd）格式化后的数字
     */
    public static Long getPreviousWeekSunday(String pattern, int weeks) {
        Calendar calendar = Calendar.getInstance();
        // The day offset is SUNDAY (1) minus today's DAY_OF_WEEK plus 7 per week. On a Wednesday
        // (4) with weeks = -1 it adds 1 - 4 - 7 = -10 days, landing on the previous week's Sunday;
        // add carries across month and year ends.
        calendar.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK) + weeks * 7);
        // The formatted text must be all digits; a pattern such as yyyy-MM-dd makes Long.valueOf
        // throw NumberFormatException.
        return Long.valueOf(format(calendar.getTime(), pattern));
    }

    /**
     * 本周（周日开始）的周六，再偏移weeks周；按pattern（如yyyyMMdd）格式化后的数字
     */
    public static Long getNextSatday(String pattern, int weeks) {
        Calendar calendar = Calendar.getInstance();
        // Same arithmetic with SATURDAY (7): on a Wednesday with weeks = 0 it adds 3 days.
        calendar.add(Calendar.DAY_OF_MONTH, Calendar.SATURDAY - calendar.get(Calendar.DAY_OF_WEEK) + weeks * 7);
        return Long.valueOf(format(calendar.getTime(), pattern));
    }

    /**
     * 今天零点的时间戳（毫秒）
     */
    public static long getStartTimeNowDay() {
        Calendar calendar = Calendar.getInstance();
        // Uses HOUR_OF_DAY rather than HOUR, so the result is midnight rather than noon when the
        // current time is in the afternoon.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 时间戳（毫秒）转为 月.日
     */
    public static String timeStampToMDDrop(long timeStamp) {
        return format(new Date(timeStamp), "MM.dd");
    }

    /**
     * 消息时间：今天 HH:mm，昨天 昨天 HH:mm，今年 MM-dd HH:mm，更早 yyyy-MM-dd HH:mm
     */
    public static String getTimeStr(long timeStamp) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeStamp);
        Date date = time.getTime();
        long startToday = getStartTimeNowDay();
        // This check runs first, so any timestamp from today's midnight on, including a future
        // one, shows only the time.
        if (timeStamp >= startToday) {
            return format(date, "HH:mm");
        }
        // Covers the 24 hours before today's midnight; a timestamp one hour before midnight gives
        // 昨天 23:00.
        if (timeStamp >= startToday - 24L * 60 * 60 * 1000) {
            return "昨天 " + format(date, "HH:mm");
        }
        // Compares calendar years, so on January 1 a timestamp from December 30 skips this branch
        // and shows the full year.
        if (time.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return format(date, "MM-dd HH:mm");
        }
        return format(date, "yyyy-MM-dd HH:mm");
    }
}
