/*
 * Formats stack traces as text for logging. printStackTrace captures the caller's stack in a new
 * Throwable and logs it at INFO level through the java.util.logging logger named System.out, one
 * frame per line in the usual tab-at form.
 */
package com.lenovo.club.app.util;

import java.util.logging.Logger;

/**
 * 堆栈日志工具类
 */
public class LogStackTraceHelper {

    private static final String TAG = "StackTraceHelper";


    public static void printStackTrace() {
        // The Throwable is created here, so its first frame is printStackTrace itself, followed by
        // its callers.
        Logger.getLogger("System.out").info("printStackTrace:\n" +
                stackAllInfo(new Throwable()));
    }


    /**
     * Produces only the location part of each frame, one per line and without class or method
     * names; a negative line number means none is known.
     */
    private static String stackInfo(Throwable e) {
        StackTraceElement[] elements = e.getStackTrace();
        if (elements == null || elements.length < 1) return "";
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement element : elements) {
            if (element.isNativeMethod()) {
                sb.append("(Native Method)");
            } else {
                if (element.getFileName() != null) {
                    if (element.getLineNumber() >= 0)
                        sb.append("(").append(element.getFileName()).append(":").append(element.getLineNumber()).append(")");
                    else
                        sb.append("(").append(element.getFileName()).append(")");
                } else {
                    if (element.getLineNumber() >= 0)
                        sb.append("(Unknown Source:").append(element.getLineNumber()).append(")");
                    else
                        sb.append("(Unknown Source)");
                }
            }
            sb.append("\n");
        }
        return sb.toString();
    }


    /**
     * Returns an empty string for an empty trace; otherwise each frame is its
     * StackTraceElement.toString text, prefixed with a tab and at.
     */
    private static String stackAllInfo(Throwable throwable) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        if (stackTrace == null || stackTrace.length == 0) return "";
        StringBuilder buildInfo = new StringBuilder();
        for (StackTraceElement element : stackTrace) {
            buildInfo.append("\tat ").append(element.toString()).append("\n");

        }
        return buildInfo.toString();
    }
}
