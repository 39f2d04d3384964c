/*
 * Polls for signs that the process is being debugged or hooked, on whichever thread runs it, until
 * it is stopped. Each cycle first checks for an attached debugger and a nonzero tracer pid,
 * reporting either one to the Callback as warnning_CODE_DEBUG. It then passes a per-process path
 * to the native checkStatus, runs checkHok and sleeps 100 ms. checkHok reports what it finds only
 * by throwing IllegalArgumentException. run catches every exception, prints it and starts the next
 * cycle. The volatile isStill flag controls the loop, so taskReady must come before run, and
 * stopTask can end it from another thread.
 */
package com.lenovo.safeenv;

import android.app.Activity;
import android.content.Context;
import android.os.Debug;
import android.os.Process;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

public class CheckRunnable implements Runnable {

    private static final String TAG = "CheckRunnable";
    private Context mContext;
    private static final long INTERVAL = 100L;
    private Callback mCallback;


    static {
        // Runs once when the class is initialised, so the native methods are bound before any
        // instance uses them.
        System.loadLibrary("check-env");
    }


    /**
     * 控制运行标志
     */
    private volatile boolean isStill = false;

    /**
     * 意味着开启定时任务
     */
    public void taskReady() {
        // Call this before run. If the flag is still false, run returns at once without doing a
        // single check.
        isStill = true;
    }


    /**
     * 意味着停止定时任务
     */
    public void stopTask() {
        // The loop reads the flag only at the top of each cycle, so one more round of checks and
        // sleep may finish after this call.
        isStill = false;
    }

    public boolean isReady() {
        return isStill;
    }

    public CheckRunnable(Context context, Callback callback) {
        mContext = context;
        mCallback = callback;
    }


