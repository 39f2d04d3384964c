/*
 * Wraps the orhanobut logger in static methods that prefix messages with [--tag--] and send them
 * at a chosen level. isDebug is the one shared switch. The debug, verbose and warn methods check
 * it before building a message, and the list and map methods log through the same library.
 * initLogger clears any earlier adapters and installs one whose isLoggable returns isDebug. After
 * that, every entry, including info and error, is dropped whenever isDebug is false.
 */
package com.lenovo.tracking.point.utils;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.PrettyFormatStrategy;

import java.util.List;
import java.util.Map;

/**
 * Log管理类
 */

public class Logger {
    /**
     * Tag for the overloads without a tag argument, and the global tag of the formatter built in
     * initLogger.
     */
    private static final String TAG = "LenovoLogger";
    /**
     * Public and mutable: a change takes effect on the next call, both in the guards below and in
     * the adapter's isLoggable.
     */
    public static boolean isDebug = true;

    private Logger() {

    }

    /**
     * info
     *
     * @param log
     */
    public static void info(String log) {
        // Logs under TAG as a one-shot tag with no [--...--] prefix, unlike the overloads that
        // take a tag.
        com.orhanobut.logger.Logger.t(TAG)
                .i(log);
    }

    /**
     * debug
     *
     * @param log
     */
    public static void debug(String log) {
        if (isDebug) {
            // The message becomes [--LenovoLogger--(Caller.java:42)]text. The location comes from
            // stackInfo, which reads frame 1 of the Throwable created here, and that frame is the
            // method that called debug.
            StringBuilder sb = new StringBuilder("[--");
            sb.append(TAG);
            sb.append("--").append(stackInfo(new Throwable())).append("]");
            sb.append(log);
            com.orhanobut.logger.Logger.t(TAG)
                    .d(sb.toString());
        }
    }

    /**
     * error
     *
     * @param log
     */
    public static void error(String log) {
        com.orhanobut.logger.Logger.t(TAG)
                .e(log);
    }

    /**
     * verbose
     *
     * @param log
     */
    public static void verbose(String log) {
        // Same prefix as debug, but with no caller location.
        if (isDebug) {
            StringBuilder sb = new StringBuilder("[--");
            sb.append(TAG);
            sb.append("--").append("]");
            sb.append(log);
            com.orhanobut.logger.Logger.t(TAG)
                    .v(sb.toString());
        }
    }

    /**
     * info
     *
     * @param tag
     * @param log
     */
    public static void info(String tag, String log) {
        // No isDebug check at the call site, and the [--tag--] prefix is added. Whether the entry
        // appears still depends on the adapter's isLoggable.
        StringBuilder sb = new StringBuilder("[--");
        sb.append(tag);
        sb.append("--").append("]");
        sb.append(log);
        com.orhanobut.logger.Logger.t(tag)
                .i(sb.toString());
    }

    /**
     * debug
     *
     * @param tag
     * @param log
     */
    public static void debug(String tag, String log) {
        if (isDebug) {
            StringBuilder sb = new StringBuilder("[--");
            sb.append(tag);
            // The caller location again comes from frame 1, the method that called this overload.
            sb.append("--").append(stackInfo(new Throwable())).append("]");
            sb.append(log);
            com.orhanobut.logger.Logger.t(tag)
                    .d(sb.toString());
        }
    }

    /**
     * error
     *
     * @param tag
     * @param log
     */
    public static void error(String tag, String log) {
        StringBuilder sb = new StringBuilder("[--");
        sb.append(tag);
        sb.append("--").append("]");
        sb.append(log);
        com.orhanobut.logger.Logger.t(tag).e(sb.toString());
    }

    /**
     * verbose
     *
     * @param tag
     * @param log
     */
    public static void verbose(String tag, String log) {
        if (isDebug) {
            StringBuilder sb = new StringBuilder("[--");
            sb.append(tag);
            sb.append("--").append("]");
            sb.append(log);
            com.orhanobut.logger.Logger.t(tag)
                    .v(sb.toString());
        }
    }

    /**
     * warn
     *
     * @param tag
     * @param log
     */
    public static void warn(String tag, String log) {
        // warn is guarded by isDebug like debug and verbose, whereas error(tag, log) is not.
        if (isDebug) {
            StringBuilder sb = new StringBuilder("[--");
            sb.append(tag);
            sb.append("--").append("]");
            sb.append(log);
            com.orhanobut.logger.Logger.t(tag)
                    .w(sb.toString());
        }
    }

    /**
     * info with throwable
     *
     * @param tag
     * @param log
     */
    public static void info(String tag, String log,
                            Throwable throwable) {
        StringBuilder sb = new StringBuilder("[--");
        sb.append(tag);
        sb.append("--").append("]");
        sb.append(log);
        // Sends the entry through Logger.log with an explicit INFO priority and tag, instead of
        // the t(tag) one-shot call used in most other methods.
        com.orhanobut.logger.Logger
                .log(com.orhanobut.logger.Logger.INFO, tag, sb.toString(), throwable);
    }

