package com.lenovo.club.app;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's handler of uncaught exceptions: the crash is written to the app's log file
 * (saveToSDCard), then handed on to the handler that was set before.
 */
public class AppException implements Thread.UncaughtExceptionHandler {

    private static Context sContext;

    private final Thread.UncaughtExceptionHandler mDefaultHandler;

    private AppException(Context context) {
        sContext = context.getApplicationContext();
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    public static AppException getAppExceptionHandler(Context context) {
        return new AppException(context);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        saveToSDCard(ex);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * Appends the time and stack trace of the exception to crash.log in the app's external files,
     * once the handler has been made.
     */
    public static void saveToSDCard(Throwable ex) {
        File dir = sContext == null ? null : sContext.getExternalFilesDir("log");
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return;
        }
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, "crash.log"), true))) {
            out.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            ex.printStackTrace(out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
