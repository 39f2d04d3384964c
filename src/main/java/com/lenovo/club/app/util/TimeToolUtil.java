/*
 * Formats and parses dates, mainly in DATE_FORMAT, and decides from stored timestamps whether data
 * is due for a refresh. It also splits millisecond durations into day, hour, minute and second
 * strings. Most methods build a new SimpleDateFormat per call; dateToString uses two shared static
 * instances.
 */
package com.lenovo.club.app.util;

import android.text.TextUtils;

import com.lenovo.club.app.service.utils.Logger;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeToolUtil {

    // 时间格式
    public static String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 以 yyyy年MM月dd日 HH小时mm分钟ss秒 的格式
     */
    private static SimpleDateFormat DATE_FORMAT_TILL_SECOND = new SimpleDateFormat("yyyy年MM月dd日 HH小时mm分钟ss秒");

    /**
     * Shared by dateToString: MM-dd for dates in the current year, yyyy-MM-dd otherwise.
     */
    private static SimpleDateFormat DATE_FORMAT_TILL_DAY_CURRENT_YEAR = new SimpleDateFormat("MM-dd");

    private static SimpleDateFormat DATE_FORMAT_TILL_DAY_CH = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 获取系统当前时间
     *
     * @return
     */
    public static final String getTime() {
        // Formats in the default time zone and locale.
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
        return format.format(new Date());
    }

    /**
     * 获取日期的字符串
     *
     * @return String
     */
    public final static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
        return format.format(date);
    }

    public static final String getTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
        return format.format(new Date(time));
    }

    /**
     * 字符串转换日期
     *
     * @param time
     * @return
     */
    public final static Date stringToDate(String time) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
        Date date = null;
        try {
            // A string that does not match DATE_FORMAT prints a stack trace and returns null.
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 字符串转换成日期
     *
     * @param strDate
     * @return
     */
    public final static Date stringToDate(String strDate, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 判断是否是同一天
     */
    public static boolean areSameDay(Date d1, Date d2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(d1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(d2);

        // Compares fields in the default time zone, so two times are the same day whenever year,
        // month and day of month all match, whatever the hours.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH) &&
                c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 公用方法 刷新时间： 当前时间与更新时间相差超过 limitTime 小时则 刷新
     *
     * @param data
     * @param limitTime
     * @return
     */
    public static boolean refreshListTimeLogic(String data, double limitTime) {
        // A missing or unparseable timestamp counts as due for refresh.
        if (data == null || "".equals(data)) {
            return true;
        }
        Calendar calendar = Calendar.getInstance();

        // 当前时间
        calendar.get(Calendar.DATE);
        // The current time is formatted and parsed back, which drops milliseconds so both sides
        // have whole-second precision.
        calendar.setTime(TimeToolUtil.strToDate(getTime(), TimeToolUtil.DATE_FORMAT));
        long systemSeconds = calendar.getTimeInMillis();

        // 最后一次更新的时间
        calendar.get(Calendar.DATE);
        Date lastDate = TimeToolUtil.strToDate(data, TimeToolUtil.DATE_FORMAT);
        if (lastDate == null) {
            return true;
        }
        calendar.setTime(lastDate);
        long calendarsSecond = calendar.getTimeInMillis();

        // The difference in hours is a double. With a last update 5 hours ago, limitTime 4 gives
        // true and limitTime 6 gives false; a timestamp in the future gives a negative value and
        // false.
        if ((systemSeconds - calendarsSecond) / (1000d * 60d * 60d) > limitTime) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 一周 刷新一次判断
     *
     * @param data
     * @return
     */
    public static boolean updateRoleTimeLogic(String data) {
        if (data == null || "".equals(data)) {
            return true;
        }
        Calendar calendar = Calendar.getInstance();

        // 当前时间
        calendar.get(Calendar.DATE);
        calendar.setTime(TimeToolUtil.strToDate(getTime(), TimeToolUtil.DATE_FORMAT));
        long systemSeconds = calendar.getTimeInMillis();

        // 最后一次更新的时间
        calendar.get(Calendar.DATE);
        Date lastDate = TimeToolUtil.strToDate(data, TimeToolUtil.DATE_FORMAT);
        if (lastDate == null) {
            return true;
        }
        calendar.setTime(lastDate);
        long calendarsSecond = calendar.getTimeInMillis();

        // Seconds are compared against 604800, which is seven days. Integer division truncates, so
        // exactly 7 days plus 999 ms gives 604800 and returns false.
        if ((systemSeconds - calendarsSecond) / (1000) > 60 * 60 * 24 * 7) {
            return true;
        } else {
            return false;
        }
    }


    public static String dateToString(String strDate, String format) {
        Date date = strToDate(strDate, format);
        // Returns an empty string when strDate does not parse in the given format.
        return date == null ? "" : dateToString(date);
    }

    public static String dateToString(Date date) {
        String dateStr = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // For example, a date in the current year renders as "03-15", and one from another year as
        // "2019-03-15".
        if (calendar.get(Calendar.YEAR) == getYear()) {
            dateStr = DATE_FORMAT_TILL_DAY_CURRENT_YEAR.format(date);
        } else {
            dateStr = DATE_FORMAT_TILL_DAY_CH.format(date);
        }
        return dateStr;
    }

    /**
     * 获取当前年份
     */
    public static int getYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * String 转 Date
     *
     * @param date
     * @param format
     * @return
     */
    public static Date strToDate(String date, String format) {
        // Returns null both for empty input and for text that does not match the format.
        if (!TextUtils.isEmpty(date)) {
            DateFormat dateFormat = new SimpleDateFormat(format);
            Date parseDate = null;
            try {
                parseDate = dateFormat.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return parseDate;
        }
        return null;
    }

    /**
     * 两时间相比， 返回时间差  为负数时代表 startTime 在 endTime 之后
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static long compareToTime(String startTime, String endTime) {
        Calendar calendar = Calendar.getInstance();

        // 开始时间
        calendar.get(Calendar.DATE);
        // Both strings must be non-empty and in DATE_FORMAT, because the parse result goes
        // straight into setTime.
        calendar.setTime(strToDate(startTime, TimeToolUtil.DATE_FORMAT));

        long startSeconds = calendar.getTimeInMillis();
        // 结束时间

        calendar.setTime(strToDate(endTime, TimeToolUtil.DATE_FORMAT));
        long endSeconds = calendar.getTimeInMillis();
        // The result is in milliseconds. For example, start 10:00:00 and end 10:01:30 on the same
        // day give 90000.
        return endSeconds - startSeconds;
    }

    /**
     * 以天时分秒的形式 返回倒计时
     *
     * @param seconds 毫秒数
     * @return
     */
    public static String[] getCountDownTime(long seconds) {
        // For example, 90061000 ms (1 day, 1 h, 1 min, 1 s) gives {"01", "01", "01", "01"}.
        // Leftover milliseconds are dropped.
        String[] strings = new String[4];
        //天
        strings[0] = String.valueOf(seconds / (24 * 60 * 60 * 1000));
        Logger.debug("GoodsDisplaySecKill", "strings[0]--> " + strings[0]);
        // Values below 10 get a leading zero; day counts of 100 or more keep all their digits.
        strings[0] = strings[0].length() < 2 ? "0" + strings[0] : strings[0];

        //时
        strings[1] = String.valueOf(seconds % (24 * 60 * 60 * 1000) / (60 * 60 * 1000));
        strings[1] = strings[1].length() < 2 ? "0" + strings[1] : strings[1];

        //分
        strings[2] = String.valueOf(seconds % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) / (60 * 1000));
        strings[2] = strings[2].length() < 2 ? "0" + strings[2] : strings[2];

        //秒
        strings[3] = String.valueOf(seconds % (24 * 60 * 60 * 1000) % (60 * 60 * 1000) % (60 * 1000) / 1000);
        strings[3] = strings[3].length() < 2 ? "0" + strings[3] : strings[3];
        return strings;
    }

    /**
     * 返回特定格式 为购物车的时间
     *
     * @return
     */
    public static String timeStyleForShopCart(long mseconds) {
        // For example, 90061000 ms gives "1天 01:01:01" and 3723000 ms gives "01:02:03".
        StringBuffer sb = new StringBuffer();
        long temp;
        //天
        temp = mseconds / (24 * 60 * 60 * 1000);
        // The day part appears only when at least one whole day remains, followed by a space.
        sb.append(temp > 0 ? temp + "天 " : "");

        //时
        mseconds = mseconds % (24 * 60 * 60 * 1000);
        temp = mseconds / (60 * 60 * 1000);
        // After the modulo, hours run from 0 to 23 and are padded to two digits, as are minutes
        // and seconds below.
        sb.append(temp < 10 ? "0" + temp + ":" : temp + ":");

        //分
        mseconds = mseconds % (60 * 60 * 1000);
        temp = (mseconds / (60 * 1000));
        sb.append(temp < 10 ? "0" + temp + ":" : temp + ":");

        //秒
        mseconds = mseconds % (60 * 1000);
        temp = (mseconds / (1000));
        sb.append(temp < 10 ? "0" + temp : temp);
        return sb.toString();
    }
}
