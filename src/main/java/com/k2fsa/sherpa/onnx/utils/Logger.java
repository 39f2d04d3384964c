/*
 * Wraps the Orhanobut logger in static methods that put a bracketed tag in front of each message
 * and gate debug, verbose and warn output on the public isDebug flag. Calls without a tag use the
 * fixed TAG. The debug variants without a throwable also add the caller's file and line, which
 * stackInfo reads from a fresh Throwable. initLogger replaces all adapters with one
 * pretty-printing Android adapter whose filter checks isDebug on each call, so output takes that
 * format only after it runs.
 */
package com.k2fsa.sherpa.onnx.utils;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.PrettyFormatStrategy;

import java.util.List;
import java.util.Map;

public class Logger {
    private static final String TAG = "ExampleLogger";

    /**
     * Read on every call, so changing it at runtime takes effect at once; once initLogger's
     * adapter is installed, setting it false also silences info, error, json, xml, list and map
     * through that adapter's filter.
     */
    public static boolean isDebug = true;

    private Logger() {

    }

    public static void info(String message) {
        com.orhanobut.logger.Logger.t(TAG).i(message);
    }

    public static void debug(String message) {
        if (isDebug) {
            message = "[--" + TAG + "--" + stackInfo(new Throwable()) + "]" + message;
            com.orhanobut.logger.Logger.t(TAG).d(message);
        }
    }

    public static void error(String message) {
        com.orhanobut.logger.Logger.t(TAG).e(message);
    }

    public static void verbose(String message) {
        if (isDebug) {
            message = "[--" + TAG + "--]" + message;
            com.orhanobut.logger.Logger.t(TAG).v(message);
        }
    }

    public static void info(String tag, String message) {
        // Unlike the one-argument info, this puts the tag into the message text as well as passing
        // it as the log tag.
        message = "[--" + tag + "--]" + message;
        com.orhanobut.logger.Logger.t(tag).i(message);
    }

    public static void debug(String tag, String message) {
        if (isDebug) {
            message = "[--" + tag + "--" + stackInfo(new Throwable()) + "]" + message;
            com.orhanobut.logger.Logger.t(tag).d(message);
        }
    }

    public static void error(String tag, String message) {
        message = "[--" + tag + "--]" + message;
        com.orhanobut.logger.Logger.t(tag).e(message);
    }

    public static void verbose(String tag, String message) {
        if (isDebug) {
            message = "[--" + tag + "--]" + message;
            com.orhanobut.logger.Logger.t(tag).v(message);
        }
    }

    public static void warn(String tag, String message) {
        if (isDebug) {
            message = "[--" + tag + "--]" + message;
            com.orhanobut.logger.Logger.t(tag).w(message);
        }
    }

    public static void info(String tag, String message, Throwable throwable) {
        message = "[--" + tag + "--]" + message;
        // log() takes the priority constant and tag directly instead of going through t(tag).
        com.orhanobut.logger.Logger.log(com.orhanobut.logger.Logger.INFO, tag, message, throwable);
    }

    public static void debug(String tag, String message, Throwable throwable) {
        if (isDebug) {
            message = "[--" + tag + "--]" + message;
            com.orhanobut.logger.Logger.log(com.orhanobut.logger.Logger.DEBUG, tag, message, throwable);
        }
    }

    public static void error(String tag, String message, Throwable throwable) {
        message = "[--" + tag + "--]" + message;
        // The throwable goes first in e(), which is the library's parameter order for an exception
        // with a message.
        com.orhanobut.logger.Logger.t(tag).e(throwable, message);
    }

    public static void verbose(String tag, String message, Throwable throwable) {
        if (isDebug) {
            message = "[--" + tag + "--]" + message;
            com.orhanobut.logger.Logger.log(com.orhanobut.logger.Logger.VERBOSE, tag, message, throwable);
        }
    }

    public static void warn(String tag, String message, Throwable throwable) {
        if (isDebug) {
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

    public static void xml(String tag, String json) {
        com.orhanobut.logger.Logger.t(tag).xml(json);
    }

    public static <T> void list(List<T> list) {
        // Printed at debug priority via toString with no isDebug check here, so only the adapter
        // filter decides whether it appears.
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
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)
                .methodCount(2)
                .methodOffset(5)
                .tag(TAG)
                .build();
        // Clearing first means repeated calls leave one adapter, so lines are not printed once per
        // registration.
        com.orhanobut.logger.Logger.clearLogAdapters();
        com.orhanobut.logger.Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Returns the flag for every priority and tag, so this filter alone decides
                // whether anything reaches logcat.
                return isDebug;
            }
        });
    }

    // Describes the source position of the caller of the method that created the throwable.
    private static String stackInfo(Throwable throwable) {
        StackTraceElement[] elements = throwable.getStackTrace();

        if (elements == null || elements.length < 1) {
            return "";
        }

        // Index 0 is the method that created the throwable and index 1 is its caller.
        StackTraceElement tmp = elements[1];

        StringBuilder ret = new StringBuilder();

        if (tmp.isNativeMethod()) {
            ret.append("(Native Method)");

        } else if (tmp.getFileName() != null) {
            // A negative line number means none is known, so the label falls back to the file name
            // alone.
            if (tmp.getLineNumber() >= 0) {
                ret.append("(").append(tmp.getFileName())
                        .append(":").append(tmp.getLineNumber()).append(")");

            } else {
                ret.append("(").append(tmp.getFileName()).append(")");
            }
        } else {
            // Without a file name the label still keeps the line number when one is known.
            if (tmp.getLineNumber() >= 0) {
                ret.append("(Unknown Source:")
                        .append(tmp.getLineNumber()).append(")");
            } else {
                ret.append("(Unknown Source)");
            }
        }

        return ret.toString();
    }
}
