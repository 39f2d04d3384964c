/*
 * Formats and parses times with the pattern yyyy-MM-dd HH:mm:ss, shows dates in a shorter Chinese
 * style, and decides from stored time strings whether enough time has passed to refresh or update.
 * Most parsing goes through strToDate, which yields null for empty or unparsable text. The
 * interval checks treat that null as permission to proceed, and dateToString falls back to the raw
 * text. All patterns use the device's default time zone and locale.
 */
package com.lenovo.club.app.service.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeToolUtil {
	/**
	 * Shared pattern for every string getTime writes and every stored time the interval checks
	 * parse.
	 */
	private static String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	private static SimpleDateFormat DATE_FORMAT_TILL_SECOND =new SimpleDateFormat("yyyy年MM月dd日 HH小时mm分钟ss秒");
	private static SimpleDateFormat DATE_FORMAT_TILL_DAY_CURRENT_YEAR =new SimpleDateFormat("MM月dd日");
	private static SimpleDateFormat DATE_FORMAT_TILL_DAY_CH =new SimpleDateFormat("yyyy年MM月dd日");

	public final static String getTime() {
		SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
		return format.format(new Date());
	}

	public final static String getTime(Date date) {
		SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
		return format.format(date);
	}

	public final static String getTime(long lTime) {
		SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
		return format.format(new Date(lTime));
	}

	/**
	 * Returns null when parsing fails, after printing the stack trace.
	 */
	public final static Date stringToDate(String strTime) {
		SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
		Date date = null;
		try {
			date = format.parse(strTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 两个日期是否为同一天
	 */
	public static boolean areSameDay(Date target, Date dateCompare) {
		// Compares year, month and day-of-month in the default calendar, so two instants an hour
		// apart across midnight count as different days.
		Calendar cld = Calendar.getInstance();
		cld.setTime(target);
		Calendar cld1 = Calendar.getInstance();
		cld1.setTime(dateCompare);

		return cld.get(Calendar.YEAR) == cld1.get(Calendar.YEAR) && cld.get(Calendar.MONTH) == cld1.get(Calendar.MONTH) && cld.get(Calendar.DAY_OF_MONTH) == cld1.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 下拉刷新二次请求时间 毫秒数判断
	 *
	 * @param lastTime 上次刷新成功后的时间反馈
	 * @param delayTime 设置延迟刷新的时间--毫秒
	 * @return 是否可刷新
	 */
	public static boolean refreshListTimeLogic(String lastTime,double delayTime) {
		// A missing or empty lastTime means no refresh has been recorded, so refreshing is
		// allowed.
		if (null != lastTime && !"".equals(lastTime)) {
			Calendar cal = Calendar.getInstance();
			// Now is formatted and parsed back so that it loses its milliseconds and matches the
			// second precision of the stored lastTime.
			String now = getTime();
			cal.setTime(strToDate(now, DATE_FORMAT));
			long timeNow = cal.getTimeInMillis();
			Date date = strToDate(lastTime, DATE_FORMAT);
			if (date == null) {
				return true;
			}
			cal.setTime(date);
			long lasttTime = cal.getTimeInMillis();
			// Example: a lastTime 90 seconds ago with delayTime 60000 gives 90000 > 60000, so
			// true; a gap of exactly 60000 gives false.
			long threeBtx = timeNow - lasttTime;
			double stateUnix = delayTime;
			if (threeBtx > stateUnix) {
				return true;
			}
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 更新个人信息时间逻辑的时间判断处理条件：距上次更新是否已超过一周
	 *
	 * @return
	 */
	public static boolean updateRoleTimeLogic(String lastTime) {
		if (null != lastTime && !"".equals(lastTime)) {
			long second1 = 0;
			Calendar cal = Calendar.getInstance();
			cal.get(Calendar.DAY_OF_MONTH);
			String now = getTime();
			cal.setTime(strToDate(now, DATE_FORMAT));
			long timeNow = cal.getTimeInMillis();
			cal.get(Calendar.DAY_OF_MONTH);
			Date date = strToDate(lastTime, DATE_FORMAT);
			if (date == null) {
				return true;
			}
			cal.setTime(date);
			long lasttTime = cal.getTimeInMillis();
			long threeBtx = timeNow - lasttTime;

			// Milliseconds are cut to whole seconds and compared with 604800, the number of
			// seconds in seven days; only strictly more than a week returns true.
			second1 = threeBtx / 1000;
			long ss = 60 * 60 * 24 * 7;
			if (second1 > ss) {
				return true;
			}
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 时间字符串转换为显示用的日期
	 *
	 * @param time 网络时间
	 * @param paatter 时间格式
	 * @return
	 */
	public static String dateToString(String time,String paatter){
		// If time cannot be parsed with the given pattern, the original text is shown unchanged.
		Date date = strToDate(time, paatter);
		if (date == null) {
			return time;
		}
		return dateToString(date);
	}

	public static String dateToString(Date date){
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// Dates in the current year drop the year and show only month and day; any other year
		// shows year, month and day.
		if(c.get(Calendar.YEAR) == getYear()){
			return DATE_FORMAT_TILL_DAY_CURRENT_YEAR.format(date);
		} else {
			return DATE_FORMAT_TILL_DAY_CH.format(date);
		}
	}

	/**
	 * 获取当前年份
	 * @return 当前年份
	 */
	public static int getYear(){
		Calendar calendar = Calendar.getInstance();
		return calendar.get(Calendar.YEAR);
	}

	/**
	 * 将字符串转为时间
	 *
	 * @param dateStr 时间
	 * @param pattern 转换时间的格式
	 * @return
	 */
	public static Date strToDate(String dateStr, String pattern) {
		Date d = null;
		// Null or empty input skips parsing and returns null; a parse failure also returns null
		// after printing the stack trace.
		if (!TextUtils.isEmpty(dateStr)) {
			DateFormat df = new SimpleDateFormat(pattern);
			try {
				d = df.parse(dateStr);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return d;
	}


	/**
	 * 计算 lastTime 到 nowTime 之间的时间间隔（单位：毫秒）
	 * 
	 * @return
	 */
	public static long compareToTime(String lastTime,String nowTime) {
		// Result is nowTime minus lastTime in milliseconds, negative when nowTime is earlier; both
		// strings are expected in the yyyy-MM-dd HH:mm:ss pattern.
		Calendar cal = Calendar.getInstance();
		cal.get(Calendar.DAY_OF_MONTH);
		cal.setTime(strToDate(lastTime, DATE_FORMAT));
		long lasttTime = cal.getTimeInMillis();
		cal.setTime(strToDate(nowTime, DATE_FORMAT));
		long nowTime1 = cal.getTimeInMillis();
		return nowTime1-lasttTime;
	}
}