    /**
     * debug with throwable
     *
     * @param tag
     * @param log
     */
    public static void debug(String tag, String log,
                             Throwable throwable) {
        if (isDebug) {
            StringBuilder sb = new StringBuilder("[--");
            sb.append(tag);
            sb.append("--").append("]");
            sb.append(log);
            com.orhanobut.logger.Logger
                    .log(com.orhanobut.logger.Logger.DEBUG, tag, sb.toString(), throwable);
        }
    }

    /**
     * error with throwable
     *
     * @param tag
     * @param log
     */
    public static void error(String tag, String log,
                             Throwable throwable) {
        StringBuilder sb = new StringBuilder("[--");
        sb.append(tag);
        sb.append("--").append("]");
        sb.append(log);
        // The throwable goes first, matching the e(Throwable, String) overload of the library.
        com.orhanobut.logger.Logger.t(tag)
                .e(throwable, sb.toString());
    }

    /**
     * verbose with throwable
     *
     * @param tag
     * @param log
     */
    public static void verbose(String tag, String log,
                               Throwable throwable) {
        if (isDebug) {
            StringBuilder sb = new StringBuilder("[--");
            sb.append(tag);
            sb.append("--").append("]");
            sb.append(log);
            com.orhanobut.logger.Logger
                    .log(com.orhanobut.logger.Logger.VERBOSE, tag, sb.toString(), throwable);
        }
    }

    /**
     * warn with throwable
     *
     * @param tag
     * @param log
     */
    public static void warn(String tag, String log,
                            Throwable throwable) {
        if (isDebug) {
            StringBuilder sb = new StringBuilder("[--");
            sb.append(tag);
            sb.append("--").append("]");
            sb.append(log);
            com.orhanobut.logger.Logger
                    .log(com.orhanobut.logger.Logger.WARN, tag, sb.toString(), throwable);
        }
    }

    /**
     * @param json
     */
    public static void json(String json) {
        com.orhanobut.logger.Logger.t(TAG).json(json);
    }

    /**
     * @param json
     */
    public static void json(String tag, String json) {
        com.orhanobut.logger.Logger.t(tag).json(json);
    }

    /**
     * @param xml
     */
    public static void xml(String xml) {
        com.orhanobut.logger.Logger.t(TAG).xml(xml);
    }

    /**
     * @param xml
     */
    public static void xml(String tag, String xml) {
        com.orhanobut.logger.Logger.t(tag).xml(xml);
    }

    /**
     * @param list
     */
    public static <T> void list(List<T> list) {
        // A null list throws NullPointerException at toString; otherwise the whole list is logged
        // as one debug entry under TAG.
        com.orhanobut.logger.Logger.t(TAG).d(list.toString());
    }

    /**
     * @param list
     */
    public static <T> void list(String tag, List<T> list) {
        com.orhanobut.logger.Logger.t(tag).d(list.toString());
    }

    /**
     * @param map
     */
    public static <K, V> void map(Map<K, V> map) {
        com.orhanobut.logger.Logger.t(TAG).d(map.toString());
    }

    /**
     * @param map
     */
    public static <K, V> void map(String tag, Map<K, V> map) {
        com.orhanobut.logger.Logger.t(tag).d(map.toString());
    }

    public static void initLogger() {
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)  // Whether to show thread info or not
                .methodCount(2)         // How many method line to show
                .methodOffset(5)        // Skips some method invokes in stack trace
                .tag(TAG)   // Global tag for every log
                .build();

        // Clearing first means repeated calls leave exactly one adapter, so lines are not printed
        // once per earlier call.
        com.orhanobut.logger.Logger.clearLogAdapters();
        com.orhanobut.logger.Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return isDebug;//只在debug环境下显示
            }
        });
    }

    /**
     * Formats one stack element as (File.java:42), (File.java), (Unknown Source:42), (Unknown
     * Source) or (Native Method). The debug overloads pass a Throwable created in their own body.
     */
    private static String stackInfo(Throwable throwable) {
        StackTraceElement[] stackTraceElements = throwable.getStackTrace();
        if (stackTraceElements == null || stackTraceElements.length < 1) {
            return "";
        }

        // Index 1 skips the debug method that created the Throwable and lands on that method's
        // caller.
        StackTraceElement curTraceElement = stackTraceElements[1];
        StringBuilder suffix = new StringBuilder();
        final boolean isNativeMethod = curTraceElement.isNativeMethod();
        if (isNativeMethod) {
            suffix.append("(Native Method)");
        } else {
            final String fileName = curTraceElement.getFileName();
            if (fileName != null) {
                final int lineNumber = curTraceElement.getLineNumber();
                if (lineNumber >= 0) {
                    suffix.append("(")
                            .append(curTraceElement.getFileName())
                            .append(":")
                            .append(curTraceElement.getLineNumber())
                            .append(")");
                } else {
                    suffix.append("(")
                            .append(curTraceElement.getFileName())
                            .append(")");
                }
            } else {
                final int lineNumber = curTraceElement.getLineNumber();
                if (lineNumber >= 0) {
                    suffix.append("(Unknown Source:")
                            .append(curTraceElement.getLineNumber())
                            .append(")");
                } else {
                    suffix.append("(Unknown Source)");
                }
            }
        }
        return suffix.toString();
    }
}