    @Override
    public void run() {
        while (isStill) {
            try {
                // Both debug checks can fire in the same cycle, giving two onEnvWarn calls. A
                // debugger that stays attached causes repeated calls about every 100 ms.
                if(Debug.isDebuggerConnected()){
                    mCallback.onEnvWarn(warnning_CODE_DEBUG, warnning_debugging);
                }
                if (isUnderTraced()) {
                    // 存在被调试风险
                    mCallback.onEnvWarn(warnning_CODE_DEBUG, warnning_debugging);
                }
                // The path is a decoded prefix, then the current pid, then a decoded suffix. It is
                // rebuilt each cycle because Name.name decodes on every call.
                checkStatus(Name.name("d08f8d909cd0") + Process.myPid() + Name.name("d08c8b9e8b8a8c"));
                checkHok();
                // An interrupt during the sleep lands in the catch below and the loop keeps going,
                // so only stopTask ends it.
                Thread.sleep(INTERVAL);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 判断是否存在被trace
    private boolean isUnderTraced() {
        // The decoded text is used as a format pattern, with the current pid as its argument.
        String tracerpid = String.format(Locale.US, Name.name("d08f8d909cd0da9bd08c8b9e8b8a8c"), Process.myPid());
        File file = new File(tracerpid);
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(file));
            String line;
            while ((line = br.readLine()) != null) {
                // "TracerPid:\t1234" splits into two parts, and 1234 is nonzero, so the result is
                // true. "TracerPid:\t0" is passed over and scanning continues.
                if (line.contains("TracerPid")) {
                    String[] values = line.split(":");
                    if (values.length == 2 && Integer.parseInt(values[1].trim()) != 0) {
                        return true;
                    }
                }
            }
            br.close();
        } catch (Exception e) {
            // A missing file or a number that cannot be parsed ends the scan here, and the method
            // returns false.
            e.printStackTrace();
        } finally {
            // This also runs after the early return above, so the reader is closed on every path.
            if (br != null) {
                try {
                    br.close();
                } catch (Exception ignored) {
                }
            }
        }
        return false;
    }

    private void checkHok() {

        // The class and field names are decoded at run time. A static boolean field on that class
        // is set to true. Any failure, including the class being absent, is ignored.
        try {
            ClassLoader classLoader = ClassLoader.getSystemClassLoader();
            Class loadedClass = classLoader.loadClass(Name.name("9b9ad18d909d89d19e919b8d90969bd1878f908c9a9bd1a78f908c9a9bbd8d969b989a"));
            Field flagField = loadedClass.getDeclaredField(Name.name("9b968c9e9d939ab79090948c"));
            flagField.setAccessible(true);
            flagField.set(null, true);
        } catch (Throwable e) {}

        // inspect the current call stack for hooking frameworks
        try {
            // Throwing and catching a local exception is how the current call stack is captured
            // for inspection.
            throw new Exception("hok");
        } catch (Exception e) {
            for (StackTraceElement stackTraceElement : e.getStackTrace()) {
                // A frame from XposedBridge main or handleHookedMethod anywhere in the stack
                // throws. That skips every later check and the native checkHook.
                if (stackTraceElement.getClassName().equals("de.robv.android.xposed.XposedBridge") && stackTraceElement.getMethodName().equals("main")) {
                    throw new IllegalArgumentException("error");
                }
                if (stackTraceElement.getClassName().equals("de.robv.android.xposed.XposedBridge") && stackTraceElement.getMethodName().equals("handleHookedMethod")) {
                    throw new IllegalArgumentException("error");
                }
            }

            int zygoteInitCallCount = 0;
            for (StackTraceElement stackTraceElement : e.getStackTrace()) {
                // A single ZygoteInit frame is allowed; a second one throws. An MS$2.invoked frame
                // also throws.
                if (stackTraceElement.getClassName().equals("com.android.internal.os.ZygoteInit")) {
                    zygoteInitCallCount++;
                    if (zygoteInitCallCount == 2) {
                        throw new IllegalArgumentException("error");
                    }
                }
                if (stackTraceElement.getClassName().equals("com.saurik.substrate.MS$2") && stackTraceElement.getMethodName().equals("invoked")) {
                    throw new IllegalArgumentException("error");
                }
            }

            Set set = null;
            // Reads a field declared on java.lang.Class from the loaded class object and casts it
            // to a HashMap. If the class or field is missing, set stays null and the scan below is
            // skipped.
            try {
                Class loadedClass = Class.forName(Name.name("9b9ad18d909d89d19e919b8d90969bd1878f908c9a9bd1a78f908c9a9bb79a938f9a8d"));
                Class classOfClass = loadedClass.getClass();
                Field field = classOfClass.getDeclaredField(Name.name("929a8b97909bbc9e9c979a"));
                field.setAccessible(true);
                HashMap hashMap = (HashMap) field.get(loadedClass);
                set = hashMap.keySet();
            } catch (Exception exception) {
            }
            if (set != null && !set.isEmpty()) {
                Iterator iterator = set.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    String className = next.toString();
                    // Each key is turned into a string and lowercased before matching, so a key
                    // containing "Lenovo" or "LENOVO" also throws.
                    if (className != null && className.toLowerCase().contains("lenovo")) {
                        throw new IllegalArgumentException("error");
                    }
                }
            }

            Method declaredMethod = null;
            Method overloadMethod = null;
            Method superMethod = null;
            Method superOverloadMethod = null;
            // All four lookups share one try block. The first lookup that fails leaves that method
            // and all later ones null, and the checks below skip null methods.
            try {
                Class targetClass = Class.forName(Name.name("9c9092d1939a91908990d19c938a9dd19c90929290918cd18a8b9693d1bd9e8c9ac9cb"));
                declaredMethod = targetClass.getDeclaredMethod(Name.name("9b9a9c909b9abd9e8c9ac9cb"), new byte[]{}.getClass());

                Class parameterClass = Class.forName(Name.name("9c9092d1939a91908990d19c938a9dd19c90929290918cd18a8b9693d1bd9e8c9ab1bc909b9a9cdbbc90918b9a878b"));
                overloadMethod = targetClass.getDeclaredMethod(Name.name("9b9a9c909b9a"), new byte[]{}.getClass(), int.class, int.class, parameterClass);

                Class superClass = targetClass.getSuperclass();
                superMethod = superClass.getDeclaredMethod(Name.name("9b9a9c909b9a"), new byte[]{}.getClass());
                superOverloadMethod = superClass.getDeclaredMethod(Name.name("8d9a9e9bad9a8c8a938b8c"), new byte[]{}.getClass(), int.class, int.class, parameterClass);
            } catch (Exception ce) {
            }
            // Any method that was found and carries the native modifier causes a throw.
            if (declaredMethod != null && Modifier.isNative(declaredMethod.getModifiers())) {
                throw new IllegalArgumentException("error");
            }
            if (overloadMethod != null && Modifier.isNative(overloadMethod.getModifiers())) {
                throw new IllegalArgumentException("error");
            }
            if (superMethod != null && Modifier.isNative(superMethod.getModifiers())) {
                throw new IllegalArgumentException("error");
            }
            if (superOverloadMethod != null && Modifier.isNative(superOverloadMethod.getModifiers())) {
                throw new IllegalArgumentException("error");
            }

            Method byteArrayMethod = null;
            // The same native-modifier test, for one byte[] method on another decoded class. If
            // the lookup fails, the test is skipped.
            try {
                Class byteArrayOwnerClass = Class.forName(Name.name("9c9092d1939a91908990d19c938a9dd19e8f8fd18c9a8d89969c9ad19b9a9c868f8b969091d1bb9a9c868f8b969091"));
                byteArrayMethod = byteArrayOwnerClass.getDeclaredMethod(Name.name("9e8cb79a87"), new byte[]{}.getClass());
            } catch (Exception ce) {
            }
            if (byteArrayMethod != null && Modifier.isNative(byteArrayMethod.getModifiers())) {
                throw new IllegalArgumentException("error");
            }

            Method stringArgMethod = null;
            // The same test, for a method that takes one String. If the lookup fails, the test is
            // skipped.
            try {
                Class stringArgOwnerClass = Class.forName(Name.name("9c9092d1939a91908990d18c9e999a9a9189d1b19e929a"));
                stringArgMethod = stringArgOwnerClass.getDeclaredMethod(Name.name("919e929a"), String.class);
            } catch (Exception ce) {
            }
            if (stringArgMethod != null && Modifier.isNative(stringArgMethod.getModifiers())) {
                throw new IllegalArgumentException("error");
            }
        }

        // Reached only when none of the checks above threw, because their exceptions leave the
        // method from inside the catch block.
        checkHook();
    }

