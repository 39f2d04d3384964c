/*
 * Static wrappers around the orhanobut Logger, most of which prefix the message with a bracketed
 * tag. The debug forms without a throwable also add the caller's file and line. initLogger
 * replaces the library's adapters with one AndroidLogAdapter whose isLoggable returns the current
 * isDebug. After that, setting isDebug to false silences every method, including info, error,
 * json, xml, list and map, which never check the flag themselves. One-argument overloads use the
 * fixed tag LenovoLogger, and the others use the caller's tag both in the prefix and as the
 * library tag.
 */
package com.lenovo.club.app.service.utils;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.PrettyFormatStrategy;

import java.util.List;
import java.util.Map;

/**
 * 统一日志管理-基于Logger封装
 * 建议使用这个日志工具类，而不是Logger
 * 不同的模块使用各自的Tag，同一个模块可使用一个Tag
 */
public class Logger {
	
	private static final String TAG = "LenovoLogger";

	/** 是否为开发模式 */
	public static boolean isDebug = true;
	
	/**
	 * Private so the class is used only through its static methods.
	 */
	private Logger() {
		
	}

	/**
	 * Unlike the tagged info, this form adds no bracketed prefix.
	 */
	public static void info(String message) {
		com.orhanobut.logger.Logger.t(TAG).i(message);
	}

	public static void debug(String message) {
		if(isDebug){
			// The Throwable is created inside debug, so stackInfo's element 1 is the method that
			// called debug, giving output such as [--LenovoLogger--(Foo.java:42)]message.
			message = "[--" + TAG + "--" + stackInfo(new Throwable()) + "]" + message;
			com.orhanobut.logger.Logger.t(TAG).d(message);
		}
	}

	public static void error(String message) {
		com.orhanobut.logger.Logger.t(TAG).e(message);
	}

	public static void verbose(String message) {
		if(isDebug) {
			message = "[--" + TAG + "--]" + message;
			com.orhanobut.logger.Logger.t(TAG).v(message);
		}
	}

	public static void info(String tag, String message) {
		message = "[--" + tag + "--]" + message;
		com.orhanobut.logger.Logger.t(tag).i(message);
	}

	public static void debug(String tag, String message) {
		if(isDebug){
			String stackInfo = "[--" + tag + "--" + stackInfo(new Throwable()) + "]";
			message = stackInfo + message;
			com.orhanobut.logger.Logger.t(tag).d(message);
		}
	}

	public static void error(String tag, String message) {
		message = "[--" + tag + "--]" + message;
		com.orhanobut.logger.Logger.t(tag).e(message);
	}

	public static void verbose(String tag, String message) {
		if(isDebug) {
			message = "[--" + tag + "--]" + message;
			com.orhanobut.logger.Logger.t(tag).v(message);
		}
	}

	public static void warn(String tag, String message) {
		if(isDebug) {
			message = "[--" + tag + "--]" + message;
			com.orhanobut.logger.Logger.t(tag).w(message);
		}
	}

	/**
	 * The throwable is passed through the library's log() with an explicit priority, and this form
	 * does not check isDebug itself; only the adapter from initLogger can drop it.
	 */
	public static void info(String tag, String message, Throwable throwable) {
		message = "[--" + tag + "--]" + message;
		com.orhanobut.logger.Logger.log(com.orhanobut.logger.Logger.INFO, tag, message, throwable);
	}

	public static void debug(String tag, String message, Throwable throwable) {
		if(isDebug) {
			message = "[--" + tag + "--]" + message;
			com.orhanobut.logger.Logger.log(com.orhanobut.logger.Logger.DEBUG, tag, message, throwable);
		}
	}

	/**
	 * Runs whatever isDebug is, apart from the adapter check installed by initLogger.
	 */
	public static void error(String tag, String message, Throwable throwable) {
		message = "[--" + tag + "--]" + message;
		// This library's e() takes the throwable first.
		com.orhanobut.logger.Logger.t(tag).e(throwable, message);
	}

	public static void verbose(String tag, String message, Throwable throwable) {
		if(isDebug) {
			message = "[--" + tag + "--]" + message;
			com.orhanobut.logger.Logger.log(com.orhanobut.logger.Logger.VERBOSE, tag, message, throwable);
		}
	}

	public static void warn(String tag, String message, Throwable throwable) {
		if(isDebug) {
			message = "[--" + tag + "--]" + message;
			com.orhanobut.logger.Logger.log(com.orhanobut.logger.Logger.WARN, tag, message, throwable);
		}
	}

	public static void json(String json) {
		com.orhanobut.logger.Logger.t(TAG).json(json);
	}

	public static void json(String tag, String json) {
		com.orhanobut.logger.Logger.t(tag).json(json);
	}

	public static void xml(String xml) {
		com.orhanobut.logger.Logger.t(TAG).xml(xml);
	}

	public static void xml(String tag, String xml) {
		com.orhanobut.logger.Logger.t(tag).xml(xml);
	}

	/**
	 * Logs toString() at debug priority with no prefix or isDebug check; a null list or map throws
	 * NullPointerException here.
	 */
	public static <T> void list(List<T> list) {
		com.orhanobut.logger.Logger.t(TAG).d(list.toString());
	}

	public static <T> void list(String tag, List<T> list) {
		com.orhanobut.logger.Logger.t(tag).d(list.toString());
	}

	public static <K, V> void map(Map<K, V> map) {
		com.orhanobut.logger.Logger.t(TAG).d(map.toString());
	}

	public static <K, V> void map(String tag, Map<K, V> map) {
		com.orhanobut.logger.Logger.t(tag).d(map.toString());
	}

	public static void initLogger() {
		FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
					.showThreadInfo(true)     // 显示线程信息
					.methodCount(2)           // 显示方法调用的数量
					.methodOffset(5)          // 方法偏移的数量
					.tag("LenovoLogger")      // 默认前缀
					.build();
		// Clearing first means calling initLogger again leaves exactly one adapter instead of
		// printing every line twice.
		com.orhanobut.logger.Logger.clearLogAdapters();
		com.orhanobut.logger.Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
				@Override
				public boolean isLoggable(int priority, String tag) {
					return isDebug;   //设置只在isDebug时打印
				}
			});
	}

	/**
	 * Formats stack element 1, which is the caller of the method that created the Throwable, as
	 * (Foo.java:42), (Foo.java), (Native Method), (Unknown Source:42) or (Unknown Source).
	 */
	private static String stackInfo(Throwable throwable) {
		StackTraceElement[] stackTraces = throwable.getStackTrace();
		if (stackTraces == null || stackTraces.length < 1) {
			return "";
		}
		StackTraceElement caller = stackTraces[1];
		StringBuilder buff = new StringBuilder();
		if (caller.isNativeMethod()) {
			buff.append("(Native Method)");
		} else if (caller.getFileName() != null) {
			// A negative line number means none is available, so only the file name is shown.
			if (caller.getLineNumber() >= 0) {
				buff.append("(").append(caller.getFileName()).append(":").append(caller.getLineNumber()).append(")");
			} else {
				buff.append("(").append(caller.getFileName()).append(")");
			}
		} else {
			if (caller.getLineNumber() >= 0) {
				buff.append("(Unknown Source:").append(caller.getLineNumber())
						.append(")");
			} else {
				buff.append("(Unknown Source)");
			}
		}
		return buff.toString();
	}
}
