/*
 * Checks whether the running app is debuggable, has a debugger attached or is being traced, and
 * reports each result to a caller's callback. checkEnv must run first: it stores the context and
 * wraps the callback so that every warning message is Base64-decoded before delivery. Unless a
 * Channel check reports a preinstalled build, it then registers for screen events and starts the
 * checks. A CheckRunnable runs on its own thread. notifyDataSetChanged stops it when the screen is
 * off or the user is absent, and replaces it with a fresh one when both are present.
 */
package com.lenovo.safeenv;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.Locale;

/**
 * 安全环境检测类
 */
public class SafeEnvCheckHelper implements BackgroundScreenListener.Observer {
    private static final String TAG = "SafeEnvCheckHelper";
    /**
     * 内部回调，实现CheckRunnable.Callback接口
     * 作用：当CheckRunnable中检测到结果后，便会进行此回调的回调
     */
    private CheckRunnable.Callback mChildCallback;

    private  Context mContext;

    /**
     * 安全环境检测任务
     */
    private CheckRunnable mCheckRunnable;

    private static volatile SafeEnvCheckHelper instance;

    private SafeEnvCheckHelper(){}

    /**
     * Lazily creates the shared instance on the first call; later calls return the same object.
     */
    public static SafeEnvCheckHelper getInstance(){
        if (instance == null){
            instance = new SafeEnvCheckHelper();
        }
        return instance;
    }


    /**
     * 进行屏幕状态改变回调
     */
    @Override
    public void notifyDataSetChanged(boolean isScreenOn, boolean isUserPresent) {
        if (isScreenOn && isUserPresent){
            if (mCheckRunnable != null) {
                mCheckRunnable.stopTask();
            }
            // The preinstall check is repeated here, so no new task starts for a preinstalled
            // build; any old task has already been stopped above.
            boolean isPreInstallVersion = Channel.isPreInstallLenovoVersion(mContext) ||  Channel.isPreInstallPadVersion
                    (mContext) || Channel.isPreInstallVersion(mContext);
            if (!isPreInstallVersion){
                mCheckRunnable = new CheckRunnable(mContext, mChildCallback);
                // taskReady is called before the thread starts, in the same order as in
                // checkStatus.
                mCheckRunnable.taskReady();
                Thread thread = new Thread(mCheckRunnable);
                thread.start();
            }
        }else {
            if (mCheckRunnable != null){
                mCheckRunnable.stopTask();
            }
        }
    }


    public void checkEnv(final Context context, final CheckRunnable.Callback callback) {
        mContext = context;
        mChildCallback = new CheckRunnable.Callback() {
            @Override
            public void onEnvSafe() {
                callback.onEnvSafe();
            }

            @Override
            public void onEnvWarn(int warnCode, String warnMessage) {
                // Warnings arrive in Base64 and are decoded with the platform default charset
                // before reaching the caller; onEnvSafe passes straight through.
                byte[] decoded = Base64.decode(warnMessage, Base64.DEFAULT);
                callback.onEnvWarn(warnCode,new String(decoded));
            }
        };
        boolean isPreInstallVersion = Channel.isPreInstallLenovoVersion(context) || Channel.isPreInstallPadVersion(context) || Channel.isPreInstallVersion(context);
        if (!isPreInstallVersion){
            BackgroundScreenListener.getInstance().registerListener(SafeEnvCheckHelper.this);
            // Runs synchronously on the caller's thread, so the callback may fire before checkEnv
            // returns; it gives no result at all when BuildConfig.DEBUG is true.
            checkDebuggerConnected(context, mChildCallback);
            //状态检测
            checkStatus(context,mChildCallback);

            // The trace check runs last and only ever warns; a clean result sends no onEnvSafe, so
            // one checkEnv call can produce several results.
            if (isUnderTraced()){
                mChildCallback.onEnvWarn(10,"5q2j5Zyo6LCD6K+V77yM56aB5q2i6L+Q6KGM");
            }
        }
    }

    /**
     * 状态检测模块
     * @param context        Context context 调用方的上下文
     * @param callback       CheckRunnable.Callback callback 回调方
     */
    private void checkStatus(Context context,final CheckRunnable.Callback callback){
        // Replaces mCheckRunnable, which notifyDataSetChanged later stops or replaces.
        mCheckRunnable = new CheckRunnable(context, callback);
        //单独开启子线程执行
        mCheckRunnable.taskReady();
        Thread thread = new Thread(mCheckRunnable);
        thread.start();
    }

    /**
     * 检测APP是否可调试或已连接调试器
     * @param context        Context 调用方环境
     * @param callback       CheckRunnable.Callback 回调方
     */
    private void checkDebuggerConnected(Context context, CheckRunnable.Callback callback) {
        if (callback == null) {
            throw new RuntimeException("The callback is null");
        }
        String packageName = context.getPackageName();
        Class<?> buildConfigClass = null;
        try {
            // Finds the app's generated BuildConfig by reflection from the package name. If the
            // class or field is missing, the error is printed and the flag checks below still run.
            buildConfigClass = Class.forName(packageName + ".BuildConfig");
            Field field = buildConfigClass.getDeclaredField("DEBUG");
            boolean DEBUG = field.getBoolean(buildConfigClass);
            if (DEBUG){
                return;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // FLAG_DEBUGGABLE and a connected debugger both produce the same warning code 10 and the
        // same message.
        boolean isDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if (isDebug) {
            callback.onEnvWarn(10, "YXBw5Y+v6LCD5byP77yM56aB5q2i6L+Q6KGM");
        } else if (Debug.isDebuggerConnected()) {
            callback.onEnvWarn(10, "YXBw5Y+v6LCD5byP77yM56aB5q2i6L+Q6KGM");
        } else {
            callback.onEnvSafe();
        }

    }

    /**
     * 检查是否存在非零的TracerPid
     */
    private boolean isUnderTraced(){
        int pid = android.os.Process.myPid();
        // Formats this process id into a path pattern obtained from Name.name; Locale.US keeps the
        // digits ASCII.
        String path = String.format(Locale.US, Name.name
                ("d08f8d909cd0da9bd08c8b9e8b8a8c"), pid);
        boolean isDebug = false;
        File file = new File(path);
        try {
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line = null;
            while ((line = br.readLine()) != null) {
                // A line is parsed only if it splits on ':' into exactly two parts; a value of 0
                // means untraced, while any other number, say 1234, sets the result to true and
                // stops reading.
                if (line.contains("TracerPid")) {
                    String[] array = line.split(":");
                    if (array.length == 2) {
                        int tracerPid = Integer.parseInt(array[1].trim());
                        if (tracerPid != 0) {
                            isDebug = true;
                            break;
                        }
                    }
                }
            }
            br.close();
            return isDebug;
        } catch (Exception e) {
            // On any open, read or parse failure, whatever was found so far is returned.
            e.printStackTrace();
        }
        return isDebug;
    }
}
