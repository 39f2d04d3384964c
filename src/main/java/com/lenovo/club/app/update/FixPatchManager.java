/*
 * Manages hot-fix patch jars for each app version. loadPatchFile applies the stored patch,
 * checkNewPatch asks the server for the latest patch descriptor, and handleDownloadPatch downloads
 * a newer jar in the background and records its version in preferences. Internal builds and
 * release builds use separate directories, preference keys and download URLs, all keyed by the
 * version name. The recorded version, read with -1 as the default, links the parts: it names the
 * jar that gets loaded and is compared with the server's number. mContext is set only by
 * loadPatchFile, so that method must run before the check callback reads preferences.
 */
package com.lenovo.club.app.update;

import android.content.Context;
import android.util.Log;

import cn.jiajixin.nuwa.Nuwa;

import com.lenovo.club.app.AppConfig;
import com.lenovo.club.app.api.MyResponseHandler;
import com.lenovo.club.app.api.remote.LenovoClubApi;
import com.lenovo.club.app.update.model.FixPatch;
import com.lenovo.club.app.util.ClubAsyncTask;
import com.lenovo.club.app.util.PreferenceHelper;
import com.lenovo.club.app.util.TDevice;
import com.lenovo.club.app.util.XmlUtils;
import com.lenovo.club.commons.http.SDKHttpResponse;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class FixPatchManager {
    /**
     * Created lazily by getInstance. The single instance carries mContext and mFixPath between
     * calls.
     */
    private static FixPatchManager instance;
    /**
     * A weak reference, so the manager does not keep the context alive; get() may return null once
     * the context is gone.
     */
    WeakReference<Context> mContext;
    /**
     * Descriptor parsed from the last successful check. While it is null, haveNewPatch returns
     * false.
     */
    FixPatch mFixPath;

    private FixPatchManager() {
    }

    public static FixPatchManager getInstance() {
        if (instance == null) {
            instance = new FixPatchManager();
        }
        return instance;
    }

    /**
     * 初始化加载补丁文件
     */
    public void loadPatchFile(Context context) {
        mContext = new WeakReference<>(context);

        // Worked case: a release build with version name "3.1" and stored version 5 gives
        // DEFAULT_SAVE_FILE_PATH + "3.1/patch-5.jar". If nothing is stored, the name becomes
        // "patch--1.jar".
        int versionCode = 0;
        String patchPath = null;

        if (TDevice.isInternalVersion(context)) {
            // 如果是内测版本
            versionCode = PreferenceHelper.readInt(context, "internal_patch_version", TDevice.getVersionName(context), -1);

            patchPath = AppConfig.DEFAULT_SAVE_FILE_PATH + "internal" + File.separator
                    + TDevice.getVersionName(context) + File.separator;

        } else {
            // 如果是正式版
            versionCode = PreferenceHelper.readInt(context, "patch_version", TDevice.getVersionName(context), -1);

            patchPath = AppConfig.DEFAULT_SAVE_FILE_PATH
                    + TDevice.getVersionName(context) + File.separator;
        }

        patchPath += "patch-" + versionCode + ".jar";

        File patchFile = new File(patchPath);
        if (patchFile.exists()) {
            // The path is split at the last separator into the directory and the file name. Every
            // other entry in that directory is deleted before the current jar is loaded.
            delOtherPatchFiles(patchPath.substring(0, patchPath.lastIndexOf(File.separator)), patchPath.substring(patchPath.lastIndexOf(File.separator) + 1));
            Nuwa.loadPatch(context, patchPath);
        }
    }

    /**
     * 删除非有效文件
     */
    private void delOtherPatchFiles(String path, String validName) {
        File file = new File(path);
        if (file.exists()) {
            File[] files = file.listFiles();
            for (File f :
                    files) {
                // The name comparison ignores case, so only the matching jar survives.
                if (!f.getName().equalsIgnoreCase(validName)) {
                    f.delete();
                }
            }
        }
    }

    /**
     * 判断是否需要更新
     */
    public boolean haveNewPatch() {
        boolean result = false;
        if (mFixPath != null) {
            int versionCode = 0;
            // Uses the TDevice overloads that take no context, unlike loadPatchFile.
            if (TDevice.isInternalVersion()) {
                versionCode = PreferenceHelper.readInt(mContext.get(),
                        "internal_patch_version", TDevice.getVersionName(), -1);
            } else {
                versionCode = PreferenceHelper.readInt(mContext.get(),
                        "patch_version", TDevice.getVersionName(), -1);
            }
            // Example: stored 3 and server 4 gives true; equal numbers give false; with nothing
            // stored (-1), any server version of 0 or more gives true.
            return versionCode < mFixPath.getPatchVersion();
        }
        return result;
    }

    public void checkNewPatch() {
        LenovoClubApi.checkNewPatch(mCheckNewPatchHandle);
    }

    /**
     * 检测更新补丁包
     */
    private MyResponseHandler mCheckNewPatchHandle = new MyResponseHandler(){
        @Override
        public void onSuccess(SDKHttpResponse sdkHttpResponse) {
            Log.i("info", "onSuccess--response==> " + sdkHttpResponse);
            // The response body is parsed as XML into FixPatch, and the download decision follows
            // straight away.
            mFixPath = XmlUtils
                    .toBean(FixPatch.class,
                            new ByteArrayInputStream(sdkHttpResponse
                                    .getBody().getBytes()));
            handleDownloadPatch();
        }

        @Override
        public void onFailure(SDKHttpResponse sdkHttpResponse, Throwable error) {
            // A failure is only logged, and mFixPath keeps its earlier value.
            Log.i("info", "onFailure--response==> " + sdkHttpResponse);
        }
    };

    /**
     * 处理下载补丁
     */
    final void handleDownloadPatch() {
        if (haveNewPatch()) {
            // 下载补丁包
            ClubAsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    File files;
                    String prefName;
                    String patchPath;
                    String patchUrl;

                    if (TDevice.isInternalVersion()) {
                        // The directory, the jar name (which uses the server's version) and the
                        // download URL all follow the same internal/release split as
                        // loadPatchFile.
                        files = new File(AppConfig.DEFAULT_SAVE_FILE_PATH + "internal" + File.separator + TDevice.getVersionName() + File.separator);
                        patchPath = AppConfig.DEFAULT_SAVE_FILE_PATH + "internal" +
                                File.separator + TDevice.getVersionName() + File.separator +
                                "patch-" + mFixPath.getPatchVersion() + ".jar";
                        patchUrl = "https://patch-server.example/static/patch/internal/" + TDevice.getVersionName() +
                                "/patch.jar";
                        prefName = "internal_patch_version";

                    } else {
                        files = new File(AppConfig.DEFAULT_SAVE_FILE_PATH + TDevice.getVersionName() + File.separator);
                        patchPath = AppConfig.DEFAULT_SAVE_FILE_PATH + TDevice.getVersionName() + File.separator +
                                "patch-" + mFixPath.getPatchVersion() + ".jar";
                        patchUrl = "https://patch-server.example/static/patch/" + TDevice.getVersionName() +
                                "/patch.jar";
                        prefName = "patch_version";
                    }
                    // Creates the version directory before the file is written into it.
                    if (!files.exists()) {
                        files.mkdirs();
                    }

                    File patchFile = new File(patchPath);
                    try {
                        downloadFixPatchFile(patchUrl, patchFile);

                        // The new version is recorded only when the download returned without an
                        // exception and the file exists. The next loadPatchFile then picks the new
                        // jar and deletes the older ones. If the download throws, the old
                        // preference value and the old patch stay in use.
                        if (patchFile.exists()) {
                            PreferenceHelper.write(mContext.get(), prefName, TDevice.getVersionName(), mFixPath.getPatchVersion());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public long downloadFixPatchFile(String urlStr, File file) throws Exception {
        FileOutputStream out = null;
        InputStream in = null;
        HttpURLConnection conn = null;
        long tempFileSize = 0;
        try {
            URL url = new URL(urlStr);
            // open a url connection
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty("User-Agent", "PacificHttpClient");
            // Connect timeout of 10 seconds and read timeout of 20 seconds.
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(20 * 1000);
            // in order to check 404...
            if (conn.getResponseCode() == 404) {
                throw new Exception("fail!");
            }
            in = conn.getInputStream();
            // false means an existing file at this path is overwritten, not appended to.
            out = new FileOutputStream(file, false);
            byte[] b = new byte[1024];
            int i = 0;
            // Copies in 1 KB chunks until read returns -1 at the end of the stream and counts the
            // bytes written.
            while ((i = in.read(b)) > 0) {
                out.write(b, 0, i);
                tempFileSize += i;
            }
        } finally {
            // The connection and both streams are closed whether or not the copy succeeded.
            // handleDownloadPatch ignores the returned byte count.
            if (conn != null) {
                conn.disconnect();
            }
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
        return tempFileSize;
    }
}