    private void checkPort(final Activity activity, final int port, final Callback callback) {
        if (callback == null) {
            throw new RuntimeException("The callback is null");
        } else {
            (new Thread() {
                boolean portused = false;

                public void run() {
                    try {
                        InetAddress theAddress = InetAddress.getByName("127.0.0.1");
                        new Socket(theAddress, port);
                        this.portused = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.portused = false;
                    }

                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            if (callback != null) {
                                if (portused) {
                                    callback.onEnvWarn(warnning_CODE_DEBUG, warnning_debugging);
                                } else {
                                    callback.onEnvSafe();
                                }
                            }
                        }
                    });
                }
            }).start();
        }
    }

    private native void checkStatus(String str);

    private native void checkHook();



    /**
     * run calls onEnvWarn on its own thread, which need not be the UI thread, so implementations
     * must handle threading themselves.
     */
    public interface Callback {
        void onEnvSafe();

        void onEnvWarn(int code, String msg);
    }



    public static final int warnning_CODE_DEBUG = 10;

    public static final int warnning_CODE_EMU = 11;

    public static final int warnning_CODE_ROT = 12;

    public static final int warnning_CODE_HOK = 13;


    /**
     * The message paired with warnning_CODE_DEBUG in every onEnvWarn call that run makes.
     */
    public static final String warnning_debugging = "5q2j5Zyo6LCD6K+V77yM56aB5q2i6L+Q6KGM";

    public static final String warnning_emu = "5qih5ouf5Zmo546v5aKD77yM56aB5q2i6L+Q6KGM";

    public static final String warnning_rot = "Um9vdOeOr+Wig++8jOemgeatoui/kOihjA==";

    public static final String warnning_hok = "SG9va+eOr+Wig++8jOemgeatoui/kOihjA==";

    public static final String warnning_allow_debug = "YXBw5Y+v6LCD5byP77yM56aB5q2i6L+Q6KGM";

}
