/*
 * Console logging for the SDK: every level writes to standard output, and the static isDebug
 * switch decides which calls print. debug(String) and both warn forms print only when the switch
 * is on, while info, debug(Object) and both error forms always print. The Throwable arguments are
 * accepted but never output. LogHttpTrace formats a request trace with its response and logs it
 * through java.util.logging.
 */
package com.lenovo.club.commons;

import com.lenovo.club.commons.http.HttpTrace;
import com.lenovo.club.commons.http.SDKHttpResponse;

import java.util.logging.Logger;

public class SDKLogger {

    /**
     * Public, static and mutable, so a change applies to every later logging call in the process.
     */
    public static boolean isDebug = true;


    public static void info(String message) {
            System.out.println(message);
    }


    public static void debug(String message) {
        if (isDebug) {
            System.out.println(message);
        }
    }


    public static void debug(Object o) {
            System.out.println(o);
    }


    public static void warn(Object o) {
        if (isDebug) {
            System.out.println(o);
        }
    }

    public static void warn(Object o, Throwable throwable) {
        if (isDebug) {
            System.out.println(o);
        }
    }

    public static void error(Object o) {
            System.out.println(o);
    }

    public static void error(Object o, Throwable throwable) {
            System.out.println(o);

    }


    /**
     * Stays silent when debugging is off or no trace is given. Otherwise it writes method, URI,
     * headers, params and the formatted result between start and end markers at INFO level.
     */
    public static void LogHttpTrace(HttpTrace httpTrace,SDKHttpResponse resp) {
        if(isDebug== false)
        {
            return ;
        }
        if (httpTrace == null) {
            return;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("HttpTrace:\n")
                .append("-->Start" +"\n")
                .append("    -->")
                .append(httpTrace.getMethod())
                .append("  Uri:")
                .append(httpTrace.getUri())
                .append("\n")
                .append(httpTrace.formatHeader())
                .append(httpTrace.formatParams())
                .append(httpTrace.formatResult(resp))

                .append("<---End" + "\n");

        Logger.getLogger("System.out").info(sb.toString());
    }
}
