package com.lenovo.club.app.service.config;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import play.club.clubtag.utils.IOUtil;

/**
 * 检测工具类
 */
public class CheckDevice {

    /**
     * Status codes shared by the check methods. checkStatus combines some of them with bitwise
     * AND, so their bit patterns matter: NORMAL is 3 (binary 11), ROOTED is 2 (10) and EMULATOR is
     * 1 (01).
     */
    private static final int EMULATOR = 1;
    private static final int ROOTED = 2;
    private static final int NORMAL = 3;
    private static final int X86 = 4;
    private static final int DEBUGGING = 5;

    /**
     * 校验返回
     * @return
     */
    public static int checkStatus(){
        // An emulator hit is reported as 0, not as the EMULATOR constant.
        if(checkEMU()== EMULATOR){
             return 0;
        }
        if (checkFake()==X86) {
            return X86;
        }
        if(getDebug()==DEBUGGING){
            return DEBUGGING;
        }
        // checkEMU and checkFake run a second time here, which repeats their file reads and their
        // getprop processes.
        return checkEMU()&checkRot()&checkFake();
    }
    /**
     * 模拟器检测方式1
     * @return
     */
    private static int checkEMU(){
        if(ifFeatures()){
            return EMULATOR;
        }
        File file = new File("/init.goldfish.rc");
        boolean isEmu = file.exists();
        if(isEmu){
            return EMULATOR;
        }
        file = new File("/system/bin/qemud");
        isEmu = file.exists();
        if(isEmu){
            return EMULATOR;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            String line = null;
            while ((line = reader.readLine()) != null) {
                if(line.contains("Goldfish")){
                    return EMULATOR;
                }
            }
        }catch (Exception e){
            return NORMAL;
        }finally {
            // Closes the reader on every path, including the early return from inside the loop.
            IOUtil.closeStream(reader);
        }
        return NORMAL;
    }
    /**
     * 模拟器检测方式2
     * @return
     */
    private static boolean ifFeatures(){
         // Matches the build fingerprint, model, manufacturer, brand/device and product strings
         // against markers of emulator and generic builds. Only the vbox and test-keys fingerprint
         // checks ignore case; the others are case-sensitive.
         return
           Build.FINGERPRINT.startsWith("generic")
          || Build.FINGERPRINT.toLowerCase().contains("vbox")
          || Build.FINGERPRINT.toLowerCase().contains("test-keys")
          || Build.MODEL.contains("sdk")
          || Build.MODEL.contains("Emulator")
          || Build.MODEL.contains("Android SDK built for x86")
          || Build.MANUFACTURER.contains("Genymotion")
          || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
          || "google_sdk".equals(Build.PRODUCT);
    }
    /**
     * x86检测
     * @return
     */
    private static int checkFake(){
        // Joins two system properties with "/". A missing property comes back from getValue as
        // "fail", so for example "fail/fail" holds no x86 marker and gives NORMAL.
        String fingerprint = getValue("ro.build.fingerprint")+"/"+getValue("ro.build.rom.id");
        if (!isEmpty(fingerprint)){
            if (fingerprint.contains("android_x86")){
                return X86;
            }
        }
        return NORMAL;
    }
    /**
     * root检测
     * @return
     */
    private static int checkRot(){
        // Reports ROOTED on the first of these: a Superuser app, test-keys in the build tags, an
        // executable busybox in one of the listed bin directories, or an su-type binary at any
        // listed path.
        File file = new File("/system/app/Superuser.apk");
        boolean isRoot = file.exists();
        if(isRoot){
            return ROOTED;
        }
        String buildTags = Build.TAGS;
        if (buildTags != null && buildTags.contains("test-keys")) {
            return ROOTED;
        }

        String[] paths = new String[]{"/system/bin/","/system/xbin/","/system/sbin/","/sbin/","/vendor/bin/","/su/bin/"};

        int count = paths.length;

        for (int i = 0; i < count; i++) {

            try {

                String path = paths[i]+"busybox";
                file = new File(path);

                if (file.exists()){
                    if (file.canExecute()) {
                        return ROOTED;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                // An exception while probing one directory ends the busybox scan and moves on to
                // the su path list.
                break;
            }

        }

        paths = new String[]{"/su", "/su/bin/su", "/sbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su", "/system/xbin/su",
                "/system/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/system/bin/cufsdosck",
                "/system/xbin/cufsdosck", "/system/bin/cufsmgr", "/system/xbin/cufsmgr", "/system/bin/cufaevdd",
                "/system/xbin/cufaevdd", "/system/bin/conbb", "/system/xbin/conbb"};

        count = paths.length;
        for (int i = 0; i < count; i++) {
            String path = paths[i];
            if(new File(path).exists()){
                return ROOTED;
            }
        }
        return NORMAL;
    }
    /**
     * 调试工具判断
     * @return
     */
    private static int getDebug(){
        // Only detects a debugger attached to this process at the moment of the call.
        if(Debug.isDebuggerConnected()){
            return DEBUGGING;
        }
        return NORMAL;
    }

    /**
     * rom信息，不同型号手机返回值不一样
     */
    public static String getROM(){
        String xiaoMiSysKey = "ro.miui.ui.version.name";
        String xiaoMiSysVer = getValue(xiaoMiSysKey);
        // getValue returns "fail" for an absent property, so both checks are needed to skip it.
        if (!isEmpty(xiaoMiSysVer) && !xiaoMiSysVer.equals("fail")){
            return "XiaoMi/MIUI/"+xiaoMiSysVer;
        }

        String buildVersionEmui = "ro.build.version.emui";
        String emuiVer = getValue(buildVersionEmui);
        if (!isEmpty(emuiVer) && !emuiVer.equals("fail")){
            return "HuaWei/EMOTION/"+emuiVer;
        }

        String lenovoVibeKey = "ro.lenovo.series";
        String lenovolibeVer = getValue(lenovoVibeKey);
        if (!isEmpty(lenovolibeVer) && !lenovolibeVer.equals("fail")){
            String incremental = getValue("ro.build.version.incremental");
            return "Lenovo/VIBE/"+incremental;
        }
        String nubiaRomName = "ro.build.nubia.rom.name";
        String nubiaRomNameValue = getValue(nubiaRomName);
        if (!isEmpty(nubiaRomNameValue) && !nubiaRomNameValue.equals("fail")){
            String nubiaRomCodeValue = getValue("ro.build.nubia.rom.code");
            return "Zte/NUBIA/"+nubiaRomNameValue+"_"+nubiaRomCodeValue;
        }
        String meizuFlymeOSFlag = "ro.meizu.product.model";
        String meizuFlymeOSFlagValue = getValue(meizuFlymeOSFlag);
        if (!isEmpty(meizuFlymeOSFlagValue) && !meizuFlymeOSFlagValue.equals("fail")){
            String incremental =getValue("ro.build.display.id");
            return "Meizu/FLYME/"+incremental;
        }
        String oppoSys = "ro.build.version.opporom";
        String oppoVersion = getValue(oppoSys);
        if (!isEmpty(oppoVersion) && !oppoVersion.equals("fail")){
            return "Oppo/COLOROS/"+oppoVersion;
        }
        String VivoSysKey = "ro.vivo.os.build.display.id";
        String VivoSysVer = getValue(VivoSysKey);
        if (!isEmpty(VivoSysVer) && !VivoSysVer.equals("fail")){
            return "vivo/FUNTOUCH/"+VivoSysVer;
        }
        String HTCSysKey = "ro.aa.romver";
        String HTCSysVer = getValue(HTCSysKey);
        if (!isEmpty(HTCSysVer) && !HTCSysVer.equals("fail")){
            String buildDisplayId = getValue("ro.build.description");
            return "htc/"+HTCSysVer+"/"+buildDisplayId;
        }
        String tclSysKey = "ro.lewa.version";
        String tclSysVer = getValue(tclSysKey);
        if (!isEmpty(tclSysVer) && !tclSysVer.equals("fail")){
            String buildDisplayId = getValue("ro.build.display.id");
            return "tcl/"+tclSysVer+"/"+buildDisplayId;
        }
        String amigoSysKey = "ro.gn.gnromvernumber";
        String amigoSysVer = getValue(amigoSysKey);
        if (!isEmpty(amigoSysVer) && !amigoSysVer.equals("fail")){
            String buildDisplayId = getValue("ro.build.display.id");
            return "amigo/"+amigoSysVer+"/"+buildDisplayId;
        }
        if (!isEmpty(amigoSysVer) && !amigoSysVer.equals("fail")){
            return "dido/"+amigoSysVer;
        }
        String miNoKey = "ro.build.fingerprint";
        String romId = getValue(miNoKey)+"/"+getValue("ro.build.rom.id");
        return romId;
    }
    /**
     * Runs getprop through a shell and parses each "[key]: [value]" line into a map. It returns
     * the value for key i, "fail" when the key is absent or getprop gave no output, and "" for a
     * blank key. For example, the line "[ro.product.model]: [X1]" maps ro.product.model to X1.
     */
    public static String getValue(String i){
        if (i.trim().equals("")){
            return "";
        }
        String str = "";
        HashMap<String, String> hashMap = new HashMap<>();
        String sh = "sh";
        // Uses the absolute shell path when it exists and is executable. Otherwise it relies on
        // "sh" being resolved from the PATH.
        File file = new File("/system/bin/sh");
        boolean isexists =file.exists()&&file.canExecute();
        if (isexists){
            sh = "/system/bin/sh";
        }
        ArrayList<String> arrayList = exec(new String[]{sh, "-c", "getprop"});
        if (arrayList != null && arrayList.size() > 0) {
            // Group 1 needs at least one character but group 2 may be empty, so a property with an
            // empty value is stored as "".
            Pattern pattern = Pattern.compile("\\[(.+)\\]: \\[(.*)\\]");
            for (String s : arrayList) {
                Matcher matcher = pattern.matcher(s);
                if (matcher.find()) {
                    hashMap.put(matcher.group(1), matcher.group(2));
                }
            }
        }
        if (hashMap.containsKey(i)) {
            str = hashMap.get(i);
        } else {
            str = "fail";
        }
        return str;
    }
    /**
     * Starts the process, then reads all of its standard output followed by all of its standard
     * error into one list. Any Throwable yields null rather than a partial list.
     */
    private static ArrayList<String> exec(String[] strings) {
        ArrayList<String> arrayList = new ArrayList<String>();
        BufferedReader bufferedReader = null;
        BufferedReader bufferedReader1 = null;
        try {
            Process process = Runtime.getRuntime().exec(strings);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String str;
            while ((str = bufferedReader.readLine()) != null) {
                arrayList.add(str);
            }
            bufferedReader1 = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            while ((str = bufferedReader1.readLine()) != null) {
                arrayList.add(str);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        } finally {
            // The two readers are closed separately, so a failure closing one does not skip
            // closing the other.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedReader1 != null) {
                try {
                    bufferedReader1.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        return arrayList;
    }

    /**
     * 是否可用内存不足
     * @param context
     * @return
     */
    public static boolean isLowMemory(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean isLow = false;
        try {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            isLow = info.lowMemory;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
        if (isLow) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Null and whitespace-only strings both count as empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() <= 0;
    }
}
