/*
 * Probes the device for signs of an emulator, an x86 Android build, root tools or an attached
 * debugger, and reduces them to one status code; it also builds a ROM description string and reads
 * the low-memory flag. System properties are read through getValue, which runs getprop in a shell
 * via execute, parses every output line and then looks up one key. getValue repeats that whole
 * process on every call, so checkFake and getROM each start several shell processes. The private
 * checks return the VALUE_ constants, and checkStatus combines them. Nothing is cached between
 * calls.
 */
package com.lenovo.tracking.point.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckDevice {
    private static final int VALUE_1 = 1;
    private static final int VALUE_2 = 2;
    private static final int VALUE_3 = 3;
    private static final int VALUE_4 = 4;
    private static final int VALUE_5 = 5;

    /**
     * 总调用方法，返回模拟器情况
     *
     * @return
     * 0=模拟器,VALUE_2=Superuser已安装，VALUE_3=安全与ROOT,VALUE_4=指纹检测，VALUE_5=debug模式
     */
    public static int checkStatus() {
        // The checks run in a fixed priority order: emulator evidence returns 0 first, then the
        // x86 check, then the debugger check.
        if (checkEMU() == VALUE_1) {
            return 0;
        }

        if (checkFake() == VALUE_4) {
            return VALUE_4;
        }

        if (getDebug() == VALUE_5) {
            return VALUE_5;
        }

        // checkEMU and checkFake are run again here, and the earlier branches leave both at
        // VALUE_3. The result is therefore 3 & checkRot(): root evidence gives 3 & 2 = 2, and no
        // evidence gives 3 & 3 = 3.
        return checkEMU() & checkRot() & checkFake();
    }

    /**
     * 检测是否存在模拟器
     *
     * @return
     */
    private static int checkEMU() {
        // Any one of the Build heuristics, or the goldfish init script, is enough to mark an
        // emulator.
        if (ifFeatures() || new File("/init.goldfish.rc").exists()) {
            return VALUE_1;
        }
        if (new File("/system/bin/qemud").exists()) {
            return VALUE_1;
        }
        // Scans /proc/cpuinfo line by line for Goldfish. If the file cannot be read, the error is
        // swallowed and the method falls through to VALUE_3.
        try (BufferedReader bf = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String read;
            while ((read = bf.readLine()) != null) {
                if (read.contains("Goldfish")) {
                    return VALUE_1;
                }
            }
        } catch (Exception e) {

        }
        return VALUE_3;
    }

    /**
     * True when any Build field matches one of these emulator or test-build patterns. Only the
     * vbox and test-keys checks lower-case the fingerprint first; all the other comparisons are
     * case-sensitive.
     */
    private static boolean ifFeatures() {
        if (
                Build.FINGERPRINT.startsWith("generic") ||
                        Build.FINGERPRINT.toLowerCase().contains("vbox") ||
                        Build.FINGERPRINT.toLowerCase().contains("test-keys") ||
                        Build.MODEL.contains("sdk") ||
                        Build.MODEL.contains("Emulator") ||
                        Build.MODEL.contains("Android SDK built for x86") ||
                        Build.MANUFACTURER.contains("Genymotion") ||
                        (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                        ||
                        "google_sdk".equals(Build.PRODUCT)
                ) {
            return true;
        }
        return false;
    }

    /**
     * 检测是否为x86系统
     */
    private static int checkFake() {
        // The two values are joined with "/", and getValue returns "fail" for a missing key, so
        // the string is never blank. The decision therefore rests only on whether android_x86
        // appears anywhere in it.
        String miui = getValue("ro.build.fingerprint")
                + "/" + getValue("ro.build.rom.id");
        if (!isEmpty(miui) && miui.contains("android_x86")) {
            return VALUE_4;
        }
        return VALUE_3;
    }

    /**
     * * 安全与ROOT权限
     */
    private static int checkRot() {
        if (new File("/system/app/Superuser.apk").exists()) {
            return VALUE_2;
        }
        String buildFlags = android.os.Build.TAGS;
        // Build.TAGS containing test-keys also counts as root evidence, even when no su binary is
        // present.
        if (buildFlags != null && buildFlags.contains("test-keys")) {
            return VALUE_2;
        }
        try {
            // busybox counts only if it both exists and is executable in one of these directories.
            // The paths listed further down count as soon as they exist.
            String[] locations = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/",
                    "/vendor/bin/", "/su/bin/"};
            for (String location : locations) {
                if (new File(location + "busybox").exists() && new File(location + "busybox").canExecute()) {
                    return VALUE_2;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String[] paths = {"/su", "/su/bin/su", "/sbin/su", "/data/local/xbin/su",
                "/data/local/bin/su", "/data/local/su", "/system/xbin/su",
                "/system/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
                "/system/bin/cufsdosck", "/system/xbin/cufsdosck", "/system/bin/cufsmgr",
                "/system/xbin/cufsmgr", "/system/bin/cufaevdd", "/system/xbin/cufaevdd",
                "/system/bin/conbb", "/system/xbin/conbb"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return VALUE_2;
            }
        }
        return VALUE_3;
    }

    /**
     * debug模式调试
     *
     * @return
     */
    private static int getDebug() {
        // Only an attached Java debugger counts here; otherwise the method returns VALUE_3.
        if (Debug.isDebuggerConnected()) {
            return VALUE_5;
        }
        return VALUE_3;
    }

    /**
     * 获取rom版本
     *
     * @return
     */
    public static String getROM() {
        // Tries vendor properties in a fixed order and returns on the first one that is present
        // and non-blank. The "fail" marker from getValue means the key is absent. Example: if
        // ro.miui.ui.version.name is V12, the result is XiaoMi/MIUI/V12 and no later property is
        // read.
        String miui = getValue("ro.miui.ui.version.name");
        if (!isEmpty(miui)) {
            if (!miui.equals("fail")) {
                return "XiaoMi/MIUI/" + miui;
            }
        }
        miui = getValue("ro.build.version.emui");
        if (!isEmpty(miui)) {
            if (!miui.equals("fail")) {
                return "HuaWei/EMOTION/" + miui;
            }
        }
        miui = getValue("ro.lenovo.series");
        if (!isEmpty(miui)) {
            if (!miui.equals("fail")) {
                // ro.lenovo.series serves only as a presence test; the string reports the
                // incremental build version instead.
                return "Lenovo/VIBE/" + getValue("ro.build.version.incremental");
            }
        }
        miui = getValue("ro.build.nubia.rom.name");
        if (!isEmpty(miui)) {
            if (!miui.equals("fail")) {
                return "Zte/NUBIA/" + miui + "_" + getValue("ro.build.nubia.rom.code");
            }
        }
        miui = getValue("ro.meizu.product.model");
        if (!isEmpty(miui)) {
            if (!miui.equals("fail")) {
                return "Meizu/FLYME/" + getValue("ro.build.display.id");
            }
        }
        miui = getValue("ro.build.version.opporom");
        if (!isEmpty(miui)) {
            if (!miui.equals("fail")) {
                return "Oppo/COLOROS/" + miui;
            }
        }
        miui = getValue("ro.vivo.os.build.display.id");
        if (!isEmpty(miui)) {
            if (!miui.equals("fail")) {
                return "vivo/FUNTOUCH/" + miui;
            }
        }
        miui = getValue("ro.aa.romver");
        if (!isEmpty(miui)) {
            if (!miui.equals("fail")) {
                return "htc/" + miui + "/" + getValue("ro.build.description");
            }
        }
        miui = getValue("ro.lewa.version");
        if (!isEmpty(miui)) {
            if (!miui.equals("fail")) {
                return "tcl/" + miui + "/" + getValue("ro.build.display.id");
            }
        }
        miui = getValue("ro.gn.gnromvernumber");
        if (!isEmpty(miui)) {
            if (!miui.equals("fail")) {
                return "amigo/" + miui + "/" + getValue("ro.build.display.id");
            }
        }
        if (!isEmpty(miui)) {
            if (!miui.equals("fail")) {
                return "dido/" + miui;
            }
        }
        // Fallback when no vendor key matched: the fingerprint and ROM id joined by "/", with
        // "fail" in place of either missing value.
        miui = getValue("ro.build.fingerprint")
                + "/" + getValue("ro.build.rom.id");
        return miui;
    }

    /**
     * Returns the property's value, "" for a blank key, or "fail" when the key is missing or
     * getprop could not be run.
     */
    public static String getValue(String paramString) {

        if (paramString.trim().equals("")) {
            return "";
        }
        Map<String, String> evnArray = new HashMap<>();
        // Uses /system/bin/sh when it exists and is executable; otherwise it relies on sh being
        // found on the search path.
        ArrayList<String> localArrayList = execute(new String[]{
                (new File("/system/bin/sh")).exists() &&
                        (new File("/system/bin/sh")).canExecute() ? "/system/bin/sh" : "sh", "-c", "getprop"
        });
        if (localArrayList != null && localArrayList.size() > 0) {
            // Matches getprop lines of the form [key]: [value]. The key must be non-empty but the
            // value may be empty, so a property that is present but blank maps to "", and isEmpty
            // in the callers then skips it.
            Pattern removePattern = Pattern.compile("\\[(.+)\\]: \\[(.*)\\]");

            for (String str : localArrayList) {
                Matcher matcher = removePattern.matcher(str);
                if (matcher.find()) {
                    evnArray.put(matcher.group(1), matcher.group(2));
                }
            }
        }

        if (evnArray.containsKey(paramString)) {
            return evnArray.get(paramString);
        } else {
            return "fail";
        }
    }

    /**
     * Runs the command and collects every stdout line, followed by every stderr line, into one
     * list. It returns null if starting the process or reading its output throws. stdout is read
     * to the end before stderr is opened.
     */
    private static ArrayList<String> execute(String[] paramArrayOfString) {
        ArrayList<String> arrayList = new ArrayList<>();
        BufferedReader processReader = null;
        BufferedReader errorReader = null;
        try {
            Process process = Runtime.getRuntime().exec(paramArrayOfString);

            processReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = processReader.readLine()) != null) {
                arrayList.add(line);
            }

            errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            while ((line = errorReader.readLine()) != null) {
                arrayList.add(line);
            }
            return arrayList;
        } catch (Throwable localThrowable) {
            localThrowable.printStackTrace();
            return null;
        } finally {
            // The finally block closes both readers whether or not reading succeeded; a reader
            // that was never created is still null and is skipped.
            if (null != processReader) {
                try {
                    processReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != errorReader) {
                try {
                    errorReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the lowMemory flag from ActivityManager; a null context or any failure while reading
     * memory info yields false.
     */
    public static boolean isLowMemory(Context context) {
        if (context == null) {
            return false;
        }

        boolean isLowMem = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            isLowMem = memoryInfo.lowMemory;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
        if (isLowMem) {
            return true;
        }
        return false;
    }

    /**
     * True for null, empty or whitespace-only strings.
     */
    public static boolean isEmpty(String str) {
        return !(str != null && str.trim().length() > 0);
    }
}
